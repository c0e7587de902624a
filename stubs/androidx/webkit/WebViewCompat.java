/*
 * Stand-in for androidx.webkit's WebViewCompat (androidx.webkit:webkit), which is not served here.
 * Only the call the project makes: the package of the active WebView provider, as the platform
 * reports it from Android 8 on; earlier levels report none.
 */
package androidx.webkit;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.webkit.WebView;

public final class WebViewCompat {
    private WebViewCompat() {
    }

    public static PackageInfo getCurrentWebViewPackage(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return WebView.getCurrentWebViewPackage();
        }
        // Gives null below Android 8, where androidx.webkit still finds the package.
        return null;
    }
}
