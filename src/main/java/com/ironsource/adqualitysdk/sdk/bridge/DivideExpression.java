/*
 * Divides two numbers, choosing the result type from the operands: Double when either is a Double,
 * otherwise Long when either is a Long, otherwise Integer. divide overrides the arithmetic hook of
 * ArithmeticExpression. getSymbol produces the operator text through decodeText, which runs a
 * 16-round pair transform under the shared TeaCipherState lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class DivideExpression extends ArithmeticExpression {
    private static int flowCounter = 1;
    private static char cipherKey1 = '\u2882';
    private static int flowState;
    private static char cipherKey2 = '\u682e';
    private static char cipherKey3 = '\u82be';
    private static char cipherKey4 = '\u115a';

    public DivideExpression(Expression expression, Expression expression2, ExpressionOptions expressionOptions) {
        super(expression, expression2, expressionOptions);
    }

    @Override
    public final Number divide(Number number, Number number2) {
        int i = flowState;
        int i1 = i + 91;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        int i3 = 0;
        // The left operand is checked for Double first, so 7.0 / 2 gives 3.5; a Double division by
        // zero gives Infinity or NaN instead of throwing.
        if ((i2 == 0 ? 1 : 0) != 0) {
            boolean z = number instanceof Double;
            try {
                int i4 = 43 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (z) {
                return Double.valueOf(number.doubleValue() / number2.doubleValue());
            }
        } else if ((!(number instanceof Double) ? 1 : 0) != 1) {
            return Double.valueOf(number.doubleValue() / number2.doubleValue());
        }
        int i4 = i + 35;
        flowCounter = i4 % 128;
        if (i4 % 2 == 0) {
            boolean z = number2 instanceof Double;
            int i5;
            try {
                int length = ((Object[]) null).length;
                i5 = z ? 1 : 0;
            } catch (Throwable e) {
                throw e;
            }
            if (i5 != 0) {
                return Double.valueOf(number.doubleValue() / number2.doubleValue());
            }
        } else if (number2 instanceof Double) {
            return Double.valueOf(number.doubleValue() / number2.doubleValue());
        }
        // Neither operand is a Double here; if neither is a Long either, integer division
        // truncates toward zero, so 7 / 2 gives 3 and -7 / 2 gives -3. A Float falls into this
        // path, so 2.5f becomes 2 via intValue; a zero divisor throws ArithmeticException.
        if (!(number instanceof Long)) {
            i += 95;
            flowCounter = i % 128;
            int i5 = i % 2;
            if ((number2 instanceof Long ? 99 : 22) == 22) {
                return Integer.valueOf(number.intValue() / number2.intValue());
            }
        }
        // Reached when either operand is a Long; the other is widened with longValue before the
        // truncating division.
        Long valueOf = Long.valueOf(number.longValue() / number2.longValue());
        int i5 = flowCounter + 3;
        flowState = i5 % 128;
        if ((i5 % 2 == 0 ? 1 : i3) != 1) {
            try {
                int length = ((Object[]) null).length;
                return valueOf;
            } catch (Throwable e) {
                throw e;
            }
        }
        return valueOf;
    }

    @Override
    public final String getSymbol() {
        int i = flowState + 25;
        flowCounter = i % 128;
        // The counter's parity picks which of the two key expressions goes to decodeText.
        return ((i % 2 == 0 ? 0 : 1) != 1 ? decodeText("", 0 % (ViewConfiguration.getLongPressTimeout() + 126))
                : decodeText("", (ViewConfiguration.getLongPressTimeout() >> 16) + 1)).intern();
    }

    // Decodes an obfuscated string constant with a 16-round block cipher over character pairs.
    private static String decodeText(String str, int i) {
        // Works on pairs of chars, so the input length must be even; the result is cut to the
        // first i chars.
        char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
        String result;
        synchronized (TeaCipherState.lock) {
            char[] cArr = new char[charArray.length];
            TeaCipherState.index = 0;
            char[] cArr2 = new char[2];
            while (TeaCipherState.index < charArray.length) {
                cArr2[0] = charArray[TeaCipherState.index];
                cArr2[1] = charArray[TeaCipherState.index + 1];
                int i2 = 58224;
                for (int i3 = 0; i3 < 16; i3++) {
                    // The two halves are mixed in turn with each other, with the four key chars
                    // and with a running sum that starts at 58224 and drops by 40503 each round;
                    // compound assignment narrows back to char, so every step wraps modulo 65536.
                    cArr2[1] -= cArr2[0] + i2 ^ (cArr2[0] << 4) + cipherKey3 ^ (cArr2[0] >>> 5) + cipherKey1;
                    cArr2[0] -= cArr2[1] + i2 ^ (cArr2[1] << 4) + cipherKey2 ^ (cArr2[1] >>> 5) + cipherKey4;
                    i2 -= 40503;
                }
                cArr[TeaCipherState.index] = cArr2[0];
                cArr[TeaCipherState.index + 1] = cArr2[1];
                TeaCipherState.index += 2;
            }
            result = new String(cArr, 0, i);
        }
        return result;
    }
}
