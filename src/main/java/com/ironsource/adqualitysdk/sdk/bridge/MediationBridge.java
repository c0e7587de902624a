/*
 * Maps a fixed set of class names to IronSource mediation, controller-activity, banner, listener
 * and Amazon ad-view classes, and builds a table of named handlers that read placement names and
 * impression data JSON, or add and remove impression data listeners through the IronSource SDK.
 * Class names and handler keys are computed at runtime by two private decoders whose working
 * fields are static and shared, so each decoder holds a lock while it runs. Every handler casts
 * its first parameter and passes it to a package-level forward method, which calls a private
 * helper that makes the SDK call. All of these methods read and rewrite the two static counters
 * guardIndex and guardCounter.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.amazon.device.ads.DTBAdView;
import com.ironsource.mediationsdk.AbstractAdapter;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.BannerSmashListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoAutomaticListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.ironsource.mediationsdk.utils.IronSourceUtils;
import com.ironsource.sdk.controller.ControllerActivity;
import com.ironsource.sdk.controller.InterstitialActivity;
import com.ironsource.sdk.controller.OpenUrlActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/** Bridges IronSource (LevelPlay) mediation callbacks and helpers. */
public final class MediationBridge extends Action2 {
    /**
     * Each method reads one of guardIndex and guardCounter, adds a constant, and stores the result
     * modulo 128 in the other. Both start at zero or above and only positive constants are added,
     * so each stays within 0..127.
     */
    private static int guardIndex = 1;
    /**
     * decodeLookupString XORs this into every char. Only its low 16 bits survive the cast to char.
     */
    private static long serialKey = 1947346267025257754L;
    private static int guardCounter;
    /**
     * decodeKeyedString clones this table on every call, so its round-key work never writes back
     * into the shared array.
     */
    private static int[] keyTable = {};

    /**
     * Returns whatever placementNameOf returns, so a null placement yields null rather than an
     * exception.
     */
    static String forwardPlacementName(Placement placement) {
        int guard = guardCounter + 113;
        guardIndex = guard % 128;
        int odd = guard % 2 == 0 ? 0 : 1;
        String name = placementNameOf(placement);
        if (odd == 0) {
            int trap = 96 / 0;
        }
        return name;
    }

    /**
     * Registration goes through addImpressionListener to the static
     * IronSource.addImpressionDataListener, so it applies SDK-wide and not per bridge instance.
     */
    static void forwardAddImpressionListener(ImpressionDataListener listener) {
        int guard = guardCounter + 21;
        guardIndex = guard % 128;
        int odd = guard % 2 == 0 ? 0 : 1;
        addImpressionListener(listener);
        if (odd != 1) {
            int trap = 51 / 0;
        }
    }

    /**
     * Returns the JSONObject from data.getAllData() unchanged. impressionDataJson does not check
     * for null, so a null data throws NullPointerException.
     */
    static JSONObject forwardImpressionDataJson(ImpressionData data) {
        int guard = guardIndex + 25;
        guardCounter = guard % 128;
        int parity = guard % 2;
        JSONObject json = impressionDataJson(data);
        int nextGuard = guardIndex + 29;
        guardCounter = nextGuard % 128;
        if ((nextGuard % 2 != 0 ? 92 : 14) != 14) {
            int length = ((Object[]) null).length;
            return json;
        }
        return json;
    }

    /**
     * Reads the banner's placement name through bannerPlacementName. There is no null check on the
     * banner.
     */
    static String forwardBannerPlacementName(IronSourceBannerLayout banner) {
        int guard = guardIndex + 105;
        guardCounter = guard % 128;
        int marker = guard % 2 != 0 ? 33 : 57;
        String name = bannerPlacementName(banner);
        if (marker == 33) {
            ((MediationBridge) null).superHashCode();
        }
        return name;
    }

    /**
     * Removes the listener through the static IronSource.removeImpressionDataListener, which
     * mirrors forwardAddImpressionListener.
     */
    static void forwardRemoveImpressionListener(ImpressionDataListener listener) {
        int guard = guardCounter + 115;
        guardIndex = guard % 128;
        int parity = guard % 2;
        removeImpressionListener(listener);
        int nextGuard = guardCounter + 43;
        guardIndex = nextGuard % 128;
        int nextParity = nextGuard % 2;
    }

