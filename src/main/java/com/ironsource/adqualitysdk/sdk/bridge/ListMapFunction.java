/*
 * Runs a script callback over each element of a list, either collecting the callback results or
 * keeping the elements whose result is truthy. Both entry points take the list, the callback, an
 * optional Session to run under and an optional list of extra callback arguments. A failure inside
 * the loop is logged under the calling session's name, and the input list is returned as is.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

public final class ListMapFunction extends FunctionBase {

    /**
     * Returns a new list of callback results in input order; for list [1, 2] and extras [x] the
     * callback sees [1, x] then [2, x]. The list is read before the try, so a wrong type there is
     * thrown rather than logged.
     */
    public final Object mapValues(Session session, List<Object> args) {
        List<Object> list = getArg(args, 0, List.class);

        try {
            Callback2 callback = getArg(args, 1, Callback2.class);
            List<Object> lambdaArgs = new ArrayList<Object>();
            Session localSession = session;

            // With a Session at index 2 the extras come from index 3; otherwise index 2 itself
            // holds the extras. With no extras a fresh empty list is used.
            if (args.size() > 2) {
                if (hasArg(args, 2, Session.class)) {
                    localSession = getArg(args, 2, Session.class);
                    if (args.size() > 3) {
                        lambdaArgs = getListArg(args, 3);
                    }
                } else {
                    lambdaArgs = getListArg(args, 2);
                }
            }

            List<Object> returnValue = new ArrayList<Object>();
            for (int i = 0; i < list.size(); i++) {
                // The element is prepended for the call and removed afterwards, so the extras list
                // is back to its prior contents between iterations; when it came from the
                // arguments, it is the caller's own list that is mutated.
                lambdaArgs.add(0, list.get(i));
                returnValue.add(callback.invoke(localSession.getContext(), localSession, lambdaArgs).getValue());
                lambdaArgs.remove(0);
            }
            return returnValue;
        } catch (Exception ex) {
            String name = session.getName();
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            Logger2.log(name,
                    decodeText(27 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 33,
                    "",
                    265 - ExpandableListView.getPackedPositionChild(0L), true).intern(), ex);
        }

        // Reached only after a logged failure: the unchanged input list is returned, not the
        // partial results.
        return list;
    }

    /**
     * Runs the mapping only for the callback's effects and discards the results.
     */
    public final Object execute(Session session, List<Object> args) {
        mapValues(session, args);
        return null;
    }

    public final Object filterValues(Session session, List<Object> args) {
        List<Object> list = getArg(args, 0, List.class);

        try {
            Callback2 callback = getArg(args, 1, Callback2.class);
            List<Object> lambdaArgs = new ArrayList<Object>();
            Session localSession = session;

            if (args.size() > 2) {
                if (hasArg(args, 2, Session.class)) {
                    localSession = getArg(args, 2, Session.class);
                    if (args.size() > 3) {
                        lambdaArgs = getListArg(args, 3);
                    }
                } else {
                    lambdaArgs = getListArg(args, 2);
                }
            }

            List<Object> returnValue = new ArrayList<Object>();
            for (int i = 0; i < list.size(); i++) {
                lambdaArgs.add(0, list.get(i));
                // Keeps the original element, not the callback's value, whenever the result is
                // truthy.
                if (callback.invoke(localSession.getContext(), localSession, lambdaArgs).isTruthy()) {
                    returnValue.add(list.get(i));
                }

                lambdaArgs.remove(0);
            }
            return returnValue;
        } catch (Exception ex) {
            Logger2.log(session.getName(),
                    decodeText(11 - View.resolveSizeAndState(0, 0, 0), (android.os.Process.myTid() >> 22) + 28,
                    "",
                    MotionEvent.axisFromString("") + 269, true).intern(), ex);
        }

        // As in mapValues, a failure yields the original list unfiltered.
        return list;
    }

    /**
     * Decodes an obfuscated string literal: shifts every character, rotates the result
     * and optionally reverses it.
     */
    private static String decodeText(int rotation, int length, String encoded, int shift, boolean reverse) {
        char[] encodedChars = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        // The index and current character live in shared ShiftDecoderState fields, so the whole
        // decode runs under its lock.
        synchronized (ShiftDecoderState.lock) {
            char[] char_array = new char[length];
            ShiftDecoderState.index = 0;
            // Each character becomes its code plus shift minus 171, so the encoded string must
            // hold at least length characters.
            while (ShiftDecoderState.index < length) {
                ShiftDecoderState.current = encodedChars[ShiftDecoderState.index];
                char_array[ShiftDecoderState.index] = (char) (ShiftDecoderState.current + shift);
                char_array[ShiftDecoderState.index] -= 171;
                ShiftDecoderState.index++;
            }
            // A rotation r moves the first r characters to the end: with length 4 and r 1, abcd
            // becomes bcda; r must not exceed length or arraycopy throws.
            if (rotation > 0) {
                ShiftDecoderState.rotation = rotation;
                char[] char_array_swap = new char[length];

                System.arraycopy(char_array, 0, char_array_swap, 0, length);
                System.arraycopy(char_array_swap, 0, char_array, length - ShiftDecoderState.rotation, ShiftDecoderState.rotation);
                System.arraycopy(char_array_swap, ShiftDecoderState.rotation, char_array, 0, length - ShiftDecoderState.rotation);
            }
            // Reversal runs after the rotation, so bcda becomes adcb.
            if (reverse) {
                char[] char_array_reverse = new char[length];
                ShiftDecoderState.index = 0;
                while (ShiftDecoderState.index < length) {
                    char_array_reverse[ShiftDecoderState.index] = char_array[length - ShiftDecoderState.index - 1];
                    ShiftDecoderState.index++;
                }

                char_array = char_array_reverse;
            }
            decoded = new String(char_array);
        }
        return decoded;
    }
}
