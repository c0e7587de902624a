/*
 * Static accessors for the Unity player's current activity and objects reached through it, plus a
 * logged wrapper for sending a message into Unity. Every accessor except getCurrentActivity
 * dereferences the activity, so each needs it to be non-null.
 */
package com.miletro.android.common;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.unity3d.player.UnityPlayer;

public class UnityContext {
    public static Activity getCurrentActivity() {
        return UnityPlayer.currentActivity;
    }
    public static Context getApplicationContext(){
        return UnityPlayer.currentActivity.getApplicationContext();
    }
    public static Window getWindow(){ return UnityPlayer.currentActivity.getWindow(); }
    public static ContentResolver getContentResolver(){ return UnityPlayer.currentActivity.getContentResolver(); }

    public static WindowManager getWindowManager(){ return UnityPlayer.currentActivity.getWindowManager(); }

    /**
     * LOG_TAG serves both as the log tag and as the message prefix; text is delivered as the
     * single string argument of methodName on the named GameObject.
     */
    public static void SendUnityMessage(String LOG_TAG, String gameObject, String methodName, String text) {
        Log.i(LOG_TAG, LOG_TAG + "SendUnityMessage(`" + gameObject + "`, `" + methodName + "`, `" + text + "`)");
        UnityPlayer.UnitySendMessage(gameObject, methodName, text);
    }
}
