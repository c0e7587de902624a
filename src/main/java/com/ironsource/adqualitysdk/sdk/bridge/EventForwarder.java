/*
 * Forwards each received JSON event to EventSender.send, tagged with StringTable.eventReceivedType
 * and sent with the value SdkCore.access$4800 gives for the SdkCore behind the init callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

class EventForwarder implements JsonEventListener {

  EventForwarder(SdkCoreInit sdkCoreInitCallback) {
    outer = sdkCoreInitCallback;
  }

  @Override
  public void onEventReceived(JSONObject json)
      throws UnsupportedEncodingException {
    EventSender.send(
        SdkCore.access$4800(outer.outer),
        StringTable.eventReceivedType,
        json);
  }

  private SdkCoreInit outer;
}
