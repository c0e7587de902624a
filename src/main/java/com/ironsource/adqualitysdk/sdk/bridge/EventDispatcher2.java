/*
 * Accepts JSON events with a string key and sends them unless the dispatcher has been stopped.
 * sendEvent wraps the data and key in a JsonResultSupplier, whose build posts them through
 * HttpJsonClient. dispatch then passes that supplier, the caller's callback and a new DispatchTask
 * to SdkUtils.executeTask. The EventStorage built from the application context is reached by
 * helper classes through the package-visible storage field. ReadyCallback calls dispatch again
 * once storage reports ready.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONObject;

public final class EventDispatcher2 {

    /**
     * Each output char is the input char XORed with index times key and with seed, keeping the low
     * 16 bits. seed must be set first, which the static block does through initKey.
     */
    private static String decrypt(String input, int key) {
        char[] chars = input != null ? input.toCharArray() : null;
        // key and index are shared statics in IntDecoderState, so the whole pass stays under its
        // lock.
        synchronized (IntDecoderState.lock) {
            IntDecoderState.key = key;
            char[] output = new char[chars.length];
            for (IntDecoderState.index = 0; IntDecoderState.index < chars.length; IntDecoderState.index++) {
                output[IntDecoderState.index] = (char) (chars[IntDecoderState.index] ^ IntDecoderState.index * IntDecoderState.key ^ seed);
            }
            return new String(output);
        }
    }

    static int counter = 0;
    static int state = 1;
    private static long seed;

    static void initKey() {
        seed = -7698698218565304669L;
    }


    static {
        state = 1;
        // Must come before logTag is decoded, because decrypt reads seed.
        initKey();
        logTag = decrypt("", 4957 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern();
        int next = counter + 91;
        state = next % 128;
    }

    /**
     * Tag for this class's Logger2 calls, set once in the static initializer above.
     */
    static String logTag;


    /**
     * Package-visible; ReadyCallback reaches it through DispatchTask.outer.
     */
    EventStorage storage;

    public EventDispatcher2(Context context) {
        // Built on the application context rather than the one passed in, so it can outlive the
        // caller's context.
        storage = new EventStorage(context.getApplicationContext());
    }

    public final EventStorage getStorage() {
        int next = state + 103;
        counter = next % 128;
        EventStorage result = storage;

        if (next % 2 != 0)
            ((EventDispatcher2) null).super$hashCode();
        next = state + 105;
        counter = next % 128;

        if (next % 2 != 0)
            ((EventDispatcher2) null).super$hashCode();

        return result;
    }

    /**
     * Set by stop and never cleared; once true, dispatch only logs.
     */
    private boolean stopped = false;

    /**
     * Closes storage, then raises the flag. From then on dispatch logs and returns without calling
     * the callback.
     */
    public final void stop() {
        int next = state + 35;
        counter = next % 128;

        storage.close();
        int keyHelper = 99, keyOnTheWay = 0;
        stopped = true;
        next = counter + 3;
        state = next % 128;

        if (next % 2 != 0) {
            return;
        }
        keyHelper /= keyOnTheWay;
    }

    public final void sendEvent(String key, JSONObject dataJson, ResultCallback callback) {
        int next = counter + 107;
        state = next % 128;

        // TextUtils.isEmpty also covers null, so a null or empty key is only logged and the
        // callback is never called.
        if (!TextUtils.isEmpty(key)) {
            ResultSupplier supplier = new JsonResultSupplier(dataJson, key);
            dispatch(callback, supplier);
            return;
        }

        next = state + 43;
        counter = next % 128;
        Logger2.error(logTag, decrypt("", View.MeasureSpec.makeMeasureSpec(0, 0) + 31019).intern());
    }

    /**
     * Defers making the response: sendEvent only wraps the request, and build is left to whoever
     * receives the supplier.
     */
    interface ResultSupplier {
        HttpResponse build();
    }

    final void dispatch(ResultCallback callback, ResultSupplier resultSupplier) {
        if (stopped) {
            int next = counter + 69;
            state = next % 128;
            Logger2.debug(logTag, decrypt("", (ViewConfiguration.getTouchSlop() >> 8) + 63493).intern());
            next = counter + 85;
            state = next % 128;

            if (next % 2 != 0) {
                return;
            }

            Object[] param = null;
            int paramLen = param.length;
            return;
        }
        // Each call gets its own DispatchTask bound to this dispatcher.
        SdkUtils.executeTask(new DispatchTask(this), callback, resultSupplier);
    }

    private int super$hashCode() {
        return super.hashCode();
    }
}
