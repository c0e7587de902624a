/*
 * Tests AdyenRestClient against a local MockWebServer. Each call posts JSON with the API-key
 * header to a path under the base URL and delivers an AdyenResponse asynchronously to the
 * callback. Responses are collected in a blocking queue, and both requests and responses are
 * awaited for up to ten seconds. The server is started before each test and shut down after it.
 */
package com.miletro.android.adyen.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.miletro.android.adyen.rest.model.AdyenResponse;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import androidx.startup.InitializationProvider;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class AdyenRestClientTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Callbacks arrive off the test thread, so they are collected here and taken with a timeout.
     */
    private final LinkedBlockingQueue<AdyenResponse> responses = new LinkedBlockingQueue<>();
    private AdyenRestClient client;

    @Before
    public void start() throws Exception {
        server.start();
        // The base URL points at this test's server and ends with a slash, so endpoint names
        // resolve beneath /checkout/v70/.
        client = AdyenRestClient.getInstance(server.url("/checkout/v70/").toString(), "api-key-1");
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private RecordedRequest takePost() throws Exception {
        // Returns null on timeout, which then fails at getMethod.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertEquals("api-key-1", request.getHeader("x-api-key"));
        assertTrue(request.getHeader("Content-Type").startsWith("application/json"));
        return request;
    }

    private AdyenResponse nextResponse() throws Exception {
        // Returns null on timeout, so a missing callback fails at the first use of the response.
        return responses.poll(10, TimeUnit.SECONDS);
    }

    @Test
    public void loadPaymentMethodsPostsTheRequestAndAnswersWithTheBody() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"paymentMethods\":[]}"));
        // The arguments are merchant, country, currency, amount, channel, locale and callback. An
        // empty channel is left out of the body.
        client.loadPaymentMethods("Merchant", "NL", "EUR", 1000, "", "nl_NL", responses::add);
        RecordedRequest request = takePost();
        assertEquals("/checkout/v70/paymentMethods", request.getPath());
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        assertEquals("Merchant", body.getString("merchantAccount"));
        assertEquals(1000, body.getJSONObject("amount").getInt("value"));
        assertEquals("nl_NL", body.getString("shopperLocale"));
        assertFalse(body.has("channel"));
        AdyenResponse response = nextResponse();
        assertEquals("{\"paymentMethods\":[]}", response.getAdyenResponse());
        // The response carries the HTTP status as a string alongside the body.
        assertEquals("200", response.getAdyenResponseCode());

        server.enqueue(new MockResponse().setBody("{}"));
        // An empty currency leaves out the whole amount object, and a non-empty channel is sent.
        client.loadPaymentMethods("Merchant", "NL", "", 1000, "Android", "", responses::add);
        body = new JSONObject(takePost().getBody().readUtf8());
        assertFalse(body.has("amount"));
        assertEquals("Android", body.getString("channel"));
    }

    @Test
    public void doPaymentsAddsMerchantReferenceAndReturnUrl() throws Exception {
        // Runs the androidx.startup initializers under the app's authority before doPayments is
        // called.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.miletro.cashmancasino.androidx-startup");
        server.enqueue(new MockResponse().setResponseCode(422).setBody("{\"errorCode\":\"14_030\"}"));
        // The caller's reference "mine" is replaced by "id" followed by digits. The merchant
        // account, the return URL and attemptAuthentication always are added.
        client.doPayments("{\"paymentMethod\":{\"type\":\"scheme\"},\"reference\":\"mine\"}", "Merchant", true, responses::add);
        RecordedRequest request = takePost();
        assertEquals("/checkout/v70/payments", request.getPath());
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        assertEquals("scheme", body.getJSONObject("paymentMethod").getString("type"));
        assertEquals("Merchant", body.getString("merchantAccount"));
        assertTrue(body.getString("reference").matches("id\\d+"));
        assertEquals("adyencheckout://com.miletro.cashmancasino", body.getString("returnUrl"));
        assertEquals("always", body.getJSONObject("authenticationData").getString("attemptAuthentication"));
        AdyenResponse response = nextResponse();
        // For a non-2xx status, the body is replaced by "Unexpected code" plus the status, and the
        // code is kept.
        assertEquals("Unexpected code 422", response.getAdyenResponse());
        assertEquals("422", response.getAdyenResponseCode());
    }

    @Test
    public void uploadPaymentsDetailsPostsTheActionJson() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"resultCode\":\"Authorised\"}"));
        client.uploadPaymentsDetails("{\"details\":{\"MD\":\"m\"}}", responses::add);
        RecordedRequest request = takePost();
        assertEquals("/checkout/v70/payments/details", request.getPath());
        // The details JSON is posted unchanged, without adding merchant or reference fields.
        assertEquals("{\"details\":{\"MD\":\"m\"}}", request.getBody().readUtf8());
        assertEquals("{\"resultCode\":\"Authorised\"}", nextResponse().getAdyenResponse());
    }
}
