package com.ironsource.adqualitysdk.sdk.bridge;

public final class FallbackChain extends Step {
    private static char[] table = {};
    private Expression head;
    private Expression middle;
    private Expression tail;
    private Step fallback;

    public FallbackChain(Expression head, Expression middle, Expression tail, Step fallback) {
        this.head = head;
        this.middle = middle;
        this.tail = tail;
        this.fallback = fallback;
    }

    @Override
    public final EvalResult execute(EvalContext context, Environment2 environment) {
        runIfPresent(this.head, context, environment);

        // Repeat the body while the middle expression evaluates to true
        while (this.middle.process(context, environment).getBoolean()) {
            EvalResult result = this.fallback.execute(context, environment);

            if (result.isFinal()) {
                break;
            }
            if (result.isDefault()) {
                return result;
            }

            // Run tail before re-checking the condition
            runIfPresent(this.tail, context, environment);
        }

        return new EvalResult(null);
    }

    private static EvalResult runIfPresent(Expression expr, EvalContext context, Environment2 environment) {
        return expr != null ? expr.process(context, environment) : new EvalResult(null);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(decode(false, new int[]{}, "").intern());

        if (this.head != null) {
            builder.append(this.head);
        }

        builder.append(decode(false, new int[]{}, "\u0001\u0001").intern());
        builder.append(this.middle);
        builder.append(decode(false, new int[]{}, "\u0001\u0001").intern());

        if (this.tail != null) {
            builder.append(this.tail);
        }

        builder.append(decode(false, new int[]{}, "").intern());
        builder.append(this.fallback);
        return builder.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            FallbackChain that = (FallbackChain) other;

            if (this.head != null) {
                if (!this.head.equals(that.head)) {
                    return false;
                }
            } else if (that.head != null) {
                return false;
            }

            if (this.middle != null) {
                if (!this.middle.equals(that.middle)) {
                    return false;
                }
            } else if (that.middle != null) {
                return false;
            }

            if (this.tail != null) {
                if (!this.tail.equals(that.tail)) {
                    return false;
                }
            } else if (that.tail != null) {
                return false;
            }

            if (this.fallback != null) {
                return this.fallback.equals(that.fallback);
            } else {
                return that.fallback == null;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int hash = this.head != null ? this.head.hashCode() : 0;
        hash = 31 * hash + (this.middle != null ? this.middle.hashCode() : 0);
        hash = 31 * hash + (this.tail != null ? this.tail.hashCode() : 0);
        hash = 31 * hash + (this.fallback != null ? this.fallback.hashCode() : 0);
        return hash;
    }

    // Rebuilds a string from the static table using the bit flags, rotation, reversal and shift
    private static String decode(boolean reverse, int[] params, String bits) {
        try {
            byte[] flags = bits != null ? bits.getBytes("ISO-8859-1") : null;
            synchronized (ShiftCipherState.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = table;
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                if (flags != null) {
                    char[] unpacked = new char[length];
                    ShiftCipherState.index = 0;
                    char previous = '\0';
                    while (ShiftCipherState.index < length) {
                        if (flags[ShiftCipherState.index] == 1) {
                            unpacked[ShiftCipherState.index] = (char) ((chars[ShiftCipherState.index] << 1) + 1 - previous);
                        } else {
                            unpacked[ShiftCipherState.index] = (char) ((chars[ShiftCipherState.index] << 1) - previous);
                        }
                        previous = unpacked[ShiftCipherState.index];
                        ShiftCipherState.index++;
                    }
                    chars = unpacked;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    ShiftCipherState.index = 0;
                    while (ShiftCipherState.index < length) {
                        reversed[ShiftCipherState.index] = chars[length - ShiftCipherState.index - 1];
                        ShiftCipherState.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    ShiftCipherState.index = 0;
                    while (ShiftCipherState.index < length) {
                        chars[ShiftCipherState.index] = (char) (chars[ShiftCipherState.index] - params[2]);
                        ShiftCipherState.index++;
                    }
                }
                return new String(chars);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
