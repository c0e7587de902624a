/*
 * Stand-in for Adyen Checkout's payment methods list
 * (com.adyen.checkout.components.model.PaymentMethodsApiResponse), part of the Adyen drop-in, a
 * payment service that is not served here. It keeps the types of the methods that the host's
 * answer to a payment methods call lists, for the drop-in screen to offer.
 */
package com.adyen.checkout.components.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

public class PaymentMethodsApiResponse implements Serializable {
    public static final Serializer SERIALIZER = new Serializer();

    public final ArrayList<String> paymentMethodTypes = new ArrayList<>();

    public static final class Serializer {
        public PaymentMethodsApiResponse deserialize(JSONObject json) {
            PaymentMethodsApiResponse response = new PaymentMethodsApiResponse();
            JSONArray methods = json.optJSONArray("paymentMethods");
            for (int i = 0; methods != null && i < methods.length(); i++) {
                // Only each type is kept; Adyen's serializer keeps whole payment method objects,
                // stored ones too.
                response.paymentMethodTypes.add(methods.optJSONObject(i).optString("type"));
            }
            return response;
        }
    }
}
