// Stand-in for Amazon Device Messaging's ADMMessageReceiver (not served): hands each ADM broadcast
// to the app's job handler where one is registered (API 26 and above), else to its intent service.
package com.amazon.device.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public abstract class ADMMessageReceiver extends BroadcastReceiver {
    private final Class<? extends ADMMessageHandlerBase> serviceClass;
    private Class<? extends ADMMessageHandlerJobBase> jobServiceClass;

    protected ADMMessageReceiver(Class<? extends ADMMessageHandlerBase> serviceClass) {
        this.serviceClass = serviceClass;
    }

    protected void registerJobServiceClass(Class<? extends ADMMessageHandlerJobBase> jobServiceClass, int jobId) {
        // The jobId is ignored here; Amazon's receiver uses it to schedule the handler's job.
        this.jobServiceClass = jobServiceClass;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (jobServiceClass != null && Build.VERSION.SDK_INT >= 26) {
            try {
                jobServiceClass.getDeclaredConstructor().newInstance().handle(context, intent);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        } else {
            context.startService(new Intent(intent).setClass(context, serviceClass));
        }
    }
}
