/*
 * Stand-in for Amazon Appstore in-app purchasing (com.amazon.device.iap.model.RequestId), which is
 * not served here: a fresh id for each request, equal only to itself.
 */
package com.amazon.device.iap.model;

import java.util.UUID;

public final class RequestId {
    private final String id = UUID.randomUUID().toString();

    @Override
    public boolean equals(Object other) {
        return other instanceof RequestId && id.equals(((RequestId) other).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }
}
