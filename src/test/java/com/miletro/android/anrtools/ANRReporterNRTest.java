/*
 * Tests that ANRReporterNR records a MobileANR custom event, carrying the blocked main thread's
 * stack, when the main thread stalls. The reporter is started, then SimulateANR(4000) runs on the
 * main looper while the reporter watches. The recorded event is then read from
 * NewRelic.recordedEvents. Every test stops the reporter and clears that static list afterwards.
 */
package com.miletro.android.anrtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.newrelic.agent.android.NewRelic;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ANRReporterNRTest {
    private final ANRReporterNR reporter = new ANRReporterNR();

    @After
    public void stop() {
        // The reporter and the recorded events outlive the test unless stopped and cleared here.
        reporter.Stop();
        NewRelic.recordedEvents.clear();
    }

    @Test
    public void aBlockedMainThreadIsReportedWithItsStack() {
        reporter.Start();
        // Runs the main-thread tasks queued by Start before the stall is simulated.
        shadowOf(Looper.getMainLooper()).idle();
        reporter.SimulateANR(4000);
        // Idling runs the simulated stall on the main thread, which is what the reporter detects.
        shadowOf(Looper.getMainLooper()).idle();
        // Reads the list under NewRelic's class lock, since the reporter is still running and may
        // still add events.
        synchronized (NewRelic.class) {
            // At least one event is expected, because a long stall may be reported more than once.
            assertTrue(NewRelic.recordedEvents.size() >= 1);
            NewRelic.CustomEvent event = NewRelic.recordedEvents.get(0);
            assertEquals("MobileANR", event.eventType);
            assertTrue((String) event.attributes.get("description"), ((String) event.attributes.get("description")).startsWith("Unresponsive Main Thread for >= "));
            assertTrue(((String) event.attributes.get("stacktrace_0")).contains("ANRReporterNR"));
        }
    }
}
