/*
 * Stand-in for Adyen Checkout's drop-in settings (com.adyen.checkout.dropin.DropInConfiguration),
 * part of the Adyen drop-in, a payment service that is not served here: the service that makes the
 * host's calls, the key, environment, amount and locale, and the card and Google Pay settings.
 */
package com.adyen.checkout.dropin;

import android.content.Context;

import com.adyen.checkout.card.CardConfiguration;
import com.adyen.checkout.components.model.payments.Amount;
import com.adyen.checkout.core.api.Environment;
import com.adyen.checkout.dropin.service.DropInService;
import com.adyen.checkout.googlepay.GooglePayConfiguration;

import java.io.Serializable;
import java.util.Locale;

public class DropInConfiguration implements Serializable {
    public Class<? extends DropInService> serviceClass;
    public String clientKey;
    public Environment environment;
    public Amount amount;
    public Locale shopperLocale;
    public CardConfiguration cardConfiguration;
    public GooglePayConfiguration googlePayConfiguration;

    public static class Builder {
        private final DropInConfiguration configuration = new DropInConfiguration();

        /**
         * The context is ignored, so locale and environment stay null until set; Adyen's builder
         * takes the locale from the context and defaults to the test environment.
         */
        public Builder(Context context, Class<? extends DropInService> serviceClass, String clientKey) {
            configuration.serviceClass = serviceClass;
            configuration.clientKey = clientKey;
        }

        public Builder setEnvironment(Environment environment) {
            configuration.environment = environment;
            return this;
        }

        public Builder setAmount(Amount amount) {
            configuration.amount = amount;
            return this;
        }

        public Builder setShopperLocale(Locale locale) {
            configuration.shopperLocale = locale;
            return this;
        }

        public Builder addCardConfiguration(CardConfiguration cardConfiguration) {
            configuration.cardConfiguration = cardConfiguration;
            return this;
        }

        public Builder addGooglePayConfiguration(GooglePayConfiguration googlePayConfiguration) {
            configuration.googlePayConfiguration = googlePayConfiguration;
            return this;
        }

        public DropInConfiguration build() {
            return configuration;
        }
    }
}
