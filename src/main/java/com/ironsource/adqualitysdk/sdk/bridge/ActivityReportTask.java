/*
 * Deferred task that resends a ForegroundTracker message for one activity through the tracker's
 * session, with the immediate flag and the fourth argument both false.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

import java.util.Collections;

final class ActivityReportTask extends Task2 {
    private ForegroundTracker outer;
    private String name;
    private Activity activity;

    ActivityReportTask(ForegroundTracker tracker, String messageName, Activity activity) {
        this.outer = tracker;
        this.name = messageName;
        this.activity = activity;
    }

    @Override
    public final void run() throws Exception {
        Session.sendEvent(this.outer.session, this.name, false, false, Collections.singletonList(this.activity));
    }
}
