/*
 * Evaluates a logical AND of two operand expressions and supplies the operator's symbol text.
 * execute processes the operand from getFirstOperand and, only when that yields true, the one from
 * getLeft. getSymbol picks the arguments for decodeText from the static counters, and decodeText
 * rebuilds the text from symbolChars while holding the shared ShuffleCipherState lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class AndExpression extends LogicalExpression {
    private static int flowCounter = 1;
    private static int flowState;
    /**
     * Source table for decodeText: it copies a slice of this array, picked by the offset and count
     * in its int array, before transforming it.
     */
    private static char[] symbolChars = {'q', '\u00e3'};

    public AndExpression(Expression expression, Expression expression2, ExpressionOptions expressionOptions) {
        super(expression, expression2, expressionOptions);
    }

    @Override
    public final EvalResult execute(EvalContext evalContext, Environment2 environment) {
        // Java's && short-circuits, so when the first operand is false the second is never
        // processed and none of its side effects, such as a decrement, happen.
        return new EvalResult(getFirstOperand().process(evalContext, environment).getBoolean()
                && getLeft().process(evalContext, environment).getBoolean());
    }

    @Override
    public final String getSymbol() {
        // flowCounter is only read in this class, so it stays 1 and i is always 16; 16 is even, so
        // the ternary gives 1 and the second call, decodeText(true, ...), is the one taken.
        int i = flowCounter + 15;
        flowState = i % 128;
        // intern() returns the pooled instance, so every call yields the same String reference for
        // equal text.
        return ((i % 2 != 0 ? 0 : 1) != 1 ? decodeText(false, new int[]{}, "")
                : decodeText(true, new int[]{}, "")).intern();
    }

    // Decodes an obfuscated string constant from the character table, bit stream, rotation, reversal and shift.
    private static String decodeText(boolean reverse, int[] iArr, String str) {
        try {
            // ISO-8859-1 maps each char to exactly one byte; a byte equal to 1 marks a position
            // that gets an extra +1 in the bit step below.
            byte[] bytes = (byte[]) (str != null ? str.getBytes("ISO-8859-1") : str);
            String result;
            // Every working variable lives in ShuffleCipherState's static fields, so the lock
            // keeps concurrent decodes from overwriting each other's index.
            synchronized (ShuffleCipherState.lock) {
                // iArr must hold at least four entries, in order: table offset, character count,
                // shift and rotation.
                int offset = iArr[0];
                int count = iArr[1];
                int shift = iArr[2];
                int rotation = iArr[3];
                char[] source = symbolChars;
                char[] cArr = new char[count];
                System.arraycopy(source, offset, cArr, 0, count);
                if (bytes != null) {
                    char[] cArr2 = new char[count];
                    ShuffleCipherState.index = 0;
                    char previous = '\0';
                    while (ShuffleCipherState.index < count) {
                        if (bytes[ShuffleCipherState.index] == 1) {
                            // Each output char is twice the table char, plus the bit, minus the
                            // previous output char, so each position depends on the one before it;
                            // for example, table char 10, bit 1 and previous 5 give 20 + 1 - 5 =
                            // 16.
                            cArr2[ShuffleCipherState.index] = (char) ((cArr[ShuffleCipherState.index] << 1) + 1 - previous);
                        } else {
                            cArr2[ShuffleCipherState.index] = (char) ((cArr[ShuffleCipherState.index] << 1) - previous);
                        }
                        previous = cArr2[ShuffleCipherState.index];
                        ShuffleCipherState.index++;
                    }
                    cArr = cArr2;
                }
                if (rotation > 0) {
                    char[] cArr2 = new char[count];
                    System.arraycopy(cArr, 0, cArr2, 0, count);
                    // Rotates left by rotation; with count 5 and rotation 2, source positions 2..4
                    // move to 0..2 and positions 0..1 move to 3..4.
                    int i = count - rotation;
                    System.arraycopy(cArr2, 0, cArr, i, rotation);
                    System.arraycopy(cArr2, rotation, cArr, 0, i);
                }
                if (reverse) {
                    char[] cArr2 = new char[count];
                    ShuffleCipherState.index = 0;
                    while (ShuffleCipherState.index < count) {
                        cArr2[ShuffleCipherState.index] = cArr[count - ShuffleCipherState.index - 1];
                        ShuffleCipherState.index++;
                    }
                    cArr = cArr2;
                }
                if (shift > 0) {
                    ShuffleCipherState.index = 0;
                    while (ShuffleCipherState.index < count) {
                        // Subtracts iArr[2], the same value as shift, from each char; the
                        // subtraction wraps within the 16-bit char range.
                        cArr[ShuffleCipherState.index] = (char) (cArr[ShuffleCipherState.index] - iArr[2]);
                        ShuffleCipherState.index++;
                    }
                }
                result = new String(cArr);
            }
            return result;
        } catch (Throwable undeclared) {
            // Any failure, including the checked UnsupportedEncodingException that getBytes
            // declares, leaves through rethrowUnchecked, so this method needs no throws clause.
            throw rethrowUnchecked(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write "throw rethrowUnchecked(...)".
        throw (T) thrown;
    }
}
