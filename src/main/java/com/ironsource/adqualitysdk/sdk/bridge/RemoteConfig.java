/*
 * Holds one named configuration entry parsed from a JSON object: a string value, an enabled flag,
 * a tag list, a ConfigItem list, a FeatureFlag map and a Callback2 map. The constructor reads each
 * field under a key string produced by decodeString. It hands arrays and objects to JsonUtils with
 * a parser or factory for each kind, and swaps a null parse result for an empty ArrayList or
 * HashMap.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class RemoteConfig {
    private static int stepIndex = 1;
    private static int opIndex = 0;
    private static char[] cipherTable = {};
    private static long cipherSeed = 8989481017021577337L;
    private List<ConfigItem> items;
    private List<String> tags;
    private Map<String, Callback2> objectMap;
    private Map<String, FeatureFlag> ruleMap;
    private boolean enabled;
    private String name;
    private String value;

    /**
     * str is used only to build the Callback2 entries of objectMap, and str2 becomes the name.
     * jSONObject must be non-null, since every field is read from it directly.
     */
    public RemoteConfig(String str, String str2, JSONObject jSONObject) {
        this.name = StringPool.intern(str2);
        int valueKeyLength = TextUtils.getCapsMode("", 0, 0) + 5;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // optString yields an empty string, not null, when the key is missing; the result then
        // goes through StringPool.intern like the name.
        this.value = StringPool.intern(jSONObject.optString(decodeString(valueKeyLength, (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1) - 1, (char) (49777 - TextUtils.getTrimmedLength(""))).intern()));
        // optBoolean gives false when the key is missing or its value cannot be read as a boolean.
        this.enabled = jSONObject.optBoolean(decodeString((ViewConfiguration.getScrollBarSize() >> 8) + 8, 5 - (ViewConfiguration.getTouchSlop() >> 8), (char) (63432 - TextUtils.indexOf("", "", 0, 0))).intern());
        // optJSONArray returns null for a missing or non-array value; if JsonUtils.parseArray then
        // returns null, nonNullList substitutes an empty list.
        this.tags = nonNullList(JsonUtils.parseArray(jSONObject.optJSONArray(decodeString((ViewConfiguration.getTouchSlop() >> 8) + 7, 12 - TextUtils.lastIndexOf("", '0'), (char) ((android.os.Process.myTid() >> 22) + 4175)).intern()), new TagListParser()));
        int itemsKeyLength = 5 - Color.red(0);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        this.items = nonNullList(JsonUtils.parseArray(jSONObject.optJSONArray(decodeString(itemsKeyLength, (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1) + 20, (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 4965)).intern()), new ItemListParser()));
        // RuleMapParser produces the entries, giving a map from string keys to FeatureFlag
        // objects.
        this.ruleMap = nonNullMap(JsonUtils.parseObject(jSONObject.optJSONObject(decodeString(5 - (byte) KeyEvent.getModifierMetaStateMask(), ExpandableListView.getPackedPositionChild(0L) + 26, (char) ExpandableListView.getPackedPositionGroup(0L)).intern()), new RuleMapParser()));
        float scrollFriction1 = ViewConfiguration.getScrollFriction();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // ObjectFactory creates one Callback2 per key of the nested object, and each one carries
        // the constructor's first argument str.
        this.objectMap = nonNullMap(JsonUtils.parseObject(jSONObject.optJSONObject(decodeString((scrollFriction1 > 0.0f ? 1 : scrollFriction1 == 0.0f ? 0 : -1) + 6, 32 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), (char) (View.MeasureSpec.getSize(0) + 491)).intern()), new ObjectFactory(str)));
    }

    /**
     * Returns the same list instance when it is non-null, so the field and later getTags or
     * getItems callers share it; null becomes a new mutable ArrayList.
     */
    private static <T> List<T> nonNullList(List<T> list) {
        if (list == null) {
            return new ArrayList<>();
        }
        int i = stepIndex + 7;
        int i1 = i % 128;
        opIndex = i1;
        if (i % 2 != 0) {
            try {
                int i2 = 34 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        i1 += 47;
        stepIndex = i1 % 128;
        int i2 = i1 % 2;
        return list;
    }

    /**
     * Works like nonNullList for maps: a non-null map is returned as is, and null is replaced by a
     * new empty HashMap that the caller may fill.
     */
    private static <K, V> Map<K, V> nonNullMap(Map<K, V> map) {
        int i = stepIndex + 65;
        opIndex = i % 128;
        if (i % 2 == 0) {
            if (map != null) {
                return map;
            }
        } else {
            try {
                int i1 = 23 / 0;
            } catch (Throwable th) {
                throw th;
            }
            if (map != null) {
                return map;
            }
        }
        Map<K, V> hashMap = new HashMap<>();
        int i2 = stepIndex + 59;
        opIndex = i2 % 128;
        int i3 = i2 % 2;
        return hashMap;
    }

    public final String getName() {
        int i = opIndex;
        int i1 = i + 51;
        stepIndex = i1 % 128;
        int i2 = i1 % 2;
        String str = this.name;
        int i3 = i + 123;
        stepIndex = i3 % 128;
        int i4 = i3 % 2;
        return str;
    }

    /**
     * Returns an empty string rather than null when the source JSON lacked the value key.
     */
    public final String getValue() {
        int i = opIndex + 83;
        int i1 = i % 128;
        stepIndex = i1;
        String str;
        if (i % 2 == 0) {
            str = this.value;
            try {
                int i2 = 14 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            str = this.value;
        }
        i1 += 105;
        opIndex = i1 % 128;
        int i2 = i1 % 2;
        return str;
    }

    public final boolean isEnabled() {
        boolean z;
        int i = opIndex + 27;
        int i1 = i % 128;
        stepIndex = i1;
        if (!(i % 2 == 0)) {
            z = this.enabled;
        } else {
            z = this.enabled;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        i1 += 35;
        opIndex = i1 % 128;
        int i3 = i1 % 2;
        return z;
    }

    /**
     * Returns the internal list, not a copy, so changes made through it alter this entry.
     */
    public final List<String> getTags() {
        List<String> list;
        int i = opIndex + 49;
        stepIndex = i % 128;
        if (i % 2 != 0) {
            list = this.tags;
        } else {
            list = this.tags;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        return list;
    }

    /**
     * Returns the map itself, not a copy; its values came from ObjectFactory.
     */
    public final Map<String, Callback2> getObjectMap() {
        int i = opIndex + 119;
        stepIndex = i % 128;
        int i2 = i % 2;
        Map<String, Callback2> map = this.objectMap;
        int i3 = stepIndex + 59;
        opIndex = i3 % 128;
        if (i3 % 2 == 0) {
            return map;
        }
        try {
            ((RemoteConfig) null).baseHashCode();
            return map;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Returns the internal ConfigItem list, which is empty when parsing produced null.
     */
    public final List<ConfigItem> getItems() {
        List<ConfigItem> list;
        int i = stepIndex + 53;
        opIndex = i % 128;
        if (i % 2 != 0) {
            list = this.items;
            try {
                int i1 = 13 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            list = this.items;
        }
        return list;
    }

    /**
     * Returns the internal map built by RuleMapParser, which is empty when parsing produced null.
     */
    public final Map<String, FeatureFlag> getRuleMap() {
        int i = stepIndex + 111;
        opIndex = i % 128;
        int i2 = i % 2;
        Map<String, FeatureFlag> map = this.ruleMap;
        int i3 = stepIndex + 19;
        opIndex = i3 % 128;
        int i4 = i3 % 2;
        return map;
    }

    // Decodes an obfuscated string constant from the cipher table.
    private static String decodeString(int length, int offset, char key) {
        // Each output char is the table entry at index plus offset, XORed with index times
        // cipherSeed and with key. offset plus length must not exceed the table size.
        String result;
        // The loop index lives in the shared static TableDecodeState.index, so the lock stops
        // concurrent calls from advancing each other's counter.
        synchronized (TableDecodeState.lock) {
            char[] chars = new char[length];
            TableDecodeState.index = 0;
            while (TableDecodeState.index < length) {
                // The long XOR result is cast to char, so only its low 16 bits reach the output.
                chars[TableDecodeState.index] = (char) (cipherTable[TableDecodeState.index + offset] ^ TableDecodeState.index * cipherSeed ^ key);
                TableDecodeState.index++;
            }
            result = new String(chars);
        }
        return result;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
