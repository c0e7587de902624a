/*
 * Maps an input string to one of the imported Mintegral SDK classes and returns that Class, or
 * null when nothing matches. CharTable.resolveClass branches on the input's hashCode, then
 * confirms the match inside the case by comparing the input with the string decodeString returns
 * for three arguments computed on the spot. Two strings that only share a hash therefore do not
 * resolve. Several cases return the same class, so more than one input string can name one class.
 * A few cases also pass a value between CharTable's static counters counterA and counterB, and in
 * two cases that value's parity decides the result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.mintegral.msdk.MIntegralConstans;
import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.activity.DomainMTGCommonActivity;
import com.mintegral.msdk.activity.MTGCommonActivity;
import com.mintegral.msdk.appwall.BottomRefreshListView;
import com.mintegral.msdk.appwall.MintegralAdActivity;
import com.mintegral.msdk.appwall.ShuffleFragment;
import com.mintegral.msdk.appwall.TabListFragment;
import com.mintegral.msdk.appwall.WallFragment;
import com.mintegral.msdk.appwall.report.eventcache.ImpressionCampaignExModel;
import com.mintegral.msdk.appwall.service.WallService;
import com.mintegral.msdk.appwall.view.WallViewPager;
import com.mintegral.msdk.appwall.viewpager.indicater.TabPageIndicator;
import com.mintegral.msdk.appwallex.TabListView;
import com.mintegral.msdk.appwallex.WallView;
import com.mintegral.msdk.click.AppReceiver;
import com.mintegral.msdk.interstitial.view.MTGInterstitialActivity;
import com.mintegral.msdk.interstitialvideo.out.MTGBidInterstitialVideoHandler;
import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;
import com.mintegral.msdk.mtgbanner.view.MTGBannerWebView;
import com.mintegral.msdk.mtgbid.out.BidManager;
import com.mintegral.msdk.mtgbid.out.BidResponsed;
import com.mintegral.msdk.mtgjscommon.authority.activity.MTGAuthorityActivity;
import com.mintegral.msdk.out.AppWallTrackingListener;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mintegral.msdk.out.MTGBannerView;
import com.mintegral.msdk.out.MTGBidRewardVideoHandler;
import com.mintegral.msdk.out.MTGConfiguration;
import com.mintegral.msdk.out.MTGInterstitialHandler;
import com.mintegral.msdk.out.MTGOfferWallHandler;
import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.mintegral.msdk.out.MtgBidCommonHandler;
import com.mintegral.msdk.out.MtgWallHandler;
import com.mintegral.msdk.out.OnMTGMediaViewListener;
import com.mintegral.msdk.reward.player.MTGRewardVideoActivity;
import com.mintegral.msdk.rover.RoverCampaignUnit;
import com.mintegral.msdk.shell.MTGActivity;
import com.mintegral.msdk.video.js.activity.AbstractActivity;
import com.mintegral.msdk.video.js.activity.VideoWebViewActivity;
import com.mintegral.msdk.video.module.MintegralBaseView;
import com.mintegral.msdk.video.module.MintegralClickCTAView;
import com.mintegral.msdk.video.module.MintegralClickMiniCardView;
import com.mintegral.msdk.video.module.MintegralContainerView;
import com.mintegral.msdk.video.module.MintegralH5EndCardView;
import com.mintegral.msdk.video.module.MintegralLandingPageView;
import com.mintegral.msdk.video.module.MintegralNativeEndCardView;
import com.mintegral.msdk.video.module.MintegralPlayableView;
import com.mintegral.msdk.video.module.MintegralVastEndCardView;
import com.mintegral.msdk.video.module.MintegralVideoView;
import com.mintegral.msdk.videocommon.dialog.MTGAlertDialog;
import com.mintegral.msdk.widget.MTGImageView;

/**
 * Abstract base extended by CharTable, whose resolveClass override turns a string into a Class; it
 * inherits from Action2, which is not shown here.
 */
public abstract class ClassLookup extends Action2 {

    /*~ static fields ------------------------------------------------------------------------------*/
    private static int callCounter;
    private static int flipIndex = 1;
    private static int cursor;

    /**
     * Holds no instance state; its behaviour comes from one hash switch plus the shared static
     * counters declared just below.
     */
    public static final class CharTable extends ClassLookup {

        /**
         * counterA starts at 1 and counterB at 0. Each counter-updating case reads one of them and
         * writes (value + offset) % 128 into the other. Both start non-negative and every offset
         * is positive, so both stay in 0..127.
         */
        private static int counterA = 1;
        private static int counterB;

        private static long key;

        /*~ methods ------------------------------------------------------------------------------*/

