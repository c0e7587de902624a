/*
 * Evaluates its inner expression exactly as WrapperStep does, then marks the returned result with
 * the default flag. FallbackChain, for example, stops and returns such a result at once. Its text
 * form prefixes the parent's text with a string rebuilt by a local decode routine, or uses that
 * string alone when there is no inner expression. The decode routine shares a lock and a loop
 * counter with FallbackChain through ShiftCipherState, so these decodes run one at a time.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class FlaggedStep extends WrapperStep {
    private static char[] table = {};

    public FlaggedStep(Expression inner) {
        super(inner);
    }

    @Override
    public final EvalResult execute(EvalContext context, Environment2 environment) {
        // The parent returns a result holding null when the inner expression is absent, so the
        // flag is set even then.
        EvalResult result = super.execute(context, environment);
        result.setDefault(true);
        return result;
    }

    @Override
    public final String toString() {
        return this.getInner() != null ? decode(false, new int[]{}, "").intern() + super.toString():decode(false, new int[]{}, "").intern();
    }

    // Rebuilds a string from the static table using the bit flags, rotation, reversal and shift
    private static String decode(boolean reverse, int[] params, String bits) {
        try {
            byte[] flags = bits != null ? bits.getBytes("") : null;
            // The loop counters below are the shared static ShiftCipherState.index, so without
            // this lock concurrent decodes would corrupt each other's position.
            synchronized(ShiftCipherState.lock) {
                // params gives, in order, the start offset into table, the output length, a
                // subtraction amount and a rotation count.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = table;
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                char previous;
                int flag;
                // Each character is doubled, plus one when its flag byte is 1, minus the previous
                // output character; for example, stored 5 with flag 1 after previous 3 gives 10 +
                // 1 - 3 = 8.
                if (flags != null) {
                    previous = 0;
                    char[] unpacked = new char[length];
                    for(ShiftCipherState.index = 0; ShiftCipherState.index < length; ++ShiftCipherState.index) {
                        flag = flags[ShiftCipherState.index];
                        if (flag == 1) {
                            unpacked[ShiftCipherState.index] = (char)((chars[ShiftCipherState.index] << 1) + 1 - previous);
                        } else {
                            unpacked[ShiftCipherState.index] = (char)((chars[ShiftCipherState.index] << 1) - previous);
                        }

                        previous = unpacked[ShiftCipherState.index];
                    }

                    chars = unpacked;
                }

                char[] copy;
                // Rotates left by rotation places: with length 5 and rotation 2, abcde becomes
                // cdeab.
                if (rotation > 0) {
                    copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }

                // Reversal happens after rotation, so the order of these steps changes the output.
                if (reverse) {
                    copy = new char[length];

                    for(ShiftCipherState.index = 0; ShiftCipherState.index < length; ++ShiftCipherState.index) {
                        copy[ShiftCipherState.index] = chars[length - ShiftCipherState.index - 1];
                    }

                    chars = copy;
                }

                // Subtracts params[2], which is the same value as shift, from each character; a
                // shift of zero or less skips this step.
                if (shift > 0) {
                    for(ShiftCipherState.index = 0; ShiftCipherState.index < length; ++ShiftCipherState.index) {
                        chars[ShiftCipherState.index] = (char)(chars[ShiftCipherState.index] - params[2]);
                    }
                }

                return new String(chars);
            }
        } catch (Throwable thrown) {
            // The original throwable is rethrown unwrapped, whether checked or not.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets a checked exception escape without a throws clause naming it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
