/*
 * Relays ad-display and ad-close notifications, with their ad network and ad type, to the listener
 * that SdkCore.access$5000 returns for the SdkCore reached through outer.outer. When that listener
 * is null, the event is dropped.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

final class AdListenerAdapter implements ISAdQualityAdListener {
    private SdkCoreInit outer;

    AdListenerAdapter(SdkCoreInit sdkCoreInitCallback)
    {
        this.outer = sdkCoreInitCallback;
    }

    /****ISAdQualityAdListener Implementation****/
    @Override
    public final void adDisplayed(String adNetwork, ISAdQualityAdType adType) {
        // The listener is looked up again on every event, so a later change to it takes effect.
        if (SdkCore.access$5000(outer.outer) != null) {
            SdkCore.access$5000(outer.outer).adDisplayed(adNetwork, adType);
        }
    }
    @Override
    public final void adClosed(String adNetwork, ISAdQualityAdType adType) {
        if (SdkCore.access$5000(outer.outer) != null) {
            SdkCore.access$5000(outer.outer).adClosed(adNetwork, adType);
        }
    }
}
