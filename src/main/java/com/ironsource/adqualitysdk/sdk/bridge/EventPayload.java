/*
 * Pairs a JSONObject of event data with an id, a random UUID string unless one is given. toJson
 * writes both into a new JSONObject under two keys that decrypt produces at run time. decrypt runs
 * the input through Decoder.decode with cipherKey, then reworks each char after the first four and
 * returns only the chars from index 4 on.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.ViewConfiguration;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventPayload {

    private static String decrypt(String input, int key)
    {
        char[] chars = input != null ? input.toCharArray() : null;
        // Decoder's index and temp are shared statics, so the lock must cover the whole loop.
        synchronized (Decoder.lock) {
            final char[] decoded = Decoder.decode(cipherKey, chars, key);

            // the first four characters only feed the key stream
            Decoder.index = 4;
            for ( ; Decoder.index < decoded.length; Decoder.index++) {
                Decoder.temp = Decoder.index - 4;
                // Example: at index 6 the char is XORed with decoded[2] and with 2 times
                // cipherKey, keeping the low 16 bits.
                decoded[Decoder.index] = (char) (decoded[Decoder.index] ^ decoded[Decoder.index % 4] ^ (long)(Decoder.temp) * cipherKey);
            }
            return new String(decoded, 4, decoded.length - 4);
        }
    }

    private JSONObject data;

    private static long cipherKey = 3713594330492483962L;

    private String id;
    private static int counter = 0;
    private static int state = 1;

    EventPayload(JSONObject data) {

        // Each payload built without an id gets its own random one.
        this(data, UUID.randomUUID().toString());
    }

    EventPayload(JSONObject data, String uuid) {

        this.data = data;

        this.id = uuid;
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        int dataKey = ViewConfiguration.getScrollBarFadeDuration() >> 16;
        // put stores this data object itself, so later changes to it show up in the returned JSON.
        json.put(decrypt("", dataKey).intern(), data);
        json.put(decrypt("", Color.alpha(0)).intern(), id);

        int next = state + 79;
        counter = next % 128;
        if (next % 2 != 0) {
            Object[] temp = null;
            int tempLen = temp.length;
        }
        return json;
    }

    public final JSONObject getData() {
        JSONObject temp;

        int next = counter + 69;
        state = next % 128;

        temp = data;
        if (next % 2 == 0) {
            ((EventPayload) null).super$hashCode();
        }

        return temp;

    }

    public final String getId() {

        int next = state + 69;
        counter = next % 128;
        String temp;

        temp = id;
        if (next % 2 != 0) {
            ((EventPayload) null).super$hashCode();
        }
        return temp;
    }

    private int super$hashCode() {
        return super.hashCode();
    }
}
