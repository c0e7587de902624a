package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

public final class NullExpression extends Expression {

  private static int cipherOffset;
  private static int flowStep;
  private static NullExpression INSTANCE;
  private static int flowState;

  static {
    flowState = 1;
    initCipherOffset();
    INSTANCE = new NullExpression();
    int step = flowStep + 25;
    flowState = step % 128;
    if ((step % 2 == 0 ? 51 : 40) == 51) {
      ((NullExpression) null).superHashCode();
    }
  }

  public NullExpression() {
    super(ExpressionOptions.create("", -1));
  }

  public static synchronized NullExpression getInstance() {
    int step = flowStep + 109;
    flowState = step % 128;
    NullExpression instance;
    if ((step % 2 == 0 ? 38 : 85) != 38) {
      instance = INSTANCE;
    } else {
      instance = INSTANCE;
      int length = ((Object[]) null).length;
    }
    return instance;
  }

  @Override
  public final EvalResult execute(final EvalContext context, final Environment2 environment) {
    EvalResult result = new EvalResult(null);
    int step = flowState + 99;
    flowStep = step % 128;
    return result;
  }

  @Override
  public final String toString() {
    int step = flowState + 69;
    flowStep = step % 128;
    String text = decode(2 - TextUtils.getTrimmedLength(""), KeyEvent.getDeadChar(0, 0) + 4, "\ufffe\ufffe\0\u0007",
        (ViewConfiguration.getJumpTapTimeout() >> 16) + 254, false).intern();
    int next = flowStep + 107;
    flowState = next % 128;
    if ((next % 2 == 0 ? 1 : 0) != 1) {
      return text;
    }
    int quotient = 32 / 0;
    return text;
  }

  // Decodes an encoded string constant by shifting, rotating and optionally reversing its chars.
  private static String decode(final int rotation, final int length, final String data, final int shift,
      final boolean reverse) {
    char[] source = data != null ? data.toCharArray() : null;
    String result;
    synchronized (ShiftDecoderState.lock) {
      char[] chars = new char[length];
      ShiftDecoderState.index = 0;
      while (ShiftDecoderState.index < length) {
        ShiftDecoderState.current = source[ShiftDecoderState.index];
        chars[ShiftDecoderState.index] = (char) (ShiftDecoderState.current + shift);
        chars[ShiftDecoderState.index] -= cipherOffset;
        ShiftDecoderState.index++;
      }
      if (rotation > 0) {
        ShiftDecoderState.rotation = rotation;
        char[] copy = new char[length];
        System.arraycopy(chars, 0, copy, 0, length);
        System.arraycopy(copy, 0, chars, length - ShiftDecoderState.rotation, ShiftDecoderState.rotation);
        System.arraycopy(copy, ShiftDecoderState.rotation, chars, 0, length - ShiftDecoderState.rotation);
      }
      if (reverse) {
        char[] reversed = new char[length];
        ShiftDecoderState.index = 0;
        while (ShiftDecoderState.index < length) {
          reversed[ShiftDecoderState.index] = chars[length - ShiftDecoderState.index - 1];
          ShiftDecoderState.index++;
        }
        chars = reversed;
      }
      result = new String(chars);
    }
    return result;
  }

  static void initCipherOffset() {
    cipherOffset = 144;
  }

  private int superHashCode() {
    return super.hashCode();
  }
}
