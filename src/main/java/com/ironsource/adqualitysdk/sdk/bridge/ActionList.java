/*
 * Runs a list of expressions one after another and renders them as text. execute walks the list in
 * order, handing the name of any OperandExpression or PairNode item to the context through
 * addNames, then executing that item. The items' results are not inspected, and execute returns an
 * empty EvalResult. toString builds its text from strings made by decode, which maps reversed code
 * arrays through the static table while holding StringDecoderState.lock. The static phase and
 * cycle counters are shared by all instances and changed by both execute and toString.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.os.Process;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.Arrays;
import java.util.List;

/**
 * ActionList - Represents a sequential list of expressions to be executed in order.
 *
 * This class implements a composite pattern where multiple expressions
 * are grouped together and executed sequentially.
 */
public final class ActionList extends Step {

    // counters advanced by each call; their parity selects the trap branches
    private static int phase;
    private static int cycle = 1;

    /**
     * Lookup table indexed by the codes; base is subtracted from each entry read to form an output
     * char.
     */
    private static char[] table = {};
    private static int base = 202;
    /**
     * fromBytes is tested before fromChars, so while both stay true decode reads only the byte
     * array and ignores chars and codes.
     */
    private static boolean fromChars = true;
    private static boolean fromBytes = true;
    
    
    /**
     * The constructor stores the list it is given; execute and toString both read this same list.
     */
    private List<Expression> items;

    public ActionList(List<Expression> items) {
        this.items = items;
    }

    @Override
    public EvalResult execute(EvalContext context, Environment2 globalEnv) {
        for (Expression item : items) {
            
            OperandExpression stringExpression = null;
            if (item instanceof OperandExpression) {
                stringExpression = (OperandExpression) item;
                // Modulo 128 keeps the counter in 0..127; with cycle at 1 this sets phase to 82.
                phase = (cycle + 81) % 128;
            } else if (item instanceof PairNode) {
                PairNode pairNode = (PairNode) item;
                stringExpression = pairNode.getName();
                phase = (cycle + 53) % 128;
            }

            if (stringExpression != null) {
                // Wraps the single name in a one-element list, the form addNames takes.
                List<String> requiredFields = Arrays.asList(stringExpression.getName());
                // The name is registered before item.execute, so the context already knows it when
                // the item runs.
                context.addNames(requiredFields);
            }
            // Runs every item, including those with no registered name; the returned EvalResult is
            // dropped, so a break or return result from an item does not end the loop.
            item.execute(context, globalEnv);
        }

        return new EvalResult(null);
    }

    /**
     * Returns a string representation of the action list.
     */
    @Override
    public String toString() {
        int next = phase + 79;
        cycle = next % 128;
        if (next % 2 == 0) {
            // always throws ArithmeticException
            int trap = 90 / 0;
        }
        if (items != null) {
            // Builds a prefix, then the items joined by a separator, then a suffix; join uses each
            // item's toString. A long-press timeout below 65536 ms shifts to 0, giving a shift of
            // 127, and the thread id and touch slop terms add 0 for values below 4194304 and 256.
            return decode(127 - (ViewConfiguration.getLongPressTimeout() >> 16), null, null, "").intern()
                    + TextUtils.join(decode(127 + (Process.myTid()  >> 22), null, null, "").intern(), items)
                    + decode(127 + (ViewConfiguration.getTouchSlop()  >> 8), null, null, "").intern();
        }
        float minVolume = AudioTrack.getMinVolume();
        // The sign of the minimum volume (-1, 0 or 1) is added to 127, so a minimum of 0.0 gives a
        // shift of 127.
        String s = decode((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 127, null, null, "").intern();
        phase = (cycle + 105) % 128;
        return s;
    }

    private static String decode(int shift, int[] codes, String chars, String bytes) {
        try {
            // index and length live in StringDecoderState and are shared by every caller, so the
            // lock keeps two decodes from overwriting each other's loop state.
            synchronized (StringDecoderState.lock) {
                byte[] byteCodes = (bytes != null) ? bytes.getBytes("") : null;
                char[] charCodes = (chars != null) ? chars.toCharArray() : null;

                char[] h;
                if (ActionList.fromBytes) {
                    StringDecoderState.length = byteCodes.length;

                    h = new char[StringDecoderState.length];

                    StringDecoderState.index = 0;

                    while (StringDecoderState.index < StringDecoderState.length) {
                        // Reads bytes from the last one backwards and adds shift to form the table
                        // index; with length 3, the first output char comes from byteCodes[2].
                        h[StringDecoderState.index] = (char) (ActionList.table[byteCodes[(StringDecoderState.length - 1) - StringDecoderState.index] + shift] - base); StringDecoderState.index++; }
                } else if (ActionList.fromChars) {
                    StringDecoderState.length = charCodes.length;

                    h = new char[StringDecoderState.length];

                    StringDecoderState.index = 0;

                    while (StringDecoderState.index < StringDecoderState.length) {
                        // Uses the same reversed walk, but here, as in the int path, shift is
                        // subtracted from the code instead of added.
                        h[StringDecoderState.index] = (char) (ActionList.table[charCodes[(StringDecoderState.length - 1) - StringDecoderState.index] - shift] - base); StringDecoderState.index++; }
                } else {
                    StringDecoderState.length = codes.length;

                    h = new char[StringDecoderState.length];

                    StringDecoderState.index = 0;

                    while (StringDecoderState.index < StringDecoderState.length) {
                        h[StringDecoderState.index] = (char) (ActionList.table[codes[(StringDecoderState.length - 1) - StringDecoderState.index] - shift] - base); StringDecoderState.index++; }
                }

                return new String(h);
            }
        } catch (Throwable thrown) {
            // Putting the call after throw covers the method's return; rethrow raises thrown
            // itself, so no value ever comes back from it.
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so a checked exception leaves decode unchanged
        // even though decode has no throws clause.
        throw (T) thrown;
    }
}
