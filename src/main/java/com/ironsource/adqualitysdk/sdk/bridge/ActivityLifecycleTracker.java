/*
 * Turns Android activity lifecycle callbacks into named session events. Launch and exit are
 * reported for every activity, while the other callbacks first ask Session.isTracked whether the
 * activity matches the allow list. Each event name comes from one of two local decoders and is
 * interned. It then goes to sendForActivity or sendWithBundle, which pack the activity, and the
 * bundle if any, into a list for dispatchAsync. dispatchAsync sends through sendEvent, which
 * prefixes a second decoded string and calls Session.sendEvent, then posts a SendEventTask that
 * repeats the send later with the immediate flag off.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class ActivityLifecycleTracker extends ActivityCallbackBase {
    /**
     * Session that every event reaches through sendEvent.
     */
    private Session session;
    /**
     * Passed to Session.isTracked by every callback except launch and exit.
     */
    private List allowList;


    ActivityLifecycleTracker(Session session, List list) {
        this.session = session;
        this.allowList = list;
    }

    @Override
    public final void onActivityLaunched(Activity activity) {

        // Not filtered by the allow list. resolveSizeAndState(0, 0, 0) yields 0 here, so the
        // offset is 127.
        this.sendForActivity(decodeName(View.resolveSizeAndState(0, 0, 0) + 127, null, null, "").intern(), activity);

    }

    @Override
    public final void onActivityExited(Activity activity) {

        // Thread CPU time is never below -1, so the ternary yields 1 and the offset is 127, the
        // same as for launch.
        this.sendForActivity(decodeName(128-(SystemClock.currentThreadTimeMillis()<-1L?-1:SystemClock.currentThreadTimeMillis()==-1L?0:1),null,null, "").intern(),activity);

    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // The byte only mirrors the isTracked result (40 tracked, 6 not), so an untracked activity
        // sends nothing.
        byte tracked = Session.isTracked(activity, this.allowList)? (byte)40 : 6;
        if (tracked == 40) {

            // The scroll bar fade duration is far below 2^16, so the shift gives 0 and the offset
            // is 127; the bundle travels as the second argument.
            this.sendWithBundle(decodeName(127 + (ViewConfiguration.getScrollBarFadeDuration() >> 16),null,null,"").intern(), activity, bundle);

        }

    }

    @Override
    public final void onActivityStarted(Activity activity) {

        byte tracked = Session.isTracked(activity, this.allowList)? (byte)1 : 0;
        if (tracked == 1) {
            // lastIndexOf finds no match and returns -1, so the offset is 127.
            this.sendForActivity(decodeName(128+(TextUtils.lastIndexOf("",'0',0, 0)), null, null, "").intern(), activity);

        }

    }

    @Override
    public final void onActivityResumed(Activity activity) {

        byte tracked = Session.isTracked(activity, this.allowList)? (byte)65 : 62;
        if (tracked != 62) {
            // Uses the second decoder. Color.alpha(0) is 0 and the window touch slop is below 256,
            // giving rotation 2 and length 17; resolveOpacity(0, 0) returns 0, so delta is 175.
            this.sendForActivity(decodeRotated(2+Color.alpha(0), (17 - (ViewConfiguration.getWindowTouchSlop() >> 8)), "", 175 - Drawable.resolveOpacity(0, 0), false).intern(), activity);

        }

    }

    @Override
    public final void onActivityPaused(Activity activity) {

        byte tracked = Session.isTracked(activity, this.allowList)? (byte)94 : 74;

        if (tracked == 94) {
            // resolveSizeAndState(0, 0, 0) is 0, so the offset is 127 again.
            this.sendForActivity(decodeName(127-(View.resolveSizeAndState(0,0,0)),null,null, "").intern(), activity);

        }

    }

    @Override
    public final void onActivityStopped(Activity activity) {

        byte tracked = Session.isTracked(activity, this.allowList)? (byte)95 : 5;
        if (tracked == 95) {

            // The thread id shifted right by 22 is 0 for any id below 4194304, giving offset 127.
            this.sendForActivity(decodeName(127-(android.os.Process.myTid()>>22),null,null,"").intern(),activity);

        }

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        byte tracked = Session.isTracked(activity, this.allowList)? (byte)51 : 84;

        if (tracked == 51) {
            // getMaxKeyCode() is below 2^16, so the offset is 127; the saved-state bundle is sent
            // along with the activity.
            this.sendWithBundle(decodeName(127-(KeyEvent.getMaxKeyCode()>>16), null, null, "").intern(), activity, bundle);

        }

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        byte tracked = Session.isTracked(activity, this.allowList)? (byte)22 : 75;

        if (tracked == 22) {
            // Absolute gravity of 0 is 0 and a packed position of 0 has type 0, so rotation is 5,
            // length 19 and delta 175.
            this.sendForActivity(decodeRotated(Gravity.getAbsoluteGravity(0, 0) + 5, ExpandableListView.getPackedPositionType(0L) + 19, "", Color.blue(0) + 175, false).intern(), activity);

        }

    }

    /**
     * The activity becomes the sole argument of the event.
     */
    private void sendForActivity(String name, Activity activity) {

        this.dispatchAsync(name, Collections.singletonList(activity));

    }

    /**
     * The list order, activity then bundle, is the argument order the event carries.
     */
    private void sendWithBundle(String name, Activity activity, Bundle bundle) {

        this.dispatchAsync(name, Arrays.asList(new Object[]{activity, bundle}));

    }

    // Reports the event right away, then once more from the bridge.
    private void dispatchAsync(String name, List<Object> arguments) {

        // The first send, with the immediate flag set, is made directly from the lifecycle
        // callback, before anything is posted.
        this.sendEvent(name, true, arguments);
        // The posted task reuses the same name and argument list and calls sendEvent with the flag
        // cleared.
        JsBridge.post(new SendEventTask(this, name, arguments));

    }


    /**
     * The unchecked cast to the type parameter lets a checked Throwable leave a method that
     * declares none. The RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T)thrown;
    }

    // Looks up table entries by reversed indices taken from the first enabled key source.
    private static String decodeName(int offset, int[] indices, String charKey, String byteKey) {
        // The result is built back to front. Position i reads key entry length-1-i, adds the
        // offset (byte key) or subtracts it (char key or index array), looks up decodeTable and
        // subtracts keyOffset. For example, byte key {2, 5} with offset 127 gives table[132]-33,
        // then table[129]-33.
        try {
            byte[] bytes = byteKey != null ? byteKey.getBytes("") : null;
            char[] chars = charKey != null ? charKey.toCharArray() : null;
            String result;

            // ArrayDecoderState's index and length are shared statics, so the lock keeps
            // concurrent decodes from overwriting each other's loop counters.
            synchronized (ArrayDecoderState.lock) {
                char[] table = decodeTable;
                int base = keyOffset;
                // With the flags as initialised, useBytesKey is true, so this branch runs and
                // returns; the later branches run only if it is switched off.
                if (useBytesKey) {
                    char[] decoded = new char[ArrayDecoderState.length = bytes.length];
                    ArrayDecoderState.index = 0;

                    while (ArrayDecoderState.index < ArrayDecoderState.length) {
                        decoded[ArrayDecoderState.index] = (char) (table[bytes[ArrayDecoderState.length - 1 - ArrayDecoderState.index] + offset] - base);
                        ++ArrayDecoderState.index;
                    }

                    return new String(decoded);
                }

                if (useCharsKey) {
                    char[] decoded = new char[ArrayDecoderState.length = chars.length];
                    ArrayDecoderState.index = 0;

                    while (ArrayDecoderState.index < ArrayDecoderState.length) {
                        decoded[ArrayDecoderState.index] = (char) (table[chars[ArrayDecoderState.length - 1 - ArrayDecoderState.index] - offset] - base);
                        ++ArrayDecoderState.index;
                    }

                    return new String(decoded);
                }

                // Reached only when neither flag is set: the index array takes the key's role,
                // with the offset subtracted.
                char[] decoded = new char[ArrayDecoderState.length = indices.length];
                ArrayDecoderState.index = 0;

                while (ArrayDecoderState.index < ArrayDecoderState.length) {
                    decoded[ArrayDecoderState.index] = (char) (table[indices[ArrayDecoderState.length - 1 - ArrayDecoderState.index] - offset] - base);
                    ++ArrayDecoderState.index;
                }

                result = new String(decoded);
            }

            return result;
        } catch (Throwable thrown) {
            // Any failure, including checked encoding exceptions from getBytes, is rethrown
            // unchecked.
            throw rethrow(thrown);
        }
    }

    final void sendEvent(String name, boolean immediate, List<Object> arguments) {
        // Every event name gets the same decoded prefix (Color.red(0) is 0, so the offset is 127),
        // and the fourth argument to Session.sendEvent is false from here.
        Session.sendEvent(this.session, new StringBuilder().append(decodeName(127 + Color.red(0), null, null, "").intern()).append(name).toString(), immediate, false, arguments);
    }

    /**
     * Subtracted from every table entry that decodeName reads.
     */
    private static int keyOffset = 33;

    /**
     * Subtracted from each character in decodeRotated after delta is added, so a delta of 175 nets
     * +105.
     */
    private static int shiftOffset = 70;

    /**
     * Selects decodeName's byte-key branch, which is checked before useCharsKey.
     */
    private static boolean useBytesKey = true;

    private static boolean useCharsKey = true;

    /**
     * Shared lookup table for decodeName; every computed index must fall inside it.
     */
    private static char[] decodeTable = new char[0];


    // Shifts each character, then optionally rotates and reverses the result.
    private static String decodeRotated(int rotation, int length, String encoded, int delta, boolean reverse) {
        // The steps run in a fixed order: shift every char by delta minus shiftOffset, rotate left
        // by rotation, then reverse if asked. length must not exceed the encoded text, and
        // rotation must not exceed length.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;

        synchronized (CharCipher.lock) {
            char[] decoded = new char[length];
            CharCipher.index = 0;

            while (CharCipher.index < length) {
                CharCipher.current = chars[CharCipher.index];
                decoded[CharCipher.index] = (char)(CharCipher.current + delta);
                decoded[CharCipher.index] -= shiftOffset;
                ++CharCipher.index;
            }

            // Left rotation: with length 5 and rotation 2, "abcde" becomes "cdeab". The copy keeps
            // the source intact while decoded is overwritten.
            if (rotation > 0) {
                CharCipher.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - CharCipher.shift, CharCipher.shift);
                System.arraycopy(copy, CharCipher.shift, decoded, 0, length - CharCipher.shift);
            }

            if (reverse) {
                char[] reversed = new char[length];
                CharCipher.index = 0;

                while (CharCipher.index < length) {
                    reversed[CharCipher.index] = decoded[length - CharCipher.index - 1];
                    ++CharCipher.index;
                }

                decoded = reversed;
            }

            result = new String(decoded);
        }

        return result;
    }

}
