/*
 * Wraps a View.OnClickListener so each click is first passed to a ClickCallback and then forwarded
 * to the listener held through getValue(). A Throwable from the callback is caught and sent to
 * ErrorReporter2 with two strings built by decode, so the click still reaches the held listener.
 * decode holds TableCipher.lock because its loop counters are shared static fields of TableCipher.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;

public final class ClickListenerWrapper extends ValueHolder2<View.OnClickListener>
  implements View.OnClickListener
{
  private static int flowSeed;
  private static int flowState = 1;
  private static boolean useBytes = true;
  private static int salt = 193;
  private static boolean useChars = true;
  private static char[] table = {};
  /**
   * Not checked for null; a null callback makes notifyClick throw a NullPointerException, which
   * onClick catches and reports.
   */
  private ClickCallback callback;

  public ClickListenerWrapper(View.OnClickListener paramOnClickListener, ClickCallback paramClickCallback)
  {
    super(paramOnClickListener);
    this.callback = paramClickCallback;
  }

  @Override
  public final void onClick(View paramView)
  {
    int one = 1;
    callbackDone:
    {
      try
      {
        this.callback.notifyClick(this, paramView);
      }
      catch (Throwable localThrowable)
      {
        ErrorReporter2.report(decode(127 - (ViewConfiguration.getEdgeSlop() >> 16), null, null, "").intern(), decode(Color.rgb(0, 0, 0) + 16777343, null, null, "").intern(), localThrowable, false);
        break callbackDone;
      }
      int step = flowSeed + 1;
      flowState = step % 128;
      int parity = step % 2;
    }
    // Yields 0 only when a listener is held, so forwarding is skipped when getValue() is null;
    // both branches below forward the click.
    if ((getValue() != null ? 0 : one) == 0)
    {
      int step = flowState + 95;
      flowSeed = step % 128;
      if ((step % 2 != 0 ? 91 : 58) != 91)
      {
        getValue().onClick(paramView);
      }
      else
      {
        getValue().onClick(paramView);
        try
        {
          int length = ((Object[])null).length;
        }
        catch (Throwable localThrowable)
        {
          throw localThrowable;
        }
      }
    }
  }

  // Decodes an obfuscated string constant through the lookup table.
  private static String decode(int shift, int[] codes, String chars, String bytes)
  {
    try
    {
      byte[] byteData = (byte[])(bytes != null ? bytes.getBytes("") : bytes);
      char[] charData = (char[])(chars != null ? chars.toCharArray() : chars);
      String result;
      synchronized (TableCipher.lock)
      {
        char[] lookup = table;
        int offset = salt;
        // Only one path runs: byte input while useBytes is set, else char input while useChars is
        // set, else the codes array; useBytes starts true.
        if (useBytes)
        {
          char[] decoded = new char[TableCipher.length = byteData.length];
          TableCipher.index = 0;
          while (TableCipher.index < TableCipher.length)
          {
            // Output position i reads input position length - 1 - i, adds shift to index the table
            // and subtracts salt; with three bytes, output 0 comes from the last byte and output 2
            // from the first.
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
    // T is inferred at the call site, so the original throwable leaves unchanged; the
    // RuntimeException return type only lets callers write throw rethrow(...).
    throw (T)thrown;
  }

  public static abstract interface ClickCallback
  {
    public abstract void notifyClick(ClickListenerWrapper paramClickListenerWrapper, View paramView);
  }
}
