/*
 * Looks up a value inside a container: it evaluates the index from the right operand first, then
 * the container from the left, and dispatches on the container's type. A JSONObject or Map is read
 * by key; a JSONArray, List or object array is read by integer position. An unsupported container
 * type, or any Exception on the way, is logged with the environment's tag and ends in an
 * EvalResult that holds null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class IndexExpression extends BinaryExpression {
    private static int flowCounter = 1;
    private static char cipherKey1 = '\u0cec';
    private static char cipherKey2 = '\ud87f';
    private static char cipherKey3 = '\u6da5';
    private static char cipherKey4 = '\uc831';
    private static int flowState;

    public IndexExpression(Expression expression, Expression expression2, ExpressionOptions expressionOptions) {
        super(expression, expression2, expressionOptions);
    }

    @Override
    public final EvalResult execute(EvalContext evalContext, Environment2 environment) {
        int i = flowCounter + 121;
        flowState = i % 128;
        int i2 = i % 2;
        // The index is evaluated before the container, so any side effects in the index expression
        // happen first.
        EvalResult process = getRight().process(evalContext, environment);
        try {
            Object value = getLeft().process(evalContext, environment).getValue();
            if (value instanceof JSONObject) {
                // opt returns null for a missing key instead of throwing; a non-String index fails
                // the cast, and the catch below logs it.
                return new EvalResult(((JSONObject) value).opt((String) process.getValue()));
            }
            if (value instanceof JSONArray) {
                // JSONArray.opt returns null for an out-of-range position; getNumber().intValue()
                // truncates, so 1.9 reads position 1.
                return new EvalResult(((JSONArray) value).opt(process.getNumber().intValue()));
            }
            if (value instanceof Map) {
                // Map.get uses the raw index value as the key, with no conversion.
                return new EvalResult(((Map) value).get(process.getValue()));
            }
            if (value instanceof List) {
                // List.get throws IndexOutOfBoundsException for a bad position, which the catch
                // below logs.
                return new EvalResult(((List) value).get(process.getNumber().intValue()));
            }
            // A null container makes getClass throw NullPointerException, and a primitive array
            // such as int[] passes isArray but fails the Object[] cast; the catch below logs both.
            if (value.getClass().isArray()) {
                return new EvalResult(((Object[]) value)[process.getNumber().intValue()]);
            }
            // For an unsupported type, the log names this expression, its debug string and the
            // container value, with no throwable; control then falls through to the null result.
            Logger2.log(environment.getTag(),
                    new StringBuilder()
                    .append(decodeText("",
                    42 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern()).append(this).append(debugString())
                    .append(decodeText("",
                    41 - View.combineMeasuredStates(0, 0)).intern()).append(value).toString(), null);
        } catch (Exception e) {
            // Logs the same description without the value and passes the exception as the cause.
            Logger2.log(environment.getTag(),
                    new StringBuilder()
                    .append(decodeText("",
                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 42).intern()).append(this).append(debugString()).toString(),
                    e);
        }
        // Both failure paths end here with an EvalResult that wraps null.
        EvalResult evalResult = new EvalResult((Object) null);
        int i3 = flowState + 113;
        flowCounter = i3 % 128;
        if ((i3 % 2 == 0 ? 89 : 21) != 89) {
            return evalResult;
        }
        try {
            int length = ((Object[]) null).length;
            return evalResult;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string constant with a 16-round block cipher over character pairs.
    private static String decodeText(String str, int i) {
        // Same 16-round pair transform as in DivideExpression, but with this class's own key
        // chars; the input must have an even length.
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
