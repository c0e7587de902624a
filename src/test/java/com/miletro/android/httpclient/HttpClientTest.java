/*
 * Checks HttpClient against a local MockWebServer. makeRequest builds the URL from a base and a
 * path, adds query parameters and headers given as JSON objects, sends the body with the given
 * content type, and reports code, body and error to the callback. Answers are queued and polled
 * with a timeout because they may arrive after makeRequest returns. Retry timing comes from
 * ExponentialEscalationStrategy and MaxRetriesStrategy, which are also checked directly.
 */
package com.miletro.android.httpclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {
    private final MockWebServer server = new MockWebServer();
    private final LinkedBlockingQueue<String> answers = new LinkedBlockingQueue<>();
    /**
     * An absent error shows as an empty last field, as in "200|stored|".
     */
    private final HttpClientRequestCallback callback = (code, body, error) -> answers.add(code + "|" + body + "|" + error);
    private final HttpClient client = new HttpClient();
    private String baseUrl;

    @Before
    public void start() throws Exception {
        server.start();
        // The base ends in "/v1/", and request paths are joined onto it.
        baseUrl = server.url("/v1/").toString();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void requestCarriesHeadersParametersAndBody() throws Exception {
        server.enqueue(new MockResponse().setBody("stored"));
        client.makeRequest(callback, baseUrl, "/items/7", "{\"q\":\"a b\"}", "{\"X-Token\":\"t1\"}", "PUT", "name=x", "text/plain");
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("PUT", request.getMethod());
        // The leading slash of "/items/7" still keeps the /v1 prefix, and the space in the query
        // value is sent as %20.
        assertEquals("/v1/items/7?q=a%20b", request.getPath());
        assertEquals("t1", request.getHeader("X-Token"));
        // The given content type gains a UTF-8 charset.
        assertEquals("text/plain; charset=utf-8", request.getHeader("Content-Type"));
        assertEquals("name=x", request.getBody().readUtf8());
        assertEquals("200|stored|", answers.poll(10, TimeUnit.SECONDS));

        // A base that is not a URL fails at once instead of reaching the callback.
        assertThrows(RuntimeException.class, () -> client.makeRequest(callback, "not a url", "", "", "", "POST", "", "application/json"));
    }

    @Test
    public void getRequestIsSentWithoutABody() throws Exception {
        server.enqueue(new MockResponse().setBody("listed"));
        client.makeRequest(callback, baseUrl, "items", "", "", "GET", "", "application/json");
        assertEquals("GET", server.takeRequest(10, TimeUnit.SECONDS).getMethod());
        assertEquals("200|listed|", answers.poll(10, TimeUnit.SECONDS));
    }

    @Test
    public void failedAttemptIsRetriedAfterTheFirstWait() throws Exception {
        // The first attempt is dropped after the request, so only the second answer reaches the
        // callback.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST));
        server.enqueue(new MockResponse().setBody("second"));
        long start = System.nanoTime();
        client.makeRequest(callback, baseUrl, "ping", "", "", "POST", "{}", "application/json");
        assertEquals("200|second|", answers.poll(10, TimeUnit.SECONDS));
        assertTrue(System.nanoTime() - start >= TimeUnit.MILLISECONDS.toNanos(1000));
        // The retry is logged as attempt 0 with a 1000 ms wait, which matches the elapsed time
        // checked above.
        assertTrue(ShadowLog.getLogsForTag("MadCoreAdyen").stream().anyMatch(item -> item.msg.equals("Retrying request 0 in 1000 ms")));
    }

    @Test
    public void escalationDoublesUpToTheClampAndRetriesStopAtTheMaximum() {
        ExponentialEscalationStrategy escalation = new ExponentialEscalationStrategy(1000.0, 3);
        long[] waits = new long[5];
        for (int i = 0; i < waits.length; i++) {
            waits[i] = escalation.timeForRetryMilliSec(i);
        }
        // Retry 0 waits nothing, each later retry doubles the wait from 1000 ms, and a clamp of 3
        // stops the growth at 4000 ms.
        assertEquals("[0, 1000, 2000, 4000, 4000]", java.util.Arrays.toString(waits));
        MaxRetriesStrategy retries = new MaxRetriesStrategy(6);
        assertTrue(retries.shouldRetry(5));
        // Retries are allowed only while the count is below 6.
        assertFalse(retries.shouldRetry(6));
    }

    /** A cancelled call still goes through the retries (about 19 s of waits) before it fails. */
    @Test
    public void cleanupCancelsTheCallInFlight() throws Exception {
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE));
        client.makeRequest(callback, baseUrl, "slow", "", "", "POST", "{}", "application/json");
        server.takeRequest(10, TimeUnit.SECONDS);
        client.cleanup();
        // The cancelled call reports -1, an empty body and the error text, and only one request
        // reached the server despite the retry waits.
        assertEquals("-1||Canceled", answers.poll(30, TimeUnit.SECONDS));
        assertEquals(1, server.getRequestCount());
    }
}
