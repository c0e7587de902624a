/*
 * Gives the bridge the MyTargetManager class as an AdapterInfo, along with a name, a version,
 * credentials and a MyTargetSdkResolver endpoint. decode copies a range of cipherTable chosen by
 * params. It then applies, in order, an optional running-difference step driven by bits, a left
 * rotation, an optional reversal and a subtraction. All of this runs under BitDecoderState's lock,
 * and any throwable is passed on by rethrow.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.my.target.common.MyTargetManager;

public final class MyTargetSdkInfo implements AdapterInfo {
    // Counters that drive the opaque branch conditions below.
    private static int flowCounter = 1;
    private static int flowIndex;
    // Encoded characters the decoder copies its ranges from.
    private static char[] cipherTable = {};

    @Override
    public final String getName() {
        int step = flowCounter + 47;
        flowIndex = step % 128;
        int parity = step % 2;
        String name = decode(false, new int[]{},
                "")
                .intern();
        int nextStep = flowIndex + 81;
        flowCounter = nextStep % 128;
        // An even nextStep reads a null array's length and rethrows. From flowCounter 1, flowIndex
        // is 48 and nextStep is 129, so name is returned.
        if ((nextStep % 2 == 0 ? 31 : 42) != 42) {
            try {
                int length = ((Object[]) null).length;
                return name;
            } catch (Throwable e) {
                throw e;
            }
        }
        return name;
    }

    @Override
    public final Class getSdkClass() {
        int step = flowIndex + 35;
        // The chained assignment stores step % 128 in flowCounter and reuses it as current, so
        // flowIndex ends at (current + 87) % 128.
        int current = flowCounter = step % 128;
        int parity = step % 2;
        Class<MyTargetManager> sdkClass = MyTargetManager.class;
        int nextStep = current + 87;
        flowIndex = nextStep % 128;
        int nextParity = nextStep % 2;
        return sdkClass;
    }

    @Override
    public final Models.Credentials getCredentials() {
        // Every decode outside getName passes reverse as true.
        Models.Credentials credentials = new Models.Credentials(decode(true, new int[]{},
                "").intern(),
                decode(true, new int[]{}, "").intern());
        int step = flowCounter + 71;
        flowIndex = step % 128;
        int parity = step % 2;
        return credentials;
    }

    @Override
    public final Action2 getEndpoint() {
        MyTargetSdkResolver resolver = new MyTargetSdkResolver(decode(true, new int[]{}, "").intern());
        int step = flowIndex + 81;
        flowCounter = step % 128;
        int parity = step % 2;
        return resolver;
    }

    @Override
    public final String getVersion() {
        int step = flowCounter + 61;
        flowIndex = step % 128;
        String version = ((step % 2 != 0 ? 47 : 62) != 62
                ? decode(true, new int[]{}, "")
                : decode(true, new int[]{}, "")).intern();
        int nextStep = flowIndex + 97;
        flowCounter = nextStep % 128;
        int parity = nextStep % 2;
        return version;
    }

    // params holds offset, length, shift and rotation of the range in cipherTable.
    private static String decode(boolean reverse, int[] params, String bits) {
        try {
            byte[] bitBytes = bits != null ? bits.getBytes("") : null;
            String result;
            synchronized (BitDecoderState.lock) {
                // offset and length must lie within cipherTable, or System.arraycopy throws.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = cipherTable;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (bitBytes != null) {
                    char[] decoded = new char[length];
                    BitDecoderState.index = 0;
                    char previous = '\0';
                    while (BitDecoderState.index < length) {
                        // Each output char is twice the stored char, plus one when its byte is 1,
                        // minus the previous output char. For example, 5 with bit 1 gives 11, and
                        // then 7 with bit 0 gives 14 - 11 = 3. Any byte other than 1 counts as 0,
                        // and bits needs at least length bytes.
                        if (bitBytes[BitDecoderState.index] == 1) {
                            decoded[BitDecoderState.index] = (char) ((chars[BitDecoderState.index] << 1) + 1 - previous);
                        } else {
                            decoded[BitDecoderState.index] = (char) ((chars[BitDecoderState.index] << 1) - previous);
                        }
                        previous = decoded[BitDecoderState.index];
                        BitDecoderState.index++;
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // This rotates left by rotation. With length 5 and rotation 2, split is 3, so
                    // copy[2..4] moves to the front, followed by copy[0..1].
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    BitDecoderState.index = 0;
                    while (BitDecoderState.index < length) {
                        reversed[BitDecoderState.index] = chars[length - BitDecoderState.index - 1];
                        BitDecoderState.index++;
                    }
                    chars = reversed;
                }
                // The shift is subtracted last, after rotation and reversal, from every char.
                if (shift > 0) {
                    BitDecoderState.index = 0;
                    while (BitDecoderState.index < length) {
                        chars[BitDecoderState.index] = (char) (chars[BitDecoderState.index] - params[2]);
                        BitDecoderState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            // Catching Throwable lets checked exceptions, such as one from getBytes, leave through
            // rethrow without a throws clause.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to the inferred T lets the compiler accept any throwable. The method
        // never returns normally, and its return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
