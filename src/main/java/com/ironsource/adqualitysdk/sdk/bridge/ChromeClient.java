/*
 * Forwards the WebView's JavaScript prompts, and the first time page progress reaches 100, to the
 * WebViewManager that installed this chrome client.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ChromeClient extends WebChromeClient {
    private WebViewManager manager;
    private boolean progressDone = false;

    ChromeClient(WebViewManager manager) {
        super();
        this.manager = manager;
    }

    @SuppressWarnings("deprecation")
    @Override
    public final boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        manager.onJsPrompt(view, message);
        // Confirming and returning true tells the WebView the prompt is handled, so no dialog is
        // shown.
        result.confirm();
        return true;
    }

    @Override
    public final void onProgressChanged(WebView view, int progress) {
        // Once progressDone is set it is never cleared, so onPageReady fires at most once for the
        // life of this client.
        if (progress == 100 && !progressDone) {
            progressDone = true;
            manager.onPageReady(view);
        }
    }
}
