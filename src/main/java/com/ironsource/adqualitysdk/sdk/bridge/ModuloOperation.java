/*
 * Binary numeric node that computes the remainder of its two operands and also supplies a label
 * string built by a table-driven routine. The result type follows the operand types: a Double
 * operand gives a Double, a Long operand gives a Long, and anything else gives an Integer.
 * decodeRotated copies a slice of the static char table and can run up to four passes over it: bit
 * expansion against a byte string, a left rotation, a reversal and a fixed subtraction. It holds
 * DecodeState.lock for all of this because its loop index lives in shared static state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class ModuloOperation extends NumberOperation {
  private static int persist = 0;
  private static int offset = 1;
  private static char[] xorTable = new char[]{153};

  public ModuloOperation(Node lhs, Node rhs, AdEvent astNodeInfo) {
    super(lhs, rhs, astNodeInfo);
  }

  @Override
  public final Number multiply(Number lhs, Number rhs) {
    // Uses Java remainder rules, so the sign follows lhs: 7 % -3 gives Integer 1, and 7.5 % 2
    // gives Double 0.5. A zero divisor throws ArithmeticException on the int and long paths and
    // gives NaN on the double path.
    if (lhs instanceof Double || rhs instanceof Double) {
      Double persist2 = Double.valueOf(lhs.doubleValue() % rhs.doubleValue());
      offset = (persist + 1) % 128;
      return persist2;
    }
    // A Long on either side skips the int branch and falls through to the long remainder. Other
    // types such as Float are truncated by intValue, so Float 7.9 % 2 gives Integer 1.
    if (!(lhs instanceof Long)) {
      offset = (persist + 41) % 128;
      if (!(rhs instanceof Long)) {
        return Integer.valueOf(lhs.intValue() % rhs.intValue());
      }
    }
    Long persist3 = Long.valueOf(lhs.longValue() % rhs.longValue());
    offset = (persist + 49) % 128;
    return persist3;
  }

  @Override
  public final String getLabel() {
    offset = (persist + 1) % 128;
    // The parity of the counter only sets the reversal flag. With a one-character slice, reversing
    // and rotating leave the order unchanged, so both calls yield the same string.
    String local = (offset % 2 != 0 ? decodeRotated(true, new int[]{0, 1, 116, 1}, null) : decodeRotated(false, new int[]{0, 1, 116, 1}, null)).intern();
    persist = (offset + 49) % 128;
    return local;
  }

  // Decodes a string by optional bit expansion, rotation, reversal and shift.
  private static String decodeRotated(boolean flag, int[] intArr, String input) {
    try {
      char[] local;
      String str;
      int rotate;
      int rotateCount;
      int length;
      // ISO-8859-1 maps each char to exactly one byte, so index i of the input lines up with index
      // i of the slice. A checked encoding exception is rethrown unchecked through sneakyThrow.
      byte[] shifts = input != null ? input.getBytes("ISO-8859-1") : null;
      synchronized (DecodeState.lock) {
        // The int array is laid out as start offset in the table, slice length, amount subtracted
        // from each char, and rotation amount. Start plus length must fit inside xorTable, or
        // arraycopy throws.
        rotate = intArr[0];
        rotateCount = intArr[1];
        int flip = intArr[3];
        local = xorTable;
        char[] output = new char[rotateCount];
        System.arraycopy(local, rotate, output, 0, rotateCount);
        if (shifts != null) {
          char[] altOutput = new char[rotateCount];
          DecodeState.index = 0;
          char prev = 0;
          while (DecodeState.index < rotateCount) {
            // Each expanded char depends on the one produced before it, so the pass has to run
            // left to right. For example, output 3 with flag 1 and previous 0 gives 7.
            if (shifts[DecodeState.index] == 1) {
              altOutput[DecodeState.index] = (char) (((output[DecodeState.index] << 1) + 1) - prev);
            } else {
              altOutput[DecodeState.index] = (char) ((output[DecodeState.index] << 1) - prev);
            }
            prev = altOutput[DecodeState.index];
            DecodeState.index++;
          }
          output = altOutput;
        }
        // Rotates left by flip. With [a,b,c,d] and flip 1, length is 3, so a goes to the end and
        // the result is [b,c,d,a]. A flip greater than the slice length makes arraycopy throw.
        if (flip > 0) {
          char[] temp = new char[rotateCount];
          System.arraycopy(output, 0, temp, 0, rotateCount);
          length = rotateCount - flip;
          System.arraycopy(temp, 0, output, length, flip);
          System.arraycopy(temp, flip, output, 0, length);
        }
        if (flag) {
          char[] reversed = new char[rotateCount];
          DecodeState.index = 0;
          while (DecodeState.index < rotateCount) {
            reversed[DecodeState.index] = output[(rotateCount - DecodeState.index) - 1];
            DecodeState.index++;
          }
          output = reversed;
        }
        // Because of the char cast, the subtraction wraps modulo 65536 instead of going negative.
        if (intArr[2] > 0) {
          DecodeState.index = 0;
          while (DecodeState.index < rotateCount) {
            output[DecodeState.index] = (char) (output[DecodeState.index] - intArr[2]);
            DecodeState.index++;
          }
        }
        str = new String(output);
      }
      return str;
    } catch (Throwable th) {
      throw sneakyThrow(th);
    }
  }

  /**
   * Type erasure turns the cast into a no-op, so a checked exception passes through without a
   * throws clause. The RuntimeException return type lets callers write throw sneakyThrow(th).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable input) throws T {
    throw (T) input;
  }
}
