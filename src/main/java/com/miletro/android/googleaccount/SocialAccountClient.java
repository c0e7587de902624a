/*
 * Drives Google sign-in for an Activity and reports each outcome to a SocialAccountCallback as
 * JSON strings. init must run before requestStatus or signIn, since both use googleSignInClient.
 * requestStatus tries a silent sign-in for a cached account, while signIn launches
 * SocialAccountActivity carrying the Google sign-in intent. handleSignInResult turns a finished
 * task into SocialAccount or SocialAccountException JSON and routes it to statusRequestComplete or
 * signInComplete, relaunching the interactive flow once for an in-progress failure.
 */
package com.miletro.android.googleaccount;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.miletro.android.googleaccount.utils.Log;

public class SocialAccountClient {
    private static final String TAG = "MKGoogleAccount";
    private static final String EmptyString = "";

    private final SocialAccountCallback callbacks;
    private final Activity activity;
    private GoogleSignInClient googleSignInClient;

    /**
     * Lets handleSignInResult relaunch the flow only once per signIn call, and is cleared on that
     * retry.
     */
    private boolean isFirstSignInAttempt;
    private Gson gson;

    /**
     * Set to the most recently constructed client, so each new instance replaces the previous one.
     */
    static SocialAccountClient sharedInstance;

    private Log log;

    /**
     * Builds the Gson instance lazily on first use and reuses it for every later serialization.
     */
    private Gson getGson() {
        if (gson == null) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            gson = gsonBuilder.create();
        }

        return gson;
    }

    public SocialAccountClient(Activity activity, SocialAccountCallback callback) {
        log = new Log(TAG);

        validateNonNull(activity, "activity");
        validateNonNull(callback, "callbacks");

        this.activity = activity;
        this.callbacks = callback;
        sharedInstance = this;
    }

    public void init(String serverClientId) {
        log.d("Initialising Google Social Account native plugin");

        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(serverClientId).requestEmail().build();

        googleSignInClient = GoogleSignIn.getClient(activity, gso);

        log.i("Plugin initialised");
    }


    public void requestStatus() {
        log.d("Requesting sign in status");

        // Without a cached account no silent attempt is made, and the callback gets two empty
        // strings.
        GoogleSignInAccount currentUser = GoogleSignIn.getLastSignedInAccount(activity);

        if (currentUser != null) {
            log.d("Attempting to silent sign-in");

            googleSignInClient.silentSignIn().addOnCompleteListener(new OnCompleteListener<GoogleSignInAccount>() {
                @Override
                public void onComplete(Task<GoogleSignInAccount> task) {
                    log.d("Silent sign-in completed");
                    // Passing false routes the result to statusRequestComplete and disables the
                    // retry path.
                    handleSignInResult(task, false);
                }
            });
        } else callbacks.statusRequestComplete(EmptyString, EmptyString);
    }

    public void signIn() {
        log.d("Initiating sign in flow");
        isFirstSignInAttempt = true;
        startSignInFlow();
    }

    private void startSignInFlow() {
        // The sign-in intent travels as the EXTRA_INTENT extra of an intent for
        // SocialAccountActivity.
        Intent intent = new Intent(activity, SocialAccountActivity.class);
        intent.putExtra(Intent.EXTRA_INTENT, googleSignInClient.getSignInIntent());
        activity.startActivity(intent);
    }

    public void setLogLevel(int level) {
        log.setLevel(level);
    }

    public void handleSignInResult(Task<GoogleSignInAccount> completedTask, boolean invokeSignInCompleteCallback) {
        String data = "";
        String error = "";
        log.d("Handling sign in result");

        try {
            // getResult throws ApiException when the task failed, and data then stays empty.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);

            if (account != null) {
                data = getGson().toJson(new SocialAccount(account));
            }

            log.i("User is signed in");
            log.d(data);
        } catch (ApiException e) {
            // 12502: sign-in currently in progress
            if (invokeSignInCompleteCallback && e.getStatusCode() == 12502 && isFirstSignInAttempt) {
                // Retry executing, as Sign-in failed due to Unity Activity has 'singleTask' launchMode which puts Google Sign-in wrong state after relaunch
                isFirstSignInAttempt = false;
                log.i("Retrying, as Sign-in failed due to Unity Activity has 'singleTask' launchMode which puts Google Sign-in wrong state after relaunch");
                startSignInFlow();
                return;
            }

            // Reached for a status check, a repeated failure, or any other status code, and the
            // exception is serialized as JSON.
            error = getGson().toJson(new SocialAccountException(e));
            log.w("Sign in failed with error: " + error);
        }

        // The flag picks which callback gets the result.
        if (invokeSignInCompleteCallback) {
            callbacks.signInComplete(data, error);
        } else {
            callbacks.statusRequestComplete(data, error);
        }
    }

    /**
     * Reports a failure produced outside a Task as signInComplete with empty data and a JSON error
     * built from the given code and message.
     */
    void handleOnActivityResultError(int statusCode, String message) {
        String error = getGson().toJson(new SocialAccountException(statusCode, message));
        log.w(message);
        callbacks.signInComplete(EmptyString, error);
    }

    /**
     * Logs, then throws IllegalArgumentException, and the constructor checks both arguments before
     * assigning any field.
     */
    private void validateNonNull(Object obj, String param) {
        if (obj == null) {
            String message = param + " cannot be null";

            log.e(message);

            throw new IllegalArgumentException(message);
        }
    }
}
