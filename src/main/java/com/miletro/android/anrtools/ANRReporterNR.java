/*
 * Watches the main thread for hangs with an ANRWatchDog that ticks every 500 ms, and reports hangs
 * to New Relic as MobileANR custom events. While a hang is shorter than 5000 ms, the interceptor
 * postpones the ANR, and once the hang passes 2500 ms it sends a partial report on each call. At
 * 5000 ms it lets the watchdog fire, and the listener sends the final report. Both paths go
 * through SubmitData, which splits the stack trace into numbered attributes. Start and Stop share
 * the dog field, so an instance runs at most one watchdog.
 */
package com.miletro.android.anrtools;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.github.anrwatchdog.ANRError;
import com.github.anrwatchdog.ANRWatchDog;
import com.newrelic.agent.android.NewRelic;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ANRReporterNR {
    /** ANRTools Report Quality Issue/Violations NR Custom Event Reporting **/
    private final String LOG_QUALITY_REPORTER_TAG = "ANR-VIOLATION::";
    /**
     * Milliseconds: 5000 is the full ANR limit and 2500 is where partial reports begin; 500 is
     * both the watchdog interval and the postponement the interceptor returns.
     */
    private final int ANR_DURATION = 5000;
    private final int ANR_PARTIAL_DURATION = ANR_DURATION / 2; //intermediate report is taking half of the time limit
    private final int ANR_TICK = 500;
    /**
     * Maximum characters per stacktrace_N attribute; a 5000-character trace becomes three
     * attributes of 2012, 2012 and 976 characters.
     */
    private final int NEWRELIC_ATTRIBUTE_LIMIT_LENGTH = 2012;

    private ANRWatchDog dog;

    public void Start(){
        if(dog == null){
            setupWatchDog();
        }
    }

    /**
     * Clearing dog after the interrupt lets a later Start create a fresh watchdog.
     */
    public void Stop(){
        if(dog != null) {
            dog.interrupt();
            dog = null;
        }
    }

    /**
     * Posts a sleep onto the main looper, blocking the main thread so the watchdog sees a hang;
     * 3000 ms should produce partial reports only, while 6000 ms should reach the full ANR report.
     */
    public void SimulateANR(final int milliseconds) {
        Log.d(LOG_QUALITY_REPORTER_TAG, "running Simulate ANR with :" + milliseconds);

        Looper mainLooper = Looper.getMainLooper();
        Handler handler = new Handler(mainLooper);
        handler.post(new Runnable() {
            @Override
            public void run() {
                Log.d(LOG_QUALITY_REPORTER_TAG, "Running method run "+ String.valueOf(milliseconds));
                try {
                    Thread.sleep(milliseconds);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setupWatchDog() {
        dog = new ANRWatchDog(ANR_TICK);
        dog.setIgnoreDebugger(true);
        // Makes the ANRError carry stack traces of all threads, not just the main one.
        dog.setReportAllThreads();

        dog.setANRInterceptor(new ANRWatchDog.ANRInterceptor() {

            @Override
            public long intercept(long duration) {
                Log.d(LOG_QUALITY_REPORTER_TAG, " intercept called : " + String.valueOf(duration));

                // Returning 0 lets the watchdog raise the ANR to the listener now; returning
                // ANR_TICK postpones it by another 500 ms.
                if (duration >= ANR_DURATION) {
                    return 0;
                }

                if (duration >= ANR_PARTIAL_DURATION) {
                    //send partial report
                    Exception silentException = new IllegalStateException("Unresponsive Main Thread for >= "+duration+"ms");
                    // The exception is never thrown; its stack is swapped for the main thread's
                    // current stack, so the partial report shows where the main thread is stuck.
                    silentException.setStackTrace(Looper.getMainLooper().getThread().getStackTrace());
                    SubmitData(silentException.getMessage(), getStackTrace(silentException), duration);
                }

                return ANR_TICK;
            }
        }).setANRListener(new ANRWatchDog.ANRListener() {
            @Override
            public void onAppNotResponding(ANRError error) {
                // The title always says 5000ms, while error.duration carries the measured time.
                SubmitData("Unresponsive Main Thread for 5000ms", getStackTrace(error), error.duration);
            }
        }).start();
    }

    /**
     * Renders the full printStackTrace output, including any causes, into one String.
     */
    private String getStackTrace(Throwable tr) {
        StringWriter errors = new StringWriter();
        PrintWriter pw = new PrintWriter(errors);
        tr.printStackTrace(pw);
        String stackTrace = errors.toString();

        try {
            errors.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return stackTrace;
    }


    private void SubmitData(String title, String stackTrace, long duration) {
        Log.d(LOG_QUALITY_REPORTER_TAG, title + " , " + stackTrace);
        // Falls back to the trace's first line, or "none" if the trace has no newline; both
        // callers here pass a title.
        if (title == null) {
            int endIndexOfTitle = stackTrace.indexOf("\n");

            if (endIndexOfTitle == -1) {
                title = "none";
            } else {
                title = stackTrace.substring(0, endIndexOfTitle);
            }
        }

        Map<String, Object> eventAttribs = new HashMap<String, Object>();
        eventAttribs.put("description", title);
        eventAttribs.put("duration", duration);

        // Pieces become stacktrace_0, stacktrace_1 and so on; an empty trace adds no stacktrace
        // attributes.
        List<String> StackTraceToSend = split(stackTrace, NEWRELIC_ATTRIBUTE_LIMIT_LENGTH);

        for(int i = 0; i < StackTraceToSend.size(); i++) {
            eventAttribs.put("stacktrace_"+i, StackTraceToSend.get(i));
        }

        boolean flag = NewRelic.recordCustomEvent("MobileANR", eventAttribs);
        Log.d(LOG_QUALITY_REPORTER_TAG, "Submitting ANR with flag : " + String.valueOf(flag) + " " + duration);
    }

    /**
     * Cuts input into consecutive pieces of at most size characters, the last one possibly
     * shorter; empty input yields an empty list.
     */
    private List<String> split(String input, int size) {
        List<String> ret = new ArrayList<String>();
        for (int i = 0; i < input.length(); i = i + size) {
            int endIndex = Math.min(input.length(), i + size);
            ret.add(input.substring(i, endIndex));
        }
        return ret;
    }
}
