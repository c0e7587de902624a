/*
 * Sits between a WebView and two other WebViewClient instances so that each callback reaches both
 * of them. For each callback, baseClient is called first inside a try block, and any Throwable it
 * raises goes to ErrorReporter2 instead of propagating. The call is then forwarded to
 * wrappedClient, or to the WebViewClient default when wrappedClient is null. Only the URL-loading
 * callbacks let the base client's answer change the outcome; elsewhere its return value is
 * discarded and the wrapped client's answer is returned. When wrappedClient is itself a
 * ForwardingWebViewClient, a base client's decision to override a URL is pushed down through that
 * layer recursively. The private static helpers rebuild the strings passed to the reporter and
 * compared in callMethod, each synchronizing on its own lock object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import java.util.List;

/**
 * Instances can be chained: wrappedClient may itself be a ForwardingWebViewClient, which the
 * URL-loading paths detect with instanceof.
 */
public class ForwardingWebViewClient extends WebViewClient implements BridgeInterface, WebViewCallback {
    /**
     * Source characters for unscramble; each call copies the slice selected by params[0] and
     * params[1].
     */
    private static char[] charTable = {};
    /**
     * keyLong, keyInt and keyChar are XORed into every character decipher produces, on top of the
     * per-position key stream.
     */
    private static long keyLong = 0L;
    private static int keyInt = 0;
    private static char keyChar = '\u00c8';
    /**
     * Gets the final say: its return values are what the WebView sees, and outside the URL-loading
     * methods its exceptions are not caught here.
     */
    private WebViewClient wrappedClient;
    /**
     * Called first on every callback; anything it throws, including a NullPointerException when it
     * is null, is caught and reported, so it cannot stop the wrapped client from being called.
     */
    private WebViewClient baseClient;

    /**
     * Stores both clients without null checks; a null wrapped client sends every callback to the
     * WebViewClient defaults instead.
     */
    public ForwardingWebViewClient(WebViewClient wrappedClient, WebViewClient baseClient) {
        this.wrappedClient = wrappedClient;
        this.baseClient = baseClient;
    }

    @Override
    public final WebViewClient getWrappedClient() {
        return wrappedClient;
    }

    /**
     * Typed as Object because its only caller, callMethod, returns Object.
     */
    private Object getBaseClient() {
        return baseClient;
    }

    private boolean isWrappedOverridden() {
        // True only for a subclass of WebViewClient; a plain WebViewClient instance counts as not
        // overridden, so the String overload skips it and uses this class's super implementation.
        return wrappedClient != null && !wrappedClient.getClass().equals(WebViewClient.class);
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Entry point from the WebView, so fromWrapper starts false and only the base client's
        // answer can force true.
        return handleUrlLoading(webView, url, false);
    }

