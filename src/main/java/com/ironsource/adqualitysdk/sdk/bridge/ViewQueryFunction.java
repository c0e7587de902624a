package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import java.util.Collections;
import java.util.List;

final class ViewQueryFunction implements ViewFinder {
    private Session session;
    private Callback2 callback;
    private String label;

    ViewQueryFunction(Session session, Callback2 callback, String label) {
        this.session = session;
        this.callback = callback;
        this.label = label;
    }

    @Override
    public final List<WebView> findWebViews(Object target) {
        List list;

        try {
            list = (List) this.callback.invoke(Session.getContext(this.session), this.session, Collections.singletonList(target)).get();
        } catch (Exception e) {
            long uptimeMillis = SystemClock.uptimeMillis();
            Logger2.log(decodePairs((byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 124), "", TextUtils.indexOf("", '0') + 17).intern(), (new StringBuilder()).append(decodePairs((byte) (13 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), "", 28 - (ViewConfiguration.getTapTimeout() >> 16)).intern()).append(this.label).toString());
            return null;
        }
        return list;
    }

    // Decodes character pairs through a square lookup grid of side keyChar.
    private static String decodePairs(byte delta, String encoded, int length) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;

        synchronized (CipherState3.lock) {
            char[] table = decodeTable;
            char side = keyChar;
            char[] decoded = new char[length];
            if (length % 2 != 0) {
                --length;
                decoded[length] = (char) (chars[length] - delta);
            }

            if (length > 1) {
                CipherState3.index = 0;

                while (CipherState3.index < length) {
                    CipherState3.firstChar = chars[CipherState3.index];
                    CipherState3.secondChar = chars[CipherState3.index + 1];
                    if (CipherState3.firstChar == CipherState3.secondChar) {
                        decoded[CipherState3.index] = (char) (CipherState3.firstChar - delta);
                        decoded[CipherState3.index + 1] = (char) (CipherState3.secondChar - delta);
                    } else {
                        CipherState3.rowA = CipherState3.firstChar / side;
                        CipherState3.colA = CipherState3.firstChar % side;
                        CipherState3.rowB = CipherState3.secondChar / side;
                        CipherState3.colB = CipherState3.secondChar % side;
                        if (CipherState3.colA == CipherState3.colB) {
                            CipherState3.rowA = (CipherState3.rowA + side - 1) % side;
                            CipherState3.rowB = (CipherState3.rowB + side - 1) % side;
                            int first = CipherState3.rowA * side + CipherState3.colA;
                            int second = CipherState3.rowB * side + CipherState3.colB;
                            decoded[CipherState3.index] = table[first];
                            decoded[CipherState3.index + 1] = table[second];
                        } else if (CipherState3.rowA == CipherState3.rowB) {
                            CipherState3.colA = (CipherState3.colA + side - 1) % side;
                            CipherState3.colB = (CipherState3.colB + side - 1) % side;
                            int first = CipherState3.rowA * side + CipherState3.colA;
                            int second = CipherState3.rowB * side + CipherState3.colB;
                            decoded[CipherState3.index] = table[first];
                            decoded[CipherState3.index + 1] = table[second];
                        } else {
                            int first = CipherState3.rowA * side + CipherState3.colB;
                            int second = CipherState3.rowB * side + CipherState3.colA;
                            decoded[CipherState3.index] = table[first];
                            decoded[CipherState3.index + 1] = table[second];
                        }
                    }

                    CipherState3.index += 2;
                }
            }

            result = new String(decoded);
        }

        return result;
    }

    private static char[] decodeTable = new char[0];

    private static char keyChar = '\u0005';
}
