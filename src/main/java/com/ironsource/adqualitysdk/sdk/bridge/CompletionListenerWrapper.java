/*
 * Wraps a MediaPlayer.OnCompletionListener: each completion is reported to a CompletionCallback,
 * any Throwable from it is logged through ErrorReporter2, and the event is then forwarded to the
 * listener held through getValue() if one is held. Both log strings come from decode, a keyed
 * stream that mixes a four-char key and a four-char state under MixCipher.lock, since
 * MixCipher.index and MixCipher.mixed are shared statics.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.KeyEvent;

public final class CompletionListenerWrapper extends ValueHolder2<MediaPlayer.OnCompletionListener>
  implements MediaPlayer.OnCompletionListener
{
  private static int flowState = 1;
  private static long key = -6848678257557046731L;
  private static int flowSeed;
  private static char mask;
  private static int xorMask;
  private CompletionCallback callback;

  public CompletionListenerWrapper(MediaPlayer.OnCompletionListener paramOnCompletionListener, CompletionCallback paramCompletionCallback)
  {
    super(paramOnCompletionListener);
    this.callback = paramCompletionCallback;
  }

  @Override
  public final void onCompletion(MediaPlayer paramMediaPlayer)
  {
    int step = flowSeed + 13;
    flowState = step % 128;
    int parity = step % 2;
    int zero = 0;
    try
    {
      if (parity == 0)
      {
        this.callback.notifyCompletion(this, paramMediaPlayer);
        int length = ((Object[])null).length;
      }
      else
      {
        this.callback.notifyCompletion(this, paramMediaPlayer);
      }
    }
    catch (Throwable localThrowable)
    {
      ErrorReporter2.report(decode(TextUtils.indexOf("", '0') + 39934660, (char)(7206 - Color.green(0)), "", "", "").intern(), decode(KeyEvent.getDeadChar(0, 0) - 540794844, (char)(TextUtils.lastIndexOf("", '0', 0) + 1), "", "", "").intern(), localThrowable, false);
    }
    // 73 means a listener is held and 16 means none; only the former forwards, and both parity
    // branches call onCompletion.
    if ((getValue() != null ? 73 : 16) != 16)
    {
      int nextStep = flowSeed + 19;
      flowState = nextStep % 128;
      if ((nextStep % 2 != 0 ? 1 : zero) != 1)
      {
        getValue().onCompletion(paramMediaPlayer);
        try
        {
          ((CompletionListenerWrapper)null).superHashCode();
        }
        catch (Throwable localThrowable)
        {
          throw localThrowable;
        }
      }
      else
      {
        getValue().onCompletion(paramMediaPlayer);
      }
    }
  }

  // Decodes an obfuscated string constant.
  private static String decode(int offset, char firstMask, String encoded, String keyText, String stateText)
  {
    char[] stateChars = (char[])(stateText != null ? stateText.toCharArray() : stateText);
    char[] keyChars = (char[])(keyText != null ? keyText.toCharArray() : keyText);
    char[] encodedChars = (char[])(encoded != null ? encoded.toCharArray() : encoded);
    String result;
    synchronized (MixCipher.lock)
    {
      // Working copies are taken so the mixing below, which rewrites key and state in place,
      // leaves keyChars and stateChars as given.
      char[] keyCopy = (char[])keyChars.clone();
      char[] stateCopy = (char[])stateChars.clone();
      keyCopy[0] = (char)(firstMask ^ keyCopy[0]);
      stateCopy[2] += (char)offset;
      int length = encodedChars.length;
      char[] decoded = new char[length];
      MixCipher.index = 0;
      while (MixCipher.index < length)
      {
        // Only positions 0 to 3 are read, so key and state need four chars: at index 0 mixIndex is
        // 2 and targetIndex 3, at index 1 they are 3 and 0, cycling every four chars.
        int mixIndex = (MixCipher.index + 2) % 4;
        int targetIndex = (MixCipher.index + 3) % 4;
        MixCipher.mixed = (char)((keyCopy[MixCipher.index % 4] * 32718 + stateCopy[mixIndex]) % 65535);
        stateCopy[targetIndex] = (char)((keyCopy[targetIndex] * 32718 + stateCopy[mixIndex]) / 65535);
        keyCopy[targetIndex] = MixCipher.mixed;
        int position = MixCipher.index;
        char encodedChar = encodedChars[MixCipher.index];
        // The XOR with a long gives a long that is cast to int then char, so only the low 16 bits
        // of key, xorMask and mask affect the output character.
        decoded[position] = (char)(int)(keyCopy[targetIndex] ^ encodedChar ^ key ^ xorMask ^ mask);
        MixCipher.index++;
      }
      result = new String(decoded);
    }
    return result;
  }

  public static abstract interface CompletionCallback
  {
    public abstract void notifyCompletion(CompletionListenerWrapper paramCompletionListenerWrapper, MediaPlayer paramMediaPlayer);
  }

  private int superHashCode()
  {
    return super.hashCode();
  }
}
