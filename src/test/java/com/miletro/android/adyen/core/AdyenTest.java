/*
 * Tests how Adyen starts a payment. pay starts AdyenResultActivity in a new task, with the payment
 * methods and a DropInConfiguration built from the values given to initialise and the locale. That
 * activity opens the drop-in screen and finishes once it returns, reporting only cancellation to
 * the callback. Before initialise, pay starts nothing. Intents are read back from Robolectric's
 * record of started activities.
 */
package com.miletro.android.adyen.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.adyen.checkout.card.AddressConfiguration;
import com.adyen.checkout.components.model.PaymentMethodsApiResponse;
import com.adyen.checkout.core.api.Environment;
import com.adyen.checkout.dropin.DropIn;
import com.adyen.checkout.dropin.DropInActivity;
import com.adyen.checkout.dropin.DropInConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AdyenTest {
    /**
     * Two payment methods, so the tests can check that both types survive into the intents.
     */
    static final String METHODS = "{\"paymentMethods\":[{\"type\":\"scheme\"},{\"type\":\"googlepay\"}]}";

    /** The game's callback: counts cancellations; the payment calls are not reached here. */
    static class CancelCounter implements AdyenCallback {
        /**
         * Only cancellations are counted; the other callbacks do nothing.
         */
        int cancelled;
        @Override public void onPaymentsCallRequested(String json, AdyenApiResponseListener listener) { }
        @Override public void onPaymentCancelled() { cancelled++; }
        @Override public void onPaymentSuccess(String response) { }
        @Override public void onDetailsCallRequested(String json, AdyenApiResponseListener listener) { }
        @Override public void onPaymentFailure(String failureJson, AdyenFlowDismisser dismisser) { }
    }

    /**
     * Pays from the application context and returns the intent pay started, or null if nothing was
     * started.
     */
    private static Intent payAndGetIntent(Adyen adyen, String locale) {
        Application app = RuntimeEnvironment.getApplication();
        adyen.pay(app, METHODS, 1299, "EUR", locale, true);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void payStartsTheResultActivityWithTheDropInConfigurationOnlyAfterInitialise() {
        Adyen adyen = new Adyen(new CancelCounter());
        // Without initialise, pay starts no activity.
        assertNull(payAndGetIntent(adyen, "en_GB"));

        adyen.initialise(AdyenEnvironmentType.EUROPE, "client-key", false);
        Intent intent = payAndGetIntent(adyen, "en_GB");
        assertEquals(AdyenResultActivity.class.getName(), intent.getComponent().getClassName());
        // The activity is started from the application context, which needs a new task.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        PaymentMethodsApiResponse methods = (PaymentMethodsApiResponse) intent.getSerializableExtra("paymentMethods");
        assertEquals(List.of("scheme", "googlepay"), methods.paymentMethodTypes);
        DropInConfiguration config = (DropInConfiguration) intent.getSerializableExtra("dropInConfig");
        assertEquals(AdyenDropInService.class, config.serviceClass);
        assertEquals(Environment.EUROPE, config.environment);
        assertEquals("EUR", config.amount.currency);
        assertEquals(1299, config.amount.value);
        // The locale string en_GB becomes Locale.UK, and its country GB is used for the card
        // address and Google Pay.
        assertEquals(Locale.UK, config.shopperLocale);
        assertEquals("client-key", config.cardConfiguration.clientKey);
        // With initialise's flag false, the store-payment field is hidden and a holder name is
        // required.
        assertFalse(config.cardConfiguration.showStorePaymentField);
        assertTrue(config.cardConfiguration.holderNameRequired);
        assertEquals("GB", ((AddressConfiguration.FullAddress) config.cardConfiguration.addressConfiguration).defaultCountryCode);
        // The Google Pay environment is 1 here, after EUROPE with false, and 3 after TEST with
        // true below.
        assertEquals(1, config.googlePayConfiguration.googlePayEnvironment);
        assertEquals("GB", config.googlePayConfiguration.countryCode);

        adyen.initialise(AdyenEnvironmentType.TEST, "client-key", true);
        // An empty locale string leaves both the shopper locale and the address country null.
        config = (DropInConfiguration) payAndGetIntent(adyen, "").getSerializableExtra("dropInConfig");
        assertEquals(Environment.TEST, config.environment);
        assertEquals(3, config.googlePayConfiguration.googlePayEnvironment);
        assertNull(config.shopperLocale);
        assertNull(((AddressConfiguration.FullAddress) config.cardConfiguration.addressConfiguration).defaultCountryCode);
    }

    /** Opens the result activity that pay starts, answers the drop-in screen it opened; true if cancelled. */
    private static boolean answerDropIn(int resultCode, Intent data) {
        Adyen adyen = new Adyen(new CancelCounter());
        adyen.initialise(AdyenEnvironmentType.TEST, "client-key", true);
        // Builds the result activity from the real intent pay produced, so it opens the drop-in
        // with the same extras.
        AdyenResultActivity activity = Robolectric.buildActivity(AdyenResultActivity.class, payAndGetIntent(adyen, "")).setup().get();
        ShadowActivity.IntentForResult dropIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(DropInActivity.class.getName(), dropIn.intent.getComponent().getClassName());
        assertEquals(List.of("scheme", "googlepay"),
                ((PaymentMethodsApiResponse) dropIn.intent.getSerializableExtra(DropIn.PAYMENT_METHODS_EXTRA)).paymentMethodTypes);
        CancelCounter callback = new CancelCounter();
        // Registers a fresh counter after the result activity is set up, so only cancellations
        // reported while handling the result are counted.
        new Adyen(callback);
        shadowOf(activity).receiveResult(dropIn.intent, resultCode, data);
        // The result activity finishes on any result, whether OK or cancelled.
        assertTrue(activity.isFinishing());
        return callback.cancelled == 1;
    }

    @Test
    public void resultActivityOpensDropInAndReportsOnlyACancellation() {
        // An OK result with a result extra is not reported as a cancellation, and a cancelled
        // result with no data is.
        assertFalse(answerDropIn(Activity.RESULT_OK, new Intent().putExtra(DropIn.RESULT_EXTRA, "{}")));
        assertTrue(answerDropIn(Activity.RESULT_CANCELED, null));
    }
}
