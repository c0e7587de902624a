/*
 * Unity player activity that times each lifecycle callback and records the durations through
 * EventReporting. A NewRelic reporter joins that reporting only when its class can be loaded by
 * reflection. On create and on each new intent, the activity writes the launch URL query and a
 * launch timestamp into the package's .v2.playerprefs SharedPreferences file. On create it also
 * queries the Facebook attribution content provider asynchronously and stores the result in the
 * same file. It adds a signal-handler flag to Unity's command line from the activity's manifest
 * meta-data, and it runs the runtime-permission flow, reporting completion to the
 * AndroidPermissions object through UnitySendMessage.
 */
package com.miletro.application;

import android.app.Activity;
import android.content.AsyncQueryHandler;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.miletro.eventsduration.EventDurationTracker;
import com.miletro.eventsduration.EventReporting;
import com.miletro.eventsduration.ExecutionMeter;
import com.miletro.eventsduration.adapter.Reporter;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.HashSet;
import java.util.Set;

import kotlin.Unit;

public class ApplicationActivity extends UnityPlayerActivity implements EventDurationTracker
{
    private static final String           TAG                         = "ApplicationActivity";
    /**
     * Token passed to startQuery; onQueryComplete does not check it.
     */
    private static final int              TOKEN                       = 0;
    /**
     * Content provider queried for the attribution id, with only the aid column projected.
     */
    private static final Uri              ATTRIBUTION_ID_CONTENT_URI  =
            Uri.parse("content://com.facebook.katana.provider.AttributionIdProvider");
    private static final String           ATTRIBUTION_ID_COLUMN_NAME  = "aid";
    /**
     * Activity meta-data key read by updateUnityCommandLineArguments; its value is matched against
     * the three behavior constants below.
     */
    public static final  String           KEY_CHAINED_SIGNAL_HANDLER_BEHAVIOR =
            "coretech.AndroidChainedSignalHandlerBehavior";
    public static final  String           DEFAULT_SIGNAL_HANDLER_BEHAVIOR     = "default";
    public static final  String           DISABLED_SIGNAL_HANDLER_BEHAVIOR    = "disabled";
    public static final  String           LEGACY_SIGNAL_HANDLER_BEHAVIOR      = "legacy";
    /**
     * Debug output that goes through this logger can be silenced with toggleVerbose, unlike the
     * direct android.util.Log calls.
     */
    private final        Logger           logger                      = new Logger();
    private static final String           FB_APP_ATTR                 = "fbAppAttribution";
    /**
     * Request code for permission dialogs; onRequestPermissionsResult acts only on this code.
     */
    public final static  int              REQUEST_PERMISSION_STATE    = 1;
    public final static  int              SHOW_SETTINGS_REQUEST       = 2;
    /**
     * Set when the settings screen comes back with RESULT_CANCELED, then used once by
     * onWindowFocusChanged when focus returns.
     */
    private              boolean          settingsScreenSeen          = false;
    /**
     * Null until onCreate creates it, and every lifecycle override dereferences it.
     */
    private              EventReporting   eventReporting;

    @Override
    public void setMinDurationFilterInNanoSeconds(long minDurationFilterInNanoSeconds)
    {
        logger.d(TAG, "setMinDurationFilter: " + minDurationFilterInNanoSeconds);
        // Depends on onCreate having created eventReporting first; before that this throws
        // NullPointerException.
        eventReporting.initialise(minDurationFilterInNanoSeconds);
    }

    /**
     * Receives the attribution id, or null when the provider gives no row or the query fails.
     */
    private interface GetFBAttributionIdCompletionHandler
    {
        void handle(String attributionId);
    }

    /**
     * Holds the callback strongly while the query is pending, so it cannot be collected before
     * the result arrives. If the callback is missing, the result is dropped.
     */
    static class AsyncHandler extends AsyncQueryHandler
    {
        private final GetFBAttributionIdCompletionHandler completionHandler;

