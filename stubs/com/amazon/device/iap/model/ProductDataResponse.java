/*
 * Stand-in for Amazon Appstore in-app purchasing (com.amazon.device.iap.model.ProductDataResponse),
 * which is not served here: the products found for the asked skus, and the skus not found.
 */
package com.amazon.device.iap.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.Set;

public final class ProductDataResponse {
    /**
     * Only SUCCESSFUL exists here; Amazon's enum also has FAILED and NOT_SUPPORTED, so code that
     * handles those never runs against this stub.
     */
    public enum RequestStatus { SUCCESSFUL }

    private final RequestId requestId;
    private final RequestStatus requestStatus;
    private final Map<String, Product> productData;
    private final Set<String> unavailableSkus;

    public ProductDataResponse(RequestId requestId, RequestStatus requestStatus, Map<String, Product> productData, Set<String> unavailableSkus) {
        this.requestId = requestId;
        this.requestStatus = requestStatus;
        this.productData = productData;
        this.unavailableSkus = unavailableSkus;
    }

    public RequestStatus getRequestStatus() {
        return requestStatus;
    }

    public JSONObject toJSON() throws JSONException {
        JSONObject products = new JSONObject();
        for (Map.Entry<String, Product> entry : productData.entrySet()) {
            products.put(entry.getKey(), entry.getValue().toJSON());
        }
        return new JSONObject().put("requestId", requestId.toString()).put("requestStatus", requestStatus.name())
                .put("productData", products).put("unavailableSkus", new JSONArray(unavailableSkus));
    }
}
