package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class KeyedStringDecoderA extends BoolOperation {
  private static long startTime;

  private static int decodeIndex = 0;
  private static char xorKey = '\u98b8';
  private static int stateCounter = 1;
  private static int tempValue;

  public KeyedStringDecoderA(Node lhs, Node rhs, AdEvent astNodeInfo) {
    super(lhs, rhs, astNodeInfo);
  }

  @Override
  final boolean isValid(int i) {
    int counter = stateCounter;
    decodeIndex = (counter + 79) % 128;
    if (i < 0) {
      counter += 33;
      decodeIndex = counter % 128;
      stateCounter = (decodeIndex + 67) % 128;
      return true;
    }
    counter += 101;
    decodeIndex = counter % 128;
    if (counter % 2 == 0) {
      return false;
    }
    int unused = 27 / 0;
    return false;
  }

  @Override
  public final String getLabel() {
    decodeIndex = (stateCounter + 121) % 128;
    String persist = decodeText((ViewConfiguration.getTouchSlop() >> 8) - 1309004230, (char) (3999 - TextUtils.indexOf("", "", 0, 0)), "\uc430", "\u3ac2\ufa2e\u9fb1\u7d0f", "\u0000\u0000\u0000\u0000").intern();
    stateCounter = (decodeIndex + 87) % 128;
    if (stateCounter % 2 != 0) {
      return persist;
    }
    ((KeyedStringDecoderA) null).superHashCode();
    return persist;
  }

  // Decodes an obfuscated string using a rolling multiplicative key stream.
  private static String decodeText(int i, char c, String str, String str2, String str3) {
    String str4;
    char[] keyChars = str2 != null ? str2.toCharArray() : null;
    char[] saltChars = str3 != null ? str3.toCharArray() : null;
    char[] textChars = str != null ? str.toCharArray() : null;
    synchronized (CipherState.lock) {
      char[] working = (char[]) keyChars.clone();
      char[] workingSalt = (char[]) saltChars.clone();
      working[0] = (char) (working[0] ^ c);
      workingSalt[2] = (char) (workingSalt[2] + ((char) i));
      int textLength = textChars.length;
      char[] resultChars = new char[textLength];
      CipherState.index = 0;
      while (CipherState.index < textLength) {
        int a = (CipherState.index + 2) % 4;
        int b = (CipherState.index + 3) % 4;
        CipherState.temp = (char) ((((workingSalt[a] + (working[CipherState.index % 4] * 32718)) % 65535) + 65535) % 65535);
        workingSalt[b] = (char) ((workingSalt[a] + (working[b] * 32718)) / 65535);
        working[b] = CipherState.temp;
        resultChars[CipherState.index] = (char) ((textChars[CipherState.index] ^ working[b]) ^ ((int) (startTime ^ ((long) tempValue))) ^ xorKey);
        CipherState.index++;
      }
      str4 = new String(resultChars);
    }
    return str4;
  }

  private int superHashCode() {
    return super.hashCode();
  }
}
