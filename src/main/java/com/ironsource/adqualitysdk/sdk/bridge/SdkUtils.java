/*
 * Static helpers for the bridge: launching AsyncTasks by API level, reading wall-clock and
 * since-boot time, decrypting base64 text with a password-derived key, parsing hex and merging
 * lists. decryptString takes its IV and salt bytes from hexToBytes, and its cipher, key-factory,
 * charset and error-report names from decodeChars. decodeChars serializes on CharCipher.lock
 * because its index, current char and shift live in static fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executor;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;

public class SdkUtils {
    /**
     * From API 11 the task goes to the shared thread-pool executor, so tasks can run in parallel;
     * older devices use plain execute.
     */
    public static void executeTask(AsyncTask<Object, Object, Object> task, Object... objArr) {
        boolean z = Build.VERSION.SDK_INT >= 11;
        if (z) {
            int step = flowSeed + 125;
            flowState = step % 128;
            Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
            // Because task is typed AsyncTask, this check is true for every non-null task, so a
            // non-null task always goes through the instrumentation wrapper's executeOnExecutor.
            if (!(task instanceof AsyncTask)) {
                task.executeOnExecutor(executor, objArr);
            } else {
                AsyncTask asyncTask = task;
                AsyncTaskInstrumentation.executeOnExecutor(asyncTask, executor, objArr);
            }
            step = flowState + 33;
            flowSeed = step % 128;
            if (step % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return;
        } else {
            // Same pattern: a non-null task always takes the wrapper's execute.
            if (task instanceof AsyncTask) {
                AsyncTaskInstrumentation.execute((AsyncTask) task, objArr);
            } else {
                task.execute(objArr);
            }
        }
    }

    /**
     * Get current time in milliseconds
     */
    public static long currentTimeMillis() {
        int step = flowState + 67;
        flowSeed = step % 128;
        // Calendar gives wall-clock time in epoch milliseconds, which moves when the device clock
        // is changed, unlike elapsedRealtime.
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        step = flowState + 7;
        flowSeed = step % 128;
        return timeInMillis;
    }

    /**
     * Get milliseconds since boot, including time spent in sleep
     */
    public static long elapsedRealtime() {
        int step = flowState + 51;
        flowSeed = step % 128;
        long elapsedRealtime;
        if (step % 2 == 0) {
            elapsedRealtime = SystemClock.elapsedRealtime();
        } else {
            elapsedRealtime = SystemClock.elapsedRealtime();
            ((SdkUtils) null).hashCode();
        }
        step = flowState + 7;
        flowSeed = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return elapsedRealtime;
    }

    /**
     * s is base64 whose bytes after the first 16 are the ciphertext, s2 is the password, s3 the
     * hex IV and s4 the hex salt. Any failure is reported through ErrorReporter, and the text
     * decoded so far, possibly empty, is returned.
     */
    public static String decryptString(String s, String s2, String s3, String s4) {
        Cipher cipher;
        StringBuilder sb = new StringBuilder();
        // Base64 data shorter than 16 bytes makes copyOfRange throw; the outer catch reports it
        // and the result stays empty.
        try {
            // decode the base64 coded message
            byte[] decode = Base64.decode(s.getBytes(), Base64.DEFAULT);

            // get the rest of encrypted data
            byte[] ivBytes = Arrays.copyOfRange(decode, 16, decode.length);

            CipherInputStream cipherInputStream = null;
            try {
                // s3 must supply at least one cipher block of bytes, because only the first
                // getBlockSize() of them form the IV at init.
                byte[] iv = hexToBytes(s3);
                byte[] salt = hexToBytes(s4);

                // algorithm / mode / padding
                cipher = Cipher.getInstance(decodeChars(14 - ImageFormat.getBitsPerPixel(0), ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 20), "", 180 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), true).intern());
                // The key spec asks for one iteration and a 256-bit key from the password chars
                // and the salt bytes.
                PBEKeySpec pBEKeySpec = new PBEKeySpec(s2.toCharArray(), salt, 1, 256);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance(decodeChars(14 - (currentThreadTimeMillis < -1 ? -1 : currentThreadTimeMillis == -1 ? 0 : 1), 34 - TextUtils.getTrimmedLength(""), "", ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 171), true).intern(), decodeChars(2 - ExpandableListView.getPackedPositionType(0), (MotionEvent.axisFromString("") + 3), "", TextUtils.getOffsetAfter("", 0) + 168, true).intern());

                // initialize the cipher
                cipher.init(Cipher.DECRYPT_MODE, secretKeyFactory.generateSecret(pBEKeySpec), new IvParameterSpec(iv, 0, cipher.getBlockSize()));

                cipherInputStream = new CipherInputStream(new ByteArrayInputStream(ivBytes), cipher);
                int shift = 2 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                int length = Color.green(0) + 5;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                // decoded value is not used
                decodeChars(shift, length, "", 170 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), true).intern();
                // Plaintext is read in 8 KiB chunks, and each chunk is turned into text with the
                // charset name from decodeChars before it is appended.
                final byte[] buf = new byte[8 * 1024];
                for (
                        int n = cipherInputStream.read(buf);
                        n >= 0;
                        n = cipherInputStream.read(buf)
                        ) {
                    sb.append(new String(buf, 0, n, decodeChars(2 - (ViewConfiguration.getJumpTapTimeout() >> 16), (5 - (ViewConfiguration.getJumpTapTimeout() >> 16)), "", 169 - android.os.Process.getGidForName(""), true).intern()));
                }
            } catch (Throwable e) {
                // Failures during key setup or reading are reported here without being rethrown.
                // Text appended before the failure stays in sb and is returned.
                ErrorReporter.report(decodeChars(2 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), (14 - TextUtils.indexOf("", "", 0, 0)), "", (TextUtils.lastIndexOf("", '0') + 205), false).intern(),
                        decodeChars(19 - (ViewConfiguration.getTouchSlop() >> 8), 16777239 + Color.rgb(0, 0, 0), "", 203 - android.view.View.MeasureSpec.getMode(0), true).intern(), e, false);
                if (cipherInputStream == null) {
                    int step = flowSeed + 27;
                    flowState = step % 128;
                }
            } finally {
                // Errors on close are swallowed, so they cannot replace the result or an earlier
                // report.
                try {
                    if (cipherInputStream != null) {
                        cipherInputStream.close();
                    }
                } catch (Throwable e2) {
                }
            }
        } catch (Throwable e) {
            // Reached for base64 or range errors that happen before the stream exists.
            ErrorReporter.report(decodeChars(KeyEvent.keyCodeFromString("") + 2, 14 - TextUtils.indexOf("", "", 0), "", 204 - TextUtils.indexOf("", ""), false).intern(),
                    decodeChars((ViewConfiguration.getTouchSlop() >> 8) + 2, 27 - Drawable.resolveOpacity(0, 0), "", 199 - View.resolveSize(0, 0), true).intern(), e, false);
        }
        return sb.toString();
    }

    /**
     * Reads two hex digits per byte, high nibble first: "1f" gives (1 << 4) + 15 = 31. An odd
     * length makes charAt(i + 1) throw, and a non-hex char adds digit -1 into the byte with no
     * error.
     */
    private static byte[] hexToBytes(String str) {
        int step = flowSeed + 53;
        flowState = step % 128;
        int length = str.length();
        byte[] data = new byte[length / 2];
        step = flowSeed + 5;
        flowState = step % 128;
        for (int i = 0; i < length; i += 2) {
            data[i / 2] = (byte) ((Character.digit(str.charAt(i), 16) << 4)
                    + Character.digit(str.charAt(i + 1), 16));
        }
        return data;
    }

    /**
     * Returns the union of both lists with duplicates removed, in HashSet order rather than input
     * order: [a, b] and [b, c] give three elements. list2 may be null, but list may not, because
     * the HashSet copy constructor rejects null.
     */
    public static List mergeLists(List list, List list2) {
        HashSet hashSet = new HashSet(list);
        if (list2 != null) {
            int step = flowSeed + 19;
            flowState = step % 128;
            hashSet.addAll(list2);
        }
        ArrayList merged = new ArrayList(hashSet);
        int step = flowSeed + 61;
        flowState = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return merged;
    }

    private static int flowState = 1;
    private static int flowSeed;
    /**
     * Subtracted from every char in decodeChars, so changing it changes every name that method
     * produces.
     */
    private static int i = 102;

    /**
     * Each output char is encoded[k] + offset - i, narrowed to char, so encoded must hold at least
     * length chars. The lock keeps concurrent calls from sharing the static index, current and
     * shift fields.
     */
    private static String decodeChars(int shift, int length, String encoded, int offset, boolean reverse) {
        // shift every char by the offset, rotate left by shift, then optionally reverse
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        char[] decodedChars;
        synchronized (CharCipher.lock) {
            decodedChars = new char[length];
            CharCipher.index = 0;
            while (CharCipher.index < length) {
                CharCipher.current = chars[CharCipher.index];
                decodedChars[CharCipher.index] = (char) (CharCipher.current + offset);
                decodedChars[CharCipher.index] -= i;
                CharCipher.index++;
            }
            // With length 5 and shift 2, abcde becomes cdeab. A shift above length makes arraycopy
            // throw, and a shift of zero or less leaves the order unchanged.
            if (shift > 0) {
                CharCipher.shift = shift;
                char[] copy = new char[length];
                System.arraycopy(decodedChars, 0, copy, 0, length);
                System.arraycopy(copy, 0, decodedChars, length - CharCipher.shift, CharCipher.shift);
                System.arraycopy(copy, CharCipher.shift, decodedChars, 0, length - CharCipher.shift);
            }
            // Reversal runs after the rotation, so cdeab becomes baedc.
            if (reverse) {
                char[] reversed = new char[length];
                CharCipher.index = 0;
                while (CharCipher.index < length) {
                    reversed[CharCipher.index] = (decodedChars[(length - CharCipher.index) - 1]);
                    CharCipher.index++;
                }
                decodedChars = reversed;
            }
        }
        return new String(decodedChars);
    }
}
