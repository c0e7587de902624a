/*
 * Stand-in for Adyen Checkout's redirect component (com.adyen.checkout.redirect.RedirectComponent),
 * part of the Adyen drop-in, a payment service that is not served here: the address that a
 * redirect comes back to, made from the app's package.
 */
package com.adyen.checkout.redirect;

import android.content.Context;

public final class RedirectComponent {
    private RedirectComponent() {
    }

    public static String getReturnUrl(Context context) {
        return "adyencheckout://" + context.getPackageName();
    }
}
