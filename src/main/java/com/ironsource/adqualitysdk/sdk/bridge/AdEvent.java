/*
 * Holds an event name and an integer priority, and instances come only from create, which returns
 * null until the SDK core reports it is initialized. The static cursorA and cursorB are rewritten
 * on every create, getPriority and toString call, are shared by all instances and are updated
 * without locking. toString joins the name, the output of decode and the priority. decode builds a
 * string from cipherKey in up to four optional stages under the DecodeState lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class AdEvent {
    /**
     * Each update stores (other cursor + a constant) % 128, so both cursors stay in 0..127, and
     * the parity of the sum picks the branch.
     */
    private static int cursorA = 0;
    private static int cursorB = 1;
    /**
     * decode copies iArr[1] characters from this array starting at offset iArr[0], so that range
     * must fit inside it.
     */
    private static char[] cipherKey = {'t'};
    private String name;
    private int priority;

    private AdEvent(String str, int i) {
        this.name = str;
        this.priority = i;
    }

    // Returns null while the SDK core is not initialized.
    public static AdEvent create(String str, int i) {
        int i2 = cursorB + 99;
        cursorA = i2 % 128;
        int i3;
        if ((i2 % 2 != 0 ? 82 : 50) != 82) {
            // The check runs on every call, so callers must handle a null result.
            if (!SdkCore.getInstance().isInitialized()) {
                i3 = cursorA + 101;
                cursorB = i3 % 128;
                int i4 = i3 % 2;
                return null;
            }
        } else {
            boolean z = SdkCore.getInstance().isInitialized();
            try {
                int i4 = 12 / 0;
            } catch (Throwable th) {
                throw th;
            }
            if (!z) {
                i3 = cursorA + 101;
                cursorB = i3 % 128;
                int i4 = i3 % 2;
                return null;
            }
        }
        return new AdEvent(str, i);
    }

    public final int getPriority() {
        int i = cursorB;
        int i1 = i + 21;
        cursorA = i1 % 128;
        int i2 = i1 % 2;
        int i3 = this.priority;
        int i4 = i + 79;
        cursorA = i4 % 128;
        if ((i4 % 2 != 0 ? 0 : 1) != 0) {
            return i3;
        }
        try {
            int length = ((Object[]) null).length;
            return i3;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final String toString() {
        // StringBuilder appends a null name as the text "null" and the priority as decimal digits.
        String str = new StringBuilder().append(this.name).append(decode(false, new int[]{}, "").intern())
                .append(this.priority).toString();
        int i = cursorB + 89;
        cursorA = i % 128;
        int i2 = i % 2;
        return str;
    }

    // Decodes an obfuscated string constant from the cipher key table.
    private static String decode(boolean z, int[] iArr, String str) {
        try {
            // Each ISO-8859-1 byte flags one position for the first stage; a null str skips that
            // stage.
            byte[] bytes = str != null ? str.getBytes("ISO-8859-1") : null;
            // The lock guards the shared DecodeState.index used as the loop counter by every
            // stage.
            synchronized (DecodeState.lock) {
                int i = iArr[0];
                int i2 = iArr[1];
                int i3 = iArr[2];
                int i4 = iArr[3];
                char[] cArr = cipherKey;
                char[] cArr2 = new char[i2];
                System.arraycopy(cArr, i, cArr2, 0, i2);
                if (bytes != null) {
                    char[] cArr3 = new char[i2];
                    DecodeState.index = 0;
                    char c2 = 0;
                    while (DecodeState.index < i2) {
                        if (((int) bytes[DecodeState.index]) == 1) {
                            // Each output character is twice the key character, plus 1 when the
                            // flag is 1, minus the previous output: key 5, flag 1, previous 3
                            // gives 10 + 1 - 3 = 8.
                            cArr3[DecodeState.index] = (char) ((cArr2[DecodeState.index] << 1) + 1 - c2);
                        } else {
                            cArr3[DecodeState.index] = (char) ((cArr2[DecodeState.index] << 1) - c2);
                        }
                        c2 = cArr3[DecodeState.index];
                        DecodeState.index++;
                    }
                    cArr2 = cArr3;
                }
                // Rotates left by i4: with i2 = 5 and i4 = 2, "abcde" becomes "cdeab".
                if (i4 > 0) {
                    char[] cArr4 = new char[i2];
                    System.arraycopy(cArr2, 0, cArr4, 0, i2);
                    int i5 = i2 - i4;
                    System.arraycopy(cArr4, 0, cArr2, i5, i4);
                    System.arraycopy(cArr4, i4, cArr2, 0, i5);
                }
                if (z) {
                    char[] cArr5 = new char[i2];
                    DecodeState.index = 0;
                    while (DecodeState.index < i2) {
                        cArr5[DecodeState.index] = cArr2[(i2 - DecodeState.index) - 1];
                        DecodeState.index++;
                    }
                    cArr2 = cArr5;
                }
                if (i3 > 0) {
                    DecodeState.index = 0;
                    while (DecodeState.index < i2) {
                        // The shift uses iArr[2], the same value tested as i3.
                        cArr2[DecodeState.index] = (char) ((int) (((long) cArr2[DecodeState.index]) - iArr[2]));
                        DecodeState.index++;
                    }
                }
                return new String(cArr2);
            }
        } catch (Throwable th) {
            // Any failure, including an unsupported encoding, propagates unchanged.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so a checked throwable escapes undeclared.
        throw (T) thrown;
    }
}
