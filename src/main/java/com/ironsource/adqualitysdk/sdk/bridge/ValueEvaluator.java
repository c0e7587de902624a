/*
 * Evaluates a list of expression parts with the shared Evaluator's evaluateList and lets through
 * only ErrorDetails and PairNode results. For anything else it logs a message made of a decoded
 * prefix and the node, then returns null. The prefix comes from decryptString, a reversed table
 * lookup serialised on ByteCipherState.lock. rethrow lets the checked encoding exception from that
 * lookup escape unwrapped.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.util.List;

final class ValueEvaluator implements Evaluator.Step {
    // Opaque control-flow state
    private static int opaqueCounter = 1;
    private static int opaqueState;
    private static boolean useChars = true;
    private static int offset = 213;
    private static boolean useBytes = true;
    private static char[] table = {};
    private Evaluator evaluator;

    ValueEvaluator(Evaluator evaluator) {
        this.evaluator = evaluator;
    }

    @Override
    public final Object evaluate(List list) {
        int i = opaqueState + 75;
        opaqueCounter = i % 128;
        int i1 = i % 2 == 0 ? 60 : 13;
        Node node = resolveList(list);
        if (i1 != 13) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        int i2 = opaqueCounter + 1;
        opaqueState = i2 % 128;
        int i3 = i2 % 2;
        return node;
    }

    private Node resolveList(List<ExpressionPart> list) {
        Node node = this.evaluator.evaluateList(list);
        // ErrorDetails is returned untouched so that an upstream failure propagates; only results
        // that are not errors are checked for being a PairNode.
        if ((!(node instanceof ErrorDetails) ? 79 : 2) != 2) {
            boolean z = node instanceof PairNode;
            int i = 0;
            if ((z ? 1 : 0) != 1) {
                // A result that is not a pair counts as a failure: the message is the prefix
                // followed by the node's string form, and the caller gets null instead of the
                // node.
                this.evaluator.logError(new StringBuilder()
                        .append(decryptString(127 - View.MeasureSpec.getMode(0), null, null, "").intern())
                        .append(node).toString());
                int i1 = opaqueCounter + 11;
                opaqueState = i1 % 128;
                if ((i1 % 2 == 0 ? 1 : i) != 1) {
                    try {
                        ((ValueEvaluator) null).hashCode();
                        return null;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                return null;
            }
        }
        int i = opaqueCounter + 13;
        opaqueState = i % 128;
        int i1 = i % 2;
        return node;
    }

    // Decodes an obfuscated string constant by reversed table lookup.
    private static String decryptString(int i, int[] iArr, String str, String str2) {
        try {
            // ISO-8859-1 turns each char in the range 0 to 255 into exactly one byte of the same
            // value.
            byte[] bytes = str2 != null ? str2.getBytes("ISO-8859-1") : null;
            char[] charArray = str != null ? str.toCharArray() : null;
            String result;
            synchronized (ByteCipherState.lock) {
                char[] cArr = table;
                int shift = offset;
                // useBytes starts true and nothing in this class reassigns it, so this byte path
                // is the one that runs; the char and int-array paths below are reached only if the
                // flags differ.
                if (useBytes) {
                    char[] cArr2 = new char[ByteCipherState.length = bytes.length];
                    ByteCipherState.index = 0;
                    while (ByteCipherState.index < ByteCipherState.length) {
                        // Output position k reads input position length-1-k, so the text comes out
                        // reversed; for example, with three bytes, cArr2[0] is derived from
                        // bytes[2]. Java bytes are signed, so input bytes 0x80 to 0xFF add a
                        // negative amount to i when the table index is formed.
                        cArr2[ByteCipherState.index] = (char) (cArr[bytes[ByteCipherState.length - 1 - ByteCipherState.index] + i] - shift);
                        ByteCipherState.index++;
                    }
                    return new String(cArr2);
                }
                if (useChars) {
                    char[] cArr3 = new char[ByteCipherState.length = charArray.length];
                    ByteCipherState.index = 0;
                    while (ByteCipherState.index < ByteCipherState.length) {
                        cArr3[ByteCipherState.index] = (char) (cArr[charArray[ByteCipherState.length - 1 - ByteCipherState.index] - i] - shift);
                        ByteCipherState.index++;
                    }
                    return new String(cArr3);
                }
                char[] cArr4 = new char[ByteCipherState.length = iArr.length];
                ByteCipherState.index = 0;
                while (ByteCipherState.index < ByteCipherState.length) {
                    cArr4[ByteCipherState.index] = (char) (cArr[iArr[ByteCipherState.length - 1 - ByteCipherState.index] - i] - shift);
                    ByteCipherState.index++;
                }
                result = new String(cArr4);
            }
            return result;
        } catch (Throwable th) {
            // Checked exceptions, such as the one getBytes declares, reach the caller unchanged
            // instead of being wrapped.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any throwable, checked or not, is thrown as it
        // is. The RuntimeException return type only lets callers write throw rethrow(th) so that a
        // path ends with no value returned.
        throw (T) thrown;
    }
}