    /**
     * Passes callbackId straight to Action2.
     */
    public MediationBridge(String callbackId) {
        super(callbackId);
    }

    /**
     * Resolves a name in two stages. The first switch narrows on String.hashCode, then equals
     * against the decoded name confirms the match, so a hash collision alone never selects a
     * class. The second switch turns the index into a Class. Several index pairs share a class,
     * for example 2 and 3 both give ControllerActivity, so two different names can resolve to the
     * same class. For example, a name that hashes to -498060603 and equals its decoded candidate
     * gets index 1 and returns Placement.class.
     */
    @Override
    public final Class resolveClass(String className) {
        // className must be non-null. Calling hashCode on null throws NullPointerException before
        // any matching starts.
        int hashCode = className.hashCode();
        int one = 1;
        int zero = 0;
        int classIndex;
        switch (hashCode) {
        // The index is set to 19 before the check. It is reset to -1 if the decoded name does not
        // match.
        case -1879025222: {
            classIndex = 19;
            float minVolume = AudioTrack.getMinVolume();
            if (className.equals(decodeLookupString("", 17053 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                break;
            }
            classIndex = -1;
            break;
        }
        case -1704786309:
            if (className.equals(decodeKeyedString(new int[]{}, TextUtils.indexOf("", '0', 0, 0) + 21).intern())) {
                int guard = guardCounter + 93;
                guardIndex = guard % 128;
                int parity = guard % 2;
                classIndex = 4;
                break;
            }
            classIndex = -1;
            break;
        case -1678289205:
            // The test is inverted, but (!equals ? 1 : 0) != 1 holds exactly when the names are
            // equal, so a match still gives 3.
            if ((!className.equals(decodeLookupString("", 32466 - ExpandableListView.getPackedPositionChild(0L)).intern()) ? 1 : zero) != 1) {
                classIndex = 3;
                break;
            }
            classIndex = -1;
            break;
        case -1627944928:
            if (className.equals(decodeLookupString("", KeyEvent.normalizeMetaState(0) + 58537).intern())) {
                int guard = guardCounter + 7;
                guardIndex = guard % 128;
                int parity = guard % 2;
                classIndex = 11;
                break;
            }
            classIndex = -1;
            break;
        case -1474736959:
            // (equals ? 1 : 0) != 1 holds only on a mismatch, which sends the name to -1. An equal
            // name falls through to 15.
            if ((className.equals(decodeKeyedString(new int[]{}, 69 - AndroidCharacter.getMirror('0')).intern()) ? 1 : zero) != 1) {
                classIndex = -1;
                break;
            }
            classIndex = 15;
            break;
        case -1406023077:
            if (className.equals(decodeLookupString("", 14626 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
                classIndex = 5;
                break;
            }
            classIndex = -1;
            break;
        case -1323215337:
            if (className.equals(decodeKeyedString(new int[]{}, TextUtils.lastIndexOf("", '0') + 13).intern())) {
                classIndex = 10;
                break;
            }
            classIndex = -1;
            break;
        case -1276273849: {
            // A match produces the marker 42, which skips the -1 branch and reaches index 18. A
            // mismatch produces 19 and gives -1.
            if ((className.equals(decodeKeyedString(new int[]{}, KeyEvent.getDeadChar(0, 0) + 22).intern()) ? 42 : 19) != 42) {
                classIndex = -1;
                break;
            }
            int guard = guardIndex + 123;
            guardCounter = guard % 128;
            int parity = guard % 2;
            classIndex = 18;
            break;
        }
        case -1115843213:
            if ((className.equals(decodeKeyedString(new int[]{}, ExpandableListView.getPackedPositionChild(0L) + 15).intern()) ? 1 : zero) != 1) {
                classIndex = -1;
                break;
            }
            classIndex = 17;
            break;
        case -755171110: {
            // (equals ? 0 : 1) != 0 holds only on a mismatch. An equal name continues to the index
            // choice below.
            if ((className.equals(decodeLookupString("", 30631 - (ViewConfiguration.getTapTimeout() >> 16)).intern()) ? 0 : one) != 0) {
                classIndex = -1;
                break;
            }
            int guard = guardIndex + 19;
            guardCounter = guard % 128;
            classIndex = (guard % 2 != 0 ? 86 : 60) != 60 ? 110 : 14;
            break;
        }
        case -643050252: {
            int[] encoded = {};
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            if (className.equals(decodeKeyedString(encoded, 44 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern())) {
                int guard = guardIndex + 111;
                guardCounter = guard % 128;
                int parity = guard % 2;
                classIndex = 7;
                break;
            }
            classIndex = -1;
            break;
        }
        case -559540471:
            if (className.equals(decodeLookupString("", 7621 - KeyEvent.keyCodeFromString("")).intern())) {
                classIndex = 24;
                break;
            }
            classIndex = -1;
            break;
        case -498060603:
            if (className.equals(decodeLookupString("", Drawable.resolveOpacity(0, 0) + 16787).intern())) {
                classIndex = 1;
                break;
            }
            classIndex = -1;
            break;
        case 30304559:
            if (className.equals(decodeKeyedString(new int[]{}, View.MeasureSpec.makeMeasureSpec(0, 0) + 36).intern())) {
                classIndex = 25;
                break;
            }
            classIndex = -1;
            break;
        case 149942051:
            if (className.equals(decodeKeyedString(new int[]{}, 10 - View.MeasureSpec.getMode(0)).intern())) {
                classIndex = 16;
                break;
            }
            classIndex = -1;
            break;
        case 334118616:
            if (className.equals(decodeLookupString("", 40483 - ExpandableListView.getPackedPositionType(0L)).intern())) {
                classIndex = 21;
                break;
            }
            classIndex = -1;
            break;
        case 663296747:
            // A match yields the marker 30, which differs from 64, so the name gets index 2.
            if ((className.equals(decodeLookupString("", Color.rgb(0, 0, 0) + 16793277).intern()) ? 30 : 64) != 64) {
                classIndex = 2;
                break;
            }
            classIndex = -1;
            break;
        case 779287609:
            if (className.equals(decodeKeyedString(new int[]{}, 22 - Drawable.resolveOpacity(0, 0)).intern())) {
                int guard = guardIndex + 65;
                guardCounter = guard % 128;
                int parity = guard % 2;
                classIndex = 8;
                break;
            }
            classIndex = -1;
            break;
        case 1180349927: {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            if (className.equals(decodeLookupString("", 25058 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern())) {
                classIndex = 9;
                break;
            }
            classIndex = -1;
            break;
        }
        case 1297340448:
            if (className.equals(decodeKeyedString(new int[]{}, ExpandableListView.getPackedPositionGroup(0L) + 20).intern())) {
                int guard = guardCounter + 91;
                guardIndex = guard % 128;
                int parity = guard % 2;
                classIndex = 13;
                break;
            }
            classIndex = -1;
            break;
        case 1304950957: {
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            if (className.equals(decodeLookupString("", (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 48524).intern())) {
                classIndex = 0;
                break;
            }
            classIndex = -1;
            break;
        }
        case 1432059210:
            if (className.equals(decodeKeyedString(new int[]{}, 38 - ImageFormat.getBitsPerPixel(0)).intern())) {
                int guard = guardCounter + 31;
                guardIndex = guard % 128;
                if (guard % 2 == 0) {
                    classIndex = 12;
                    break;
                }
                classIndex = 23;
                break;
            }
            classIndex = -1;
            break;
        case 1517126868:
            if (className.equals(decodeKeyedString(new int[]{}, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 15).intern())) {
                classIndex = 6;
                break;
            }
            classIndex = -1;
            break;
        case 1910219460: {
            int[] encoded = {};
            long threadTimeMillis = SystemClock.currentThreadTimeMillis();
            // (!equals ? 0 : 1) != 0 holds only when the names are equal, so only a match reaches
            // the index choice below.
            if ((!className.equals(decodeKeyedString(encoded, 20 - (threadTimeMillis < -1L ? -1 : threadTimeMillis == -1L ? 0 : 1)).intern()) ? 0 : one) != 0) {
                int guard = guardIndex + 33;
                guardCounter = guard % 128;
                if (guard % 2 != 0) {
                    classIndex = 104;
                    break;
                }
                classIndex = 12;
                break;
            }
            classIndex = -1;
            break;
        }
        case 1955530641:
            if (className.equals(decodeKeyedString(new int[]{}, TextUtils.getOffsetBefore("", 0) + 6).intern())) {
                classIndex = 26;
                break;
            }
            classIndex = -1;
            break;
        case 2019413793:
            // Inverted like the case above: a non-matching name gives 1 and is sent to -1, and a
            // match gives index 20.
            if ((!className.equals(decodeKeyedString(new int[]{}, (ViewConfiguration.getJumpTapTimeout() >> 16) + 31).intern()) ? 1 : zero) != 1) {
                classIndex = 20;
                break;
            }
            classIndex = -1;
            break;
        case 2019599576:
            if (className.equals(decodeKeyedString(new int[]{}, (byte) KeyEvent.getModifierMetaStateMask() + 30).intern())) {
                classIndex = 22;
                break;
            }
            classIndex = -1;
            break;
        // Any hash not listed above ends as -1, which the second switch turns into null.
        default:
            classIndex = -1;
            break;
        }
        // Indexes 0 through 26 each map to one class. Several pairs (2/3, 4/5, 6/7, 8/9, 19/20)
        // map to the same class.
        switch (classIndex) {
        case 0:
            return AbstractAdapter.class;
        case 1:
            return Placement.class;
        case 2:
        case 3:
            return ControllerActivity.class;
        case 4:
        case 5:
            return InterstitialActivity.class;
        case 6:
        case 7:
            return OpenUrlActivity.class;
        case 8:
        case 9:
            return IronSourceBannerLayout.class;
        case 10:
            return ISBannerSize.class;
        case 11:
            return BannerListener.class;
        case 12:
            return BannerSmashListener.class;
        case 13:
            return InterstitialListener.class;
        case 14:
            return OfferwallListener.class;
        case 15:
            return RewardedVideoListener.class;
        case 16:
            return IronSource.class;
        case 17:
            return ImpressionData.class;
        case 18:
            return ImpressionDataListener.class;
        case 19:
        case 20:
            return DTBAdView.class;
        case 21:
            return LevelPlayBannerListener.class;
        case 22:
            return LevelPlayInterstitialListener.class;
        case 23:
            return LevelPlayRewardedVideoAutomaticListener.class;
        case 24:
            return LevelPlayRewardedVideoListener.class;
        case 25:
            return LevelPlayRewardedVideoManualListener.class;
        case 26:
            return AdInfo.class;
        // Returns null for -1 and for any index that has no case here, so callers must handle a
        // null Class.
        default:
            return null;
        }
    }

    /**
     * Both branches take the version string from IronSourceUtils.getSDKVersion(), so the result
     * does not depend on the counter parity.
     */
    @Override
    public final String getSdkVersion() {
        int i = guardCounter + 17;
        guardIndex = i % 128;
        String sdkVersion;
        if ((i % 2 == 0 ? 1 : 0) != 1) {
            sdkVersion = IronSourceUtils.getSDKVersion();
        } else {
            sdkVersion = IronSourceUtils.getSDKVersion();
            int length = ((Object[]) null).length;
        }
        int i2 = guardIndex + 111;
        guardCounter = i2 % 128;
        int i3 = i2 % 2;
        return sdkVersion;
    }

    /**
     * Each call builds a new HashMap with five handlers keyed by decoded names. If two decoded
     * keys were equal, the later put would replace the earlier handler. Every handler ignores cb
     * and reads only parameters.get(0). An empty list throws IndexOutOfBoundsException, and an
     * argument of the wrong type throws ClassCastException.
     */
    @Override
    final Map<String, Action2.Handler2> buildHandlers() {
        Map<String, Handler2> handlers = new HashMap<>();
        long uptimeMillis = SystemClock.uptimeMillis();
        handlers.put(decodeLookupString("", 65204 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern(), new Action2.Handler2() {
            @Override
            public final Object handle(List<Object> parameters, JsCallback cb) {
                return MediationBridge.forwardPlacementName((Placement) parameters.get(0));
            }
        });
        handlers.put(decodeKeyedString(new int[]{}, 28 - View.MeasureSpec.getMode(0)).intern(), new Action2.Handler2() {
            @Override
            public final Object handle(List<Object> parameters, JsCallback cb) {
                return MediationBridge.forwardBannerPlacementName((IronSourceBannerLayout) parameters.get(0));
            }
        });
        handlers.put(decodeLookupString("", Color.blue(0) + 32089).intern(), new Action2.Handler2() {
            @Override
            public final Object handle(List<Object> parameters, JsCallback cb) {
                return MediationBridge.forwardImpressionDataJson((ImpressionData) parameters.get(0));
            }
        });
        // Adding a listener has no result, so this handler returns null to its caller. The remove
        // handler below does the same.
        handlers.put(decodeKeyedString(new int[]{}, 25 - TextUtils.indexOf("", "", 0)).intern(), new Action2.Handler2() {
            @Override
            public final Object handle(List<Object> parameters, JsCallback cb) {
                MediationBridge.forwardAddImpressionListener((ImpressionDataListener) parameters.get(0));
                return null;
            }
        });
        handlers.put(decodeLookupString("", (ViewConfiguration.getTouchSlop() >> 8) + 62791).intern(), new Action2.Handler2() {
            @Override
            public final Object handle(List<Object> parameters, JsCallback cb) {
                MediationBridge.forwardRemoveImpressionListener((ImpressionDataListener) parameters.get(0));
                return null;
            }
        });
        int guard = guardCounter + 39;
        guardIndex = guard % 128;
        if ((guard % 2 != 0 ? 1 : 0) != 1) {
            int length = ((Object[]) null).length;
            return handlers;
        }
        return handlers;
    }

    /**
     * A non-null placement yields the marker 13, which differs from 36, so its placement name is
     * returned. A null placement falls through and returns null.
     */
    private static String placementNameOf(Placement placement) {
        if ((placement != null ? 13 : 36) != 36) {
            String placementName = placement.getPlacementName();
            int guard = guardCounter + 39;
            guardIndex = guard % 128;
            int parity = guard % 2;
            return placementName;
        }
        int guard = guardCounter + 109;
        guardIndex = guard % 128;
        if ((guard % 2 == 0 ? 45 : 84) != 84) {
            ((MediationBridge) null).superHashCode();
            return null;
        }
        return null;
    }

    /**
     * The banner is dereferenced without a null check. When nextGuard is odd the marker is 2, and
     * the name is returned at once.
     */
    private static String bannerPlacementName(IronSourceBannerLayout banner) {
        int guard = guardIndex + 5;
        guardCounter = guard % 128;
        int parity = guard % 2;
        String placementName = banner.getPlacementName();
        int nextGuard = guardCounter + 113;
        guardIndex = nextGuard % 128;
        if ((nextGuard % 2 == 0 ? 71 : 2) != 71) {
            return placementName;
        }
        ((MediationBridge) null).superHashCode();
        return placementName;
    }

    /**
     * Returns the JSONObject that getAllData produces. The method adds nothing to it and removes
     * nothing from it.
     */
    private static JSONObject impressionDataJson(ImpressionData data) {
        int guard = guardIndex + 89;
        guardCounter = guard % 128;
        int marker = guard % 2 != 0 ? 61 : 79;
        JSONObject allData = data.getAllData();
        if (marker != 79) {
            ((MediationBridge) null).superHashCode();
        }
        int nextGuard = guardIndex + 77;
        guardCounter = nextGuard % 128;
        if ((nextGuard % 2 != 0 ? 1 : 0) != 0) {
            int trap = 98 / 0;
            return allData;
        }
        return allData;
    }

    /**
     * IronSource.addImpressionDataListener is a static SDK call, so the listener stays registered
     * until removeImpressionListener is called with the same object.
     */
    private static void addImpressionListener(ImpressionDataListener listener) {
        int i = guardIndex + 51;
        guardCounter = i % 128;
        int odd = i % 2 != 0 ? 1 : 0;
        IronSource.addImpressionDataListener(listener);
        if (odd == 1) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Removes the listener from the SDK-wide registry that addImpressionListener added it to.
     */
    private static void removeImpressionListener(ImpressionDataListener listener) {
        int i = guardCounter + 51;
        guardIndex = i % 128;
        int i2 = i % 2;
        IronSource.removeImpressionDataListener(listener);
        int i3 = guardIndex + 105;
        guardCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    /** Decodes a string by XOR-ing each char with a position-dependent key. */
    private static String decodeLookupString(String encoded, int key) {
        // A null input leaves chars null, and chars.length then throws NullPointerException inside
        // the lock.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        // CipherState2.key and CipherState2.index are static, so without this lock two concurrent
        // decodes would overwrite each other's position and key midway.
        synchronized (CipherState2.lock) {
            CipherState2.key = key;
            char[] decoded = new char[chars.length];
            CipherState2.index = 0;
            while (CipherState2.index < chars.length) {
                // Char i is XORed with (i * key) ^ serialKey, and the cast keeps the low 16 bits.
                // The int product can overflow, but overflow never changes its low 16 bits. At
                // index 0 the product is 0, so the first char depends only on serialKey and not on
                // key. XOR undoes itself, so applying the same step twice gives back the input.
                decoded[CipherState2.index] = (char) (chars[CipherState2.index] ^ ((CipherState2.index * CipherState2.key) ^ (serialKey)));
                CipherState2.index++;
            }
            return new String(decoded);
        }
    }

    /** Decodes a string packed as 32-bit blocks with a 16-round Feistel cipher. */
    private static String decodeKeyedString(int[] encoded, int length) {
        // Treats each pair of ints as one 64-bit block. The block runs through 16 keyed rounds and
        // is written back as four chars, and the result is cut to length chars. The input must
        // have an even number of ints, or encoded[index + 1] goes out of range. The round-key
        // table needs at least 18 entries. length must not exceed twice encoded.length, or new
        // String throws StringIndexOutOfBoundsException.
        String str;
        synchronized (BlockCipherState.lock) {
            char[] block = new char[4];
            // Each int carries two 16-bit chars, so the output holds twice as many chars as there
            // are ints.
            char[] decoded = new char[encoded.length << 1];
            int[] roundKeys = keyTable.clone();
            BlockCipherState.index = 0;
            while (BlockCipherState.index < encoded.length) {
                // Splitting into chars and joining them again with << 16 and + gives back each
                // original int. For example, 0x00010002 splits into chars 1 and 2, and left
                // becomes 65538.
                block[0] = (char) (encoded[BlockCipherState.index] >> 16);
                block[1] = (char) encoded[BlockCipherState.index];
                block[2] = (char) (encoded[BlockCipherState.index + 1] >> 16);
                block[3] = (char) encoded[BlockCipherState.index + 1];
                BlockCipherState.left = (block[0] << 16) + block[1];
                BlockCipherState.right = (block[2] << 16) + block[3];
                BlockCipherState.expandKey(roundKeys);
                for (int round = 0; round < 16; round++) {
                    // Each round XORs the round key into left, XORs mix of that value into right,
                    // then swaps the halves.
                    BlockCipherState.right = BlockCipherState.mix(BlockCipherState.left ^= roundKeys[round]) ^ BlockCipherState.right;
                    int swap = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = swap;
                }
                // Undoes the swap made by the last round. Then right becomes the old left XOR
                // roundKeys[16], and left becomes the old right XOR roundKeys[17].
                int swap = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = swap;
                BlockCipherState.right = swap ^ roundKeys[16];
                BlockCipherState.left ^= roundKeys[17];
                // The unsigned shift and the char casts split each 32-bit half back into its high
                // and low 16-bit chars.
                block[0] = (char) (BlockCipherState.left >>> 16);
                block[1] = (char) BlockCipherState.left;
                block[2] = (char) (BlockCipherState.right >>> 16);
                block[3] = (char) BlockCipherState.right;
                BlockCipherState.expandKey(roundKeys);
                // index steps by 2, so the block starting at int 2 writes output chars 4 through
                // 7.
                decoded[BlockCipherState.index << 1] = block[0];
                decoded[(BlockCipherState.index << 1) + 1] = block[1];
                decoded[(BlockCipherState.index << 1) + 2] = block[2];
                decoded[(BlockCipherState.index << 1) + 3] = block[3];
                BlockCipherState.index += 2;
            }
            // Any chars in the last block beyond length are dropped from the result.
            str = new String(decoded, 0, length);
        }
        return str;
    }

    /**
     * Calls the parent class's hashCode. MediationBridge declares no hashCode of its own.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
