/*
 * Acts as the game for both sign-in plug-ins inside Robolectric. For Google, each signIn starts
 * SocialAccountActivity from the game activity. googleScreens then plays the platform: it opens
 * that activity, runs the sign-in screen it starts, and hands the screen's result back. For
 * Facebook, LoginManager starts its login screen for a result, and facebookScreen passes that
 * result to the CallbackManager the LoginCallback is registered on. The static device account and
 * FacebookActivity.user decide what each run sees, so they are set between runs.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.SignInHubActivity;
import com.miletro.android.facebooklogin.NativeCallback;
import com.miletro.android.facebooklogin.accessToken.AccessTokenService;
import com.miletro.android.facebooklogin.login.LoginCallback;
import com.miletro.android.facebooklogin.user.UserDetailsRequester;
import com.miletro.android.googleaccount.SocialAccountActivity;
import com.miletro.android.googleaccount.SocialAccountCallback;
import com.miletro.android.googleaccount.SocialAccountClient;
import com.miletro.application.ApplicationActivity;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/**
 * Plays the game's C# side for the sign-in plug-ins: Google sign-in through SocialAccountClient and
 * Facebook login through LoginCallback, printing each callback. No account is on the device at
 * first, so the first sign-ins end cancelled; then the example puts one there.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInExample {
    /** The platform's part: runs the sign-in screen that SocialAccountActivity opens and hands back its result. */
    private static void googleScreens(Activity game) {
        // getNextStartedActivity takes the intent off the queue, so each signIn must be followed
        // by exactly one call here. With nothing queued it returns null and this line throws.
        SocialAccountActivity social = Robolectric.buildActivity(SocialAccountActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        ShadowActivity.IntentForResult signIn = shadowOf(social).getNextStartedActivityForResult();
        // The screen is only created, and its result is read straight after. So the result is
        // whatever onCreate set, or else RESULT_CANCELED with a null intent.
        Activity screen = Robolectric.buildActivity(SignInHubActivity.class, signIn.intent).create().get();
        shadowOf(social).receiveResult(signIn.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The host's part: runs the login screen and hands its result to the callback manager. */
    private static void facebookScreen(Activity game, CallbackManager callbackManager) {
        ShadowActivity.IntentForResult login = shadowOf(game).getNextStartedActivityForResult();
        Activity screen = Robolectric.buildActivity(FacebookActivity.class, login.intent).create().get();
        // The request code taken from the started intent lets the callback manager match the
        // result to the callback registered for it.
        callbackManager.onActivityResult(login.requestCode, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void run() throws Exception {
        Robolectric.buildActivity(ApplicationActivity.class).setup();
        // The game activity is taken from UnityPlayer.currentActivity, so ApplicationActivity's
        // setup has to set it; if it stays null, the calls below fail.
        Activity game = UnityPlayer.currentActivity;

        SocialAccountClient google = new SocialAccountClient(game, new SocialAccountCallback() {
            @Override public void statusRequestComplete(String data, String error) { System.out.println("Google statusRequestComplete: data=" + data + " error=" + error); }
            @Override public void signInComplete(String data, String error) { System.out.println("Google signInComplete: data=" + data + " error=" + error); }
            @Override public void signOutComplete(String error) { System.out.println("Google signOutComplete: " + error); }
            @Override public void revoked(String error) { System.out.println("Google revoked: " + error); }
        });
        google.setLogLevel(1);
        google.init("example-server-client-id");
        google.requestStatus();
        google.signIn();
        googleScreens(game);
        // From here on the device holds an account, so the next signIn and requestStatus run with
        // it.
        GoogleSignIn.setDeviceAccount(game, "1001", "ann@example.com", "Ann", "Lee", null);
        google.signIn();
        googleScreens(game);
        google.requestStatus();
        shadowOf(Looper.getMainLooper()).idle();

        // No Facebook user on the device, and no token, at first.
        AccessToken.setCurrentAccessToken(null);
        FacebookActivity.user = null;
        NativeCallback nativeCallback = (success, error) -> System.out.println("Facebook onLoginResponse: success=" + success + " error=" + error);
        LoginCallback facebook = new LoginCallback(nativeCallback, new UserDetailsRequester(), new AccessTokenService());
        CallbackManager callbackManager = CallbackManager.Factory.create();
        // This is registered before any login, so results handed to callbackManager reach the
        // LoginCallback.
        LoginManager.getInstance().registerCallback(callbackManager, facebook);
        LoginManager.getInstance().logInWithReadPermissions(game, List.of("public_profile", "email"));
        facebookScreen(game, callbackManager);
        // JSONObject.put returns the same object, so the user is built in one chain; the second
        // login now finds it.
        FacebookActivity.user = new JSONObject().put("id", "2002").put("name", "Ann Lee").put("email", "ann@example.com");
        LoginManager.getInstance().logInWithReadPermissions(game, List.of("public_profile", "email"));
        facebookScreen(game, callbackManager);
        // These fields are set after two logins, so only the third runs with them.
        facebook.setUserFields(new String[] {"name", "email"});
        LoginManager.getInstance().logInWithReadPermissions(game, List.of("public_profile", "email"));
        facebookScreen(game, callbackManager);
    }
}
