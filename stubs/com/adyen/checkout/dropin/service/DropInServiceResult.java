/*
 * Stand-in for Adyen Checkout's service results (com.adyen.checkout.dropin.service.DropInServiceResult),
 * part of the Adyen drop-in, a payment service that is not served here: what the drop-in service
 * tells drop-in after the host answered a call.
 */
package com.adyen.checkout.dropin.service;

public abstract class DropInServiceResult {
    /** A further step for the shopper. */
    public static final class Action extends DropInServiceResult {
        public final com.adyen.checkout.components.model.payments.response.Action action;

        public Action(com.adyen.checkout.components.model.payments.response.Action action) {
            this.action = action;
        }
    }

    /** The payment is over; drop-in closes with this result. */
    public static final class Finished extends DropInServiceResult {
        public final String result;

        public Finished(String result) {
            this.result = result;
        }
    }

    /** An error to show; drop-in closes when dismissDropIn is set. */
    public static final class Error extends DropInServiceResult {
        public final String errorMessage;
        public final String reason;
        public final boolean dismissDropIn;

        public Error(String errorMessage, String reason, boolean dismissDropIn) {
            this.errorMessage = errorMessage;
            this.reason = reason;
            this.dismissDropIn = dismissDropIn;
        }
    }
}
