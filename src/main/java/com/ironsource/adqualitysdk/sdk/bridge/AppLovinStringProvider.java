/*
 * Supplies the SDK name, SDK class, credential pair, key value and key string for one ad SDK
 * adapter, building every string from the static char table through decodeWithKey. Each public
 * method also advances the two static counters by a constant modulo 128. The parity of the new
 * value picks between two argument expressions or branches, so results depend on the order of
 * earlier calls. The table loop runs under ArrayDecoderState.lock because its index and length are
 * static fields that other decoders also use.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.applovin.sdk.AppLovinSdk;

public final class AppLovinStringProvider implements AdapterInfo {
    /**
     * initializeStateIfNeeded and rawCountCharsFromBits stay in 0..127, and each method sets one
     * of them from the other plus a constant.
     */
    private static int initializeStateIfNeeded = 1;
    /**
     * With both flags true, decodeWithKey always takes its byte path, and the char and int paths
     * run only if toBooleanObject becomes false.
     */
    private static boolean toBooleanArray = true;
    private static int rawCountCharsFromBits;
    private static boolean toBooleanObject = true;
    /**
     * Subtracted from every char read from toFloatEncoded.
     */
    private static int toFloatBool = 56;
    private static char[] toFloatEncoded = {};

    @Override
    public final String getSdkName() {
        int i = initializeStateIfNeeded + 49;
        rawCountCharsFromBits = i % 128;
        // From the starting counter of 1, i is 50, which is even, so the 76 branch runs. Thread
        // priorities span -20..19, so priority+20 lies in 0..39, shifting it right by 6 gives 0,
        // and the offset is 127.
        String str = decodeWithKey((i % 2 != 0 ? 2 : 76) != 76 ? 97 - (android.os.Process.getThreadPriority(0) - 108) * 111
                : (android.os.Process.getThreadPriority(0) + 20 >> 6) + 127, null, null, "").intern();
        int i2 = initializeStateIfNeeded + 75;
        rawCountCharsFromBits = i2 % 128;
        int i3 = i2 % 2;
        return str;
    }

    @Override
    public final Class getSdkClass() {
        int i = rawCountCharsFromBits + 63;
        initializeStateIfNeeded = i % 128;
        int i1 = i % 2;
        int i2 = 0;
        Class<AppLovinSdk> cls;
        if ((i1 == 0 ? 0 : 1) != 0) {
            cls = AppLovinSdk.class;
        } else {
            cls = AppLovinSdk.class;
            try {
                ((AppLovinStringProvider) null).callSuperHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        int i3 = initializeStateIfNeeded + 73;
        rawCountCharsFromBits = i3 % 128;
        if ((i3 % 2 != 0 ? 1 : i2) != 0) {
            try {
                int length = ((Object[]) null).length;
                return cls;
            } catch (Throwable th) {
                throw th;
            }
        }
        return cls;
    }

    @Override
    public final Models.Credentials getKeyPair() {
        // A pressed-state duration below 65536 shifts to 0, so the second offset is 127.
        Models.Credentials credentials = new Models.Credentials(decodeWithKey((byte) KeyEvent.getModifierMetaStateMask() + 128, null, null, "").intern(),
                decodeWithKey((ViewConfiguration.getPressedStateDuration() >> 16) + 127, null, null, "").intern());
        int i = initializeStateIfNeeded + 57;
        rawCountCharsFromBits = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return credentials;
            } catch (Throwable th) {
                throw th;
            }
        }
        return credentials;
    }

    @Override
    public final Action2 getKeyValue() {
        // MeasureSpec.getMode(0) is 0, so the offset is 127.
        DecodedKeyAlt decodedKeyAlt = new DecodedKeyAlt(decodeWithKey(View.MeasureSpec.getMode(0) + 127, null, null, "").intern());
        int i = rawCountCharsFromBits + 111;
        initializeStateIfNeeded = i % 128;
        int i2 = i % 2;
        return decodedKeyAlt;
    }

    @Override
    public final String getKeyString() {
        int i = rawCountCharsFromBits + 23;
        initializeStateIfNeeded = i % 128;
        // Color.red reads bits 16..23, so Color.red(0) and Color.red(1) are both 0. With
        // rawCountCharsFromBits at 0, i is 23, which is odd, so the 93 branch gives an offset of
        // 127; an even i would give 14.
        return decodeWithKey((i % 2 == 0 ? 92 : 93) != 92 ? Color.red(0) + 127 : Color.red(1) + 14, null, null, "").intern();
    }

    /**
     * Output position k is taken from input position length-1-k, so the result comes out reversed.
     * That value is used as a table index, plus i for bytes or minus i for chars and ints, and
     * toFloatBool is subtracted from the table char.
     */
    private static String decodeWithKey(int i, int[] iArr, String str, String str1) {
        try {
            // Only the byte path reads bArr; a null str1 leaves it null.
            byte[] bArr = str1 != null ? str1.getBytes("") : null;
            char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
            // The lock is held for the whole loop because index and length are shared statics, and
            // two threads interleaving would advance one index.
            synchronized (ArrayDecoderState.lock) {
                char[] cArr2 = toFloatEncoded;
                int i2 = toFloatBool;
                if (toBooleanObject) {
                    ArrayDecoderState.length = bArr.length;
                    char[] cArr3 = new char[ArrayDecoderState.length];
                    ArrayDecoderState.index = 0;
                    while (ArrayDecoderState.index < ArrayDecoderState.length) {
                        // For a length of 3, output[0] comes from bArr[2]. A byte of 5 with i of
                        // 127 reads table[132] and subtracts 56.
                        cArr3[ArrayDecoderState.index] = (char) (cArr2[bArr[(ArrayDecoderState.length - 1) - ArrayDecoderState.index] + i] - i2);
                        ArrayDecoderState.index++;
                    }
                    String str2 = new String(cArr3);
                    return str2;
                } else if (toBooleanArray) {
                    ArrayDecoderState.length = charArray.length;
                    char[] cArr4 = new char[ArrayDecoderState.length];
                    ArrayDecoderState.index = 0;
                    while (ArrayDecoderState.index < ArrayDecoderState.length) {
                        cArr4[ArrayDecoderState.index] = (char) (cArr2[charArray[(ArrayDecoderState.length - 1) - ArrayDecoderState.index] - i] - i2);
                        ArrayDecoderState.index++;
                    }
                    String str3 = new String(cArr4);
                    return str3;
                } else {
                    ArrayDecoderState.length = iArr.length;
                    char[] cArr5 = new char[ArrayDecoderState.length];
                    ArrayDecoderState.index = 0;
                    while (ArrayDecoderState.index < ArrayDecoderState.length) {
                        cArr5[ArrayDecoderState.index] = (char) (cArr2[iArr[(ArrayDecoderState.length - 1) - ArrayDecoderState.index] - i] - i2);
                        ArrayDecoderState.index++;
                    }
                    String str4 = new String(cArr5);
                    return str4;
                }
            }
        } catch (Throwable throwable) {
            // Any Throwable, checked ones included, leaves unchanged, and writing throw lets the
            // compiler accept this as the method's exit.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as it is, with
        // no ClassCastException.
        throw (T) thrown;
    }

    /**
     * Returns Object's identity hash code and skips any override.
     */
    private int callSuperHashCode() {
        return super.hashCode();
    }
}
