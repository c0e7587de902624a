/*
 * Supplies the non-negativity test for ComparisonBaseExpression, where isNonNegative accepts any
 * argument of 0 or more, together with the operator's symbol text. getSymbol calls decodeText,
 * which maps input values through charTable under the shared TableCipherState lock.
 * decodeFromBytes is true and never reassigned here, so only the byte branch of decodeText runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

public final class NonNegativeExpression extends ComparisonBaseExpression {
    private static int flowCounter = 1;
    /**
     * These flags pick the input source in order: the bytes of str2, then the chars of str, then
     * iArr.
     */
    private static boolean decodeFromBytes = true;
    private static boolean decodeFromChars = true;
    private static int flowState;
    private static int charOffset = 220;
    private static char[] charTable = {'\u011a', '\u0119'};

    public NonNegativeExpression(Expression expression, Expression expression2, ExpressionOptions expressionOptions) {
        super(expression, expression2, expressionOptions);
    }

    @Override
    final boolean isNonNegative(int i) {
        // Returns true for 5 and for 0, and false for -1.
        int i1 = flowCounter;
        int i2 = i1 + 13;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        if ((i >= 0 ? 78 : 31) != 78) {
            return false;
        }
        i1 += 57;
        flowState = i1 % 128;
        int i4 = i1 % 2;
        return true;
    }

    @Override
    public final String getSymbol() {
        int i = flowState + 19;
        flowCounter = i % 128;
        int i1 = i % 2;
        // The first argument is the offset added to each input byte before the table lookup.
        String str = decodeText(127 - TextUtils.getOffsetBefore("", 0), null, null, "").intern();
        int i2 = flowCounter + 11;
        flowState = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 0) != 1) {
            return str;
        }
        try {
            int i3 = 64 / 0;
            return str;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string constant by reversed lookup in the character table.
    private static String decodeText(int i, int[] iArr, String str, String str2) {
        try {
            // ISO-8859-1 gives one byte per char; Java bytes are signed, so chars above 127 become
            // negative values before the offset is added.
            byte[] bytes = (byte[]) (str2 != null ? str2.getBytes("ISO-8859-1") : str2);
            char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
            String result;
            synchronized (TableCipherState.lock) {
                char[] cArr = charTable;
                int i2 = charOffset;
                if (decodeFromBytes) {
                    char[] cArr2 = new char[TableCipherState.length = bytes.length];
                    TableCipherState.index = 0;
                    while (TableCipherState.index < TableCipherState.length) {
                        // Output position k reads input byte length-1-k, so the text comes out
                        // reversed; each char is charTable[byte + i] - charOffset.
                        cArr2[TableCipherState.index] = (char) (cArr[bytes[TableCipherState.length - 1 - TableCipherState.index] + i] - i2);
                        TableCipherState.index++;
                    }
                    return new String(cArr2);
                }
                if (decodeFromChars) {
                    char[] cArr2 = new char[TableCipherState.length = charArray.length];
                    TableCipherState.index = 0;
                    while (TableCipherState.index < TableCipherState.length) {
                        // The chars and int branches subtract i instead of adding it, so they need
                        // their inputs prepared differently.
                        cArr2[TableCipherState.index] = (char) (cArr[charArray[TableCipherState.length - 1 - TableCipherState.index] - i] - i2);
                        TableCipherState.index++;
                    }
                    return new String(cArr2);
                }
                char[] cArr2 = new char[TableCipherState.length = iArr.length];
                TableCipherState.index = 0;
                while (TableCipherState.index < TableCipherState.length) {
                    cArr2[TableCipherState.index] = (char) (cArr[iArr[TableCipherState.length - 1 - TableCipherState.index] - i] - i2);
                    TableCipherState.index++;
                }
                result = new String(cArr2);
            }
            return result;
        } catch (Throwable undeclared) {
            // The checked encoding exception from getBytes, like any other failure, leaves as
            // unchecked through rethrowUnchecked.
            throw rethrowUnchecked(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Type erasure makes the cast a no-op, so the original Throwable is thrown unchanged.
        throw (T) thrown;
    }
}