        public AsyncHandler(GetFBAttributionIdCompletionHandler handler, ContentResolver res)
        {
            super(res);
            this.completionHandler = handler;
        }

        @Override
        protected void onQueryComplete(int token, Object cookie, Cursor cursor)
        {
            GetFBAttributionIdCompletionHandler callback = completionHandler;

            if (callback == null)
            {
                return;
            }
            try
            {
                // A null cursor and a cursor with no rows both deliver null.
                boolean noFeedback =  (cursor == null) || !cursor.moveToFirst();
                if (noFeedback)
                {
                    callback.handle(null);
                }
                else
                {
                    // Reads the aid column of the first row, and any exception while reading it is
                    // caught below.
                    String attributionId = cursor.getString(cursor.getColumnIndex(ATTRIBUTION_ID_COLUMN_NAME));
                    callback.handle(attributionId);
                }
            }
            catch (Exception e)
            {
                Log.e(TAG, "Unexpected exception in get FB Attribution Id QueryComplete: " + e.toString());
                // On any exception, including one thrown by the callback itself, the callback is
                // then called with null.
                callback.handle(null);
            }
            finally
            {
                // The cursor is closed whether delivery succeeded or failed.
                if (cursor != null)
                {
                    cursor.close();
                }
            }
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        // Only the Unity super.onCreate is timed, and the reporting is created afterwards, so this
        // one duration is recorded once the reporting exists.
        long duration = ExecutionMeter.measureExecution(() ->
        {
            super.onCreate(savedInstanceState);
            return Unit.INSTANCE;
        });
        createEventReportingIfNeeded();
        // Metrics are named after the lifecycle callback they time.
        eventReporting.recordMetric("onCreate", duration);
        // The launch data is written before the attribution query starts; the attribution result
        // is written later, from the query callback.
        storeLaunchTime();
        updateFbAppAttribution();
    }

    @Override
    protected String updateUnityCommandLineArguments(String commandLineArguments)
    {
        // An absent bundle or missing key leaves Unity's arguments unchanged.
        Bundle metaData = getApplicationMetaData();
        if (metaData == null || !metaData.containsKey(KEY_CHAINED_SIGNAL_HANDLER_BEHAVIOR)) {
            Log.d(TAG, "AndroidChainedSignalHandlerBehavior: No flag configured in manifest or the key is incorrect no-op");
            return commandLineArguments;
        }
        String androidChainedSignalHandlerBehavior = metaData.getString(KEY_CHAINED_SIGNAL_HANDLER_BEHAVIOR);
        // getString returns null when the key holds no string value.
        if (androidChainedSignalHandlerBehavior == null) {
            Log.e(TAG, "AndroidChainedSignalHandlerBehavior: Flag configured in manifest null. no-op");
            return commandLineArguments;
        }
        String extraArgs = "";
        // Only disabled and legacy add an argument; default and unknown values leave extraArgs
        // empty, which appendCommandLineArgument treats as no change.
        switch (androidChainedSignalHandlerBehavior) {
            case DISABLED_SIGNAL_HANDLER_BEHAVIOR:
                Log.d(TAG, "AndroidChainedSignalHandlerBehavior: 'disabled' flag configured.");
                extraArgs = "-androidChainedSignalHandlerBehavior disabled";
                break;
            case DEFAULT_SIGNAL_HANDLER_BEHAVIOR:
                Log.d(TAG, "AndroidChainedSignalHandlerBehavior: 'default' flag configured. no-op");
                break;
            case LEGACY_SIGNAL_HANDLER_BEHAVIOR:
                Log.d(TAG, "AndroidChainedSignalHandlerBehavior: 'legacy' flag configured.");
                Log.w(TAG, "AndroidChainedSignalHandlerBehavior: Usage of 'legacy' flag is a workaround, Unity will stop supporting this in future releases. Consider to use the default behaviour..");
                extraArgs = "-androidChainedSignalHandlerBehavior legacy";
                break;
            default:
                Log.e(TAG, "AndroidChainedSignalHandlerBehavior: Unknown flag. no-op");
                break;
        }
        return appendCommandLineArgument(commandLineArguments, extraArgs);
    }

