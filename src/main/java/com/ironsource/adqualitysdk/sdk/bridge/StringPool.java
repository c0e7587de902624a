/*
 * Returns one shared instance for each distinct string value seen, keeping the first one.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

public final class StringPool {
    private static Map<String, String> cache = new HashMap();

    public static String intern(String str) {
        String pooled = cache.get(str);
        if (pooled != null) {
            return pooled;
        }
        // Not synchronized.
        cache.put(str, str);
        return str;
    }
}
