/*
 * Evaluates a list of expression parts through the shared Evaluator and accepts the result only
 * when it is a LiteralNode or an ErrorDetails. Any other node is reported through logError, with a
 * message prefix built by decryptString, and is replaced by null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

import java.util.List;

final class ListEvaluator implements Evaluator.Step {
    // Opaque control-flow state
    private static int opaqueState;
    private static int opaqueCounter = 1;
    private static long xorKey = 2637363278945978178L;
    /**
     * Owning evaluator; resolveList calls back into it both to evaluate the parts and to report a
     * node of an unexpected type.
     */
    private Evaluator evaluator;

    ListEvaluator(Evaluator evaluator) {
        this.evaluator = evaluator;
    }

    @Override
    public final Object evaluate(List list) {
        int i = opaqueCounter + 67;
        opaqueState = i % 128;
        int i1 = i % 2 != 0 ? 95 : 55;
        Node node = resolveList(list);
        if (i1 != 55) {
            try {
                ((ListEvaluator) null).hashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        int i2 = opaqueState + 69;
        opaqueCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 0) {
            return node;
        }
        try {
            int length = ((Object[]) null).length;
            return node;
        } catch (Throwable th2) {
            throw th2;
        }
    }

    private Node resolveList(List<ExpressionPart> list) {
        Node node = this.evaluator.evaluateParts(list);
        // A LiteralNode skips the type checks and is returned directly; an ErrorDetails is also
        // passed through, so the caller sees the failure itself rather than null.
        if ((!(node instanceof LiteralNode) ? 0 : 1) != 1) {
            int i = opaqueState + 89;
            opaqueCounter = i % 128;
            int i1 = i % 2;
            if ((node instanceof ErrorDetails ? 81 : 20) != 81) {
                // The logged message is the decoded prefix followed by the node's string form.
                this.evaluator.logError(new StringBuilder()
                        .append(decryptString("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 52747).intern())
                        .append(node).toString());
                return null;
            }
        }
        int i = opaqueState + 97;
        opaqueCounter = i % 128;
        int i1 = i % 2;
        return node;
    }

    // Decodes an obfuscated string constant with a position-dependent XOR.
    private static String decryptString(String str, int i) {
        char[] charArray = str != null ? str.toCharArray() : null;
        String str2;
        // The loop index and key live in static fields of CipherState2, so holding the lock keeps
        // concurrent callers from overwriting each other's position and key.
        synchronized (CipherState2.lock) {
            CipherState2.key = i;
            char[] cArr = new char[charArray.length];
            CipherState2.index = 0;
            while (CipherState2.index < charArray.length) {
                // Only the low 16 bits survive the char cast, so overflow in index*key and the
                // upper bits of xorKey never reach the output.
                cArr[CipherState2.index] = (char) (int) (charArray[CipherState2.index] ^ CipherState2.index * CipherState2.key ^ xorKey);
                CipherState2.index++;
            }
            str2 = new String(cArr);
        }
        return str2;
    }
}
