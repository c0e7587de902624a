/*
 * Assignment-style node that pairs an OperandExpression name with a value node. Evaluation
 * processes the value node and stores the final value in the EvalContext under the name's text,
 * then returns the value's result to the caller. toString shows the name, a decoded separator and
 * the value. equals compares name and value with null handling, and hashCode combines them as 31
 * times the name hash plus the value hash.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;

public final class PairNode extends Node {
    /**
     * Subtracted from every character in unscrambleText after keyOffset has been added.
     */
    private static int offset = 162;
    private static int callState;
    private static int callCount = 1;
    private OperandExpression name;
    private Node value;
    /**
     * Constructor
     * @param name - the node's name
     * @param value - the node's value
     * @param parent - the node's parent
     */
    public PairNode(OperandExpression name, Node value, ExpressionOptions parent) {
        super(parent);
        this.name = name;
        this.value = value;
    }

    @Override
    public final EvalResult execute(EvalContext context, Environment environment) {
        int step = callCount + 107;
        callState = step % 128;
        EvalResult process;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            // Because process runs first, the context receives the final non-Node value and never
            // an intermediate node.
            process = value.process(context, environment);
            context.put(name.getText(), process.getValue());
        } else {
            process = value.process(context, environment);
            context.put(name.getText(), process.getValue());
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        int nextStep = callState + 13;
        callCount = nextStep % 128;
        if ((nextStep % 2 == 0 ? 78 : 11) != 11) {
            try {
                int length = ((Object[]) null).length;
                return process;
            } catch (Throwable th) {
                throw th;
            }
        }
        return process;
    }

    @Override
    public final String toString() {
        // The rotation, count and keyOffset arguments come from TextUtils and MeasureSpec calls on
        // fixed inputs, so every call gets the same separator.
        String str = new StringBuilder().append(name)
                .append(unscrambleText(-TextUtils.indexOf("", '0'), 3 - View.MeasureSpec.getSize(0), "",
                202 - TextUtils.lastIndexOf("", '0'), true).intern()).append(value).toString();
        int step = callCount + 51;
        callState = step % 128;
        int parity = step % 2;
        return str;
    }

    @Override
    public final boolean equals(Object o) {
        // The same instance is equal to itself without comparing any fields.
        if ((this == o ? 74 : 22) != 22) {
            int step = callState + 69;
            callCount = step % 128;
            int parity = step % 2;
            return true;
        }
        if (o != null && getClass() == o.getClass()) {
            PairNode pairNode = (PairNode) o;
            OperandExpression operandExpression = name;
            // A null name matches only another null name, and a non-null name is compared with its
            // equals.
            if ((operandExpression != null ? 1 : 0) != 1) {
                if (pairNode.name != null) {
                    return false;
                }
            } else {
                int step = callCount + 15;
                callState = step % 128;
                if (step % 2 != 0) {
                    boolean equals = operandExpression.equals(pairNode.name);
                    try {
                        ((PairNode) null).baseHashCode();
                    } catch (Throwable th) {
                        throw th;
                    }
                    if (!equals) {
                        return false;
                    }
                } else if (!operandExpression.equals(pairNode.name)) {
                    return false;
                }
            }
            Node node = value;
            Node otherNode = pairNode.value;
            // The value is compared through its own equals, and a null value matches only another
            // null value.
            if (node != null) {
                return node.equals(otherNode);
            }
            if ((otherNode == null ? 1 : 0) != 0) {
                int count = callCount;
                int step = count + 107;
                callState = step % 128;
                int parity = step % 2;
                int nextStep = count + 47;
                callState = nextStep % 128;
                int nextParity = nextStep % 2;
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        OperandExpression operandExpression = name;
        int valueHash = 0;
        // Example: a name hash of 2 and a value hash of 5 give 2 * 31 + 5 = 67, and a null member
        // adds 0.
        int nameHash = ((operandExpression != null ? 63 : 4) != 4 ? operandExpression.hashCode() : 0) * 31;
        Node node = value;
        if (node != null) {
            int step = callCount + 109;
            callState = step % 128;
            int marker = step % 2 != 0 ? 76 : 86;
            valueHash = node.hashCode();
            if (marker != 86) {
                try {
                    ((PairNode) null).baseHashCode();
                } catch (Throwable th) {
                    throw th;
                }
            }
            int nextStep = callState + 83;
            callCount = nextStep % 128;
            int parity = nextStep % 2;
        }
        return nameHash + valueHash;
    }

    /**
     * Returns the stored name object as it is, so callers share it with this node.
     */
    public final OperandExpression getName() {
        int count = callCount;
        int step = count + 69;
        callState = step % 128;
        int parity = step % 2;
        OperandExpression operandExpression = name;
        int nextStep = count + 67;
        callState = nextStep % 128;
        if ((nextStep % 2 != 0 ? 40 : 51) != 51) {
            try {
                int quotient = 22 / 0;
                return operandExpression;
            } catch (Throwable th) {
                throw th;
            }
        }
        return operandExpression;
    }

    // Decodes an obfuscated string constant by shifting, rotating and optionally reversing its characters.
    private static String unscrambleText(int rotation, int count, String input, int keyOffset, boolean reverse) {
        char[] data = input != null ? input.toCharArray() : null;
        // The lock is needed because index, current and shift are static fields of CharCipher
        // shared by every caller.
        synchronized (CharCipher.lock) {
            char[] result = new char[count];
            // Each char is shifted by keyOffset - offset: an input char of 300 with keyOffset 10
            // gives 310 - 162 = 148; count must not be larger than the input length.
            for (CharCipher.index = 0; CharCipher.index < count; CharCipher.index++) {
                CharCipher.current = data[CharCipher.index];
                result[CharCipher.index] = (char) (CharCipher.current + keyOffset);
                result[CharCipher.index] = (char) (result[CharCipher.index] - offset);
            }
            // Left rotation: the first rotation chars move to the end.
            if (rotation > 0) {
                CharCipher.shift = rotation;
                char[] temp = new char[count];
                System.arraycopy(result, 0, temp, 0, count);
                System.arraycopy(temp, 0, result, count - CharCipher.shift, CharCipher.shift);
                System.arraycopy(temp, CharCipher.shift, result, 0, count - CharCipher.shift);
            }
            // Reversal is the last step, applied after the rotation.
            if (reverse) {
                char[] rev = new char[count];
                for (CharCipher.index = 0; CharCipher.index < count; CharCipher.index++) {
                    rev[CharCipher.index] = result[(count - CharCipher.index) - 1];
                }
                result = rev;
            }
            return new String(result);
        }
    }

    /**
     * Calls the superclass hashCode and bypasses the name and value combination.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
