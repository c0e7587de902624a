/*
 * Creates the listener for Purchasing, either with a fresh fulfilment handler or with one supplied
 * by the caller.
 */
package com.miletro.amazon;

public class AmazonPurchasingListenerFactory {

    IAmazonPurchasingListener create(PurchasingCallback purchasingClientCallback, FulfilmentRequestHandler fulfilmentRequestHandler) {
        return new AmazonPurchasingListener(purchasingClientCallback, fulfilmentRequestHandler);
    }

    IAmazonPurchasingListener create(PurchasingCallback purchasingClientCallback) {
        return new AmazonPurchasingListener(purchasingClientCallback);
    }
}
