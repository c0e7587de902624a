/*
 * Task that passes a response, fixed when the task is built, to the callback's onSuccess; an
 * exception from the callback propagates out of run.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ResultDeliveryTask extends Task2 {

    private ResultCallback callback;
    private HttpResponse result;

    ResultDeliveryTask(ResultCallback callback, HttpResponse result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() throws Exception {
        callback.onSuccess(result);
    }
}
