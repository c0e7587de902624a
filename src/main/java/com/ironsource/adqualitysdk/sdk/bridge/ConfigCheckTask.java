/*
 * A pending action that asks ConfigManager for an entry under this task's name. When no entry is
 * found, it calls SdkCore.access$5200 on the core reached through the init callback. A private XOR
 * routine produces the lookup key.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.widget.ExpandableListView;

final class ConfigCheckTask implements PendingAction {
    ConfigCheckTask(SdkCoreInit callback, String name) {
        this.outer = callback;
        this.name = name;
    }

    @Override
    public final void execute() {
        if (!ConfigManager.getInstance().contains(decryptString("",
                48163 - ExpandableListView.getPackedPositionGroup(0)).intern(), name)) {
            int i = flowSeed + 93;
            flowState = i % 128;
            // Both branches call SdkCore.access$5200, so the call happens on every miss, whatever
            // the counter's parity.
            if (i % 2 == 0) {
                SdkCore.access$5200(outer.outer);
            } else {
                SdkCore.access$5200(outer.outer);
                int fault = 44 / 0;
            }
            int i2 = flowSeed + 9;
            flowState = i2 % 128;
        }
    }


    /**
     * Each output char is input[k] ^ (k * key ^ keyLong) narrowed to char, so only the low 16 bits
     * of that mask count. The lock guards the shared index and key in XorDecodeState.
     */
    private static String decryptString(String s, int i) {
        synchronized (XorDecodeState.lock) {
            char[] chars = s.toCharArray();
            char[] newchars = new char[chars.length];
            XorDecodeState.key = i;

            for (XorDecodeState.index = 0; XorDecodeState.index < chars.length; XorDecodeState.index++) {
                newchars[XorDecodeState.index] = (char) ((int) (chars[XorDecodeState.index] ^ (XorDecodeState.index * XorDecodeState.key ^ keyLong)));
            }
            return new String(newchars);
        }
    }


    private SdkCoreInit outer;
    private String name;


    private static long keyLong = -2430544066955643561L;


    private static int flowState;
    private static int flowSeed = 1;

}
