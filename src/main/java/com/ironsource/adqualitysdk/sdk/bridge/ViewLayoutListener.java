/*
 * Passes each layout change of a view to a script callback. The argument layout is [this listener,
 * view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom, ...extras], with the
 * bounds boxed as Integer. When deferred is true the callback runs inside onLayoutChange;
 * otherwise a ViewLayoutTask carrying the prepared list is posted to JsBridge. A failure in
 * building, posting or a direct call is caught and reported to ErrorReporter with the session id,
 * a decoded prefix and the callback's name.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;

import java.util.List;

final class ViewLayoutListener implements View.OnLayoutChangeListener {
    /**
     * These decoder settings belong to this class alone; here the shift is 69.
     */
    private static boolean decodeFromBytes = true;
    private static boolean decodeFromChars = true;
    private static int lookupShift = 69;
    private static char[] lookupTable = {};

    private BridgeCommands outer;
    private List args;
    private boolean deferred;
    /**
     * Package-visible, so ViewLayoutTask can read the callback, context and session when it runs.
     */
    final Callback callback;
    final Context2 context;
    final Session session;

    ViewLayoutListener(BridgeCommands param, List args, boolean deferred, Callback callback, Context2 context, Session session) {
        this.outer = param;
        this.args = args;
        this.deferred = deferred;
        this.callback = callback;
        this.context = context;
        this.session = session;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        try {
            // The new bounds come before the old ones, each boxed, so a script reading index 2
            // gets left and index 6 gets oldLeft.
            List finalArgs = BridgeCommands.buildArgs(args, this, view, Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom), Integer.valueOf(oldLeft), Integer.valueOf(oldTop), Integer.valueOf(oldRight), Integer.valueOf(oldBottom));
            // Deferred true means a direct call here; false queues it on JsBridge.
            boolean shouldUseTaskQueue = !deferred;
            if (shouldUseTaskQueue) {
                JsBridge.post(new ViewLayoutTask(this, finalArgs));
            } else {
                callback.call(context, session, finalArgs);
            }
        } catch (Throwable t) {
            // The callback's name is appended, so the report identifies which script callback
            // failed.
            ErrorReporter.report(session.getId(), decodeLookup(126 - TextUtils.indexOf("", '0', 0), null, null, "").intern() + callback.getName(), t);
        }
    }

    // Decodes an obfuscated string constant through the lookup table.
    private static String decodeLookup(int offset, int[] indices, String chars, String bytes) {
        try {
            byte[] byteData = (byte[]) (bytes != null ? bytes.getBytes("ISO-8859-1") : bytes);
            char[] charData = (char[]) (chars != null ? chars.toCharArray() : chars);
            String result;
            // Shares the static LookupCipherState lock, so this decoder never runs at the same
            // time as the others.
            synchronized (LookupCipherState.lock) {
                char[] table = lookupTable;
                int shift = lookupShift;
                if (decodeFromBytes) {
                    char[] output = new char[LookupCipherState.length = byteData.length];
                    LookupCipherState.index = 0;
                    while (LookupCipherState.index < LookupCipherState.length) {
                        output[LookupCipherState.index] = (char) (table[byteData[LookupCipherState.length - 1 - LookupCipherState.index] + offset] - shift);
                        LookupCipherState.index++;
                    }
                    return new String(output);
                }
                if (decodeFromChars) {
                    char[] output = new char[LookupCipherState.length = charData.length];
                    LookupCipherState.index = 0;
                    while (LookupCipherState.index < LookupCipherState.length) {
                        output[LookupCipherState.index] = (char) (table[charData[LookupCipherState.length - 1 - LookupCipherState.index] - offset] - shift);
                        LookupCipherState.index++;
                    }
                    return new String(output);
                }
                char[] output = new char[LookupCipherState.length = indices.length];
                LookupCipherState.index = 0;
                while (LookupCipherState.index < LookupCipherState.length) {
                    output[LookupCipherState.index] = (char) (table[indices[LookupCipherState.length - 1 - LookupCipherState.index] - offset] - shift);
                    LookupCipherState.index++;
                }
                result = new String(output);
            }
            return result;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The unchecked cast to T lets any throwable leave this method without being declared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
