/*
 * Wraps a PreferenceStore with blocking reads and writes and adds asynchronous versions that run
 * on one shared background thread. Async reads go through GetValueTask and ExistsTask, which post
 * their result back through JsBridge.post. Async writes run put or putWithTimestamp and then
 * notifyDone, so the callback fires only after the write returns. A timestamp entry stored beside
 * a value under a suffixed key is what isExpired measures the age of.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashMap;

public class AsyncStorage {

    /**
     * The four char constants are the round keys for decryptString: key2 and key3 mix into the
     * second char of each block, and key0 and key1 into the first.
     */
    private static char key3 = '\udb91';
    private static char key1 = '\ufc13';
    private static char key0 = '\u21f0';
    private static char key2 = '\uddb3';
    /**
     * Created lazily and shared by every instance, so all async tasks from all stores run one at a
     * time, in the order they were posted.
     */
    private static Handler handler;
    private PreferenceStore storage;
    private static int counterA = 0;
    private static int counterB = 1;

    /**
     * The class lock makes sure only one HandlerThread is ever started, even when two threads make
     * the first call at the same time; the thread must be started before getLooper can return its
     * looper.
     */
    public static Handler getHandler() {
        synchronized (AsyncStorage.class) {
            if (handler == null) {
                HandlerThread thread = new HandlerThread(decryptString("", 15).intern());
                thread.start();
                handler = new Handler(thread.getLooper());
            }
            return handler;
        }
    }

    /**
     * The file and prefix pass straight to PreferenceStore; this class adds no checks of its own.
     */
    public AsyncStorage(Context context, String file, String prefix) {
        storage = new PreferenceStore(context, file, prefix);
    }

    public final int getInt(String key) {
        int i = (counterB + 41) % 128;
        counterA = i;
        int i2 = i % 2;
        int i3 = storage.getInt(key);
        if (i2 != 0) {
            int length = ((Object[]) null).length;
        }
        return i3;
    }

    public final HashMap<String, String> getMap(String key, int offset) {
        int i = (counterA + 23) % 128;
        counterB = i;
        int i2 = i % 2;
        HashMap<String, String> map = storage.getMap(key, offset);
        int i3 = (counterB + 65) % 128;
        counterA = i3;
        int i4 = i3 % 2;
        if (i4 == 0) {
            return map;
        }
        int length = ((Object[]) null).length;
        return map;
    }

    public final String getString(String key) {
        int i = (counterB + 29) % 128;
        counterA = i;
        int i2 = i % 2;
        String string = storage.getString(key);
        int i3 = (counterA + 121) % 128;
        counterB = i3;
        int i4 = i3 % 2;
        if (i4 != 0) {
            return string;
        }
        ((Object) null).hashCode();
        return string;
    }

    /**
     * Returns at once; the read happens later on the handler thread, and GetValueTask posts the
     * value to the callback through JsBridge.
     */
    public final void getStringAsync(String key, StringCallback callback) {
        getHandler().post(new GetValueTask(this, key, callback));
        int i = (counterA + 29) % 128;
        counterB = i;
        int i2 = i % 2;
    }

    public final void remove(String key) {
        int i = (counterA + 65) % 128;
        counterB = i;
        int i1 = i % 2;
        storage.remove(key);
        int i2 = (counterA + 53) % 128;
        counterB = i2;
        int i3 = i2 % 2;
        if (i3 == 0) {
            ((Object) null).hashCode();
        }
    }

    public final void put(String key, String value) {
        int i = (counterA + 71) % 128;
        counterB = i;
        int i1 = i % 2;
        storage.put(key, value);
        int i2 = (counterA + 93) % 128;
        counterB = i2;
        int i3 = i2 % 2;
        if (i3 == 0) {
            int zero = 59 / 0;
        }
    }

    /**
     * The final copies let the anonymous task capture the arguments; put and notifyDone run back
     * to back on the storage thread, so the callback sees the value already written.
     */
    public final void putAsync(String key, String value, DoneCallback callback) {
        final String str = key;
        final String str2 = value;
        final DoneCallback doneCallback = callback;
        getHandler().post(new SafeRunnable() {
            @Override
            public final void safeRun() {
                AsyncStorage.this.put(str, str2);
                AsyncStorage.this.notifyDone(doneCallback);
            }
        });
        int i = (counterB + 99) % 128;
        counterA = i;
        int i2 = i % 2;
    }

    /**
     * Same ordering as putAsync: both the value and its timestamp are written before the done
     * callback is posted.
     */
    public final void putWithTimestampAsync(String key, String value, DoneCallback callback) {
        final String str = key;
        final String str2 = value;
        final DoneCallback doneCallback = callback;
        getHandler().post(new SafeRunnable() {
            @Override
            public final void safeRun() {
                AsyncStorage.this.putWithTimestamp(str, str2);
                AsyncStorage.this.notifyDone(doneCallback);
            }
        });
        int i = (counterB + 125) % 128;
        counterA = i;
        int i2 = i % 2;
    }

    /**
     * Writes the value first and then the current time under timestampKey(key); isExpired reads
     * only the timestamp entry, so a value written with plain put is always reported as expired.
     */
    public final void putWithTimestamp(String key, String value) {
        int i = (counterB + 19) % 128;
        counterA = i;
        boolean z = i % 2 != 0;
        put(key, value);
        put(timestampKey(key), Long.toString(SdkUtils.currentTimeMillis()));
        if (z) {
            int zero = 38 / 0;
        }
    }

    /** Returns true when no timestamp is stored for the key or it is at least {@code timeout} old. */
    public final boolean isExpired(String key, long timeout) {
        // Worked example: with a stored timestamp of 1000, the current time 6000 and a timeout of
        // 5000, 5000 < 5000 is false, so the key is expired; with a timeout of 6000 it is not. A
        // stored timestamp that is not numeric makes Long.parseLong throw NumberFormatException.
        boolean z = true;
        String string = getString(timestampKey(key));
        if (string != null) {
            int i = (counterA + 17) % 128;
            counterB = i;
            int i2 = i % 2;
            if (SdkUtils.currentTimeMillis() - Long.parseLong(string) < timeout) {
                int i3 = (counterA + 99) % 128;
                counterB = i3;
                int i4 = i3 % 2;
                z = false;
            }
        }
        return z;
    }

    /**
     * The check runs on the storage thread through ExistsTask; the result reaches the callback
     * through JsBridge, not on the caller's thread.
     */
    public final void isExpiredAsync(String key, long timeout, BooleanCallback callback) {
        getHandler().post(new ExistsTask(this, key, timeout, callback));
        int i = (counterB + 47) % 128;
        counterA = i;
        int i2 = i % 2;
    }

    /**
     * Adds a fixed suffix so that timestamp entries live in the same store next to their values;
     * StringBuilder turns a null key into the text "null".
     */
    private static String timestampKey(String key) {
        String concat = new StringBuilder().append(key).append(decryptString("", 11).intern()).toString();
        int i = (counterA + 23) % 128;
        counterB = i;
        int i2 = i % 2;
        return concat;
    }

    /**
     * A null callback is allowed and simply skipped; delivery goes through JsBridge.post instead
     * of running on the storage thread.
     */
    private void notifyDone(DoneCallback callback) {
        int i = (counterB + 29) % 128;
        counterA = i;
        int i2 = i % 2;
        if (callback != null) {
            JsBridge.post(new DeliverDoneTask(callback));
        }
        int i3 = (counterA + 85) % 128;
        counterB = i3;
        int i4 = i3 % 2;
    }

    // Decodes an obfuscated string with a 16-round, 16-bit TEA-style block cipher.
    private static String decryptString(String encrypted, int length) {
        // Each step decodes two chars through 16 rounds, with sum starting at 58224 and falling by
        // 40503 per round, so the input length must be even. CipherState.index is shared static
        // state, so the lock keeps two decodes from overlapping; length sets how many decoded
        // chars the result keeps.
        char[] encryptedChars = encrypted != null ? encrypted.toCharArray() : null;
        String result;
        synchronized (CipherState.lock) {
            char[] decrypted = new char[encryptedChars.length];
            CipherState.index = 0;
            char[] block = new char[2];
            while (CipherState.index < encryptedChars.length) {
                block[0] = encryptedChars[CipherState.index];
                block[1] = encryptedChars[CipherState.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // The compound assignment narrows back to char, so every step wraps modulo
                    // 65536.
                    block[1] -= block[0] + sum ^ (block[0] << 4) + key2 ^ (block[0] >>> 5) + key3;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + key0 ^ (block[1] >>> 5) + key1;
                    sum -= 40503;
                }
                decrypted[CipherState.index] = block[0];
                decrypted[CipherState.index + 1] = block[1];
                CipherState.index += 2;
            }
            result = new String(decrypted, 0, length);
        }
        return result;
    }

    /**
     * These three callbacks are always invoked through JsBridge.post, never directly on the
     * storage thread.
     */
    public interface BooleanCallback {
        void onResult(boolean z);
    }

    public interface DoneCallback {
        void onDone();
    }

    public interface StringCallback {
        void onResult(String str);
    }
}
