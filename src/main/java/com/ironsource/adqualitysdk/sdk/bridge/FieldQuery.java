package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Configuration for field discovery queries.
 * Specifies the target field type, required modifiers,
 * type lists, and search behavior.
 * Constructed via the nested {@link Builder}.
 */
public class FieldQuery extends ConfigBase {
    private Class targetType;
    private int requiredModifiers;
    private boolean enabled;
    private List<Class> excludedTypes;
    private List<Class> allowedTypes;
    private int maxDepth;

    public FieldQuery() {
        this.excludedTypes = new ArrayList();
        reset();
    }

    @Override
    protected final void reset() {
        super.reset();
        this.targetType = null;
        this.requiredModifiers = 0;
        this.enabled = true;
        this.excludedTypes.clear();
        this.allowedTypes = null;
        this.maxDepth = -1;
    }

    public final Class getTargetType() {
        return this.targetType;
    }

    public final int getRequiredModifiers() {
        return this.requiredModifiers;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final List<Class> getExcludedTypes() {
        return this.excludedTypes;
    }

    public final List<Class> getAllowedTypes() {
        return this.allowedTypes;
    }

    public final int getMaxDepth() {
        return this.maxDepth;
    }

    /**
     * Builder for {@link FieldQuery} instances, driven by named commands through {@link #invoke}.
     */
    public static final class Builder extends ConfigBase.BaseBuilder implements BridgeInterface {
        private static long cipherMaskLong;
        private static int cipherMaskInt;
        private static char cipherMaskChar = '\ue261';
        private FieldQuery query = new FieldQuery();

        private Builder setTargetType(Class cls) {
            this.query.targetType = cls;
            return this;
        }

        private Builder setRequiredModifiers(int modifiers) {
            this.query.requiredModifiers = modifiers;
            return this;
        }

        private Builder setEnabled(boolean value) {
            this.query.enabled = value;
            return this;
        }

        private Builder addModifiers(int modifiers) {
            FieldQuery fieldQuery = this.query;
            fieldQuery.modifiers = modifiers | fieldQuery.modifiers;
            return this;
        }

        private Builder xorModifiers(int modifiers) {
            FieldQuery fieldQuery = this.query;
            fieldQuery.pendingXor = modifiers | fieldQuery.pendingXor;
            return this;
        }

        private Builder setFlagsAndDepth(boolean flag, int depth) {
            this.query.flag = flag;
            this.query.depth = depth;
            return this;
        }

        private Builder addExcludedType(Class cls) {
            this.query.excludedTypes.add(cls);
            return this;
        }

        private Builder setAllowedTypes(List<Class> list) {
            this.query.allowedTypes = list;
            return this;
        }

        private Builder setMaxDepth(int depth) {
            this.query.maxDepth = depth;
            return this;
        }

        private Builder build() {
            this.query.reset();
            return this;
        }

        private FieldQuery buildQuery() {
            return this.query;
        }

        @Override
        public final Object invoke(String command, List<Object> parameters, CallContext callback) {
            while (true) {
                char c = 65535;
                switch (command.hashCode()) {
                    case -2020212392: {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        if (command.equals(decryptText(-34670574 - (elapsedCpuTime < 0 ? -1 : elapsedCpuTime == 0 ? 0 : 1), (char) Color.red(0), "", "", "\u0000\u0000\u0000\u0000").intern())) {
                            c = '\b';
                            break;
                        }
                        break;
                    }
                    case -600792781:
                        if (command.equals(decodeText(9 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), 11 - View.resolveSizeAndState(0, 0, 0), "", 273 - Color.green(0), false).intern())) {
                            c = 3;
                            break;
                        }
                        break;
                    case 94094958:
                        if (command.equals(decryptText(1251267097 + KeyEvent.getDeadChar(0, 0), (char) (47878 - View.getDefaultSize(0, 0)), "", "", "\u0000\u0000\u0000\u0000").intern())) {
                            c = '\n';
                            break;
                        }
                        break;
                    case 108404047: {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        if (command.equals(decodeText(4 + (uptimeMillis < 0 ? -1 : uptimeMillis == 0 ? 0 : 1), 4 - TextUtils.indexOf("", '0', 0), "", 276 - android.os.Process.getGidForName(""), false).intern())) {
                            c = '\t';
                            break;
                        }
                        break;
                    }
                    case 132643084:
                        if (command.equals(decodeText(12 - (ViewConfiguration.getPressedStateDuration() >> 16), TextUtils.getOffsetAfter("", 0) + 21, "", 271 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), false).intern())) {
                            c = 2;
                            break;
                        }
                        break;
                    case 200590504:
                        if (command.equals(decodeText(TextUtils.getOffsetBefore("", 0) + 22, View.MeasureSpec.makeMeasureSpec(0, 0) + 24, "", 271 - View.getDefaultSize(0, 0), false).intern())) {
                            c = 4;
                            break;
                        }
                        break;
                    case 387034026:
                        if (command.equals(decodeText(9 - (android.os.Process.getThreadPriority(0) + 20 >> 6), Color.alpha(0) + 18, "", 272 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), true).intern())) {
                            c = 7;
                            break;
                        }
                        break;
                    case 391966482: {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        if (command.equals(decryptText(1497521652 + View.MeasureSpec.makeMeasureSpec(0, 0), (char) (-1 - (packedPositionForChild < 0 ? -1 : packedPositionForChild == 0 ? 0 : 1)), "", "", "\u0000\u0000\u0000\u0000").intern())) {
                            c = 5;
                            break;
                        }
                        break;
                    }
                    case 393987200:
                        if (command.equals(decryptText((ViewConfiguration.getScrollBarSize() >> 8) - 396932695, (char) (28637 - Color.red(0)), "", "", "\u0000\u0000\u0000\u0000").intern())) {
                            c = 0;
                            break;
                        }
                        break;
                    case 1423210564: {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                        if (command.equals(decodeText(TextUtils.indexOf("", "", 0) + 8, TextUtils.lastIndexOf("", '0', 0, 0) + 22, "", 269 - (complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1)), false).intern())) {
                            c = 6;
                            break;
                        }
                        break;
                    }
                    case 1773646829:
                        if (command.equals(decodeText((ViewConfiguration.getJumpTapTimeout() >> 16) + 10, 18 - View.combineMeasuredStates(0, 0), "", 275 + MotionEvent.axisFromString(""), false).intern())) {
                            c = 1;
                            break;
                        }
                        break;
                }
                switch (c) {
                    case 0:
                        return setTargetType(getArgument(parameters, 0, Class.class));
                    case 1:
                        return setAllowedTypes(getArgument(parameters, 0, List.class));
                    case 2:
                        return setMaxDepth(getArgument(parameters, 0, Integer.class).intValue());
                    case 3:
                        return setRequiredModifiers(getArgument(parameters, 0, Integer.class).intValue());
                    case 4:
                        return setEnabled(getArgument(parameters, 0, Boolean.class).booleanValue());
                    case 5:
                        return addModifiers(getArgument(parameters, 0, Integer.class).intValue());
                    case 6:
                        return xorModifiers(getArgument(parameters, 0, Integer.class).intValue());
                    case 7:
                        return setFlagsAndDepth(getArgument(parameters, 0, Boolean.class).booleanValue(), parameters.size() > 1 ? getArgument(parameters, 1, Integer.class).intValue() : -1);
                    case '\b':
                        return addExcludedType(getArgument(parameters, 0, Class.class));
                    case '\t':
                        return build();
                    case '\n':
                        return buildQuery();
                    default:
                        return null;
                }
            }
        }

        private static String decryptText(int i, char c, String str, String str2, String str3) {
            char[] charArray = str != null ? str.toCharArray() : null;
            char[] charArray2 = str2 != null ? str2.toCharArray() : null;
            char[] charArray3 = str3 != null ? str3.toCharArray() : null;
            synchronized (KeyedCipherState.lock) {
                char[] cArr = (char[]) charArray2.clone();
                char[] cArr2 = (char[]) charArray3.clone();
                cArr[0] = (char) (cArr[0] ^ c);
                cArr2[2] = (char) (cArr2[2] + i);
                int length = charArray.length;
                char[] cArr3 = new char[length];
                KeyedCipherState.index = 0;
                while (KeyedCipherState.index < length) {
                    int i2 = (KeyedCipherState.index + 2) % 4;
                    int i3 = (KeyedCipherState.index + 3) % 4;
                    KeyedCipherState.current = (char) (((cArr[KeyedCipherState.index % 4] * 32718) + cArr2[i2]) % 65535);
                    cArr2[i3] = (char) (((cArr[i3] * 32718) + cArr2[i2]) / 65535);
                    cArr[i3] = KeyedCipherState.current;
                    cArr3[KeyedCipherState.index] = (char) (int) (cArr[i3] ^ charArray[KeyedCipherState.index] ^ cipherMaskLong ^ cipherMaskInt ^ cipherMaskChar);
                    KeyedCipherState.index++;
                }
                String en = new String(cArr3);
                return en;
            }
        }

        private static String decodeText(int i, int i2, String str, int i3, boolean z) {
            char[] charArray = str != null ? str.toCharArray() : null;
            synchronized (CharCipher.lock) {
                char[] cArr = new char[i2];
                CharCipher.index = 0;
                while (CharCipher.index < i2) {
                    CharCipher.current = charArray[CharCipher.index];
                    cArr[CharCipher.index] = (char) (CharCipher.current + i3);
                    cArr[CharCipher.index] = (char) (cArr[CharCipher.index] - 168);
                    CharCipher.index++;
                }
                if (i > 0) {
                    CharCipher.shift = i;
                    char[] cArr2 = new char[i2];
                    System.arraycopy(cArr, 0, cArr2, 0, i2);
                    System.arraycopy(cArr2, 0, cArr, i2 - CharCipher.shift, CharCipher.shift);
                    System.arraycopy(cArr2, CharCipher.shift, cArr, 0, i2 - CharCipher.shift);
                }
                if (z) {
                    char[] cArr3 = new char[i2];
                    CharCipher.index = 0;
                    while (CharCipher.index < i2) {
                        cArr3[CharCipher.index] = cArr[(i2 - CharCipher.index) - 1];
                        CharCipher.index++;
                    }
                    cArr = cArr3;
                }
                String en = new String(cArr);
                return en;
            }
        }
    }
}
