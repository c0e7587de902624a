/*
 * Stand-in for Adyen Checkout's action (com.adyen.checkout.components.model.payments.response.Action),
 * part of the Adyen drop-in, a payment service that is not served here: the further step (a
 * redirect, a 3D Secure check...) that the host's answer to a payments call asks the shopper for.
 */
package com.adyen.checkout.components.model.payments.response;

import org.json.JSONObject;

import java.io.Serializable;

public class Action implements Serializable {
    public static final Serializer SERIALIZER = new Serializer();

    public String type;
    public String paymentData;
    public String url;

    public static final class Serializer {
        public Action deserialize(JSONObject json) {
            // One class serves every type here, while Adyen's serializer builds a subclass chosen
            // by type.
            Action action = new Action();
            action.type = json.optString("type");
            action.paymentData = json.optString("paymentData");
            action.url = json.optString("url");
            return action;
        }
    }
}
