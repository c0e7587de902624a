/*
 * Stand-in for Adyen Checkout's drop-in service (com.adyen.checkout.dropin.service.DropInService),
 * part of the Adyen drop-in, a payment service that is not served here. Drop-in hands the shopper's
 * payment data and action details to it (requestPaymentsCall, requestDetailsCall); the app's
 * subclass has them sent and answers with sendResult. The results are kept in sentResults and logged.
 */
package com.adyen.checkout.dropin.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.adyen.checkout.components.ActionComponentData;
import com.adyen.checkout.components.PaymentComponentState;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class DropInService extends Service {
    public final List<DropInServiceResult> sentResults = new CopyOnWriteArrayList<>();

    public abstract void onPaymentsCallRequested(PaymentComponentState<?> paymentComponentState,
                                                 JSONObject paymentComponentJson);

    public abstract void onDetailsCallRequested(ActionComponentData actionComponentData,
                                                JSONObject actionComponentJson);

    public void requestPaymentsCall(PaymentComponentState<?> state) {
        onPaymentsCallRequested(state, state.data);
    }

    public void requestDetailsCall(ActionComponentData data) throws JSONException {
        onDetailsCallRequested(data, new JSONObject().put("paymentData", data.paymentData).put("details", data.details));
    }

    protected void sendResult(DropInServiceResult result) {
        Log.i("DropInService", "result: " + result.getClass().getSimpleName());
        sentResults.add(result);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // No binder is returned, so drop-in cannot bind to this service, unlike Adyen's, which
        // drop-in binds to.
        return null;
    }
}
