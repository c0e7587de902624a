/*
 * Stand-in for the Java side of the Unity engine (com.unity3d.player.UnityPlayer), which is the
 * host program and is not rebuilt. It keeps the current activity, and keeps and logs each message
 * that the Java code sends to the game, so that a run can read what reached it.
 */
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {
    public static Activity currentActivity;

    /** One message sent to the game: the game object, the method and the argument. */
    public static final class Message {
        public final String gameObject;
        public final String method;
        public final String message;

        Message(String gameObject, String method, String message) {
            this.gameObject = gameObject;
            this.method = method;
            this.message = message;
        }

        @Override
        public String toString() {
            return gameObject + "." + method + "(" + message + ")";
        }
    }

    public static final List<Message> sentMessages = new ArrayList<>();

    public static synchronized void UnitySendMessage(String gameObject, String method, String message) {
        Message sent = new Message(gameObject, method, message);
        sentMessages.add(sent);
        Log.i("Unity", "UnitySendMessage " + sent);
    }
}
