package com.miletro.android;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;

import com.miletro.android.compat.CompatBundle;

@TargetApi(21)
public class JobSchedulerService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        CompatBundle extras = new CompatBundle(params.getExtras());
        int id = params.getJobId();
        // Posting happens synchronously on the main thread inside onStartJob.
        NotificationsApi.postLocalNotification(getApplicationContext(), id, extras );
        // No work runs in a background thread
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // If the system stops the job, we want to try again later.
        return true;
    }

}
