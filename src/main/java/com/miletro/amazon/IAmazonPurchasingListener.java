/*
 * Adds calls that register which purchase-updates request ids answer init and finish requests.
 */
package com.miletro.amazon;

import com.amazon.device.iap.PurchasingListener;
import com.amazon.device.iap.model.RequestId;

public interface IAmazonPurchasingListener extends PurchasingListener {

    void notifyOnFulfilmentRequest(RequestId requestId, String transactionId);

    void notifyOnInitRequest(RequestId requestId);
}
