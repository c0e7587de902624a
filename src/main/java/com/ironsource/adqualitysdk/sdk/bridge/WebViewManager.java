/*
 * Keeps one manager per WebView and fans out events from that WebView's PageClient and
 * ChromeClient to registered listeners. getInstance creates the manager on first request, which
 * installs both clients through WebViewWrapper. Later calls return the cached manager and ignore
 * their scheme and debug arguments. Each dispatch walks a copy of the listener set, so a listener
 * may add or remove listeners during a callback without breaking the loop.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class WebViewManager implements WebViewListener {
    /**
     * Keys are held weakly, so an entry can be dropped once its WebView is no longer strongly
     * reachable.
     */
    private static Map<WebView, WebViewManager> webViewCache = new WeakHashMap<>();

    private Set<WebViewListener> listeners = new HashSet<>();
    /**
     * URL prefix that PageClient treats as a bridge message. It is also passed as the action to
     * onMessage.
     */
    String scheme;
    /**
     * When true and no custom WebViewClient is installed, PageClient hands ordinary URLs to
     * AdQualityClientProvider.
     */
    boolean debug;
    WebViewWrapper helper;

    private WebViewManager(WebView webView, String scheme, boolean debug) {
        this.scheme = scheme;
        this.helper = new WebViewWrapper(webView);
        this.debug = debug;

        helper.attachWebViewClient(new PageClient(this));
        helper.attachWebChromeClient(new ChromeClient(this));
    }

    public static WebViewManager getInstance(WebView webView, String scheme, boolean debug) {
        // An existing manager is returned unchanged even if the scheme or debug values differ from
        // the ones it was created with.
        WebViewManager result = webViewCache.get(webView);
        if (result == null) {
            result = new WebViewManager(webView, scheme, debug);
            webViewCache.put(webView, result);
        }
        return result;
    }

    /**
     * Installs a fresh PageClient whose flags and remembered URL start cleared. This helps if
     * another client replaced ours.
     */
    public final void attachPageClient() {
        helper.attachWebViewClient(new PageClient(this));
    }

    public final void attachChromeClient() {
        helper.attachWebChromeClient(new ChromeClient(this));
    }

    public final void addListener(WebViewListener listener) {
        // Set semantics mean adding the same listener twice registers it once and it is called
        // once.
        listeners.add(listener);
    }

    public final void removeListener(WebViewListener listener) {
        listeners.remove(listener);
    }

    public final boolean isLoading() {
        // Reports the wrapper's attached state, not page progress.
        return helper.isAttached();
    }

    public final WebView getWebView() {
        return helper.getWebView();
    }

    public final ResourceInterceptor getClients() {
        return helper.getClient();
    }

    @Override
    public final void onPageReady(WebView view) {
        // The copy isolates iteration from changes to listeners made inside callbacks. Null
        // entries are skipped.
        Iterator<WebViewListener> it = new HashSet<>(listeners).iterator();
        while (it.hasNext()) {
            WebViewListener listener = it.next();
            if (listener != null) {
                listener.onPageReady(view);
            }
        }
    }

    @Override
    public final void onMessage(WebView view, String action, String msg) {
        Iterator<WebViewListener> it = new HashSet<>(listeners).iterator();
        while (it.hasNext()) {
            WebViewListener listener = it.next();
            if (listener != null) {
                listener.onMessage(view, action, msg);
            }
        }
    }

    @Override
    public final void onUrlLoad(WebView view, String url, boolean isLoadFinished) {
        Iterator<WebViewListener> it = new HashSet<>(listeners).iterator();
        while (it.hasNext()) {
            WebViewListener listener = it.next();
            if (listener != null) {
                listener.onUrlLoad(view, url, isLoadFinished);
            }
        }
    }

    @Override
    public final void onJsPrompt(WebView view, String msg) {
        Iterator<WebViewListener> it = new HashSet<>(listeners).iterator();
        while (it.hasNext()) {
            WebViewListener listener = it.next();
            if (listener != null) {
                listener.onJsPrompt(view, msg);
            }
        }
    }
}
