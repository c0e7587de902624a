/*
 * Runs a fixed array of child steps in order against one context derived from the caller's, and
 * stops early on a default, final or true result. toString builds its text from pieces made by
 * decodeString around each child's own text, so nested chains nest their text. equals and hashCode
 * depend only on the children array. The static counters phase and seq are shared by every
 * instance and rewritten as a side step.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

/**
 * Sequence of steps -- evaluates children in order and stops at the first result
 * that is default, final or true; otherwise returns the last result.
 */
public final class ChainCheck extends Step {
    /**
     * Each write takes a value mod 128, so phase and seq stay in 0..127.
     */
    private static int phase = 1;
    private static int seq;

    /**
     * mask, keysByte, keysShort, key and salt are the fixed inputs of decodeString. mask is added
     * to paddingLeft to get the length, key is added to the caller's key to give the table index,
     * and salt offsets the first character.
     */
    private static int mask = 91;
    private static byte[] keysByte = {};
    private static short[] keysShort;
    private static int key = 753621775;

    /**
     * Array order is the evaluation order.
     */
    private Step[] children;

    private static int salt = 690502842;

    /**
     * Copies the list into a new array of the same size, so later changes to the list do not reach
     * this step. An empty list gives a zero-length array.
     */
    public ChainCheck(List<Step> children) {
        this.children = new Step[children.size()];
        children.toArray(this.children);
    }

    @Override
    public EvalResult evaluate(EvalContext ctx, Environment2 env) {
        // Returned as is when there are no children.
        EvalResult lastResult = new EvalResult(null);
        // Every child gets this one derived context rather than ctx itself, so what an earlier
        // child leaves in it is seen by later ones.
        EvalContext chainCtx = new EvalContext(ctx);

        Step[] steps = this.children;
        int count = steps.length;
        phase = (seq + 117) % 128;

        for (int index = 0; index < count; ++index) {
            Step child = steps[index];
            lastResult = child.evaluate(chainCtx, env);
            // A default result ends the chain before the final or true test is made.
            if (lastResult.isDefault()) {
                break;
            }
            phase = (seq + 103) % 128;
            // For children A (false), B (true) and C, B's result is returned and C never runs.
            if (lastResult.isFinal() || lastResult.isTrue()) {
                break;
            }
            seq = (phase + 109) % 128;
        }
        // When no child stops the loop, this is the last child's result.
        return lastResult;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        byte headerByte = (byte) (KeyEvent.keyCodeFromString("") + 118);
        long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
        short headerShort = (short) ((groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1) - 47);
        int headerKey = -753621775 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // Layout is a header piece, then for each child a prefix, the child's text and a suffix,
        // then a footer.
        stringBuilder.append(decodeString(headerByte, headerShort, headerKey,
                -93 - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1),
                (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) - 690502720).intern());

        Step[] steps = this.children;
        int count = steps.length;
        phase = (seq + 101) % 128;

        for (int index = 0; index < count; index++) {
            seq = (phase + 81) % 128;
            Step child = steps[index];
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            byte prefixByte = (byte) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 73);
            short prefixShort = (short) (-40 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
            int prefixKey = -753621774 - ImageFormat.getBitsPerPixel(0);
            float minVolume = AudioTrack.getMinVolume();
            stringBuilder.append(decodeString(prefixByte, prefixShort, prefixKey,
                    -92 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                    TextUtils.lastIndexOf("", '0') - 690502809).intern());
            // Recurses into the child, so text grows with nesting depth.
            stringBuilder.append(child.toString());
            byte suffixByte = (byte) (TextUtils.getOffsetBefore("", 0) - 15);
            short suffixShort = (short) (TextUtils.lastIndexOf("", '0', 0, 0) - 119);
            float minVolumeAgain = AudioTrack.getMinVolume();
            long groupPositionAgain = ExpandableListView.getPackedPositionForGroup(0);
            stringBuilder.append(decodeString(suffixByte, suffixShort,
                    -753621769 - (minVolumeAgain > 0.0F ? 1 : minVolumeAgain == 0.0F ? 0 : -1),
                    -92 - (groupPositionAgain < 0L ? -1 : groupPositionAgain == 0L ? 0 : 1),
                    -690502832 - TextUtils.indexOf("", "")).intern());
        }

