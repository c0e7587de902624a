/*
 * Evaluates a logical negation node: it processes its one operand and inverts that result's
 * boolean view. toString puts an operator string from decode in front of the operand's text.
 * decode XORs each input char with a rolling key, mixed from four key chars and four state chars
 * while holding the shared MixDecoderState lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class NotExpression extends Expression {

  // Counters driving the branch selection below.
  private static int flowState = 1;
  private static long cipherKey = 8391053577814450206L;
  private static int flowStep;
  private static char cipherChar;
  private static int cipherMask;

  /**
   * The single child; it is evaluated again on every execute call.
   */
  private Expression operand;

  public NotExpression(final Expression operand, final ExpressionOptions options) {
    super(options);
    this.operand = operand;
  }

  @Override
  public final EvalResult execute(final EvalContext context, final Environment2 environment) {
    final EvalResult operandResult = operand.process(context, environment);
    // getBoolean decides truthiness, and the negation is wrapped in a new EvalResult.
    return new EvalResult(!operandResult.getBoolean());
  }

  @Override
  public final String toString() {
    String text = new StringBuilder()
        .append(decode((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 77515381,
            (char) (6361 - TextUtils.getOffsetAfter("", 0)), "\u9874", "\u75de\u9eca\ud904\u2918",
            "\ua01e\u74e6\u02c5\u7473").intern()).append(operand).toString();
    int step = flowState + 69;
    flowStep = step % 128;
    if ((step % 2 == 0 ? 1 : 0) != 0) {
      return text;
    }
    ((NotExpression) null).superHashCode();
    return text;
  }

  // Decodes an encoded string constant with a rolling mix of key and state chars.
  private static String decode(final int seed, final char salt, final String data, final String keyData,
      final String stateData) {
    char[] state = stateData != null ? stateData.toCharArray() : null;
    char[] keys = keyData != null ? keyData.toCharArray() : null;
    char[] input = data != null ? data.toCharArray() : null;
    String result;
    synchronized (MixDecoderState.lock) {
      // The clones keep the arrays read from keyData and stateData unchanged. Each must have at
      // least four chars, because slots 0 to 3 are indexed.
      char[] keyCopy = keys.clone();
      char[] stateCopy = state.clone();
      keyCopy[0] = (char) (salt ^ keyCopy[0]);
      stateCopy[2] += (char) seed;
      int length = input.length;
      char[] output = new char[length];
      MixDecoderState.index = 0;
      while (MixDecoderState.index < length) {
        int previousSlot = (MixDecoderState.index + 2) % 4;
        int nextSlot = (MixDecoderState.index + 3) % 4;
        // Mixes key slot index % 4 with state slot (index + 2) % 4, modulo 65535, and the result
        // replaces key slot (index + 3) % 4; at index 0 this reads slots 0 and 2 and writes slot
        // 3.
        MixDecoderState.mixed = (char) ((keyCopy[MixDecoderState.index % 4] * 32718 + stateCopy[previousSlot]) % 65535);
        stateCopy[nextSlot] = (char) ((keyCopy[nextSlot] * 32718 + stateCopy[previousSlot]) / 65535);
        keyCopy[nextSlot] = MixDecoderState.mixed;
        int position = MixDecoderState.index;
        char encoded = input[MixDecoderState.index];
        // The char cast keeps only the low 16 bits of the XOR, so only the low 16 bits of
        // cipherKey affect the output.
        output[position] = (char) (int) (keyCopy[nextSlot] ^ encoded ^ cipherKey ^ cipherMask ^ cipherChar);
        MixDecoderState.index++;
      }
      result = new String(output);
    }
    return result;
  }

  private int superHashCode() {
    return super.hashCode();
  }
}
