/*
 * Gives the bridge the InMobiSdk class as an AdapterInfo, along with a name, a version,
 * credentials and a HostEndpoint. Each string is recovered by decode from packed ints and then
 * interned. decode runs sixteen rounds over each int pair, using a schedule cloned from
 * keySchedule, under BlockCipherState's lock. The getters read and write flowCounter and
 * flowIndex, and several rethrow an exception on one parity.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.ViewConfiguration;

import com.inmobi.sdk.InMobiSdk;

public final class InMobiSdkInfo implements AdapterInfo {
    // Counters that drive the opaque branch conditions below.
    private static int flowIndex;
    private static int flowCounter = 1;
    // Template of the key schedule used by the string decoder.
    private static int[] keySchedule = {};

    @Override
    public final String getName() {
        // From the initial flowCounter of 1, step is 48, which is even, so the first decode with
        // length (touchSlop >> 8) + 24 is taken. getName never writes flowCounter.
        int step = flowCounter + 47;
        flowIndex = step % 128;
        String name = ((step % 2 != 0 ? 21 : 45) != 21
                ? decode(new int[]{}, (ViewConfiguration.getTouchSlop() >> 8) + 24)
                : decode(new int[]{}, 37 >>> ViewConfiguration.getTouchSlop() - 93))
                .intern();
        int nextStep = flowCounter + 41;
        flowIndex = nextStep % 128;
        int parity = nextStep % 2;
        return name;
    }

    @Override
    public final Class getSdkClass() {
        // This reads flowIndex and writes flowCounter twice, so only (flowIndex + 13) % 128
        // survives.
        int current = flowIndex;
        int step = current + 33;
        flowCounter = step % 128;
        int parity = step % 2;
        Class<InMobiSdk> sdkClass = InMobiSdk.class;
        int nextStep = current + 13;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return sdkClass;
    }

    @Override
    public final Models.Credentials getCredentials() {
        Models.Credentials credentials = new Models.Credentials(decode(new int[]{},
                (ViewConfiguration.getLongPressTimeout() >> 16) + 17).intern(),
                decode(new int[]{}, (ViewConfiguration.getScrollBarSize() >> 8) + 3).intern());
        int step = flowIndex + 25;
        flowCounter = step % 128;
        // Odd steps return at once, and even steps divide by zero and rethrow. From the initial
        // flowIndex of 0, step is 25, so the pair is returned.
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            return credentials;
        }
        try {
            int quotient = 60 / 0;
            return credentials;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final Action2 getEndpoint() {
        HostEndpoint endpoint = new HostEndpoint(decode(new int[]{},
                6 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern());
        int step = flowCounter + 53;
        flowIndex = step % 128;
        // An odd step divides by zero and rethrows. From flowCounter 1, step is 54, so the
        // endpoint is returned.
        if ((step % 2 != 0 ? 1 : 0) != 0) {
            try {
                int quotient = 32 / 0;
                return endpoint;
            } catch (Throwable e) {
                throw e;
            }
        }
        return endpoint;
    }

    @Override
    public final String getVersion() {
        int step = flowCounter + 123;
        flowIndex = step % 128;
        // Odd steps compute 24 / Color.alpha(0), and alpha of 0 is 0, so they raise
        // ArithmeticException. From flowCounter 1, step is 124, so the length is 6.
        String version = ((step % 2 != 0 ? 0 : 1) != 1
                ? decode(new int[]{}, 24 / Color.alpha(0))
                : decode(new int[]{}, Color.alpha(0) + 6)).intern();
        int nextStep = flowIndex + 39;
        flowCounter = nextStep % 128;
        // An odd nextStep returns, and an even one reads the length of a null array and rethrows
        // the NullPointerException.
        if ((nextStep % 2 == 0 ? 74 : 10) != 74) {
            return version;
        }
        try {
            int length = ((Object[]) null).length;
            return version;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Feistel block decryption of packed ints, truncated to the given length.
    private static String decode(int[] encoded, int length) {
        String result;
        // BlockCipherState's position and halves are static, so the lock keeps concurrent decodes
        // from sharing them.
        synchronized (BlockCipherState.lock) {
            char[] buffer = new char[4];
            // Each pair of ints yields four chars, so encoded needs an even length. pos 0 fills
            // output[0..3], and pos 2 fills output[4..7].
            char[] output = new char[encoded.length << 1];
            // Entries 0 to 17 are indexed, so the schedule must hold at least eighteen words.
            int[] schedule = keySchedule.clone();
            BlockCipherState.pos = 0;
            while (BlockCipherState.pos < encoded.length) {
                buffer[0] = (char) (encoded[BlockCipherState.pos] >> 16);
                buffer[1] = (char) encoded[BlockCipherState.pos];
                buffer[2] = (char) (encoded[BlockCipherState.pos + 1] >> 16);
                buffer[3] = (char) encoded[BlockCipherState.pos + 1];
                BlockCipherState.left = (buffer[0] << 16) + buffer[1];
                BlockCipherState.right = (buffer[2] << 16) + buffer[3];
                BlockCipherState.expandKey(schedule);
                for (int roundIndex = 0; roundIndex < 16; roundIndex++) {
                    // Each round XORs a schedule word into left, feeds left through round into
                    // right, and then swaps the halves.
                    BlockCipherState.right = BlockCipherState.round(BlockCipherState.left ^= schedule[roundIndex]) ^ BlockCipherState.right;
                    int temp = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = temp;
                }
                // This undoes the last round's swap and then XORs in schedule words 16 and 17.
                int temp = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = temp;
                BlockCipherState.right = temp ^ schedule[16];
                BlockCipherState.left ^= schedule[17];
                int leftCopy = BlockCipherState.left;
                int rightCopy = BlockCipherState.right;
                buffer[0] = (char) (BlockCipherState.left >>> 16);
                buffer[1] = (char) BlockCipherState.left;
                buffer[2] = (char) (BlockCipherState.right >>> 16);
                buffer[3] = (char) BlockCipherState.right;
                BlockCipherState.expandKey(schedule);
                output[BlockCipherState.pos << 1] = buffer[0];
                output[(BlockCipherState.pos << 1) + 1] = buffer[1];
                output[(BlockCipherState.pos << 1) + 2] = buffer[2];
                output[(BlockCipherState.pos << 1) + 3] = buffer[3];
                BlockCipherState.pos += 2;
            }
            // A length above twice encoded.length makes the String constructor throw.
            result = new String(output, 0, length);
        }
        return result;
    }
}
