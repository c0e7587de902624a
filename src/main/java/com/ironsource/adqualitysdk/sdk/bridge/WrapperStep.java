/*
 * Evaluates one optional inner expression and returns its result, or a result holding null when
 * there is none. Subclasses such as FlaggedStep reach the expression through getInner and
 * post-process the result. The text form appends a suffix built by an XOR decoder to the inner
 * expression's text. Equality and hashing depend only on the inner expression and the exact
 * runtime class.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

public class WrapperStep extends Step {
    private static long key = 4883421906037066049L;
    private Expression inner;

    public WrapperStep(Expression inner) {
        this.inner = inner;
    }

    final Expression getInner() {
        return this.inner;
    }

    @Override
    public EvalResult execute(EvalContext context, Environment2 environment) {
        return this.inner != null ? this.inner.process(context, environment) : new EvalResult((Object)null);
    }

    @Override
    public String toString() {
        return this.inner != null ? this.inner + decode("", 36383).intern():decode("", TextUtils.lastIndexOf("", '0', 0, 0) + 36384).intern();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            WrapperStep that = (WrapperStep)other;
            if (this.inner != null) {
                return this.inner.equals(that.inner);
            } else {
                return that.inner == null;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.inner != null ? this.inner.hashCode() : 0;
    }

    // XORs each character with its position times the seed and the static key
    private static String decode(String encoded, int seed) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        // Seed and index live in shared XorCipherState fields, so the lock stops concurrent
        // decodes from overwriting each other's loop state.
        synchronized(XorCipherState.lock) {
            XorCipherState.seed = seed;
            char[] output = new char[source.length];
            for(XorCipherState.index = 0; XorCipherState.index < source.length; ++XorCipherState.index) {
                // Character i is XORed with i times the seed and with key, then cut to 16 bits by
                // the char cast; at index 0 only key changes the character.
                output[XorCipherState.index] = (char)(source[XorCipherState.index] ^ XorCipherState.index * XorCipherState.seed ^ key);
            }
            return new String(output);
        }
    }
}
