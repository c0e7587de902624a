/*
 * Reports an uncaught exception to Unity as a JSON message, then passes it to the handler it
 * replaced. The message holds the thread's name and id, the exception message and the full stack
 * trace. It is sent to the "NativeUncaughtExceptionCallback" method of the "CoreTechInternal" game
 * object.
 */
package com.miletro.android;

import android.util.Log;

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.unity3d.player.UnityPlayer;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

class PMUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    private Thread.UncaughtExceptionHandler _originalHandler;

    public PMUncaughtExceptionHandler(Thread.UncaughtExceptionHandler handler) {
        this._originalHandler = handler;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Log.d("PM_UTILITY", "Uncaught exception" + e.toString());

        JSONObject obj = CreateUnityMessage(t, e);
        UnityPlayer.UnitySendMessage("CoreTechInternal", "NativeUncaughtExceptionCallback", (obj instanceof JSONObject ? JSONObjectInstrumentation.toString(obj) : obj.toString()));

        // Forwarding after the Unity message keeps the previous handler's behaviour; with no
        // previous handler, the thread ends once reporting is done.
        if (_originalHandler != null)
        {
            Log.d("PM_UTILITY", "Forwarding to previous uncaught exception handler");
            _originalHandler.uncaughtException(t, e);
        }
    }

    private JSONObject CreateUnityMessage(Thread t, Throwable e) {
        JSONObject object = new JSONObject();

        try
        {
            object.put("thread_name", t.getName());
            object.put("thread_id", t.getId());
            // org.json removes a key whose value is null, so an exception without a message
            // produces no condition field.
            object.put("condition", e.getMessage());

            StringWriter writer = new StringWriter();
            PrintWriter pw = new PrintWriter(writer);

            e.printStackTrace(pw);
            object.put("stack_trace", writer.toString());

        }
        catch(JSONException ex) {
            ex.printStackTrace();
        }

        return object;
    }

}
