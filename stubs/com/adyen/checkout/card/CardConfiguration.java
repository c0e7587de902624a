/*
 * Stand-in for Adyen Checkout's card settings (com.adyen.checkout.card.CardConfiguration), part of
 * the Adyen drop-in, a payment service that is not served here.
 */
package com.adyen.checkout.card;

import android.content.Context;

import com.adyen.checkout.core.api.Environment;

import java.io.Serializable;
import java.util.Locale;

public class CardConfiguration implements Serializable {
    public String clientKey;
    public Environment environment;
    public Locale shopperLocale;
    public boolean showStorePaymentField;
    public boolean holderNameRequired;
    public AddressConfiguration addressConfiguration;

    public static class Builder {
        private final CardConfiguration configuration = new CardConfiguration();

        /**
         * The context is ignored, so locale and environment stay null until set; Adyen's builder
         * takes the locale from the context and defaults to the test environment.
         */
        public Builder(Context context, String clientKey) {
            configuration.clientKey = clientKey;
        }

        public Builder setShowStorePaymentField(boolean show) {
            configuration.showStorePaymentField = show;
            return this;
        }

        public Builder setAddressConfiguration(AddressConfiguration addressConfiguration) {
            configuration.addressConfiguration = addressConfiguration;
            return this;
        }

        public Builder setHolderNameRequired(boolean required) {
            configuration.holderNameRequired = required;
            return this;
        }

        public Builder setEnvironment(Environment environment) {
            configuration.environment = environment;
            return this;
        }

        public Builder setShopperLocale(Locale locale) {
            configuration.shopperLocale = locale;
            return this;
        }

        public CardConfiguration build() {
            return configuration;
        }
    }
}
