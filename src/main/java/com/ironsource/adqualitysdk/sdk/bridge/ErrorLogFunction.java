package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

import org.json.JSONObject;

public final class ErrorLogFunction extends FunctionBase {
    private static char pairTableWidth = '\u0001';
    private static char[] pairTable = {':'};

    public static Object logError(Session session, List<Object> args) {
        String tag = getArg(args, 0, String.class);
        String traceTag = session.getName()
                + decodePairs((byte) (View.MeasureSpec.makeMeasureSpec(0, 0) + 100), "",
                (ViewConfiguration.getTouchSlop() >> 8) + 1).intern()
                + Integer.toHexString(tag.hashCode());
        Throwable throwable = getArg(args, 1, Throwable.class);
        JSONObject config = null;
        boolean includeWrapped = false;
        if (args.size() > 2) {
            if (hasArg(args, 2, JSONObject.class)) {
                config = getArg(args, 2, JSONObject.class);
                if (args.size() > 3 && hasArg(args, 3, Boolean.class)) {
                    includeWrapped = getArg(args, 3, Boolean.class);
                }
            } else if (hasArg(args, 2, Boolean.class)) {
                includeWrapped = getArg(args, 2, Boolean.class);
            }
        }

        ErrorReporter2.report(session.getName(), tag, traceTag, throwable, config, includeWrapped);
        return null;
    }

    /**
     * Decodes an obfuscated string literal by substituting character pairs through a table.
     */
    private static String decodePairs(byte shift, String encoded, int length) {
        char[] encodedChars = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        synchronized (PairDecoderState.lock) {
            char[] table = pairTable;
            char width = pairTableWidth;
            char[] result = new char[length];
            // a trailing unpaired character is only shifted
            if (length % 2 != 0) {
                length--;
                result[length] = (char) (encodedChars[length] - shift);
            }
            if (length > 1) {
                PairDecoderState.index = 0;
                while (PairDecoderState.index < length) {
                    PairDecoderState.first = encodedChars[PairDecoderState.index];
                    PairDecoderState.second = encodedChars[PairDecoderState.index + 1];
                    if (PairDecoderState.first == PairDecoderState.second) {
                        result[PairDecoderState.index] = (char) (PairDecoderState.first - shift);
                        result[PairDecoderState.index + 1] = (char) (PairDecoderState.second - shift);
                    } else {
                        PairDecoderState.firstRow = PairDecoderState.first / width;
                        PairDecoderState.firstColumn = PairDecoderState.first % width;
                        PairDecoderState.secondRow = PairDecoderState.second / width;
                        PairDecoderState.secondColumn = PairDecoderState.second % width;
                        if (PairDecoderState.firstColumn == PairDecoderState.secondColumn) {
                            PairDecoderState.firstRow = (PairDecoderState.firstRow + width - 1) % width;
                            PairDecoderState.secondRow = (PairDecoderState.secondRow + width - 1) % width;
                            int firstIndex = PairDecoderState.firstRow * width + PairDecoderState.firstColumn;
                            int secondIndex = PairDecoderState.secondRow * width + PairDecoderState.secondColumn;
                            result[PairDecoderState.index] = table[firstIndex];
                            result[PairDecoderState.index + 1] = table[secondIndex];
                        } else if (PairDecoderState.firstRow == PairDecoderState.secondRow) {
                            PairDecoderState.firstColumn = (PairDecoderState.firstColumn + width - 1) % width;
                            PairDecoderState.secondColumn = (PairDecoderState.secondColumn + width - 1) % width;
                            int firstIndex = PairDecoderState.firstRow * width + PairDecoderState.firstColumn;
                            int secondIndex = PairDecoderState.secondRow * width + PairDecoderState.secondColumn;
                            result[PairDecoderState.index] = table[firstIndex];
                            result[PairDecoderState.index + 1] = table[secondIndex];
                        } else {
                            int firstIndex = PairDecoderState.firstRow * width + PairDecoderState.secondColumn;
                            int secondIndex = PairDecoderState.secondRow * width + PairDecoderState.firstColumn;
                            result[PairDecoderState.index] = table[firstIndex];
                            result[PairDecoderState.index + 1] = table[secondIndex];
                        }
                    }
                    PairDecoderState.index += 2;
                }
            }
            decoded = new String(result);
        }
        return decoded;
    }
}
