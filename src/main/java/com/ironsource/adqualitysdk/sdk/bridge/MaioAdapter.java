/*
 * Bridges the Action2 framework to the Maio ads SDK. resolveClass maps a requested name to one of
 * the Maio classes: it first switches on the name's hashCode, then confirms the match with equals
 * against a string rebuilt by decodeString, and returns null for anything else. buildCallbackMap
 * registers one handler that passes its first argument through applyListener and setListener to
 * MaioAds.setMaioAdsListener. getSdkVersion forwards MaioAds' own version string. The static
 * counters are shared by all instances and are reassigned on most paths.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Process;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.maio.sdk.android.AdFullscreenActivity;
import jp.maio.sdk.android.HtmlBasedAdActivity;
import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsInstance;
import jp.maio.sdk.android.MaioAdsListener;
import jp.maio.sdk.android.MaioAdsListenerInterface;

public final class MaioAdapter extends Action2 {
    // Rolling counters updated on most calls; their parity decides some branches.
    private static int guardCounter;
    // Offset subtracted from every character while decoding strings.
    private static int cipherKey = 152;
    /**
     * Like guardCounter, it is only ever reassigned to a sum modulo 128 of non-negative values, so
     * after the first update it stays within 0 to 127.
     */
    private static int guardIndex = 1;

    /**
     * Reached from the registered callback handler; it forwards the listener to setListener, which
     * does the actual registration.
     */
    static void applyListener(MaioAdsListenerInterface maioAdsListenerInterface) {
        int i = guardCounter + 17;
        guardIndex = i % 128;
        boolean even = i % 2 == 0;
        setListener(maioAdsListenerInterface);
        if (even) {
            ((MaioAdapter) null).superHashCode();
        }
    }

    /**
     * Passes the name straight to Action2; nothing in Maio is touched until one of the methods
     * below runs.
     */
    public MaioAdapter(String str) {
        super(str);
    }


    /**
     * Returns the value reported by MaioAds unchanged; the counter updates around the call do not
     * affect it.
     */
    @Override // com.ironsource.adqualitysdk.sdk.bridge.Action2
    public final String getSdkVersion() {
        guardIndex = (guardCounter + 37) % 128;
        String sdkVersion = MaioAds.getSdkVersion();
        guardIndex = (guardCounter + 75) % 128;
        return sdkVersion;
    }

    /**
     * Works in two stages. The hashCode switch narrows the name to one candidate, and equals then
     * confirms it, so a different name with a colliding hash still ends at 65535 and yields null.
     */
    @Override // com.ironsource.adqualitysdk.sdk.bridge.Action2
    final Class resolveClass(String str) {
        char c;
        switch (str.hashCode()) {
            case -1799290762:
                if (str.equals(decodeString((ExpandableListView.getPackedPositionForChild(0, 0) > 0L ? 1 : (ExpandableListView.getPackedPositionForChild(0, 0) == 0L ? 0 : -1)) + 5, AndroidCharacter.getMirror('0') - 41, "", ExpandableListView.getPackedPositionGroup(0L) + 247, false).intern())) {
                    c = 0;
                    break;
                }
                c = 65535;
                break;
            case -1455130644:
                if (str.equals(decodeString(13 - (ExpandableListView.getPackedPositionForChild(0, 0) > 0L ? 1 : (ExpandableListView.getPackedPositionForChild(0, 0) == 0L ? 0 : -1)), 40 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), "", (Process.myPid() >> 22) + 250, false).intern())) {
                    c = 2;
                    break;
                }
                c = 65535;
                break;
            case -1303622385:
                if (str.equals(decodeString((ViewConfiguration.getScrollDefaultDelay() >> 16) + 6, 24 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), "", (AudioTrack.getMinVolume() > 0.0f ? 1 : (AudioTrack.getMinVolume() == 0.0f ? 0 : -1)) + 252, false).intern())) {
                    c = 7;
                    break;
                }
                c = 65535;
                break;
            case -1069735125:
                if (str.equals(decodeString(ExpandableListView.getPackedPositionType(0L) + 5, 14 - TextUtils.indexOf("", '0', 0), "", MotionEvent.axisFromString("") + 252, false).intern())) {
                    c = 5;
                    break;
                }
                c = 65535;
                break;
            case -278703286:
                if (str.equals(decodeString(8 - Color.argb(0, 0, 0, 0), (PointF.length(0.0f, 0.0f) > 0.0f ? 1 : (PointF.length(0.0f, 0.0f) == 0.0f ? 0 : -1)) + 15, "", 251 - TextUtils.indexOf("", '0', 0), false).intern())) {
                    guardIndex = (guardCounter + 35) % 128;
                    c = 6;
                    break;
                }
                c = 65535;
                break;
            case 357386522:
                if (str.equals(decodeString((ViewConfiguration.getScrollBarSize() >> 8) + 9, 67 - AndroidCharacter.getMirror('0'), "", 251 - (TypedValue.complexToFloat(0) > 0.0f ? 1 : (TypedValue.complexToFloat(0) == 0.0f ? 0 : -1)), true).intern())) {
                    // The parity of guardIndex plus 107 selects 3 or 4. For example, guardIndex 1
                    // gives 108, which is even, so c becomes 3. Both values resolve to
                    // HtmlBasedAdActivity, so the returned class is the same either way.
                    int i5 = guardIndex + 107;
                    guardCounter = i5 % 128;
                    if (i5 % 2 != 0) {
                        c = 4;
                        break;
                    }
                    c = 3;
                    break;
                }
                c = 65535;
                break;
            case 1819361677:
                if (str.equals(decodeString(19 - (ViewConfiguration.getScrollBarSize() >> 8), TextUtils.lastIndexOf("", '0', 0, 0) + 21, "", 254 - (ViewConfiguration.getTouchSlop() >> 8), true).intern())) {
                    guardCounter = (guardIndex + 41) % 128;
                    c = 1;
                    break;
                }
                c = 65535;
                break;
            case 1914325723:
                if (str.equals(decodeString(35 - TextUtils.lastIndexOf("", '0'), 39 - (TypedValue.complexToFloat(0) > 0.0f ? 1 : (TypedValue.complexToFloat(0) == 0.0f ? 0 : -1)), "", TextUtils.getOffsetAfter("", 0) + 248, true).intern())) {
                    c = 4;
                    break;
                }
                c = 65535;
                break;
            default:
                c = 65535;
                break;
        }
        // 65535 is the no-match marker and falls to default, returning null. Some classes are
        // reached from two codes: 1 and 2 give AdFullscreenActivity, and 3 and 4 give
        // HtmlBasedAdActivity.
        switch (c) {
            case 0:
                return MaioAds.class;
            case 1:
            case 2:
                return AdFullscreenActivity.class;
            case 3:
            case 4:
                return HtmlBasedAdActivity.class;
            case 5:
                return MaioAdsInstance.class;
            case 6:
                return MaioAdsListener.class;
            case 7:
                return MaioAdsListenerInterface.class;
            default:
                return null;
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.Action2
    final Map<String, Action2.Handler2> buildCallbackMap() {
        // A new map is built on every call, so callers get separate instances, each holding one
        // entry.
        Map<String, Action2.Handler2> hashMap = new HashMap<>();
        int i = 10 - (ViewConfiguration.getLongPressTimeout() >> 16);
        int i1 = 18 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        long elapsedCpuTime = Process.getElapsedCpuTime();
        hashMap.put(decodeString(i, i1, "", 255 - (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)), false).intern(), new Action2.Handler2() {
            @Override // com.ironsource.adqualitysdk.sdk.bridge.Action2.Handler2
            public final Object handle(List<Object> list, JsCallback jsCallback) {
                MaioAdapter.applyListener((MaioAdsListenerInterface) list.get(0));
                return null;
            }
        });
        guardIndex = (guardCounter + 107) % 128;
        return hashMap;
    }

    private static void setListener(MaioAdsListenerInterface maioAdsListenerInterface) {
        guardIndex = (guardCounter + 69) % 128;
        // This is the only call in the class that changes Maio's listener state.
        MaioAds.setMaioAdsListener(maioAdsListenerInterface);
        int i2 = guardCounter + 17;
        guardIndex = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 63 / 0;
        }
    }

    // Shifts each character by the given offset minus the key, then optionally rotates and reverses.
    private static String decodeString(int i, int i2, String str, int i3, boolean z) {
        // The loop below reads the first i2 characters, so str must hold at least i2 of them.
        char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
        String result;
        // The index, current and shift fields on CharCipher are shared scratch state. The whole
        // decode holds CharCipher.lock so that concurrent calls cannot overwrite each other's
        // index mid-loop.
        synchronized (CharCipher.lock) {
            char[] cArr = new char[i2];
            CharCipher.index = 0;
            while (CharCipher.index < i2) {
                CharCipher.current = charArray[CharCipher.index];
                // Both steps use char arithmetic: the cast and the compound subtraction wrap
                // modulo 65536 instead of going negative.
                cArr[CharCipher.index] = (char) (CharCipher.current + i3);
                cArr[CharCipher.index] -= cipherKey;
                CharCipher.index++;
            }
            // Rotates left by i, which must not exceed i2 or the copies go out of range. For
            // example, with i2 = 5 and i = 2, "abcde" is copied aside, "ab" lands at positions 3
            // and 4, and "cde" fills positions 0 to 2, giving "cdeab".
            if (i > 0) {
                CharCipher.shift = i;
                char[] cArr2 = new char[i2];
                System.arraycopy(cArr, 0, cArr2, 0, i2);
                System.arraycopy(cArr2, 0, cArr, i2 - CharCipher.shift, CharCipher.shift);
                System.arraycopy(cArr2, CharCipher.shift, cArr, 0, i2 - CharCipher.shift);
            }
            // Reverses the already rotated array, so in the example above "cdeab" becomes "baedc".
            if (z) {
                char[] cArr3 = new char[i2];
                CharCipher.index = 0;
                while (CharCipher.index < i2) {
                    cArr3[CharCipher.index] = cArr[(i2 - CharCipher.index) - 1];
                    CharCipher.index++;
                }
                cArr = cArr3;
            }
            result = new String(cArr);
        }
        return result;
    }

    /**
     * Exposes the inherited hashCode under a private name; it is called only from applyListener.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
