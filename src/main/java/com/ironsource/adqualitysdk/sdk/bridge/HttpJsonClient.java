/*
 * Sends JSON to a server with HTTP POST and fetches URLs with GET. Each call returns an
 * HttpResponse holding the body, status code, status message and elapsed time, or null when any
 * step throws. For POST, the JSON text is signed by PayloadSigner and gzip-compressed when it is
 * longer than 256 characters, then written; the response is read back as lines joined by carriage
 * returns. Request methods, header names, the charset name and log text are produced at run time
 * by two private routines, a character-shift transform and a sixteen-round Feistel block routine,
 * and each guards its static working state with its own lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public final class HttpJsonClient {

    /**
     * Runs open, build body, write, read, then status, in that order. The request property set in
     * buildBody must come before writeBody, because writeBody connects.
     */
    public static HttpResponse postJson(JSONObject data, String url) {
        try {
            HttpURLConnection conn = openPostConnection(url);
            byte[] body = buildBody(conn, data);
            // Time the request from connecting until the response has been read.
            long startNanos = SdkUtils.elapsedRealtime();
            writeBody(conn, body);
            String responseBody = readResponse(conn);
            int code = conn.getResponseCode();
            String message = conn.getResponseMessage();
            // Only connections with status 400 or above are disconnected here; others are left as
            // they are.
            if (code >= 400) {
                conn.disconnect();
            }
            long rttMillis = SdkUtils.elapsedRealtime() - startNanos;
            return new HttpResponse(responseBody, code, message, rttMillis);
        } catch (Throwable t) {
            Logger.error(decodeString(new int[]{}, 8).intern(),
                    transformString(false, new int[]{}, "").intern() + t.getLocalizedMessage(), t);
            return null;
        }
    }

    /**
     * Same flow as postJson but with no body. The read itself opens the connection, so the timer
     * covers connect plus read.
     */
    public static HttpResponse sendGet(String url) {
        try {
            HttpURLConnection conn = openGetConnection(url);
            long startNanos = SdkUtils.elapsedRealtime();
            String responseBody = readResponse(conn);
            int code = conn.getResponseCode();
            String message = conn.getResponseMessage();
            if (code >= 400) {
                conn.disconnect();
            }
            long rttMillis = SdkUtils.elapsedRealtime() - startNanos;
            return new HttpResponse(responseBody, code, message, rttMillis);
        } catch (Throwable t) {
            Logger.error(decodeString(new int[]{}, 8).intern(),
                    decodeString(new int[]{}, 27).intern() + t.getLocalizedMessage(), t);
            return null;
        }
    }

    /**
     * Connects explicitly before writing. Only the output stream is closed; the connection stays
     * usable for reading the response.
     */
    private static void writeBody(HttpURLConnection conn, byte[] body) throws IOException {
        conn.connect();
        DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
        wr.write(body);
        wr.flush();
        closeQuietly(wr);
    }

    /**
     * Produces the signed payload bytes and compresses them only above the length threshold.
     */
    private static byte[] buildBody(HttpURLConnection conn, JSONObject data) throws JSONException, UnsupportedEncodingException {
        String payload = buildPayload(data);
        byte[] out = payload.getBytes(decodeString(new int[]{}, 5).intern());
        // Long payloads are sent compressed.
        if (isOversized(payload)) {
            // The header must be set before connect(), since HttpURLConnection rejects request
            // properties once connected.
            conn.setRequestProperty(transformString(false, new int[]{}, "").intern(), decodeString(new int[]{}, 4).intern());
            out = gzip(out);
        }
        return out;
    }

    private static HttpURLConnection openPostConnection(String url) throws IOException {
        // The connection is passed through the instrumentation wrapper before it is configured.
        HttpURLConnection conn = (HttpURLConnection) URLConnectionInstrumentation.openConnection(new URL(url).openConnection());
        conn.setRequestMethod(decodeString(new int[]{}, 4).intern());
        conn.setRequestProperty(transformString(true, new int[]{}, "").intern(),
                transformString(false, new int[]{}, "").intern());
        conn.setUseCaches(false);
        conn.setDoInput(true);
        conn.setDoOutput(true);
        // Both timeouts are 60000 ms, so a stalled connect or read fails after one minute and
        // postJson returns null.
        conn.setConnectTimeout(60000);
        conn.setReadTimeout(60000);
        return conn;
    }

    /**
     * Returns null instead of throwing when reading fails. For error statuses getInputStream
     * throws an IOException, so the body is null while the code is still read afterwards.
     */
    private static String readResponse(HttpURLConnection conn) {
        String result = null;
        InputStream is = null;
        BufferedReader reader = null;
        try {
            is = conn.getInputStream();
            reader = new BufferedReader(new InputStreamReader(is));
            StringBuffer response = new StringBuffer();
            String line;
            // Line endings are replaced by '\r' between lines only, so "a\nb\n" becomes "a\rb"
            // with no trailing separator.
            while ((line = reader.readLine()) != null) {
                if (response.length() > 0) {
                    response.append('\r');
                }
                response.append(line);
            }
            result = response.toString();
        } catch (Throwable t) {
            Logger.error(decodeString(new int[]{}, 8).intern(), decodeString(new int[]{}, 22).intern(), t);
        } finally {
            // Both are closed even if one is null or already closed; closeQuietly swallows the
            // errors.
            closeQuietly(is);
            closeQuietly(reader);
        }
        return result;
    }

    /**
     * No timeouts are set, so the connection's defaults apply.
     */
    private static HttpURLConnection openGetConnection(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) URLConnectionInstrumentation.openConnection(new URL(url).openConnection());
        conn.setRequestMethod(transformString(false, new int[]{}, "").intern());
        return conn;
    }

    private static boolean isOversized(String payload) {
        // Counts characters, not encoded bytes. A 257-character payload is compressed and a
        // 256-character one is not.
        return payload.length() > 256;
    }

    private static void closeQuietly(Closeable closeable) {
        try {
            if (null != closeable) {
                closeable.close();
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Compresses the whole array in memory. Any failure is rethrown as a RuntimeException.
     */
    private static byte[] gzip(byte[] input) {
        GZIPOutputStream gzipOs = null;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            gzipOs = new GZIPOutputStream(out);
            gzipOs.write(input);
            gzipOs.flush();
            // Closing writes the gzip trailer, so it must happen before toByteArray. The second
            // close in finally has no further effect.
            gzipOs.close();
            return out.toByteArray();
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            if (gzipOs != null) {
                try {
                    gzipOs.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Null-safe accessor: a failed request's null response gives a null body.
     */
    public static String getBody(HttpResponse response) {
        if (response != null) {
            return response.getBody();
        }
        return null;
    }

    /**
     * Relies on the JSON text ending in '}'. That brace is removed and replaced by run-time
     * strings around the signature.
     */
    private static String buildPayload(JSONObject data) {
        String message = (data instanceof JSONObject) ? JSONObjectInstrumentation.toString((JSONObject) data) : data.toString();

        // Cut the JSON text at its last `}` and append the signature.
        String signature = PayloadSigner.sign(message);
        // For the text {"a":1}, the cut keeps {"a":1 and then appends the first string, the
        // signature and the second string.
        String signedMessage = message.substring(0, message.lastIndexOf('}'))
                + transformString(false, new int[]{}, "").intern() + signature + transformString(false, new int[]{}, "").intern();

        return signedMessage;
    }

    /**
     * Shared key material for decodeString; it is only ever cloned, never changed in place.
     */
    private static int[] keyTable = new int[]{};
    /**
     * Source characters that transformString slices from, using the start and count in its keys.
     */
    private static char[] charTable = new char[]{};

    /**
     * keys[0] is the start in charTable, keys[1] the count, keys[2] the offset subtracted and
     * keys[3] the rotation length. Steps run in fixed order: per-character rule, rotation,
     * optional reversal, offset.
     */
    private static String transformString(boolean reverse, int[] keys, String content) {
        try {
            // without content no rules are applied
            byte[] rules = content != null ? content.getBytes("") : null;
            synchronized (ShiftCipherState.lock) {
                // The static index in ShiftCipherState is shared, so every step runs inside the
                // lock.
                int lengthOfChars = keys[0];
                int lengthOfRules = keys[1];
                int offset = keys[2];
                int lengthOfShifting = keys[3];
                char[] original = charTable;
                char[] chars = new char[lengthOfRules];
                System.arraycopy(original, lengthOfChars, chars, 0, lengthOfRules);

                // applying rules to change each character
                if (rules != null) {
                    char[] result = new char[lengthOfRules];
                    ShiftCipherState.index = 0;
                    // rule for the first will be relative to 'previous'
                    char previous = '\0';
                    while (ShiftCipherState.index < lengthOfRules) {
                        // a rule of 1 adds one to the doubled character
                        if (rules[ShiftCipherState.index] == 1) {
                            // Each output is twice the source character plus the rule bit, minus
                            // the previous output. With 97 then 98 and rules 0, 1: 194, then
                            // 196+1-194 = 3.
                            result[ShiftCipherState.index] = (char) ((chars[ShiftCipherState.index] << 1) + 1 - previous);
                        } else {
                            result[ShiftCipherState.index] = (char) ((chars[ShiftCipherState.index] << 1) - previous);
                        }
                        previous = result[ShiftCipherState.index];
                        ShiftCipherState.index++;
                    }
                    chars = result;
                }

                // if designed to have a shift in string, shift
                if (lengthOfShifting > 0) {
                    // Moves the first lengthOfShifting characters to the end. For abcde with 2,
                    // the result is cdeab.
                    char[] swap = new char[lengthOfRules];
                    System.arraycopy(chars, 0, swap, 0, lengthOfRules);
                    System.arraycopy(swap, 0, chars, lengthOfRules - lengthOfShifting, lengthOfShifting);
                    System.arraycopy(swap, lengthOfShifting, chars, 0, lengthOfRules - lengthOfShifting);
                }

                // if designed to have a reverse, reverse
                if (reverse) {
                    char[] swap = new char[lengthOfRules];
                    ShiftCipherState.index = 0;
                    while (ShiftCipherState.index < lengthOfRules) {
                        swap[ShiftCipherState.index] = chars[lengthOfRules - ShiftCipherState.index - 1];
                        ShiftCipherState.index++;
                    }
                    chars = swap;
                }

                // if designed to have an offset, deduct it from each character
                if (offset > 0) {
                    ShiftCipherState.index = 0;
                    while (ShiftCipherState.index < lengthOfRules) {
                        // Uses keys[2], the same value as offset.
                        chars[ShiftCipherState.index] = (char) (chars[ShiftCipherState.index] - keys[2]);
                        ShiftCipherState.index++;
                    }
                }

                // return the ready string
                return new String(chars);
            }
        } catch (Throwable t) {
            // Rethrows the original throwable unchecked instead of wrapping it.
            throw sneakyThrow(t);
        }
    }

    /**
     * Treats lookup as pairs of ints, each pair one 64-bit block, so lookup must have even length.
     * Each block yields four chars, and the result is cut to length.
     */
    private static String decodeString(int[] lookup_keys, int length) {
        String decoded;
        synchronized (BlockCipherState.lock) {
            int[] lookup = lookup_keys;
            char[] ints = new char[4];
            char[] output = new char[(lookup.length << 1)];
            int lengthOfOutput = length;
            // A fresh copy is permuted per call, so keyTable stays unchanged across calls.
            int[] keys = keyTable.clone();
            BlockCipherState.index = 0;
            while (BlockCipherState.index < lookup.length) {
                ints[0] = (char) (lookup[BlockCipherState.index] >> 16);
                ints[1] = (char) lookup[BlockCipherState.index];
                ints[2] = (char) (lookup[BlockCipherState.index + 1] >> 16);
                ints[3] = (char) lookup[BlockCipherState.index + 1];
                BlockCipherState.left = (ints[0] << 16) + ints[1];
                BlockCipherState.right = (ints[2] << 16) + ints[3];
                BlockCipherState.permuteKeys(keys);
                // sixteen Feistel rounds
                for (int i = 0; i < 16; i++) {
                    // Standard Feistel round: right takes roundFunction of left mixed with the
                    // round key, then the halves swap.
                    BlockCipherState.right = BlockCipherState.roundFunction(BlockCipherState.left ^= keys[i]) ^ BlockCipherState.right;
                    int temp = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = temp;
                }
                // Undoes the swap from the last round, then mixes in keys[16] and keys[17].
                int preOutputRight = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = preOutputRight;
                BlockCipherState.right = preOutputRight ^ keys[16];
                BlockCipherState.left ^= keys[17];

                ints[0] = (char) (BlockCipherState.left >>> 16);
                ints[1] = (char) BlockCipherState.left;
                ints[2] = (char) (BlockCipherState.right >>> 16);
                ints[3] = (char) BlockCipherState.right;
                BlockCipherState.permuteKeys(keys);
                // The pair at index 2k writes output positions 4k to 4k+3, which fills an array
                // twice lookup's length.
                output[BlockCipherState.index << 1] = ints[0];
                output[(BlockCipherState.index << 1) + 1] = ints[1];
                output[(BlockCipherState.index << 1) + 2] = ints[2];
                output[(BlockCipherState.index << 1) + 3] = ints[3];
                BlockCipherState.index += 2;
            }
            decoded = new String(output, 0, lengthOfOutput);
        }
        return decoded;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable propagates unchanged. The declared return type
        // lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }

}
