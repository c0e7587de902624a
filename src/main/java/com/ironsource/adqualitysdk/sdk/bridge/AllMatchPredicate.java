/*
 * Adapts a session match check to the Predicate interface: the bridge, scope, calling session and
 * argument list are fixed at construction, so each test call varies only the accessor being
 * checked.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class AllMatchPredicate implements Predicate {

    private WebViewBridge function;

    private Context2 scope;

    private Session callContext;

    private List args;

    AllMatchPredicate(WebViewBridge function, Context2 scope, Session callContext, List args) {
        this.function = function;
        this.scope = scope;
        this.callContext = callContext;
        this.args = args;
    }

    @Override
    public final boolean test(Accessor accessor) {
        return function.getSession().matches(accessor, scope, callContext, args);
    }
}
