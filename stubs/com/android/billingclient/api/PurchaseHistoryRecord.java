// Stand-in for Google Play Billing's PurchaseHistoryRecord (not served here): a past purchase's data.
package com.android.billingclient.api;

/**
 * Exposes no getters, unlike Play Billing's record.
 */
public class PurchaseHistoryRecord {
    private final String originalJson;
    private final String signature;

    public PurchaseHistoryRecord(String originalJson, String signature) {
        this.originalJson = originalJson;
        this.signature = signature;
    }
}
