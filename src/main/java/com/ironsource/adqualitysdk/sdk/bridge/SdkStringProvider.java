/*
 * Provides shared credential, key value and key string lookups for adapters whose strings are
 * XOR-decoded from Decoder output with one 64-bit constant. The two nested subclasses add their
 * own SDK name and class, each with its own table decoder and counters. The base class methods
 * step scratchState and stateIndex modulo 128. Decoder.index and Decoder.offset are shared
 * statics, so decodeString holds Decoder.lock for the whole pass.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewConfiguration;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

public abstract class SdkStringProvider implements AdapterInfo {

    /**
     * Passed to Decoder.decode and also used as the per-position multiplier in the XOR step.
     */
    private static long decodeKey = -5758274506435416594L;
    /**
     * stateIndex and scratchState are counters in 0..127; these base methods write stateIndex from
     * scratchState.
     */
    private static int stateIndex = 1;
    private static int scratchState;

    @Override
    public final Models.Credentials getKeyPair() {
        // MeasureSpec.getSize(0) is 0, and a fading-edge length below 65536 shifts to 0.
        Models.Credentials credentials = new Models.Credentials(decodeString("", View.MeasureSpec.getSize(0)).intern(),
                decodeString("", ViewConfiguration.getFadingEdgeLength() >> 16).intern());
        int i = scratchState + 37;
        stateIndex = i % 128;
        int i2 = i % 2;
        return credentials;
    }

    @Override
    public final Action2 getKeyValue() {
        // A scroll bar size below 256 shifts to 0.
        DecodedKey decodedKey = new DecodedKey(decodeString("", ViewConfiguration.getScrollBarSize() >> 8).intern());
        int i = scratchState + 81;
        stateIndex = i % 128;
        if ((i % 2 == 0 ? 27 : 46) != 27) {
            return decodedKey;
        }
        try {
            int i2 = 19 / 0;
            return decodedKey;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final String getKeyString() {
        int i = scratchState + 119;
        stateIndex = i % 128;
        // Java masks an int shift count to its low five bits, so >> 99 acts as >> 3. From
        // scratchState 0, i is 119, which is odd, so the 68 branch with >> 16 runs.
        String intern = decodeString("", (i % 2 == 0 ? 93 : 68) != 93 ? ViewConfiguration.getMaximumFlingVelocity() >> 16
                : ViewConfiguration.getMaximumFlingVelocity() >> 99).intern();
        int i2 = scratchState + 41;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        return intern;
    }

    private static String decodeString(String str, int i) {
        String str2;
        char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
        synchronized (Decoder.lock) {
            // The first four chars of the returned array act as a rolling key and are not part of
            // the result.
            char[] decode = Decoder.decode(decodeKey, charArray, i);
            Decoder.index = 4;
            while (Decoder.index < decode.length) {
                Decoder.offset = Decoder.index - 4;
                // Each char from position 4 onward is XORed with key char index%4 and with
                // offset*decodeKey, then cut to 16 bits. Example: at index 5 the offset is 1, so
                // the mask is decode[1] ^ decodeKey.
                decode[Decoder.index] = (char) ((int) (((long) decode[Decoder.index]) ^ (((long) decode[Decoder.index % 4]) ^ (((long) Decoder.offset) * decodeKey))));
                Decoder.index++;
            }
            // Drops the four key chars.
            str2 = new String(decode, 4, decode.length - 4);
        }
        return str2;
    }

    /**
     * Adapter subclass whose name comes from its own toCharEncoded table and whose class is
     * PAGSdk; the credentials and keys come from the base class.
     */
    public static final class PangleStringProvider extends SdkStringProvider {
        private static int scratchState2 = 1;
        private static int stateIndex2;
        private static char[] toCharEncoded = {};

        @Override
        public final String getSdkName() {
            int i = scratchState2 + 21;
            stateIndex2 = i % 128;
            int i2 = i % 2;
            // With z false, the slice is never reversed, whatever the counter's parity.
            String str = decodeChars(false, new int[]{}, "").intern();
            int i3 = stateIndex2 + 69;
            scratchState2 = i3 % 128;
            int i4 = i3 % 2;
            return str;
        }

        @Override
        public final Class getSdkClass() {
            int i = scratchState2 + 115;
            stateIndex2 = i % 128;
            Class<PAGSdk> cls;
            // Both branches assign PAGSdk.class, so the parity changes only the extra step.
            if ((i % 2 != 0 ? 0 : 1) != 0) {
                cls = PAGSdk.class;
            } else {
                cls = PAGSdk.class;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return cls;
        }

        /**
         * Same slice, bit-undo, rotate, reverse and subtract pipeline as the descriptor-driven
         * decoder, but over toCharEncoded. It holds BitDecoderState.lock because index is shared
         * with other decoders.
         */
        private static String decodeChars(boolean z, int[] iArr, String str) {
            try {
                String str2;
                byte[] bytes = str != null ? str.getBytes("") : null;
                synchronized (BitDecoderState.lock) {
                    int i = iArr[0];
                    int i2 = iArr[1];
                    int i3 = iArr[2];
                    int i4 = iArr[3];
                    char[] cArr = new char[i2];
                    System.arraycopy(toCharEncoded, i, cArr, 0, i2);
                    if (bytes != null) {
                        char[] cArr2 = new char[i2];
                        BitDecoderState.index = 0;
                        char c = 0;
                        while (BitDecoderState.index < i2) {
                            if (((int) bytes[BitDecoderState.index]) == 1) {
                                cArr2[BitDecoderState.index] = (char) (((((int) cArr[BitDecoderState.index]) << 1) + 1) - ((int) c));
                            } else {
                                cArr2[BitDecoderState.index] = (char) ((((int) cArr[BitDecoderState.index]) << 1) - ((int) c));
                            }
                            c = cArr2[BitDecoderState.index];
                            BitDecoderState.index++;
                        }
                        cArr = cArr2;
                    }
                    // Rotates left by i4. Example: a length of 4 with i4=1 turns "wxyz" into
                    // "xyzw".
                    if (i4 > 0) {
                        char[] cArr3 = new char[i2];
                        char[] cArr4 = cArr;
                        System.arraycopy(cArr4, 0, cArr3, 0, i2);
                        char[] cArr5 = cArr3;
                        int i5 = i2 - i4;
                        System.arraycopy(cArr5, 0, cArr4, i5, i4);
                        System.arraycopy(cArr5, i4, cArr4, 0, i5);
                    }
                    if (z) {
                        char[] cArr6 = new char[i2];
                        BitDecoderState.index = 0;
                        while (BitDecoderState.index < i2) {
                            cArr6[BitDecoderState.index] = cArr[(i2 - BitDecoderState.index) - 1];
                            BitDecoderState.index++;
                        }
                        cArr = cArr6;
                    }
                    if (i3 > 0) {
                        BitDecoderState.index = 0;
                        while (BitDecoderState.index < i2) {
                            // Subtracts iArr[2] from every char once i3 is positive.
                            cArr[BitDecoderState.index] = (char) (cArr[BitDecoderState.index] - iArr[2]);
                            BitDecoderState.index++;
                        }
                    }
                    str2 = new String(cArr);
                }
                return str2;
            } catch (Throwable throwable) {
                throw rethrowUnchecked(throwable);
            }
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Adapter subclass whose name is decoded from toFloatEncoded by table lookup and whose class
     * is TTAdSdk; the credentials and keys come from the base class.
     */
    public static final class TikTokStringProvider extends SdkStringProvider {
        private static int stateIndex2 = 1;
        private static boolean toBooleanArray = true;
        private static int scratchState2;
        private static boolean toBooleanObject = true;
        private static int toFloatBool = 57;
        private static char[] toFloatEncoded = {};

        @Override
        public final String getSdkName() {
            int i = scratchState2 + 13;
            stateIndex2 = i % 128;
            // From scratchState2 0, i is 13, which is odd, so the offset is 127 - (pid >> 22), or
            // 127 for any pid below 4194304. In the other branch, >>> 96 acts as >>> 0, so 12 is
            // shifted by pid & 31.
            String str = decodeWithKey((i % 2 == 0 ? 33 : 61) != 33 ? 127 - (android.os.Process.myPid() >> 22)
                    : 12 << (android.os.Process.myPid() >>> 96), null, null, "").intern();
            int i2 = stateIndex2 + 125;
            scratchState2 = i2 % 128;
            int i3 = i2 % 2;
            return str;
        }

        @Override
        public final Class getSdkClass() {
            int i = scratchState2;
            int i2 = i + 107;
            stateIndex2 = i2 % 128;
            int i3 = i2 % 2;
            Class<TTAdSdk> cls = TTAdSdk.class;
            // i4 comes from the original scratchState2, not from the updated stateIndex2, and this
            // second write replaces the first.
            int i4 = i + 31;
            stateIndex2 = i4 % 128;
            int i5 = i4 % 2;
            return cls;
        }

        /**
         * Same reversed table lookup as the keyed decoder, but it subtracts toFloatBool of 57.
         * Example: a byte of 5 with i of 127 reads table[132] minus 57. It holds
         * ArrayDecoderState.lock for the shared index and length.
         */
        private static String decodeWithKey(int i, int[] iArr, String str, String str2) {
            try {
                byte[] bArr = str2 != null ? str2.getBytes("") : null;
                char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
                synchronized (ArrayDecoderState.lock) {
                    char[] cArr = toFloatEncoded;
                    int i2 = toFloatBool;
                    if (toBooleanObject) {
                        ArrayDecoderState.length = bArr.length;
                        char[] cArr2 = new char[ArrayDecoderState.length];
                        ArrayDecoderState.index = 0;
                        while (ArrayDecoderState.index < ArrayDecoderState.length) {
                            cArr2[ArrayDecoderState.index] = (char) (cArr[bArr[(ArrayDecoderState.length - 1) - ArrayDecoderState.index] + i] - i2);
                            ArrayDecoderState.index++;
                        }
                        String str3 = new String(cArr2);
                        return str3;
                    } else if (toBooleanArray) {
                        ArrayDecoderState.length = charArray.length;
                        char[] cArr3 = new char[ArrayDecoderState.length];
                        ArrayDecoderState.index = 0;
                        while (ArrayDecoderState.index < ArrayDecoderState.length) {
                            cArr3[ArrayDecoderState.index] = (char) (cArr[charArray[(ArrayDecoderState.length - 1) - ArrayDecoderState.index] - i] - i2);
                            ArrayDecoderState.index++;
                        }
                        String str4 = new String(cArr3);
                        return str4;
                    } else {
                        ArrayDecoderState.length = iArr.length;
                        char[] cArr4 = new char[ArrayDecoderState.length];
                        ArrayDecoderState.index = 0;
                        while (ArrayDecoderState.index < ArrayDecoderState.length) {
                            cArr4[ArrayDecoderState.index] = (char) (cArr[iArr[(ArrayDecoderState.length - 1) - ArrayDecoderState.index] - i] - i2);
                            ArrayDecoderState.index++;
                        }
                        String str5 = new String(cArr4);
                        return str5;
                    }
                }
            } catch (Throwable throwable) {
                // Passes every Throwable on unchanged; the helper never returns normally.
                throw rethrowUnchecked(throwable);
            }
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
