/*
 * Gives the bridge the GDTAdSdk class as an AdapterInfo, along with a name, a version, a pair of
 * credentials and an AdSdkBridge endpoint. Every string comes from decode under a shared lock and
 * is interned. Every getter also moves the static flowCounter and flowIndex. getName and
 * getCredentials raise a rethrown exception on some parities of those counters, so their outcome
 * depends on earlier calls.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.qq.e.comm.managers.GDTAdSdk;

public final class GdtSdkInfo implements AdapterInfo {
    // Counters that drive the opaque branch conditions below.
    private static int flowCounter = 1;
    /**
     * These three are XORed into every decoded character, and the code here only reads them.
     */
    private static int lastCallCounter;
    private static long seed;
    private static int flowIndex;
    private static char mod = '\u6ea8';

    @Override
    public final String getName() {
        // With the initial flowCounter of 1, step is 64 and flowIndex becomes 64. The even step
        // picks the first decode, whose offset is 160342798 because Color.argb(0, 0, 0, 0) is 0.
        int step = flowCounter + 63;
        flowIndex = step % 128;
        String name = ((step % 2 != 0 ? 1 : 0) != 1
                ? decode(Color.argb(0, 0, 0, 0) + 160342798,
                (char) (56766 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                "",
                "", "\0\0\0\0")
                : decode(160342798 - Color.argb(0, 0, 1, 0),
                (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 3) + 56766),
                "",
                "", "\0\0\0\0")).intern();
        int nextStep = flowIndex + 93;
        flowCounter = nextStep % 128;
        // An even nextStep calls superHashCode through a null reference, which raises
        // NullPointerException and rethrows it. From flowIndex 64, nextStep is 157, which is odd,
        // so name is returned and flowCounter is set to 29.
        if ((nextStep % 2 != 0 ? 0 : 1) != 0) {
            try {
                ((GdtSdkInfo) null).superHashCode();
                return name;
            } catch (Throwable e) {
                throw e;
            }
        }
        return name;
    }

    @Override
    public final Class getSdkClass() {
        int current = flowCounter;
        int step = current + 61;
        flowIndex = step % 128;
        int parity = step % 2;
        Class<GDTAdSdk> sdkClass = GDTAdSdk.class;
        // Both updates write flowIndex from the same flowCounter read, so only (flowCounter + 33)
        // % 128 remains, and the parities go unused.
        int nextStep = current + 33;
        flowIndex = nextStep % 128;
        int nextParity = nextStep % 2;
        return sdkClass;
    }

    @Override
    public final Models.Credentials getCredentials() {
        // KeyEvent.normalizeMetaState(0) and Color.alpha(0) are both 0, so the second string uses
        // offset 610619262 and key char 3148.
        Models.Credentials credentials = new Models.Credentials(decode(-1 - TextUtils.lastIndexOf("", '0', 0, 0),
                (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 59907),
                "",
                "", "\0\0\0\0").intern(),
                decode(610619262 - KeyEvent.normalizeMetaState(0), (char) (Color.alpha(0) + 3148), "",
                "", "\0\0\0\0").intern());
        int step = flowCounter + 93;
        flowIndex = step % 128;
        // An odd step divides by zero and rethrows the ArithmeticException, and an even step
        // returns the pair.
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            try {
                int quotient = 66 / 0;
                return credentials;
            } catch (Throwable e) {
                throw e;
            }
        }
        return credentials;
    }

    @Override
    public final Action2 getEndpoint() {
        AdSdkBridge bridge = new AdSdkBridge(decode(Color.red(0) + 1838062474, (char) View.MeasureSpec.getMode(0),
                "", "", "\0\0\0\0").intern());
        int step = flowCounter + 81;
        flowIndex = step % 128;
        int parity = step % 2;
        return bridge;
    }

    @Override
    public final String getVersion() {
        int step = flowCounter + 51;
        flowIndex = step % 128;
        return decode((step % 2 != 0 ? 32 : 92) != 92 ? 1838062474 >> (ViewConfiguration.getTapTimeout() >> 78)
                : (ViewConfiguration.getTapTimeout() >> 16) + 1838062474, (char) View.resolveSizeAndState(0, 0, 0),
                "", "", "\0\0\0\0").intern();
    }

    // Linear-congruential keystream decryption seeded by keyChar and carryOffset.
    private static String decode(int carryOffset, char keyChar, String encoded, String multipliers, String carries) {
        char[] carryChars = carries != null ? carries.toCharArray() : null;
        char[] multiplierChars = multipliers != null ? multipliers.toCharArray() : null;
        char[] data = encoded != null ? encoded.toCharArray() : null;
        String result;
        // The loop index and the current character live in static fields of KeyedCipherState.
        // Concurrent decodes must hold its lock, or they would overwrite each other's position.
        synchronized (KeyedCipherState.lock) {
            // The working copies leave the caller's arrays untouched. Both arrays need at least
            // four entries because slots 0 to 3 are indexed.
            char[] state = multiplierChars.clone();
            char[] carryState = carryChars.clone();
            state[0] = (char) (keyChar ^ state[0]);
            carryState[2] += (char) carryOffset;
            int length = data.length;
            char[] output = new char[length];
            KeyedCipherState.index = 0;
            while (KeyedCipherState.index < length) {
                int carrySlot = (KeyedCipherState.index + 2) % 4;
                int nextSlot = (KeyedCipherState.index + 3) % 4;
                // Each step multiplies by 32718, adds a carry and reduces modulo 65535. For index
                // 0 the carry comes from slot 2 and the results land in slot 3. For index 1 it
                // reads slot 3 and writes slot 0, cycling through four slots.
                KeyedCipherState.cipherChar = (char) ((state[KeyedCipherState.index % 4] * 32718 + carryState[carrySlot]) % 65535);
                carryState[nextSlot] = (char) ((state[nextSlot] * 32718 + carryState[carrySlot]) / 65535);
                state[nextSlot] = KeyedCipherState.cipherChar;
                int position = KeyedCipherState.index;
                char encodedChar = data[KeyedCipherState.index];
                output[position] = (char) (int) (state[nextSlot] ^ encodedChar ^ seed ^ lastCallCounter ^ mod);
                KeyedCipherState.index++;
            }
            result = new String(output);
        }
        return result;
    }

    /**
     * It is called on a null reference in getName to raise NullPointerException.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
