/*
 * Wraps one reflective target for a bridge that calls members by name: a Field read and written on
 * a target object, or a Collection or Map carried beside a target, plus the accessor it was
 * reached from. invoke turns a method name into a small case code and then runs the matching
 * private operation, returning null for unknown names. A name is first bucketed by String.hashCode
 * and then confirmed by comparing it with a decoded string. Reflective failures are caught and
 * show up as null results. Nearly every call also updates the two static counters, which all
 * instances share.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class FieldAccessor<T> extends FunctionBase implements BridgeInterface, Accessor<T> {
    /**
     * Set only by the first constructor; when it is non-null the accessor works in field mode.
     */
    private Field field;
    /**
     * In field mode this is the object the field is read from and written to; in collection or map
     * mode it is the value getValue hands back.
     */
    private Object target;
    /**
     * The accessor this one was reached from, returned by getParent; it may be null.
     */
    private Accessor parentAccessor;
    /**
     * Set only by the collection constructor; hasCollection reports whether it is non-null.
     */
    private Collection collection;
    /**
     * Set only by the map constructor; hasMap reports whether it is non-null.
     */
    private Map map;

    /**
     * Field mode: each of the three constructors fills exactly one of field, collection or map, so
     * the has* checks tell which constructor was used.
     */
    FieldAccessor(Field targetInfo, Object target, Accessor bridge) {
        this.field = targetInfo;
        this.target = target;
        this.parentAccessor = bridge;
    }

    FieldAccessor(Collection collectionValue, Object targetinfo, Accessor bridge) {
        this.collection = collectionValue;
        this.target = targetinfo;
        this.parentAccessor = bridge;
    }

    FieldAccessor(Map mapValue, Object targetinfo, Accessor bridge) {
        this.map = mapValue;
        this.target = targetinfo;
        this.parentAccessor = bridge;
    }

    /**
     * In field mode it reads the field reflectively from target, and any exception falls through
     * to a null result. In collection or map mode it returns target itself, not the collection or
     * map. With none of the three set, the result is null.
     */
    @Override
    public final T getValue() {
        if (hasField()) {
            int index22 = stepCount + 37;
            stepState = index22 % 128;
            try {
                if (index22 % 2 == 0) {
                    return (T) this.field.get(this.target);
                }
                Object value = this.field.get(this.target);
                int i = 5 / 0;
                return (T) value;
            } catch (Exception e) {
            }
        } else {
            if (hasCollection()) {
                return (T) this.target;
            }
            int index22 = stepCount + 3;
            stepState = index22 % 128;
            if (index22 % 2 != 0) {
                boolean mapPresent = hasMap();
                ((FieldAccessor<?>) null).baseHashCode();
                if (mapPresent) {
                    return (T) this.target;
                }
            } else if (hasMap()) {
                return (T) this.target;
            }
        }
        int i2 = stepCount + 77;
        stepState = i2 % 128;
        if (i2 % 2 == 0) {
            return null;
        }
        int i3 = 2 / 0;
        return null;
    }

    /**
     * Writes only in field mode. Field.set failures such as a wrong value type or denied access
     * are caught and ignored, so a failed write cannot be told apart from a successful one.
     */
    private void setValue(T valueinfo) {
        int index22 = stepCount + 113;
        stepState = index22 % 128;
        if (hasField()) {
            int i2 = stepCount + 121;
            stepState = i2 % 128;
            try {
                this.field.set(this.target, valueinfo);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns null for accessors built from a collection or a map.
     */
    @Override
    public final Field getField() {
        int index22 = stepCount + 87;
        int index23 = index22 % 128;
        stepState = index23;
        Field callInfo = this.field;
        if (index22 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        index23 += 89;
        stepCount = index23 % 128;
        return callInfo;
    }

    private boolean hasField() {
        int index22 = stepCount + 9;
        int index23 = index22 % 128;
        stepState = index23;
        if (this.field == null) {
            return false;
        }
        index23 += 5;
        stepCount = index23 % 128;
        return true;
    }

    /**
     * True only for accessors built by the collection constructor with a non-null collection.
     */
    private boolean hasCollection() {
        int index22 = stepState + 81;
        stepCount = index22 % 128;
        if (index22 % 2 == 0) {
            ((FieldAccessor<?>) null).baseHashCode();
        }
        if (this.collection == null) {
            return false;
        }
        int i2 = stepState + 121;
        stepCount = i2 % 128;
        return true;
    }

    /**
     * True only for accessors built by the map constructor with a non-null map.
     */
    private boolean hasMap() {
        if (this.map == null) {
            return false;
        }
        int i = stepCount;
        int i2 = i + 117;
        stepState = i2 % 128;
        int i4 = i + 119;
        stepState = i4 % 128;
        return true;
    }

    private Collection getCollection() {
        int index22 = stepCount + 77;
        stepState = index22 % 128;
        Collection callInfo = this.collection;
        if (index22 % 2 != 0) {
            ((FieldAccessor<?>) null).baseHashCode();
        }
        return callInfo;
    }

    private Map getMap() {
        int index22 = stepState + 65;
        int index23 = index22 % 128;
        stepCount = index23;
        Map callInfo = this.map;
        int index24 = index23 + 49;
        stepState = index24 % 128;
        return callInfo;
    }

    /**
     * Exposes the accessor this one was reached from, so callers can walk back up a chain of
     * accessors.
     */
    private Accessor getParent() {
        int index22 = stepCount + 89;
        stepState = index22 % 128;
        Accessor callInfo = this.parentAccessor;
        if (index22 % 2 != 0) {
            int i = 8 / 0;
        }
        return callInfo;
    }

    /**
     * Two steps: the first switch maps the name to a case code in b, and the second switch runs
     * the operation for that code.
     */
    @Override
    public final Object invoke(String methodName, List<Object> args, CallContext callContext) {
        // -1 reaches the default branch of the second switch, so a name that matches no case, or
        // whose hash matches but whose text does not, yields null.
        int b = -1;
        // The hash only narrows the choice; equals on the decoded name guards against two
        // different names sharing a hash.
        switch (methodName.hashCode()) {
            case -2039060844: {
                float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                if (methodName.equals(decodeString("", 13 - (fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1)).intern())) {
                    int i = stepCount + 81;
                    stepState = i % 128;
                    b = i % 2 != 0 ? 4 : 5;
                }
                break;
            }
            case -1249356250: {
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                if (methodName.equals(decodeString("", 5 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern())) {
                    int i = stepCount + 75;
                    stepState = i % 128;
                    b = i % 2 != 0 ? 69 : 7;
                }
                break;
            }
            case 100472786:
                if (methodName.equals(decodeString("", 5 - (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                    b = 6;
                    break;
                } else {
                    break;
                }
            case 429960040:
                if (methodName.equals(decodeString("", 12 - KeyEvent.keyCodeFromString("")).intern())) {
                    b = 4;
                    break;
                } else {
                    break;
                }
            case 700591008:
                if (methodName.equals(decodeString("", 9 + TextUtils.indexOf("", "", 0, 0)).intern())) {
                    b = 8;
                    break;
                } else {
                    break;
                }
            case 1406685743:
                if (!methodName.equals(decodeString("", 8 - (android.os.Process.myPid() >> 22)).intern())) {
                    break;
                } else {
                    int i = stepCount + 125;
                    int i1 = i % 128;
                    stepState = i1;
                    b = i % 2 != 0 ? 0 : 1;
                    i1 += 11;
                    stepCount = i1 % 128;
                    break;
                }
            case 1953253188:
                if (!methodName.equals(decodeString("", 8 + (ViewConfiguration.getScrollBarSize() >> 8)).intern())) {
                    break;
                } else {
                    int i2 = stepState + 43;
                    stepCount = i2 % 128;
                    b = 3;
                    break;
                }
            case 1967798203:
                if (!methodName.equals(decodeString("", 8 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                    break;
                } else {
                    b = 0;
                    break;
                }
            case 2058833392: {
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                if (methodName.equals(decodeString("", 6 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern())) {
                    b = 2;
                }
                break;
            }
            default:
                break;
        }
        // Codes 0 and 1 read and write the value, 2 to 7 report or return the field, collection
        // and map, and 8 returns the parent accessor.
        switch (b) {
            case 0:
                return getValue();
            case 1:
                // The new value is the first entry of args, fetched through getArg from the base
                // class.
                setValue((T) getArg(args, 0, Object.class));
                return null;
            case 2:
                return Boolean.valueOf(hasField());
            case 3:
                return getField();
            case 4:
                return Boolean.valueOf(hasCollection());
            case 5:
                return getCollection();
            case 6:
                return Boolean.valueOf(hasMap());
            case 7:
                return getMap();
            case 8:
                return getParent();
            default:
                return null;
        }
    }

    // Counters that steer the branch choices in this class.
    private static int stepCount = 1;
    private static int stepState = 0;

    /**
     * Four key characters used by decodeString: keyA and keyB mix into the second char of each
     * pair, keyC and keyD into the first.
     */
    private static char keyA = '\u04ff';
    private static char keyB = '\ud38d';
    private static char keyC = '\uc1d4';
    private static char keyD = '\u677c';

    /**
     * Works on the key's characters two at a time. Each pair goes through 16 rounds that
     * alternately subtract a mix of the other char, the running sum and a key pair, with the sum
     * stepping down by a fixed amount each round. Only the first length characters of the result
     * are returned.
     */
    private static String decodeString(String key, int length) {
        int l = length;
        char[] c = (char[]) (key == null ? null : key.toCharArray());
        // position is static and shared by all callers, so the lock keeps two threads from moving
        // it during the same decode.
        synchronized (CharDecodeState.lock) {
            char[] res = new char[c.length];
            CharDecodeState.position = 0;
            char[] s = new char[2];
            while (CharDecodeState.position < c.length) {
                s[0] = c[CharDecodeState.position];
                s[1] = c[CharDecodeState.position + 1];
                int sum = 58224;
                for (int i = 0; i < 16; i++) {
                    s[1] -= ((s[0] << 4) + keyB) ^ (s[0] + sum) ^ ((s[0] >>> 5) + keyA);
                    s[0] -= ((s[1] << 4) + keyD) ^ (s[1] + sum) ^ ((s[1] >>> 5) + keyC);
                    sum -= 40503;
                }
                res[CharDecodeState.position] = s[0];
                res[CharDecodeState.position + 1] = s[1];
                // Steps by two because each round updates a pair of characters together.
                CharDecodeState.position += 2;
            }
            return new String(res, 0, l);
        }
    }

    /**
     * Calls the hashCode inherited from the superclass.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