        /**
         * Resolves an encoded class name to the matching Mintegral SDK class.
         * Returns {@code null} when the name matches no known class.
         */
        @Override
        final Class resolveClass(String original) {
            // Calling hashCode on a null argument throws NullPointerException here, before any
            // case runs. A case label only narrows the search; the equals test inside the case
            // makes the match exact. An unmatched hash, or a case whose equals fails, breaks out
            // to the final null.
            switch (original.hashCode()) {

                // If scroll friction is positive its signum is 1, giving a first argument of 11.
                // Once uptime is above zero the second argument is 848. Thread priorities lie
                // between -20 and 19, so adding 20 and shifting right by 6 always yields 0,
                // leaving the char at 14242.
                case -2128525576: {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (original.equals(decodeString((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 10, 849 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 14242)).intern()))
                        return TabListView.class;
                    break;
                }


                // Color.blue(0) is 0, so the first argument is 39. For tap and key-repeat timeouts
                // below 65536 ms the right shifts yield 0, giving 554 and char 0.
                case -2127096804: {
                    if (original.equals(decodeString(39 - Color.blue(0), 554 - (ViewConfiguration.getTapTimeout() >> 16), (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern()))
                        return WallFragment.class;
                    break;
                }


                // A positive global-action timeout has signum 1, so the second argument is 629.
                // View.getDefaultSize(0, 0) returns 0 for an unspecified spec, so the char is 0.
                // The nested listener type is referenced by its full path.
                case -2107186802: {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (original.equals(decodeString(16 - ExpandableListView.getPackedPositionType(0L), 630 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), (char) View.getDefaultSize(0, 0)).intern()))
                        return com.mintegral.msdk.out.NativeListener.NativeAdListener.class;
                    break;
                }


                // Color.argb(0, 0, 0, 0) is 0, giving 58, and getOffsetBefore on empty text at
                // offset 0 gives 0, leaving 1830. Case 713779451 returns this same class for a
                // different string.
                case -2088438133: {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (original.equals(decodeString(Color.argb(0, 0, 0, 0) + 58, 1830 - TextUtils.getOffsetBefore("", 0), (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1))).intern()))
                        return MintegralClickMiniCardView.class;
                    break;
                }


                // The cast to byte keeps only the low 8 bits of the meta-state mask before 31 is
                // added. With a positive global-action timeout the char is 53808 - 1 = 53807.
                case -2083223016: {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (original.equals(decodeString((byte) KeyEvent.getModifierMetaStateMask() + 31, View.getDefaultSize(0, 0) + 488, (char) (53808 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1))).intern()))
                        return MTGBidInterstitialVideoHandler.class;
                    break;
                }


                // Drawable.resolveOpacity(0, 0) returns 0 when both opacities are equal, giving
                // 53. Case 1014009286 also returns this class.
                case -2030516682: {
                    if (original.equals(decodeString(Drawable.resolveOpacity(0, 0) + 53, (ViewConfiguration.getLongPressTimeout() >> 16) + 1685, (char) (4687 - (ViewConfiguration.getPressedStateDuration() >> 16))).intern())) {
                        // Reads counterA and writes counterB. From the initial counterA of 1, next
                        // is 126 and counterB becomes 126. The parity is computed but does not
                        // change the returned class.
                        int next = counterA + 125;
                        counterB = next % 128;
                        int parity = next % 2;
                        return MintegralClickCTAView.class;
                    }
                    break;
                }


                // Once uptime is positive the second argument is 982. A minimum fling velocity
                // below 65536 shifts to 0, leaving the char at 35035. Case 892841421 reaches a
                // different class in the same webview package.
                case -1980005015: {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (original.equals(decodeString(15 - TextUtils.indexOf("", ""), 983 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 35035)).intern()))
                        return com.mintegral.msdk.base.webview.WebViewFragment.class;
                    break;
                }


                // AudioTrack.getMinVolume() is 0.0, whose signum is 0, so the first argument stays
                // 38. This class is also reached through cases 787683072 and 1331885131.
                case -1978654101: {
                    float minVolume = AudioTrack.getMinVolume();
                    if (original.equals(decodeString(38 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), 1035 - android.os.Process.getGidForName(""), (char) ExpandableListView.getPackedPositionType(0L)).intern()))
                        return MTGImageView.class;
                    break;
                }