        byte footerByte = (byte) (-33 - Drawable.resolveOpacity(0, 0));
        short footerShort = (short) (-78 - Gravity.getAbsoluteGravity(0, 0));
        long footerTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The footer closes the text built above.
        return stringBuilder.append(decodeString(footerByte, footerShort,
                (footerTimeout < 0L ? -1 : footerTimeout == 0L ? 0 : 1) - 753621769,
                (ViewConfiguration.getTouchSlop() >> 8) - 92,
                (ViewConfiguration.getEdgeSlop() >> 16) - 690502717).intern()).toString();
    }

    @Override
    public boolean equals(Object o) {
        // The first test is identity. A null or different-class argument falls through to false,
        // and two null children arrays count as equal.
        int counter = phase;
        int next = counter + 119;
        seq = next % 128;
        if (this == o) {
            phase = (seq + 37) % 128;
            return true;
        }
        if (o != null) {
            counter += 9;
            seq = counter % 128;
            boolean sameClass;
            if (counter % 2 != 0) {
                Class<?> ownClass = getClass();
                Class<?> otherClass = o.getClass();
                // always throws a NullPointerException
                int length = ((Object[]) null).length;
                sameClass = ownClass == otherClass;
            } else {
                sameClass = getClass() == o.getClass();
            }
            if (sameClass) {
                // This cast only runs after the class check has passed.
                ChainCheck other = (ChainCheck) o;
                Step[] ownChildren = this.children;
                Step[] otherChildren = other.children;
                if (ownChildren != null) {
                    return ownChildren.equals(otherChildren);
                }
                return otherChildren == null;
            }
        }
        int tail = phase + 123;
        seq = tail % 128;
        if (tail % 2 != 0) {
            // always throws a NullPointerException
            int length = ((Object[]) null).length;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null children array hashes to 0.
        int counter = seq;
        phase = (counter + 83) % 128;
        Step[] steps = this.children;
        if (steps == null) {
            return 0;
        }
        counter += 41;
        phase = counter % 128;
        int hashCode = steps.hashCode();
        if (counter % 2 == 0) {
            // always throws a NullPointerException
            ((ChainCheck) null).superHashCode();
        }
        return hashCode;
    }

    /**
     * Holds DecodeState2.lock because the working state lives in static DecodeState2 fields. The
     * first char is paddingRight + salt, and each later char is the previous one plus (xorKey ^
     * (table entry + keyShort)). For example, paddingLeft -88 gives length 3: one seed char and
     * two table-driven chars.
     */
    private static String decodeString(byte keyByte, short keyShort, int key, int paddingLeft, int paddingRight) {
        synchronized (DecodeState2.lock) {
            StringBuilder decoder = new StringBuilder();
            int length = paddingLeft + mask;
            // A computed length of exactly -1 means the real length is stored in the table at
            // index key + ChainCheck.key.
            boolean isByte = length == -1;
            if (isByte) {
                byte[] bytes = keysByte;
                if (bytes != null) {
                    length = (byte) (bytes[ChainCheck.key + key] + mask);
                } else {
                    length = (short) (keysShort[ChainCheck.key + key] + mask);
                }
            }

            // A zero or negative length returns an empty string.
            if (length > 0) {
                // Reading runs backward from this index. When the length came from the table, the
                // extra 1 keeps the length entry itself from being read as a character.
                DecodeState2.position = key + length - 2 + ChainCheck.key + (isByte ? 1 : 0);
                DecodeState2.xorKey = keyByte;
                DecodeState2.current = (char) (paddingRight + salt);
                decoder.append(DecodeState2.current);
                DecodeState2.previous = DecodeState2.current;
                // Runs length - 1 times, moving position down by one each pass.
                for (DecodeState2.step = 1; DecodeState2.step < length; DecodeState2.step++) {
                    byte[] bytes = keysByte;
                    // The byte table is used whenever keysByte is non-null; otherwise keysShort is
                    // used.
                    if (bytes != null) {
                        DecodeState2.current = (char) (DecodeState2.previous + (DecodeState2.xorKey ^ (byte) (bytes[DecodeState2.position--] + keyShort)));
                    } else {
                        DecodeState2.current = (char) (DecodeState2.previous + (DecodeState2.xorKey ^ (short) (keysShort[DecodeState2.position--] + keyShort)));
                    }

                    decoder.append(DecodeState2.current);
                    DecodeState2.previous = DecodeState2.current;
                }
            }
            return decoder.toString();
        }
    }

    /**
     * Gives Step's hashCode, bypassing this class's override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
