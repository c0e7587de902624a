// Stand-in for Amazon Device Messaging's ADMMessageHandlerJobBase (not served): the app's job
// handler; a registration broadcast reaches onRegistered, onRegistrationError or onUnregistered,
// a message broadcast onMessage.
package com.amazon.device.messaging;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;

public abstract class ADMMessageHandlerJobBase extends JobService {
    protected abstract void onMessage(Context context, Intent intent);

    protected abstract void onRegistrationError(Context context, String errorId);

    protected abstract void onRegistered(Context context, String registrationId);

    protected abstract void onUnregistered(Context context, String registrationId);

    void handle(Context context, Intent intent) {
        if (ADM.ACTION_RECEIVE.equals(intent.getAction())) {
            onMessage(context, intent);
        } else if (intent.hasExtra(ADM.EXTRA_ERROR)) {
            onRegistrationError(context, intent.getStringExtra(ADM.EXTRA_ERROR));
        } else if (intent.hasExtra(ADM.EXTRA_UNREGISTERED)) {
            onUnregistered(context, intent.getStringExtra(ADM.EXTRA_UNREGISTERED));
        } else {
            onRegistered(context, intent.getStringExtra(ADM.EXTRA_REGISTRATION_ID));
        }
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        // No work runs through the job here. The receiver calls handle on a fresh instance it
        // creates itself, where Amazon's base runs the handler as a scheduled job.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
