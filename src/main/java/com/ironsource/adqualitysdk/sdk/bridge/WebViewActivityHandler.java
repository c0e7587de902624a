/*
 * Adapts Object-typed activity callbacks to WebView/Activity-typed ones and reports each as a
 * session event. Each untyped callback casts its view and activity, so other types fail with
 * ClassCastException, and forwards to a typed method. The typed methods decode an event name and
 * call dispatchEvent. dispatchEvent prefixes a shared decoded string and sends data, view, extra
 * argument (null for the plain variants) and activity, using the constructor's flag as the
 * immediate flag.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import java.util.Arrays;

import org.json.JSONObject;

final class WebViewActivityHandler extends ActivityJsonListener {
    private Session session;
    /**
     * Passed as Session.sendEvent's immediate flag for every event this handler sends.
     */
    private boolean flag;


    WebViewActivityHandler(Session session, boolean flag) {
        this.session = session;
        this.flag = flag;

    }

    @Override
    public final void onActivityReady(JSONObject data, Object view, Object activity) {

        this.onWebActivityReady(data, (WebView)view, (Activity)activity);

    }

    @Override
    public final void onActivityHidden(JSONObject data, Object view, Object activity) {

        this.onWebActivityHidden(data, (WebView)view, (Activity)activity);

    }

    @Override
    public final void onActivityShown(JSONObject data, Object view, Object activity) {

        this.onWebActivityShown(data, (WebView)view, (Activity)activity
        );

    }

    @Override
    public final void onActivityShownWithArg(JSONObject data, Object view, Object arg, Object activity) {

        // The shown-with-argument callback is routed to onWebActivityReadyWithArg.
        this.onWebActivityReadyWithArg(data, (WebView)view, arg, (Activity)activity);

    }

    @Override
    public final void onActivityDismissed(JSONObject data, Object view, Object activity) {

        // Dismissed forwards to onWebActivityUpdated, and onActivityUpdated below forwards to
        // onWebActivityDismissed; the event sent follows the typed method, not the callback name.
        this.onWebActivityUpdated(data, (WebView)view, (Activity)activity);

    }

    @Override
    public final void onActivityDismissedWithArg(JSONObject data, Object view, Object arg, Object activity) {

        // Dismissed-with-argument is routed to the updated-with-argument handler.
        this.onWebActivityUpdatedWithArg(data, (WebView)view, arg, (Activity)activity);

    }

    @Override
    public final void onActivityUpdated(JSONObject data, Object view, Object activity) {

        this.onWebActivityDismissed(data, (WebView)view, (Activity)activity);

    }

    @Override
    public final void onActivityUpdatedWithArg(JSONObject data, Object view, Object arg, Object activity) {

        // Updated-with-argument is routed to onWebActivityHiddenWithArg.
        this.onWebActivityHiddenWithArg(data, (WebView)view, arg, (Activity)activity);

    }

    @Override
    public final void onWebActivityReady(JSONObject data, WebView view, Activity activity) {

        // The global action key timeout is positive, so the count is 1.
        this.dispatchEvent(decodeString("",ViewConfiguration.getGlobalActionKeyTimeout()<0L?-1:ViewConfiguration.getGlobalActionKeyTimeout()==0L?0:1).intern(), data, view, (Object)null, activity);

    }

    @Override
    public final void onWebActivityDismissed(JSONObject data, WebView view, Activity activity) {

            // The long-press timeout is below 2^16, so the count is 1.
            this.dispatchEvent(decodeString("",(ViewConfiguration.getLongPressTimeout()>>16)+1).intern(), data, view, (Object)null, activity);

    }

    @Override
    public final void onWebActivityHiddenWithArg(JSONObject data, WebView view, Object arg, Activity anchor) {

        this.dispatchEvent(decodeString("",1-KeyEvent.keyCodeFromString("")).intern(), data, view, arg, anchor);

    }

    @Override
    public final void onWebActivityUpdatedWithArg(JSONObject data, WebView view, Object arg, Activity activity) {

        // Color.green(0) is 0, so the count is 1.
        this.dispatchEvent(decodeString("",1-Color.green(0)).intern(), data, view, arg, activity);

    }

    @Override
    public final void onWebActivityShown(JSONObject data, WebView view, Activity anchor) {

            // Thread CPU time is never below -1, so the count is 1.
            this.dispatchEvent(decodeString("",SystemClock.currentThreadTimeMillis()<-1L?-1:SystemClock.currentThreadTimeMillis()==-1L?0:1).intern(), data, view, (Object)null, anchor);

    }

    @Override
    public final void onWebActivityHidden(JSONObject data, WebView view, Activity activity) {
        // The touch slop is below 256, so the count is 1.
        this.dispatchEvent(decodeString("",1-(ViewConfiguration.getTouchSlop()>>8)).intern(), data, view, (Object)null, activity);

    }

    @Override
    public final void onWebActivityReadyWithArg(JSONObject data, WebView view, Object arg, Activity activity) {

        this.dispatchEvent(decodeString("",1-KeyEvent.getDeadChar(0,0)).intern(), data, view, arg, activity);

    }

    @Override
    public final void onWebActivityUpdated(JSONObject data, WebView view, Activity activity) {

            // getOffsetBefore at offset 0 returns 0, so the count is 1.
            this.dispatchEvent(decodeString("",TextUtils.getOffsetBefore("",0)+1).intern(), data, view, (Object)null, activity);

    }

    private void dispatchEvent(String name, JSONObject data, WebView view, Object arg, Activity activity) {

        // Arrays.asList keeps null entries, so the list always has four slots in the order data,
        // view, arg, activity.
        Session.sendEvent(this.session, new StringBuilder().append(decodeString("",(ViewConfiguration.getTouchSlop()>>8)+1).intern()).append(name).toString(), this.flag, false, Arrays.asList(data, view, arg, activity));

    }

    /**
     * Used twice: as the seed handed to Decoder.prepare and as the per-position multiplier in the
     * XOR.
     */
    private static long seedLong = -4662641015961539743L;

    // XORs each character with the 4-character header and the seeded position.
    private static String decodeString(String encoded, int count) {
        char[] keyBytes = encoded != null ? encoded.toCharArray() : null;

        // Decoder's index and offset are shared statics, so the lock serialises decodes.
        synchronized (Decoder.lock) {
            char[] decoded = Decoder.prepare(seedLong, keyBytes, count);

            // The first four chars act as a repeating key and are dropped from the result, so the
            // prepared array needs at least four.
            Decoder.index = 4;
            while (Decoder.index < decoded.length) {
                Decoder.offset = Decoder.index - 4;
                // Precedence makes this decoded[i] ^ decoded[i % 4] ^ (offset * seedLong),
                // evaluated as a long and cut to its low 16 bits by the cast. At index 4 the
                // offset is 0, so only decoded[0] is mixed in.
                decoded[Decoder.index] = (char)(decoded[Decoder.index] ^ decoded[Decoder.index % 4] ^ Decoder.offset * seedLong);
                Decoder.index += 1;
            }

            return new String(decoded, 4, decoded.length - 4);
        }
    }

}
