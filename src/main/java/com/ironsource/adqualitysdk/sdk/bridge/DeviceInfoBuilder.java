package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.AndroidCharacter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfoBuilder {
    private static char gridSize = '\u0006';
    private static char[] table = {};

    public static JSONObject buildDeviceJson(String deviceId,
                                             EventDispatcher dispatcher,
                                             AppInfoProvider appInfoProvider,
                                             Context context,
                                             boolean isLat,
                                             AdConfig adConfig) {
        JSONObject json = new JSONObject();
        long firstInstallTime = appInfoProvider.getFirstInstallTime(context.getPackageName());
        long lastUpdateTime = appInfoProvider.getLastUpdateTime(context.getPackageName());
        try {
            if (firstInstallTime > 0) {
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                json.put(decode((byte) (32
                        - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
                        "", 51 - AndroidCharacter.getMirror('0')).intern(), firstInstallTime);
            }
            if (lastUpdateTime > 0) {
                byte shift = (byte) (15 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                float complexToFloat = TypedValue.complexToFloat(0);
                json.put(decode(shift, "",
                        3 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern(), lastUpdateTime);
            }
            if (isLat) {
                json.put(decode((byte) (81 - KeyEvent.keyCodeFromString("")), "",
                        2 - Gravity.getAbsoluteGravity(0, 0)).intern(), true);
            }
            if (adConfig.isTrackingEnabled()) {
                json.put(decode((byte) (KeyEvent.keyCodeFromString("") + 111), "",
                        5 - Color.argb(0, 0, 0, 0)).intern(), true);
            }
            json.put(decode((byte) ((ViewConfiguration.getLongPressTimeout() >> 16) + 4), "",
                    Color.argb(0, 0, 0, 0) + 4).intern(), deviceId);
        } catch (JSONException e) {
            ErrorLogger.error(decode((byte) (76 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                    "",
                    25 - ImageFormat.getBitsPerPixel(0)).intern(),
                    decode((byte) (View.getDefaultSize(0, 0) + 7),
                    "",
                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 51).intern(), e);
        }
        JsonUtils.merge(json, dispatcher.getExtras());
        JsonUtils.merge(json, dispatcher.getTags());
        return json;
    }

    // Decodes an obfuscated string by reversing a digraph substitution over the lookup table.
    private static String decode(byte shift, String encoded, int length) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (DigraphCipherState.lock) {
            char[] lookup = table;
            char size = gridSize;
            char[] decoded = new char[length];
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (chars[length] - shift);
            }
            if (length > 1) {
                DigraphCipherState.index = 0;
                while (DigraphCipherState.index < length) {
                    DigraphCipherState.first = chars[DigraphCipherState.index];
                    DigraphCipherState.second = chars[DigraphCipherState.index + 1];
                    if (DigraphCipherState.first == DigraphCipherState.second) {
                        decoded[DigraphCipherState.index] = (char) (DigraphCipherState.first - shift);
                        decoded[DigraphCipherState.index + 1] = (char) (DigraphCipherState.second - shift);
                    } else {
                        DigraphCipherState.firstRow = DigraphCipherState.first / size;
                        DigraphCipherState.firstColumn = DigraphCipherState.first % size;
                        DigraphCipherState.secondRow = DigraphCipherState.second / size;
                        DigraphCipherState.secondColumn = DigraphCipherState.second % size;
                        if (DigraphCipherState.firstColumn == DigraphCipherState.secondColumn) {
                            // Same column: shift both rows back by one
                            DigraphCipherState.firstRow = (DigraphCipherState.firstRow + size - 1) % size;
                            DigraphCipherState.secondRow = (DigraphCipherState.secondRow + size - 1) % size;
                            int firstPos = DigraphCipherState.firstRow * size + DigraphCipherState.firstColumn;
                            int secondPos = DigraphCipherState.secondRow * size + DigraphCipherState.secondColumn;
                            decoded[DigraphCipherState.index] = lookup[firstPos];
                            decoded[DigraphCipherState.index + 1] = lookup[secondPos];
                        } else if (DigraphCipherState.firstRow == DigraphCipherState.secondRow) {
                            // Same row: shift both columns back by one
                            DigraphCipherState.firstColumn = (DigraphCipherState.firstColumn + size - 1) % size;
                            DigraphCipherState.secondColumn = (DigraphCipherState.secondColumn + size - 1) % size;
                            int firstPos = DigraphCipherState.firstRow * size + DigraphCipherState.firstColumn;
                            int secondPos = DigraphCipherState.secondRow * size + DigraphCipherState.secondColumn;
                            decoded[DigraphCipherState.index] = lookup[firstPos];
                            decoded[DigraphCipherState.index + 1] = lookup[secondPos];
                        } else {
                            // Rectangle: swap the columns
                            int firstPos = DigraphCipherState.firstRow * size + DigraphCipherState.secondColumn;
                            int secondPos = DigraphCipherState.secondRow * size + DigraphCipherState.firstColumn;
                            decoded[DigraphCipherState.index] = lookup[firstPos];
                            decoded[DigraphCipherState.index + 1] = lookup[secondPos];
                        }
                    }
                    DigraphCipherState.index += 2;
                }
            }
            result = new String(decoded);
        }
        return result;
    }
}
