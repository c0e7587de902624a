package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONObject;

public final class FeatureFlag {
    private static int stepCounter = 0;
    private static int opCounter = 1;
    private static char xorKey = 62225;
    private static int seedValue = 0;
    private static long keyMix = 0;
    private boolean active;
    private String label;
    private boolean visible;

    public FeatureFlag(JSONObject jSONObject) {
        this.active = jSONObject.optBoolean(decodeString(ViewConfiguration.getKeyRepeatDelay() >> 16, (char) (-16777216 - Color.rgb(0, 0, 0)), "", "", "\u0000\u0000\u0000\u0000").intern());
        this.visible = jSONObject.optBoolean(decodeString(723614305 - ExpandableListView.getPackedPositionGroup(0L), (char) (-1 - ExpandableListView.getPackedPositionChild(0L)), "", "", "\u0000\u0000\u0000\u0000").intern());
        this.label = StringPool.intern(jSONObject.optString(decodeString(Color.argb(0, 0, 0, 0), (char) (4405 - View.combineMeasuredStates(0, 0)), "", "", "\u0000\u0000\u0000\u0000").intern()));
    }

    public final boolean isActive() {
        boolean z;
        int i = opCounter + 107;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            z = this.active;
            try {
                ((FeatureFlag) null).baseHashCode();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            z = this.active;
        }
        return z;
    }

    public final boolean isVisible() {
        int i = opCounter;
        int i1 = i + 45;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        boolean z = this.visible;
        int i3 = i + 119;
        stepCounter = i3 % 128;
        if (i3 % 2 == 0) {
            return z;
        }
        try {
            int i4 = 85 / 0;
            return z;
        } catch (Throwable th) {
            throw th;
        }
    }

    public final String getLabel() {
        int i = stepCounter + 1;
        opCounter = i % 128;
        String str = this.label;
        if (i % 2 == 0) {
            try {
                ((FeatureFlag) null).baseHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        return str;
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(int offset, char key, String data, String seed, String mix) {
        char[] mixChars = mix != null ? mix.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        String result;
        synchronized (DecodeHelper.decodeLock) {
            char[] state = seedChars.clone();
            char[] carry = mixChars.clone();
            state[0] = (char) (key ^ state[0]);
            carry[2] += (char) offset;
            int length = dataChars.length;
            char[] out = new char[length];
            DecodeHelper.j = 0;
            while (DecodeHelper.j < length) {
                int i1 = (DecodeHelper.j + 2) % 4;
                int i2 = (DecodeHelper.j + 3) % 4;
                DecodeHelper.current = (char) ((state[DecodeHelper.j % 4] * 32718 + carry[i1]) % 65535);
                carry[i2] = (char) ((state[i2] * 32718 + carry[i1]) / 65535);
                state[i2] = DecodeHelper.current;
                int i3 = DecodeHelper.j;
                char c1 = dataChars[DecodeHelper.j];
                out[i3] = (char) (state[i2] ^ c1 ^ keyMix ^ seedValue ^ xorKey);
                DecodeHelper.j++;
            }
            result = new String(out);
        }
        return result;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
