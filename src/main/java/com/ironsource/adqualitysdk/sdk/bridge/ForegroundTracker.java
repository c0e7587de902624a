/*
 * Reports the launch and exit of activities that match an allow list as session events. Each
 * callback decodes a name and hands it to sendWhenAllowed. sendWhenAllowed prefixes another
 * decoded string, sends the event at once, then posts an ActivityReportTask to JsBridge that sends
 * the same message again with the immediate flag off. The session field is package-visible because
 * that task reads it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.Collections;
import java.util.List;

final class ForegroundTracker implements ActivityListener {
    final Session session;
    private List allowList;

    ForegroundTracker(Session session, List list) {
        this.session = session;
        this.allowList = list;
    }

    @Override
    public final void onActivityLaunched(Activity activity) {
        // Scroll friction is positive, so the sign term is 1 and the length is 11.
        this.sendWhenAllowed(decodeString("", 12 - (ViewConfiguration.getScrollFriction() > 0.0F ? 1 : (ViewConfiguration.getScrollFriction() == 0.0F ? 0 : -1))).intern(), activity, this.allowList);
    }

    @Override
    public final void onActivityExited(Activity activity) {
        // The key repeat timeout is below 2^16, so the shift gives 0 and the length is 15.
        this.sendWhenAllowed(decodeString("", 15 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(), activity, this.allowList);
    }

    // Only activities matched by the list are reported: once right away, once more on the bridge.
    private void sendWhenAllowed(String name, Activity activity, List<String> list) {
        if (Session.isTracked(activity, list)) {
            // indexOf finds no '0' and returns -1, so the prefix length is 17.
            String message = (new StringBuilder()).append(decodeString("", TextUtils.indexOf("", '0', 0) + 18).intern()).append(name).toString();
            Session.sendEvent(this.session, message, true, false, Collections.singletonList(activity));
            JsBridge.post(new ActivityReportTask(this, message, activity));
        }
    }

    /**
     * The four keys pair up per half-round: A and C mix into the second char of a pair, B and D
     * into the first.
     */
    private static char cipherKeyA = '\ub745';

    private static char cipherKeyB = '\ubc29';

    private static char cipherKeyC = '\u3c8a';

    private static char cipherKeyD = '\u6133';

    // Decrypts the encoded character pairs with a 16-round TEA-style cipher.
    private static String decodeString(String encoded, int length) {
        // Works on two chars at a time, so the encoded text needs an even length, and only the
        // first length chars of the result are kept. Addition binds tighter than XOR, so each
        // half-round is (x + sum) ^ ((x << 4) + key) ^ ((x >>> 5) + key). The char compound
        // assignment wraps the result to 16 bits.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;

        // StringDecoderState's index is a shared static, hence the lock.
        synchronized (StringDecoderState.lock) {
            char[] decoded = new char[chars.length];
            StringDecoderState.index = 0;
            char[] pair = new char[2];

            while (StringDecoderState.index < chars.length) {
                pair[0] = chars[StringDecoderState.index];
                pair[1] = chars[StringDecoderState.index + 1];
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds.
                int sum = 58224;

                for (int round = 0; round < 16; ++round) {
                    pair[1] -= pair[0] + sum ^ (pair[0] << 4) + cipherKeyC ^ (pair[0] >>> 5) + cipherKeyA;
                    pair[0] -= pair[1] + sum ^ (pair[1] << 4) + cipherKeyB ^ (pair[1] >>> 5) + cipherKeyD;
                    sum -= 40503;
                }

                decoded[StringDecoderState.index] = pair[0];
                decoded[StringDecoderState.index + 1] = pair[1];
                StringDecoderState.index += 2;
            }

            result = new String(decoded, 0, length);
        }

        return result;
    }
}
