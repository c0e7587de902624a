/*
 * Exposes device, session, configuration and SDK values to a command bridge through methods that
 * take a Session, a positional argument list, or both, and return plain values. Arguments are read
 * from the list by index and expected type through getArg. registerListener wraps a Callback2 so
 * that later session events flow back through the bridge context. Session-bound getters read from
 * Session, its SessionData or its app info, while global ones read the ConfigManager,
 * ActivityLifecycleRegistry, TouchOverlay and SdkCore singletons. Most methods also update two
 * shared static counters, and the parity of those counters selects branches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

// callIndex always stays even and callState always stays odd, so the branches
// that dereference null or divide by zero are never taken.
public final class DeviceCommands extends FunctionBase {

    /**
     * Shared, unsynchronized static counters. Each update sets one counter to the other plus a
     * constant, reduced modulo 128, so both stay in 0..127. For example, with callIndex at 0,
     * sendCallback sets callState to 41.
     */
    private static int callIndex = 0;
    private static int callState = 1;
    /**
     * Mixed into every character by decryptString; because each result is cast to char, only the
     * low 16 bits of this value affect the output.
     */
    private static long xorKey = 6830756403477257645L;

    /**
     * Passes the event name (argument 0) and its JSON payload (argument 1) to the session and
     * always returns null, so delivery is left entirely to Session.sendEvent.
     */
    public static Object sendCallback(Session session, List<Object> args) {
        callState = (callIndex + 41) % 128;

        String eventName = (String) getArg(args, 0, String.class);
        JSONObject eventData = (JSONObject) getArg(args, 1, JSONObject.class);

        session.sendEvent(eventName, eventData);

        int step = callIndex + 79;
        callState = step % 128;
        // Worked case: with callIndex at 0, step is 79, which is odd, so this branch is skipped.
        if (step % 2 == 0) {
            ((DeviceCommands) null).superHashCode();
        }
        return null;
    }

    /**
     * Installs a JsonCallback on the session. For each event, it packs the name and data into a
     * two-element list and runs the Callback2 with the captured context and session, then casts
     * the getValue result to JSONObject. If no callback is found, the session's callback is left
     * unchanged.
     */
    public Object registerListener(Session session, List<Object> args, Context2 ctx) {
        int step = callState + 3;
        callIndex = step % 128;

        final Callback2 callback;
        // Step parity chooses the argument index: odd reads index 1 and even reads index 0. For
        // example, callState 1 gives step 4, so index 0 is read.
        if (step % 2 != 0) {
            callback = (Callback2) getArg(args, 1, Callback2.class);
        } else {
            callback = (Callback2) getArg(args, 0, Callback2.class);
        }

        if (callback != null) {
            session.setJsonCallback(new JsonCallback() {
                @Override
                public JSONObject call(String eventName, JSONObject eventData) {
                    // Arrays.asList returns a fixed-size list, so the callback cannot add elements
                    // to or remove elements from the arguments it receives.
                    List<Object> callArgs = Arrays.asList(new Object[] { eventName, eventData });
                    return (JSONObject) callback.invoke(ctx, session, callArgs).getValue();
                }
            });
        }

        int next = callIndex + 49;
        callState = next % 128;
        if (next % 2 == 0) {
            ((DeviceCommands) null).superHashCode();
        }
        return null;
    }

    /**
     * Returns the session's SessionData object unchanged, typed as Object for the bridge.
     */
    public static Object getSessionData(Session session) {
        callIndex = (callState + 109) % 128;

        SessionData sessionData = session.getSessionData();

        int step = callState + 103;
        callIndex = step % 128;
        if (step % 2 != 0) {
            ((DeviceCommands) null).superHashCode();
        }
        return sessionData;
    }

    /**
     * Returns the Context held by the session, not the current Activity; getCurrentActivity below
     * covers that case.
     */
    public static Object getContext(Session session) {
        int step = callState + 7;
        callIndex = step % 128;

        Context context = session.getContext();

        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return context;
    }

    /**
     * Reads the current time through SdkUtils rather than calling System directly.
     */
    public static long getTimestamp() {
        callState = (callIndex + 115) % 128;

        long timestamp = SdkUtils.currentTimeMillis();

        int step = callState + 75;
        callIndex = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return timestamp;
    }

    /**
     * Builds device JSON from the model, OS version, device id and app version of the DeviceInfo
     * returned by currentTouch. That DeviceInfo must be non-null, because its getters are called
     * directly.
     */
    public static JSONObject getDeviceInfo() {
        callState = (callIndex + 31) % 128;

        DeviceInfo deviceInfo = currentTouch();
        JSONObject deviceJson = JsonUtils.buildDeviceJson(
                deviceInfo.getModel(),
                deviceInfo.getOsVersion(),
                deviceInfo.getDeviceId(),
                deviceInfo.getAppVersion());

        int step = callIndex + 57;
        callState = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return deviceJson;
    }

    /**
     * Reads the same DeviceInfo source as getDeviceInfo but returns only the id as a long.
     */
    public static long getDeviceId() {
        callIndex = (callState + 87) % 128;

        long deviceId = currentTouch().getDeviceId();

        callState = (callIndex + 115) % 128;
        return deviceId;
    }

    /**
     * Both branches make the same registry call, so the returned Activity does not depend on the
     * counters.
     */
    public static Activity getCurrentActivity() {
        int step = callIndex + 15;
        callState = step % 128;

        Activity activity;
        if (step % 2 == 0) {
            activity = ActivityLifecycleRegistry.getInstance().getCurrentActivity();
            ((DeviceCommands) null).superHashCode();
        } else {
            activity = ActivityLifecycleRegistry.getInstance().getCurrentActivity();
        }
        return activity;
    }

    /**
     * Each call returns a new ReportPayload; nothing is cached or shared between callers.
     */
    public static ReportPayload createDataBundle() {
        ReportPayload reportPayload = new ReportPayload();

        int step = callIndex + 119;
        callState = step % 128;
        if (step % 2 == 0) {
            ((DeviceCommands) null).superHashCode();
        }
        return reportPayload;
    }

    /**
     * Like createDataBundle, this returns a new instance on every call.
     */
    public static BridgeHandler createRequestHolder() {
        BridgeHandler bridgeHandler = new BridgeHandler();

        int step = callState + 47;
        callIndex = step % 128;
        if (step % 2 != 0) {
            ((DeviceCommands) null).superHashCode();
        }
        return bridgeHandler;
    }

    /**
     * Returns a new SettingsHolder on every call.
     */
    public static SettingsHolder createSettingsHolder() {
        SettingsHolder settingsHolder = new SettingsHolder();

        int step = callState + 29;
        callIndex = step % 128;
        if (step % 2 != 0) {
            int quotient = 48 / 0;
        }
        return settingsHolder;
    }

    /**
     * Returns a new MetadataHolder on every call.
     */
    public static MetadataHolder createMetadataHolder() {
        MetadataHolder metadataHolder = new MetadataHolder();

        int step = callIndex + 69;
        callState = step % 128;
        if (step % 2 == 0) {
            ((DeviceCommands) null).superHashCode();
        }
        return metadataHolder;
    }

    /**
     * Reads the user id from the session's SessionData on each call, so it reflects the current
     * session state.
     */
    public static String getUserId(Session session) {
        int step = callIndex + 7;
        callState = step % 128;

        String userId = session.getSessionData().getUserId();

        if (step % 2 == 0) {
            ((DeviceCommands) null).superHashCode();
        }

        int next = callIndex + 37;
        callState = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return userId;
    }

    /**
     * Reads the app key from the session's SessionData on each call.
     */
    public static String getAppKey(Session session) {
        callState = (callIndex + 81) % 128;

        String appKey = session.getSessionData().getAppKey();

        int step = callIndex + 55;
        callState = step % 128;
        if (step % 2 == 0) {
            ((DeviceCommands) null).superHashCode();
        }
        return appKey;
    }

    /**
     * Returns the version string reported by IronSourceAdQuality.
     */
    public static String getSdkVersion() {
        callIndex = (callState + 49) % 128;

        String version = IronSourceAdQuality.getSDKVersion();

        callState = (callIndex + 17) % 128;
        return version;
    }

    /**
     * Returns ConfigManager's config JSON object as it stands, without building a new one.
     */
    public static JSONObject getConfig() {
        callIndex = (callState + 23) % 128;

        JSONObject config = ConfigManager.getInstance().getConfigJson();

        callState = (callIndex + 105) % 128;
        return config;
    }

    /**
     * Takes the event name from argument 0 and the payload list from argument 1. If SdkCore has no
     * dispatcher, the event is dropped without error and the method still returns null.
     */
    public Object dispatchEvent(List<Object> args) {
        String eventName = (String) getArg(args, 0, String.class);
        List<Object> payload = getListArg(args, 1);

        EventDispatcher dispatcher = SdkCore.getInstance().getEventDispatcher();

        if (dispatcher != null) {
            callState = (callIndex + 103) % 128;
            dispatcher.dispatch(eventName, payload);
            callState = (callIndex + 73) % 128;
        }

        int step = callIndex + 55;
        callState = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return null;
    }

    /**
     * Returns the session's params JSON object as it stands.
     */
    public static JSONObject getParams(Session session) {
        int step = callIndex + 83;
        callState = step % 128;

        JSONObject params = session.getParams();

        if (step % 2 == 0) {
            ((DeviceCommands) null).superHashCode();
        }

        callState = (callIndex + 69) % 128;
        return params;
    }

    /**
     * Reads the user token from the session's SessionData on each call.
     */
    public static String getUserToken(Session session) {
        callState = (callIndex + 85) % 128;

        String userToken = session.getSessionData().getUserToken();

        int step = callState + 53;
        callIndex = step % 128;
        if (step % 2 != 0) {
            int quotient = 71 / 0;
        }
        return userToken;
    }

    /**
     * Logs argument 0 under a tag produced by decryptString. The state passed to decryptString is
     * derived from the window touch slop, and the formula is chosen by step parity.
     */
    public static Object logMessage(List<Object> args) {
        int step = callState + 53;
        callIndex = step % 128;

        // intern() makes repeated calls return one shared String instance for the tag.
        String tag = decryptString("", step % 2 != 0
                ? 14213 - ViewConfiguration.getWindowTouchSlop() / 91
                : 1439 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern();
        String msg = (String) getArg(args, 0, String.class);

        Logger2.log(tag, msg);

        callIndex = (callState + 17) % 128;
        return null;
    }

    /**
     * Both branches read the same ConfigManager flag, so the result does not depend on the
     * counters.
     */
    public static boolean isEnabled() {
        int step = callIndex + 83;
        callState = step % 128;

        boolean enabled;
        if (step % 2 == 0) {
            enabled = ConfigManager.getInstance().isEnabled();
            ((DeviceCommands) null).superHashCode();
        } else {
            enabled = ConfigManager.getInstance().isEnabled();
        }

        int next = callState + 95;
        callIndex = next % 128;
        if (next % 2 != 0) {
            ((DeviceCommands) null).superHashCode();
        }
        return enabled;
    }

    /**
     * Argument 0 must be a non-null Integer, since intValue is called on it. The enum name is
     * lowercased with Locale.ROOT, so the result does not change with the device locale.
     */
    public static String getAdTypeName(List<Object> args) {
        callState = (callIndex + 89) % 128;

        return ISAdQualityAdType.fromInt(((Integer) getArg(args, 0, Integer.class)).intValue())
                .name().toLowerCase(Locale.ROOT);
    }

    /**
     * Reads the package name from SessionData.
     */
    public static String getPackageName(Session session) {
        callState = (callIndex + 17) % 128;

        String pkgName = session.getSessionData().getPackageName();

        callState = (callIndex + 71) % 128;
        return pkgName;
    }

    /**
     * Reads the name from the session's app info rather than from SessionData.
     */
    public static String getAppName(Session session) {
        callState = (callIndex + 77) % 128;

        String appName = session.getAppInfo().getName();

        int step = callState + 27;
        callIndex = step % 128;
        if (step % 2 != 0) {
            ((DeviceCommands) null).superHashCode();
        }
        return appName;
    }

    /**
     * Returns ConfigManager's debug flag.
     */
    public static boolean isDebug() {
        callState = (callIndex + 39) % 128;

        boolean debug = ConfigManager.getInstance().isDebug();

        int step = callState + 37;
        callIndex = step % 128;
        if (step % 2 != 0) {
            ((DeviceCommands) null).superHashCode();
        }
        return debug;
    }

    /**
     * Returns the sample rate held by ConfigManager.
     */
    public static double getSampleRate() {
        callIndex = (callState + 63) % 128;

        double sampleRate = ConfigManager.getInstance().getSampleRate();

        int step = callIndex + 77;
        callState = step % 128;
        if (step % 2 == 0) {
            ((DeviceCommands) null).superHashCode();
        }
        return sampleRate;
    }

    /**
     * Shared source for getDeviceInfo and getDeviceId, read from the TouchOverlay singleton's
     * getLastTouch.
     */
    private static DeviceInfo currentTouch() {
        callState = (callIndex + 49) % 128;

        DeviceInfo lastTouch = TouchOverlay.getInstance().getLastTouch();

        int step = callState + 111;
        callIndex = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return lastTouch;
    }

    // Decodes an obfuscated string literal with the shared XOR key.
    private static String decryptString(String encryptedString, int state) {
        char[] chars = (char[]) (encryptedString != null ? encryptedString.toCharArray() : encryptedString);
        String decryptedString;

        // The lock guards the static key and index in IntDecoderState. Without it, concurrent
        // decodes would overwrite each other's key and index in the middle of the loop.
        synchronized (IntDecoderState.lock) {
            IntDecoderState.key = state;

            char[] tempChars = new char[chars.length];
            IntDecoderState.index = 0;

            while (IntDecoderState.index < chars.length) {
                // Each output character is (index × key) XOR the input character XOR xorKey,
                // narrowed to 16 bits. At index 0 the key term is 0, so the first character
                // depends only on the input and xorKey.
                tempChars[IntDecoderState.index] = (char) (int) ((IntDecoderState.index * IntDecoderState.key) ^ chars[IntDecoderState.index] ^ xorKey);
                IntDecoderState.index++;
            }
            decryptedString = new String(tempChars);
        }
        return decryptedString;
    }

    /**
     * Returns the inherited hashCode, bypassing any override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
