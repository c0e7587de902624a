/*
 * Stand-in for Adyen Checkout's drop-in outcome (com.adyen.checkout.dropin.DropInResult), part of
 * the Adyen drop-in, a payment service that is not served here.
 */
package com.adyen.checkout.dropin;

/**
 * Lacks the Error outcome that Adyen's DropInResult also has.
 */
public abstract class DropInResult {
    /** The shopper closed drop-in. */
    public static final class CancelledByUser extends DropInResult {
    }

    /** Drop-in closed with the result that the service finished on. */
    public static final class Finished extends DropInResult {
        public final String result;

        public Finished(String result) {
            this.result = result;
        }
    }
}
