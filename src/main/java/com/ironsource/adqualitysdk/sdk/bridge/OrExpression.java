/*
 * Evaluates a short-circuit OR node. The left operand is processed first and is returned unchanged
 * when its boolean view is true; otherwise the right operand is processed and its result is
 * returned. getSymbol builds the operator text with decode. decode reads a delta table from the
 * end backwards and builds each char from the one before it while holding the shared
 * DeltaDecoderState lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class OrExpression extends LogicalExpression {

  // Counters driving the branch selection below.
  private static int flowStep;
  private static int flowState = 1;
  /**
   * Added to start to turn it into an index into byteTable or shortTable.
   */
  private static int tableBase = 621263196;
  /**
   * Added to lengthSeed to give the decoded length.
   */
  private static int lengthBias = 12;
  /**
   * Read only when byteTable is null.
   */
  private static short[] shortTable;
  /**
   * Added to firstChar to give the first decoded char.
   */
  private static int charBase = 2146504882;
  private static byte[] byteTable = {-61, 0};

  public OrExpression(final Expression left, final Expression right, final ExpressionOptions options) {
    super(left, right, options);
  }

  @Override
  public final EvalResult execute(final EvalContext context, final Environment2 environment) {
    final EvalResult left = getLeft().process(context, environment);
    // The left EvalResult itself is returned, not a boolean, so callers keep the operand's
    // original value and the right side is never evaluated.
    if (left.getBoolean()) {
      int step = flowStep + 125;
      flowState = step % 128;
      if ((step % 2 == 0 ? 1 : 0) != 0) {
        int quotient = 12 / 0;
      }
      return left;
    }
    final EvalResult right = getRight().process(context, environment);
    int step = flowStep + 47;
    flowState = step % 128;
    if ((step % 2 == 0 ? 11 : 72) != 11) {
      // When the left is false, the right result is returned unchanged, whatever its truthiness.
      return right;
    }
    ((OrExpression) null).superHashCode();
    return right;
  }

  @Override
  public final String getSymbol() {
    int step = flowState + 49;
    flowStep = step % 128;
    byte key = (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) - 61);
    short offset = (short) (android.os.Process.getThreadPriority(0) + 20 >> 6);
    int start = -621263197 - TextUtils.lastIndexOf("", '0', 0, 0);
    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
    // Interning makes repeated calls return the same String instance.
    String symbol = decode(key, offset, start, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 11,
        -2146504757 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern();
    int next = flowStep + 85;
    flowState = next % 128;
    if ((next % 2 == 0 ? 70 : 71) != 71) {
      int length = ((Object[]) null).length;
      return symbol;
    }
    return symbol;
  }

  // Decodes an encoded string constant from the delta table, walking it backwards.
  private static String decode(final byte key, final short offset, final int start, final int lengthSeed,
      final int firstChar) {
    String result;
    synchronized (DeltaDecoderState.lock) {
      StringBuilder builder = new StringBuilder();
      int bias = lengthBias;
      // A sum of exactly -1 means the length is stored in the table at tableBase + start; a length
      // of zero or less gives an empty string.
      int length = lengthSeed + bias;
      boolean lengthFromTable = length == -1;
      if (lengthFromTable) {
        byte[] bytes = byteTable;
        if (bytes != null) {
          length = (byte) (bytes[tableBase + start] + bias);
        } else {
          length = (short) (shortTable[tableBase + start] + bias);
        }
      }
      if (length > 0) {
        // Reading begins at the last delta and moves downwards, and it skips the stored length
        // entry when there is one.
        DeltaDecoderState.position = start + length - 2 + tableBase + (lengthFromTable ? 1 : 0);
        DeltaDecoderState.key = key;
        DeltaDecoderState.current = (char) (firstChar + charBase);
        builder.append(DeltaDecoderState.current);
        DeltaDecoderState.previous = DeltaDecoderState.current;
        DeltaDecoderState.count = 1;
        while (DeltaDecoderState.count < length) {
          byte[] bytes = byteTable;
          if (bytes != null) {
            byte value = bytes[DeltaDecoderState.position--];
            // Each char is the previous char plus (value + offset) XOR key, e.g. previous 65,
            // value 1, offset 0 and key 0 give 66; the char cast wraps modulo 65536.
            DeltaDecoderState.current = (char) (DeltaDecoderState.previous + ((byte) (value + offset) ^ DeltaDecoderState.key));
          } else {
            short value = shortTable[DeltaDecoderState.position--];
            DeltaDecoderState.current = (char) (DeltaDecoderState.previous + ((short) (value + offset) ^ DeltaDecoderState.key));
          }
          builder.append(DeltaDecoderState.current);
          DeltaDecoderState.previous = DeltaDecoderState.current;
          DeltaDecoderState.count++;
        }
      }
      result = builder.toString();
    }
    return result;
  }

  private int superHashCode() {
    return super.hashCode();
  }
}
