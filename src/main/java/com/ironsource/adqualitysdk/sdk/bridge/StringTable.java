/*
 * Builds a set of public interned strings once, in the static initializer, by decoding them from
 * packed static tables. initTables fills the tables and bias values first, and then each field is
 * assigned in turn from one of two decoders. decodeChars copies a slice of encodedChars and undoes
 * bit packing, rotation, reversal and a char shift. decodeWithKey walks encodedBytes or
 * encodedShorts backwards, adding XOR-keyed deltas to a start char. Each decoder keeps its loop
 * state in static fields of a holder class, which is why each one runs inside that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

// Holds strings that are decoded from packed tables when the class loads.
public final class StringTable
{
    /**
     * Byte table read by decodeWithKey. When it is null, that method reads encodedShorts instead.
     */
    private static byte[] encodedBytes;
    /**
     * Added to every start index given to decodeWithKey, so callers pass starts offset by its
     * negative: with 1089204152 here, a start of -1089204152 reads slot 0.
     */
    private static int indexBase;
    /**
     * Source chars for decodeChars. Each call copies the slice it needs before changing anything,
     * so the table itself is never modified.
     */
    private static char[] encodedChars;
    /**
     * Alternative table for decodeWithKey, read only while encodedBytes is null.
     */
    private static short[] encodedShorts;
    /**
     * Added to each call's lengthDelta to give the string length. A sum of exactly -1 means the
     * length is stored in the table instead.
     */
    private static int lengthBias;
    /**
     * Added to firstChar to form the first output char of decodeWithKey, so callers pass firstChar
     * shifted by its negative.
     */
    private static int charBase;
    /**
     * Each of these fields is assigned once in the static initializer and interned, so equal text
     * shares one instance with any matching string literal.
     */
    public static String decodedText01;
    public static String decodedText02;
    public static String decodedText03;
    public static String decodedText04;
    public static String decodedText05;
    public static String decodedText06;
    public static String decodedText07;
    public static String decodedText08;
    public static String decodedText09;
    public static String decodedText10;
    public static String decodedText11;
    public static String decodedText12;
    public static String decodedText13;
    public static String decodedText14;
    public static String decodedText15;
    public static String decodedText16;
    public static String decodedText17;
    public static String decodedText18;
    public static String decodedText19;
    public static String decodedText20;
    public static String decodedText21;
    public static String decodedText22;
    public static String decodedText23;
    public static String decodedText24;
    public static String decodedText25;
    public static String decodedText26;
    public static String decodedText27;
    public static String decodedText28;
    public static String decodedText29;
    public static String decodedText30;
    public static String decodedText31;
    public static String decodedText32;
    public static String decodedText33;
    public static String decodedText34;
    public static String decodedText35;
    public static String decodedText36;
    public static String decodedText37;
    public static String decodedText38;
    public static String decodedText39;
    public static String decodedText40;
    public static String decodedText41;
    public static String decodedText42;
    public static String decodedText43;
    public static String decodedText44;
    public static String decodedText45;
    public static String decodedText46;
    public static String decodedText47;
    public static String decodedText48;
    public static String decodedText49;
    public static String decodedText50;
    public static String decodedText51;
    public static String decodedText52;
    public static String decodedText53;
    public static String decodedText54;
    public static String decodedText55;
    /**
     * No code in this class assigns it, so it keeps its default 0 when the end of the static
     * initializer reads it.
     */
    private static int sequence;
    /**
     * Set to 1 before the tables load and replaced at the end of initialization; nothing in this
     * class reads it.
     */
    private static int flipState;
  
    static {
        flipState = 1;
        // Must run before any decode call: both decoders read the tables and biases set here,
        // which otherwise hold null or 0.
        initTables();
        // decodeChars reads offset, length, shift and rotation from params in that order and uses
        // the string's bytes as per-char flags; the boolean selects the final reversal.
        decodedText01 = decodeChars(false, new int[0], "").intern();
        // Each argument is a fixed constant adjusted by an Android call on fixed inputs (zero,
        // empty text) or by a high-bit shift of a configuration value, so the result depends on
        // what those calls return on the device.
        decodedText02 = decodeWithKey((byte)(-31 - View.MeasureSpec.getMode(0)), (short)KeyEvent.normalizeMetaState(0), (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 1089204152, ImageFormat.getBitsPerPixel(0) - 69, 1126611990 - TextUtils.indexOf((CharSequence)"", '0', 0)).intern();
        decodedText03 = decodeWithKey((byte)((ViewConfiguration.getLongPressTimeout() >> 16) + 103), (short)Color.argb(0, 0, 0, 0), -1089204149 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), (ViewConfiguration.getTouchSlop() >> 8) - 70, (ViewConfiguration.getJumpTapTimeout() >> 16) + 1126611998).intern();
        decodedText04 = decodeWithKey((byte)(TextUtils.getOffsetAfter((CharSequence)"", 0) + 68), (short)View.MeasureSpec.getMode(0), (ViewConfiguration.getLongPressTimeout() >> 16) - 1089204146, Color.argb(0, 0, 0, 0) - 68, 1126611983 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern();
        // Only the sign of these readings is used, through the -1/0/1 comparison chain, so each
        // reading moves an argument by at most one.
        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
        long uptime = SystemClock.uptimeMillis();
        decodedText05 = decodeWithKey((byte)(((packedGroup < 0L) ? -1 : ((packedGroup == 0L) ? 0 : 1)) - 67), (short)Color.argb(0, 0, 0, 0), -1089204140 - ((uptime < 0L) ? -1 : ((uptime == 0L) ? 0 : 1)), (android.os.Process.myPid() >> 22) - 68, TextUtils.getCapsMode((CharSequence)"", 0, 0) + 1126611983).intern();
        decodedText06 = decodeChars(true, new int[0], "").intern();
        decodedText07 = decodeChars(false, new int[0], "").intern();
        decodedText08 = decodeChars(true, new int[0], "").intern();
        decodedText09 = decodeWithKey((byte)(-5 - TextUtils.indexOf((CharSequence)"", '0')), (short)Drawable.resolveOpacity(0, 0), -1089204136 - TextUtils.getOffsetAfter((CharSequence)"", 0), -65 - (ViewConfiguration.getJumpTapTimeout() >> 16), (ViewConfiguration.getJumpTapTimeout() >> 16) + 1126612005).intern();
        uptime = SystemClock.uptimeMillis();
        decodedText10 = decodeWithKey((byte)(Drawable.resolveOpacity(0, 0) - 127), (short)Color.green(0), -1089204127 - ((uptime < 0L) ? -1 : ((uptime == 0L) ? 0 : 1)), -68 - MotionEvent.axisFromString(""), 1126611995 - (KeyEvent.getMaxKeyCode() >> 16)).intern();
        final float pointLength = PointF.length(0.0f, 0.0f);
        decodedText11 = decodeWithKey((byte)(((pointLength > 0.0f) ? 1 : ((pointLength == 0.0f) ? 0 : -1)) - 5), (short)(-1 - ExpandableListView.getPackedPositionChild(0L)), (ViewConfiguration.getJumpTapTimeout() >> 16) - 1089204122, (ViewConfiguration.getPressedStateDuration() >> 16) - 68, 1126611995 - View.getDefaultSize(0, 0)).intern();
        final long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
        decodedText12 = decodeWithKey((byte)(-89 - View.combineMeasuredStates(0, 0)), (short)(-1 - TextUtils.indexOf((CharSequence)"", '0', 0)), -1089204118 - ((packedChild < 0L) ? -1 : ((packedChild == 0L) ? 0 : 1)), android.os.Process.getGidForName("") - 63, 1126611996 - TextUtils.lastIndexOf((CharSequence)"", '0', 0)).intern();
        decodedText13 = decodeWithKey((byte)((ViewConfiguration.getKeyRepeatDelay() >> 16) + 85), (short)(ViewConfiguration.getJumpTapTimeout() >> 16), -1089204109 - MotionEvent.axisFromString(""), MotionEvent.axisFromString("") - 68, TextUtils.getOffsetBefore("", 0) + 1126611983).intern();
        decodedText14 = decodeChars(true, new int[0], "").intern();
        // As with the clock readings, only the sign of this all-zero complexToFraction result
        // reaches decodeWithKey.
        float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        decodedText15 = decodeWithKey((byte)(48 - ((fraction > 0.0f) ? 1 : ((fraction == 0.0f) ? 0 : -1))), (short)(ViewConfiguration.getScrollBarFadeDuration() >> 16), -1089204104 - View.MeasureSpec.makeMeasureSpec(0, 0), -69 - (ViewConfiguration.getDoubleTapTimeout() >> 16), TextUtils.lastIndexOf((CharSequence)"", '0', 0, 0) + 1126611984).intern();
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        decodedText16 = decodeWithKey((byte)(-124 - Color.blue(0)), (short)(ViewConfiguration.getScrollBarFadeDuration() >> 16), -1089204100 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), -67 - View.MeasureSpec.getMode(0), 1126611985 + ((actionKeyTimeout < 0L) ? -1 : ((actionKeyTimeout == 0L) ? 0 : 1))).intern();
        decodedText17 = decodeWithKey((byte)(View.MeasureSpec.getMode(0) + 36), (short)(TextUtils.lastIndexOf((CharSequence)"", '0', 0) + 1), -1089204095 - TextUtils.indexOf((CharSequence)"", '0'), -66 - View.getDefaultSize(0, 0), Color.blue(0) + 1126611988).intern();
        decodedText18 = decodeWithKey((byte)(Drawable.resolveOpacity(0, 0) - 35), (short)KeyEvent.getDeadChar(0, 0), (KeyEvent.getMaxKeyCode() >> 16) - 1089204087, TextUtils.getOffsetBefore("", 0) - 66, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1126611985).intern();
        decodedText19 = decodeChars(true, new int[0], "").intern();
        decodedText20 = decodeWithKey((byte)(48 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), (short)Color.green(0), -1089204080 - Color.alpha(0), -68 - TextUtils.lastIndexOf((CharSequence)"", '0', 0, 0), 1126611985 - View.getDefaultSize(0, 0)).intern();
        // The volume limits are reduced to their sign before use; they are read again before each
        // later use so each argument sees a fresh value.
        float minVolume = AudioTrack.getMinVolume();
        decodedText21 = decodeWithKey((byte)(((minVolume > 0.0f) ? 1 : ((minVolume == 0.0f) ? 0 : -1)) - 125), (short)View.getDefaultSize(0, 0), -1089204074 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), TextUtils.indexOf((CharSequence)"", (CharSequence)"", 0, 0) - 68, View.getDefaultSize(0, 0) + 1126611987).intern();
        decodedText22 = decodeChars(false, new int[0], "").intern();
        minVolume = AudioTrack.getMinVolume();
        decodedText23 = decodeWithKey((byte)(View.MeasureSpec.getMode(0) + 34), (short)ExpandableListView.getPackedPositionType(0L), -1089204069 - (ViewConfiguration.getKeyRepeatDelay() >> 16), -67 - ((minVolume > 0.0f) ? 1 : ((minVolume == 0.0f) ? 0 : -1)), 1126612001 - View.resolveSizeAndState(0, 0, 0)).intern();
        decodedText24 = decodeChars(false, new int[0], "").intern();
        decodedText25 = decodeChars(false, new int[0], "").intern();
        long elapsed = SystemClock.elapsedRealtime();
        uptime = SystemClock.uptimeMillis();
        decodedText26 = decodeWithKey((byte)(-123 - Color.blue(0)), (short)(1 - ((elapsed < 0L) ? -1 : ((elapsed == 0L) ? 0 : 1))), View.MeasureSpec.getSize(0) - 1089204063, -66 - ((uptime < 0L) ? -1 : ((uptime == 0L) ? 0 : 1)), 1126611991 - TextUtils.getTrimmedLength((CharSequence)"")).intern();
        float maxVolume = AudioTrack.getMaxVolume();
        decodedText27 = decodeWithKey((byte)((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2), (short)TextUtils.getCapsMode((CharSequence)"", 0, 0), -1089204056 - ((maxVolume > 0.0f) ? 1 : ((maxVolume == 0.0f) ? 0 : -1)), TextUtils.indexOf((CharSequence)"", (CharSequence)"", 0) - 68, 1126611987 - TextUtils.getOffsetBefore((CharSequence)"", 0)).intern();
        decodedText28 = decodeChars(false, new int[0], "").intern();
        decodedText29 = decodeChars(true, new int[0], "").intern();
        decodedText30 = decodeChars(false, new int[0], "").intern();
        decodedText31 = decodeChars(false, new int[0], "").intern();
        uptime = SystemClock.uptimeMillis();
        decodedText32 = decodeWithKey((byte)(50 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)), (short)(((uptime < 0L) ? -1 : ((uptime == 0L) ? 0 : 1)) - 1), View.getDefaultSize(0, 0) - 1089204052, -70 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), 1126611991 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern();
        float complexFloat = TypedValue.complexToFloat(0);
        fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        decodedText33 = decodeWithKey((byte)(((complexFloat > 0.0f) ? 1 : ((complexFloat == 0.0f) ? 0 : -1)) - 104), (short)(ViewConfiguration.getMaximumDrawingCacheSize() >> 24), -1089204049 - ((fraction > 0.0f) ? 1 : ((fraction == 0.0f) ? 0 : -1)), Color.blue(0) - 69, 1126611991 + TextUtils.getOffsetAfter((CharSequence)"", 0)).intern();
        maxVolume = AudioTrack.getMaxVolume();
        decodedText34 = decodeWithKey((byte)((android.os.Process.myPid() >> 22) + 124), (short)(1 - ((maxVolume > 0.0f) ? 1 : ((maxVolume == 0.0f) ? 0 : -1))), (ViewConfiguration.getScrollDefaultDelay() >> 16) - 1089204045, -71 - TextUtils.indexOf((CharSequence)"", '0', 0), 1126611990 - TextUtils.lastIndexOf((CharSequence)"", '0', 0)).intern();
        final long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        decodedText35 = decodeWithKey((byte)(View.MeasureSpec.getMode(0) + 38), (short)(1 - ((zoomTimeout < 0L) ? -1 : ((zoomTimeout == 0L) ? 0 : 1))), -1089204042 - Color.alpha(0), View.MeasureSpec.makeMeasureSpec(0, 0) - 66, 1126611991 - (ViewConfiguration.getEdgeSlop() >> 16)).intern();
        decodedText36 = decodeChars(false, new int[0], "").intern();
        decodedText37 = decodeChars(false, new int[0], "").intern();
        complexFloat = TypedValue.complexToFloat(0);
        // The thread priority plus 20 is shifted right by 6, so any priority from -20 to 43
        // contributes 0 to the length.
        decodedText38 = decodeWithKey((byte)(-7 - ((complexFloat > 0.0f) ? 1 : ((complexFloat == 0.0f) ? 0 : -1))), (short)(ViewConfiguration.getTapTimeout() >> 16), KeyEvent.keyCodeFromString("") - 1089204035, (ViewConfiguration.getLongPressTimeout() >> 16) - 61, 1126611955 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern();
        decodedText39 = decodeChars(true, new int[0], "").intern();
        packedGroup = ExpandableListView.getPackedPositionForGroup(0);
        decodedText40 = decodeWithKey((byte)(KeyEvent.keyCodeFromString("") + 62), (short)((packedGroup < 0L) ? -1 : ((packedGroup == 0L) ? 0 : 1)), -1089204023 - ExpandableListView.getPackedPositionType(0L), -63 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), 1126611958 - View.combineMeasuredStates(0, 0)).intern();
        decodedText41 = decodeChars(false, new int[0], "").intern();
        final long cpuTime = android.os.Process.getElapsedCpuTime();
        decodedText42 = decodeWithKey((byte)(100 - ((cpuTime < 0L) ? -1 : ((cpuTime == 0L) ? 0 : 1))), (short)Color.blue(0), -1089204013 - Color.alpha(0), -63 - (ViewConfiguration.getKeyRepeatDelay() >> 16), 1126611957 - MotionEvent.axisFromString("")).intern();
        uptime = SystemClock.uptimeMillis();
        decodedText43 = decodeWithKey((byte)(TextUtils.getOffsetBefore("", 0) - 30), (short)TextUtils.indexOf((CharSequence)"", (CharSequence)""), (ViewConfiguration.getWindowTouchSlop() >> 8) - 1089204003, ((uptime < 0L) ? -1 : ((uptime == 0L) ? 0 : 1)) - 64, (ViewConfiguration.getTouchSlop() >> 8) + 1126611958).intern();
        decodedText44 = decodeChars(false, new int[0], "").intern();
        decodedText45 = decodeChars(true, new int[0], "").intern();
        final float friction = ViewConfiguration.getScrollFriction();
        decodedText46 = decodeWithKey((byte)(KeyEvent.normalizeMetaState(0) - 58), (short)(1 - ((friction > 0.0f) ? 1 : ((friction == 0.0f) ? 0 : -1))), -1089203993 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), (ViewConfiguration.getLongPressTimeout() >> 16) - 66, 1126612003 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern();
        actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        decodedText47 = decodeWithKey((byte)(Color.red(0) - 93), (short)TextUtils.getOffsetBefore((CharSequence)"", 0), -1089203985 - ((actionKeyTimeout < 0L) ? -1 : ((actionKeyTimeout == 0L) ? 0 : 1)), TextUtils.getOffsetBefore("", 0) - 64, Color.blue(0) + 1126611997).intern();
        decodedText48 = decodeChars(true, new int[0], "").intern();
        decodedText49 = decodeChars(false, new int[0], "").intern();
        decodedText50 = decodeWithKey((byte)(TextUtils.indexOf((CharSequence)"", '0', 0, 0) + 82), (short)(ViewConfiguration.getLongPressTimeout() >> 16), -1089203977 - (ViewConfiguration.getTouchSlop() >> 8), -71 - (ViewConfiguration.getKeyRepeatDelay() >> 16), KeyEvent.normalizeMetaState(0) + 1126611983).intern();
        decodedText51 = decodeChars(true, new int[0], "").intern();
        elapsed = SystemClock.elapsedRealtime();
        // Color.rgb(0, 0, 0) sets only the alpha byte, giving -16777216, so adding 16777232 yields
        // 16 before the byte cast.
        decodedText52 = decodeWithKey((byte)(Color.rgb(0, 0, 0) + 16777232), (short)TextUtils.getOffsetBefore((CharSequence)"", 0), -1089203976 - TextUtils.indexOf((CharSequence)"", '0', 0), -66 - (android.os.Process.getThreadPriority(0) + 20 >> 6), 1126611996 - ((elapsed < 0L) ? -1 : ((elapsed == 0L) ? 0 : 1))).intern();
        final long threadTime = SystemClock.currentThreadTimeMillis();
        packedGroup = ExpandableListView.getPackedPositionForGroup(0);
        actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // This chain compares the thread time against -1 rather than 0, so a reading of 0 still
        // yields 1.
        decodedText53 = decodeWithKey((byte)(((threadTime < -1L) ? -1 : ((threadTime == -1L) ? 0 : 1)) - 76), (short)Drawable.resolveOpacity(0, 0), -1089203968 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), -71 - ((packedGroup < 0L) ? -1 : ((packedGroup == 0L) ? 0 : 1)), 1126612001 - ((actionKeyTimeout < 0L) ? -1 : ((actionKeyTimeout == 0L) ? 0 : 1))).intern();
        minVolume = AudioTrack.getMinVolume();
        decodedText54 = decodeWithKey((byte)(112 - ((minVolume > 0.0f) ? 1 : ((minVolume == 0.0f) ? 0 : -1))), (short)(ViewConfiguration.getEdgeSlop() >> 16), View.MeasureSpec.makeMeasureSpec(0, 0) - 1089203966, (ViewConfiguration.getDoubleTapTimeout() >> 16) - 71, 1126611998 - TextUtils.indexOf((CharSequence)"", (CharSequence)"", 0, 0)).intern();
        decodedText55 = decodeChars(false, new int[0], "").intern();
        // With sequence still 0, next is 25, flipState becomes 25 and the parity test below sees
        // an odd value.
        final int next = sequence + 25;
        flipState = next % 128;
        if (next % 2 == 0) {
            ((StringTable) null).hashCode();
        }
    }
    
    // Rebuilds a slice of encodedChars: unpacks it with the given bit flags, rotates it,
    // optionally reverses it and shifts every char down.
    private static String decodeChars(final boolean reverse, final int[] params, final String flagText) {
        try {
            // getBytes with a charset name declares a checked exception, which is why the whole
            // body sits in a try block; a null flagText gives null flags and skips unpacking.
            final byte[] flags = (flagText != null) ? flagText.getBytes("") : null;
            final String result;
            // The lock covers BitDecoderState.index, a shared static counter that every loop below
            // uses, so two concurrent calls cannot advance each other's position.
            synchronized (BitDecoderState.lock) {
                // params must hold at least four entries, and offset + length must lie inside
                // encodedChars or the arraycopy below throws.
                final int offset = params[0];
                final int length = params[1];
                final int shift = params[2];
                final int rotation = params[3];
                final char[] copied = new char[length];
                // Working on a copy keeps encodedChars unchanged across calls.
                System.arraycopy(StringTable.encodedChars, offset, copied, 0, length);
                char[] working = copied;
                if (flags != null) {
                    final char[] unpacked = new char[length];
                    BitDecoderState.index = 0;
                    char previous = '\0';
                    // Each output char is twice the packed char, plus 1 where the flag byte equals
                    // 1, minus the previous output char; packed {3, 5} with flags {1, 0} gives 6 +
                    // 1 - 0 = 7, then 10 - 7 = 3. flags must be at least length long.
                    while (BitDecoderState.index < length) {
                        if (flags[BitDecoderState.index] == 1) {
                            unpacked[BitDecoderState.index] = (char)((working[BitDecoderState.index] << 1) + 1 - previous);
                        }
                        else {
                            unpacked[BitDecoderState.index] = (char)((working[BitDecoderState.index] << 1) - previous);
                        }
                        // The chain runs on decoded values, so one wrong char changes every char
                        // after it.
                        previous = unpacked[BitDecoderState.index];
                        ++BitDecoderState.index;
                    }
                    working = unpacked;
                }
                // Moves the first rotation chars to the end, so "abcde" with rotation 2 becomes
                // "cdeab"; rotation must not exceed length. The snapshot is needed because both
                // arraycopy calls write into working.
                if (rotation > 0) {
                    final char[] copy = new char[length];
                    System.arraycopy(working, 0, copy, 0, length);
                    System.arraycopy(copy, 0, working, length - rotation, rotation);
                    System.arraycopy(copy, rotation, working, 0, length - rotation);
                }
                char[] output = working;
                // Reversal happens after rotation, so the two steps do not commute: "abcde" with
                // rotation 2 and reverse gives "baedc".
                if (reverse) {
                    final char[] reversed = new char[length];
                    BitDecoderState.index = 0;
                    while (BitDecoderState.index < length) {
                        reversed[BitDecoderState.index] = working[length - BitDecoderState.index - 1];
                        ++BitDecoderState.index;
                    }
                    output = reversed;
                }
                // Subtracts params[2], the same value as shift, from every char; char arithmetic
                // wraps, so a char smaller than the shift becomes a high value.
                if (shift > 0) {
                    for (BitDecoderState.index = 0; BitDecoderState.index < length; ++BitDecoderState.index) {
                        output[BitDecoderState.index] = (char)(output[BitDecoderState.index] - params[2]);
                    }
                }
                result = new String(output);
            }
            return result;
        }
        catch (final Throwable thrown) {
            // Any failure, checked or not, leaves through here unchanged; the throw keyword only
            // satisfies the compiler, since sneakyThrow never returns.
            throw StringTable.<RuntimeException>sneakyThrow(thrown);
        }
    }
    
    // Decodes a delta-encoded run that is read backwards from encodedBytes, or from encodedShorts when there are no bytes.
    private static String decodeWithKey(final byte key, final short offset, final int start, final int lengthDelta, final int firstChar) {
        final String result;
        // The lock covers the shared static position, key, current, previous and index fields in
        // DecodeState2, which the loop below updates on every step.
        synchronized (DecodeState2.lock) {
            final StringBuilder sb = new StringBuilder();
            // With lengthBias 74, a lengthDelta of -70 gives a length of 4, while -75 gives -1,
            // the marker for a length read from the table.
            final int rawLength = StringTable.lengthBias + lengthDelta;
            final boolean lengthInTable = rawLength == -1;
            final boolean skipLengthEntry = lengthInTable;
            int position = rawLength;
            if (lengthInTable) {
                if (StringTable.encodedBytes != null) {
                    // The stored entry plus lengthBias is narrowed to a byte, so a stored length
                    // above 127 wraps negative and yields an empty string.
                    position = (byte)(StringTable.encodedBytes[StringTable.indexBase + start] + StringTable.lengthBias);
                }
                else {
                    position = (short)(StringTable.encodedShorts[StringTable.indexBase + start] + StringTable.lengthBias);
                }
            }
            // A length of 0 or less leaves the builder empty, so the method returns "".
            if (position > 0) {
                // Reading starts at the last entry of the run and walks backwards; a length stored
                // in the table takes the run's first slot, hence the extra 1. Example: start +
                // indexBase = 0 and length 4 give position 2, and the loop reads slots 2, 1 and 0.
                DecodeState2.position = start + position - 2 + StringTable.indexBase + (skipLengthEntry ? 1 : 0);
                DecodeState2.key = key;
                // The first char comes from firstChar and charBase alone, not from a table, so a
                // run of length n reads only n - 1 entries.
                DecodeState2.current = (char)(firstChar + StringTable.charBase);
                sb.append(DecodeState2.current);
                DecodeState2.previous = DecodeState2.current;
                for (DecodeState2.index = 1; DecodeState2.index < position; ++DecodeState2.index) {
                    if (StringTable.encodedBytes != null) {
                        final byte[] encodedBytes = StringTable.encodedBytes;
                        final int readAt = DecodeState2.position;
                        DecodeState2.position = readAt - 1;
                        // Each step adds offset to the entry, narrows to a byte, XORs with the key
                        // and adds the result to the previous char; previous 100, entry 3, offset
                        // 0 and key 1 give 100 + (1 ^ 3) = 102. Both bytes are sign-extended, so
                        // the delta can be negative.
                        DecodeState2.current = (char)(DecodeState2.previous + (DecodeState2.key ^ (byte)(encodedBytes[readAt] + offset)));
                    }
                    else {
                        final short[] encodedShorts = StringTable.encodedShorts;
                        final int readAt = DecodeState2.position;
                        DecodeState2.position = readAt - 1;
                        // Same step on the short table, where the sum is narrowed to a short
                        // instead of a byte.
                        DecodeState2.current = (char)(DecodeState2.previous + (DecodeState2.key ^ (short)(encodedShorts[readAt] + offset)));
                    }
                    sb.append(DecodeState2.current);
                    DecodeState2.previous = DecodeState2.current;
                }
            }
            result = sb.toString();
        }
        return result;
    }
    
    /**
     * Sets the tables and bias values both decoders read; encodedShorts is left unassigned here,
     * so decodeWithKey takes the encodedBytes branch.
     */
    static void initTables() {
        StringTable.encodedChars = new char[0];
        // indexBase cancels the large negative start values the initializer passes, and charBase
        // below cancels its large positive firstChar values.
        StringTable.indexBase = 1089204152;
        StringTable.lengthBias = 74;
        StringTable.charBase = -1126611886;
        StringTable.encodedBytes = new byte[0];
    }
    
    // Rethrows any throwable, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is; callers
        // infer T as RuntimeException and need no throws clause.
        throw (T) thrown;
    }
}
