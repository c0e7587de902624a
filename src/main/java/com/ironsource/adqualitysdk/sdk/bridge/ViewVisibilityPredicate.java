/*
 * Answers the filter test by invoking the stored callback with the session's context, the session
 * and a one-item list holding the view, then returning the result's isTrue().
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.util.Collections;

final class ViewVisibilityPredicate implements ViewFilter {
    private Session session;
    private Callback2 callback;

    ViewVisibilityPredicate(Session session, Callback2 callback) {
        this.session = session;
        this.callback = callback;
    }

    @Override
    public final boolean test(View view) {
        return this.callback.invoke(Session.getContext(this.session), this.session, Collections.singletonList(view)).isTrue();
    }

}