    private String appendCommandLineArgument(String commandLineArguments, String extraArgs)
    {
        if (isNullOrEmpty(extraArgs)) {
            return commandLineArguments;
        }
        if (isNullOrEmpty(commandLineArguments)) {
            return extraArgs;
        }
        // Example: ("-x", "-y") gives "-x -y"; an empty extra returns the input unchanged, and an
        // empty or null input returns just the extra.
        return commandLineArguments + " " + extraArgs;
    }

    private static boolean isNullOrEmpty(String s) {
        return null == s || s.isEmpty();
    }

    private void createEventReportingIfNeeded()
    {
        // The guard makes later onCreate calls reuse the first instance along with its reporters.
        if (eventReporting != null)
            return;

        Set<Reporter> reporters = new HashSet<>();
        try
        {
            // Loaded by name so the NewRelic reporter is optional; when the class is missing or
            // can't be created, the reporter set stays empty.
            Reporter newRelicReporter = (Reporter)Class.forName("com.miletro.newrelic.madcorediagnostics.supportpackage.NewRelicReporter").newInstance();
            reporters.add(newRelicReporter);
            logger.d(TAG, "Class NewRelicReporter found and instantiated successfully. Events Duration Reporting will send data to NewRelic.");
        }
        catch (IllegalAccessException | InstantiationException | ClassNotFoundException e)
        {
            logger.d(TAG, "Class NewRelicReporter does not exist in classpath, Events Duration Reporting will execute without sending data to NewRelic");
            e.printStackTrace();
        }

        // EventReporting is created even with no reporters.
        eventReporting = new EventReporting(reporters);
    }

    private void storeLaunchTime()
    {
        // Same file that onNewIntent and the attribution callback write.
        String sharedPreferencesName = getPackageName() + ".v2.playerprefs";
        SharedPreferences loaderPreferences = getSharedPreferences(sharedPreferencesName, MODE_PRIVATE);
        SharedPreferences.Editor preferencesEditor = loaderPreferences.edit();
        long currentTimestamp = System.currentTimeMillis();

        preferencesEditor.putString("launchUrl", getLaunchUrl(getIntent()));
        // Milliseconds since the epoch, stored as a decimal string rather than a long.
        preferencesEditor.putString("ActivateTimestamp", Long.toString(currentTimestamp));
        // apply commits in memory now and writes to disk asynchronously.
        preferencesEditor.apply();
    }

    @Override
    protected void onStart()
    {
        // Each lifecycle override below follows this pattern: time only the super call, then
        // record it under the callback's name.
        long duration = ExecutionMeter.measureExecution(() ->
        {
            super.onStart();
            return Unit.INSTANCE;
        });
        // Relies on onCreate having run first to create eventReporting.
        eventReporting.recordMetric("onStart", duration);
    }

    @Override
    protected void onRestart()
    {
        long duration = ExecutionMeter.measureExecution(() ->
        {
            super.onRestart();
            return Unit.INSTANCE;
        });
        eventReporting.recordMetric("onRestart", duration);

    }

    @Override
    protected void onResume()
    {
        long duration = ExecutionMeter.measureExecution(() ->
        {
            super.onResume();
            return Unit.INSTANCE;
        });

        eventReporting.recordMetric("onResume", duration);
    }

    @Override
    protected void onPause()
    {
        long duration = ExecutionMeter.measureExecution(() ->
        {
            super.onPause();
            return Unit.INSTANCE;
        });

        eventReporting.recordMetric("onPause", duration);
    }

    @Override
    protected void onStop()
    {
        long duration = ExecutionMeter.measureExecution(() ->
        {
            super.onStop();
            return Unit.INSTANCE;
        });

        eventReporting.recordMetric("onStop", duration);
    }

    @Override
    protected void onDestroy()
    {
        long duration = ExecutionMeter.measureExecution(() ->
        {
            super.onDestroy();
            return Unit.INSTANCE;
        });

        eventReporting.recordMetric("onDestroy", duration);
    }

