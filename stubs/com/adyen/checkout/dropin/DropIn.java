/*
 * Stand-in for Adyen Checkout's drop-in entry point (com.adyen.checkout.dropin.DropIn), part of
 * the Adyen drop-in, a payment service that is not served here. It opens the stand-in drop-in
 * screen for a result and reads that result back; it never authorises a payment by itself.
 */
package com.adyen.checkout.dropin;

import android.app.Activity;
import android.content.Intent;

import com.adyen.checkout.components.model.PaymentMethodsApiResponse;

public final class DropIn {
    public static final int DROP_IN_REQUEST_CODE = 529;
    public static final String PAYMENT_METHODS_EXTRA = "PAYMENT_METHODS_RESPONSE_KEY";
    public static final String CONFIGURATION_EXTRA = "DROP_IN_CONFIGURATION_KEY";
    public static final String RESULT_EXTRA = "payment_result";

    private DropIn() {
    }

    public static void startPayment(Activity activity, PaymentMethodsApiResponse paymentMethods,
                                    DropInConfiguration configuration) {
        Intent intent = new Intent(activity, DropInActivity.class)
                .putExtra(PAYMENT_METHODS_EXTRA, paymentMethods)
                .putExtra(CONFIGURATION_EXTRA, configuration);
        activity.startActivityForResult(intent, DROP_IN_REQUEST_CODE);
    }

    /** Null for a result that is not drop-in's. */
    public static DropInResult handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != DROP_IN_REQUEST_CODE) {
            return null;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            return new DropInResult.CancelledByUser();
        }
        return new DropInResult.Finished(data == null ? null : data.getStringExtra(RESULT_EXTRA));
    }
}
