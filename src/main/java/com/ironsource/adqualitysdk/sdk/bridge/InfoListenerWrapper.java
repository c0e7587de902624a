/*
 * Wraps a MediaPlayer.OnInfoListener: each info event with its two int arguments goes first to an
 * InfoCallback, then to the listener held through getValue(). The value returned to MediaPlayer is
 * the held listener's result; the callback's own boolean is discarded. A Throwable from the
 * callback is reported to ErrorReporter2 with two strings from decode, which reads its input back
 * to front through the static table under TableCipher.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class InfoListenerWrapper extends ValueHolder2<MediaPlayer.OnInfoListener>
  implements MediaPlayer.OnInfoListener
{
  private static int flowSeed;
  private static int flowState = 1;
  private static boolean useBytes = true;
  private static boolean useChars = true;
  private static int salt = 290;
  private static char[] table = {};
  private InfoCallback callback;

  public InfoListenerWrapper(MediaPlayer.OnInfoListener paramOnInfoListener, InfoCallback paramInfoCallback)
  {
    super(paramOnInfoListener);
    this.callback = paramInfoCallback;
  }

  @Override
  public final boolean onInfo(MediaPlayer paramMediaPlayer, int paramInt1, int paramInt2)
  {
    callbackDone:
    {
      // notifyInfo's return value is ignored; only whether it throws matters, since a throw is
      // reported and processing continues.
      try
      {
        this.callback.notifyInfo(this, paramMediaPlayer, paramInt1, paramInt2);
      }
      catch (Throwable localThrowable)
      {
        ErrorReporter2.report(decode(126 - TextUtils.indexOf("", '0', 0), null, null, "").intern(), decode((ViewConfiguration.getJumpTapTimeout() >> 16) + 127, null, null, "").intern(), localThrowable, false);
        break callbackDone;
      }
      int step = flowSeed + 115;
      flowState = step % 128;
      int parity = step % 2;
    }
    // With no held listener the method returns false, so MediaPlayer sees the info as unhandled;
    // otherwise the held listener's answer is passed straight back.
    if ((getValue() != null ? 1 : 0) != 0)
    {
      int step = flowSeed + 121;
      flowState = step % 128;
      int parity = step % 2;
      return getValue().onInfo(paramMediaPlayer, paramInt1, paramInt2);
    }
    return false;
  }

  // Decodes an obfuscated string constant through the lookup table.
  private static String decode(int shift, int[] codes, String chars, String bytes)
  {
    try
    {
      byte[] byteData = (byte[])(bytes != null ? bytes.getBytes("") : bytes);
      char[] charData = (char[])(chars != null ? chars.toCharArray() : chars);
      String result;
      // The lock is needed because TableCipher.index and TableCipher.length are shared statics
      // that each table decode uses as its loop counter.
      synchronized (TableCipher.lock)
      {
        char[] lookup = table;
        int offset = salt;
        if (useBytes)
        {
          char[] decoded = new char[TableCipher.length = byteData.length];
          TableCipher.index = 0;
          while (TableCipher.index < TableCipher.length)
          {
            // Reverse read: for four input bytes, output 0 takes byte 3 and output 3 takes byte 0;
            // each byte plus shift indexes table and salt is subtracted from the looked-up char.
            decoded[TableCipher.index] = (char)(lookup[byteData[TableCipher.length - 1 - TableCipher.index] + shift] - offset);
            TableCipher.index++;
          }
          return new String(decoded);
        }
        if (useChars)
        {
          char[] decoded = new char[TableCipher.length = charData.length];
          TableCipher.index = 0;
          while (TableCipher.index < TableCipher.length)
          {
            decoded[TableCipher.index] = (char)(lookup[charData[TableCipher.length - 1 - TableCipher.index] - shift] - offset);
            TableCipher.index++;
          }
          return new String(decoded);
        }
        char[] decoded = new char[TableCipher.length = codes.length];
        TableCipher.index = 0;
        while (TableCipher.index < TableCipher.length)
        {
          decoded[TableCipher.index] = (char)(lookup[codes[TableCipher.length - 1 - TableCipher.index] - shift] - offset);
          TableCipher.index++;
        }
        result = new String(decoded);
      }
      return result;
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T)thrown;
  }

  public static abstract interface InfoCallback
  {
    public abstract boolean notifyInfo(InfoListenerWrapper paramInfoListenerWrapper, MediaPlayer paramMediaPlayer, int paramInt1, int paramInt2);
  }
}
