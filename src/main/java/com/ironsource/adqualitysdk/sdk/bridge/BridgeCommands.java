/*
 * Exposes commands that the script side calls with a positional argument list. Each command reads
 * its typed inputs with getArg, then builds a listener, installs one through ViewFinder, or hands
 * off to the WebView, frame-ticker and proxy helpers. The create* methods pair a script Callback
 * with an optional list of extra arguments in a native listener. When that listener fires, it
 * calls the callback through buildArgs, so the listener, the event source and the event values
 * come first and the extras after them. The set* methods take a target, a listener and an optional
 * flag; the flag installs the listener as is, while its absence wraps it so each event is posted
 * to JsBridge. Most create* methods catch a build failure, report it to ErrorReporter with the
 * session id and a message from decodeString or decodeLookup, and return null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class BridgeCommands extends FunctionBase {
    /**
     * While true, decodeLookup takes its byte-array branch and returns before the char or index
     * branches are reached.
     */
    private static boolean decodeFromBytes = true;
    /**
     * Checked only when decodeFromBytes is false; selects the char-array branch of decodeLookup.
     */
    private static boolean decodeFromChars = true;
    /**
     * Subtracted from every table entry that decodeLookup reads to form an output char.
     */
    private static int lookupShift = 294;
    /**
     * XORed, together with cipherKeyLong and cipherKeyChar, into every output char of
     * decodeString.
     */
    private static int cipherKeyInt;
    private static long cipherKeyLong;
    private static char cipherKeyChar = '\ua204';
    /**
     * Table that decodeLookup indexes by input value plus or minus the offset.
     */
    private static char[] lookupTable = {};

    /**
     * Despite its name, this returns a completion callback; argument 0 is the script Callback and
     * argument 1 the optional extra list. On each completion the callback gets [this callback,
     * src, mp, ...extras].
     */
    public final Object createMediaPreparedListener(final Session session, final List<Object> args, final Context2 context) {
        try {
            final Callback callback = getArg(args, 0, Callback.class);
            final List listenerArgs = getListArg(args, 1);
            return new CompletionListenerWrapper.CompletionCallback() {
                @Override
                public final void notifyCompletion(CompletionListenerWrapper src, MediaPlayer mp) {
                    callback.call(context, session, buildArgs(listenerArgs, this, src, mp));
                }
            };
        } catch (Exception e) {
            String id = session.getId();
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            // The offset is 128 minus the sign of the process CPU time, so it is 127 when that
            // time is positive, 128 when zero and 129 when negative.
            ErrorReporter.report(id, decodeLookup(128 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), null, null, "").intern(), e);
            return null;
        }
    }

    /**
     * Despite its name, this returns an info callback whose boolean result comes from the script
     * callback through asBoolean. The script therefore decides whether the player treats the info
     * event as handled.
     */
    public final Object createMediaErrorListener(final Session session, final List<Object> args, final Context2 context) {
        try {
            final Callback callback = getArg(args, 0, Callback.class);
            final List listenerArgs = getListArg(args, 1);
            return new InfoListenerWrapper.InfoCallback() {
                @Override
                public final boolean notifyInfo(InfoListenerWrapper src, MediaPlayer mp, int what, int extra) {
                    // The what and extra codes are boxed, so the callback receives [this callback,
                    // src, mp, what, extra, ...extras].
                    return callback.call(context, session, buildArgs(listenerArgs, this, src, mp, Integer.valueOf(what), Integer.valueOf(extra))).asBoolean();
                }
            };
        } catch (Exception e) {
            String id = session.getId();
            int seed = KeyEvent.getMaxKeyCode() >> 16;
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            // The char key is 3652 minus the sign of complexToFraction(0, 0, 0), and the seed is
            // the maximum key code shifted right by 16.
            ErrorReporter.report(id, decodeString(seed, (char) (3652 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)), "", "", "\0\0\0\0").intern(), e);
            return null;
        }
    }

    /**
     * Despite its name, this returns a seek-complete handler that calls the script callback with
     * [this handler, src, mp, ...extras].
     */
    public final Object createMediaCompletionListener(final Session session, final List<Object> args, final Context2 context) {
        try {
            final Callback callback = getArg(args, 0, Callback.class);
            final List listenerArgs = getListArg(args, 1);
            return new SeekCompleteHandler.SeekHandler() {
                @Override
                public final void handleSeekComplete(SeekCompleteHandler src, MediaPlayer mp) {
                    callback.call(context, session, buildArgs(listenerArgs, this, src, mp));
                }
            };
        } catch (Exception e) {
            ErrorReporter.report(session.getId(), decodeLookup(127 - (KeyEvent.getMaxKeyCode() >> 16), null, null, "").intern(), e);
            return null;
        }
    }

    /**
     * Unlike the other builders, this has no try/catch, so failures reach the caller. It returns
     * null when argument 0 yields no callback. The extras are copied into a fresh ArrayList, so
     * DeferredCommand can insert and remove itself at index 0 without touching the caller's list.
     */
    public final FrameListener createDeferredCommand(Session session, List<Object> params, Context2 context) {
        Callback callback = getArg(params, 0, Callback.class);
        List listenerArgs = new ArrayList<>();
        if (params.size() > 1) {
            listenerArgs.addAll(getArg(params, 1, List.class));
        }
        if (callback != null) {
            return new DeferredCommand(listenerArgs, callback, context, session);
        }
        return null;
    }

    /**
     * Despite its name, this installs a completion listener. When argument 2 is true, the listener
     * goes in as is. Otherwise MediaPlayerPreparedWrapper posts each completion to JsBridge.
     */
    public final Object setMediaSeekListener(List<Object> params) {
        boolean enableDirectExecution;
        MediaPlayer mPlayer = getArg(params, 0, MediaPlayer.class);
        CompletionListenerWrapper.CompletionCallback listener = getArg(params, 1, CompletionListenerWrapper.CompletionCallback.class);
        if (hasBooleanArg(params, 2)) {
            enableDirectExecution = true;
        } else {
            enableDirectExecution = false;
        }
        if (enableDirectExecution) {
            ViewFinder.setCompletionListener(mPlayer, listener);
        } else {
            ViewFinder.setCompletionListener(mPlayer, new MediaPlayerPreparedWrapper(listener));
        }
        return null;
    }

    /**
     * Despite its name, this installs a seek-complete listener. When argument 2 is true, the
     * handler goes in directly. Otherwise MediaPlayerListenerTaskWrapper posts each event to
     * JsBridge.
     */
    public final Object setMediaPreparedListener(List<Object> params) {
        boolean flag;
        MediaPlayer mPlayer = getArg(params, 0, MediaPlayer.class);
        SeekCompleteHandler.SeekHandler listener = getArg(params, 1, SeekCompleteHandler.SeekHandler.class);
        if (hasBooleanArg(params, 2)) {
            flag = true;
        } else {
            flag = false;
        }
        if (flag) {
            ViewFinder.setSeekCompleteListener(mPlayer, listener);
        } else {
            ViewFinder.setSeekCompleteListener(mPlayer, new MediaPlayerListenerTaskWrapper(listener));
        }
        return null;
    }

    /**
     * Despite its name, this installs an info listener. In the wrapped case the player always gets
     * false back from MediaPlayerErrorWrapper, so the script callback's result does not reach the
     * player.
     */
    public final Object setMediaErrorListener(List<Object> params) {
        boolean enableDirectExecution;
        MediaPlayer mPlayer = getArg(params, 0, MediaPlayer.class);
        InfoListenerWrapper.InfoCallback listener = getArg(params, 1, InfoListenerWrapper.InfoCallback.class);
        if (hasBooleanArg(params, 2)) {
            enableDirectExecution = true;
        } else {
            enableDirectExecution = false;
        }
        if (enableDirectExecution) {
            ViewFinder.setInfoListener(mPlayer, listener);
        } else {
            ViewFinder.setInfoListener(mPlayer, new MediaPlayerErrorWrapper(listener));
        }
        return null;
    }

    /**
     * Despite its name, this installs a prepared listener. It is wrapped in
     * MediaPlayerListenerWrapper unless argument 2 is true.
     */
    public final Object setMediaCompletionListener(List<Object> params) {
        boolean enableDirectExecution;
        MediaPlayer mPlayer = getArg(params, 0, MediaPlayer.class);
        PreparedListenerWrapper.PreparedCallback listener = getArg(params, 1, PreparedListenerWrapper.PreparedCallback.class);
        if (hasBooleanArg(params, 2)) {
            enableDirectExecution = true;
        } else {
            enableDirectExecution = false;
        }
        if (enableDirectExecution) {
            ViewFinder.setPreparedListener(mPlayer, listener);
        } else {
            ViewFinder.setPreparedListener(mPlayer, new MediaPlayerListenerWrapper(listener));
        }
        return null;
    }

    /**
     * Builds a click callback that calls the script callback with [this callback, src, view,
     * ...extras] on each click.
     */
    public final Object createClickListener(final Session session, final List<Object> args, final Context2 context) {
        try {
            final Callback callback = getArg(args, 0, Callback.class);
            final List listenerArgs = getListArg(args, 1);
            return new ClickListenerWrapper.ClickCallback() {
                @Override
                public final void notifyClick(ClickListenerWrapper src, View view) {
                    callback.call(context, session, buildArgs(listenerArgs, this, src, view));
                }
            };
        } catch (Exception e) {
            ErrorReporter.report(session.getId(), decodeString(ViewConfiguration.getMaximumDrawingCacheSize() >> 24, (char) (Color.rgb(0, 0, 0) + 16777216), "", "", "\0\0\0\0").intern(), e);
            return null;
        }
    }

    /**
     * Returns whatever click listener ViewFinder reports as currently set on the view in argument
     * 0.
     */
    public static View.OnClickListener getClickListener(List<Object> args) {
        View v = getArg(args, 0, View.class);
        View.OnClickListener getClickListener = ViewFinder.getClickListener(v);
        return getClickListener;
    }

    /**
     * Installs a click callback on the view. Without a true argument 2 it is wrapped in
     * ViewListenerWrapper, so clicks are handled through JsBridge.
     */
    public final Object setViewListener(List<Object> params) {
        boolean enableDirectExecution;
        View v = getArg(params, 0, View.class);
        ClickListenerWrapper.ClickCallback listener = getArg(params, 1, ClickListenerWrapper.ClickCallback.class);
        if (hasBooleanArg(params, 2)) {
            enableDirectExecution = true;
        } else {
            enableDirectExecution = false;
        }
        if (enableDirectExecution) {
            ViewFinder.setClickListener(v, listener);
        } else {
            ViewFinder.setClickListener(v, new ViewListenerWrapper(listener));
        }
        return null;
    }

    /**
     * Builds a touch callback whose return value comes from the script callback through asBoolean.
     * It decides whether the touch counts as consumed when the callback is installed directly.
     */
    public final Object createTouchListener(final Session session, final List<Object> args, final Context2 context) {
        try {
            final Callback callback = getArg(args, 0, Callback.class);
            final List listenerArgs = getListArg(args, 1);
            return new TouchListenerWrapper.TouchCallback() {
                @Override
                public final boolean notifyTouch(TouchListenerWrapper src, View v, MotionEvent ev) {
                    return callback.call(context, session, buildArgs(listenerArgs, this, src, v, ev)).asBoolean();
                }
            };
        } catch (Exception e) {
            ErrorReporter.report(session.getId(), decodeString(-1 - TextUtils.lastIndexOf("", '0', 0), (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), "", "", "\0\0\0\0").intern(), e);
            return null;
        }
    }

    /**
     * Despite its name, this installs a touch listener on a view.
     */
    public final Object setMediaPlayerListener(List<Object> params) {
        boolean flag;
        View v = getArg(params, 0, View.class);
        TouchListenerWrapper.TouchCallback listener = getArg(params, 1, TouchListenerWrapper.TouchCallback.class);
        if (hasBooleanArg(params, 2)) {
            // The flag is inverted here compared with the sibling setters: a true argument 2
            // clears it and installs the listener directly, and an absent or false argument wraps
            // it in ViewTouchListenerWrapper.
            flag = false;
        } else {
            flag = true;
        }
        if (flag) {
            ViewFinder.setTouchListener(v, new ViewTouchListenerWrapper(listener));
        } else {
            ViewFinder.setTouchListener(v, listener);
        }
        return null;
    }

    /**
     * Returns the touch listener that ViewFinder reports for the view in argument 0.
     */
    public static View.OnTouchListener getTouchListener(List<Object> args) {
        return ViewFinder.getTouchListener(getArg(args, 0, View.class));
    }

    /**
     * Despite its name, this returns a prepared callback that calls the script callback with [this
     * callback, src, mp, ...extras].
     */
    public final Object createMediaPlayerListener(final Session session, final List<Object> args, final Context2 context) {
        try {
            final Callback callback = getArg(args, 0, Callback.class);
            final List listenerArgs = getListArg(args, 1);
            return new PreparedListenerWrapper.PreparedCallback() {
                @Override
                public final void notifyPrepared(PreparedListenerWrapper src, MediaPlayer mp) {
                    callback.call(context, session, buildArgs(listenerArgs, this, src, mp));
                }
            };
        } catch (Exception e) {
            String id = session.getId();
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            // The offset is 128 plus the sign of the packed position for child (0, 0).
            ErrorReporter.report(id, decodeLookup((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 128, null, null, "").intern(), e);
            return null;
        }
    }

    /**
     * Argument 2 becomes the listener's deferred flag. True runs the callback inside
     * onLayoutChange, and false posts it to JsBridge.
     */
    public final Object createViewLayoutListener(final Session session, final List<Object> args, final Context2 context) {
        try {
            final Callback callback = getArg(args, 0, Callback.class);
            return new ViewLayoutListener(this, getListArg(args, 1), hasBooleanArg(args, 2), callback, context, session);
        } catch (Exception e) {
            ErrorReporter.report(session.getId(), decodeLookup(127 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), null, null, "").intern(), e);
            return null;
        }
    }

    /**
     * Arguments are laid out as attach callback (0), detach callback (1), extras (2) and an
     * optional direct-call flag (3).
     */
    public final Object createViewAttachListener(final Session session, final List<Object> args, final Context2 context) {
        try {
            return new ViewAttachListener(this, getArg(args, 0, Callback.class), getArg(args, 1, Callback.class), getListArg(args, 2), hasBooleanArg(args, 3), context, session);
        } catch (Exception e) {
            ErrorReporter.report(session.getId(), decodeString(ViewConfiguration.getTapTimeout() >> 16, (char) (19452 - (ViewConfiguration.getScrollBarSize() >> 8)), "", "", "\0\0\0\0").intern(), e);
            return null;
        }
    }

    /**
     * Argument 2 true makes the receiver call the script callback inside onReceive. Otherwise each
     * broadcast is posted to JsBridge as a ReceiverTask.
     */
    public final Object createReceiverListener(final Session session, final List<Object> args, final Context2 context) {
        try {
            Callback callback = getArg(args, 0, Callback.class);
            List<Object> listenerArgs = getListArg(args, 1);
            boolean deferred = hasBooleanArg(args, 2);
            return new ReceiverBinding(this, deferred, callback, context, session, listenerArgs);
        } catch (Exception e) {
            ErrorReporter.report(session.getId(), decodeLookup((android.os.Process.myPid() >> 22) + 127, null, null, "").intern(), e);
            return null;
        }
    }

    /**
     * Builds a ProxyFactory proxy for the interface in argument 0, backed by argument 1 and a
     * ProxyListener. Argument 2 defaults to false and argument 3 to the class's simple name; for
     * example, [Runnable.class, cb] gives the name "Runnable" and false.
     */
    public final Object createClassListener(Session session, List<Object> params) {
        boolean returnReturnValue;
        Class<?> clazz = getArg(params, 0, Class.class);
        Object callback = getArg(params, 1, Object.class);
        if (params.size() > 2) {
            returnReturnValue = getArg(params, 2, Boolean.class).booleanValue();
        } else {
            returnReturnValue = false;
        }
        String listenerName;
        if (params.size() > 3) {
            listenerName = getArg(params, 3, String.class);
        } else {
            listenerName = clazz.getSimpleName();
        }
        return ProxyFactory.createProxy(clazz, callback, new ProxyListener(this, listenerName, returnReturnValue, session));
    }

    /**
     * Despite its name, this only reports whether ProxyFactory.isProxy accepts argument 0.
     */
    public static boolean isTruthy(List<Object> args) {
        return ProxyFactory.isProxy(getArg(args, 0, Object.class));
    }

    /**
     * Gets the WebViewManager for the WebView in argument 0, passing a decoded label and false.
     */
    public static WebViewManager createWebSettings(List<Object> params) {
        return WebViewManager.getInstance(getArg(params, 0, WebView.class), decodeLookup(ExpandableListView.getPackedPositionGroup(0L) + 127, null, null, "").intern(), false);
    }

    /**
     * Calls the ValueSupplier in argument 0 and returns its value, or null when getArg yields no
     * supplier.
     */
    public static Object getAttributeValue(List<Object> params) {
        ValueSupplier valueSupplier = getArg(params, 0, ValueSupplier.class);
        if (valueSupplier != null) {
            return valueSupplier.get();
        }
        return null;
    }

    /**
     * Despite its name, this only calls attachPageClient on the WebViewManager in argument 0.
     */
    public static Object clearCache(List<Object> params) {
        getArg(params, 0, WebViewManager.class).attachPageClient();
        return null;
    }

    /**
     * Despite its name, this only calls attachChromeClient on the WebViewManager in argument 0.
     */
    public static Object clearHistory(List<Object> params) {
        getArg(params, 0, WebViewManager.class).attachChromeClient();
        return null;
    }

    /**
     * Adds a frame listener, such as one from createDeferredCommand, to the shared FrameTicker;
     * unregisterCommand is its counterpart.
     */
    public static Object registerCommand(List<Object> params) {
        FrameTicker.getInstance().addListener(getArg(params, 0, FrameListener.class));
        return null;
    }

    public static Object unregisterCommand(List<Object> params) {
        FrameTicker.getInstance().removeListener(getArg(params, 0, FrameListener.class));
        return null;
    }

    /**
     * Returns the WebViewClient that ClientProvider reports for the WebView in argument 0.
     */
    public static WebViewClient createWebViewClient(List<Object> params) {
        return ClientProvider.getWebViewClient(getArg(params, 0, WebView.class));
    }

    public static WebChromeClient createWebChromeClient(List<Object> params) {
        WebView webView = getArg(params, 0, WebView.class);
        return ClientProvider.getWebChromeClient(webView);
    }

    /**
     * Puts the fixed event values first and the script's extras after them. For example,
     * buildArgs([x], L, v) gives [L, v, x], and null extras give just [L, v]. The result is a new
     * ArrayList, so callers may change it.
     */
    static List<Object> buildArgs(List<Object> customArgs, Object... defaultArgs) {
        List<Object> objectList = new ArrayList<>(Arrays.asList(defaultArgs));
        if (customArgs != null) {
            objectList.addAll(customArgs);
        }
        return objectList;
    }

    // True only when the argument at the index exists and is Boolean.TRUE.
    private static boolean hasBooleanArg(List<Object> args, int index) {
        return args.size() > index && getArg(args, index, Boolean.class).booleanValue();
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(int seed, char key, String data, String keyChars, String state) {
        char[] stateChars = (char[]) (state != null ? state.toCharArray() : state);
        char[] keyArray = (char[]) (keyChars != null ? keyChars.toCharArray() : keyChars);
        char[] dataChars = (char[]) (data != null ? data.toCharArray() : data);
        String result;
        // CipherState.index and CipherState.value are static, so this lock keeps concurrent calls
        // from sharing one loop counter.
        synchronized (CipherState.lock) {
            char[] keyCopy = (char[]) keyArray.clone();
            char[] stateCopy = (char[]) stateChars.clone();
            keyCopy[0] = (char) (key ^ keyCopy[0]);
            stateCopy[2] += (char) seed;
            int length = dataChars.length;
            char[] output = new char[length];
            CipherState.index = 0;
            while (CipherState.index < length) {
                // Slots rotate through four positions: at index 0 the state is read from slot 2
                // and slot 3 is rewritten, at index 1 slots 3 and 0 are used, and the cycle
                // repeats every four chars.
                int stateIndex = (CipherState.index + 2) % 4;
                int slot = (CipherState.index + 3) % 4;
                CipherState.value = (char) ((keyCopy[CipherState.index % 4] * 32718 + stateCopy[stateIndex]) % 65535);
                stateCopy[slot] = (char) ((keyCopy[slot] * 32718 + stateCopy[stateIndex]) / 65535);
                keyCopy[slot] = CipherState.value;
                int outIndex = CipherState.index;
                char current = dataChars[CipherState.index];
                // Each output char is the data char XORed with the freshly mixed key slot and the
                // three static key fields.
                output[outIndex] = (char) (int) (keyCopy[slot] ^ current ^ cipherKeyLong ^ cipherKeyInt ^ cipherKeyChar);
                CipherState.index++;
            }
            result = new String(output);
        }
        return result;
    }

    // Decodes an obfuscated string constant through the lookup table.
    private static String decodeLookup(int offset, int[] indices, String chars, String bytes) {
        try {
            byte[] byteData = (byte[]) (bytes != null ? bytes.getBytes("") : bytes);
            char[] charData = (char[]) (chars != null ? chars.toCharArray() : chars);
            String result;
            // LookupCipherState.index and length are static and shared, so the lock serializes
            // every decoder that uses them.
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
            // Rethrows the caught throwable unchanged, so a checked exception from getBytes leaves
            // without a throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The unchecked cast to T means no checked exception has to be declared; the method never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
