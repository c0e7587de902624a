/*
 * Wraps one evaluated value together with three flags: default, final and true. The marking
 * methods return this, so a holder can be created and flagged in one chain, for example new
 * ValueHolder(x).markFinal(). getBoolean and getNumber read the same value with loose conversion
 * rules. toString wraps string values between affixes produced by decode, which rebuilds text from
 * a slice of decodeTable under DecodeState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

public final class ValueHolder {
    // Opaque control-flow state
    private static int opaqueState;
    private static int opaqueCounter = 1;
    private static char[] decodeTable = {'\u0011'};
    private boolean trueFlag;
    private boolean finalFlag;
    private boolean defaultFlag;
    /**
     * The wrapped result; it may be null, which getBoolean treats as false.
     */
    private Object value;

    public ValueHolder(Object obj) {
        this.value = obj;
    }

    public final Object getValue() {
        int i1 = opaqueCounter + 69;
        int i2 = opaqueState = i1 % 128;
        int i3 = i1 % 2;
        Object obj = this.value;
        int i4 = i2 + 103;
        opaqueCounter = i4 % 128;
        if ((i4 % 2 == 0 ? 93 : 25) != 93) {
            return obj;
        }
        try {
            int length = ((Object[]) null).length;
            return obj;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Truthiness rules: null is false and a Boolean is itself. An Integer, Long or Double is true
     * when non-zero, a String is true when non-empty, and any other object is true. So "0" and
     * "false" give true, 0L gives false, and Double.NaN gives true because NaN != 0.0 holds.
     */
    public final boolean getBoolean() {
        Object obj = this.value;
        if (obj == null) {
            return false;
        }
        if (obj instanceof Boolean) {
            return (Boolean) obj;
        }
        if (obj instanceof Integer) {
            if (((Integer) obj).intValue() != 0) {
                int i1 = opaqueCounter + 25;
                opaqueState = i1 % 128;
                if (i1 % 2 != 0) {}
                return true;
            }
            return false;
        }
        if ((obj instanceof Long ? 1 : 0) != 0) {
            return (((Long) obj).longValue() != 0L ? 90 : 20) == 90;
        }
        if (obj instanceof Double) {
            int i1 = opaqueState + 77;
            opaqueCounter = i1 % 128;
            int i2 = i1 % 2;
            return (((Double) obj).doubleValue() != 0.0 ? 93 : 14) != 14;
        }
        // Every non-String that reaches here, for example a Float or a map, counts as true without
        // inspection; a Float of 0.0f is therefore true.
        if ((obj instanceof String ? 0 : 1) != 0) {
            return true;
        }
        // Only the empty string gives false here, since obj is already known to be non-null;
        // whitespace such as " " is non-empty and gives true.
        if (!TextUtils.isEmpty((String) obj)) {
            int i1 = opaqueState + 33;
            opaqueCounter = i1 % 128;
            int i2 = i1 % 2;
            return true;
        }
        return false;
    }

    /**
     * Returns the stored object itself, not a converted one, when it is an Integer, Long or
     * Double. These three are the only types that yield a non-null result, so callers must expect
     * null for strings, Booleans and other Number classes.
     */
    public final Number getNumber() {
        Object obj = this.value;
        if (obj instanceof Integer) {
            Integer integer = (Integer) obj;
            int i1 = opaqueState + 93;
            opaqueCounter = i1 % 128;
            int i2 = i1 % 2;
            return integer;
        }
        boolean z = obj instanceof Long;
        int i1 = 1;
        if ((z ? 0 : 1) != 1) {
            return (Long) obj;
        }
        if ((obj instanceof Double ? 5 : 82) != 5) {
            int i2 = opaqueCounter + 21;
            opaqueState = i2 % 128;
            if ((i2 % 2 != 0 ? 0 : i1) != 0) {
                return null;
            }
            try {
                int i3 = 31 / 0;
                return null;
            } catch (Throwable th) {
                throw th;
            }
        }
        int i2 = opaqueCounter + 39;
        opaqueState = i2 % 128;
        int i3 = i2 % 2;
        return (Double) obj;
    }

    public final boolean isDefault() {
        int i1 = opaqueState + 53;
        opaqueCounter = i1 % 128;
        boolean z;
        if ((i1 % 2 == 0 ? 1 : 0) != 1) {
            z = this.defaultFlag;
        } else {
            z = this.defaultFlag;
            try {
                ((ValueHolder) null).hashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        return z;
    }

    /**
     * Unlike markTrue and markFinal, this can clear the flag as well as set it, and it returns
     * this for chaining.
     */
    public final ValueHolder setDefault(boolean z) {
        int i1 = opaqueCounter + 109;
        int i2 = i1 % 128;
        opaqueState = i2;
        if ((i1 % 2 != 0 ? 36 : 5) != 5) {
            this.defaultFlag = z;
            try {
                int i3 = 26 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            this.defaultFlag = z;
        }
        i2 += 53;
        opaqueCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 68 : 22) != 22) {
            try {
                int i3 = 31 / 0;
                return this;
            } catch (Throwable th) {
                throw th;
            }
        }
        return this;
    }

    public final boolean isFinal() {
        int i1 = opaqueState;
        int i2 = i1 + 61;
        opaqueCounter = i2 % 128;
        int i3 = i2 % 2;
        boolean z = this.finalFlag;
        int i4 = i1 + 37;
        opaqueCounter = i4 % 128;
        int i5 = i4 % 2;
        return z;
    }

    /**
     * Sets finalFlag; no method in this class clears it again.
     */
    public final ValueHolder markFinal() {
        int i1 = opaqueCounter + 123;
        int i2 = i1 % 128;
        opaqueState = i2;
        if (i1 % 2 != 0) {}
        this.finalFlag = true;
        i2 += 79;
        opaqueCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 0) {
            try {
                int i3 = 80 / 0;
                return this;
            } catch (Throwable th) {
                throw th;
            }
        }
        return this;
    }

    public final boolean isTrue() {
        int i1 = opaqueCounter + 109;
        int i2 = opaqueState = i1 % 128;
        int i3 = i1 % 2;
        boolean z = this.trueFlag;
        int i4 = i2 + 81;
        opaqueCounter = i4 % 128;
        if ((i4 % 2 == 0 ? 23 : 99) != 99) {
            try {
                int length = ((Object[]) null).length;
                return z;
            } catch (Throwable th) {
                throw th;
            }
        }
        return z;
    }

    /**
     * Sets trueFlag; as with finalFlag, nothing here resets it, so a holder once marked stays
     * true.
     */
    public final ValueHolder markTrue() {
        int i1 = opaqueState + 53;
        int i2 = i1 % 128;
        opaqueCounter = i2;
        if (i1 % 2 == 0) {}
        this.trueFlag = true;
        i2 += 33;
        opaqueState = i2 % 128;
        int i3 = i2 % 2;
        return this;
    }

    @Override
    public final String toString() {
        int i1 = opaqueCounter + 109;
        opaqueState = i1 % 128;
        notString: {
            if ((i1 % 2 != 0 ? 0 : 1) != 0) {
                if (!(this.value instanceof String)) {
                    break notString;
                }
            } else {
                boolean z = this.value instanceof String;
                try {
                    ((ValueHolder) null).hashCode();
                } catch (Throwable th) {
                    throw th;
                }
                if (!z) {
                    break notString;
                }
            }
            // A String value is surrounded by the same decoded affix on both sides, built by two
            // identical decode calls.
            String s = new StringBuilder().append(decode(true, new int[]{}, "").intern()).append(this.value)
                    .append(decode(true, new int[]{}, "").intern()).toString();
            int i2 = opaqueState + 121;
            opaqueCounter = i2 % 128;
            int i3 = i2 % 2;
            return s;
        }
        // Every other value, including null, is rendered by StringBuilder.append, which prints
        // null as "null".
        return new StringBuilder().append(this.value).toString();
    }

    // Decodes an obfuscated string constant from a slice of the decode table.
    private static String decode(boolean reverse, int[] iArr, String str) {
        try {
            byte[] bytes = str != null ? str.getBytes("ISO-8859-1") : null;
            String result;
            // DecodeState.index is static and shared by both loops below, so the lock keeps
            // concurrent calls from corrupting each other's position.
            synchronized (DecodeState.lock) {
                // iArr supplies start, length, shift and rotation in that order, so it needs at
                // least four entries, and str, when non-null, needs at least length bytes. The
                // steps run in a fixed order: slice, bit expansion, rotation, reversal, shift.
                int start = iArr[0];
                int length = iArr[1];
                int shift = iArr[2];
                int rotation = iArr[3];
                char[] table = decodeTable;
                char[] chars = new char[length];
                // Copies table[start .. start+length) into a fresh array, so the later steps never
                // modify decodeTable itself.
                System.arraycopy(table, start, chars, 0, length);
                if (bytes != null) {
                    char[] decoded = new char[length];
                    DecodeState.index = 0;
                    char previous = '\0';
                    while (DecodeState.index < length) {
                        // Each output char is twice the table char, plus 1 when the byte equals 1,
                        // minus the previous output char. For example, table chars 3 then 5 with
                        // bytes 1 then 0 give 2*3+1-0 = 7, then 2*5-7 = 3.
                        if (bytes[DecodeState.index] == 1) {
                            decoded[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) + 1 - previous);
                        } else {
                            decoded[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) - previous);
                        }
                        previous = decoded[DecodeState.index];
                        DecodeState.index++;
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // Rotates left by rotation, moving the first rotation chars to the end; for
                    // example, length 5 with rotation 2 turns abcde into cdeab. rotation must not
                    // exceed length, or rest goes negative and arraycopy fails.
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    DecodeState.index = 0;
                    while (DecodeState.index < length) {
                        reversed[DecodeState.index] = chars[length - DecodeState.index - 1];
                        DecodeState.index++;
                    }
                    chars = reversed;
                }
                // Subtracts iArr[2], the same value as shift, from every char; a shift of zero or
                // less leaves the chars unchanged.
                if (shift > 0) {
                    DecodeState.index = 0;
                    while (DecodeState.index < length) {
                        chars[DecodeState.index] = (char) (chars[DecodeState.index] - iArr[2]);
                        DecodeState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable th) {
            // Checked exceptions from getBytes leave this method as they are, not wrapped.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure makes the cast a no-op, so the original throwable is thrown unchanged
        // while callers can still write throw rethrow(th).
        throw (T) thrown;
    }
}
