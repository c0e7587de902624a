package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class AdInfo2 {
    private static int cursorA = 1;
    private static char cipherShift = '\u0005';
    private static int cursorB = 0;
    private static char[] cipherAlphabet = {};
    private ISAdQualityAdType adType = ISAdQualityAdType.UNKNOWN;
    private String serverUrl;
    private JSONObject extras;
    private List<String> tags;
    private String category;
    private String label;

    public AdInfo2(JSONObject jSONObject) {
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        this.serverUrl = StringPool.intern(jSONObject.optString(decode((byte) ((globalActionKeyTimeout < 0L ? -1
                : globalActionKeyTimeout == 0L ? 0 : 1) + 76), "",
                4 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern()));
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        String intern = StringPool.intern(jSONObject.optString(decode((byte) (6
                - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                "", 6 - (ViewConfiguration.getScrollBarSize() >> 8)).intern()));
        if (!TextUtils.isEmpty(intern)) {
            this.adType = ISAdQualityAdType.fromInt(Integer.parseInt(intern));
        }
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        this.extras = jSONObject.optJSONObject(decode((byte) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                + 94), "", 7 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern());
        this.tags = JsonUtils.readStringList(jSONObject, decode((byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 99), "", 9 - android.os.Process.getGidForName("")).intern(), new ArrayList());
        this.category = StringPool.intern(jSONObject.optString(decode((byte) (37 + Color.alpha(0)), "", 11 + TextUtils.lastIndexOf("", '0', 0)).intern()));
        this.label = StringPool.intern(jSONObject.optString(decode((byte) (84 - TextUtils.indexOf("", "")), "", 14 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern()));
    }

    public final String getServerUrl() {
        int i = cursorB;
        int i2 = i + 115;
        cursorA = i2 % 128;
        int i3 = i2 % 2;
        String str = this.serverUrl;
        int i4 = i + 93;
        cursorA = i4 % 128;
        if ((i4 % 2 == 0 ? 6 : 35) != 6) {
            return str;
        }
        try {
            int length = ((Object[]) null).length;
            return str;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * The ad type.
     */
    public final ISAdQualityAdType getAdType() {
        int i = cursorA;
        int i2 = i + 21;
        cursorB = i2 % 128;
        ISAdQualityAdType iSAdQualityAdType;
        if ((i2 % 2 != 0 ? 67 : 58) != 58) {
            iSAdQualityAdType = this.adType;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            iSAdQualityAdType = this.adType;
        }
        i += 103;
        cursorB = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            try {
                int length = ((Object[]) null).length;
                return iSAdQualityAdType;
            } catch (Throwable th) {
                throw th;
            }
        }
        return iSAdQualityAdType;
    }

    public final JSONObject getExtras() {
        int i2 = cursorA + 15;
        cursorB = i2 % 128;
        JSONObject jSONObject;
        if ((i2 % 2 != 0 ? 1 : 0) != 0) {
            jSONObject = this.extras;
            try {
                ((AdInfo2) null).hashCode();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            jSONObject = this.extras;
        }
        return jSONObject;
    }

    public final List<String> getTags() {
        int i2 = cursorB;
        int i3 = i2 + 25;
        cursorA = i3 % 128;
        List<String> list;
        if ((i3 % 2 == 0 ? 1 : 0) != 1) {
            list = this.tags;
        } else {
            list = this.tags;
            try {
                int indexOf = 88 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        int i4 = i2 + 91;
        cursorA = i4 % 128;
        int i5 = i4 % 2;
        return list;
    }

    public final String getCategory() {
        int i = cursorB;
        int i1 = i + 123;
        cursorA = i1 % 128;
        int i3 = i1 % 2;
        String str = this.category;
        int i2 = i + 5;
        cursorA = i2 % 128;
        if ((i2 % 2 == 0 ? 1 : 0) != 0) {
            try {
                int i4 = 34 / 0;
                return str;
            } catch (Throwable th) {
                throw th;
            }
        }
        return str;
    }

    public final String getLabel() {
        int i = cursorA;
        int i1 = i + 85;
        cursorB = i1 % 128;
        int i3 = i1 % 2;
        String str = this.label;
        int i2 = i + 91;
        cursorB = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 0) != 1) {
            return str;
        }
        try {
            int length = ((Object[]) null).length;
            return str;
        } catch (Throwable th) {
            throw th;
        }
    }

    // Decodes an obfuscated string constant (pairwise substitution over the cipher alphabet).
    private static String decode(byte b, String str, int i) {
        char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
        synchronized (CipherState3.lock) {
            char[] cArr = cipherAlphabet;
            char c2 = cipherShift;
            char[] cArr2 = new char[i];
            if (i % 2 != 0) {
                i--;
                cArr2[i] = (char) (charArray[i] - b);
            }
            if (i > 1) {
                CipherState3.index = 0;
                while (CipherState3.index < i) {
                    CipherState3.charA = charArray[CipherState3.index];
                    CipherState3.charB = charArray[CipherState3.index + 1];
                    if (CipherState3.charA == CipherState3.charB) {
                        cArr2[CipherState3.index] = (char) (CipherState3.charA - b);
                        cArr2[CipherState3.index + 1] = (char) (CipherState3.charB - b);
                    } else {
                        CipherState3.rowA = CipherState3.charA / c2;
                        CipherState3.colA = CipherState3.charA % c2;
                        CipherState3.rowB = CipherState3.charB / c2;
                        CipherState3.colB = CipherState3.charB % c2;
                        if (CipherState3.colA == CipherState3.colB) {
                            CipherState3.rowA = ((CipherState3.rowA + c2) - 1) % c2;
                            CipherState3.rowB = ((CipherState3.rowB + c2) - 1) % c2;
                            int i4 = (CipherState3.rowA * c2) + CipherState3.colA;
                            int i5 = (CipherState3.rowB * c2) + CipherState3.colB;
                            cArr2[CipherState3.index] = cArr[i4];
                            cArr2[CipherState3.index + 1] = cArr[i5];
                        } else if (CipherState3.rowA == CipherState3.rowB) {
                            CipherState3.colA = ((CipherState3.colA + c2) - 1) % c2;
                            CipherState3.colB = ((CipherState3.colB + c2) - 1) % c2;
                            int i6 = (CipherState3.rowA * c2) + CipherState3.colA;
                            int i7 = (CipherState3.rowB * c2) + CipherState3.colB;
                            cArr2[CipherState3.index] = cArr[i6];
                            cArr2[CipherState3.index + 1] = cArr[i7];
                        } else {
                            int i8 = (CipherState3.rowA * c2) + CipherState3.colB;
                            int i9 = (CipherState3.rowB * c2) + CipherState3.colA;
                            cArr2[CipherState3.index] = cArr[i8];
                            cArr2[CipherState3.index + 1] = cArr[i9];
                        }
                    }
                    CipherState3.index += 2;
                }
            }
            return new String(cArr2);
        }
    }
}
