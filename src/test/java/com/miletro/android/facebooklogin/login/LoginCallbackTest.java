/*
 * Drives LoginCallback through the SDK's real login path. LoginManager starts the login screen
 * from a host activity, the test builds that screen, and its result goes to a CallbackManager that
 * forwards it to the registered callback. The callback answers through NativeCallback as a
 * success/error pair of JSON strings. FacebookActivity.user decides the outcome: null cancels the
 * login, and a JSON user logs in as that user. When user fields are set, the callback also runs a
 * graph request for them, which finishes only after the main looper is idled.
 */
package com.miletro.android.facebooklogin.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.miletro.android.facebooklogin.NativeCallback;
import com.miletro.android.facebooklogin.accessToken.AccessTokenService;
import com.miletro.android.facebooklogin.user.UserDetailsRequester;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class LoginCallbackTest {
    private final List<String[]> responses = new ArrayList<>();
    /**
     * Each answer is stored as {success, error}, and last() reads the newest one.
     */
    private final NativeCallback nativeCallback = (success, error) -> responses.add(new String[] {success, error});
    private final LoginCallback loginCallback = new LoginCallback(nativeCallback, new UserDetailsRequester(), new AccessTokenService());

    @Before
    public void noUser() {
        FacebookActivity.user = null;
        AccessToken.setCurrentAccessToken(null);
    }

    /** The last response's JSON, success or error, checking that the other one is empty. */
    private JSONObject last(boolean error) throws Exception {
        String[] response = responses.get(responses.size() - 1);
        assertEquals("", response[error ? 0 : 1]);
        return new JSONObject(response[error ? 1 : 0]);
    }

    /** Plays C# and the host: logs in, opens the login screen and hands its result to the callback manager. */
    private void logIn(Activity host, CallbackManager callbackManager) {
        LoginManager.getInstance().logInWithReadPermissions(host, List.of("public_profile", "email"));
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        FacebookActivity screen = Robolectric.buildActivity(FacebookActivity.class, started.intent).create().get();
        // onActivityResult must return true, which shows the callback manager claimed this request
        // code.
        assertTrue(callbackManager.onActivityResult(started.requestCode, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent()));
        // Idling runs work posted to the main looper, such as the graph request's answer.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loginReportsTheResultOrTheUserDetailsAndCancelReportsAnError() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CallbackManager callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, loginCallback);

        logIn(host, callbackManager);
        JSONObject cancelled = last(true);
        // A cancelled login is reported as an error with code 0 rather than as a success.
        assertEquals(0, cancelled.getInt("errorCode"));
        assertEquals("User has cancelled", cancelled.getString("errorMessage"));

        FacebookActivity.user = new JSONObject().put("id", "7").put("name", "Ann Lee").put("email", "ann@example.com").put("birthday", "01/02/1990");
        logIn(host, callbackManager);
        JSONObject login = last(false);
        assertEquals("7", login.getJSONObject("accessToken").getString("userId"));
        // Without user fields the success is the login result itself, with the token's user id and
        // both requested permissions.
        assertEquals(2, login.getJSONArray("recentlyGrantedPermissions").length());

        loginCallback.setUserFields(new String[] {"name", "email"});
        logIn(host, callbackManager);
        JSONObject user = last(false);
        assertEquals("Ann Lee", user.getString("name"));
        assertEquals("ann@example.com", user.getString("email"));
        // Only the requested fields are copied, so birthday is absent even though the user has it.
        assertFalse(user.has("birthday"));
        assertEquals(AccessToken.getCurrentAccessToken().getUserId(), user.getJSONObject("accessToken").getString("userId"));

        logIn(host, callbackManager);
        // The fourth login's success again carries the granted permissions, and the count below
        // shows that each login answered exactly once.
        assertTrue(last(false).has("recentlyGrantedPermissions"));
        assertEquals(4, responses.size());
    }

    @Test
    public void loginAndGraphErrorsReportTheirJson() throws Exception {
        // onError needs no login; the exception becomes its simple class name, its message and a
        // nested object holding the message.
        loginCallback.onError(new FacebookException("No network"));
        JSONObject error = last(true);
        assertEquals("FacebookException", error.getString("errorType"));
        assertEquals("No network", error.getString("errorMessage"));
        assertEquals("No network", error.getJSONObject("exception").getString("message"));

        loginCallback.setUserFields(new String[] {"name"});
        // With user fields set, a token that the graph request rejects makes onSuccess report the
        // request's error instead of user details.
        loginCallback.onSuccess(new LoginResult(new AccessToken("expired", "7", Set.of()), Set.of()));
        shadowOf(Looper.getMainLooper()).idle();
        JSONObject graphError = last(true);
        assertEquals(190, graphError.getInt("errorCode"));
        assertEquals("OAuthException", graphError.getString("errorType"));
        assertEquals("LOGIN_RECOVERABLE", graphError.getString("category"));
        // The failed graph request yields only the error, so no success is reported for this
        // login.
        assertEquals(2, responses.size());
    }
}
