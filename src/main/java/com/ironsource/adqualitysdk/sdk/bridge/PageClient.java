/*
 * Acts as the WebViewClient installed by WebViewManager, turning page lifecycle events into
 * manager callbacks. It intercepts URLs that start with the manager's scheme as bridge messages.
 * Two flags and a remembered original URL decide whether an ordinary navigation is reported to
 * listeners as coming after a finished load.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class PageClient extends WebViewClient {
    private WebViewManager manager;
    private boolean pageLoading = false;
    private boolean pageFinished = false;
    private String originalUrl = null;

    PageClient(WebViewManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Both page start and page finish call onPageReady, so listeners may hear it several times
        // per load, besides the call from ChromeClient.
        manager.onPageReady(view);

        pageLoading = true;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        manager.onPageReady(view);

        pageLoading = false;
        pageFinished = true;

        // The original URL is kept from the first finished page. Only a bridge message replaces it
        // later.
        if (originalUrl == null) {
            originalUrl = view.getOriginalUrl();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean isCustomBridgeMethod = handleBridgeUrl(view, url);
        if (isCustomBridgeMethod) {
            return true;
        }

        if (originalUrl == null) {
            originalUrl = view.getOriginalUrl();
        }
        // shouldReport is evaluated before the flags below are cleared, so it sees the state left
        // by the last page events.
        manager.onUrlLoad(view, url, shouldReport(view));

        // Flip that flag right after its first usage
        pageFinished = false;
        pageLoading = false;

        // Without a custom client installed, handle the URL here when enabled
        if (!hasCustomClient() && manager.debug) {
            return AdQualityClientProvider.handleUrl(view, url);
        } else {
            return false;
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        // The request-based overload just forwards the URL string, so both overloads behave the
        // same.
        return shouldOverrideUrlLoading(webView, request.getUrl().toString());
    }

    private boolean hasCustomClient() {
        ResourceInterceptor interceptor = manager.helper.getClient();
        // A client whose class is exactly WebViewClient counts as no custom client. Only a
        // subclass counts.
        return interceptor.getWebViewClient() != null
                && !interceptor.getWebViewClient().getClass().equals(WebViewClient.class);
    }

    private boolean shouldReport(WebView view) {
        // Reported when a page started after one had finished without a navigation in between, or
        // when the WebView's original URL differs from the remembered one.
        return (pageLoading && pageFinished)
                || (view.getOriginalUrl() != null
                && originalUrl != null
                && !view.getOriginalUrl().equals(originalUrl));
    }

    private boolean handleBridgeUrl(WebView view, String url) {
        if (url.startsWith(manager.scheme)) {
            // The message is everything after the scheme prefix. For example, scheme "bridge:" and
            // URL "bridge:ping" give "ping". Returning true keeps the WebView from navigating to
            // it.
            originalUrl = view.getOriginalUrl();

            String msg = url.substring(manager.scheme.length());

            manager.onMessage(view, manager.scheme, msg);
            return true;
        } else {
            return false;
        }
    }
}
