/*
 * Runs the checkout plug-in end to end inside Robolectric and prints each step. A MockWebServer
 * dispatcher answers by path suffix. A LinkedBlockingQueue carries completion signals from the
 * asynchronous REST callbacks back to the test thread, which waits up to ten seconds for each. The
 * AdyenCallback routes payments and details requests through the REST client and back into the
 * listener. AdyenDropInService and AdyenResultActivity are built directly to act as the shopper. A
 * raw HttpClient request ends the run before the server shuts down.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.adyen.checkout.components.ActionComponentData;
import com.adyen.checkout.components.PaymentComponentState;
import com.miletro.android.adyen.core.Adyen;
import com.miletro.android.adyen.core.AdyenApiResponseListener;
import com.miletro.android.adyen.core.AdyenCallback;
import com.miletro.android.adyen.core.AdyenDropInService;
import com.miletro.android.adyen.core.AdyenFlowDismisser;
import com.miletro.android.adyen.core.AdyenResultActivity;
import com.miletro.android.adyen.rest.AdyenRestClient;
import com.miletro.android.httpclient.HttpClient;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Plays the game's C# side of the checkout: loads the payment methods, pays through drop-in with
 * the payments and details calls sent to a checkout server on this machine, then cancels a second
 * payment. Run it with the README's example command.
 */
@RunWith(RobolectricTestRunner.class)
public class AdyenExample {
    @Test
    public void checkout() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            // paymentMethods returns one card method, and payments answers with a redirect action
            // so that a details call follows. details returns an authorised result, and any other
            // path gets a plain ok status.
            @Override public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Prints the x-api-key header so the output shows whether each client sent the
                // key.
                System.out.println("server: " + request.getMethod() + " " + path + " x-api-key=" + request.getHeader("x-api-key"));
                if (path.endsWith("/paymentMethods")) return new MockResponse().setBody("{\"paymentMethods\":[{\"type\":\"scheme\",\"name\":\"Cards\"}]}");
                if (path.endsWith("/payments")) return new MockResponse().setBody("{\"resultCode\":\"RedirectShopper\",\"action\":{\"type\":\"redirect\",\"url\":\"https://issuer.test/3ds\"}}");
                if (path.endsWith("/details")) return new MockResponse().setBody("{\"resultCode\":\"Authorised\",\"pspReference\":\"P1\"}");
                return new MockResponse().setBody("{\"status\":\"ok\"}");
            }
        });
        server.start();
        LinkedBlockingQueue<String> done = new LinkedBlockingQueue<>();

        // C#: the REST client, quiet logs, and the payment methods.
        AdyenRestClient rest = AdyenRestClient.getInstance(server.url("/checkout/").toString(), "api-key");
        rest.setLogLevel(5);
        // The listener queues the raw response, and poll waits up to ten seconds for it. On a
        // timeout, methods is null and both pay calls receive null.
        rest.loadPaymentMethods("Merchant", "NL", "EUR", 1299, "Android", "en_GB", info -> done.add(info.getAdyenResponse()));
        String methods = done.poll(10, TimeUnit.SECONDS);
        System.out.println("loadPaymentMethods -> " + methods);

        // C#: the callback, an AndroidJavaProxy that sends each call through the REST client.
        Adyen adyen = new Adyen(new AdyenCallback() {
            @Override public void onPaymentsCallRequested(String json, AdyenApiResponseListener listener) {
                System.out.println("onPaymentsCallRequested " + json);
                try {
                    // A JSONException while building the request is reported as a failure with
                    // true. Otherwise the raw response goes back with false and the queue is
                    // signalled.
                    rest.doPayments(json, "Merchant", false, info -> {
                        listener.onPaymentsCallResponseReceived(info.getAdyenResponse(), false);
                        done.add("payments");
                    });
                } catch (JSONException e) {
                    listener.onPaymentsCallFailure(true);
                }
            }
            @Override public void onDetailsCallRequested(String json, AdyenApiResponseListener listener) {
                System.out.println("onDetailsCallRequested " + json);
                // This path adds nothing to the queue, so the poll after requestDetailsCall is
                // released only by another callback, such as onPaymentSuccess, or by the timeout.
                rest.uploadPaymentsDetails(json, info -> listener.onDetailsCallResponseReceived(info.getAdyenResponse()));
            }
            @Override public void onPaymentSuccess(String response) { System.out.println("onPaymentSuccess " + response); done.add("success"); }
            // Closes the flow through the given dismisser after printing the failure.
            @Override public void onPaymentFailure(String failure, AdyenFlowDismisser dismisser) { System.out.println("onPaymentFailure " + failure); dismisser.dismiss(); }
            @Override public void onPaymentCancelled() { System.out.println("onPaymentCancelled"); }
        });
        Application app = RuntimeEnvironment.getApplication();
        // Called once before initialise to print what, if anything, it starts.
        // getNextStartedActivity removes that intent, so the read after the second pay sees only
        // the new one.
        adyen.pay(app, methods, 1299, "EUR", "", false);
        System.out.println("pay before initialise started " + shadowOf(app).getNextStartedActivity());
        adyen.initialise(0, "test_client_key", true);
        adyen.pay(app, methods, 1299, "EUR", "en_GB", false);
        // Kept to launch AdyenResultActivity for the second payment.
        Intent checkout = shadowOf(app).getNextStartedActivity();
        System.out.println("pay started " + checkout.getComponent().getShortClassName());

        // The shopper, in drop-in: pays by card, then comes back from the issuer's page.
        AdyenDropInService dropInService = Robolectric.buildService(AdyenDropInService.class).create().get();
        dropInService.requestPaymentsCall(new PaymentComponentState<>(new JSONObject("{\"paymentMethod\":{\"type\":\"scheme\"}}")));
        done.poll(10, TimeUnit.SECONDS);
        dropInService.requestDetailsCall(new ActionComponentData("pd", new JSONObject("{\"redirectResult\":\"r1\"}")));
        done.poll(10, TimeUnit.SECONDS);

        // A second payment that the shopper leaves with the back button.
        ShadowActivity screen = shadowOf(Robolectric.buildActivity(AdyenResultActivity.class, checkout).setup().get());
        // AdyenResultActivity starts another activity for a result, and returning RESULT_CANCELED
        // to it acts as the back button.
        screen.receiveResult(screen.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);

        HttpClient http = new HttpClient();
        // The listener queues a line with the status code and body, which the final poll prints.
        // The status path ends in none of the dispatcher's suffixes, so the server answers with
        // the ok body.
        http.makeRequest((code, body, error) -> done.add("makeRequest -> " + code + " " + body), server.url("/").toString(),
                "status", "{\"id\":\"7\"}", "{\"x-api-key\":\"api-key\"}", "POST", "{}", "application/json");
        System.out.println(done.poll(10, TimeUnit.SECONDS));
        // Shut down only after the last poll, so every request above has had its answer.
        server.shutdown();
    }
}
