/*
 * Stand-in for Amazon Appstore in-app purchasing (com.amazon.device.iap.model.PurchaseResponse),
 * which is not served here: the outcome of one purchase, with its receipt when it succeeded.
 */
package com.amazon.device.iap.model;

import org.json.JSONException;
import org.json.JSONObject;

public final class PurchaseResponse {
    /**
     * Amazon's enum also has INVALID_SKU, ALREADY_PURCHASED and NOT_SUPPORTED, which this stub
     * never reports.
     */
    public enum RequestStatus { SUCCESSFUL, FAILED }

    private final RequestId requestId;
    private final RequestStatus requestStatus;
    private final UserData userData;
    private final Receipt receipt;

    public PurchaseResponse(RequestId requestId, RequestStatus requestStatus, UserData userData, Receipt receipt) {
        this.requestId = requestId;
        this.requestStatus = requestStatus;
        this.userData = userData;
        this.receipt = receipt;
    }

    public RequestStatus getRequestStatus() {
        return requestStatus;
    }

    public UserData getUserData() {
        return userData;
    }

    public Receipt getReceipt() {
        return receipt;
    }

    public JSONObject toJSON() throws JSONException {
        return new JSONObject().put("requestId", requestId.toString()).put("requestStatus", requestStatus.name())
                .put("userData", userData == null ? null : userData.toJSON())
                .put("receipt", receipt == null ? null : receipt.toJSON());
    }
}
