/*
 * Holds a JSON body and key; build posts them through HttpJsonClient.postJson and returns that
 * response.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class JsonResultSupplier implements EventDispatcher2.ResultSupplier {

    private JSONObject json;
    private String key;

    JsonResultSupplier(JSONObject json, String key) {
        this.json = json;
        this.key = key;
    }

    @Override
    public HttpResponse build() {
        return HttpJsonClient.postJson(json, key);
    }
}
