package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

/**
 * AdQualityConfigProvider - Metadata provider for the IronSource AdQuality SDK integration.
 */
public final class AdQualityConfigProvider implements AdapterInfo {

    // counters advanced by each call; their parity selects the trap branches
    private static int phase;
    private static long key = -3482802813743697182L;
    private static int cycle = 1;

    /**
     * Returns the action configuration for IronSource AdQuality integration.
     *
     * @return Action2 object for this integration
     */
    @Override
    public Action2 getAction() {
        ColorAction action = new ColorAction(decode("", Color.alpha(0)).intern());
        int next = cycle + 95;
        phase = next % 128;
        if (next % 2 != 0) {
            // always throws NullPointerException
            int length = ((Object[]) null).length;
        }
        return action;
    }
    /**
     * Returns the name of this provider.
     *
     * @return The provider name
     */
    @Override
    public String getName() {
        int next = cycle + 79;
        phase = next % 128;
        String s = decode("", KeyEvent.keyCodeFromString("")).intern();
        if (next % 2 != 0) {
            // always throws ArithmeticException
            int trap = 91 / 0;
        }
        cycle = (phase + 117) % 128;
        return s;
    }

    /**
     * Returns the credentials of this integration.
     *
     * @return Credentials built from two decoded values
     */
    @Override
    public IntegrationInfo.Credentials getInfo() {
        IntegrationInfo.Credentials credentials = new IntegrationInfo.Credentials(decode("",
                ViewConfiguration.getMaximumDrawingCacheSize() >> 24).intern(), decode("", TextUtils.indexOf("", '0', 0, 0) + 1).intern());
        cycle = (phase + 103) % 128;
        return credentials;
    }
    /**
     * Returns the target class implementation for IronSource AdQuality.
     *
     * @return The IronSourceAdQuality class
     */
    @Override
    public Class getTargetClass() {
        int next = cycle + 89;
        phase = next % 128;
        if (next % 2 != 0) {
            // always throws ArithmeticException
            int trap = 65 / 0;
        }
        cycle = (phase + 43) % 128;
        return IronSourceAdQuality.class;
    }

    /**
     * Returns the description of this integration.
     *
     * @return The description string
     */
    @Override
    public String getDescription() {
        cycle = (phase + 9) % 128;
        String s = decode("", ViewConfiguration.getTouchSlop() >> 8).intern();
        int next = cycle + 85;
        phase = next % 128;
        if (next % 2 != 0) {
            // always throws NullPointerException
            int length = ((Object[]) null).length;
        }
        return s;
    }
    private static String decode(String s, int i) {
        synchronized (Decoder.lock) {
            char[] h = (s != null) ? s.toCharArray() : null;

            char[] ds = Decoder.prepare(key, h, i);

            Decoder.index = 4;

            while (Decoder.index < ds.length) {
                Decoder.position = Decoder.index - 4;
                ds[Decoder.index] = (char)((int)ds[Decoder.index] ^ (int)ds[Decoder.index % 4] ^ Decoder.position * key);
                Decoder.index++;
            }

            return new String(ds, 4, ds.length - 4);
        }
    }
}
