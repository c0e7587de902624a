/*
 * Binary numeric node that multiplies its two operands and also supplies a label string decoded
 * pairwise through a square char table. The product is a Double when either operand is a Double, a
 * Long when either is a Long, and an Integer otherwise. decodePairs holds CipherState3.lock while
 * it walks the input two chars at a time, because its index and row/column scratch values are
 * shared static fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.Gravity;
import android.view.ViewConfiguration;

public final class MultiplyOperation extends NumberOperation {
  private static int index = 1;
  private static char[] tableIndex = new char[]{42};
  private static int opKey = 0;
  private static char lengthKey = 1;

  public MultiplyOperation(Node lhs, Node rhs, AdEvent astNodeInfo) {
    super(lhs, rhs, astNodeInfo);
  }

  @Override
  public final Number multiply(Number lhs, Number rhs) {
    // Both parity branches return the double product as soon as lhs is a Double. Only the
    // right-hand Double check and the integer paths follow.
    int counter = index + 21;
    opKey = counter % 128;
    if (counter % 2 == 0) {
      if (lhs instanceof Double) {
        return lhs.doubleValue() * rhs.doubleValue();
      }
    } else {
      boolean z = lhs instanceof Double;
      int length = ((Object[]) null).length;
      if (z) {
        return lhs.doubleValue() * rhs.doubleValue();
      }
    }
    // A Double rhs with a non-Double lhs reaches the double product at the end of the method.
    if (!(rhs instanceof Double)) {
      if (!(lhs instanceof Long) && !(rhs instanceof Long)) {
        // Int multiplication overflows silently, so 65536 * 65536 gives Integer 0. A Long on
        // either side moves the work to 64-bit multiplication.
        return lhs.intValue() * rhs.intValue();
      }
      Long persist = lhs.longValue() * rhs.longValue();
      index = (opKey + 95) % 128;
      if (index % 2 == 0) {
        ((MultiplyOperation) null).superHashCode();
      }
      return persist;
    }
    return lhs.doubleValue() * rhs.doubleValue();
  }

  @Override
  public final String getLabel() {
    index = (opKey + 89) % 128;
    String persist = decodePairs((byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 99), "\u008d", 1 - Gravity.getAbsoluteGravity(0, 0)).intern();
    index = (opKey + 99) % 128;
    if (index % 2 != 0) {
      return persist;
    }
    int unused = 88 / 0;
    return persist;
  }

  // Decodes a string pairwise against a square character table.
  private static String decodePairs(byte delta, String str, int length) {
    // The length argument sets the output size and must not exceed the input's char count. The
    // table must hold at least L*L entries.
    String str2;
    char[] chars = str != null ? str.toCharArray() : null;
    synchronized (CipherState3.lock) {
      char[] local = tableIndex;
      char L = lengthKey;
      char[] result = new char[length];
      // An odd length peels off the final char first by subtracting delta, which leaves an even
      // count for the pair loop.
      if (length % 2 != 0) {
        length--;
        result[length] = (char) (chars[length] - delta);
      }
      if (length > 1) {
        CipherState3.index = 0;
        while (CipherState3.index < length) {
          CipherState3.first = chars[CipherState3.index];
          CipherState3.second = chars[CipherState3.index + 1];
          // A pair of identical chars cannot be placed as two distinct grid cells, so each char is
          // just shifted down by delta.
          if (CipherState3.first == CipherState3.second) {
            result[CipherState3.index] = (char) (CipherState3.first - delta);
            result[CipherState3.index + 1] = (char) (CipherState3.second - delta);
          } else {
            // Each char code is read as a cell in an L-by-L grid: row is code / L and column is
            // code % L. The output chars come from the table at those cells.
            CipherState3.row1 = CipherState3.first / L;
            CipherState3.col1 = CipherState3.first % L;
            CipherState3.row2 = CipherState3.second / L;
            CipherState3.col2 = CipherState3.second % L;
            // Same column: both rows step back by one and wrap, so row 0 becomes row L-1.
            if (CipherState3.col1 == CipherState3.col2) {
              CipherState3.row1 = ((CipherState3.row1 + L) - 1) % L;
              CipherState3.row2 = ((CipherState3.row2 + L) - 1) % L;
              result[CipherState3.index] = local[(CipherState3.row1 * L) + CipherState3.col1];
              result[CipherState3.index + 1] = local[(CipherState3.row2 * L) + CipherState3.col2];
            } else if (CipherState3.row1 == CipherState3.row2) {
              CipherState3.col1 = ((CipherState3.col1 + L) - 1) % L;
              CipherState3.col2 = ((CipherState3.col2 + L) - 1) % L;
              result[CipherState3.index] = local[(CipherState3.row1 * L) + CipherState3.col1];
              result[CipherState3.index + 1] = local[(CipherState3.row2 * L) + CipherState3.col2];
            } else {
              // Different row and column: the two chars swap columns. With L 3, codes 1 and 5 (row
              // 0 col 1, row 1 col 2) map to table entries 2 and 4.
              result[CipherState3.index] = local[(CipherState3.row1 * L) + CipherState3.col2];
              result[CipherState3.index + 1] = local[(CipherState3.row2 * L) + CipherState3.col1];
            }
          }
          CipherState3.index = CipherState3.index + 2;
        }
      }
      str2 = new String(result);
    }
    return str2;
  }

  private int superHashCode() {
    return super.hashCode();
  }
}
