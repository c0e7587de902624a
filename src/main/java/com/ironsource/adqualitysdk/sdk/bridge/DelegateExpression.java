/*
 * Wraps one expression node so that evaluating the wrapper evaluates the wrapped node in the same
 * context and session, and returns its value unchanged. Equality and hashing depend only on the
 * wrapped node. The text form places the wrapped node's text between two strings built by the
 * private decoder, which turns a slice of a static char table into text while holding a shared
 * lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class DelegateExpression extends Node {

    private static char[] table = {'\u0086', '\u0014'};

    /**
     * The wrapped node; execute dereferences it directly, while equals and hashCode handle null.
     */
    private Node inner;

    public DelegateExpression(Node node, AdEvent adEvent) {
        super(adEvent);
        inner = node;
    }

    @Override
    public final ValueHolder execute(Context context, Session session) {

        // Uses the inner node's process entry point and hands back its holder as is, without
        // copying or altering the value.
        return inner.process(context, session);

    }

    @Override
    public final String toString() {
        return decodeString(true, new int[]{}, null).intern() + inner + decodeString(false, new int[]{}, "").intern();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || (getClass() != obj.getClass())) return false;

        DelegateExpression that = (DelegateExpression) obj;
        // Two wrappers are equal when their inner nodes are equal or both are null; the AdEvent
        // given to the constructor plays no part, which matches hashCode.
        return (inner != null ? inner.equals(that.inner) : that.inner == null);
    }

    @Override
    public final int hashCode() {
        return inner != null ? inner.hashCode() : 0;
    }

    /**
     * keys holds start index, length, salt and split point, in that order. A slice of the table is
     * optionally rebuilt from input flags, rotated left by split, optionally reversed, then
     * lowered by salt.
     */
    private static String decodeString(boolean reverse, int[] keys, String input) {
        try {
            String decoded;
            byte[] control = input != null ? input.getBytes("ISO-8859-1") : null;
            // DecodeState.index is a shared static loop counter, so every pass runs under
            // DecodeState.lock to stop concurrent decodes from moving each other's position.
            synchronized (DecodeState.lock) {
                int idx = keys[0];
                int len = keys[1];
                int salt = keys[2];
                int split = keys[3];
                char[] source = table;
                char[] chars = new char[len];
                System.arraycopy(source, idx, chars, 0, len);
                if (control != null) {
                    char[] result = new char[len];
                    DecodeState.index = 0;
                    char prev = 0;
                    while (DecodeState.index < len) {
                        if (control[DecodeState.index] == 1) {
                            // Each output char is twice the table char, plus one when the flag
                            // byte is 1, minus the previous output char; for example a table char
                            // 3 with flag 1 and previous 0 gives 7.
                            result[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) + 1 - prev);
                        } else {
                            result[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) - prev);
                        }
                        prev = result[DecodeState.index];
                        DecodeState.index++;
                    }
                    chars = result;
                }
                if (split > 0) {
                    char[] buffer = new char[len];
                    System.arraycopy(chars, 0, buffer, 0, len);
                    int splitLen = len - split;
                    // Rotation example: length 5 and split 2 turn abcde into cdeab.
                    System.arraycopy(buffer, 0, chars, splitLen, split);
                    System.arraycopy(buffer, split, chars, 0, splitLen);
                }
                if (reverse) {
                    char[] reversed = new char[len];
                    DecodeState.index = 0;
                    while (DecodeState.index < len) {
                        reversed[DecodeState.index] = chars[len - DecodeState.index - 1];
                        DecodeState.index++;
                    }
                    chars = reversed;
                }
                if (salt > 0) {
                    DecodeState.index = 0;
                    while (DecodeState.index < len) {
                        chars[DecodeState.index] = (char) (chars[DecodeState.index] - keys[2]);
                        DecodeState.index++;
                    }
                }
                decoded = new String(chars);
            }
            return decoded;
        } catch (Throwable t) {
            // Any failure, including the checked UnsupportedEncodingException from getBytes, is
            // rethrown unchanged without being wrapped or declared.
            throw sneakyThrow(t);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

}
