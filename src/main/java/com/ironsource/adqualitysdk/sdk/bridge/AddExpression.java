/*
 * Evaluates a binary plus node: the left operand is processed and then the right, and the result
 * is a string concatenation if either value is a String, or else a numeric sum that widens from
 * int to long to double according to the operand types. getSymbol gives the operator text from
 * decode, which shifts, rotates and optionally reverses chars while holding the shared
 * ShiftDecoderState lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

public final class AddExpression extends LogicalExpression {

  // Counters driving the branch selection below.
  private static int flowState = 1;
  private static int flowStep;
  /**
   * Subtracted from every char in decode after the shift has been added.
   */
  private static int cipherOffset = 13;

  public AddExpression(final Expression left, final Expression right, final ExpressionOptions options) {
    super(left, right, options);
  }

  @Override
  public final EvalResult execute(final EvalContext context, final Environment2 environment) {
    int step = flowStep + 67;
    flowState = step % 128;
    EvalResult left;
    EvalResult right;
    concatenate: {
      if (step % 2 == 0) {
        // Both branches evaluate both sides before any type test, so neither side is ever skipped.
        left = getLeft().process(context, environment);
        right = getRight().process(context, environment);
        boolean leftIsString = left.getValue() instanceof String;
        int length = ((Object[]) null).length;
        int marker = !leftIsString ? 31 : 43;
        if (marker == 43) {
          break concatenate;
        }
      } else {
        left = getLeft().process(context, environment);
        right = getRight().process(context, environment);
        if (left.getValue() instanceof String) {
          break concatenate;
        }
      }
      int nextStep = flowState + 115;
      flowStep = nextStep % 128;
      if (nextStep % 2 != 0) {
        boolean rightIsString = right.getValue() instanceof String;
        ((AddExpression) null).superHashCode();
        if (rightIsString) {
          break concatenate;
        }
      } else if (right.getValue() instanceof String) {
        break concatenate;
      }

      // Reached only when neither value is a String; getNumber gives the numeric view of each
      // side.
      final Number leftNumber = left.getNumber();
      final Number rightNumber = right.getNumber();

      // A Double on either side makes the sum a double, e.g. 2.5 + 1 gives 3.5.
      if (!(leftNumber instanceof Double) && !(rightNumber instanceof Double)) {
        addLongs: {
          // If the left is a Long the sum is a long, and otherwise it is a long only when the
          // right is a Long, e.g. 2 + 3L gives 5L.
          if (!(leftNumber instanceof Long)) {
            int longStep = flowStep + 121;
            flowState = longStep % 128;
            if (longStep % 2 == 0) {
              boolean rightIsLong = rightNumber instanceof Long;
              ((AddExpression) null).superHashCode();
              if (rightIsLong) {
                break addLongs;
              }
            } else if (rightNumber instanceof Long) {
              break addLongs;
            }
            // intValue truncates any other Number, such as a Float, and the int sum wraps, e.g.
            // Integer.MAX_VALUE + 1 gives Integer.MIN_VALUE.
            return new EvalResult(leftNumber.intValue() + rightNumber.intValue());
          }
        }
        return new EvalResult(leftNumber.longValue() + rightNumber.longValue());
      }
      return new EvalResult(leftNumber.doubleValue() + rightNumber.doubleValue());
    }
    // A null on either side appears as "null"; "a" and 1 give "a1".
    return new EvalResult(String.valueOf(left.getValue()) + right.getValue());
  }

  @Override
  public final String getSymbol() {
    int step = flowStep + 121;
    flowState = step % 128;
    return ((step % 2 == 0 ? 37 : 66) != 37
        ? decode(1 - (ViewConfiguration.getTouchSlop() >> 8), 1 - View.combineMeasuredStates(0, 0), "\0",
            55 - TextUtils.indexOf("", '0'), false)
        : decode(0 - (ViewConfiguration.getTouchSlop() >>> 8), 1 << View.combineMeasuredStates(0, 0), "\0",
            93 / TextUtils.indexOf("", '\\'), false)).intern();
  }

  // Decodes an encoded string constant by shifting, rotating and optionally reversing its chars.
  private static String decode(final int rotation, final int length, final String data, final int shift,
      final boolean reverse) {
    // length must not exceed the length of data, because source is read at indexes 0 to length -
    // 1.
    char[] source = data != null ? data.toCharArray() : null;
    String result;
    // index, current and rotation are shared static fields, so concurrent decodes must hold this
    // lock.
    synchronized (ShiftDecoderState.lock) {
      char[] chars = new char[length];
      ShiftDecoderState.index = 0;
      while (ShiftDecoderState.index < length) {
        ShiftDecoderState.current = source[ShiftDecoderState.index];
        chars[ShiftDecoderState.index] = (char) (ShiftDecoderState.current + shift);
        chars[ShiftDecoderState.index] -= cipherOffset;
        ShiftDecoderState.index++;
      }
      // Rotates left by rotation places, e.g. abcd with rotation 1 becomes bcda.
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

  private int superHashCode() {
    return super.hashCode();
  }

}
