/*
 * Stand-in for Amazon Appstore in-app purchasing
 * (com.amazon.device.iap.model.PurchaseUpdatesResponse), which is not served here: the user's
 * receipts not yet fulfilled.
 */
package com.amazon.device.iap.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public final class PurchaseUpdatesResponse {
    /**
     * Only SUCCESSFUL exists here, and there is no hasMore: Amazon's updates can come in pages and
     * can also report FAILED or NOT_SUPPORTED.
     */
    public enum RequestStatus { SUCCESSFUL }

    private final RequestId requestId;
    private final RequestStatus requestStatus;
    private final UserData userData;
    private final List<Receipt> receipts;

    public PurchaseUpdatesResponse(RequestId requestId, RequestStatus requestStatus, UserData userData, List<Receipt> receipts) {
        this.requestId = requestId;
        this.requestStatus = requestStatus;
        this.userData = userData;
        this.receipts = receipts;
    }

    public RequestId getRequestId() {
        return requestId;
    }

    public RequestStatus getRequestStatus() {
        return requestStatus;
    }

    public UserData getUserData() {
        return userData;
    }

    public List<Receipt> getReceipts() {
        return receipts;
    }

    public JSONObject toJSON() throws JSONException {
        JSONArray list = new JSONArray();
        for (Receipt receipt : receipts) {
            list.put(receipt.toJSON());
        }
        return new JSONObject().put("requestId", requestId.toString()).put("requestStatus", requestStatus.name())
                .put("userData", userData.toJSON()).put("receipts", list);
    }
}
