/*
 * Stand-in for Adyen Checkout's action component data
 * (com.adyen.checkout.components.ActionComponentData), part of the Adyen drop-in, a payment service
 * that is not served here: what the shopper's further step returned, for a details call.
 */
package com.adyen.checkout.components;

import org.json.JSONObject;

public class ActionComponentData {
    public final String paymentData;
    public final JSONObject details;

    public ActionComponentData(String paymentData, JSONObject details) {
        this.paymentData = paymentData;
        this.details = details;
    }
}
