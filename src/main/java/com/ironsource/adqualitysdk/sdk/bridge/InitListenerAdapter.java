/*
 * Turns SDK init results into calls on the SdkCore reached through outer.outer. Success goes to
 * SdkCore.access$4600, and failure goes to SdkCore.access$6800 with the error and its message
 * passed on unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

final class InitListenerAdapter implements ISAdQualityInitListener {
    private SdkCoreInit outer;

    InitListenerAdapter(SdkCoreInit sdkCoreInitCallback)
    {
        this.outer = sdkCoreInitCallback;
    }

    /****ISAdQualityInitListener Implementation****/
    @Override
    public final void adQualitySdkInitSuccess() {
        SdkCore.access$4600(outer.outer);
    }

    @Override
    public final void adQualitySdkInitFailed(ISAdQualityInitError initError, String initErrorMessage) {
        SdkCore.access$6800(outer.outer, initError, initErrorMessage);
    }

}
