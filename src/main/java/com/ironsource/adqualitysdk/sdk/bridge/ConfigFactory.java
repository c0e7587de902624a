/*
 * Builds one RemoteConfig per JSON key from the holder's context string, the key as its name, and
 * the key's nested object, which is null if absent.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class ConfigFactory implements JsonObjectFactory {
    private ConfigHolder holder;

    ConfigFactory(ConfigHolder configHolder) {
        this.holder = configHolder;
    }

    @Override
    public final Object create(JSONObject jSONObject, String str) {
        return new RemoteConfig(holder.getContext(), str, jSONObject.optJSONObject(str));
    }
}
