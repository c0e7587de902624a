/*
 * Adapts Object-typed view callbacks to WebView/View-typed ones and reports each as a session
 * event. Untyped callbacks cast the view and anchor, so wrong types raise ClassCastException, and
 * forward to a typed method whose name differs from the callback's. Typed methods decode an event
 * name with decodeBytes and pass it to dispatchEvent. dispatchEvent prefixes a decoded string and
 * sends data, view, extra argument and anchor, using the constructor's flag as the immediate flag.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.webkit.WebView;

import java.util.Arrays;

import org.json.JSONObject;

final class WebViewEventHandler extends JsonEventListener {
    private Session session;
    /**
     * Passed as Session.sendEvent's immediate flag for every event.
     */
    private boolean flag;


    WebViewEventHandler(Session session, boolean flag) {
        this.session = session;
        this.flag = flag;
    }

    @Override
    public final void onViewReady(JSONObject data, Object view, Object anchor) {

        // Callback-to-handler routing: ready to shown, hidden to updated, shown to hidden,
        // shown-with-arg to updated-with-arg, dismissed to ready, dismissed-with-arg to
        // hidden-with-arg, updated to dismissed, updated-with-arg to dismissed-with-arg. This
        // routing decides which name goes out for each callback.
        this.onWebViewShown(data, (WebView)view, (View)anchor);

    }

    @Override
    public final void onViewHidden(JSONObject data, Object view, Object anchor) {

        this.onWebViewUpdated(data, (WebView)view, (View)anchor);

    }

    @Override
    public final void onViewShown(JSONObject data, Object view, Object anchor) {

        this.onWebViewHidden(data, (WebView)view, (View)anchor);

    }

    @Override
    public final void onViewShownWithArg(JSONObject data, Object view, Object arg, Object anchor) {

        this.onWebViewUpdatedWithArg(data, (WebView)view, arg, (View)anchor);

    }

    @Override
    public final void onViewDismissed(JSONObject data, Object view, Object anchor) {

        this.onWebViewReady(data, (WebView)view, (View)anchor);

    }

    @Override
    public final void onViewDismissedWithArg(JSONObject data, Object view, Object arg, Object anchor) {

        this.onWebViewHiddenWithArg(data, (WebView)view, arg, (View)anchor);

    }

    @Override
    public final void onViewUpdated(JSONObject data, Object view, Object anchor) {

        this.onWebViewDismissed(data, (WebView)view, (View)anchor);

    }

    @Override
    public final void onViewUpdatedWithArg(JSONObject data, Object view, Object arg, Object anchor) {

        this.onWebViewDismissedWithArg(data, (WebView)view, arg, (View)anchor);

    }

    @Override
    public final void onWebViewShown(JSONObject data, WebView view, View anchor) {

            // Shown, dismissed, dismissed-with-arg, hidden-with-arg and hidden decode with reverse
            // true; updated, updated-with-arg and ready use false.
            this.dispatchEvent(decodeBytes(true, new int[]{}, "").intern(), data, view, (Object)null, anchor);

        }

    @Override
    public final void onWebViewDismissed(JSONObject data, WebView view, View anchor) {

            this.dispatchEvent(decodeBytes(true, new int[]{}, "").intern(), data, view, (Object)null, anchor);

    }

    @Override
    public final void onWebViewDismissedWithArg(JSONObject data, WebView view, Object arg, View anchor) {

        this.dispatchEvent(decodeBytes(true, new int[]{}, "").intern(), data, view, arg, anchor);

    }

    @Override
    public final void onWebViewHiddenWithArg(JSONObject data, WebView view, Object arg, View anchor) {

            this.dispatchEvent(decodeBytes(true, new int[]{}, "").intern(), data, view, arg, anchor);

        }

    @Override
    public final void onWebViewHidden(JSONObject data, WebView view, View anchor) {

            this.dispatchEvent(decodeBytes(true, new int[]{}, "").intern(), data, view, (Object)null, anchor);

    }

    @Override
    public final void onWebViewUpdated(JSONObject data, WebView view, View anchor) {

            this.dispatchEvent(decodeBytes(false,new int[]{},"").intern(), data, view, (Object)null, anchor);

    }

    @Override
    public final void onWebViewUpdatedWithArg(JSONObject data, WebView view, Object arg, View anchor) {

        this.dispatchEvent(decodeBytes(false, new int[]{}, "").intern(), data, view, arg, anchor);

    }

    @Override
    public final void onWebViewReady(JSONObject data, WebView view, View anchor) {

            this.dispatchEvent(decodeBytes(false, new int[]{}, "").intern(), data, view, (Object)null, anchor);

    }

    private void dispatchEvent(String name, JSONObject data, WebView view, Object arg, View anchor) {

        // The prefix is decoded with a null bit key, so decodeBytes skips bit unpacking for it.
        // The four-entry list keeps a null arg in place.
        Session.sendEvent(this.session, new StringBuilder().append(decodeBytes(true, new int[]{}, null).intern()).append(name).toString(), this.flag, false, Arrays.asList(data, view, arg, anchor));

    }

    // Rebuilds a string from the table: bit unpacking, rotation, optional reversal and a final shift.
    private static String decodeBytes(boolean reverse, int[] params, String bitKey) {
        // params must hold start, length, shift and rotation in that order. The chars come from
        // decodeTable[start, start+length) and pass through up to four steps in a fixed order: bit
        // unpacking, rotation, reversal, shift.
        try {
            byte[] bits = bitKey != null ? bitKey.getBytes("") : null;
            String result;

            // BitDecoderState's index is a shared static, so the lock keeps concurrent decodes
            // apart.
            synchronized (BitDecoderState.lock) {
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = decodeTable;
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                char[] buffer;
                // Each output char is twice the input plus its bit, minus the previous output
                // char. For chars {3, 5} and bits {1, 0}: 3*2+1-0 = 7, then 5*2+0-7 = 3. The bit
                // key must be at least length long.
                if (bits != null) {
                    buffer = new char[length];
                    BitDecoderState.index = 0;

                    char previous;
                    for(previous = '\0'; BitDecoderState.index < length; ++BitDecoderState.index) {
                        if(bits[BitDecoderState.index] == 1) {
                            buffer[BitDecoderState.index] = (char)((chars[BitDecoderState.index] << 1) + 1 - previous);
                        } else {
                            buffer[BitDecoderState.index] = (char)((chars[BitDecoderState.index] << 1) - previous);
                        }

                        previous = buffer[BitDecoderState.index];
                    }

                    chars = buffer;
                }

                // Left rotation: with length 4 and rotation 1, "abcd" becomes "bcda".
                if (rotation > 0) {
                    buffer = new char[length];
                    System.arraycopy(chars, 0, buffer, 0, length);
                    System.arraycopy(buffer, 0, chars, length - rotation, rotation);
                    System.arraycopy(buffer, rotation, chars, 0, length - rotation);
                }

                // Reversal runs after rotation, and the order matters because the two steps do not
                // commute.
                if (reverse) {
                    buffer = new char[length];
                    BitDecoderState.index = 0;

                    while(BitDecoderState.index < length) {
                        buffer[BitDecoderState.index] = chars[length - BitDecoderState.index - 1];
                        ++BitDecoderState.index;
                    }

                    chars = buffer;
                }

                // Subtracts params[2], the same value as shift, from every char; the cast wraps
                // the result within 16 bits.
                if (shift > 0) {
                    for(BitDecoderState.index = 0; BitDecoderState.index < length; ++BitDecoderState.index) {
                        chars[BitDecoderState.index] = (char)(chars[BitDecoderState.index] - params[2]);
                    }
                }

                result = new String(chars);
            }

            return result;
        } catch (Throwable thrown) {
            // Failures, including checked encoding exceptions from getBytes, leave unchecked
            // through rethrow.
            throw rethrow(thrown);
        }
    }


    /**
     * Source table for decodeBytes; start + length must stay inside it.
     */
    private static char[] decodeTable = new char[0];


    /**
     * The unchecked cast lets any Throwable escape undeclared; the return type only allows callers
     * to write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T)thrown;
    }

}