    /**
     * Decides in three tiers: the base client or an outer layer claims the URL, otherwise an
     * overriding wrapped client answers, otherwise the default does. An outer layer calls this
     * with fromWrapper true and ignores the result, yet the base client's check still runs first
     * because the left operand of || is evaluated before fromWrapper.
     */
    private boolean handleUrlLoading(WebView webView, String url, boolean fromWrapper) {

        try {
            // Example: A wraps B, which wraps a plain client; if A's base returns true, A calls B
            // with fromWrapper true, B's base is still consulted, B goes no deeper because its
            // wrapped client is not a forwarder, and A returns true without the plain client being
            // asked.
            if (baseClient.shouldOverrideUrlLoading(webView, url) || fromWrapper) {

                if (wrappedClient instanceof ForwardingWebViewClient) {
                    ((ForwardingWebViewClient)wrappedClient).handleUrlLoading(webView, url, true);
                }
                return true;
            }
        } catch (Throwable t) {
            // A throwing base client is treated as not claiming the URL, so control falls through
            // to the wrapped client even inside a nested call.
            ErrorReporter2.report(unscramble(true, new int[]{}, "").intern(), unscramble(false, new int[]{}, "").intern(), t, false);
        }

        // Exceptions from the wrapped client are reported too, after which the method falls back
        // to the default answer.
        if (isWrappedOverridden()) {
            try {
                return wrappedClient.shouldOverrideUrlLoading(webView, url);
            } catch (Throwable t) {
                long packedPositionForChild = 0L;
                ErrorReporter2.report(unscramble(true, new int[]{}, "").intern(),
                        decipher(-1 - ((packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)) < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                (char) (37057 - signum(TypedValue.complexToFloat(0))),
                                "", "", "\0\0\0\0").intern(), t, false);
            }
        }

        return super.shouldOverrideUrlLoading(webView, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        return handleRequestLoading(webView, webResourceRequest, false);
    }

    /**
     * Mirrors handleUrlLoading for the WebResourceRequest overload, except that any non-null
     * wrapped client is asked, including a plain WebViewClient.
     */
    private boolean handleRequestLoading(WebView webView, WebResourceRequest webResourceRequest, boolean fromWrapper) {

        try {
            if (baseClient.shouldOverrideUrlLoading(webView, webResourceRequest) || fromWrapper) {

                if (wrappedClient instanceof ForwardingWebViewClient) {
                    ((ForwardingWebViewClient)wrappedClient).handleRequestLoading(webView, webResourceRequest, true);
                }
                return true;
            }
        } catch (Throwable t) {
            ErrorReporter2.report(unscramble(true, new int[]{}, "").intern(), unscramble(false, new int[]{}, "").intern(), t, false);
        }

        if (wrappedClient != null) {

            try {
                return wrappedClient.shouldOverrideUrlLoading(webView, webResourceRequest);
            } catch (Throwable t) {
                ErrorReporter2.report(unscramble(true, new int[]{}, "").intern(),
                        decipher(TextUtils.indexOf("", ""), (char) (39514 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                                "", "", "\0\0\0\0").intern(), t, false);
            }
        }

        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {

        try {
            baseClient.onPageStarted(webView, url, bitmap);
        } catch (Throwable t) {
            ErrorReporter2.report(unscramble(true, new int[]{}, "").intern(),
                    decipher(MotionEvent.axisFromString("") + 1, (char) TextUtils.indexOf("", "", 0),
                            "", "", "\0\0\0\0").intern(), t, false);
        }

        // Unlike the URL-loading paths, an exception from the wrapped client here is not caught
        // and reaches the caller; the same holds for every callback below.
        if (wrappedClient != null) {
            wrappedClient.onPageStarted(webView, url, bitmap);

        } else {
            super.onPageStarted(webView, url, bitmap);
        }
    }

    @Override
    public void onPageFinished(WebView webView, String url) {

        try {
            baseClient.onPageFinished(webView, url);
        } catch (Throwable t) {
            ErrorReporter2.report(unscramble(true, new int[]{}, "").intern(), unscramble(false, new int[]{}, "").intern(), t, false);
        }

        if (wrappedClient != null) {
            wrappedClient.onPageFinished(webView, url);

        } else {
            super.onPageFinished(webView, url);
        }
    }

    @Override
    public void onLoadResource(WebView webView, String url) {

        try {
            baseClient.onLoadResource(webView, url);
        } catch (Throwable t) {
            ErrorReporter2.report(unscramble(true, new int[]{}, "").intern(), unscramble(false, new int[]{}, "").intern(), t, false);
        }

        if (wrappedClient != null) {
            wrappedClient.onLoadResource(webView, url);

        } else {
            super.onLoadResource(webView, url);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {

        try {
            // The base client's response is discarded; only the wrapped client, or the default,
            // decides what the WebView receives for this URL.
            baseClient.shouldInterceptRequest(webView, url);
        } catch (Throwable t) {
            ErrorReporter2.report(unscramble(true, new int[]{}, "").intern(), unscramble(true, new int[]{}, "").intern(), t, false);
        }

        if (wrappedClient != null) {
            return wrappedClient.shouldInterceptRequest(webView, url);

        } else {
            return super.shouldInterceptRequest(webView, url);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {

        try {
            // As in the String overload, the base client only observes the request and cannot
            // supply the response.
            baseClient.shouldInterceptRequest(webView, webResourceRequest);
        } catch (Throwable t) {
            ErrorReporter2.report(unscramble(true, new int[]{}, "").intern(), unscramble(true, new int[]{}, "").intern(), t, false);
        }

        if (wrappedClient != null) {
            return wrappedClient.shouldInterceptRequest(webView, webResourceRequest);

        } else {
            return super.shouldInterceptRequest(webView, webResourceRequest);
        }
    }

    @Override
    public void onTooManyRedirects(WebView webView, Message message, Message message1) {

        try {
            baseClient.onTooManyRedirects(webView, message, message1);
        } catch (Throwable t) {
            ErrorReporter2.report(unscramble(true, new int[]{}, "").intern(),
                    decipher(Color.alpha(0) + 782128173, (char) (Color.rgb(0, 0, 0) + 16816089),
                            "", "", "\0\0\0\0").intern(), t, false);
        }

        if (wrappedClient != null) {
            wrappedClient.onTooManyRedirects(webView, message, message1);

        } else {
            super.onTooManyRedirects(webView, message, message1);
        }
    }

    @Override
    public void onReceivedError(WebView webView, int i, String s, String s1) {

        try {
            baseClient.onReceivedError(webView, i, s, s1);
        } catch (Throwable t) {
            ErrorReporter2.report(unscramble(true, new int[]{}, "").intern(), unscramble(false, new int[]{}, "").intern(), t, false);
        }

        if (wrappedClient != null) {
            wrappedClient.onReceivedError(webView, i, s, s1);

        } else {
            super.onReceivedError(webView, i, s, s1);
        }
    }

    @Override
    public void onFormResubmission(WebView webView, Message message, Message message1) {

        try {
            baseClient.onFormResubmission(webView, message, message1);
        } catch (Throwable t) {
            ErrorReporter2.report(unscramble(true, new int[]{}, "").intern(), unscramble(true, new int[]{}, "").intern(), t, false);
        }

        if (wrappedClient != null) {
            wrappedClient.onFormResubmission(webView, message, message1);

        } else {
            super.onFormResubmission(webView, message, message1);
        }
    }

    @Override
    public void doUpdateVisitedHistory(WebView webView, String s, boolean b) {

        try {
            baseClient.doUpdateVisitedHistory(webView, s, b);
        } catch (Throwable t) {
            ErrorReporter2.report(unscramble(true, new int[]{}, "").intern(), unscramble(false, new int[]{}, "").intern(), t, false);
        }

        if (wrappedClient != null) {
            wrappedClient.doUpdateVisitedHistory(webView, s, b);

        } else {
            super.doUpdateVisitedHistory(webView, s, b);
        }
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {

        try {
            baseClient.onReceivedSslError(webView, sslErrorHandler, sslError);
        } catch (Throwable t) {
            ErrorReporter2.report(unscramble(true, new int[]{}, "").intern(),
                    decipher(-1778978248 - (byte) KeyEvent.getModifierMetaStateMask(),
                            (char) (33272 - View.MeasureSpec.getSize(0)),
                            "", "", "\0\0\0\0").intern(), t, false);
        }

        if (wrappedClient != null) {
            wrappedClient.onReceivedSslError(webView, sslErrorHandler, sslError);

        } else {
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
        }
    }

    @Override
    public void onReceivedClientCertRequest(WebView webView, ClientCertRequest clientCertRequest) {

        try {
            baseClient.onReceivedClientCertRequest(webView, clientCertRequest);
        } catch (Throwable t) {
            ErrorReporter2.report(unscramble(true, new int[]{}, "").intern(), unscramble(true, new int[]{}, "").intern(), t, false);
        }

        // The branches are written in the opposite order from the other callbacks, but the routing
        // is the same: wrapped client when present, default otherwise.
        if (wrappedClient == null) {
            super.onReceivedClientCertRequest(webView, clientCertRequest);

        } else {
            wrappedClient.onReceivedClientCertRequest(webView, clientCertRequest);
        }
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String s, String s1) {

        try {
            baseClient.onReceivedHttpAuthRequest(webView, httpAuthHandler, s, s1);
        } catch (Throwable t) {
            ErrorReporter2.report(unscramble(true, new int[]{}, "").intern(), unscramble(false, new int[]{}, "").intern(), t, false);
        }

        if (wrappedClient != null) {
            wrappedClient.onReceivedHttpAuthRequest(webView, httpAuthHandler, s, s1);

        } else {
            super.onReceivedHttpAuthRequest(webView, httpAuthHandler, s, s1);
        }
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView webView, KeyEvent keyEvent) {

        try {
            // The base client's verdict on the key event is ignored; only the wrapped client or
            // the default decides whether the WebView handles it.
            baseClient.shouldOverrideKeyEvent(webView, keyEvent);
        } catch (Throwable t) {
            ErrorReporter2.report(unscramble(true, new int[]{}, "").intern(),
                    decipher(-121789849 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                            (char) (9335 - View.MeasureSpec.getSize(0)),
                            "", "", "\0\0\0\0").intern(), t, false);
        }

        if (wrappedClient != null) {
            return wrappedClient.shouldOverrideKeyEvent(webView, keyEvent);

        } else {
            return super.shouldOverrideKeyEvent(webView, keyEvent);
        }
    }

    @Override
    public void onUnhandledKeyEvent(WebView webView, KeyEvent keyEvent) {

        try {
            baseClient.onUnhandledKeyEvent(webView, keyEvent);
        } catch (Throwable t) {
            ErrorReporter2.report(unscramble(true, new int[]{}, "").intern(),
                    decipher(-1 - ExpandableListView.getPackedPositionChild(0L),
                            (char) ((android.os.Process.myPid() >> 22) + 50858),
                            "", "", "\0\0\0\0").intern(), t, false);
        }

        if (wrappedClient != null) {
            wrappedClient.onUnhandledKeyEvent(webView, keyEvent);

        } else {
            super.onUnhandledKeyEvent(webView, keyEvent);
        }
    }

    @Override
    public void onScaleChanged(WebView webView, float v, float v1) {

        try {
            baseClient.onScaleChanged(webView, v, v1);
        } catch (Throwable t) {
            long packedPositionForChild = 0L;
            ErrorReporter2.report(unscramble(true, new int[]{}, "").intern(),
                    decipher(Color.blue(0) - 409412194,
                            (char) (((packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)) < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1),
                            "", "", "\0\0\0\0").intern(), t, false);
        }

        if (wrappedClient != null) {
            wrappedClient.onScaleChanged(webView, v, v1);

        } else {
            super.onScaleChanged(webView, v, v1);
        }
    }

    @Override
    public void onReceivedLoginRequest(WebView webView, String s, String s1, String s2) {

        try {
            baseClient.onReceivedLoginRequest(webView, s, s1, s2);
        } catch (Throwable t) {
            ErrorReporter2.report(unscramble(true, new int[]{}, "").intern(),
                    decipher(349489858 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                            (char) (29424 - signum(TypedValue.complexToFloat(0))),
                            "", "", "\0\0\0\0").intern(), t, false);
        }

        if (wrappedClient != null) {
            wrappedClient.onReceivedLoginRequest(webView, s, s1, s2);

        } else {
            super.onReceivedLoginRequest(webView, s, s1, s2);
        }
    }

    @Override
    public void onPageCommitVisible(WebView webView, String url) {

        try {
            baseClient.onPageCommitVisible(webView, url);
        } catch (Throwable t) {
            ErrorReporter2.report(unscramble(true, new int[]{}, "").intern(),
                    decipher(-16777216 - Color.rgb(0, 0, 0), (char) (TextUtils.lastIndexOf("", '0', 0) + 1),
                            "", "", "\0\0\0\0").intern(), t, false);
        }

        if (wrappedClient != null) {
            wrappedClient.onPageCommitVisible(webView, url);

        } else {
            super.onPageCommitVisible(webView, url);
        }
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {

        try {
            baseClient.onReceivedError(webView, webResourceRequest, webResourceError);
        } catch (Throwable t) {
            ErrorReporter2.report(unscramble(true, new int[]{}, "").intern(), unscramble(false, new int[]{}, "").intern(), t, false);
        }

        if (wrappedClient != null) {
            wrappedClient.onReceivedError(webView, webResourceRequest, webResourceError);

        } else {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
        }
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {

        try {
            baseClient.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        } catch (Throwable t) {
            long elapsedRealtime = 0L;
            ErrorReporter2.report(unscramble(true, new int[]{}, "").intern(),
                    decipher(ViewConfiguration.getPressedStateDuration() >> 16,
                            (char) (((elapsedRealtime = SystemClock.elapsedRealtime()) < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 35619),
                            "", "", "\0\0\0\0").intern(), t, false);
        }

        if (wrappedClient != null) {
            wrappedClient.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);

        } else {
            super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        }
    }

    @Override
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {

        try {
            // The base client's boolean is discarded here as well.
            baseClient.onRenderProcessGone(webView, renderProcessGoneDetail);
        } catch (Throwable t) {
            long elapsedRealtime = 0L;
            ErrorReporter2.report(unscramble(true, new int[]{}, "").intern(),
                    decipher(View.resolveSizeAndState(0, 0, 0),
                            (char) (((elapsedRealtime = SystemClock.elapsedRealtime()) < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 20326),
                            "", "", "\0\0\0\0").intern(), t, false);
        }

        // With no wrapped client this returns true rather than the super result; otherwise the
        // wrapped client's answer stands.
        return wrappedClient == null || wrappedClient.onRenderProcessGone(webView, renderProcessGoneDetail);
    }

    @Override
    public final Object callMethod(String methodName, List<Object> args, CallContext ctx) {
        // Lets the bridge fetch either client by name. The hash is compared first and &&
        // short-circuits, so a name is deciphered only when its hash already matches; a name that
        // matches neither pair returns null.
        int hashCode = methodName.hashCode();
        if (hashCode == 381550901 && methodName.equals(decipher(TextUtils.getCapsMode("", 0, 0) + 2033711342,
                (char) (TextUtils.lastIndexOf("", '0') + 1),
                "", "", "\0\0\0\0").intern())) {
            return getWrappedClient();
        }
        if (hashCode == 368095040 && methodName.equals(decipher(ViewConfiguration.getKeyRepeatDelay() >> 16,
                (char) (TextUtils.getCapsMode("", 0, 0) + 10979),
                "", "", "\0\0\0\0").intern())) {
            return getBaseClient();
        }
        return null;
    }

    // Sign of a float as -1, 0 or 1 (0 for NaN).
    private static int signum(float value) {
        // NaN fails both comparisons and falls through to -1.
        return value > 0.0F ? 1 : value == 0.0F ? 0 : -1;
    }

    // Rebuilds a string from the shared character table; params are {start, length, shift, rotation},
    // bits marks the characters that get the extra low bit, reverse flips the result.
    private static String unscramble(boolean reverse, int[] params, String bits) {
        // Runs four steps in a fixed order on the copied slice: optional bit mixing, left
        // rotation, optional reversal, then a downward shift. Reordering them changes the output
        // string.
        try {
            // flags marks, per position, whether the mixing step adds an extra 1; when bits is
            // null the mixing step is skipped entirely.
            byte[] flags = bits != null ? bits.getBytes("") : null;
            String result;
            // The lock is needed because the loop counter is the shared static
            // ScrambleState.index, which concurrent calls would otherwise overwrite mid-loop.
            synchronized (ScrambleState.LOCK) {
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = charTable;
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                if (flags != null) {
                    char[] mixed = new char[length];
                    ScrambleState.index = 0;
                    char previous = '\0';
                    while (ScrambleState.index < length) {
                        if (flags[ScrambleState.index] == 1) {
                            // Each output depends on the previous output, so the chain must run
                            // left to right; for example, 'A' (65) with flag 0 and previous 0
                            // gives 130, then 'B' (66) with flag 1 gives 133 - 130 = 3.
                            mixed[ScrambleState.index] = (char) ((chars[ScrambleState.index] << 1) + 1 - previous);
                        } else {
                            mixed[ScrambleState.index] = (char) ((chars[ScrambleState.index] << 1) - previous);
                        }
                        previous = mixed[ScrambleState.index];
                        ScrambleState.index++;
                    }
                    chars = mixed;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // Rotates left by rotation places; for example, "abcde" with rotation 2 gives
                    // split 3, copy[0..1] land at 3..4 and copy[2..4] at 0..2, producing "cdeab".
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    ScrambleState.index = 0;
                    while (ScrambleState.index < length) {
                        reversed[ScrambleState.index] = chars[length - ScrambleState.index - 1];
                        ScrambleState.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    ScrambleState.index = 0;
                    while (ScrambleState.index < length) {
                        // Subtracts params[2], the same value as shift, so every character is
                        // lowered by that amount.
                        chars[ScrambleState.index] = (char) (chars[ScrambleState.index] - params[2]);
                        ScrambleState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable t) {
            // Rethrows any failure, checked or not, unwrapped through sneakyThrow.
            throw sneakyThrow(t);
        }
    }

    // Stream-deciphers data with a key seeded by seed and a state shifted by offset.
    private static String decipher(int offset, char seed, String data, String key, String state) {
        char[] stateChars = state != null ? state.toCharArray() : null;
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        String result;
        synchronized (CipherState.LOCK) {
            // Clones the arrays so each call starts from the caller's key and state. A null key,
            // state or data throws NullPointerException, and for non-empty data both key and state
            // need at least four characters because indices are taken modulo 4.
            char[] keyCopy = keyChars.clone();
            char[] stateCopy = stateChars.clone();
            keyCopy[0] = (char) (seed ^ keyCopy[0]);
            stateCopy[2] += (char) offset;
            int length = dataChars.length;
            char[] out = new char[length];
            CipherState.index = 0;
            while (CipherState.index < length) {
                // For index 0, next is 2 and target is 3; for index 1, next is 3 and target is 0,
                // so the four slots are cycled in turn.
                int next = (CipherState.index + 2) % 4;
                int target = (CipherState.index + 3) % 4;
                // The product plus the carry held in stateCopy[next], taken modulo 65535, becomes
                // the new key character.
                CipherState.value = (char) ((keyCopy[CipherState.index % 4] * 32718 + stateCopy[next]) % 65535);
                // The carry uses keyCopy[target] before the next line overwrites it; swapping the
                // two lines would change the whole stream.
                stateCopy[target] = (char) ((keyCopy[target] * 32718 + stateCopy[next]) / 65535);
                keyCopy[target] = CipherState.value;
                int position = CipherState.index;
                char current = dataChars[CipherState.index];
                // The freshly written key character is XORed with the data character and the three
                // static key fields to give one output character.
                out[position] = (char) (int) (keyCopy[target] ^ current ^ keyLong ^ keyInt ^ keyChar);
                CipherState.index++;
            }
            result = new String(out);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
