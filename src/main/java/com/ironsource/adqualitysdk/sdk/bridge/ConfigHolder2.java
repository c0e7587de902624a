/*
 * Holds one configuration record, and a Builder fills it in from script calls received through
 * JsBridge.invoke. The holder adds four fields (enabled, target class, mode, class list) to those
 * it inherits from ConfigBase (flags, value, rawEnabled, rawState), and reset() puts them all back
 * to their defaults. invoke matches the incoming method name by hash and then by exact string
 * equality, turns the match into an index from 0 to 8, and calls the matching builder method. The
 * builder changes a single holder in place, and build() hands back that same object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public class ConfigHolder2 extends ConfigBase {
    private boolean enabled;
    private Class targetClass;
    private int mode;
    /**
     * The list is created once and only cleared on reset, never replaced, so a reference obtained
     * from getClasses stays attached to this holder after a reset.
     */
    private List<Class> classes = new ArrayList();

    /**
     * Sets the same defaults as reset(): no target class, mode 0, enabled true and an empty class
     * list.
     */
    public ConfigHolder2() {
        super.reset();
        targetClass = null;
        mode = 0;
        enabled = true;
        classes.clear();
    }

    @Override
    protected final void reset() {
        // The base reset runs first, so the inherited fields are back at their defaults before
        // this class's own fields are reset.
        super.reset();
        targetClass = null;
        mode = 0;
        enabled = true;
        classes.clear();
    }

    public final void setTargetClass(Class clazz) {
        targetClass = clazz;
    }

    public final Class getTargetClass() {
        return targetClass;
    }

    public final int getMode() {
        return mode;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns the live list rather than a copy, so anything a caller adds or removes changes this
     * holder directly.
     */
    public final List<Class> getClasses() {
        return classes;
    }

    /**
     * Builder is reachable from scripts through invoke; setMode, setEnabled, setRawState, addClass
     * and resetState are private and are called only from invoke's dispatch.
     */
    public static final class Builder extends BaseBuilder implements JsBridge {
        /**
         * slot and cursor are static, so all Builder instances share them; most builder methods
         * overwrite one of them with the other plus a constant, modulo 128.
         */
        private static int slot = 0;
        private static int cursor = 1;
        /**
         * salt, stamp and mask are XORed into every character that decode produces.
         */
        private static int salt = -127324358;
        private static char mask = 0;
        private static long stamp = 0L;
        /**
         * Each builder creates exactly one holder and changes it in place; build returns this same
         * object.
         */
        private ConfigHolder2 target;

        public Builder() {
            target = new ConfigHolder2();
        }

        public final Builder withTargetClass(Class clazz) {
            slot = ((cursor + 7) % 128);
            int i = slot % 2;

            // Writes the field directly and replaces any earlier target class; passing null clears
            // it.
            target.targetClass = clazz;
            slot = ((cursor + 1) % 128);
            if ((slot % 2 != 0 ? 28 : 62) != 28) {
                return this;
            }
            try {
                int length = ((Object[]) null).length;
                return this;
            } catch (Throwable e) {
                throw e;
            }
        }

        private Builder setMode(int value) {
            cursor = (slot + 49) % 128;

            if ((cursor % 2 == 0 ? 59 : 69) != 59) {
                // Mode is stored as given, with no range check.
                target.mode = value;
            } else {
                target.mode = value;
                try {
                    int i = 42 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            cursor = ((slot + 89) % 128);
            int i = cursor % 2;
            return this;
        }

        private Builder setEnabled(boolean value) {
            cursor = (slot + 55) % 128;
            int i = cursor % 2;

            // Overwrites the enabled flag that reset sets to true.
            target.enabled = value;
            slot = ((cursor + 13) % 128);
            int i1 = slot % 2;
            return this;
        }

        public final Builder withFlags(int flags) {
            slot = (cursor + 79) % 128;
            int i = slot % 2;

            ConfigBase base = target;
            // Flags accumulate through OR, so a bit can be set here but never cleared. For
            // example, existing flags 0b0101 combined with an argument of 0b0010 give 0b0111, and
            // an argument of 0 leaves the flags unchanged.
            base.flags = (flags | base.flags);
            slot = (cursor + 115) % 128;
            if ((slot % 2 != 0 ? 96 : 27) != 27) {
                try {
                    int i1 = 59 / 0;
                    return this;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return this;
        }

        public final Builder withValue(int value) {
            cursor = (slot + 9) % 128;

            if ((cursor % 2 == 0 ? 52 : 99) != 52) {
                target.value = (value | target.value);
            } else {
                target.value = (value ^ target.value);
            }
            return this;
        }

        /**
         * Stores both raw fields together. When invoke receives only one argument, state arrives
         * as -1.
         */
        private Builder setRawState(boolean enabled, int state) {
            cursor = (slot + 17) % 128;

            if ((cursor % 2 == 0 ? 'a' : (char) 0) != '\000') {
                target.rawEnabled = enabled;
                target.rawState = state;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                target.rawEnabled = enabled;
                target.rawState = state;
            }
            cursor = (slot + 85) % 128;

            if ((cursor % 2 == 0 ? (char) 6 : 'K') != 6) {
                return this;
            }
            try {
                int i = 5 / 0;
                return this;
            } catch (Throwable e) {
                throw e;
            }
        }

        private Builder addClass(Class clazz) {
            cursor = (slot + 31) % 128;

            if ((cursor % 2 == 0 ? 'f' : 'G') != 'G') {
                target.classes.add(clazz);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                // ArrayList.add does not check for duplicates, so adding the same class twice
                // keeps two entries.
                target.classes.add(clazz);
            }
            cursor = (slot + 73) % 128;
            int i = cursor % 2;
            return this;
        }

        /**
         * Clears the shared target itself, so a holder that build already returned is emptied as
         * well.
         */
        private Builder resetState() {
            cursor = (slot + 101) % 128;

            if ((cursor % 2 == 0 ? 1 : 0) != 1) {
                target.reset();
            } else {
                target.reset();
                try {
                    int i = 34 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            cursor = (slot + 25) % 128;
            if ((cursor % 2 == 0 ? 'Y' : 'O') != 'O') {
                try {
                    ((Builder) null).superHashCode();
                    return this;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return this;
        }

        /**
         * Returns the builder's own holder without copying it, so later builder calls keep
         * changing the object the caller received.
         */
        public final ConfigHolder2 build() {
            slot = (cursor + 119) % 128;
            ConfigHolder2 result;
            if ((slot % 2 != 0 ? 40 : 47) != 40) {
                result = target;
            } else {
                result = target;
                try {
                    ((Builder) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }

            slot = (cursor + 75) % 128;
            if ((slot % 2 != 0 ? 34 : 68) != 68) {
                try {
                    int length = ((Object[]) null).length;
                    return result;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return result;
        }

        // Dispatches a script call to the builder method matching its encoded name
        @Override
        public final Object invoke(String method, List<Object> args, JsCallback callback) {
            // The switch on hashCode narrows the candidates, and each case then checks with
            // equals, because different strings can share a hash.
            int hash = method.hashCode();
            // Starts at 4. The case for hash 1423210564 leaves this value unchanged when it
            // matches, so that name dispatches to withValue.
            int result = 4;

            switch (hash) {
                case -1347544616:
                    if (method.equals(
                            decode(ViewConfiguration.getJumpTapTimeout() >> 16,
                                    (char) (18171 - Drawable.resolveOpacity(0, 0)), "", "", "\0\0\0\0").intern())) {
                        slot = (cursor + 43) % 128;
                        if ((slot % 2 != 0 ? 85 : 13) != 85) {
                            result = 2;
                        }
                        break;
                    }
                    // A hash that collides with a known name but fails the equals check maps to
                    // -1, which no dispatch case handles.
                    result = -1;
                    break;

                case -923635536: {
                    int minFlingShift = 903114374 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (method.equals(
                            decode(minFlingShift,
                                    (char) ((keyTimeout < 0L ? -1 : (keyTimeout == 0L ? 0 : 1)) + 60500),
                                    "", "", "\0\0\0\0").intern())) {
                        result = 0;
                        break;
                    }
                    result = -1;
                    break;
                }

                case -216533736:
                    if (method.equals(
                            decode(TextUtils.getTrimmedLength(""),
                                    (char) (ViewConfiguration.getTapTimeout() >> 16), "", "", "\0\0\0\0").intern())) {
                        result = 1;
                        break;
                    }
                    result = -1;
                    break;

                case 94094958: {
                    float friction = ViewConfiguration.getScrollFriction();
                    long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (method.equals(
                            decode((friction > 0.0F ? 1 : (friction == 0.0F ? 0 : -1)) - 1776342484,
                                    (char) ((keyTimeout < 0L ? -1 : (keyTimeout == 0L ? 0 : 1)) + 11452),
                                    "", "", "\0\0\0\0").intern())) {
                        cursor = (slot + 55) % 128;
                        result = (cursor % 2 == 0 ? 0 : 1) != 0 ? 8 : 41;
                        break;
                    }
                    result = -1;
                    break;
                }

                case 108404047: {
                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (method.equals(
                            decode((zoomTimeout < 0L ? -1 : (zoomTimeout == 0L ? 0 : 1)) + 113484815,
                                    (char) (View.resolveSize(0, 0) + 1852), "", "", "\0\0\0\0").intern())) {
                        result = 7;
                        break;
                    }
                    result = -1;
                    break;
                }

                case 387034026: {
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (method.equals(
                            decode(1 - (maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1)),
                                    (char) (35108 - AndroidCharacter.getMirror('0')), "", "", "\0\0\0\0").intern())) {
                        result = 5;
                        break;
                    }
                    result = -1;
                    break;
                }

                case 391966482:
                    if (method.equals(
                            decode(-1791075780 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                    (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), "", "", "\0\0\0\0").intern())) {
                        result = 3;
                        cursor = (slot + 9) % 128;
                        if (cursor % 2 != 0) {
                        }
                        break;
                    }
                    result = -1;
                    break;

                case 1067445448:
                    if (method.equals(
                            decode(View.resolveSize(0, 0) + 1808168709,
                                    (char) (38193 - TextUtils.indexOf("", "")), "", "", "\0\0\0\0").intern())) {
                        result = 6;
                        break;
                    }
                    result = -1;
                    break;

                case 1423210564:
                    if (method.equals(
                            decode(1309780641 - (ViewConfiguration.getScrollBarSize() >> 8),
                                    (char) (ViewConfiguration.getTouchSlop() >> 8), "", "", "\0\0\0\0").intern())) {
                        slot = (cursor + 83) % 128;
                        if (slot % 2 != 0) {
                        }
                        break;
                    }
                    result = -1;
                    break;

                default:
                    // Any unknown name maps to -1, so invoke returns null for it.
                    result = -1;
                    break;
            }

            // Each index calls one builder method. The setters return the builder so a script can
            // chain calls, and index 8 returns the holder built so far.
            switch (result) {
                case 0:
                    return withTargetClass(getArg(args, 0, Class.class));
                case 1:
                    return setMode(getArg(args, 0, Integer.class).intValue());
                case 2:
                    return setEnabled(getArg(args, 0, Boolean.class).booleanValue());
                case 3:
                    return withFlags(getArg(args, 0, Integer.class).intValue());

                case 4:
                    return withValue(getArg(args, 0, Integer.class).intValue());
                case 5:
                    // The second argument is optional: with only one argument, the state passed is
                    // -1.
                    Builder res = setRawState(getArg(args, 0, Boolean.class).booleanValue(),
                            (args.size() > 1 ? getArg(args, 1, Integer.class).intValue() : -1));

                    cursor = (slot + 61) % 128;
                    return res;

                case 6:
                    return addClass(getArg(args, 0, Class.class));
                case 7:
                    return resetState();
                case 8:
                    return build();

            }
            // Reached for -1 and for any other index not listed above; the call then returns null
            // and changes nothing.
            return null;
        }

        // Decodes an obfuscated string literal with a keyed linear-congruential stream
        private static String decode(int shift, char initialState, String message, String keyA, String keyB) {
            // The stream state is four chars wide (span). Each step multiplies a state char by
            // priFactor, adds another state char, and reduces the sum modulo secFactor.
            char priFactor = 32718;
            char secFactor = 65535;
            char secShift = 2;
            int temp = 3;
            char span = 4;
            char[] ret;

            // Both key strings must be non-null and at least four chars long, because the loop
            // indexes them modulo 4.
            char[] stateB = keyB != null ? keyB.toCharArray() : (char[]) null;
            char[] stateA = keyA != null ? keyA.toCharArray() : (char[]) null;
            char[] msg = message != null ? message.toCharArray() : (char[]) null;

            // KeyedCipherState.index and KeyedCipherState.temp are static and shared, so the lock
            // stops concurrent decodes from moving each other's loop position.
            synchronized (KeyedCipherState.lock) {
                stateA = stateA.clone();
                stateB = stateB.clone();

                // initialState is mixed into the first char of key A, and shift is added to the
                // third char of key B; this seeds the stream for the call.
                stateA[0] = (char) (initialState ^ stateA[0]);
                stateB[2] += (char) shift;

                // The output always has the same length as message, one char per input char.
                ret = new char[msg.length];
                KeyedCipherState.index = 0;

                while (KeyedCipherState.index < ret.length) {
                    int bIdx = (KeyedCipherState.index + secShift) % span;
                    int cIdx = (KeyedCipherState.index + temp) % span;

                    // The next value is computed from position index mod 4 of A plus position
                    // (index+2) mod 4 of B. For example, at index 0 it reads A[0] and B[2], and at
                    // index 1 it reads A[1] and B[3].
                    KeyedCipherState.temp = (char) (((stateA[KeyedCipherState.index % span] * priFactor) + stateB[bIdx]) % secFactor);
                    // The carry (integer quotient by secFactor) goes into B at position (index+3)
                    // mod 4. It must use A at that position before the next line overwrites it.
                    stateB[cIdx] = (char) (((stateA[cIdx] * priFactor) + stateB[bIdx]) / secFactor);
                    stateA[cIdx] = KeyedCipherState.temp;

                    // Each output char is the new state char XORed with the message char and with
                    // the three static keys.
                    ret[KeyedCipherState.index] = (char) (stateA[cIdx] ^ msg[KeyedCipherState.index] ^ stamp ^ salt ^ mask);
                    KeyedCipherState.index++;
                }
                return new String(ret);
            }
        }

        /**
         * Gives access to Object's hashCode through the builder.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }
}
