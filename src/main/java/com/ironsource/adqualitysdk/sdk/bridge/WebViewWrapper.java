/*
 * Wraps a WebView that it holds only weakly and installs forwarding clients on it.
 * attachWebViewClient combines a client obtained from ClientProvider with the caller's client in a
 * ForwardingWebViewClient, stores it, sets it on the view and records the outcome in the attached
 * flag. attachWebChromeClient does the same for the chrome client but leaves the flag alone. Both
 * return early if the view has been collected, and report exceptions through ErrorReporter instead
 * of rethrowing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import java.lang.ref.WeakReference;

public final class WebViewWrapper {
    /**
     * Mixed into every character by decode; the char cast keeps only its low 16 bits.
     */
    private static long cipherKey = -5485240358154366162L;
    /**
     * Null until the first attachWebViewClient call reaches setClient, so getClient returns null
     * before then and after collection.
     */
    private WeakReference<WebViewCallback> clientRef;
    /**
     * Reflects only the most recent attachWebViewClient attempt: true on success, false when the
     * view is gone or an exception was caught.
     */
    private boolean attached;
    /**
     * A weak reference, so the wrapper does not keep the view alive; getWebView returns null once
     * it is collected.
     */
    private WeakReference<WebView> viewRef;

    public WebViewWrapper(WebView view) {
        viewRef = new WeakReference<>(view);
    }

    public final WebView getWebView() {
        return viewRef.get();
    }

    public final WebViewCallback getClient() {
        return clientRef == null ? null : clientRef.get();
    }

    private void setClient(WebViewCallback client) {
        clientRef = new WeakReference<>(client);
    }

    private static void holdListener(WebViewEvents.EventListener listener) {
        new WeakReference<>(listener);
    }

    public final void attachWebViewClient(final WebViewClient forwardClient) {
        WebView webView = getWebView();
        if (webView == null) {
            attached = false;
            return;
        }
        try {
            WebViewClient originalClient = ClientProvider.createWebViewClient(webView);
            ForwardingWebViewClient client = new ForwardingWebViewClient(originalClient, forwardClient);
            setClient(client);
            webView.setWebViewClient(client);
            attached = true;
        } catch (Exception e) {
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            ErrorReporter.report(decode("",
                    65026 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern(),
                    decode("",
                    5897 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(), e, false);
            attached = false;
        }
    }

    public final void attachWebChromeClient(final WebChromeClient delegate) {
        WebView webView = getWebView();
        // Unlike attachWebViewClient, nothing is reported and the attached flag is unchanged.
        if (webView == null) {
            return;
        }
        try {
            WebChromeClient wrapped = ClientProvider.createWebChromeClient(webView);
            WebChromeClientProxy proxy = new WebChromeClientProxy(wrapped, delegate);
            holdListener(proxy);
            webView.setWebChromeClient(proxy);
        } catch (Exception e) {
            float maxVolume = AudioTrack.getMaxVolume();
            String tag = decode("",
                    65028 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern();
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            ErrorReporter.report(tag,
                    decode("",
                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 59790).intern(), e, false);
        }
    }

    public final boolean isAttached() {
        return attached;
    }

    // Decodes an obfuscated string by XOR-ing each char with its index, the seed and the cipher key.
    private static String decode(String encoded, int seed) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        // The index and key live in shared static fields, so the lock keeps concurrent calls from
        // overwriting each other's progress.
        synchronized (XorCipherState.lock) {
            XorCipherState.key = seed;
            char[] decoded = new char[chars.length];
            XorCipherState.index = 0;
            while (XorCipherState.index < chars.length) {
                // Each character is XOR'd with its position times the seed and with the key; for
                // example, with seed 3 the character at index 2 is XOR'd with 6 and the key.
                decoded[XorCipherState.index] = (char) (int) (chars[XorCipherState.index]
                        ^ XorCipherState.index * XorCipherState.key ^ cipherKey);
                XorCipherState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }
}
