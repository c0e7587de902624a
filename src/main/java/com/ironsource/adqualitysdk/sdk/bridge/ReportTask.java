/*
 * Holds an activity and passes it to ReportHelper.report when run. Exceptions propagate out of
 * perform.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

final class ReportTask extends Task2 {

    private Activity activity;

    ReportTask(Activity activity) {
        this.activity = activity;
    }

    public final void perform() throws Exception {
        ReportHelper.report(activity);
    }

}
