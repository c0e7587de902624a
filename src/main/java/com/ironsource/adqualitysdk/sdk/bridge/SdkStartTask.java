/*
 * A background task that, when run, registers a LoadConfigTaskListener wrapping itself with the
 * object SdkCore.access$4100 returns. The listener is keyed by a string from a pair-wise block
 * decoder. The app key and the two flags are fixed at construction and go with the task into that
 * listener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

final class SdkStartTask
        extends BackgroundTask {
    final SdkCore outer;
    final boolean useSuperProperties;
    final String name;
    final boolean isManualOrientations;

    SdkStartTask(SdkCore sdkCoreInstance, boolean useSuperProperties, String appKey,
                 boolean isManualOrientations) {
        super();
        outer = sdkCoreInstance;
        this.useSuperProperties = useSuperProperties;
        name = appKey;
        this.isManualOrientations = isManualOrientations;
    }

    @Override
    public final void run() {
        SdkCore.access$4100(outer)
                .addListener(
                        decryptString(
                                "", 14 - (ViewConfiguration.getWindowTouchSlop() >> 8)
                        ).intern(), new LoadConfigTaskListener(this)
                );
        int i = flowSeed + 27;
        flowState = i % 128;

        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Input is read in char pairs, so its length must be even. The result is cut to its first i
     * chars, so i must not exceed that length.
     */
    private static String decryptString(String s, int i) {
        synchronized (CharDecodeState.lock) {
            char[] chars = s.toCharArray();
            char[] newchars = new char[chars.length];
            int y;
            char[] tmp = new char[2];

            for (CharDecodeState.index = 0; CharDecodeState.index < chars.length; CharDecodeState.index += 2) {
                tmp[0] = chars[CharDecodeState.index];
                tmp[1] = chars[CharDecodeState.index + 1];

                // TEA-style decryption of each char pair, 16 rounds
                y = 58224;
                // Java evaluates the additions before the XORs, so each step subtracts (x + y) ^
                // ((x << 4) + k) ^ ((x >>> 5) + k'). Assigning to a char wraps the result modulo
                // 65536. y falls by 40503 each round, from 58224 to 17721 after the first.
                for (int j = 0; j < 16; j++) {
                    tmp[1] -= (tmp[0] + y) ^ (tmp[0] << 4) + cipherKey2 ^ (tmp[0] >>> 5) + cipherKey3;
                    tmp[0] -= (tmp[1] + y) ^ (tmp[1] << 4) + cipherKey0 ^ (tmp[1] >>> 5) + cipherKey1;
                    y -= 40503;
                }

                newchars[CharDecodeState.index] = tmp[0];
                newchars[CharDecodeState.index + 1] = tmp[1];
            }
            return new String(newchars, 0, i);
        }

    }

    private static int flowSeed = 0;
    private static int flowState = 1;

    private static char cipherKey0 = '\u4997';
    private static char cipherKey1 = '\ufb82';
    private static char cipherKey2 = '\uf0c2';
    private static char cipherKey3 = '\uc28d';
}
