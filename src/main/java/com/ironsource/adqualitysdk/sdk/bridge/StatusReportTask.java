/*
 * Reports a failed request. run calls the callback's onFailure with the response and a message
 * made of a decoded prefix followed by the response's status code, or -1 when there is no
 * response.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;

final class StatusReportTask extends Task2 {

    /**
     * Same decoding as EventPayload's, with seed as the constant: after Decoder.decode, each char
     * past the first four is XORed with one of those four and with its offset times seed.
     */
    private static String decrypt(String input, int key)
    {
        char[] chars = input != null ? input.toCharArray() : null;
        synchronized (Decoder.lock) {
            final char[] decoded = Decoder.decode(seed, chars, key);

            // the first four characters only feed the key stream
            Decoder.index = 4;
            for ( ; Decoder.index < decoded.length; Decoder.index++) {
                Decoder.temp = Decoder.index - 4;
                decoded[Decoder.index] = (char) (decoded[Decoder.index] ^ decoded[Decoder.index % 4] ^ (long)(Decoder.temp) * seed);
            }
            return new String(decoded, 4, decoded.length - 4);
        }
    }

    private static int counter = 0;
    private static int state = 1;

    private static long seed = 8191447040519649968L;
    private HttpResponse result;
    private ResultCallback callback;

    StatusReportTask(HttpResponse result, ResultCallback callback) {
        this.result = result;
        this.callback = callback;
    }

    @Override
    public void run() throws Exception {

        String log_tag;
        int code;

        int next = counter + 123;
        state = next % 128;

        if (next % 2 == 0) {
            Object[] params = null;
            int paramsLen = params.length;
        }

        // A null result is still reported, with -1 in place of a status code.
        if (result == null) {
            code = -1;
        } else {
            next = state + 115;
            counter = next % 128;
            code = result.getStatus().getCode();

            if (next % 2 != 0) {
                int divisor = 0;
                int trap = 70 / divisor;
            }
        }

        log_tag = decrypt("", KeyEvent.keyCodeFromString("")).intern();

        // Example: status 404 gives the prefix followed by "404", and a null result gives the
        // prefix followed by "-1". The result itself is passed on even when null.
        callback.onFailure(result, log_tag.concat(Integer.toString(code)));
    }
}
