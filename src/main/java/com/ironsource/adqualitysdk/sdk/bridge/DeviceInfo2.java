/*
 * Builds the JSON payload the SDK reports, filling it with identifiers from AdConfig and with
 * device, app, network, locale and SDK details. Every key is produced at run time by one of two
 * private decoders. decodeText rebuilds a string from a static table. decodeChars shifts, rotates
 * and reverses characters. Each decoder runs under a lock, because it keeps its working state in
 * shared static fields. buildPayload always adds the app key and adds the user id only when one is
 * set. Everything else is added only when the payload is not COPPA-restricted, and DeviceStats and
 * ReportHelper helpers then write further fields straight into the same object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo2 {
    private static int counter = 1;
    private static int stateIndex;
    /**
     * Passed to the helper collectors that need platform access, such as network info, permissions
     * and locale.
     */
    private Context context;
    /**
     * Source of the app key, user id, session, install, advertising and custom-data values written
     * into the payload.
     */
    private AdConfig config;

    public DeviceInfo2(Context context, AdConfig config) {
        this.context = context;
        this.config = config;
        new AppInfoProvider(context);
    }

    /**
     * Returns the filled payload. isCoppaRestricted decides how much is added, isOptedOut is
     * written as a field, and isInitializing is only passed on to ReportHelper.addSdkInfo.
     */
    public JSONObject buildPayload(JSONObject message, boolean isOptedOut, boolean isCoppaRestricted, boolean isInitializing) throws JSONException {
        JSONObject payload = message;
        // A null message is replaced by an empty object before JsonUtils.ensure runs, so ensure
        // never receives null.
        if (message == null) {
            payload = new JSONObject();
        }

        payload = JsonUtils.ensure(payload);

        // The app key is written before any privacy check, so it is present even in
        // COPPA-restricted payloads.
        payload.put(decodeText((byte) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                (short) TextUtils.getTrimmedLength(""), (ViewConfiguration.getFadingEdgeLength() >> 16) + 2113342878,
                android.os.Process.getGidForName("") - 38, 517152697 - (byte) KeyEvent.getModifierMetaStateMask())
                .intern(), config.getAppKey());

        String userId = config.getUserId();
        // The comparison with 53 makes the branch run exactly when userId is non-empty.
        // TextUtils.isEmpty treats null and "" alike, so a missing user id adds no entry.
        if ((!TextUtils.isEmpty(userId) ? 64 : 53) != 53) {
            int i = counter + 51;
            stateIndex = i % 128;
            int i2 = i % 2;
            payload.put(decodeText((byte) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                    (short) (-1 - TextUtils.indexOf("", '0', 0)),
                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2113342883,
                    TextUtils.lastIndexOf("", '0', 0) - 40, Color.rgb(0, 0, 0) + 533929922).intern(), userId);
            int i3 = counter + 95;
            stateIndex = i3 % 128;
            int i4 = i3 % 2;
        }

        // The same pattern means this block runs only when isCoppaRestricted is false. A
        // restricted payload keeps only the app key, the user id if set, and whatever the incoming
        // message already held.
        if ((!isCoppaRestricted ? 74 : 89) != 89) {
            int i5 = counter + 119;
            stateIndex = i5 % 128;
            int i6 = i5 % 2;
            float length = PointF.length(0.0F, 0.0F);
            // With org.json, put with a null value removes the key, so a config identifier that is
            // null leaves no entry rather than a null one.
            payload.put(decodeChars(3 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 5, "",
                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 173, true).intern(), config.getSessionId());
            payload.put(decodeChars(3 - Drawable.resolveOpacity(0, 0), 3 - TextUtils.getOffsetBefore("", 0), "",
                    173 - TextUtils.lastIndexOf("", '0'), false).intern(), config.getInstallId());
            payload.put(decodeText((byte) TextUtils.indexOf("", ""), (short) (ViewConfiguration.getScrollBarSize() >> 8),
                    2113342886 - KeyEvent.keyCodeFromString(""), -42 - Color.green(0),
                    TextUtils.indexOf("", "", 0, 0) + 517152718).intern(), config.getAdvertisingId());
            int i7 = KeyEvent.keyCodeFromString("") + 2;
            int i8 = 2 - View.combineMeasuredStates(0, 0);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            payload.put(decodeChars(i7, i8, "",
                    175 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), false).intern(),
                    config.getCustomData());
            float minVolume = AudioTrack.getMinVolume();
            // getRawOffset is in milliseconds, and dividing by 3.6E06 gives hours as a double. For
            // example, 19800000 ms becomes 5.5. The raw offset leaves out daylight saving.
            payload.put(decodeChars((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1,
                    1 - (byte) KeyEvent.getModifierMetaStateMask(), "",
                    185 - ImageFormat.getBitsPerPixel(0), true).intern(),
                    Calendar.getInstance().getTimeZone().getRawOffset() / 3.6E06);
            payload.put(decodeChars(4 - MotionEvent.axisFromString(""), -16777211 - Color.rgb(0, 0, 0),
                    "", 172 - Drawable.resolveOpacity(0, 0), false).intern(),
                    IronSourceAdQuality.getSDKVersion());
            int i9 = 49 - AndroidCharacter.getMirror('0');
            float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            payload.put(decodeChars(i9, 1 - (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1), "",
                    183 - (ViewConfiguration.getLongPressTimeout() >> 16), true).intern(), DeviceStats.collect());
            int i10 = TextUtils.lastIndexOf("", '0') + 6;
            int i11 = View.MeasureSpec.getSize(0) + 5;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            payload.put(decodeChars(i10, i11, "",
                    173 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), true).intern(), Build.MODEL);
            byte b = (byte) KeyEvent.keyCodeFromString("");
            short s1 = (short) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            int i12 = TextUtils.indexOf("", '0') + 2113342889;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            payload.put(decodeText(b, s1, i12, -32 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 517152710).intern(), Build.MANUFACTURER);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            byte b1 = (byte) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
            short s2 = (short) (-1 - TextUtils.lastIndexOf("", '0'));
            int i13 = TextUtils.lastIndexOf("", '0', 0) + 2113342900;
            float complexToFloat = TypedValue.complexToFloat(0);
            // Unlike the other entries, the value here is also produced by decodeChars rather than
            // read from the device or from config.
            payload.put(decodeText(b1, s2, i13, -37 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                    517152712 - MotionEvent.axisFromString("")).intern(),
                    decodeChars(5 - (ViewConfiguration.getScrollBarSize() >> 8), 7 - View.MeasureSpec.getSize(0),
                    "", Color.red(0) + 172, false).intern());
            payload.put(decodeText((byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                    (short) TextUtils.getCapsMode("", 0, 0), 2113342906 - ExpandableListView.getPackedPositionGroup(0L),
                    -42 - View.MeasureSpec.getMode(0), (byte) KeyEvent.getModifierMetaStateMask() + 517152713).intern(),
                    ReportHelper.collect());
            payload.put(decodeChars(2 - TextUtils.getOffsetBefore("", 0), 1 - TextUtils.indexOf("", '0', 0, 0), "",
                    KeyEvent.keyCodeFromString("") + 166, true).intern(), ReportHelper.getNetworkInfo(context));
            // These helpers write into the payload itself after the direct puts above. If one
            // writes a key already present, its value replaces the earlier one, so their order
            // matters.
            DeviceStats.addStats(context, payload);
            ReportHelper.addAppInfo(context, payload);
            // This is the only place isInitializing affects the payload.
            ReportHelper.addSdkInfo(context, payload, isInitializing);
            ReportHelper.addTimestamps(payload);
            ReportHelper.addBatteryInfo(payload);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            // isOptedOut is stored as a JSON boolean, and only for non-restricted payloads.
            payload.put(decodeText((byte) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                    (short) (-1 - MotionEvent.axisFromString("")), 2113342908 - View.MeasureSpec.getSize(0),
                    Color.red(0) - 41, View.combineMeasuredStates(0, 0) + 517152711).intern(), isOptedOut);
            ReportHelper.addPermissions(context, payload);
            ReportHelper.addLocale(context, payload);
            ReportHelper.addCounters(payload);
        }
        return payload;
    }

    public final AdConfig getConfig() {
        int i = counter;
        int i2 = i + 65;
        stateIndex = i2 % 128;
        AdConfig adConfig;
        if ((i2 % 2 != 0 ? 1 : 0) != 1) {
            adConfig = this.config;
        } else {
            adConfig = this.config;
            int length = ((Object[]) null).length;
        }
        i += 35;
        stateIndex = i % 128;
        int i4 = i % 2;
        return adConfig;
    }

    private static byte[] byteData = {};
    private static short[] shortData;
    private static int charKey = 67;
    /**
     * Added to each start argument to turn it into a table index. For example, a start of
     * 2113342880 maps to index 2.
     */
    private static int keyOffset = -2113342878;
    /**
     * Added to size to give the output length. It is also added to a table entry when the length
     * is read from the table.
     */
    private static int keyShift = 45;
    /**
     * Added to the first argument to give the code of the first output character.
     */
    private static int mask = -517152601;

    // Rebuilds a string from the encoded tables, one character delta at a time
    private static String decodeText(byte seed, short delta, int start, int size, int first) {
        // The result is built one character at a time. The first character comes from first +
        // mask, and each later one is the previous character plus (seed XOR (table entry +
        // delta)). The table is walked backwards from a start index derived from start and the
        // length.
        String result;
        // index, step, current, previous and position live in static fields of DecodeState2, so
        // unsynchronised concurrent calls would overwrite each other's progress.
        synchronized (DecodeState2.lock) {
            StringBuilder builder = new StringBuilder();
            boolean isneg = false;
            // For example, size -43 gives a length of 2. A length of zero or less yields an empty
            // string.
            int offset = size + keyShift;

            // A computed length of -1 is a marker meaning the real length is stored in the table
            // at the start position. When that happens, the start index moves one further.
            if (offset == -1) {
                isneg = true;
            }
            if (isneg && byteData != null) {
                offset = (byte) (byteData[keyOffset + start] + keyShift);
            } else if (isneg) {
                offset = (short) (shortData[keyOffset + start] + keyShift);
            }
            if (offset > 0) {
                DecodeState2.index = start + offset - 2 + keyOffset + (isneg ? 1 : 0);
                DecodeState2.step = seed;
                DecodeState2.current = (char) (first + mask);
                builder.append(DecodeState2.current);
                DecodeState2.previous = DecodeState2.current;

                for (DecodeState2.position = 1; DecodeState2.position < offset; ++DecodeState2.position) {
                    // byteData is preferred whenever it is non-null, and shortData is read only
                    // when byteData is null.
                    if (byteData != null) {
                        // Casting to char keeps the low 16 bits, so the sums wrap rather than
                        // fail.
                        DecodeState2.current = (char) (DecodeState2.previous + (DecodeState2.step ^ (byte) (byteData[DecodeState2.index--] + delta)));
                    } else {
                        DecodeState2.current = (char) (DecodeState2.previous + (DecodeState2.step ^ (short) (shortData[DecodeState2.index--] + delta)));
                    }
                    builder.append(DecodeState2.current);
                    DecodeState2.previous = DecodeState2.current;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    // Shifts each character, then optionally rotates and reverses the result
    private static String decodeChars(int rotation, int length, String encodedString, int offset, boolean reverse) {
        // Each character becomes c + offset - charKey. The first length characters are rotated
        // left by rotation and then reversed if asked. For example, "xyz" with rotation 1 becomes
        // "yzx", and reversing gives "xzy".
        char[] charArray;
        if (encodedString != null) {
            charArray = encodedString.toCharArray();
        } else {
            charArray = null;
        }
        String result;
        // The loop counter and current character are static fields of CharCipher, hence the shared
        // lock.
        synchronized (CharCipher.lock) {
            char[] decrypted = new char[length];
            CharCipher.index = 0;
            // encodedString must hold at least length characters, since the loop reads that many.
            while (CharCipher.index < length) {
                CharCipher.current = charArray[CharCipher.index];
                decrypted[CharCipher.index] = (char) (CharCipher.current + offset);
                decrypted[CharCipher.index] -= charKey;
                ++CharCipher.index;
            }
            // rotation must not exceed length, or the arraycopy ranges fall outside the arrays.
            if (rotation > 0) {
                CharCipher.shift = rotation;
                char[] decrypted2 = new char[length];
                System.arraycopy(decrypted, 0, decrypted2, 0, length);
                System.arraycopy(decrypted2, 0, decrypted, length - CharCipher.shift, CharCipher.shift);
                System.arraycopy(decrypted2, CharCipher.shift, decrypted, 0, length - CharCipher.shift);
            }
            if (reverse) {
                char[] decrypted3 = new char[length];
                CharCipher.index = 0;
                while (CharCipher.index < length) {
                    decrypted3[CharCipher.index] = decrypted[length - CharCipher.index - 1];
                    ++CharCipher.index;
                }
                decrypted = decrypted3;
            }
            result = new String(decrypted);
        }
        return result;
    }
}