                // Color.rgb(0, 0, 0) is opaque black, -16777216, so the first argument is
                // -16777163 + 16777216 = 53. A maximum fling velocity below 65536 gives 2141, and
                // the trimmed length of empty text adds 0, leaving char 7121.
                case -1969670564: {
                    if (original.equals(decodeString(-16777163 - Color.rgb(0, 0, 0), 2141 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), (char) (TextUtils.getTrimmedLength("") + 7121)).intern()))
                        return MintegralPlayableView.class;
                    break;
                }


                // Returns the AbstractJSActivity from the video.js.activity package. Case
                // -1058625022 returns the class of the same simple name from
                // video.signal.activity. With small view constants the arguments are 18, 111 and
                // char 0.
                case -1940754118: {
                    if (original.equals(decodeString((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 18, (ViewConfiguration.getTouchSlop() >> 8) + 111, (char) (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern()))
                        return com.mintegral.msdk.video.js.activity.AbstractJSActivity.class;
                    break;
                }


                // The last index of '0' in empty text is -1, so the first argument is 23.
                // Drawable.resolveOpacity(0, 0) supplies char 0.
                case -1919192581: {
                    if (original.equals(decodeString(TextUtils.lastIndexOf("", '0') + 24, 260 - TextUtils.getCapsMode("", 0, 0), (char) Drawable.resolveOpacity(0, 0)).intern()))
                        return MTGInterstitialActivity.class;
                    break;
                }


                // For long-press and tap timeouts below 65536 ms the shifts are 0, giving 16, the
                // dead-char adjusted 738, and char 51725.
                case -1876403509: {
                    if (original.equals(decodeString((ViewConfiguration.getLongPressTimeout() >> 16) + 16, 738 - KeyEvent.getDeadChar(0, 0), (char) ((ViewConfiguration.getTapTimeout() >> 16) + 51725)).intern()))
                        return TabPageIndicator.class;
                    break;
                }


                // AndroidCharacter.getMirror('0') returns '0' unchanged (48), so the first
                // argument is 48 - 24 = 24. Case -228661957 resolves a second string to this
                // class.
                case -1874906197: {
                    if (original.equals(decodeString(AndroidCharacter.getMirror('0') - 24, (ViewConfiguration.getPressedStateDuration() >> 16) + 1500, (char) (TextUtils.indexOf("", '0', 0, 0) + 1)).intern()))
                        return MintegralVastEndCardView.class;
                    break;
                }


                // MeasureSpec.makeMeasureSpec(0, 0) is 0, leaving 1606. A positive global-action
                // timeout makes the char 1 - 1 = 0. Case 989671232 returns the same class.
                case -1812546352: {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (original.equals(decodeString(58 - (ViewConfiguration.getEdgeSlop() >> 16), 1606 - View.MeasureSpec.makeMeasureSpec(0, 0), (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1)).intern()))
                        return MintegralNativeEndCardView.class;
                    break;
                }


                case -1766796574: {
                    if (original.equals(decodeString((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 22, 607 - KeyEvent.keyCodeFromString(""), (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1)).intern())) {
                        // Reads counterB and writes counterA. From the initial counterB of 0,
                        // counterA becomes 79; if counterB were 60, next would be 139 and counterA
                        // 11.
                        int next = counterB + 79;
                        counterA = next % 128;
                        int parity = next % 2;
                        return com.mintegral.msdk.out.NativeListener.NativeTrackingListener.class;
                    }
                    break;
                }


                // complexToFraction(0, 0, 0) is 0, so its signum and the char are 0. The second
                // argument is 1432 because View.getDefaultSize(0, 0) is 0. Case 879499863 returns
                // the same view class.
                case -1702626105: {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (original.equals(decodeString(18 - (ViewConfiguration.getDoubleTapTimeout() >> 16), 1432 - View.getDefaultSize(0, 0), (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern()))
                        return MintegralVideoView.class;
                    break;
                }


                // A maximum drawing cache size below 16 MiB shifts right by 24 to 0, so the first
                // argument is 16.
                case -1674303146: {
                    if (original.equals(decodeString((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 16, 18 - TextUtils.indexOf("", "", 0, 0), (char) KeyEvent.keyCodeFromString("")).intern()))
                        return MTGConfiguration.class;
                    break;
                }


                // The mirror of '0' is 48, so the second argument is 1296.
                // Gravity.getAbsoluteGravity(0, 0) is 0, giving char 48724. This WindVaneWebView
                // is the mtgjscommon one; cases -1537112313 and 1164173445 return the
                // mtgsignalcommon class of the same name.
                case -1656370481: {
                    if (original.equals(decodeString(15 - (ViewConfiguration.getScrollDefaultDelay() >> 16), AndroidCharacter.getMirror('0') + 1248, (char) (Gravity.getAbsoluteGravity(0, 0) + 48724)).intern()))
                        return com.mintegral.msdk.mtgjscommon.windvane.WindVaneWebView.class;
                    break;
                }


                // resolveSizeAndState(0, 0, 0) yields 0 for an unspecified spec, so the second
                // argument is 2324.
                case -1537112313: {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (original.equals(decodeString(20 - android.os.Process.getGidForName(""), 2324 - View.resolveSizeAndState(0, 0, 0), (char) (11941 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1))).intern()))
                        return com.mintegral.msdk.mtgsignalcommon.windvane.WindVaneWebView.class;
                    break;
                }


                // complexToFraction gives 0 and View.getDefaultSize gives 0, so the second
                // argument is 2404 and the char 5365. A touch slop below 256 leaves 23. Case
                // -396369642 maps another string to this activity.
                case -1522474666: {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (original.equals(decodeString((ViewConfiguration.getTouchSlop() >> 8) + 23, 2404 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), (char) (5365 - View.getDefaultSize(0, 0))).intern()))
                        return DomainMTGCommonActivity.class;
                    break;
                }


                // Color.blue(0) is 0, so the first argument is 24. The second is -16776698 +
                // 16777216 = 518, and View.resolveSize(0, 0) gives char 0.
                case -1507367077: {
                    if (original.equals(decodeString(24 - Color.blue(0), -16776698 - Color.rgb(0, 0, 0), (char) View.resolveSize(0, 0)).intern()))
                        return MTGBidRewardVideoHandler.class;
                    break;
                }


                // complexToFloat(0) is 0.0 with signum 0, so the char is 37709. The highest key
                // code is far below 65536, so the first argument is 17.
                case -1458291270: {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (original.equals(decodeString(17 - (KeyEvent.getMaxKeyCode() >> 16), 139 - ExpandableListView.getPackedPositionChild(0L), (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 37709)).intern()))
                        return MTGCommonActivity.class;
                    break;
                }


                // Both helpers give 0, so the first two arguments are 11 and 129.
                case -1325137233: {
                    if (original.equals(decodeString(11 - TextUtils.getOffsetBefore("", 0), 129 - Color.red(0), (char) (-1 - ExpandableListView.getPackedPositionChild(0L))).intern()))
                        return MTGActivity.class;
                    break;
                }


                // With uptime above zero the second argument is 2256. This BaseWebView is the
                // mtgsignalcommon one; case 985183301 reaches it as well.
                case -1265212384: {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (original.equals(decodeString(17 - (ViewConfiguration.getWindowTouchSlop() >> 8), 2257 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), (char) (-1 - ImageFormat.getBitsPerPixel(0))).intern()))
                        return com.mintegral.msdk.mtgsignalcommon.base.BaseWebView.class;
                    break;
                }


                // Positive elapsed realtime adds 1, giving 19. PointF.length(0, 0) is 0, so the
                // char is 0.
                case -1077685820: {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    float length = PointF.length(0.0F, 0.0F);
                    if (original.equals(decodeString((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 18, 1134 - KeyEvent.getDeadChar(0, 0), (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern()))
                        return MTGOfferWallHandler.class;
                    break;
                }


                // Thread CPU time is compared with -1, not 0, so any non-negative reading counts
                // as 1 and the first argument is 16. Color.alpha(0) gives 352, and resolveSize(0,
                // 0) leaves char 33281. Case 963675317 returns the same class.
                case -1061727315: {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (original.equals(decodeString((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 15, 352 - Color.alpha(0), (char) (33281 - View.resolveSize(0, 0))).intern()))
                        return MTGBannerWebView.class;
                    break;
                }


                // Color.green(0) is 0, so the char is 20874.
                case -1058625022: {
                    if (original.equals(decodeString(ImageFormat.getBitsPerPixel(0) + 25, KeyEvent.getDeadChar(0, 0) + 2232, (char) (Color.green(0) + 20874)).intern()))
                        return com.mintegral.msdk.video.signal.activity.AbstractJSActivity.class;
                    break;
                }


                // A tap timeout below 65536 ms shifts to 0, leaving the second argument at 303.
                // Case 1027072306 returns the same banner view class.
                case -931831919: {
                    if (original.equals(decodeString(ExpandableListView.getPackedPositionGroup(0L) + 13, 303 - (ViewConfiguration.getTapTimeout() >> 16), (char) (51024 - TextUtils.indexOf("", ""))).intern()))
                        return MTGBannerView.class;
                    break;
                }


                // PointF.length(0, 0) is 0, so the second argument is 1888.
                // combineMeasuredStates(0, 0) gives char 0.
                case -920590771: {
                    float length = PointF.length(0.0F, 0.0F);
                    if (original.equals(decodeString((ViewConfiguration.getTapTimeout() >> 16) + 22, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1888, (char) View.combineMeasuredStates(0, 0)).intern()))
                        return MintegralContainerView.class;
                    break;
                }


                case -894298414: {
                    if (original.equals(decodeString(24 - (android.os.Process.myTid() >> 22), 2040 - ExpandableListView.getPackedPositionGroup(0L), (char) (4831 - TextUtils.getOffsetAfter("", 0))).intern()))
                        return MintegralLandingPageView.class;
                    break;
                }


                // AudioTrack.getMaxVolume() is 1.0 with signum 1, so the char is 45422. A positive
                // zoom timeout gives 54, and non-negative thread time gives 1910. This returns the
                // same container view as case -920590771.
                case -811615267: {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (original.equals(decodeString(55 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 1909, (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 45421)).intern()))
                        return MintegralContainerView.class;
                    break;
                }


                // makeMeasureSpec(0, 0) is 0, so the first argument is 22. Case -558926374 returns
                // the same end-card view.
                case -667901878: {
                    if (original.equals(decodeString(22 - View.MeasureSpec.makeMeasureSpec(0, 0), (KeyEvent.getMaxKeyCode() >> 16) + 1964, (char) (android.os.Process.getGidForName("") + 1)).intern()))
                        return MintegralH5EndCardView.class;
                    break;
                }


                // The index of '0' in empty text is -1, so the second argument is 1985 + 1 = 1986.
                // A positive zoom timeout gives 54, and Color.alpha(0) gives char 0.
                case -558926374: {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (original.equals(decodeString((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 53, 1985 - TextUtils.indexOf("", '0'), (char) Color.alpha(0)).intern()))
                        return MintegralH5EndCardView.class;
                    break;
                }


                // MeasureSpec.getMode(0) is 0, so the first argument is 23.
                case -464794090: {
                    if (original.equals(decodeString(View.MeasureSpec.getMode(0) + 23, 645 - (ViewConfiguration.getJumpTapTimeout() >> 16), (char) (16301 - ExpandableListView.getPackedPositionChild(0L))).intern()))
                        return AppWallTrackingListener.class;
                    break;
                }


                // View.getDefaultSize(0, 0) gives 45. Positive scroll friction makes the second
                // argument 767. Case -249445036 also returns this pager class.
                case -461263347: {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (original.equals(decodeString(View.getDefaultSize(0, 0) + 45, 768 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), (char) (36006 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1))).intern()))
                        return WallViewPager.class;
                    break;
                }


                // View.getDefaultSize(0, 0) is 0, giving 51. The group of packed position 0L is
                // added to 7417 for the char.
                case -396369642: {
                    if (original.equals(decodeString(51 - View.getDefaultSize(0, 0), 2427 - (ViewConfiguration.getKeyRepeatDelay() >> 16), (char) (ExpandableListView.getPackedPositionGroup(0L) + 7417)).intern()))
                        return DomainMTGCommonActivity.class;
                    break;
                }


                // Color.argb with all zeros is 0, so the char is 21351.
                case -249445036: {
                    if (original.equals(decodeString(13 - (ViewConfiguration.getWindowTouchSlop() >> 8), 754 - TextUtils.indexOf("", ""), (char) (21351 - Color.argb(0, 0, 0, 0))).intern())) {
                        // Reads counterB and writes counterA. If counterB is 126 from case
                        // -2030516682, next is 193 and counterA becomes 65.
                        int next = counterB + 67;
                        counterA = next % 128;
                        int parity = next % 2;
                        return WallViewPager.class;
                    }
                    break;
                }


                // Positive scroll friction makes the char 1 - 1 = 0.
                case -228661957: {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (original.equals(decodeString(55 - TextUtils.indexOf("", '0', 0, 0), 1524 - (ViewConfiguration.getWindowTouchSlop() >> 8), (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1)).intern()))
                        return MintegralVastEndCardView.class;
                    break;
                }


                // combineMeasuredStates(0, 0) is 0, so the second argument is 1216. A positive
                // global-action timeout makes the char 0.
                case -201859056: {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (original.equals(decodeString((ViewConfiguration.getKeyRepeatDelay() >> 16) + 10, View.combineMeasuredStates(0, 0) + 1216, (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1))).intern()))
                        return BidManager.class;
                    break;
                }


                // The trimmed length of empty text is 0, so the second argument is 1738. A zero
                // PointF length leaves char 59111. Case 2004707743 returns the same base view.
                case -156796625: {
                    float length = PointF.length(0.0F, 0.0F);
                    if (original.equals(decodeString(17 - (ViewConfiguration.getTapTimeout() >> 16), 1738 - TextUtils.getTrimmedLength(""), (char) (59111 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1))).intern()))
                        return MintegralBaseView.class;
                    break;
                }


                // Color.red, Color.blue and complexToFraction all give 0 here, so the arguments
                // are exactly 17, 1187 and char 43059.
                case -126256187: {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (original.equals(decodeString(17 - Color.red(0), 1187 - Color.blue(0), (char) (43059 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1))).intern()))
                        return com.mintegral.msdk.out.IDownloadListener.class;
                    break;
                }


                // All three helpers give 0, so the arguments are 12, 1074 and char 49489.
                case -121577375: {
                    if (original.equals(decodeString(12 - Color.argb(0, 0, 0, 0), 1074 - Color.red(0), (char) (TextUtils.getTrimmedLength("") + 49489)).intern()))
                        return MIntegralSDK.class;
                    break;
                }


                // MeasureSpec.getMode(0) is 0 and getMinVolume is 0.0, so the arguments are 8, 177
                // less the shifted key code, and char 0.
                case -75274960: {
                    float minVolume = AudioTrack.getMinVolume();
                    if (original.equals(decodeString(View.MeasureSpec.getMode(0) + 8, 177 - (KeyEvent.getMaxKeyCode() >> 16), (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                        // From the initial counterA of 1, next is 30, which is even, so Campaign
                        // is returned and counterB becomes 30. With counterA at 2, next is 31 and
                        // the result is null.
                        int next = counterA + 29;
                        counterB = next % 128;
                        // an odd counter value maps to no class
                        return next % 2 != 0 ? null : com.mintegral.msdk.out.Campaign.class;
                    }
                    break;
                }


                // combineMeasuredStates(0, 0) is 0, giving a first argument of 25.
                case -33766813: {
                    if (original.equals(decodeString(25 - View.combineMeasuredStates(0, 0), 216 - ExpandableListView.getPackedPositionGroup(0L), (char) KeyEvent.normalizeMetaState(0)).intern()))
                        return com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener.class;
                    break;
                }


                // The index of '0' in empty text is -1, so the first argument is 20. With positive
                // uptime the second is 157.
                case 148631506: {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (original.equals(decodeString(TextUtils.indexOf("", '0') + 21, 158 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), (char) (31865 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24))).intern()))
                        return MTGAuthorityActivity.class;
                    break;
                }


                // Process IDs below 4194304 shift right by 22 to 0, so the first argument is 17. A
                // positive global-action timeout makes the char 44884.
                case 154057692: {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (original.equals(decodeString(17 - (android.os.Process.myPid() >> 22), View.resolveSizeAndState(0, 0, 0) + 1086, (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 44883)).intern()))
                        return MIntegralConstans.class;
                    break;
                }


                // Positive elapsed CPU time and a positive global-action timeout give 19 and 241.
                case 329817920: {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (original.equals(decodeString(20 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), 242 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), (char) (65502 - KeyEvent.getDeadChar(0, 0))).intern())) {
                        // Reads counterB and writes counterA. With counterB at 30, next is 53 and
                        // counterA becomes 53.
                        int next = counterB + 23;
                        counterA = next % 128;
                        int parity = next % 2;
                        return com.mintegral.msdk.out.RewardVideoListener.class;
                    }
                    break;
                }


                // combineMeasuredStates(0, 0) is 0, so the second argument is 904. Positive CPU
                // time makes the char 42796. This CampaignUnit lives in base.entity; case
                // 1991923194 returns the separate rover unit type.
                case 336960212: {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (original.equals(decodeString(12 - (ViewConfiguration.getTapTimeout() >> 16), 904 - View.combineMeasuredStates(0, 0), (char) (42797 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1))).intern()))
                        return com.mintegral.msdk.base.entity.CampaignUnit.class;
                    break;
                }


                // Positive elapsed realtime gives 859. The char depends on the signum of the
                // packed child position for (0, 0).
                case 388542383: {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (original.equals(decodeString(8 - (ViewConfiguration.getLongPressTimeout() >> 16), 860 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1))).intern())) {
                        // Reads counterA and writes counterB. From the initial counterA of 1, next
                        // is 120 and counterB becomes 120.
                        int next = counterA + 119;
                        counterB = next % 128;
                        int parity = next % 2;
                        return WallView.class;
                    }
                    break;
                }


                // Color.blue(0) supplies char 0.
                case 522506349: {
                    if (original.equals(decodeString(KeyEvent.keyCodeFromString("") + 20, 74 - TextUtils.indexOf("", '0', 0), (char) Color.blue(0)).intern())) {
                        // Reads counterB and writes counterA. From counterB at 0, counterA becomes
                        // 95.
                        int next = counterB + 95;
                        counterA = next % 128;
                        int parity = next % 2;
                        return VideoWebViewActivity.class;
                    }
                    break;
                }


                // An edge slop below 65536 shifts to 0, leaving the first argument at 12.
                case 604727084: {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (original.equals(decodeString(12 - (ViewConfiguration.getEdgeSlop() >> 16), 1203 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), (char) (60575 - (ViewConfiguration.getPressedStateDuration() >> 16))).intern())) {
                        // Reads counterB and writes counterA. With counterB at 120, next is 145
                        // and counterA becomes 17. The returned class keeps its lower-case name
                        // interstitial.
                        int next = counterB + 25;
                        counterA = next % 128;
                        int parity = next % 2;
                        return com.mintegral.msdk.interstitial.jscommon.interstitial.class;
                    }
                    break;
                }


                // Uptime is read twice, and each reading supplies its own signum. With both
                // readings positive the arguments are 10 and 185.
                case 675209731: {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    long uptimeMillisAgain = SystemClock.uptimeMillis();
                    if (original.equals(decodeString((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 9, 186 - (uptimeMillisAgain < 0L ? -1 : uptimeMillisAgain == 0L ? 0 : 1), (char) (18054 - (ViewConfiguration.getJumpTapTimeout() >> 16))).intern()))
                        return com.mintegral.msdk.base.entity.CampaignEx.class;
                    break;
                }


                // Color.alpha(0) and Color.green(0) are 0, so the arguments are 26 less the
                // shifted fling velocity, 1804, and char 2233.
                case 713779451: {
                    if (original.equals(decodeString(26 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), 1804 - Color.alpha(0), (char) (Color.green(0) + 2233)).intern()))
                        return MintegralClickMiniCardView.class;
                    break;
                }


                // getOffsetBefore on empty text at offset 0 is 0, so the second argument is 593.
                // The last index of '0' in empty text is -1, so the char is 0. This returns the
                // outer NativeListener type, whose nested listeners are reached by other cases.
                case 745946635: {
                    if (original.equals(decodeString(14 - (ViewConfiguration.getScrollDefaultDelay() >> 16), TextUtils.getOffsetBefore("", 0) + 593, (char) (TextUtils.lastIndexOf("", '0', 0) + 1)).intern()))
                        return com.mintegral.msdk.out.NativeListener.class;
                    break;
                }


                // MeasureSpec.getMode(0) is 0, so the second argument is 2064. A jump-tap timeout
                // below 65536 ms gives char 0.
                case 751945826: {
                    if (original.equals(decodeString(56 - ExpandableListView.getPackedPositionType(0L), 2064 - View.MeasureSpec.getMode(0), (char) (ViewConfiguration.getJumpTapTimeout() >> 16)).intern()))
                        return MintegralLandingPageView.class;
                    break;
                }


                // View.getDefaultSize(0, 0) is 0, so the second argument is 1024.
                case 787683072: {
                    if (original.equals(decodeString(KeyEvent.getDeadChar(0, 0) + 12, 1024 - View.getDefaultSize(0, 0), (char) (TextUtils.indexOf("", "", 0, 0) + 51302)).intern()))
                        return MTGImageView.class;
                    break;
                }


                // Subtracting opaque black gives -16777021 + 16777216 = 195. argb of zeros leaves
                // char 42474.
                case 824636291: {
                    if (original.equals(decodeString(21 - TextUtils.indexOf("", "", 0, 0), -16777021 - Color.rgb(0, 0, 0), (char) (42474 - Color.argb(0, 0, 0, 0))).intern()))
                        return com.mintegral.msdk.videocommon.listener.InterVideoOutListener.class;
                    break;
                }


                // The mirror of '0' is 48, so the first argument is 62 - 48 = 14. Color.alpha(0)
                // leaves 1120.
                case 830238336: {
                    if (original.equals(decodeString(62 - AndroidCharacter.getMirror('0'), 1120 - Color.alpha(0), (char) (50002 - TextUtils.indexOf("", '0', 0, 0))).intern()))
                        return MtgWallHandler.class;
                    break;
                }


                // Color.red(0) and Color.blue(0) are 0, giving 19 and 698. A scroll bar size below
                // 256 leaves char 64974.
                case 849576491: {
                    if (original.equals(decodeString(Color.red(0) + 19, Color.blue(0) + 698, (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 64974)).intern()))
                        return MintegralAdActivity.class;
                    break;
                }


                // MeasureSpec helpers give 0, so the arguments are 50 and 1450. Color.alpha(0)
                // leaves char 24577.
                case 879499863: {
                    if (original.equals(decodeString(50 - View.MeasureSpec.getMode(0), 1450 - View.MeasureSpec.makeMeasureSpec(0, 0), (char) (Color.alpha(0) + 24577)).intern()))
                        return MintegralVideoView.class;
                    break;
                }


                // getMaxVolume is 1.0, so the second argument is 34. resolveOpacity(0, 0) leaves
                // the first at 19.
                case 888727913: {
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (original.equals(decodeString(19 - Drawable.resolveOpacity(0, 0), (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 33, (char) (MotionEvent.axisFromString("") + 1)).intern()))
                        return MIntegralSDKFactory.class;
                    break;
                }


                // The thread-priority shift is always 0, so the char is 36138. A small tap timeout
                // leaves the first argument at 11. Case 2118015322 returns the same browser view.
                case 892841421: {
                    if (original.equals(decodeString((ViewConfiguration.getTapTimeout() >> 16) + 11, (ViewConfiguration.getScrollBarSize() >> 8) + 928, (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 36138)).intern()))
                        return com.mintegral.msdk.base.webview.BrowserView.class;
                    break;
                }


                // A maximum volume of 1.0 makes the first argument 11. The mirror of '0' makes the
                // second 1286 - 48 = 1238.
                case 897829864: {
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (original.equals(decodeString((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 10, 1286 - AndroidCharacter.getMirror('0'), (char) (KeyEvent.getMaxKeyCode() >> 16)).intern()))
                        return com.mintegral.msdk.mtgjscommon.base.BaseWebView.class;
                    break;
                }


                // A maximum fling velocity below 65536 leaves 22, and a small edge slop leaves 53.
                case 923005467: {
                    if (original.equals(decodeString(22 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), (ViewConfiguration.getEdgeSlop() >> 16) + 53, (char) TextUtils.getOffsetAfter("", 0)).intern()))
                        return MTGRewardVideoActivity.class;
                    break;
                }


                // Positive scroll friction gives 50, and complexToFloat(0) gives 368.
                case 963675317: {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (original.equals(decodeString(51 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 368, (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern()))
                        return MTGBannerWebView.class;
                    break;
                }


                // getMinVolume is 0.0, so the char is 0. Positive CPU time gives 2273.
                case 985183301: {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    float minVolume = AudioTrack.getMinVolume();
                    if (original.equals(decodeString(51 - KeyEvent.getDeadChar(0, 0), 2274 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern()))
                        return com.mintegral.msdk.mtgsignalcommon.base.BaseWebView.class;
                    break;
                }


                // complexToFraction and complexToFloat both give 0, and View.getDefaultSize gives
                // 0, so the arguments are 26, 1580 and char 40976.
                case 989671232: {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (original.equals(decodeString((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 26, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1580, (char) (View.getDefaultSize(0, 0) + 40976)).intern()))
                        return MintegralNativeEndCardView.class;
                    break;
                }


                // Gravity.getAbsoluteGravity(0, 0) is 0 in both places, giving 21 and char 44729.
                // getCapsMode with no requested modes adds nothing.
                case 1014009286: {
                    if (original.equals(decodeString(21 - Gravity.getAbsoluteGravity(0, 0), TextUtils.getCapsMode("", 0, 0) + 1664, (char) (Gravity.getAbsoluteGravity(0, 0) + 44729)).intern()))
                        return MintegralClickCTAView.class;
                    break;
                }


                // A window touch slop below 256 shifts to 0, so the second argument is 316.
                case 1027072306: {
                    if (original.equals(decodeString(36 - KeyEvent.keyCodeFromString(""), (ViewConfiguration.getWindowTouchSlop() >> 8) + 316, (char) (KeyEvent.getMaxKeyCode() >> 16)).intern()))
                        return MTGBannerView.class;
                    break;
                }


                // Color.alpha(0) and getMinVolume give 0, so the arguments are 21, 2120 and char
                // 0. Case -1969670564 returns the same view.
                case 1074855404: {
                    float minVolume = AudioTrack.getMinVolume();
                    if (original.equals(decodeString(21 - Color.alpha(0), (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 2120, (char) View.getDefaultSize(0, 0)).intern()))
                        return MintegralPlayableView.class;
                    break;
                }


                // getMaxVolume is 1.0, so the first argument is 22. A positive timeout gives 2194,
                // and subtracting opaque black gives char 0.
                case 1079743836: {
                    float maxVolume = AudioTrack.getMaxVolume();
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (original.equals(decodeString(23 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 2193, (char) (-16777216 - Color.rgb(0, 0, 0))).intern()))
                        return OnMTGMediaViewListener.class;
                    break;
                }


                // argb of zeros makes the second argument 1380. Thread IDs below 4194304 shift to
                // 0, leaving 52. Case 1704806948 returns the same dialog.
                case 1090486275: {
                    if (original.equals(decodeString(52 - (android.os.Process.myTid() >> 22), Color.argb(0, 0, 0, 0) + 1380, (char) (37560 - TextUtils.indexOf("", '0', 0, 0))).intern()))
                        return MTGAlertDialog.class;
                    break;
                }


                // complexToFloat(0) has signum 0, so the char is 6554.
                case 1138147458: {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (original.equals(decodeString(19 - (ViewConfiguration.getEdgeSlop() >> 16), TextUtils.indexOf("", '0', 0) + 1154, (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 6554)).intern()))
                        return MtgBidCommonHandler.class;
                    break;
                }


                // getMaxVolume is 1.0, so the second argument is 916. Color.green is not involved;
                // the char adds the group of packed position 0L to 5502.
                case 1139753057: {
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (original.equals(decodeString(12 - (ViewConfiguration.getPressedStateDuration() >> 16), (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 915, (char) (ExpandableListView.getPackedPositionGroup(0L) + 5502)).intern()))
                        return com.mintegral.msdk.base.fragment.BaseFragment.class;
                    break;
                }


                // The mirror of '0' gives 48 - 36 = 12. A maximum drawing cache below 16 MiB gives
                // char 0. Case -2127096804 returns the same fragment.
                case 1163838042: {
                    if (original.equals(decodeString(AndroidCharacter.getMirror('0') - 36, (ViewConfiguration.getEdgeSlop() >> 16) + 542, (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern()))
                        return WallFragment.class;
                    break;
                }


                // The thread-priority shift is always 0, so the first argument is 59. This returns
                // the mtgsignalcommon WindVaneWebView.
                case 1164173445: {
                    if (original.equals(decodeString((android.os.Process.getThreadPriority(0) + 20 >> 6) + 59, 2344 - android.os.Process.getGidForName(""), (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern()))
                        return com.mintegral.msdk.mtgsignalcommon.windvane.WindVaneWebView.class;
                    break;
                }


                // An edge slop below 65536 makes the first argument 15.
                case 1194888483: {
                    if (original.equals(decodeString((ViewConfiguration.getEdgeSlop() >> 16) + 15, 667 - MotionEvent.axisFromString(""), (char) (-1 - TextUtils.indexOf("", '0', 0))).intern()))
                        return TabListFragment.class;
                    break;
                }


                // With uptime and elapsed realtime both positive, the first argument is 25 and the
                // char is 1 - 1 = 0.
                case 1253985693: {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (original.equals(decodeString((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 24, 822 - ExpandableListView.getPackedPositionChild(0L), (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1)).intern()))
                        return ImpressionCampaignExModel.class;
                    break;
                }


                // Color.blue(0) is 0, so the first argument is 20.
                case 1297340448: {
                    if (original.equals(decodeString(20 - Color.blue(0), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 283, (char) (TextUtils.indexOf("", '0', 0) + 51338)).intern()))
                        return com.mintegral.msdk.out.InterstitialListener.class;
                    break;
                }


                // The mirror of '0' is 48, so the char is 48 - 48 = 0.
                case 1306792763: {
                    if (original.equals(decodeString((ViewConfiguration.getEdgeSlop() >> 16) + 27, ExpandableListView.getPackedPositionChild(0L) + 441, (char) (AndroidCharacter.getMirror('0') - 48)).intern()))
                        return MTGInterstitialVideoHandler.class;
                    break;
                }


                case 1331885131: {
                    if (original.equals(decodeString(14 - TextUtils.lastIndexOf("", '0', 0), 1172 - (ViewConfiguration.getTouchSlop() >> 8), (char) (32356 - View.getDefaultSize(0, 0))).intern())) {
                        // Reads counterB and writes counterA, and the sum's parity picks the
                        // class. From counterB at 0, next is 79, which is odd, so LoadingActivity
                        // is returned. With counterB at 1, next is 80 and MTGImageView is
                        // returned.
                        int next = counterB + 79;
                        counterA = next % 128;
                        return next % 2 == 0 ? MTGImageView.class : com.mintegral.msdk.out.LoadingActivity.class;
                    }
                    break;
                }


                // A fading edge length below 65536 shifts to 0, leaving char 29147. This is the
                // third string that resolves to the mtgjscommon WindVaneWebView.
                case 1355875652: {
                    if (original.equals(decodeString(54 - TextUtils.lastIndexOf("", '0', 0, 0), 1311 - View.MeasureSpec.makeMeasureSpec(0, 0), (char) (29147 - (ViewConfiguration.getFadingEdgeLength() >> 16))).intern()))
                        return com.mintegral.msdk.mtgjscommon.windvane.WindVaneWebView.class;
                    break;
                }


                // complexToFraction gives 0, so the second argument is 1008. Color.blue(0) leaves
                // char 58887.
                case 1357502028: {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (original.equals(decodeString(16 - (ViewConfiguration.getEdgeSlop() >> 16), (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1008, (char) (58887 - Color.blue(0))).intern()))
                        return com.mintegral.msdk.click.CommonJumpLoader.class;
                    break;
                }


                // combineMeasuredStates(0, 0) is 0, so the second argument is 95.
                case 1448823153: {
                    if (original.equals(decodeString(16 - (ViewConfiguration.getWindowTouchSlop() >> 8), 95 - View.combineMeasuredStates(0, 0), (char) (TextUtils.indexOf("", '0', 0, 0) + 19958)).intern()))
                        return AbstractActivity.class;
                    break;
                }


                // combineMeasuredStates(0, 0) is 0, giving 867. Case 388542383 returns the same
                // WallView.
                case 1491724830: {
                    if (original.equals(decodeString(37 - KeyEvent.normalizeMetaState(0), 867 - View.combineMeasuredStates(0, 0), (char) (TextUtils.getCapsMode("", 0, 0) + 62916)).intern()))
                        return WallView.class;
                    break;
                }


                // A minimum fling velocity below 65536 leaves 2216. A small pressed-state duration
                // gives char 0.
                case 1505622627: {
                    if (original.equals(decodeString(16 - TextUtils.indexOf("", ""), 2216 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), (char) (ViewConfiguration.getPressedStateDuration() >> 16)).intern()))
                        return com.mintegral.msdk.out.BannerAdListener.class;
                    break;
                }


                // complexToFraction gives 0, so the second argument is 717. A small tap timeout
                // leaves char 34074.
                case 1541095059: {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (original.equals(decodeString((ViewConfiguration.getWindowTouchSlop() >> 8) + 21, 717 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), (char) (34074 - (ViewConfiguration.getTapTimeout() >> 16))).intern()))
                        return BottomRefreshListView.class;
                    break;
                }


                // complexToFloat(0) has signum 0, so the char is 0.
                case 1607057168: {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (original.equals(decodeString(10 - TextUtils.indexOf("", '0', 0), 997 - (ViewConfiguration.getDoubleTapTimeout() >> 16), (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern()))
                        return AppReceiver.class;
                    break;
                }


                // Any non-negative thread CPU time counts as 1 against -1, so the first argument
                // is 11.
                case 1659288939: {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (original.equals(decodeString(12 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), ExpandableListView.getPackedPositionGroup(0L) + 812, (char) (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern()))
                        return WallService.class;
                    break;
                }


                // A positive zoom timeout makes the char 1 - 1 = 0.
                case 1704806948: {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (original.equals(decodeString(14 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), 1365 - TextUtils.lastIndexOf("", '0', 0, 0), (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1))).intern()))
                        return MTGAlertDialog.class;
                    break;
                }


                // resolveSizeAndState(0, 0, 0) gives 47. Positive CPU time gives 1249. This is the
                // third string for the mtgjscommon BaseWebView.
                case 1746536452: {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (original.equals(decodeString(47 - View.resolveSizeAndState(0, 0, 0), (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1248, (char) (ViewConfiguration.getTouchSlop() >> 8)).intern()))
                        return com.mintegral.msdk.mtgjscommon.base.BaseWebView.class;
                    break;
                }


                // A positive zoom timeout gives 22. argb of zeros leaves 418, and
                // complexToFraction gives char 0.
                case 1792690910: {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (original.equals(decodeString((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 21, 418 - Color.argb(0, 0, 0, 0), (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern())) {
                        // Reads counterB and writes counterA. With counterB at 0, counterA becomes
                        // 77.
                        int next = counterB + 77;
                        counterA = next % 128;
                        int parity = next % 2;
                        return MTGInterstitialHandler.class;
                    }
                    break;
                }


                // Subtracting opaque black gives -16776749 + 16777216 = 467. The packed group of
                // 0L supplies the char.
                case 1884374718: {
                    if (original.equals(decodeString(TextUtils.indexOf("", "", 0) + 21, -16776749 - Color.rgb(0, 0, 0), (char) ExpandableListView.getPackedPositionGroup(0L)).intern()))
                        return MTGRewardVideoHandler.class;
                    break;
                }


                // complexToFloat(0) has signum 0, so the first argument is 17.
                // Gravity.getAbsoluteGravity(0, 0) leaves char 40359.
                case 1991923194: {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (original.equals(decodeString(17 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1103, (char) (40359 - Gravity.getAbsoluteGravity(0, 0))).intern()))
                        return RoverCampaignUnit.class;
                    break;
                }


                // MeasureSpec.getSize(0) is 0, so the first argument is 49. A small double-tap
                // timeout leaves char 62717.
                case 2004707743: {
                    if (original.equals(decodeString(49 - View.MeasureSpec.getSize(0), 1755 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 62717)).intern()))
                        return MintegralBaseView.class;
                    break;
                }


                // Color.red(0) is 0, so the char is 25101.
                case 2038381641: {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (original.equals(decodeString((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 16, 683 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), (char) (25101 - Color.red(0))).intern()))
                        return ShuffleFragment.class;
                    break;
                }


                // The last index of '0' in empty text is -1, so the first argument is 12.
                // Non-negative thread time gives 1226, and positive scroll friction gives char 0.
                case 2095560678: {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (original.equals(decodeString(11 - TextUtils.lastIndexOf("", '0'), (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 1225, (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1)).intern()))
                        return BidResponsed.class;
                    break;
                }


                // getMinVolume is 0.0, so the first argument is 43.
                case 2118015322: {
                    float minVolume = AudioTrack.getMinVolume();
                    if (original.equals(decodeString(43 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), TextUtils.indexOf("", '0', 0, 0) + 940, (char) KeyEvent.keyCodeFromString("")).intern()))
                        return com.mintegral.msdk.base.webview.BrowserView.class;
                    break;
                }


            }
            // Reached for any hash without a case and for any case whose equals check fails, so
            // callers must be ready for null.
            return null;
        }

    } /* end-of CharTable     */
}
