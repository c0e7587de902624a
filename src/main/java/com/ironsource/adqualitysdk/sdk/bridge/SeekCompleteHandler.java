/*
 * Wraps an optional MediaPlayer seek-complete listener so that a SeekHandler sees each
 * seek-complete event before the wrapped listener does. The wrapped listener is kept by
 * ValueHolder2 and read back through getValue. Any Throwable from the handler is passed to
 * ErrorReporter, and the wrapped listener is then still called if one is present. A static digraph
 * decoder builds the two strings used in that report.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.View;

public final class SeekCompleteHandler extends ValueHolder2<MediaPlayer.OnSeekCompleteListener>
        implements MediaPlayer.OnSeekCompleteListener {
    /**
     * Receives every seek-complete event first; the constructor sets it, and it is not changed
     * afterwards.
     */
    private SeekHandler callback;
    /**
     * table is a keyChar-by-keyChar grid stored row by row, so the cell at row r and column c is
     * table[r * keyChar + c].
     */
    private static char[] table = new char[0];
    private static char keyChar = 5;
    private static int counter = 1;
    private static int slot = 0;

    public SeekCompleteHandler(MediaPlayer.OnSeekCompleteListener listener, SeekHandler handler) {
        super(listener);
        callback = handler;
    }

    @Override
    public final void onSeekComplete(MediaPlayer mp) {
        slot = (counter + 49) % 128;

        // Catching Throwable here means a failing handler cannot stop the wrapped listener from
        // being called below.
        try {
            if ((slot % 2 != 0 ? 3 : 81) != 81) {
                callback.handleSeekComplete(this, mp);
                int length = ((Object[]) null).length;
            } else {
                callback.handleSeekComplete(this, mp);
            }
        } catch (Throwable e) {
            ErrorReporter.report(
                    decode(((byte) (92 - View.MeasureSpec.getSize(0))), "", 31 + Gravity.getAbsoluteGravity(0, 0)).intern(),
                    decode((byte) (8 + Gravity.getAbsoluteGravity(0, 0)), "", 35 - (android.os.Process.myPid() >> 22)).intern(),
                    e, false);
        }

        // With no wrapped listener, only the handler sees the event.
        if ((getValue() != null ? 1 : 2) != 2) {
            getValue().onSeekComplete(mp);

            slot = ((counter + 107) % 128);
            int i = slot % 2;
        }
    }

    public interface SeekHandler {
        /**
         * The handler receives the wrapper itself along with the player, so it can reach the
         * wrapped listener through getValue.
         */
        void handleSeekComplete(SeekCompleteHandler seekCompleteHandler, MediaPlayer mediaPlayer);
    }

    // Decodes an obfuscated string literal using a digraph substitution table
    private static String decode(byte b, String str, int mod) {
        // str must hold at least mod chars. The result has exactly mod chars, and the input is
        // decoded two chars at a time.
        char[] baseChars = str != null ? str.toCharArray() : (char[]) null;
        synchronized (CipherState3.lock) {
            char[] tableLocal = table;
            char delta = keyChar;
            char[] result = new char[mod];

            // With an odd length, the last char is handled alone by subtracting b, and the pair
            // loop covers only the even-length prefix.
            if (mod % 2 != 0) {
                mod--;
                result[mod] = (char) (baseChars[mod] - b);
            }
            if (mod > 1) {
                CipherState3.index = 0;
                while (CipherState3.index < mod) {
                    CipherState3.charA = baseChars[CipherState3.index];
                    CipherState3.charB = baseChars[CipherState3.index + 1];

                    // A pair of identical chars is not looked up in the table; b is subtracted
                    // from each char.
                    if (CipherState3.charA == CipherState3.charB) {
                        result[CipherState3.index] = (char) (CipherState3.charA - b);
                        result[CipherState3.index + 1] = (char) (CipherState3.charB - b);
                    } else {
                        CipherState3.rowA = CipherState3.charA / delta;
                        CipherState3.colA = CipherState3.charA % delta;
                        CipherState3.rowB = CipherState3.charB / delta;
                        CipherState3.colB = CipherState3.charB % delta;

                        // Chars in the same column each move up one row, wrapping around: with
                        // keyChar 5, row 0 becomes (0 + 5 - 1) % 5 = 4.
                        if (CipherState3.colA == CipherState3.colB) {
                            CipherState3.rowA = ((CipherState3.rowA + delta) - 1) % delta;
                            CipherState3.rowB = ((CipherState3.rowB + delta) - 1) % delta;

                            result[CipherState3.index] = tableLocal[(CipherState3.rowA * delta) + CipherState3.colA];
                            result[CipherState3.index + 1] = tableLocal[(CipherState3.rowB * delta) + CipherState3.colB];
                        } else if (CipherState3.rowA == CipherState3.rowB) {
                            CipherState3.colA = ((CipherState3.colA + delta) - 1) % delta;
                            CipherState3.colB = ((CipherState3.colB + delta) - 1) % delta;

                            result[CipherState3.index] = tableLocal[(CipherState3.rowA * delta) + CipherState3.colA];
                            result[CipherState3.index + 1] = tableLocal[(CipherState3.rowB * delta) + CipherState3.colB];
                        } else {
                            // Otherwise the two chars swap columns and keep their rows. With
                            // keyChar 5, chars 7 and 13 sit at (1,2) and (2,3), so they become
                            // table[8] and table[12].
                            result[CipherState3.index] = tableLocal[(CipherState3.rowA * delta) + CipherState3.colB];
                            result[CipherState3.index + 1] = tableLocal[(CipherState3.rowB * delta) + CipherState3.colA];
                        }
                    }
                    CipherState3.index += 2;
                }
            }
            return new String(result);
        }
    }
}
