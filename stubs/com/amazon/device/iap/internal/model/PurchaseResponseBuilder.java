/*
 * Stand-in for Amazon Appstore in-app purchasing
 * (com.amazon.device.iap.internal.model.PurchaseResponseBuilder), which is not served here: builds
 * a PurchaseResponse from its parts.
 */
package com.amazon.device.iap.internal.model;

import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.RequestId;
import com.amazon.device.iap.model.UserData;

/**
 * Builder gives build the request id, status, user data and receipt exactly as they were set, with
 * unset ones left null, and the PurchaseResponse constructor receives them.
 */
public final class PurchaseResponseBuilder {
    private RequestId requestId;
    private PurchaseResponse.RequestStatus requestStatus;
    private UserData userData;
    private Receipt receipt;

    public PurchaseResponseBuilder setRequestId(RequestId requestId) {
        this.requestId = requestId;
        return this;
    }

    public PurchaseResponseBuilder setRequestStatus(PurchaseResponse.RequestStatus requestStatus) {
        this.requestStatus = requestStatus;
        return this;
    }

    public PurchaseResponseBuilder setUserData(UserData userData) {
        this.userData = userData;
        return this;
    }

    public PurchaseResponseBuilder setReceipt(Receipt receipt) {
        this.receipt = receipt;
        return this;
    }

    public PurchaseResponse build() {
        return new PurchaseResponse(requestId, requestStatus, userData, receipt);
    }
}
