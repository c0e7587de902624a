/*
 * Builds the table of named functions through which a script runtime reaches MBridge ad objects.
 * createFunctionMap fills a new HashMap. Its keys are strings from buildName, interned; buildName
 * is fed three integers worked out by arithmetic on Android platform calls. Its values are
 * Handler2 callbacks, each of which casts entries of the script's argument list to CampaignEx,
 * MBridgeIds, RewardInfo, MBBannerView or BannerAdListener. It then hands them to a static
 * BuiltinMacros method and returns that result, or null for the banner-listener setter. Before
 * returning, the method reads the static cycleCounter and rewrites cycleIndex.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Its fields are static, so one copy is shared by every instance and every subclass, including
 * BuiltinMacros below.
 */
public abstract class ClassLookup extends ScriptObject {
    private static int callCounter;
    private static int callParity = 1;
    private static int decodeCounter;
    private static char decodeKey = '\u2234';

    /**
     * Final subclass whose createFunctionMap supplies the script-visible accessor table; the cycle
     * fields below are static and therefore shared across all BuiltinMacros instances.
     */
    public static final class BuiltinMacros extends ClassLookup {
        private static int cycleCounter;
        private static int cycleIndex = 1;
        private static long seedValue;

        // Registers the script-callable accessors for MBridge campaign, reward, id and banner objects.
        @Override
        final Map<String, Handler2> createFunctionMap() {
            // A fresh map is allocated on every call, so each caller gets its own table and adding
            // or removing entries does not affect tables built earlier.
            Map<String, Handler2> map = new HashMap<>();
            BuiltinMacros builtinMacros = this;
            // The nested ternaries used throughout this method turn a float or long into its sign
            // (-1, 0 or 1); here a positive maximum volume yields 1, making the first name
            // argument 15.
            float maxVolume = AudioTrack.getMaxVolume();
            map.put(buildName((maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) + 14, (android.os.Process.myTid() >> 22) + 1700, (char) (MotionEvent.axisFromString("") + 63281)).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> args, JsCallback callback) {
                    // This accessor takes no arguments, so the script's argument list is ignored
                    // and may be empty.
                    return BuiltinMacros.currentValue();
                }
            });
            int deadChar = KeyEvent.getDeadChar(0, 0) + 14;
            int offsetBefore = TextUtils.getOffsetBefore("", 0) + 1715;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // With a positive elapsedRealtime the sign is 1, so the third argument is the char 1 -
            // 1 = 0.
            map.put(buildName(deadChar, offsetBefore, (char) (1 - (elapsedRealtime < 0 ? -1 : elapsedRealtime == 0 ? 0 : 1))).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> args, JsCallback callback) {
                    // The campaign handlers all read args.get(0) unchecked: an empty list throws
                    // IndexOutOfBoundsException and a non-CampaignEx first argument throws
                    // ClassCastException, both propagating to the script caller.
                    return BuiltinMacros.campaignUnitId((CampaignEx) args.get(0));
                }
            });
            // TextUtils.lastIndexOf on an empty string finds nothing and returns -1, so the third
            // argument is the char -1 + 4181 = 4180.
            map.put(buildName((ViewConfiguration.getScrollDefaultDelay() >> 16) + 11, 1729 - View.MeasureSpec.getSize(0), (char) (TextUtils.lastIndexOf("", '0') + 4181)).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> args, JsCallback callback) {
                    return BuiltinMacros.campaignEndcardUrl((CampaignEx) args.get(0));
                }
            });
            // getOffsetAfter("", 0) cannot move past the end of an empty string, so it returns 0
            // and the third argument is the char 0.
            map.put(buildName(11 - (ViewConfiguration.getTouchSlop() >> 8), 1740 - (ViewConfiguration.getScrollBarSize() >> 8), (char) TextUtils.getOffsetAfter("", 0)).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> args, JsCallback callback) {
                    return BuiltinMacros.campaignTemplate((CampaignEx) args.get(0));
                }
            });
            int makeMeasureSpec = 11 - View.MeasureSpec.makeMeasureSpec(0, 0);
            int scrollBarSize = (ViewConfiguration.getScrollBarSize() >> 8) + 1751;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // Same sign pattern as above: a positive global-action timeout gives 1, so the char
            // passed is 1 - 1 = 0.
            map.put(buildName(makeMeasureSpec, scrollBarSize, (char) (1 - (globalActionKeyTimeout < 0 ? -1 : globalActionKeyTimeout == 0 ? 0 : 1))).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> args, JsCallback callback) {
                    return BuiltinMacros.campaignTitle((CampaignEx) args.get(0));
                }
            });
            int bitsPerPixel = ImageFormat.getBitsPerPixel(0) + 11;
            map.put(buildName(bitsPerPixel, 1762 - (ViewConfiguration.getScrollBarSize() >> 8), (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 31315)).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> args, JsCallback callback) {
                    return BuiltinMacros.campaignAdType((CampaignEx) args.get(0));
                }
            });
            int size = 7 - View.MeasureSpec.getSize(0);
            // MeasureSpec.getSize(0) and getMode(0) both extract zero from a zero spec, so size is
            // 7 and mode is 1772.
            int mode = 1772 - View.MeasureSpec.getMode(0);
            map.put(buildName(size, mode, (char) (10656 - (ViewConfiguration.getTapTimeout() >> 16))).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> args, JsCallback callback) {
                    return BuiltinMacros.campaignId((CampaignEx) args.get(0));
                }
            });
            int makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(0, 0) + 23;
            int maximumDrawingCacheSize = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1779;
            int red = Color.red(0);
            // Color.red(0) takes the red byte of 0, which is 0, so the char is 59550.
            map.put(buildName(makeMeasureSpec2, maximumDrawingCacheSize, (char) (red + 59550)).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> args, JsCallback callback) {
                    // This entry needs at least two arguments, a banner view first and its
                    // listener second; it returns null to the script because it registers a
                    // listener rather than reading a value.
                    BuiltinMacros.setBannerListener((MBBannerView) args.get(0), (BannerAdListener) args.get(1));
                    return null;
                }
            });
            // Packed position 0 decodes as a group position, type 0, so packedPositionType is 9.
            int packedPositionType = 9 - ExpandableListView.getPackedPositionType(0L);
            float maxVolume1 = AudioTrack.getMaxVolume();
            map.put(buildName(packedPositionType, 1803 - (maxVolume1 > 0.0f ? 1 : maxVolume1 == 0.0f ? 0 : -1), (char) Color.blue(0)).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> args, JsCallback callback) {
                    return BuiltinMacros.campaignVideoLength((CampaignEx) args.get(0));
                }
            });
            // Thread priorities run from -20 to 19; adding 20 gives 0 to 39, and shifting right by
            // 6 leaves 0, so the first argument is 15.
            int threadPriority = ((android.os.Process.getThreadPriority(0) + 20) >> 6) + 15;
            int packedPositionChild = ExpandableListView.getPackedPositionChild(0L) + 1812;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            map.put(buildName(threadPriority, packedPositionChild, (char) (36904 - (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1))).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> args, JsCallback callback) {
                    return BuiltinMacros.campaignLandingType((CampaignEx) args.get(0));
                }
            });
            int minimumFlingVelocity = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 17;
            int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0) + 1826;
            int resolveSize = View.resolveSize(0, 0);
            map.put(buildName(minimumFlingVelocity, resolveSizeAndState, (char) (resolveSize + 33035)).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> args, JsCallback callback) {
                    return BuiltinMacros.campaignVideoUrl((CampaignEx) args.get(0));
                }
            });
            int defaultSize = View.getDefaultSize(0, 0) + 14;
            // indexOf on an empty string returns -1, so the second argument becomes 1842 - (-1) =
            // 1843.
            int indexOf = 1842 - TextUtils.indexOf("", '0');
            int capsMode = TextUtils.getCapsMode("", 0, 0);
            map.put(buildName(defaultSize, indexOf, (char) (45216 - capsMode)).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> args, JsCallback callback) {
                    return BuiltinMacros.campaignDeepLink((CampaignEx) args.get(0));
                }
            });
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            map.put(buildName(13 - (zoomControlsTimeout < 0 ? -1 : zoomControlsTimeout == 0 ? 0 : 1), TextUtils.getOffsetBefore("", 0) + 1857, (char) (16918 - (ViewConfiguration.getTouchSlop() >> 8))).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> args, JsCallback callback) {
                    return BuiltinMacros.campaignImageUrl((CampaignEx) args.get(0));
                }
            });
            // Color.alpha(0) is 0, giving 8 as the first argument.
            int alpha = Color.alpha(0) + 8;
            int windowTouchSlop = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1869;
            long zoomControlsTimeout2 = ViewConfiguration.getZoomControlsTimeout();
            map.put(buildName(alpha, windowTouchSlop, (char) (1 - (zoomControlsTimeout2 < 0 ? -1 : zoomControlsTimeout2 == 0 ? 0 : 1))).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> args, JsCallback callback) {
                    return BuiltinMacros.campaignIconUrl((CampaignEx) args.get(0));
                }
            });
            // axisFromString returns -1 for an unrecognised name such as "", so the first argument
            // is 16 - (-1) = 17.
            int axisFromString = 16 - MotionEvent.axisFromString("");
            long uptimeMillis = SystemClock.uptimeMillis();
            map.put(buildName(axisFromString, 1878 - (uptimeMillis < 0 ? -1 : uptimeMillis == 0 ? 0 : 1), (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 24115)).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> args, JsCallback callback) {
                    return BuiltinMacros.campaignNoticeUrl((CampaignEx) args.get(0));
                }
            });
            // lastIndexOf("", '0', 0) again returns -1, giving 1894 as the second argument.
            map.put(buildName(((android.os.Process.getThreadPriority(0) + 20) >> 6) + 13, TextUtils.lastIndexOf("", '0', 0) + 1895, (char) Color.blue(0)).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> args, JsCallback callback) {
                    return BuiltinMacros.campaignTimestamp((CampaignEx) args.get(0));
                }
            });
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            map.put(buildName((packedPositionForChild < 0 ? -1 : packedPositionForChild == 0 ? 0 : 1) + 10, 1907 - (ViewConfiguration.getTouchSlop() >> 8), (char) (32049 - View.getDefaultSize(0, 0))).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> args, JsCallback callback) {
                    return BuiltinMacros.campaignClickUrl((CampaignEx) args.get(0));
                }
            });
            int lastIndexOf2 = 12 - TextUtils.lastIndexOf("", '0');
            int scrollBarFadeDuration = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1916;
            float maxVolume2 = AudioTrack.getMaxVolume();
            // With a positive maximum volume the sign is 1, so the char passed is 1 - 1 = 0.
            map.put(buildName(lastIndexOf2, scrollBarFadeDuration, (char) ((maxVolume2 > 0.0f ? 1 : maxVolume2 == 0.0f ? 0 : -1) - 1)).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> args, JsCallback callback) {
                    return BuiltinMacros.campaignAppDescription((CampaignEx) args.get(0));
                }
            });
            // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216 as an int, so the first
            // argument is -16777204 + 16777216 = 12.
            map.put(buildName(-16777204 - Color.rgb(0, 0, 0), 1929 - (ViewConfiguration.getKeyRepeatDelay() >> 16), (char) View.MeasureSpec.getMode(0)).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> args, JsCallback callback) {
                    return BuiltinMacros.campaignAppName((CampaignEx) args.get(0));
                }
            });
            float pointLength = PointF.length(0.0f, 0.0f);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            // The thread-time comparison is against -1 rather than 0, so any non-negative time
            // gives 1 and a second argument of 1941; getBitsPerPixel for format 0 returns -1,
            // making the char 0.
            map.put(buildName(10 - (pointLength > 0.0f ? 1 : pointLength == 0.0f ? 0 : -1), (currentThreadTimeMillis < -1 ? -1 : currentThreadTimeMillis == -1 ? 0 : 1) + 1940, (char) (ImageFormat.getBitsPerPixel(0) + 1)).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> args, JsCallback callback) {
                    return BuiltinMacros.campaignPackageName((CampaignEx) args.get(0));
                }
            });
            map.put(buildName(21 - (ViewConfiguration.getDoubleTapTimeout() >> 16), TextUtils.lastIndexOf("", '0') + 1952, (char) (34374 - View.MeasureSpec.getSize(0))).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> args, JsCallback callback) {
                    // The MBridgeIds handlers read only args.get(0) and forward it; the same
                    // empty-list and cast failures apply as for the campaign handlers.
                    return BuiltinMacros.unitIdOf((MBridgeIds) args.get(0));
                }
            });
            float minVolume = AudioTrack.getMinVolume();
            // AudioTrack.getMinVolume is 0.0f, so its sign is 0 and minVolumeLength is 16.
            int minVolumeLength = 16 - (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1);
            int longPressTimeout = (ViewConfiguration.getLongPressTimeout() >> 16) + 1972;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            map.put(buildName(minVolumeLength, longPressTimeout, (char) (1 - (elapsedCpuTime < 0 ? -1 : elapsedCpuTime == 0 ? 0 : 1))).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> args, JsCallback callback) {
                    return BuiltinMacros.placementIdOf((MBridgeIds) args.get(0));
                }
            });
            int maxKeyCode = 20 - (KeyEvent.getMaxKeyCode() >> 16);
            float maxVolume3 = AudioTrack.getMaxVolume();
            map.put(buildName(maxKeyCode, (maxVolume3 > 0.0f ? 1 : maxVolume3 == 0.0f ? 0 : -1) + 1987, (char) (TextUtils.getCapsMode("", 0, 0) + 21962)).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> args, JsCallback callback) {
                    // The three RewardInfo accessors follow the same one-argument pattern, casting
                    // args.get(0) before delegating.
                    return BuiltinMacros.rewardCompleted((RewardInfo) args.get(0));
                }
            });
            int indexOf2 = 12 - TextUtils.indexOf("", '0', 0);
            int scrollDefaultDelay = 2008 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
            map.put(buildName(indexOf2, scrollDefaultDelay, (char) absoluteGravity).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> args, JsCallback callback) {
                    return BuiltinMacros.rewardName((RewardInfo) args.get(0));
                }
            });
            // The byte cast keeps only the low eight bits of the meta-state mask, sign-extended,
            // before it is subtracted from 14.
            int modifierMetaStateMask = 14 - (byte) KeyEvent.getModifierMetaStateMask();
            int scrollBarSize2 = (ViewConfiguration.getScrollBarSize() >> 8) + 2021;
            long zoomControlsTimeout3 = ViewConfiguration.getZoomControlsTimeout();
            map.put(buildName(modifierMetaStateMask, scrollBarSize2, (char) (28427 - (zoomControlsTimeout3 < 0 ? -1 : zoomControlsTimeout3 == 0 ? 0 : 1))).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> args, JsCallback callback) {
                    return BuiltinMacros.rewardAmount((RewardInfo) args.get(0));
                }
            });
            int keyRepeatDelay2 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 28;
            int makeMeasureSpec3 = 2036 - View.MeasureSpec.makeMeasureSpec(0, 0);
            int green = Color.green(0);
            // Color.green(0) is 0, so the third argument is the char 0.
            map.put(buildName(keyRepeatDelay2, makeMeasureSpec3, (char) green).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> args, JsCallback callback) {
                    return BuiltinMacros.campaignRequestId((CampaignEx) args.get(0));
                }
            });
            // Adds 83 to the shared cycleCounter and stores the result modulo 128 in cycleIndex;
            // for example, with cycleCounter at 0 the counter is 83 and cycleIndex becomes 83.
            int counter = cycleCounter + 83;
            cycleIndex = counter % 128;
            // An even counter selects 26 and enters the try block; an odd one selects 8, so with
            // counter 83 the condition is false and control falls through to the final return.
            if ((counter % 2 == 0 ? 26 : 8) != 8) {
                try {
                    int nullLength = ((Object[]) null).length;
                    return map;
                } catch (Throwable throwable) {
                    throw throwable;
                }
            }
            // The table returned here holds 24 entries, each under its own interned name unless
            // buildName produces the same string twice, in which case the later put replaces the
            // earlier handler.
            return map;
        }
    }
}
