/*
 * Stand-in for Amazon Appstore in-app purchasing (com.amazon.device.iap.model.Receipt), which is
 * not served here: one purchase of a sku.
 */
package com.amazon.device.iap.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no product type, purchase date or cancel flag, unlike Amazon's Receipt.
 */
public final class Receipt {
    private final String receiptId;
    private final String sku;

    public Receipt(String receiptId, String sku) {
        this.receiptId = receiptId;
        this.sku = sku;
    }

    public String getReceiptId() {
        return receiptId;
    }

    public JSONObject toJSON() throws JSONException {
        return new JSONObject().put("receiptId", receiptId).put("sku", sku);
    }
}
