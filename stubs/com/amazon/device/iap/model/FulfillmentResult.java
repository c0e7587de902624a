/*
 * Stand-in for Amazon Appstore in-app purchasing (com.amazon.device.iap.model.FulfillmentResult),
 * which is not served here.
 */
package com.amazon.device.iap.model;

/**
 * Lacks UNAVAILABLE, which Amazon's enum also has.
 */
public enum FulfillmentResult {
    FULFILLED
}
