/*
 * Stand-in for Amazon Appstore in-app purchasing (com.amazon.device.iap.model.UserData), which is
 * not served here: the store's user id and marketplace.
 */
package com.amazon.device.iap.model;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserData {
    private final String userId;
    private final String marketplace;

    public UserData(String userId, String marketplace) {
        this.userId = userId;
        this.marketplace = marketplace;
    }

    public String getUserId() {
        return userId;
    }

    public String getMarketplace() {
        return marketplace;
    }

    public JSONObject toJSON() throws JSONException {
        return new JSONObject().put("userId", userId).put("marketplace", marketplace);
    }
}
