/*
 * Stand-in for Unity's player activity, the engine's host screen, which is not rebuilt. Like the
 * engine's, onCreate passes the "unity" command line extra through
 * updateUnityCommandLineArguments and puts the result back on the intent, and the activity
 * becomes UnityPlayer.currentActivity. It renders nothing.
 */
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class UnityPlayerActivity extends Activity {
    public static final String COMMAND_LINE_EXTRA = "unity";

    protected String updateUnityCommandLineArguments(String cmdLine) {
        return cmdLine;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra(COMMAND_LINE_EXTRA));
        getIntent().putExtra(COMMAND_LINE_EXTRA, cmdLine);
        Log.i("Unity", "command line: " + cmdLine);
        UnityPlayer.currentActivity = this;
    }
}
