package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Process;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Boolean operator node whose isValid accepts only non-positive results, paired with a label
 * string rebuilt from a static table as running character deltas. decodeShifted holds
 * DecodeState2.lock for the whole build, because the read position, previous char and count are
 * shared static fields. The byte table is used whenever it is non-null; otherwise the short table
 * is used.
 */
public final class ShiftedStringDecoder extends BoolOperation {
  private static short[] shortTable;
  private static int cursor = 1;
  private static int pos = 0;
  private static byte[] byteTable = new byte[]{-15, -58};
  private static int shiftKey = 17;
  private static int lengthKey = 649145423;
  private static int offsetKey = 687534744;

  public ShiftedStringDecoder(Node lhs, Node rhs, AdEvent astNodeInfo) {
    super(lhs, rhs, astNodeInfo);
  }

  @Override
  final boolean isValid(int i) {
    int counter = cursor;
    pos = (counter + 31) % 128;
    // A positive value is rejected. Zero and negative values fall through to true.
    if (i > 0) {
      counter += 9;
      pos = counter % 128;
      if (counter % 2 == 0) {
        return false;
      }
      int length = ((Object[]) null).length;
      return false;
    }
    return true;
  }

  @Override
  public final String getLabel() {
    pos = (cursor + 109) % 128;
    // The arguments mix constants with values from framework calls. Their sum with the static keys
    // sets the table position, length and first character.
    String persist = decodeShifted((byte) (View.getDefaultSize(0, 0) + 88), (short) (-109 - (ViewConfiguration.getWindowTouchSlop() >> 8)), -687534744 - ((Process.getThreadPriority(0) + 20) >> 6), -19 - ImageFormat.getBitsPerPixel(0), -649145363 - Color.alpha(0)).intern();
    pos = (cursor + 17) % 128;
    if (pos % 2 == 0) {
      return persist;
    }
    int unused = 37 / 0;
    return persist;
  }

  // Decodes a string as running deltas read backwards from the table.
  private static String decodeShifted(byte offset, short mask, int tableIndex, int length, int delta) {
    String str;
    synchronized (DecodeState2.lock) {
      StringBuilder retVal = new StringBuilder();
      // A final length of -1 is a sentinel that means the length is read from the table entry at
      // offsetKey + tableIndex.
      length += shiftKey;
      boolean lengthFromTable = false;
      if (length == -1) {
        lengthFromTable = true;
      }
      if (lengthFromTable) {
        if (byteTable != null) {
          // The byte cast keeps a table-derived length in the range -128..127. A zero or negative
          // result skips the loop and yields an empty string.
          length = (byte) (byteTable[offsetKey + tableIndex] + shiftKey);
        } else {
          length = (short) (shortTable[offsetKey + tableIndex] + shiftKey);
        }
      }
      if (length > 0) {
        // The first char does not come from the table, so only length-1 entries are read, from the
        // high end downward. For length 4 from base b, entries b+2, b+1 and b are read.
        DecodeState2.readIndex = ((tableIndex + length) - 2) + offsetKey;
        if (lengthFromTable) {
          // When the length itself was stored at the base entry, the window shifts up by one so
          // that entry is not read as character data.
          DecodeState2.readIndex++;
        }
        DecodeState2.shiftByte = offset;
        DecodeState2.currentChar = (char) (lengthKey + delta);
        retVal.append(DecodeState2.currentChar);
        DecodeState2.prevChar = DecodeState2.currentChar;
        DecodeState2.count = 1;
        while (DecodeState2.count < length) {
          if (byteTable != null) {
            byte[] bArr = byteTable;
            int readPos = DecodeState2.readIndex;
            int nextPos = readPos - 1;
            DecodeState2.readIndex = nextPos;
            // Each char is the previous char plus the table entry after adding mask, narrowing to
            // byte and xoring with shiftByte. For example, 65 plus 3 with mask 0 and shiftByte 0
            // gives 68.
            DecodeState2.currentChar = (char) (DecodeState2.prevChar + ((byte) (bArr[readPos] + mask) ^ DecodeState2.shiftByte));
          } else {
            short[] sArr = shortTable;
            int readPos = DecodeState2.readIndex;
            int nextPos = readPos - 1;
            DecodeState2.readIndex = nextPos;
            DecodeState2.currentChar = (char) (DecodeState2.prevChar + ((short) (sArr[readPos] + mask) ^ DecodeState2.shiftByte));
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
