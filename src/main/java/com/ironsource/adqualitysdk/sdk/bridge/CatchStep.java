/*
 * Runs the primary check inside a try/catch and, if it throws, runs the fallback check with the
 * caught throwable bound as a variable. The primary runs in a new context built from the caller's
 * context. The fallback runs in a context built from a variable map plus the caller's context.
 * Equality and hashing compare all three fields, and a null field equals only null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

public final class CatchStep extends Step {
    private ChainCheck primary;
    private ChainCheck fallback;
    private OperandExpression errorInfo;

    public CatchStep(ChainCheck primary, ChainCheck fallback, OperandExpression errorInfo) {
        this.primary = primary;
        this.fallback = fallback;
        this.errorInfo = errorInfo;
    }

    @Override
    public final EvalResult execute(EvalContext context, Environment2 environment) {
        // Throwable is caught, not just Exception, so errors raised by the primary also reach the
        // fallback.
        try {
            if (this.primary != null) {
                return this.primary.execute(new EvalContext(context), environment);
            }
        } catch (Throwable error) {
            // With no fallback the throwable is swallowed, and control falls through to the
            // null-valued result below.
            if (this.fallback != null) {
                Map<String, Object> variables = new HashMap<>();
                // Without errorInfo the fallback still runs, but with an empty variable map.
                if (this.errorInfo != null) {
                    variables.put(StringPool.intern(this.errorInfo.getName()), error);
                }

                // Anything the fallback throws is outside the try and propagates to the caller.
                return this.fallback.execute(new EvalContext(variables, context), environment);
            }
        }

        // Reached when primary is null (even if a fallback exists), or when the primary threw and
        // there is no fallback.
        return new EvalResult((Object)null);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            CatchStep that = (CatchStep)other;
            if (this.primary != null) {
                if (!this.primary.equals(that.primary)) {
                    return false;
                }
            } else if (that.primary != null) {
                return false;
            }

            if (this.fallback != null) {
                if (!this.fallback.equals(that.fallback)) {
                    return false;
                }
            } else if (that.fallback != null) {
                return false;
            }

            if (this.errorInfo != null) {
                return this.errorInfo.equals(that.errorInfo);
            } else {
                return that.errorInfo == null;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Combines the three fields with the usual multiplier of 31, with null counting as 0, so
        // equal steps hash alike.
        int hash = this.primary != null ? this.primary.hashCode() : 0;
        hash = 31 * hash + (this.fallback != null ? this.fallback.hashCode() : 0);
        hash = 31 * hash + (this.errorInfo != null ? this.errorInfo.hashCode() : 0);
        return hash;
    }
}
