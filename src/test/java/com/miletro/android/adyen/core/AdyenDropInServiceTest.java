/*
 * Tests AdyenDropInService's exchange with the game: each payment step is handed to the registered
 * AdyenCallback, and the answer the game returns is turned into a DropInServiceResult.
 * Constructing Adyen with a Host registers it as the callback the service uses. setUp then issues
 * the payments call, so every test starts with Host holding the response listener. Results sent to
 * the drop-in are read in order from service.sentResults.
 */
package com.miletro.android.adyen.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.adyen.checkout.components.ActionComponentData;
import com.adyen.checkout.components.PaymentComponentState;
import com.adyen.checkout.dropin.service.DropInServiceResult;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdyenDropInServiceTest {
    /** The game's callback: keeps what the drop-in service asked and reported. */
    static class Host implements AdyenCallback {
        final List<String> calls = new ArrayList<>();
        AdyenApiResponseListener listener;
        AdyenFlowDismisser dismisser;
        String failure;
        @Override public void onPaymentsCallRequested(String json, AdyenApiResponseListener l) { calls.add("payments " + json); listener = l; }
        @Override public void onPaymentCancelled() { calls.add("cancelled"); }
        @Override public void onPaymentSuccess(String response) { calls.add("success " + response); }
        @Override public void onDetailsCallRequested(String json, AdyenApiResponseListener l) { calls.add("details " + json); listener = l; }
        @Override public void onPaymentFailure(String failureJson, AdyenFlowDismisser d) { calls.add("failure"); failure = failureJson; dismisser = d; }
    }

    private Host host;
    private AdyenDropInService service;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        // The Adyen instance is not kept; constructing it is what makes host the callback the
        // service reaches.
        new Adyen(host);
        service = Robolectric.buildService(AdyenDropInService.class).create().get();
        // Every test begins after this payments request, so host.calls[0] is the payments call and
        // host.listener is set.
        service.requestPaymentsCall(new PaymentComponentState<>(new JSONObject("{\"paymentMethod\":{\"type\":\"scheme\"}}")));
    }

    private DropInServiceResult.Error lastError() {
        // Casts the newest sent result, so it throws if the last result was not an Error.
        return (DropInServiceResult.Error) service.sentResults.get(service.sentResults.size() - 1);
    }

    @Test
    public void actionThenAuthorisedDetailsFinishTheFlowAndReportSuccess() throws Exception {
        assertEquals(List.of("payments {\"paymentMethod\":{\"type\":\"scheme\"}}"), host.calls);
        // A response that carries an action becomes an Action result with the action's type and
        // URL, and no host callback is made.
        host.listener.onPaymentsCallResponseReceived("{\"resultCode\":\"RedirectShopper\",\"action\":{\"type\":\"redirect\",\"url\":\"https://issuer.test/3ds\"}}", false);
        DropInServiceResult.Action action = (DropInServiceResult.Action) service.sentResults.get(0);
        assertEquals("redirect", action.action.type);
        assertEquals("https://issuer.test/3ds", action.action.url);

        service.requestDetailsCall(new ActionComponentData("pd", new JSONObject("{\"MD\":\"m\"}")));
        // The details request wraps the component's paymentData and details into one JSON object.
        assertEquals("details {\"paymentData\":\"pd\",\"details\":{\"MD\":\"m\"}}", host.calls.get(1));
        host.listener.onDetailsCallResponseReceived("{\"resultCode\":\"Authorised\",\"pspReference\":\"P1\"}");
        // An Authorised details answer finishes the drop-in with the raw response and reports
        // success to the host with the same text.
        assertEquals("{\"resultCode\":\"Authorised\",\"pspReference\":\"P1\"}", ((DropInServiceResult.Finished) service.sentResults.get(1)).result);
        assertEquals("success {\"resultCode\":\"Authorised\",\"pspReference\":\"P1\"}", host.calls.get(2));
    }

    @Test
    public void refusalShowsTheReasonAndHandsTheHostADismisser() throws Exception {
        // A refusal shows refusalReason as the error message, with resultCode as the reason. The
        // host gets the three refusal fields as JSON, together with a dismisser.
        host.listener.onPaymentsCallResponseReceived("{\"resultCode\":\"Refused\",\"refusalReason\":\"CVC Declined\",\"refusalReasonCode\":\"24\"}", false);
        DropInServiceResult.Error error = lastError();
        assertEquals("CVC Declined", error.errorMessage);
        assertEquals("Refused", error.reason);
        // dismissDropIn follows the flag passed with the response. Here it is false, so the
        // drop-in stays open showing the reason.
        assertFalse(error.dismissDropIn);
        JSONObject failure = new JSONObject(host.failure);
        assertEquals("Refused", failure.getString("resultCode"));
        assertEquals("24", failure.getString("refusalReasonCode"));
        assertEquals("CVC Declined", failure.getString("refusalReason"));

        // The dismisser sends a second Error with no message that closes the drop-in.
        host.dismisser.dismiss();
        assertTrue(lastError().dismissDropIn);
        assertNull(lastError().errorMessage);
    }

    @Test
    public void onlyAuthorisedSucceedsAndBrokenAnswersFail() throws Exception {
        // Pending is not treated as success: only Authorised succeeds. Each of these three answers
        // reports a failure.
        host.listener.onPaymentsCallResponseReceived("{\"resultCode\":\"Pending\"}", true);
        host.listener.onPaymentsCallResponseReceived("{\"resultCode\":\"Refused\",\"refusalReasonCode\":\"2\"}", true);
        host.listener.onPaymentsCallResponseReceived("not json", true);
        assertEquals(List.of("failure", "failure", "failure"), host.calls.subList(1, host.calls.size()));
        // An answer that is not JSON is still reported, wrapped under rawResponseFromAdyen.
        assertEquals("not json", new JSONObject(host.failure).getString("rawResponseFromAdyen"));
        // Each failing answer sends one Error, and with the flag true each one dismisses the
        // drop-in.
        assertEquals(3, service.sentResults.size());
        for (DropInServiceResult result : service.sentResults) {
            assertTrue(((DropInServiceResult.Error) result).dismissDropIn);
        }
        // A failed call passes its flag through the same way, so false leaves the drop-in open.
        host.listener.onPaymentsCallFailure(false);
        assertFalse(lastError().dismissDropIn);
    }
}
