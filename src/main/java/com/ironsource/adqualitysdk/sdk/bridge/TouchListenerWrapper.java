/*
 * Wraps a View.OnTouchListener: each touch goes first to a TouchCallback, whose boolean is
 * discarded, then to the listener held through getValue(), whose result is returned as the handled
 * flag. With no held listener the touch is reported unhandled. A Throwable from the callback goes
 * to ErrorReporter2 with two strings from decode, a 16-round Feistel-style block routine over keys
 * cloned from the static table under BlockCipher.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

public final class TouchListenerWrapper extends ValueHolder2<View.OnTouchListener>
  implements View.OnTouchListener
{
  private static int flowState = 1;
  private static int flowSeed;
  private static int[] table = {};
  private TouchCallback callback;

  public TouchListenerWrapper(View.OnTouchListener paramOnTouchListener, TouchCallback paramTouchCallback)
  {
    super(paramOnTouchListener);
    this.callback = paramTouchCallback;
  }

  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    int step = flowSeed + 95;
    flowState = step % 128;
    int parity = step % 2;
    int zero = 0;
    try
    {
      this.callback.notifyTouch(this, paramView, paramMotionEvent);
    }
    catch (Throwable localThrowable)
    {
      ErrorReporter2.report(decode(new int[0], 24 - View.combineMeasuredStates(0, 0)).intern(), decode(new int[0], 28 - TextUtils.indexOf("", "")).intern(), localThrowable, false);
    }
    // Returning false here lets the view carry on with its own touch handling when nothing is
    // wrapped.
    if ((getValue() != null ? 0 : 1) != 0)
      return false;
    int nextStep = flowState + 23;
    flowSeed = nextStep % 128;
    boolean handled;
    if (nextStep % 2 != 0)
    {
      handled = getValue().onTouch(paramView, paramMotionEvent);
      try
      {
        int length = ((Object[])null).length;
      }
      catch (Throwable localThrowable)
      {
        throw localThrowable;
      }
    }
    else
    {
      handled = getValue().onTouch(paramView, paramMotionEvent);
    }
    int lastStep = flowState + 13;
    flowSeed = lastStep % 128;
    if ((lastStep % 2 == 0 ? 1 : zero) != 1)
    {
      try
      {
        ((TouchListenerWrapper)null).superHashCode();
        return handled;
      }
      catch (Throwable localThrowable)
      {
        throw localThrowable;
      }
    }
    return handled;
  }

  // Decodes an obfuscated string constant with a 16-round block cipher.
  private static String decode(int[] encoded, int length)
  {
    String result;
    synchronized (BlockCipher.lock)
    {
      char[] block = new char[4];
      char[] decoded = new char[encoded.length << 1];
      // Cloned so the per-block work on keys leaves table as is; rounds use keys 0 to 15 and the
      // final step uses 16 and 17, so table needs 18 entries.
      int[] keys = (int[])table.clone();
      BlockCipher.index = 0;
      // Consumes two ints per step, each split into high and low 16-bit chars, so encoded should
      // have even length; four ints yield eight chars and a length of 6 keeps the first six.
      while (BlockCipher.index < encoded.length)
      {
        block[0] = (char)(encoded[BlockCipher.index] >> 16);
        block[1] = (char)encoded[BlockCipher.index];
        block[2] = (char)(encoded[BlockCipher.index + 1] >> 16);
        block[3] = (char)encoded[BlockCipher.index + 1];
        BlockCipher.left = (block[0] << 16) + block[1];
        BlockCipher.right = (block[2] << 16) + block[3];
        BlockCipher.prepareKeys(keys);
        // Each round XORs left with its key, mixes it into right and swaps the halves; the swap
        // after the loop undoes the last one.
        for (int round = 0; round < 16; round++)
        {
          BlockCipher.right = BlockCipher.mix(BlockCipher.left ^= keys[round]) ^ BlockCipher.right;
          int previousLeft = BlockCipher.left;
          BlockCipher.left = BlockCipher.right;
          BlockCipher.right = previousLeft;
        }
        int swapped = BlockCipher.left;
        BlockCipher.left = BlockCipher.right;
        BlockCipher.right = swapped;
        // right here is the pre-swap left, combined with keys[16], while the new left takes
        // keys[17].
        BlockCipher.right = swapped ^ keys[16];
        BlockCipher.left ^= keys[17];
        int finalLeft = BlockCipher.left;
        int finalRight = BlockCipher.right;
        block[0] = (char)(BlockCipher.left >>> 16);
        block[1] = (char)BlockCipher.left;
        block[2] = (char)(BlockCipher.right >>> 16);
        block[3] = (char)BlockCipher.right;
        BlockCipher.prepareKeys(keys);
        decoded[BlockCipher.index << 1] = block[0];
        decoded[(BlockCipher.index << 1) + 1] = block[1];
        decoded[(BlockCipher.index << 1) + 2] = block[2];
        decoded[(BlockCipher.index << 1) + 3] = block[3];
        BlockCipher.index += 2;
      }
      result = new String(decoded, 0, length);
    }
    return result;
  }

  public static abstract interface TouchCallback
  {
    public abstract boolean notifyTouch(TouchListenerWrapper paramTouchListenerWrapper, View paramView, MotionEvent paramMotionEvent);
  }

  private int superHashCode()
  {
    return super.hashCode();
  }
}
