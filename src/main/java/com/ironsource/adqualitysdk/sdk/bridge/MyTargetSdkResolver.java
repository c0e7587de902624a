/*
 * Bridges the host to the MyTarget ad library. It maps names to library classes, reads the
 * library's version string, and exposes one handler that returns a reward's type. Each name it
 * compares or stores is produced at runtime by one of two private decoders from static character
 * tables. Android API calls inside the argument expressions supply the decoders' lengths, offsets
 * and key characters. The static counters sCursor and sLastCursor are rewritten on many calls, and
 * their parity picks between branches. Both decoders keep their loop state in static fields of
 * shared holder classes and hold a lock while they run.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.my.target.ads.BaseInterstitialAd;
import com.my.target.ads.InterstitialAd;
import com.my.target.ads.MyTargetView;
import com.my.target.ads.Reward;
import com.my.target.ads.RewardedAd;
import com.my.target.common.BaseAd;
import com.my.target.common.CustomParams;
import com.my.target.common.MyTargetActivity;
import com.my.target.common.MyTargetConfig;
import com.my.target.common.MyTargetManager;
import com.my.target.common.MyTargetVersion;
import com.my.target.common.models.AudioData;
import com.my.target.common.models.ImageData;
import com.my.target.common.models.VideoData;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Supplies the three pieces Action2 asks for: a version string, name-to-class resolution and a map
 * of named handlers.
 */
public final class MyTargetSdkResolver extends Action2 {

    // Counters driven by the obfuscated control flow.
    private static int sCursor = 1;
    /**
     * Paired with sCursor: methods set one from the other plus a constant, modulo 128. Both
     * therefore stay within 0..127 after their first update.
     */
    private static int sLastCursor;
    /**
     * Row width of the lookup grid used by decodePairString. Each character splits into row = ch /
     * width and column = ch % width.
     */
    private static char sModulus = 6;
    /**
     * Grid read by decodePairString at index row * sModulus + column. The grid needs at least
     * sModulus squared entries for every index to be valid.
     */
    private static char[] sAlphabet = new char[]{};
    /**
     * Source characters for decodeXorString, read as a slice starting at the caller's offset.
     */
    private static char[] sCipherText = new char[]{};
    /**
     * Multiplied by each output position and mixed into that character by decodeXorString.
     */
    private static long sKey = -2144793614377895284L;

