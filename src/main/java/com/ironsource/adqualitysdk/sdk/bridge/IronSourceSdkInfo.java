/*
 * Gives the bridge the IronSource class as an AdapterInfo, along with a name, a version,
 * credentials and a MediationBridge endpoint. Every string comes from decode, a sixteen-round
 * routine over char pairs keyed by the four static chars. decode runs under ObfDecoder's lock and
 * cuts its result to a given length. Most getters rethrow an exception on one parity of
 * flowCounter or flowIndex.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ExpandableListView;

import com.ironsource.mediationsdk.IronSource;

public final class IronSourceSdkInfo implements AdapterInfo {
    // Counters that drive the opaque branch conditions below.
    private static int flowCounter = 1;
    private static int flowIndex;
    // Key words of the string decoder.
    private static char keyTwo = '\u9c75';
    private static char keyOne = '\ud040';
    private static char keyThree = '\u7137';
    private static char keyZero = '\u11e2';

    @Override
    public final String getName() {
        int step = flowIndex + 33;
        flowCounter = step % 128;
        int parity = step % 2;
        String name = decode("",
                TextUtils.indexOf("", '0', 0) + 39).intern();
        int nextStep = flowIndex + 61;
        flowCounter = nextStep % 128;
        // From flowIndex 0, nextStep is 61, which is odd, so name is returned. An even nextStep
        // reads a null array's length and rethrows.
        if ((nextStep % 2 == 0 ? 5 : 61) != 5) {
            return name;
        }
        try {
            int length = ((Object[]) null).length;
            return name;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final Class getSdkClass() {
        int step = flowCounter + 33;
        flowIndex = step % 128;
        // Odd steps divide by zero and rethrow, so the class is returned only on even steps.
        if ((step % 2 != 0 ? 1 : 0) == 1) {
            try {
                int quotient = 44 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return IronSource.class;
    }

    @Override
    public final Models.Credentials getCredentials() {
        // Thread priorities lie between -20 and 19, so (priority + 20) >> 6 is 0 and the first
        // length is 21. Drawable.resolveOpacity(0, 0) returns 0, which gives 3 for the second.
        Models.Credentials credentials = new Models.Credentials(decode("",
                21 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern(),
                decode("", Drawable.resolveOpacity(0, 0) + 3).intern());
        int step = flowCounter + 73;
        flowIndex = step % 128;
        // Even steps return. Odd steps call superHashCode on null and rethrow the
        // NullPointerException.
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            return credentials;
        }
        try {
            ((IronSourceSdkInfo) null).superHashCode();
            return credentials;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final Action2 getEndpoint() {
        MediationBridge bridge = new MediationBridge(decode("",
                (KeyEvent.getMaxKeyCode() >> 16) + 10).intern());
        int step = flowIndex + 77;
        flowCounter = step % 128;
        // Even steps divide by zero and rethrow. From flowIndex 0, step is 77, so the bridge is
        // returned.
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            try {
                int quotient = 7 / 0;
                return bridge;
            } catch (Throwable e) {
                throw e;
            }
        }
        return bridge;
    }

    @Override
    public final String getVersion() {
        int step = flowIndex + 39;
        flowCounter = step % 128;
        String version = decode("",
                (step % 2 == 0 ? 73 : 63) != 73 ? 10 - ExpandableListView.getPackedPositionType(0L)
                : 76 >>> ExpandableListView.getPackedPositionType(1L)).intern();
        int nextStep = flowCounter + 107;
        flowIndex = nextStep % 128;
        int parity = nextStep % 2;
        return version;
    }

    // TEA-style decryption, two chars per block, truncated to the given length.
    private static String decode(String encoded, int length) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String result;
        // ObfDecoder.index is static, so the lock stops concurrent decodes from moving each
        // other's position.
        synchronized (ObfDecoder.lock) {
            // Two chars are read per block, so encoded needs an even length.
            char[] output = new char[source.length];
            ObfDecoder.index = 0;
            char[] block = new char[2];
            while (ObfDecoder.index < source.length) {
                block[0] = source[ObfDecoder.index];
                block[1] = source[ObfDecoder.index + 1];
                int sum = 58224;
                for (int roundIndex = 0; roundIndex < 16; roundIndex++) {
                    // Addition binds tighter than XOR, so each term is (x + sum) ^ ((x << 4) +
                    // key) ^ ((x >>> 5) + key). The compound subtraction narrows back to a char,
                    // wrapping modulo 65536.
                    block[1] -= block[0] + sum ^ (block[0] << 4) + keyTwo ^ (block[0] >>> 5) + keyThree;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + keyZero ^ (block[1] >>> 5) + keyOne;
                    // sum falls by 40503 per round from 58224 and may go negative. Only its low 16
                    // bits reach the char result.
                    sum -= 40503;
                }
                output[ObfDecoder.index] = block[0];
                output[ObfDecoder.index + 1] = block[1];
                ObfDecoder.index += 2;
            }
            result = new String(output, 0, length);
        }
        return result;
    }

    /**
     * It is called on a null reference in getCredentials to raise NullPointerException.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
