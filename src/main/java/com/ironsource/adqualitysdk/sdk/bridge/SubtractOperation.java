/*
 * Binary numeric node that subtracts rhs from lhs and also supplies a label string rebuilt from a
 * static payload table. The result is a Double when either operand is a Double, a Long when either
 * is a Long, and an Integer otherwise. getLabel picks one of two argument sets by counter parity
 * and passes it to decodeShifted. decodeShifted starts from one base character and appends running
 * deltas read backwards from the table, all while holding DecodeState2.lock because its cursor
 * fields are shared static state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

public final class SubtractOperation extends NumberOperation {
  private static int temp = 1;
  private static byte[] payload = new byte[]{0};
  private static int persist = 0;
  private static short[] dataTable;
  private static int countKey = 50;
  private static int shiftKey = 1237311222;
  private static int indexKey = -164461294;

  public SubtractOperation(Node lhs, Node rhs, AdEvent astNodeInfo) {
    super(lhs, rhs, astNodeInfo);
  }

  @Override
  public final Number multiply(Number lhs, Number rhs) {
    int counter = temp + 17;
    persist = counter % 128;
    if (counter % 2 != 0) {
      boolean z = lhs instanceof Double;
      int unused = 98 / 0;
      if (z) {
        return lhs.doubleValue() - rhs.doubleValue();
      }
    } else if (lhs instanceof Double) {
      return lhs.doubleValue() - rhs.doubleValue();
    }
    // A Double rhs with a non-Double lhs skips both branches and reaches the double difference at
    // the end of the method.
    if (!(rhs instanceof Double)) {
      if (!(lhs instanceof Long) && !(rhs instanceof Long)) {
        // Int subtraction wraps on overflow, so Integer.MIN_VALUE - 1 gives Integer.MAX_VALUE. A
        // Long on either side uses 64-bit arithmetic instead.
        return Integer.valueOf(lhs.intValue() - rhs.intValue());
      }
      Long persist3 = Long.valueOf(lhs.longValue() - rhs.longValue());
      temp = (persist + 103) % 128;
      return persist3;
    }
    return lhs.doubleValue() - rhs.doubleValue();
  }

  @Override
  public final String getLabel() {
    // The parity of this counter decides which of the two argument sets is passed to
    // decodeShifted.
    persist = (temp + 43) % 128;
    boolean z = persist % 2 == 1;
    String persist2 = "";
    String str = persist2;
    // Both argument sets combine framework calls with the empty string and fixed constants. Either
    // set is offset by the static keys inside decodeShifted.
    if (!z) {
      str = decodeShifted((byte) View.resolveSize(0, 0), (short) ((-1) - TextUtils.lastIndexOf(persist2, '0')), TextUtils.indexOf(persist2, '0') - 1237311221, (ViewConfiguration.getLongPressTimeout() >> 16) - 49, 164461339 - Gravity.getAbsoluteGravity(0, 0));
    } else {
      str = decodeShifted((byte) View.resolveSize(0, 0), (short) ((-1) % TextUtils.lastIndexOf(str, '0')), -1237311221 >> TextUtils.indexOf(str, '_'), (ViewConfiguration.getLongPressTimeout() >>> 71) + 108, 164461339 << Gravity.getAbsoluteGravity(1, 1));
    }
    // Interning returns the canonical String instance, so equal labels from repeated calls share
    // one object.
    String persist3 = str.intern();
    temp = (persist + 75) % 128;
    if (temp % 2 != 0) {
      return persist3;
    }
    int length = ((Object[]) null).length;
    return persist3;
  }

  // Decodes a string as running deltas read backwards from the table.
  private static String decodeShifted(byte delta, short mask, int offset, int length, int code) {
    String str;
    synchronized (DecodeState2.lock) {
      StringBuilder retVal = new StringBuilder();
      // countKey shifts the passed length, and a result of exactly -1 means the length is stored
      // in the table instead.
      length += countKey;
      boolean lengthFromTable = false;
      if (length == -1) {
        lengthFromTable = true;
      }
      if (lengthFromTable) {
        // The byte payload takes priority; dataTable is read only when payload is null. A
        // byte-read length is limited to -128..127, and a non-positive length yields "".
        if (payload != null) {
          length = (byte) (payload[shiftKey + offset] + countKey);
        } else {
          length = (short) (dataTable[shiftKey + offset] + countKey);
        }
      }
      if (length > 0) {
        // Reading starts at the top of the window, offset + shiftKey + length - 2, and moves down
        // by one per char. It is raised by one when the length entry sits at the window's base.
        DecodeState2.readIndex = ((offset + length) - 2) + shiftKey;
        if (lengthFromTable) {
          DecodeState2.readIndex++;
        }
        DecodeState2.shiftByte = delta;
        // The first char comes only from indexKey + code truncated to 16 bits. Every later char is
        // built on it.
        DecodeState2.currentChar = (char) (indexKey + code);
        retVal.append(DecodeState2.currentChar);
        DecodeState2.prevChar = DecodeState2.currentChar;
        DecodeState2.count = 1;
        while (DecodeState2.count < length) {
          if (payload != null) {
            byte[] dataPayload = payload;
            int payloadIndex = DecodeState2.readIndex;
            DecodeState2.readIndex = payloadIndex - 1;
            // Adds the entry plus mask, narrowed to byte and xored with delta, to the previous
            // char. Each char therefore depends on all the ones before it, and the order is fixed.
            DecodeState2.currentChar = (char) (DecodeState2.prevChar + ((byte) (dataPayload[payloadIndex] + mask) ^ DecodeState2.shiftByte));
          } else {
            short[] shortTable = dataTable;
            int tableIndex = DecodeState2.readIndex;
            DecodeState2.readIndex = tableIndex - 1;
            DecodeState2.currentChar = (char) (DecodeState2.prevChar + ((short) (shortTable[tableIndex] + mask) ^ DecodeState2.shiftByte));
          }
          retVal.append(DecodeState2.currentChar);
          DecodeState2.prevChar = DecodeState2.currentChar;
          DecodeState2.count = DecodeState2.count + 1;
        }
      }
      str = retVal.toString();
    }
    return str;
  }
}
