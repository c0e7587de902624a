/*
 * On completion, calls SdkCore.access$5200 on the SdkCore reached through the init callback's
 * outer field.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class OnCompleteCallback implements CompletionNotifier.Listener {
    private SdkCoreInit outer;

    OnCompleteCallback(SdkCoreInit sdkCoreInitCallback)
    {
        this.outer = sdkCoreInitCallback;
    }

    @Override
    public final void onComplete() {
        SdkCore.access$5200(outer.outer);
    }
}
