/*
 * Stand-in for Adyen Checkout's environment (com.adyen.checkout.core.api.Environment), part of the
 * Adyen drop-in, a payment service that is not served here: the test environment and the live
 * regions that a payment can be sent to.
 */
package com.adyen.checkout.core.api;

public enum Environment {
    TEST, EUROPE, UNITED_STATES, AUSTRALIA, INDIA, APSE
}
