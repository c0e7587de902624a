/*
 * Builds one Callback2 per JSON key from the string given at construction, the key, and the key's
 * nested object, which optJSONObject returns as null when absent.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class ObjectFactory implements JsonObjectFactory {
    private String context;

    ObjectFactory(String str) {
        this.context = str;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.JsonObjectFactory
    public final Object create(JSONObject jSONObject, String str) {
        return new Callback2(this.context, str, jSONObject.optJSONObject(str));
    }
}
