/*
 * Represents a list expression whose evaluation runs each child node through Node.process and
 * collects the resulting values, in child order, into one list wrapped in an EvalResult. The
 * children are held in an array copied from the constructor's list, and equals and hashCode
 * compare that array position by position through java.util.Arrays. toString puts the
 * Node.joinParts rendering of the children between two strings produced by unscrambleChars. The
 * static callState and callCount fields belong to the class, not to an instance, and are rewritten
 * on every call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ListNode extends Node {
    private static int callState;
    private static int callCount = 1;
    /**
     * Character source for unscrambleChars, which copies a window of it whose start and length
     * come from its args array.
     */
    private static char[] keyTable = {'-', '.'};
    /**
     * Fixed at construction and kept in the same order as the list passed in; execute, equals,
     * hashCode and toString all read it.
     */
    private Node[] children;
    /**
     * Constructor
     * @param children - the node's value
     * @param parent - the node's parent
     */
    public ListNode(List<Node> children, ExpressionOptions parent) {
        super(parent);
        // Sizing the array to the list means List.toArray(T[]) fills this array in place instead
        // of allocating and returning a new one.
        this.children = new Node[children.size()];
        children.toArray(this.children);
    }

    @Override
    public final EvalResult execute(EvalContext context, Environment environment) {
        // Values go in child order, so a node with no children evaluates to an empty list rather
        // than null.
        List<Object> objects = new ArrayList<>();
        Node[] nodeArr = children;
        int length = nodeArr.length;
        int i = 0;
        while ((i < length ? 0 : 1) == 0) {
            int step = callState + 73;
            callCount = step % 128;
            if ((step % 2 == 0 ? 0 : 1) != 1) {
                // process keeps running any Node a child returns until it gets a plain value, and
                // only that final value is stored.
                objects.add(nodeArr[i].process(context, environment).getValue());
                i += 70;
            } else {
                objects.add(nodeArr[i].process(context, environment).getValue());
                i++;
            }
            int nextStep = callState + 27;
            callCount = nextStep % 128;
            int parity = nextStep % 2;
        }
        // The whole list becomes the value of a single result, not one result per child.
        EvalResult evalResult = new EvalResult(objects);
        int endStep = callState + 93;
        callCount = endStep % 128;
        int endParity = endStep % 2;
        return evalResult;
    }

    @Override
    public final String toString() {
        // joinParts puts a separator between children and quotes String elements, and the two
        // decoded strings are appended before and after that text.
        String str = new StringBuilder().append(unscrambleChars(true, new int[]{}, "").intern()).append(joinParts(children))
                .append(unscrambleChars(false, new int[]{}, "").intern()).toString();
        int step = callState + 101;
        callCount = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            return str;
        }
        try {
            int quotient = 72 / 0;
            return str;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final boolean equals(Object o) {
        int step = callCount + 25;
        callState = step % 128;
        int parity = step % 2;
        int mismatch = 1;
        if ((this == o ? 1 : 0) != 0) {
            return true;
        }
        if ((o != null ? 1 : 0) != 1 || (getClass() == o.getClass() ? 0 : mismatch) != 0) {
            int failStep = callState + 67;
            callCount = failStep % 128;
            if (failStep % 2 == 0) {
                try {
                    int length = ((Object[]) null).length;
                    return false;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return false;
        }
        ListNode listNode = (ListNode) o;
        // Arrays.equals checks both lengths first and then each pair of children with equals, so
        // the order of the children matters.
        boolean equals = Arrays.equals(children, listNode.children);
        int endStep = callCount + 111;
        callState = endStep % 128;
        int endParity = endStep % 2;
        return equals;
    }

    @Override
    public final int hashCode() {
        int step = callCount + 17;
        callState = step % 128;
        int hashCode;
        if ((step % 2 != 0 ? 4 : 37) != 37) {
            // Arrays.hashCode combines each child's hashCode in order, which keeps the hash
            // consistent with the element-wise equals.
            hashCode = Arrays.hashCode(children);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            hashCode = Arrays.hashCode(children);
        }
        int endStep = callCount + 37;
        callState = endStep % 128;
        if ((endStep % 2 != 0 ? 34 : 84) != 34) {
            return hashCode;
        }
        try {
            int length = ((Object[]) null).length;
            return hashCode;
        } catch (Throwable th) {
            throw th;
        }
    }

    // Decodes an obfuscated string constant through the key table.
    private static String unscrambleChars(boolean reverse, int[] args, String value) {
        String str;
        try {
            // ISO-8859-1 maps each char to exactly one byte, so encoded[i] lines up with character
            // i of value; a byte equal to 1 acts as a flag.
            byte[] encoded = value != null ? value.getBytes("ISO-8859-1") : null;
            // The lock is needed because BitDecoderState.index is a shared static counter;
            // Node.unscrambleText takes the same lock for the same field.
            synchronized (BitDecoderState.lock) {
                // args needs at least four entries: window start, window length, a value to
                // subtract, and a rotation amount.
                int offset = args[0];
                int length = args[1];
                int xorValue = args[2];
                int rotationAmount = args[3];
                char[] keySubset = keyTable;
                char[] data = new char[length];
                // The window of length characters starting at offset has to lie inside keyTable.
                System.arraycopy(keySubset, offset, data, 0, length);
                if (encoded != null) {
                    char[] result = new char[length];
                    BitDecoderState.index = 0;
                    char current = 0;
                    // Each output char is twice the table char, plus 1 when the flag byte is 1,
                    // minus the previous output char; for example table char 5, flag 1 and
                    // previous 3 give 10 + 1 - 3 = 8.
                    while (BitDecoderState.index < length) {
                        if (encoded[BitDecoderState.index] == 1) {
                            result[BitDecoderState.index] = (char) ((data[BitDecoderState.index] << 1) + 1 - current);
                        } else {
                            result[BitDecoderState.index] = (char) ((data[BitDecoderState.index] << 1) - current);
                        }
                        current = result[BitDecoderState.index];
                        BitDecoderState.index++;
                    }
                    data = result;
                }
                // Rotates left by rotationAmount: with "abcde" and 2, the first two chars move to
                // the end, giving "cdeab".
                if (rotationAmount > 0) {
                    char[] rotated = new char[length];
                    System.arraycopy(data, 0, rotated, 0, length);
                    System.arraycopy(rotated, 0, data, length - rotationAmount, rotationAmount);
                    System.arraycopy(rotated, rotationAmount, data, 0, length - rotationAmount);
                }
                // Reversal runs after rotation, so the two steps applied in the other order would
                // give a different string.
                if (reverse) {
                    char[] reversed = new char[length];
                    BitDecoderState.index = 0;
                    while (BitDecoderState.index < length) {
                        reversed[BitDecoderState.index] = data[(length - BitDecoderState.index) - 1];
                        BitDecoderState.index++;
                    }
                    data = reversed;
                }
                // Subtracts args[2] from every char, and only when it is positive.
                if (xorValue > 0) {
                    BitDecoderState.index = 0;
                    while (BitDecoderState.index < length) {
                        data[BitDecoderState.index] = (char) (data[BitDecoderState.index] - args[2]);
                        BitDecoderState.index++;
                    }
                }
                str = new String(data);
            }
            return str;
        } catch (Throwable th) {
            // Checked exceptions such as UnsupportedEncodingException are rethrown unwrapped, so
            // this method does not have to declare them.
            throw sneakyThrow(th);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave without being declared; the
     * RuntimeException return type exists only so that callers can write throw sneakyThrow(th).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable input) throws T {
        throw (T) input;
    }
}