    /**
     * Entry point used by the handler registered in getHandlers. It advances the counters and
     * returns getRewardType's result.
     */
    static String rewardTypeOf(Reward reward) {
        int i = sLastCursor + 65;
        sCursor = i % 128;
        int i1 = i % 2 == 0 ? 0 : 1;
        String type = getRewardType(reward);
        if (i1 == 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return type;
    }

    /**
     * Passes the key on unchanged to Action2.
     */
    public MyTargetSdkResolver(final String key) {
        super(key);
    }

    /**
     * First reads a decoded static field of MyTargetVersion directly by reflection. If that
     * throws, it asks the ReflectionHelper's cache for a static string under a second decoded
     * name. If the fallback also throws, str is still null and null is returned.
     */
    @Override
    public final String getVersion() {
        int i = sCursor + 105;
        sLastCursor = i % 128;
        int i1 = i % 2;
        String str = null;
        String version;
        try {
            Field declaredField = MyTargetVersion.class.getDeclaredField(decodePairString((byte) (ImageFormat.getBitsPerPixel(0) + 125), "", 7 - Color.red(0)).intern());
            // A null receiver is used because Field.get ignores the instance argument for a static
            // field.
            version = (String) declaredField.get(null);
        } catch (Exception e) {
            try {
                ReflectionHelper reflectionHelper = ReflectionHelper.getInstance();
                MethodCache cache = reflectionHelper.getCache();
                Class<MyTargetVersion> cls = MyTargetVersion.class;
                // These three values become the length, slice offset and key character passed to
                // decodeXorString.
                int windowTouchSlop = 12 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                int modifierMetaStateMask = -1 - (byte) KeyEvent.getModifierMetaStateMask();
                int offsetBefore = TextUtils.getOffsetBefore("", 0);
                str = cache.getStaticString(cls, decodeXorString(windowTouchSlop, modifierMetaStateMask, (char) offsetBefore).intern());
            } catch (Exception unused) {
            }
            // The fallback result returns at once from inside the catch, skipping the counter
            // update below.
            return str;
        }
        // Only the successful direct-read path reaches this counter update.
        int i2 = sCursor + 117;
        sLastCursor = i2 % 128;
        if ((i2 % 2 != 0 ? 47 : 23) != 47) {
            return version;
        }
        try {
            int i3 = 58 / 0;
            return version;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Resolution works in two stages. The first switch picks a candidate by hash and confirms it
     * with equals against a decoded name, leaving an index in c, or -1 when nothing matches. The
     * second switch maps that index to a library class, and any index it does not list returns
     * null.
     */
    @Override
    final Class resolveClass(final String s) {
        // The starting value matters: the -1282477456 case leaves it unchanged on a match, which
        // selects MyTargetManager, and the -393802555 case uses it as its "no match" marker.
        int c = 1;
        // The hash only narrows the choice. equals then confirms it, because different strings can
        // share a hash code, and a matching hash with a failed equals gives -1.
        switch (s.hashCode()) {
            case -2103294848:
                if ((s.equals(decodeXorString(9 - View.MeasureSpec.getMode(0), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 93, (char) TextUtils.getOffsetAfter("", 0)).intern()) ? 41 : 7) != 41) {
                    c = -1;
                    break;
                }
                c = 9;
                break;
            case -1850459313:
                if (s.equals(decodeXorString(6 - Color.red(0), TextUtils.getOffsetAfter("", 0) + 102, (char) TextUtils.getOffsetAfter("", 0)).intern())) {
                    int i = sCursor + 47;
                    sLastCursor = i % 128;
                    // An odd counter sum gives 61, which the second switch does not list, so the
                    // lookup returns null. An even sum gives 13 (Reward).
                    if (i % 2 != 0) {
                        c = 61;
                        break;
                    }
                    c = 13;
                    break;
                }
                c = -1;
                break;
            case -1766129765: {
                int lastIndexOf = TextUtils.lastIndexOf("", '0', 0, 0) + 16;
                int metaState = 12 - KeyEvent.normalizeMetaState(0);
                float maxVolume = AudioTrack.getMaxVolume();
                if (s.equals(decodeXorString(lastIndexOf, metaState, (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1))).intern())) {
                    c = 2;
                    break;
                }
                c = -1;
                break;
            }
            case -1282477456: {
                byte tid = (byte) (80 - (android.os.Process.myTid() >> 22));
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                // On a match c stays 1, so this name resolves to MyTargetManager.
                if (s.equals(decodePairString(tid, "", (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 15).intern())) {
                    break;
                }
                c = -1;
                break;
            }
            case -958537051:
                if (s.equals(decodePairString((byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 87), "", TextUtils.lastIndexOf("", '0', 0) + 10).intern())) {
                    int i2 = sLastCursor + 3;
                    sCursor = i2 % 128;
                    int i3 = i2 % 2;
                    c = 7;
                    break;
                }
                c = -1;
                break;
            case -609786639:
                if (s.equals(decodePairString((byte) (View.getDefaultSize(0, 0) + 75), "", 10 - Color.alpha(0)).intern())) {
                    c = 14;
                    break;
                }
                c = -1;
                break;
            case -498709917:
                if (s.equals(decodePairString((byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 69), "", (KeyEvent.getMaxKeyCode() >> 16) + 22).intern())) {
                    c = 12;
                    break;
                }
                c = -1;
                break;
            case -393802555:
                int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0) + 18;
                int mirror = 156 - AndroidCharacter.getMirror('0');
                // A match sets c to 0, and the check below turns 0 into 15 (RewardedAdListener).
                // Any other value, which is the initial 1 here, becomes -1.
                if (s.equals(decodeXorString(makeMeasureSpec, mirror, (char) (KeyEvent.getDeadChar(0, 0) + 14169)).intern())) {
                    c = 0;
                }
                if (c != 0) {
                    c = -1;
                    break;
                }
                c = 15;
                break;
            case 65555862:
                if ((s.equals(decodePairString((byte) (86 - TextUtils.lastIndexOf("", '0', 0, 0)), "", TextUtils.getCapsMode("", 0, 0) + 20).intern()) ? 10 : 35) != 10) {
                    c = -1;
                    break;
                }
                int i4 = sLastCursor + 43;
                sCursor = i4 % 128;
                // An even counter sum gives 95, which has no class and returns null. An odd sum
                // gives 19 (MyTargetViewListener).
                if (i4 % 2 == 0) {
                    c = 95;
                    break;
                }
                c = 19;
                break;
            case 320151695: {
                byte sizeAndState = (byte) (59 - View.resolveSizeAndState(0, 0, 0));
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // The test is inverted: equals true yields 0, and 0 != 1 selects 11
                // (InterstitialAd). A failed equals yields 1 and -1.
                if ((!s.equals(decodePairString(sizeAndState, "", 15 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern()) ? 1 : 0) != 1) {
                    c = 11;
                    break;
                }
                c = -1;
                break;
            }
            case 421929408:
                // equals true yields 1, so execution falls through to the counter update and index
                // 10 (BaseInterstitialAd).
                if ((s.equals(decodePairString((byte) (45 - TextUtils.indexOf("", "", 0, 0)), "", 17 - TextUtils.indexOf("", '0', 0)).intern()) ? 1 : 0) != 1) {
                    c = -1;
                    break;
                }
                int i5 = sLastCursor + 39;
                sCursor = i5 % 128;
                int i6 = i5 % 2;
                c = 10;
                break;
            case 448638071:
                // The test is inverted: a match yields 0 and selects 16 (CustomParams). A mismatch
                // yields 1 and -1.
                if ((!s.equals(decodeXorString(12 - ((android.os.Process.getThreadPriority(0) + 20) >> 6), TextUtils.indexOf("", "", 0, 0) + 126, (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 48317)).intern()) ? 1 : 0) != 1) {
                    c = 16;
                    break;
                }
                c = -1;
                break;
            case 487251537:
                int keyCodeFromString = 14 - KeyEvent.keyCodeFromString("");
                int makeMeasureSpec2 = 64 - View.MeasureSpec.makeMeasureSpec(0, 0);
                int indexOf = TextUtils.indexOf("", "", 0, 0);
                if (s.equals(decodeXorString(keyCodeFromString, makeMeasureSpec2, (char) indexOf).intern())) {
                    c = 5;
                    break;
                }
                c = -1;
                break;
            case 544598087: {
                int deadChar = 37 - KeyEvent.getDeadChar(0, 0);
                int green = 27 - Color.green(0);
                float complexToFloat = TypedValue.complexToFloat(0);
                if (s.equals(decodeXorString(deadChar, green, (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern())) {
                    c = 4;
                    break;
                }
                c = -1;
                break;
            }
            case 1125320581:
                int keyCodeFromString2 = 9 - KeyEvent.keyCodeFromString("");
                int size = 84 - View.MeasureSpec.getSize(0);
                int green2 = Color.green(0) + 817;
                if (s.equals(decodeXorString(keyCodeFromString2, size, (char) green2).intern())) {
                    c = 8;
                    break;
                }
                c = -1;
                break;
            case 1146816194:
                if (s.equals(decodeXorString(ExpandableListView.getPackedPositionGroup(0L) + 12, ((android.os.Process.getThreadPriority(0) + 20) >> 6) + 138, (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern())) {
                    c = 17;
                    break;
                }
                c = -1;
                break;
            case 1413638316:
                if (s.equals(decodePairString((byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 89), "", TextUtils.indexOf("", "", 0) + 16).intern())) {
                    c = 3;
                    break;
                }
                c = -1;
                break;
            case 1955824356: {
                int green3 = 6 - Color.green(0);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (s.equals(decodeXorString(green3, 149 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), (char) Color.argb(0, 0, 0, 0)).intern())) {
                    int i7 = sLastCursor + 125;
                    sCursor = i7 % 128;
                    int i8 = i7 % 2;
                    c = 18;
                    break;
                }
                c = -1;
                break;
            }
            case 1982630644:
                int mirror2 = 54 - AndroidCharacter.getMirror('0');
                int indexOf2 = TextUtils.indexOf("", "", 0, 0) + 78;
                int offsetAfter = TextUtils.getOffsetAfter("", 0) + 43368;
                if (s.equals(decodeXorString(mirror2, indexOf2, (char) offsetAfter).intern())) {
                    int i9 = sLastCursor + 81;
                    sCursor = i9 % 128;
                    // An odd counter sum yields 0 != 1 and index 6 (BaseAd). An even sum gives
                    // 107, which returns null.
                    if ((i9 % 2 == 0 ? 1 : 0) != 1) {
                        c = 6;
                        break;
                    }
                    c = 107;
                    break;
                }
                c = -1;
                break;
            case 2040577055: {
                float complexToFloat2 = TypedValue.complexToFloat(0);
                if (s.equals(decodePairString((byte) ((complexToFloat2 > 0.0F ? 1 : complexToFloat2 == 0.0F ? 0 : -1) + 89), "", 14 - Color.alpha(0)).intern())) {
                    c = 0;
                    break;
                }
                c = -1;
                break;
            }
            default:
                c = -1;
                break;
        }
        // Indices 3 and 4 come from two different decoded names that both resolve to
        // MyTargetActivity.
        switch (c) {
            case 0:
                return MyTargetConfig.class;
            case 1:
                return MyTargetManager.class;
            case 2:
                return MyTargetVersion.class;
            case 3:
            case 4:
                return MyTargetActivity.class;
            case 5:
                return MyTargetActivity.ActivityEngine.class;
            case 6:
                return BaseAd.class;
            case 7:
                return VideoData.class;
            case 8:
                return ImageData.class;
            case 9:
                return AudioData.class;
            case 10:
                return BaseInterstitialAd.class;
            case 11:
                return InterstitialAd.class;
            case 12:
                return InterstitialAd.InterstitialAdListener.class;
            case 13:
                return Reward.class;
            case 14:
                return RewardedAd.class;
            case 15:
                return RewardedAd.RewardedAdListener.class;
            case 16:
                return CustomParams.class;
            case 17:
                return MyTargetView.class;
            // The counter is advanced here as well. The odd-sum path returns AdSize directly.
            case 18: {
                Class adSize = MyTargetView.AdSize.class;
                int i6 = sLastCursor + 33;
                sCursor = i6 % 128;
                if (i6 % 2 == 0) {
                    try {
                        ((MyTargetSdkResolver) null).superHashCode();
                        return adSize;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return adSize;
            }
            case 19:
                return MyTargetView.MyTargetViewListener.class;
            default:
                return null;
        }
    }

    /**
     * Builds a new map on each call with one entry. Its key is a decoded name, and its handler
     * returns the reward type of the first argument.
     */
    @Override
    final Map<String, Action2.Handler2> getHandlers() {
        HashMap hashMap = new HashMap();
        float complexToFloatValue = TypedValue.complexToFloat(0);
        int complexToFloat = 13 - (complexToFloatValue > 0.0F ? 1 : complexToFloatValue == 0.0F ? 0 : -1);
        int capsMode = 156 - TextUtils.getCapsMode("", 0, 0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        hashMap.put(decodeXorString(complexToFloat, capsMode, (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 27003)).intern(), new Action2.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // The first argument must be a Reward. Any other type fails the cast with
                // ClassCastException, and an empty list fails at get(0).
                return rewardTypeOf((Reward) list.get(0));
            }
        });
        int i = sCursor + 73;
        sLastCursor = i % 128;
        if ((i % 2 != 0 ? 77 : 61) != 61) {
            try {
                int length = ((Object[]) null).length;
                return hashMap;
            } catch (Throwable e) {
                throw e;
            }
        }
        return hashMap;
    }

    /**
     * Reads the public type field of the reward. The counter updates around it do not affect the
     * result.
     */
    private static String getRewardType(Reward reward) {
        int i = sLastCursor + 75;
        sCursor = i % 128;
        int i1 = i % 2;
        String type = reward.type;
        int i2 = sCursor + 93;
        sLastCursor = i2 % 128;
        int i3 = i2 % 2;
        return type;
    }

    // Decodes a string two characters at a time using the substitution table in sAlphabet.
    private static String decodePairString(byte b, String str, int i) {
        // Output length is i. Chars of str are read in pairs, and equal pairs are each shifted
        // down by b. Otherwise each char maps to a (row, column) cell of width sModulus: a shared
        // column moves both rows up one, a shared row moves both columns left one, wrapping at the
        // edge, and otherwise the two chars swap columns. For example, with width 6, chars 7 and
        // 14 give cells (1,1) and (2,2) and read grid indices 1*6+2 = 8 and 2*6+1 = 13. The lock
        // keeps concurrent calls from sharing the static loop fields.
        synchronized (CipherState3.lock) {
            char[] charArray = str != null ? str.toCharArray() : null;
            char[] cArr = sAlphabet;
            char c = sModulus;
            char[] cArr2 = new char[i];
            // With an odd length, the last char is decoded alone by subtracting b, and the loop
            // handles only the even prefix. For example, i = 7 sets position 6 first, then decodes
            // pairs 0-1, 2-3 and 4-5.
            if (i % 2 != 0) {
                i--;
                cArr2[i] = (char) (charArray[i] - b);
            }
            if (i > 1) {
                for (CipherState3.index = 0; CipherState3.index < i; CipherState3.index += 2) {
                    CipherState3.first = charArray[CipherState3.index];
                    CipherState3.second = charArray[CipherState3.index + 1];
                    if (CipherState3.first == CipherState3.second) {
                        cArr2[CipherState3.index] = (char) (CipherState3.first - b);
                        cArr2[CipherState3.index + 1] = (char) (CipherState3.second - b);
                    } else {
                        CipherState3.row1 = CipherState3.first / c;
                        CipherState3.col1 = CipherState3.first % c;
                        CipherState3.row2 = CipherState3.second / c;
                        CipherState3.col2 = CipherState3.second % c;
                        if (CipherState3.col1 == CipherState3.col2) {
                            // Adding c before subtracting keeps the value non-negative, so row 0
                            // wraps to the last row: with c = 6, (0 + 6 - 1) % 6 = 5.
                            CipherState3.row1 = ((CipherState3.row1 + c) - 1) % c;
                            CipherState3.row2 = ((CipherState3.row2 + c) - 1) % c;
                            int i7 = (CipherState3.row1 * c) + CipherState3.col1;
                            int i2 = (CipherState3.row2 * c) + CipherState3.col2;
                            cArr2[CipherState3.index] = cArr[i7];
                            cArr2[CipherState3.index + 1] = cArr[i2];
                        } else if (CipherState3.row1 == CipherState3.row2) {
                            CipherState3.col1 = ((CipherState3.col1 + c) - 1) % c;
                            CipherState3.col2 = ((CipherState3.col2 + c) - 1) % c;
                            int i10 = (CipherState3.row1 * c) + CipherState3.col1;
                            int i2 = (CipherState3.row2 * c) + CipherState3.col2;
                            cArr2[CipherState3.index] = cArr[i10];
                            cArr2[CipherState3.index + 1] = cArr[i2];
                        } else {
                            // In the swap case, each output takes its own row and the partner's
                            // column, the corners of the rectangle the two cells span.
                            int i11 = (CipherState3.row1 * c) + CipherState3.col2;
                            int i2 = (CipherState3.row2 * c) + CipherState3.col1;
                            cArr2[CipherState3.index] = cArr[i11];
                            cArr2[CipherState3.index + 1] = cArr[i2];
                        }
                    }
                }
            }
            return new String(cArr2);
        }
    }

    // Decodes a slice of sCipherText by XOR with the key and the given character.
    private static String decodeXorString(int i, int i2, char c) {
        // Output char k is the low 16 bits of (k * sKey) ^ sCipherText[i2 + k] ^ c. For k = 0 the
        // product is 0, so the first char is just sCipherText[i2] ^ c. The offset i2 plus length i
        // must not exceed sCipherText's length. The lock keeps concurrent calls from sharing the
        // static index.
        String str;
        synchronized (CharDecoderState.lock) {
            char[] cArr = new char[i];
            for (CharDecoderState.index = 0; CharDecoderState.index < i; CharDecoderState.index++) {
                cArr[CharDecoderState.index] = (char) ((CharDecoderState.index * sKey) ^ sCipherText[CharDecoderState.index + i2] ^ c);
            }
            str = new String(cArr);
        }
        return str;
    }

    /**
     * Calls the inherited hashCode, bypassing any override in this class. The only call site is
     * the AdSize branch of resolveClass.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
