package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

/**
 * If/then/else -- evaluates condition, then either branch or FALSE.
 */
public final class ConditionalCheck extends Step {

    private static int phase = 1;

    private static char pepper = '\u8714';
    private static long salt;
    private static int pad;
    private static int seq;

    private Expression condition;
    private Step whenTrue;
    private Step whenFalse;

    public ConditionalCheck(Expression condition, Step whenTrue, Step whenFalse) {
        this.condition = condition;
        this.whenTrue = whenTrue;
        this.whenFalse = whenFalse;
    }

    @Override
    public EvalResult evaluate(EvalContext ctx, Environment2 env) {
        if (!condition.process(ctx, env).getBoolean()) {
            Step elseStep = this.whenFalse;
            if (elseStep == null) {
                return new EvalResult(Boolean.FALSE);
            }
            EvalResult result = elseStep.evaluate(ctx, env);
            phase = (seq + 67) % 128;
            return result;
        }
        phase = (seq + 65) % 128;
        return this.whenTrue.evaluate(ctx, env);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(decryptString(Gravity.getAbsoluteGravity(0, 0), (char) (TextUtils.getOffsetBefore("", 0) + 39133), "", "", "\u0000\u0000\u0000\u0000").intern());
        stringBuilder.append(condition);
        stringBuilder.append(decryptString(Drawable.resolveOpacity(0, 0) + 591301981, (char) (56001 - ExpandableListView.getPackedPositionGroup(0L)), "", "", "\u0000\u0000\u0000\u0000").intern());

        if (whenTrue instanceof ChainCheck) {
            int counter = phase + 37;
            seq = counter % 128;
            int cipherOffset;
            int cipherKey;
            if (counter % 2 == 0) {
                cipherOffset = View.resolveSize(0, 0) + 472160128;
                cipherKey = 57128 - (ViewConfiguration.getTapTimeout() >> 16);
            } else {
                cipherOffset = 472160128 << View.resolveSize(1, 1);
                cipherKey = 57128 % (ViewConfiguration.getTapTimeout() + 69);
            }
            stringBuilder.append(decryptString(cipherOffset, (char) cipherKey, "", "", "\u0000\u0000\u0000\u0000").intern());
        } else {
            stringBuilder.append(decryptString(Color.green(0) + 1884063986, (char) (55712 - (android.os.Process.myTid() >> 22)), "", "", "\u0000\u0000\u0000\u0000").intern());
        }

        stringBuilder.append(whenTrue);
        Step elseStep = whenFalse;
        if (elseStep != null) {
            if (!(elseStep instanceof ChainCheck)) {
                int group = ExpandableListView.getPackedPositionGroup(0L) + 1884063986;
                float complexValue = TypedValue.complexToFloat(0);
                stringBuilder.append(decryptString(group, (char) (55712 - (complexValue > 0.0f ? 1 : (complexValue == 0.0f ? 0 : -1))), "", "", "\u0000\u0000\u0000\u0000").intern());
            } else {
                int counter = seq + 83;
                phase = counter % 128;
                String str;
                if (counter % 2 == 0) {
                    str = decryptString(472160128 >> ViewConfiguration.getTouchSlop() * 85, (char) (View.resolveSizeAndState(0, 0, 0) + 57128), "", "", "\u0000\u0000\u0000\u0000");
                } else {
                    str = decryptString(472160128 - (ViewConfiguration.getTouchSlop() >> 8), (char) (57128 - View.resolveSizeAndState(0, 0, 0)), "", "", "\u0000\u0000\u0000\u0000");
                }

                stringBuilder.append(str.intern());
            }

            int sizeAndState = View.resolveSizeAndState(0, 0, 0);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            stringBuilder.append(decryptString(sizeAndState, (char) ((scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)) + 32910), "", "", "\u0000\u0000\u0000\u0000").intern());
            if (whenFalse instanceof ChainCheck) {
                stringBuilder.append(decryptString(472160127 - (byte) KeyEvent.getModifierMetaStateMask(), (char) (57127 - MotionEvent.axisFromString("")), "", "", "\u0000\u0000\u0000\u0000").intern());
            } else {
                float complexValue = TypedValue.complexToFloat(0);
                stringBuilder.append(decryptString((complexValue > 0.0f ? 1 : (complexValue == 0.0f ? 0 : -1)) + 1884063986, (char) ((ViewConfiguration.getTapTimeout() >> 16) + 55712), "", "", "\u0000\u0000\u0000\u0000").intern());
            }
            stringBuilder.append(whenFalse);

            seq = (phase + 27) % 128;
        }

        return stringBuilder.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }

        ConditionalCheck other = (ConditionalCheck) o;
        Expression ownCondition = this.condition;
        if (ownCondition == null) {
            if (other.condition != null) {
                return false;
            }
        } else {
            phase = (seq + 33) % 128;
            if (!ownCondition.equals(other.condition)) {
                return false;
            }
        }

        Step ownWhenTrue = this.whenTrue;
        if (ownWhenTrue != null ? !ownWhenTrue.equals(other.whenTrue) : other.whenTrue != null) {
            return false;
        }

        Step ownWhenFalse = this.whenFalse;
        Step otherWhenFalse = other.whenFalse;
        if (ownWhenFalse != null) {
            return ownWhenFalse.equals(otherWhenFalse);
        }
        if (otherWhenFalse == null) {
            int counter = phase + 67;
            seq = counter % 128;
            return counter % 2 == 0;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = condition != null ? condition.hashCode() : 0;
        if (whenTrue == null) {
            phase = (seq + 9) % 128;
        }
        result = 31 * result + (whenTrue != null ? whenTrue.hashCode() : 0);
        int falseHash = 0;
        if (whenFalse != null) {
            phase = (seq + 111) % 128;
            falseHash = whenFalse.hashCode();
            seq = (phase + 57) % 128;
        }
        result = 31 * result + falseHash;
        return result;
    }

    private static String decryptString(int n, char c, String str, String str2, String str3) {
        synchronized (KeyedCipherState.lock) {
            char[] charArray = str3 != null ? str3.toCharArray() : null;
            char[] charArray2 = str2 != null ? str2.toCharArray() : null;
            char[] charArray3 = str != null ? str.toCharArray() : null;
            char[] copyOf = charArray2.clone();
            char[] copyOf2 = charArray.clone();
            copyOf[0] = (char) (c ^ copyOf[0]);
            copyOf2[2] = (char) (copyOf2[2] + n);
            int length = charArray3.length;
            char[] decoded = new char[length];
            KeyedCipherState.index = 0;

            while (KeyedCipherState.index < length) {
                int nextSlot = (KeyedCipherState.index + 2) % 4;
                int lastSlot = (KeyedCipherState.index + 3) % 4;
                KeyedCipherState.state = (char) ((copyOf[KeyedCipherState.index % 4] * 32718 + copyOf2[nextSlot]) % 65535);
                copyOf2[lastSlot] = (char) ((copyOf[lastSlot] * 32718 + copyOf2[nextSlot]) / 65535);
                copyOf[lastSlot] = KeyedCipherState.state;
                decoded[KeyedCipherState.index] = (char) (copyOf[lastSlot] ^ charArray3[KeyedCipherState.index] ^ salt ^ pad ^ pepper);
                KeyedCipherState.index++;
            }

            return new String(decoded);
        }
    }
}
