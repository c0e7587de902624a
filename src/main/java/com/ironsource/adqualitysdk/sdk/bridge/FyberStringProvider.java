/*
 * Supplies the name, class, credentials, key value and key string for the offer-wall SDK adapter.
 * Each string is sliced out of toShortEncoded by decodeChars, and a descriptor array says where to
 * start, how long the slice is, and how to shift and rotate it. The methods step two shared
 * counters modulo 128, and a counter's parity sometimes picks whether the slice is reversed. All
 * decoding holds BitDecoderState.lock because the loop index lives in that shared class.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.ads.ofw.OfferWallActivity;

public final class FyberStringProvider implements AdapterInfo {
    /**
     * toByteBool and toShortIndex are counters kept in 0..127, each written from the other plus a
     * constant.
     */
    private static int toByteBool = 1;
    private static int toShortIndex;
    /**
     * Source table for every decoded string; the descriptor's start and length must lie inside it.
     */
    private static char[] toShortEncoded = {};

    @Override
    public final String getSdkName() {
        int i = toShortIndex + 83;
        toByteBool = i % 128;
        // From toShortIndex 0, i is 83, which is odd, so the z=true call runs and the slice is
        // reversed.
        return ((i % 2 == 0 ? 0 : 1) != 1 ? decodeChars(false, new int[]{}, null)
                : decodeChars(true, new int[]{}, null)).intern();
    }

    @Override
    public final Class getSdkClass() {
        int i = toShortIndex + 111;
        // i2 holds the new toByteBool and feeds the second counter step.
        int i2 = toByteBool = i % 128;
        int i3 = i % 2;
        Class<OfferWallActivity> cls = OfferWallActivity.class;
        int i4 = i2 + 95;
        toShortIndex = i4 % 128;
        int i5 = i4 % 2;
        return cls;
    }

    @Override
    public final Models.Credentials getKeyPair() {
        Models.Credentials credentials = new Models.Credentials(decodeChars(false, new int[]{}, "").intern(),
                decodeChars(true, new int[]{}, null).intern());
        int i = toShortIndex + 95;
        toByteBool = i % 128;
        // From toShortIndex 0, i is 95, which is odd, giving 23, so the credentials return at
        // once.
        if ((i % 2 == 0 ? 49 : 23) != 49) {
            return credentials;
        }
        try {
            ((FyberStringProvider) null).callSuperHashCode();
            return credentials;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final Action2 getKeyValue() {
        DecodedKeyLast decodedKeyLast = new DecodedKeyLast(decodeChars(true, new int[]{}, null).intern());
        int i = toByteBool + 113;
        toShortIndex = i % 128;
        int i2 = i % 2;
        return decodedKeyLast;
    }

    @Override
    public final String getKeyString() {
        int i = toByteBool + 5;
        toShortIndex = i % 128;
        int i2 = i % 2;
        String str = decodeChars(true, new int[]{}, null).intern();
        int i3 = toByteBool + 101;
        toShortIndex = i3 % 128;
        if ((i3 % 2 != 0 ? 0 : 1) != 1) {
            try {
                ((FyberStringProvider) null).callSuperHashCode();
                return str;
            } catch (Throwable th) {
                throw th;
            }
        }
        return str;
    }

    /**
     * Slices the table, then applies in order: bit-driven undoing if str is given, rotation if
     * iArr[3] > 0, reversal if z, and subtraction if iArr[2] > 0. Changing this order changes the
     * output.
     */
    private static String decodeChars(boolean z, int[] iArr, String str) {
        try {
            String str2;
            // ISO-8859-1 turns each char of str into one byte; the loop tests only whether a byte
            // equals 1.
            byte[] bytes = str != null ? str.getBytes("ISO-8859-1") : null;
            synchronized (BitDecoderState.lock) {
                // Descriptor layout: [0] start in table, [1] length, [2] amount to subtract, [3]
                // rotation count.
                int i = iArr[0];
                int i2 = iArr[1];
                int i3 = iArr[2];
                int i4 = iArr[3];
                char[] cArr = new char[i2];
                System.arraycopy(toShortEncoded, i, cArr, 0, i2);
                if (bytes != null) {
                    char[] cArr2 = new char[i2];
                    BitDecoderState.index = 0;
                    char c = 0;
                    while (BitDecoderState.index < i2) {
                        if (((int) bytes[BitDecoderState.index]) == 1) {
                            // Each char is doubled, gets +1 when its bit is 1, and has the
                            // previous output char subtracted. Example: chars 10 and 20 with bits
                            // 1 and 0 give 21, then 40-21=19.
                            cArr2[BitDecoderState.index] = (char) (((((int) cArr[BitDecoderState.index]) << 1) + 1) - ((int) c));
                        } else {
                            cArr2[BitDecoderState.index] = (char) ((((int) cArr[BitDecoderState.index]) << 1) - ((int) c));
                        }
                        c = cArr2[BitDecoderState.index];
                        BitDecoderState.index++;
                    }
                    cArr = cArr2;
                }
                if (i4 > 0) {
                    char[] cArr3 = new char[i2];
                    char[] cArr4 = cArr;
                    System.arraycopy(cArr4, 0, cArr3, 0, i2);
                    char[] cArr5 = cArr3;
                    // Rotates left by i4. Example: "abcde" with i4=2 puts "ab" at positions 3..4
                    // and "cde" at 0..2, giving "cdeab".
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
                        // i3 only gates this step; iArr[2] holds the same value.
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

    private int callSuperHashCode() {
        return super.hashCode();
    }
}
