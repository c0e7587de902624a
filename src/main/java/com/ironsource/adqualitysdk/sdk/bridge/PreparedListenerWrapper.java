/*
 * Wraps a MediaPlayer.OnPreparedListener so that each prepared event goes to a PreparedCallback
 * first and then to the listener held through getValue(), if any. A Throwable from the callback is
 * reported to ErrorReporter2 with two strings built by decode, which shifts each character,
 * rotates the array and can reverse it, all under ShiftCipher.lock because its counters are shared
 * statics.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class PreparedListenerWrapper extends ValueHolder2<MediaPlayer.OnPreparedListener>
  implements MediaPlayer.OnPreparedListener
{
  private static int charOffset = 67;
  private static int flowState = 1;
  private static int flowSeed;
  private PreparedCallback callback;

  public PreparedListenerWrapper(MediaPlayer.OnPreparedListener paramOnPreparedListener, PreparedCallback paramPreparedCallback)
  {
    super(paramOnPreparedListener);
    this.callback = paramPreparedCallback;
  }

  @Override
  public final void onPrepared(MediaPlayer paramMediaPlayer)
  {
    int step = flowSeed + 53;
    flowState = step % 128;
    int parity = step % 2;
    int zero = 0;
    int branch = parity == 0 ? 0 : 1;
    callbackDone:
    {
      try
      {
        if (branch != 1)
        {
          this.callback.notifyPrepared(this, paramMediaPlayer);
          int trap = 28 / 0;
        }
        else
        {
          this.callback.notifyPrepared(this, paramMediaPlayer);
        }
      }
      catch (Throwable localThrowable)
      {
        ErrorReporter2.report(decode(18 - (KeyEvent.getMaxKeyCode() >> 16), 27 - (android.os.Process.getThreadPriority(0) + 20 >> 6), "", 169 - View.resolveSizeAndState(0, 0, 0), false).intern(), decode(Color.blue(0) + 4, 31 - TextUtils.indexOf("", "", 0, 0), "", 163 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), false).intern(), localThrowable, false);
        break callbackDone;
      }
      int nextStep = flowSeed + 109;
      flowState = nextStep % 128;
      int nextParity = nextStep % 2;
    }
    // zero is 0, so this passes only when a listener is held; otherwise nothing is forwarded after
    // the callback.
    if ((getValue() == null ? 1 : zero) != 1)
    {
      getValue().onPrepared(paramMediaPlayer);
    }
  }

  // Decodes an obfuscated string constant by shifting, rotating and optionally reversing it.
  private static String decode(int rotation, int length, String encoded, int delta, boolean reverse)
  {
    char[] encodedChars = (char[])(encoded != null ? encoded.toCharArray() : encoded);
    String result;
    synchronized (ShiftCipher.lock)
    {
      // Output size comes from length, not from encoded, so encoded must hold at least length
      // chars; each char becomes encoded + delta - charOffset, e.g. 100 with delta 10 gives 43.
      char[] decoded = new char[length];
      ShiftCipher.index = 0;
      while (ShiftCipher.index < length)
      {
        ShiftCipher.current = encodedChars[ShiftCipher.index];
        decoded[ShiftCipher.index] = (char)(ShiftCipher.current + delta);
        decoded[ShiftCipher.index] -= charOffset;
        ShiftCipher.index++;
      }
      // Rotates left by rotation, which must not exceed length: with length 4 and rotation 1,
      // [a,b,c,d] becomes [b,c,d,a]; with reverse set it then becomes [a,d,c,b].
      if (rotation > 0)
      {
        ShiftCipher.shift = rotation;
        char[] copy = new char[length];
        System.arraycopy(decoded, 0, copy, 0, length);
        System.arraycopy(copy, 0, decoded, length - ShiftCipher.shift, ShiftCipher.shift);
        System.arraycopy(copy, ShiftCipher.shift, decoded, 0, length - ShiftCipher.shift);
      }
      if (reverse)
      {
        char[] reversed = new char[length];
        ShiftCipher.index = 0;
        while (ShiftCipher.index < length)
        {
          reversed[ShiftCipher.index] = decoded[length - ShiftCipher.index - 1];
          ShiftCipher.index++;
        }
        decoded = reversed;
      }
      result = new String(decoded);
    }
    return result;
  }

  public static abstract interface PreparedCallback
  {
    public abstract void notifyPrepared(PreparedListenerWrapper paramPreparedListenerWrapper, MediaPlayer paramMediaPlayer);
  }
}
