package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONObject;

public final class AdSettings {
  private static int cursorA = 0;
  private static char cipherShift = '\u0005';
  private static int cursorB = 1;
  private static char[] cipherAlphabet = {};
  private String name;
  private String url;
  private String icon;
  private String previewUrl;
  private boolean enabled;

  public final String getName() {
      int i = cursorA + 23;
      int i2 = cursorB = i % 128;
      int i3 = i % 2;
      String str = this.name;
      int i4 = i2 + 101;
      cursorA = i4 % 128;
      if ((i4 % 2 != 0 ? 1 : 0) != 0) {
          try {
              int i5 = 26 / 0;
              return str;
          } catch (Throwable th) {
              throw th;
          }
      }
      return str;
  }

  public final String getUrl() {
      int i = cursorB;
      int i1 = i + 73;
      cursorA = i1 % 128;
      int i2 = i1 % 2;
      String str = this.url;
      int i3 = i + 117;
      cursorA = i3 % 128;
      if ((i3 % 2 != 0 ? 32 : 48) != 32) {
          return str;
      }
      try {
          ((AdSettings) null).hashCode();
          return str;
      } catch (Throwable th) {
          throw th;
      }
  }

  public final String getIcon() {
      int i = cursorA + 43;
      cursorB = i % 128;
      String str;
      if ((i % 2 == 0 ? 24 : 31) != 31) {
          str = this.icon;
          try {
              int i2 = 62 / 0;
          } catch (Throwable th) {
              throw th;
          }
      } else {
          str = this.icon;
      }
      return str;
  }

  public final String getPreviewUrl() {
      int i2 = cursorA + 83;
      cursorB = i2 % 128;
      String str;
      if ((i2 % 2 == 0 ? 19 : 5) != 5) {
          str = this.previewUrl;
          try {
              int length = ((Object[]) null).length;
          } catch (Throwable th) {
              throw th;
          }
      } else {
          str = this.previewUrl;
      }
      return str;
  }

  public final boolean isEnabled() {
      int i = cursorB;
      int i1 = i + 51;
      cursorA = i1 % 128;
      int i2 = i1 % 2;
      boolean z = this.enabled;
      int i3 = i + 21;
      cursorA = i3 % 128;
      int i4 = i3 % 2;
      return z;
  }

  public AdSettings(JSONObject jSONObject) {
        if (jSONObject != null) {
            this.name = jSONObject.optString(decode((byte) (17 + ExpandableListView.getPackedPositionType(0L)), "", 6 - TextUtils.indexOf("", '0', 0, 0)).intern());
            this.url = jSONObject.optString(decode((byte) (45 + KeyEvent.getDeadChar(0, 0)), "", View.combineMeasuredStates(0, 0) + 6).intern());
            byte b = (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 110);
            float maxVolume = AudioTrack.getMaxVolume();
            this.icon = jSONObject.optString(decode(b, "", 6 - (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1)).intern());
            this.previewUrl = jSONObject.optString(decode((byte) ((byte) KeyEvent.getModifierMetaStateMask() + 110), "", (ViewConfiguration.getWindowTouchSlop() >> 8) + 7).intern());
            this.enabled = jSONObject.optBoolean(decode((byte) (Gravity.getAbsoluteGravity(0, 0) + 55), "", 10 - TextUtils.getCapsMode("", 0, 0)).intern());
        }
    }

    // Decodes an obfuscated string constant (pairwise substitution over the cipher alphabet).
    private static String decode(byte b, String str, int i) {
        char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
        synchronized (CipherState3.lock) {
            char[] cArr = cipherAlphabet;
            char c2 = cipherShift;
            char[] cArr2 = new char[i];
            if (i % 2 != 0) {
                i--;
                cArr2[i] = (char) (charArray[i] - b);
            }
            if (i > 1) {
                CipherState3.index = 0;
                while (CipherState3.index < i) {
                    CipherState3.charA = charArray[CipherState3.index];
                    CipherState3.charB = charArray[CipherState3.index + 1];
                    if (CipherState3.charA == CipherState3.charB) {
                        cArr2[CipherState3.index] = (char) (CipherState3.charA - b);
                        cArr2[CipherState3.index + 1] = (char) (CipherState3.charB - b);
                    } else {
                        CipherState3.rowA = CipherState3.charA / c2;
                        CipherState3.colA = CipherState3.charA % c2;
                        CipherState3.rowB = CipherState3.charB / c2;
                        CipherState3.colB = CipherState3.charB % c2;
                        if (CipherState3.colA == CipherState3.colB) {
                            CipherState3.rowA = ((CipherState3.rowA + c2) - 1) % c2;
                            CipherState3.rowB = ((CipherState3.rowB + c2) - 1) % c2;
                            int i3 = (CipherState3.rowA * c2) + CipherState3.colA;
                            int i4 = (CipherState3.rowB * c2) + CipherState3.colB;
                            cArr2[CipherState3.index] = cArr[i3];
                            cArr2[CipherState3.index + 1] = cArr[i4];
                        } else if (CipherState3.rowA == CipherState3.rowB) {
                            CipherState3.colA = ((CipherState3.colA + c2) - 1) % c2;
                            CipherState3.colB = ((CipherState3.colB + c2) - 1) % c2;
                            int i5 = (CipherState3.rowA * c2) + CipherState3.colA;
                            int i6 = (CipherState3.rowB * c2) + CipherState3.colB;
                            cArr2[CipherState3.index] = cArr[i5];
                            cArr2[CipherState3.index + 1] = cArr[i6];
                        } else {
                            int i7 = (CipherState3.rowA * c2) + CipherState3.colB;
                            int i8 = (CipherState3.rowB * c2) + CipherState3.colA;
                            cArr2[CipherState3.index] = cArr[i7];
                            cArr2[CipherState3.index + 1] = cArr[i8];
                        }
                    }
                    CipherState3.index += 2;
                }
            }
            return new String(cArr2);
        }
    }
}
