/*
 * Stand-in for Adyen Checkout's card address form setting
 * (com.adyen.checkout.card.AddressConfiguration), part of the Adyen drop-in, a payment service that
 * is not served here.
 */
package com.adyen.checkout.card;

import java.io.Serializable;

public abstract class AddressConfiguration implements Serializable {
    /** The full address form, preset to a country when one is given. */
    public static final class FullAddress extends AddressConfiguration {
        public final String defaultCountryCode;

        public FullAddress() {
            this(null);
        }

        public FullAddress(String defaultCountryCode) {
            this.defaultCountryCode = defaultCountryCode;
        }
    }
}
