// Stand-in for Google Play Billing's QueryPurchaseHistoryParams (not served here).
package com.android.billingclient.api;

public class QueryPurchaseHistoryParams {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * Ignores the type, which Play Billing keeps.
         */
        public Builder setProductType(String productType) {
            return this;
        }

        public QueryPurchaseHistoryParams build() {
            return new QueryPurchaseHistoryParams();
        }
    }
}
