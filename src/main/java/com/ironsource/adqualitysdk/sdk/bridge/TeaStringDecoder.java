package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

/**
 * Inequality operator node: text is compared with equals, objects by reference, and in each case a
 * match yields false. isValid accepts any nonzero value. The label comes from decodeBlocks, which
 * runs 16 rounds of 16-bit TEA-style arithmetic over each two-char block using four static key
 * chars, while holding CharDecodeState.lock for its shared index.
 */
public final class TeaStringDecoder extends EqualityOperation {
  private static int persist = 0;
  private static int index = 1;
  private static char salt = '\u389e';
  private static char keyA = '\ua2be';
  private static char opKey = '\u462c';
  private static char keyB = '\u641d';

  public TeaStringDecoder(Node lhs, Node rhs, AdEvent astNodeInfo) {
    super(lhs, rhs, astNodeInfo);
  }

  @Override
  final boolean isValid(int i) {
    persist = (index + 21) % 128;
    // Any nonzero value, positive or negative, is accepted; only zero gives false.
    if (i != 0) {
      persist = (index + 13) % 128;
      return true;
    }
    persist = (index + 51) % 128;
    return false;
  }

  @Override
  final boolean isEqualText(String lhs, String rhs) {
    persist = (index + 31) % 128;
    // Returns true only when the texts differ. A null lhs throws NullPointerException, while a
    // null rhs just counts as different.
    if (lhs.equals(rhs)) {
      return false;
    }
    index = (persist + 53) % 128;
    return true;
  }

  /**
   * Compares references only, so two distinct but equal objects count as different and give true.
   */
  @Override
  final boolean isSameRef(Object lhs, Object rhs) {
    int counter = index + 17;
    int next = counter % 128;
    persist = next;
    if (counter % 2 != 0) {
      int length = ((Object[]) null).length;
      if (lhs == rhs) {
        return false;
      }
    } else if (lhs == rhs) {
      return false;
    }
    next += 113;
    index = next % 128;
    return true;
  }

  @Override
  public final String getLabel() {
    persist = (index + 63) % 128;
    String label = decodeBlocks("\uf526\u0f44", TextUtils.getOffsetAfter("", 0) + 2).intern();
    persist = (index + 43) % 128;
    return label;
  }

  // Decrypts two-character blocks with a 16-round TEA-style cipher.
  private static String decodeBlocks(String str, int byteLength) {
    String str2;
    char[] cipherChars = str != null ? str.toCharArray() : null;
    synchronized (CharDecodeState.lock) {
      // The input length must be even; an odd count makes the read of the second block char go out
      // of bounds.
      char[] result = new char[cipherChars.length];
      CharDecodeState.index = 0;
      char[] block = new char[2];
      while (CharDecodeState.index < cipherChars.length) {
        block[0] = cipherChars[CharDecodeState.index];
        block[1] = cipherChars[CharDecodeState.index + 1];
        // The round sum starts high and drops by a fixed step after every round, undoing the
        // rounds in reverse order.
        int sum = 58224;
        for (int curRound = 0; curRound < 16; curRound++) {
          // The second half is updated first, from the first half, and the first half then uses
          // the new second half. Swapping these two lines would change every output.
          block[1] = (char) (block[1] - ((((block[0] >> 5) + keyB) ^ (sum + block[0])) ^ ((block[0] << 4) + keyA)));
          block[0] = (char) (block[0] - ((((block[1] >> 5) + opKey) ^ (sum + block[1])) ^ ((block[1] << 4) + salt)));
          sum -= 40503;
        }
        result[CharDecodeState.index] = block[0];
        result[CharDecodeState.index + 1] = block[1];
        CharDecodeState.index += 2;
      }
      // Only the first byteLength decoded chars are kept, which drops any trailing padding in the
      // last block.
      str2 = new String(result, 0, byteLength);
    }
    return str2;
  }
}
