/*
 * Stand-in for Adyen Checkout's Google Pay settings
 * (com.adyen.checkout.googlepay.GooglePayConfiguration), part of the Adyen drop-in, a payment
 * service that is not served here.
 */
package com.adyen.checkout.googlepay;

import android.content.Context;

import com.adyen.checkout.core.api.Environment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Builder ignores the context, so the shopper locale stays null until setShopperLocale is called,
 * and build returns the builder's one object, so a setter called after build still changes that
 * configuration.
 */
public class GooglePayConfiguration implements Serializable {
    public String clientKey;
    public Environment environment;
    public int googlePayEnvironment;
    public ArrayList<String> allowedAuthMethods;
    public Locale shopperLocale;
    public String countryCode;

    public static class Builder {
        private final GooglePayConfiguration configuration = new GooglePayConfiguration();

        public Builder(Context context, String clientKey) {
            configuration.clientKey = clientKey;
        }

        public Builder setAllowedAuthMethods(List<String> methods) {
            configuration.allowedAuthMethods = new ArrayList<>(methods);
            return this;
        }

        public Builder setEnvironment(Environment environment) {
            configuration.environment = environment;
            return this;
        }

        public Builder setGooglePayEnvironment(int googlePayEnvironment) {
            configuration.googlePayEnvironment = googlePayEnvironment;
            return this;
        }

        public Builder setShopperLocale(Locale locale) {
            configuration.shopperLocale = locale;
            return this;
        }

        public Builder setCountryCode(String countryCode) {
            configuration.countryCode = countryCode;
            return this;
        }

        public GooglePayConfiguration build() {
            return configuration;
        }
    }
}
