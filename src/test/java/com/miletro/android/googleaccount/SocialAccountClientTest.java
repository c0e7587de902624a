/*
 * Drives SocialAccountClient through the sign-in path with Robolectric. signIn makes the host
 * start SocialAccountActivity, which starts the sign-in screen for a result. That result is handed
 * back, so the activity reports to SocialAccountCallback and finishes. requestStatus answers from
 * the signed-in account, and the first test compares its JSON with the sign-in JSON. Every
 * callback carries either a JSON payload or a JSON error, with the other left empty.
 */
package com.miletro.android.googleaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.SignInHubActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SocialAccountClientTest {
    /** Keeps each callback as "method data|error". */
    static class Calls implements SocialAccountCallback {
        final List<String> calls = new ArrayList<>();
        @Override public void statusRequestComplete(String data, String error) { calls.add("status " + data + "|" + error); }
        @Override public void signInComplete(String data, String error) { calls.add("signIn " + data + "|" + error); }
        @Override public void signOutComplete(String error) { calls.add("signOut " + error); }
        @Override public void revoked(String error) { calls.add("revoked " + error); }
        JSONObject last(String method, boolean error) throws Exception {
            String call = calls.get(calls.size() - 1);
            assertTrue(call, call.startsWith(method + " "));
            // The -1 limit keeps a trailing empty field, so an empty error still yields two parts.
            String[] parts = call.substring(method.length() + 1).split("\\|", -1);
            assertEquals(call, "", parts[error ? 0 : 1]);
            return new JSONObject(parts[error ? 1 : 0]);
        }
    }

    /** Plays the platform: opens the started SocialAccountActivity and hands it the sign-in screen's result. */
    private static SocialAccountActivity runSignInScreen(Activity host, boolean withData) {
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(SocialAccountActivity.class.getName(), started.getComponent().getClassName());
        // setup runs the activity's start, which launches the sign-in screen for a result.
        SocialAccountActivity social = Robolectric.buildActivity(SocialAccountActivity.class, started).setup().get();
        ShadowActivity.IntentForResult signIn = shadowOf(social).getNextStartedActivityForResult();
        SignInHubActivity screen = Robolectric.buildActivity(SignInHubActivity.class, signIn.intent).create().get();
        // Passing null as the data stands for a screen that ended without a result intent.
        shadowOf(social).receiveResult(signIn.intent, shadowOf(screen).getResultCode(), withData ? shadowOf(screen).getResultIntent() : null);
        assertTrue(social.isFinishing());
        return social;
    }

    @Test
    public void signInGoesThroughTheScreenAndStatusSignsInSilently() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Calls calls = new Calls();
        SocialAccountClient client = new SocialAccountClient(host, calls);
        client.init("server-id");
        // At the default level init logs nothing under this tag; level 0 then lets later lines
        // through.
        assertTrue(ShadowLog.getLogsForTag("MKGoogleAccount").isEmpty());
        client.setLogLevel(0);

        client.requestStatus();
        // With no account yet, the status answers at once, before any looper idling, with empty
        // data and an empty error.
        assertEquals("status |", calls.calls.get(0));

        client.signIn();
        runSignInScreen(host, true);
        // Without a device account the screen fails, and its status code is reported as an error.
        assertEquals(12501, calls.last("signIn", true).getInt("statusCode"));

        GoogleSignIn.setDeviceAccount(host, "42", "ann@example.com", "Ann", "Lee", null);
        client.signIn();
        runSignInScreen(host, true);
        JSONObject account = calls.last("signIn", false);
        assertEquals("42", account.getString("id"));
        // The id token begins with the server id passed to init, followed by a dot.
        assertTrue(account.getString("idToken").startsWith("server-id."));
        assertEquals("Ann", account.getString("givenName"));
        assertEquals("Lee", account.getString("familyName"));
        assertEquals("Ann Lee", account.getString("displayName"));
        assertEquals("ann@example.com", account.getString("email"));
        // A null photo becomes an empty photoUrl, and the display name joins the given and family
        // names.
        assertEquals("", account.getString("photoUrl"));
        assertEquals("ann@example.com", account.getJSONObject("account").getString("name"));

        client.requestStatus();
        shadowOf(Looper.getMainLooper()).idle();
        // The silent sign-in returns the same JSON as the interactive one.
        assertEquals(account.toString(), calls.last("status", false).toString());
        assertFalse(ShadowLog.getLogsForTag("MKGoogleAccount").isEmpty());
    }

    @Test
    public void signInRetriesOnceWhileInProgressAndReportsAMissingResult() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Calls calls = new Calls();
        SocialAccountClient client = new SocialAccountClient(host, calls);
        client.init("server-id");
        client.signIn();
        // The started SocialAccountActivity is discarded, so the next one taken belongs to the
        // retry.
        shadowOf(host).getNextStartedActivity();

        client.handleSignInResult(Tasks.forException(new ApiException(new Status(12502))), true);
        // With retry allowed the failure is not reported; a new sign-in is started instead.
        assertTrue(calls.calls.isEmpty());
        runSignInScreen(host, false);
        JSONObject error = calls.last("signIn", true);
        assertEquals(Activity.RESULT_CANCELED, error.getInt("statusCode"));
        assertEquals("Sign in ended without a result", error.getString("message"));

        client.handleSignInResult(Tasks.forException(new ApiException(new Status(12502))), true);
        // The one retry has been used, so the same failure now reaches the callback.
        assertEquals(12502, calls.last("signIn", true).getInt("statusCode"));
    }
}
