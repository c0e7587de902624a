/*
 * Stand-in for Adyen Checkout's payment component state
 * (com.adyen.checkout.components.PaymentComponentState), part of the Adyen drop-in, a payment
 * service that is not served here: the payment data that the shopper entered in drop-in.
 */
package com.adyen.checkout.components;

import org.json.JSONObject;

public class PaymentComponentState<T> {
    public final JSONObject data;

    public PaymentComponentState(JSONObject data) {
        this.data = data;
    }
}
