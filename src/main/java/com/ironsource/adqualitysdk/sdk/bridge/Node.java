/*
 * Abstract base for expression nodes: each keeps an optional ExpressionOptions parent, and each
 * subclass supplies execute. process drives evaluation: when a result holds another Node, it runs
 * that node next, so a node can hand off work without deeper recursion. joinParts renders an array
 * of parts with decoded separators and quotes around String parts, and subclasses such as ListNode
 * use it in toString. getSize and describe read through the parent and return -1 or an empty
 * string when there is none.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class Node {
    private static int callState;
    private static int callCount = 1;
    private static char[] table = {};
    /**
     * May be null; getSize and describe check for that before using it.
     */
    private ExpressionOptions parent;
    /**
     * Constructor
     * @param parent - the node's parent
     */
    public Node(ExpressionOptions parent) {
        this.parent = parent;
    }

    /**
     * Example: if A's result holds node B and B's result holds "x", then process on A returns B's
     * result, whose value is "x".
     */
    public final EvalResult process(EvalContext context, Environment environment) {
        Node node = this;
        EvalResult execute;
        while (true) {
            execute = node.execute(context, environment);
            int notNode = 0;
            // A null result goes back to the caller as it is, so callers that call getValue must
            // be able to handle null.
            if ((execute != null ? 0 : 1) != 0) {
                return execute;
            }
            if (!(execute.getValue() instanceof Node)) {
                notNode = 1;
            }
            if (notNode != 0) {
                break;
            }
            int step = callCount + 77;
            callState = step % 128;
            int parity = step % 2;
            // The next node runs with the same context and environment as the one that returned
            // it.
            node = (Node) execute.getValue();
            int nextStep = callCount + 49;
            callState = nextStep % 128;
            int nextParity = nextStep % 2;
        }
        return execute;
    }

    /**
     * Example: for ["a", n] the output is a quote, a, a quote, the separator, and then
     * n.toString(); StringBuilder.append(Object) writes a null part as "null".
     */
    static String joinParts(Object[] parts) {
        StringBuilder builder = new StringBuilder();
        int length = parts.length;
        int index = 0;
        // The flag suppresses the separator before the first part only.
        int first = 1;
        while ((index < length ? 0 : 1) != 1) {
            int step = callCount + 73;
            callState = step % 128;
            Object obj;
            if (step % 2 != 0) {
                obj = parts[index];
                try {
                    ((Node) null).baseHashCode();
                } catch (Throwable th) {
                    throw th;
                }
                if (first == 0) {
                    builder.append(unscrambleText(false, new int[]{}, "").intern());
                }
            } else {
                obj = parts[index];
                if (first == 0) {
                    builder.append(unscrambleText(false, new int[]{}, "").intern());
                }
            }
            // Only String parts get the decoded text on both sides; every other part is appended
            // through its own string form.
            if ((obj instanceof String ? 0 : 1) != 1) {
                int quoteStep = callCount + 93;
                callState = quoteStep % 128;
                int parity = quoteStep % 2;
                builder.append(unscrambleText(true, new int[]{}, "").intern());
                builder.append(obj);
                builder.append(unscrambleText(true, new int[]{}, "").intern());
            } else {
                builder.append(obj);
            }
            index++;
            first = 0;
        }
        String joined = builder.toString();
        int endStep = callCount + 13;
        callState = endStep % 128;
        if ((endStep % 2 != 0 ? 5 : 99) != 5) {
            return joined;
        }
        try {
            ((Node) null).baseHashCode();
            return joined;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Returns the parent's getPriority(), or -1 when there is no parent.
     */
    public final int getSize() {
        int step = callState + 11;
        int state = step % 128;
        callCount = state;
        if ((step % 2 == 0 ? 3 : 82) != 3) {
            if (parent != null) {
                return parent.getPriority();
            }
        } else {
            ExpressionOptions options = parent;
            int zero = 0;
            int isNull;
            try {
                int quotient = 29 / 0;
                isNull = options == null ? 1 : zero;
            } catch (Throwable th) {
                throw th;
            }
            if (isNull != 1) {
                return parent.getPriority();
            }
        }
        state += 87;
        callState = state % 128;
        if (state % 2 != 0) {
            try {
                ((Node) null).baseHashCode();
                return -1;
            } catch (Throwable th) {
                throw th;
            }
        }
        return -1;
    }

    /**
     * Returns a decoded prefix followed by the parent's string form, or an empty string when there
     * is no parent.
     */
    public final String describe() {
        int step = callCount + 53;
        int state = step % 128;
        callState = state;
        int parity = step % 2;
        int zero = 0;
        withParent: {
            if ((parity != 0 ? 0 : 1) != 1) {
                ExpressionOptions options = parent;
                try {
                    int quotient = 74 / 0;
                } catch (Throwable th) {
                    throw th;
                }
                if (options == null) {
                    break withParent;
                }
            } else if (parent == null) {
                break withParent;
            }
            return new StringBuilder()
                    .append(unscrambleText(false, new int[]{}, "")
                    .intern()).append(parent).toString();
        }
        state += 81;
        callCount = state % 128;
        if ((state % 2 != 0 ? 1 : zero) != 1) {
            try {
                int length = ((Object[]) null).length;
                return "";
            } catch (Throwable th) {
                throw th;
            }
        }
        return "";
    }

    // Decodes an obfuscated string constant through the lookup table.
    private static String unscrambleText(boolean reverse, int[] args, String value) {
        String str;
        try {
            byte[] bytes = value != null ? value.getBytes("ISO-8859-1") : null;
            // Works the same way as ListNode.unscrambleChars, with table as the source, and shares
            // BitDecoderState.lock so that the shared index is used by one decoder at a time.
            synchronized (BitDecoderState.lock) {
                int base = args[0];
                int len = args[1];
                int mask = args[2];
                int shift = args[3];
                char[] src = table;
                char[] dst = new char[len];
                System.arraycopy(src, base, dst, 0, len);
                if (bytes != null) {
                    char[] buf = new char[len];
                    BitDecoderState.index = 0;
                    char prev = 0;
                    // Each char is twice the table char, plus the flag bit, minus the previous
                    // output char.
                    while (BitDecoderState.index < len) {
                        if (bytes[BitDecoderState.index] == 1) {
                            buf[BitDecoderState.index] = (char) ((dst[BitDecoderState.index] << 1) + 1 - prev);
                        } else {
                            buf[BitDecoderState.index] = (char) ((dst[BitDecoderState.index] << 1) - prev);
                        }
                        prev = buf[BitDecoderState.index];
                        BitDecoderState.index++;
                    }
                    dst = buf;
                }
                // Left rotation by shift, followed by optional reversal and then subtraction of
                // args[2].
                if (shift > 0) {
                    char[] buf = new char[len];
                    System.arraycopy(dst, 0, buf, 0, len);
                    System.arraycopy(buf, 0, dst, len - shift, shift);
                    System.arraycopy(buf, shift, dst, 0, len - shift);
                }
                if (reverse) {
                    char[] buf = new char[len];
                    BitDecoderState.index = 0;
                    while (BitDecoderState.index < len) {
                        buf[BitDecoderState.index] = dst[(len - BitDecoderState.index) - 1];
                        BitDecoderState.index++;
                    }
                    dst = buf;
                }
                if (mask > 0) {
                    BitDecoderState.index = 0;
                    while (BitDecoderState.index < len) {
                        dst[BitDecoderState.index] = (char) (dst[BitDecoderState.index] - args[2]);
                        BitDecoderState.index++;
                    }
                }
                str = new String(dst);
            }
            return str;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * A subclass may return a result whose value is another Node; process will then execute that
     * node instead of treating it as a value.
     */
    public abstract EvalResult execute(EvalContext context, Environment environment);

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable input) throws T {
        throw (T) input;
    }

    /**
     * Calls the superclass hashCode, ignoring any subclass override.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
