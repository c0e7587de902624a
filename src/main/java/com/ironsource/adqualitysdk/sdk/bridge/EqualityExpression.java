/*
 * Supplies the equality-specific hooks of EqualityBaseExpression: isZeroOperand accepts 0,
 * equalStrings uses String.equals, and equalObjects uses reference identity. getSymbol returns the
 * operator text from decodeText, a position-dependent XOR under the shared XorCipherState lock.
 * The static counters keep flowCounter odd and flowState even across every method here, and
 * isZeroOperand relies on that parity.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class EqualityExpression extends EqualityBaseExpression {
    private static int flowCounter = 1;
    private static long cipherKey = 1205047300305228332L;
    private static int flowState;

    public EqualityExpression(Expression expression, Expression expression2, ExpressionOptions expressionOptions) {
        super(expression, expression2, expressionOptions);
    }

    @Override
    final boolean isZeroOperand(int i) {
        int i1 = flowCounter;
        int i2 = i1 + 115;
        int i3 = i2 % 128;
        flowState = i3;
        int i4 = i2 % 2;
        // Any nonzero argument returns false at once.
        if ((i == 0 ? 15 : 67) != 15) {
            i3 += 61;
            flowCounter = i3 % 128;
            int i5 = i3 % 2;
            return false;
        }
        i1 += 89;
        flowState = i1 % 128;
        // flowCounter is odd on entry, so i1 = flowCounter + 89 is even, the ternary gives 39, and
        // isZeroOperand(0) returns true.
        return (i1 % 2 != 0 ? 59 : 39) != 59;
    }

    @Override
    final boolean equalStrings(String str, String str2) {
        int i = flowCounter + 37;
        flowState = i % 128;
        int i1 = i % 2 != 0 ? 1 : 0;
        // str must not be null, or equals throws NullPointerException; str2 may be null and then
        // gives false.
        boolean equals = str.equals(str2);
        if (i1 == 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i2 = flowCounter + 77;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        return equals;
    }

    @Override
    final boolean equalObjects(Object obj, Object obj2) {
        int counter = flowState;
        int i = counter + 117;
        flowCounter = i % 128;
        int i1 = i % 2;
        // Compares references, so two distinct objects with equal contents, such as two separate
        // Long instances holding 1000, count as unequal.
        if ((obj == obj2 ? 0 : 1) != 1) {
            counter += 55;
            flowCounter = counter % 128;
            int i2 = counter % 2;
            return true;
        }
        return false;
    }

    @Override
    public final String getSymbol() {
        int i = flowState + 67;
        flowCounter = i % 128;
        int i1 = i % 2;
        // The key is built from a platform value plus 39779 and passed to the XOR decodeText
        // below.
        String str = decodeText("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 39779).intern();
        int i2 = flowCounter + 53;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        return str;
    }

    // Decodes an obfuscated string constant with a position-dependent XOR.
    private static String decodeText(String str, int i) {
        char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
        String result;
        synchronized (XorCipherState.lock) {
            XorCipherState.key = i;
            char[] cArr = new char[charArray.length];
            XorCipherState.index = 0;
            while (XorCipherState.index < charArray.length) {
                // The long XOR result is cast to int and then to char, so only its low 16 bits
                // reach the output.
                cArr[XorCipherState.index] = (char) (int) (charArray[XorCipherState.index] ^ XorCipherState.index * XorCipherState.key ^ cipherKey);
                XorCipherState.index++;
            }
            result = new String(cArr);
        }
        return result;
    }
}