    private void updateFbAppAttribution()
    {
        // AsyncQueryHandler delivers the result on the thread that created it, so this runs later
        // on the main thread; putString with a null id removes the stored key.
        getFBAppAttributionId(appAttributionId ->
        {
            String sharedPreferencesName = getPackageName() + ".v2.playerprefs";
            SharedPreferences loaderPreferences = getSharedPreferences(sharedPreferencesName, MODE_PRIVATE);
            SharedPreferences.Editor preferencesEditor = loaderPreferences.edit();

            logger.d(TAG, "updateFbAppAttribution: " + appAttributionId);
            preferencesEditor.putString(FB_APP_ATTR, appAttributionId);
            preferencesEditor.apply();
        });
    }

    public void toggleVerbose(String enabled)
    {
        // Only the exact string "true" enables debug logs; a null argument throws
        // NullPointerException.
        boolean debugLogsEnabled = enabled.equals("true");
        logger.setDebugMessagesEnabled(debugLogsEnabled);
    }

    public void launchPermissionsSettings()
    {
        logger.d(TAG, "launchPermissionsSettings OPEN");
        Intent i = new Intent();
        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package: URI naming this app points the details screen at this app.
        i.setData(Uri.fromParts("package", getPackageName(), null));
        i.addCategory(Intent.CATEGORY_DEFAULT);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The outcome comes back to onActivityResult under SHOW_SETTINGS_REQUEST.
        startActivityForResult(i, SHOW_SETTINGS_REQUEST);
        logger.d(TAG, "launchPermissionsSettings CLOSE");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        logger.d(TAG, "onRequestPermissionsResult");

        // Only the first permission is reported. Unity receives its name whether or not it was
        // granted, and the grant state is only logged.
        if (requestCode == REQUEST_PERMISSION_STATE)
        {
            if (grantResults.length > 0 && permissions.length > 0)
            {
                String permissionRequestResult = "NOT GRANTED";
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    permissionRequestResult = "granted";

                logger.d(TAG, "onRequestPermissionsResult " + permissions[0] + permissionRequestResult);
                UnityPlayer.UnitySendMessage("AndroidPermissions", "OnPermissionPopupComplete", permissions[0]);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode)
        {
            case SHOW_SETTINGS_REQUEST:
                switch (resultCode)
                {
                    // RESULT_OK is only logged; settingsScreenSeen is set only on cancellation.
                    case RESULT_OK:
                        logger.d(TAG, "ApplicationActivity.onActivityResult SHOW_SETTINGS_REQUEST:RESULT_OK");
                        break;
                    case RESULT_CANCELED:
                        logger.d(TAG, "ApplicationActivity.onActivityResult SHOW_SETTINGS_REQUEST:RESULT_CANCELED");
                        settingsScreenSeen = true;
                        break;
                }
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean focused)
    {
        super.onWindowFocusChanged(focused);

        logger.d(TAG, "onWindowFocusChanged Enter");
        // When focus returns after the settings screen, Unity is told the flow ended, with
        // "SHOW_SETTINGS_REQUEST" in place of a permission name; clearing the flag keeps the
        // message from repeating.
        if (settingsScreenSeen && focused)
        {
            logger.d(TAG,
                     "onWindowFocusChanged Sending message to Unity - AndroidPermissions.OnPermissionPopupComplete(SHOW_SETTINGS_REQUEST)");
            UnityPlayer.UnitySendMessage("AndroidPermissions", "OnPermissionPopupComplete", "SHOW_SETTINGS_REQUEST");
            settingsScreenSeen = false;
        }

        logger.d(TAG, "onWindowFocusChanged Exit");
    }

    /**
     * Does nothing when the permission is already held. When the rationale flag is true, or the
     * permission was never asked for, the dialog is requested only on API 23 and above. When a
     * permission already asked for has the flag false, the app settings screen opens instead.
     */
    public void requestUserPermissionFor(Activity activity, String permission)
    {
        logger.d(TAG, "requestUserPermissionFor " + permission);
        if (!hasPermissionFor(activity, permission))
        {
            boolean permShouldShowRequestPermissionRationale = willPermissionRequestShowPopup(activity, permission);
            // This activity's own preferences, keyed by permission name, record whether the dialog
            // was ever requested.
            SharedPreferences askedPermissions = getPreferences(MODE_PRIVATE);
            // Below API 23 the first branch never runs, so a false rationale flag opens settings
            // and a true one does nothing.
            if ((permShouldShowRequestPermissionRationale || !askedPermissions.getBoolean(permission, false))
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                logger.d(TAG, "requestUserPermissionFor show permission popup");
                // The mark is set before requesting, so a later call with the rationale flag false
                // leads to the settings screen instead of another dialog.
                askedPermissions.edit().putBoolean(permission, true).apply();
                ActivityCompat.requestPermissions(activity, new String[] {permission}, REQUEST_PERMISSION_STATE);
            }
            else if (!permShouldShowRequestPermissionRationale)
            {
                logger.d(TAG, "requestUserPermissionFor show app settings activity");
                launchPermissionsSettings();
            }
        }
    }

    public boolean hasPermissionFor(Activity activity, String permission)
    {
        final boolean toReturn = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        logger.d(TAG, "hasPermissionFor " + permission + " " + toReturn);
        return toReturn;
    }

    public boolean willPermissionRequestShowPopup(Activity activity, String permission)
    {
        // Returns Android's rationale flag, which is false both before the first request and after
        // the user blocks further requests.
        final boolean toReturn = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        logger.d(TAG, "willPermissionRequestShowPopup " + toReturn);
        return toReturn;
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // setIntent runs first so getIntent below, and any later reader, sees the new intent's
        // launch URL.
        setIntent(intent);
        // Repeats storeLaunchTime's writes to the same player-prefs file, so each new intent
        // refreshes the launch URL and timestamp.
        String sharedPreferencesName = getPackageName() + ".v2.playerprefs";
        SharedPreferences loaderPreferences = getSharedPreferences(sharedPreferencesName, MODE_PRIVATE);
        SharedPreferences.Editor preferencesEditor = loaderPreferences.edit();
        long currentTimestamp = System.currentTimeMillis();

        preferencesEditor.putString("launchUrl", getLaunchUrl(getIntent()));
        preferencesEditor.putString("ActivateTimestamp", Long.toString(currentTimestamp));
        preferencesEditor.apply();
    }

    private String getLaunchUrl(Intent intent)
    {
        if (intent != null)
        {
            Uri uri = intent.getData();
            if (null != uri)
            {
                // Null when the URI has no query part; putString with null removes the launchUrl
                // key.
                return uri.getEncodedQuery();
            }
        }
        // A missing intent or data URI stores an empty string, not null.
        return "";
    }

    private void getFBAppAttributionId(GetFBAttributionIdCompletionHandler getFBAttributionIdCompletionHandler)
    {
        ContentResolver contentResolver = getContentResolver();
        AsyncQueryHandler asyncHandler = new AsyncHandler(getFBAttributionIdCompletionHandler, contentResolver);
        String[] projection = {ATTRIBUTION_ID_COLUMN_NAME};
        // The query runs off the main thread, with no cookie, selection or sort order, and its
        // result reaches AsyncHandler.onQueryComplete.
        asyncHandler.startQuery(TOKEN, null, ATTRIBUTION_ID_CONTENT_URI, projection, null, null, null);
    }

    private Bundle getApplicationMetaData()
    {
        ComponentName componentName = getComponentName();
        PackageManager packageManager = getPackageManager();
        final ActivityInfo activityInfo;
        try {
            // Meta-data comes from this activity's manifest entry, not the application's, and
            // metaData is null when the entry has none.
            activityInfo = packageManager.getActivityInfo(componentName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Exception while retrieving the meta-data info from ApplicationActivity component." + e);
            return null;
        }
        return activityInfo.metaData;
    }
}
