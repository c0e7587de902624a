/*
 * Step whose evaluate yields a fresh null-valued result marked final on each call. toString
 * decodes its text with decodeChars, choosing count, start and key from the parity of a static
 * counter.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

/** Step whose evaluation yields a result marked final. */
public final class PassCheck extends Step {

    /**
     * chars and seed are the fixed inputs of decodeChars. offset and phase are shared counters.
     */
    private static char[] chars = {};
    private static long seed = 7011489074895220567L;
    private static int offset;
    private static int phase = 1;

    @Override
    public EvalResult evaluate(EvalContext ctx, Environment2 env) {
        EvalResult result = new EvalResult(null);
        result.markFinal();
        phase = (offset + 39) % 128;
        return result;
    }

    @Override
    public String toString() {
        int counter = offset + 123;
        phase = counter % 128;
        int count;
        int start;
        char key;
        // The branch is chosen by the parity of offset + 123.
        if (counter % 2 != 0) {
            count = TextUtils.getCapsMode("", 0, 0) + 6;
            start = TextUtils.lastIndexOf("", '0', 0) + 1;
            key = (char) (TextUtils.getCapsMode("", 0, 0) + 26319);
        } else {
            count = TextUtils.getCapsMode("", 1, 0) + 42;
            start = 1 >> TextUtils.lastIndexOf("", '\u0013', 1);
            key = (char) (26996 / TextUtils.getCapsMode("", 0, 1));
        }

        return decodeChars(count, start, key).intern();
    }

    /**
     * Char i is chars[start + i] ^ (i * seed) ^ key, cut to 16 bits. The lock is held because the
     * loop index is a static field of CharDecoderState.
     */
    private static String decodeChars(int count, int start, char key) {
        synchronized (CharDecoderState.lock) {
            long mask = seed;
            char[] decoded = new char[count];

            for (CharDecoderState.index = 0; CharDecoderState.index < count; ++CharDecoderState.index) {
                decoded[CharDecoderState.index] = (char) ((int) (chars[CharDecoderState.index + start] ^ CharDecoderState.index * mask ^ (long) key));
            }

            return new String(decoded);
        }
    }
}
