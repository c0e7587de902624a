/*
 * Maps a string key to a Class object from the imported ad SDK packages. resolveClass switches on
 * the key's hashCode to pick a candidate branch. Each branch confirms the key with equals against
 * a name that buildName produces from three computed arguments, then records a numeric index. A
 * second switch turns that index into a class literal, and keys that match nothing yield null. Two
 * static counters are advanced on some matches, and their parity picks between two indices for
 * certain keys, so for those keys the result can depend on which lookups ran earlier in the
 * process.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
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

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.activity.DomainMBCommonActivity;
import com.mbridge.msdk.activity.MBBaseActivity;
import com.mbridge.msdk.activity.MBCommonActivity;
import com.mbridge.msdk.click.CommonJumpLoader;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.entity.CampaignUnit;
import com.mbridge.msdk.foundation.fragment.BaseFragment;
import com.mbridge.msdk.foundation.webview.BrowserView;
import com.mbridge.msdk.foundation.webview.WebViewFragment;
import com.mbridge.msdk.interstitial.signalcommon.interstitial;
import com.mbridge.msdk.interstitial.view.MBInterstitialActivity;
import com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mbridge.msdk.interstitialvideo.out.MBInterstitialVideoHandler;
import com.mbridge.msdk.mbbanner.view.MBBannerWebView;
import com.mbridge.msdk.mbsignalcommon.base.BaseWebView;
import com.mbridge.msdk.mbsignalcommon.windvane.WindVaneWebView;
import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.IDownloadListener;
import com.mbridge.msdk.out.InterstitialListener;
import com.mbridge.msdk.out.LoadingActivity;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBConfiguration;
import com.mbridge.msdk.out.MBInterstitialHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.NativeListener;
import com.mbridge.msdk.out.OnMBMediaViewListener;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;
import com.mbridge.msdk.reward.player.MBRewardVideoActivity;
import com.mbridge.msdk.video.module.MBridgeBaseView;
import com.mbridge.msdk.video.module.MBridgeClickCTAView;
import com.mbridge.msdk.video.module.MBridgeClickMiniCardView;
import com.mbridge.msdk.video.module.MBridgeContainerView;
import com.mbridge.msdk.video.module.MBridgeH5EndCardView;
import com.mbridge.msdk.video.module.MBridgeLandingPageView;
import com.mbridge.msdk.video.module.MBridgeNativeEndCardView;
import com.mbridge.msdk.video.module.MBridgePlayableView;
import com.mbridge.msdk.video.module.MBridgeVastEndCardView;
import com.mbridge.msdk.video.module.MBridgeVideoView;
import com.mbridge.msdk.video.signal.activity.AbstractJSActivity;
import com.mbridge.msdk.videocommon.listener.InterVideoOutListener;
import com.mbridge.msdk.widget.MBImageView;

/**
 * Abstract base that extends Action2 and holds static state shared across the whole process; its
 * nested final subclass BuiltinMacros supplies the resolveClass implementation below, and the
 * three fields here belong to the class itself, so every subclass sees the same copies.
 */
public abstract class ClassLookup extends Action2
{
   /**
    * Static int that Java initialises to zero at class load; like callCounter on the next line, it
    * is shared process-wide and is neither read nor written by resolveClass.
    */
   private static int cursor;
   private static int callCounter;
   /**
    * Static char fixed at class initialisation to a single non-ASCII code unit; resolveClass does
    * not touch it.
    */
   private static char decodeSeparator = '\u2234';

   // Resolves encoded class names to the MBridge SDK classes.
   public static final class BuiltinMacros extends ClassLookup
   {
      /**
       * Starts at zero and is written by four match branches, each as (flowState + constant) %
       * 128, so it stays within 0..127 while flowState is non-negative; the branches that write
       * flowState read this field, so the two counters step each other back and forth.
       */
      private static int flowCounter;
      /**
       * Starts at 1 and is written by six match branches as (flowCounter + constant) % 128; the
       * branches that write flowCounter read it, so each such lookup depends on the last write
       * made by the other group.
       */
      private static int flowState = 1;

      /**
       * Maps key v to a class or returns null. v must be non-null, because v.hashCode() is called
       * first and would throw a NullPointerException. The labelled block fills index, and the
       * switch after it translates index into the class. The method is package-private and final,
       * so subclasses cannot replace this mapping.
       */
      @Override
      final Class resolveClass(String v)
      {
         // String.hashCode is fixed by the Java language specification, so the case constants stay
         // valid on every JVM; a matching hash alone is not trusted, because different strings can
         // share a hash, so each case still calls equals before choosing an index.
         int hashCode = v.hashCode();
         // markerOne and markerZero are never reassigned; they only appear as operands of the
         // ternary equality tests in a few cases further down.
         int markerOne = 1;
         int markerZero = 0;
         // Ends as -1 when no key matched; otherwise it holds the key for the class switch, where
         // several indices share one class and some keys can reach two different indices.
         int index;
         // A break out of lookup skips the index = -1 assignment after the switch, while a plain
         // break leaves only the switch and so falls into that assignment; every case uses one of
         // the two forms.
         lookup: {
            switch (hashCode) {
               case -2107186802:
                  // Each case follows this shape: buildName receives an int count, an int start
                  // and a char, all computed from platform calls on each lookup. The returned name
                  // is interned and compared with v by content. Nothing is cached, so the name is
                  // rebuilt on every call.
                  if (v.equals(buildName(16 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        452 - ImageFormat.getBitsPerPixel(0),
                        (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 3199)).intern())) {
                     // Index 22 maps to the nested NativeListener.NativeAdListener type in the
                     // class switch.
                     index = 22;
                     break lookup;
                  }
                  break;
               case -1980005015:
                  {
                     // The braces give this case its own scope, so other cases can declare a local
                     // with the same name without a clash.
                     long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                     if (v.equals(buildName(15
                           - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                           547 - TextUtils.getOffsetBefore("", 0),
                           (char) (52070 - ImageFormat.getBitsPerPixel(0))).intern())) {
                        // The parity of next picks between two indices. From the initial state
                        // (flowCounter 0), next is 0 + 7 = 7, flowState becomes 7, and 7 is odd,
                        // so index 27 (WebViewFragment) is chosen; had flowCounter been odd, next
                        // would be even and index 66 (RewardInfo) would follow.
                        int next = flowCounter + 7;
                        flowState = next % 128;
                        if (next % 2 == 0) {
                           index = 66;
                           break lookup;
                        }
                        index = 27;
                        break lookup;
                     }
                     break;
                  }
               case -1945308362:
                  if (v.equals(buildName(TextUtils.getOffsetBefore("", 0) + 54,
                        992 - TextUtils.lastIndexOf("", '0', 0, 0), (char) (Color.argb(0, 0, 0, 0) + 46048))
                        .intern())) {
                     index = 45;
                     break lookup;
                  }
                  break;
               case -1940754118:
                  {
                     long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                     // Casting an int to char keeps only its low 16 bits, so a negative sum
                     // becomes a high code unit; for example, (char) -1 is 0xFFFF.
                     if (v.equals(buildName((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                           + 18, View.resolveSize(0, 0) + 73, (char) TextUtils.getOffsetBefore("", 0)).intern())) {
                        index = 3;
                        break lookup;
                     }
                     break;
                  }
               case -1874906197:
                  // The arithmetic shift by 16 drops the low 16 bits of the timeout, so only its
                  // higher bits can change the count passed to buildName.
                  if (v.equals(buildName(24 - (ViewConfiguration.getLongPressTimeout() >> 16),
                        TextUtils.indexOf("", '0') + 892, (char) TextUtils.getOffsetBefore("", 0)).intern())) {
                     index = 42;
                     break lookup;
                  }
                  break;
               case -1850171958:
                  {
                     float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                     // The nested ternary reduces the float to its sign (-1, 0 or 1), so this
                     // argument can differ from the literal by at most one whatever value the
                     // platform returns; the same idiom recurs throughout the switch for floats
                     // and longs.
                     if (v.equals(buildName((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 16,
                           (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 287,
                           (char) (ViewConfiguration.getPressedStateDuration() >> 16)).intern())) {
                        index = 15;
                        break lookup;
                     }
                     break;
                  }
               case -1766796574:
                  if (v.equals(buildName(70 - AndroidCharacter.getMirror('0'), Color.red(0) + 431,
                        (char) (View.resolveSizeAndState(0, 0, 0) + 64565)).intern())) {
                     index = 21;
                     break lookup;
                  }
                  break;
               case -1728440643:
                  if (v.equals(buildName(View.MeasureSpec.getMode(0) + 46, 845 - TextUtils.getOffsetAfter("", 0),
                        (char) (64136 - TextUtils.lastIndexOf("", '0', 0, 0))).intern())) {
                     index = 41;
                     break lookup;
                  }
                  break;
               case -1702626105:
                  {
                     // Here the count and the float are computed into locals before the call, so
                     // they are evaluated before the equals expression and in this order.
                     int count = TextUtils.indexOf("", '0', 0, 0) + 19;
                     float scrollFriction = ViewConfiguration.getScrollFriction();
                     if (v.equals(buildName(count, 828 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                           (char) KeyEvent.getDeadChar(0, 0)).intern())) {
                        index = 40;
                        break lookup;
                     }
                     break;
                  }
               case -1679044855:
                  {
                     // All three platform reads happen before buildName runs; only the sign of the
                     // packed position feeds the char, keeping it within one of the literal 1.
                     int count = 21 - (ViewConfiguration.getLongPressTimeout() >> 16);
                     int start = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1549;
                     long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                     if (v.equals(buildName(count, start,
                           (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                           + 1)).intern())) {
                        index = 60;
                        break lookup;
                     }
                     break;
                  }
               case -1656370481:
                  {
                     int count = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 15;
                     // Only the sign of the zoom-controls timeout reaches the start offset, which
                     // can therefore only be 754, 755 or 756.
                     long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                     if (v.equals(buildName(count,
                           (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 755,
                           (char) View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                        index = 38;
                        break lookup;
                     }
                     break;
                  }
               case -1358506046:
                  // With only literals and platform calls in the arguments, this branch touches no
                  // shared state, so its result depends on v alone.
                  if (v.equals(buildName(32 - TextUtils.lastIndexOf("", '0', 0, 0), 253 - TextUtils.indexOf("", '0', 0),
                        (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern())) {
                     index = 14;
                     break lookup;
                  }
                  break;
               case -1355055839:
                  {
                     // The long is read once into a local, so the nested ternary that follows
                     // compares one value instead of calling the platform method twice.
                     long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                     // The equals result is turned into 1 or 67 and compared with 1, so the branch
                     // breaks exactly when the names differ; the outcome is the same as a direct
                     // equals test.
                     if ((v.equals(buildName(53
                           - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                           915 - Color.argb(0, 0, 0, 0), (char) (-1 - ImageFormat.getBitsPerPixel(0))).intern())
                           ? 1 : 67) != 1) {
                        break;
                     }
                     index = 43;
                     break lookup;
                  }
               case -1346045035:
                  {
                     float scrollFriction = ViewConfiguration.getScrollFriction();
                     // The same indirect equality test as above, using 79 for a match and 63
                     // otherwise; only a match reaches index 37.
                     if ((v.equals(buildName(49 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                           708 - TextUtils.getOffsetAfter("", 0),
                           (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 34507)).intern()) ? 79
                           : 63) != 79) {
                        break;
                     }
                     index = 37;
                     break lookup;
                  }
               case -1119480813:
                  // The (byte) cast keeps the low eight bits of the meta-state mask and
                  // sign-extends them before 1611 is added, so the start offset depends only on
                  // those eight bits.
                  if (v.equals(buildName(22 - Color.green(0), (byte) KeyEvent.getModifierMetaStateMask() + 1611,
                        (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 43092)).intern())) {
                     index = 63;
                     break lookup;
                  }
                  break;
               case -1091491584:
                  if (v.equals(buildName(46 - (ViewConfiguration.getTapTimeout() >> 16),
                        TextUtils.getOffsetAfter("", 0) + 303,
                        (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 50738)).intern())) {
                     index = 16;
                     break lookup;
                  }
                  break;
               case -1058625022:
                  // Two different TextUtils helpers and MotionEvent.axisFromString feed the three
                  // arguments; each is called with an empty string, so the result depends only on
                  // how those platform methods treat empty input.
                  if (v.equals(buildName(TextUtils.getTrimmedLength("") + 24, 1585 - MotionEvent.axisFromString(""),
                        (char) TextUtils.indexOf("", "", 0)).intern())) {
                     index = 62;
                     break lookup;
                  }
                  break;
               case -920590771:
                  if (v.equals(buildName(22 - View.MeasureSpec.getSize(0), 1260 - Color.blue(0),
                        (char) (54389 - (ViewConfiguration.getKeyRepeatDelay() >> 16))).intern())) {
                     index = 52;
                     break lookup;
                  }
                  break;
               case -894298414:
                  if (v.equals(buildName((ViewConfiguration.getDoubleTapTimeout() >> 16) + 24,
                        1404 - TextUtils.getOffsetBefore("", 0), (char) View.MeasureSpec.getMode(0)).intern())) {
                     index = 56;
                     break lookup;
                  }
                  break;
               case -667901878:
                  if (v.equals(buildName((ViewConfiguration.getPressedStateDuration() >> 16) + 22,
                        View.resolveSizeAndState(0, 0, 0) + 1332,
                        (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 32125)).intern())) {
                     index = 54;
                     break lookup;
                  }
                  break;
               case -610610019:
                  {
                     long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                     if (v.equals(buildName(11 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                           (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1690,
                           (char) TextUtils.indexOf("", "", 0, 0)).intern())) {
                        // This key also reaches index 66 (RewardInfo), the same index that the
                        // even branch of case -1980005015 can choose, so two different keys can
                        // resolve to one class.
                        index = 66;
                        break lookup;
                     }
                     break;
                  }
               case -495785498:
                  if (v.equals(buildName(TextUtils.getOffsetBefore("", 0) + 21, 51 - TextUtils.indexOf("", '0'),
                        (char) KeyEvent.getDeadChar(0, 0)).intern())) {
                     index = 2;
                     break lookup;
                  }
                  break;
               case -453012127:
                  {
                     long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                     // count depends only on the sign of the packed child position, and the char
                     // only on the sign of complexToFloat(0), so both stay within one of their
                     // literals.
                     int count = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 16;
                     int start = TextUtils.indexOf("", '0', 0, 0) + 19;
                     float complexToFloat = TypedValue.complexToFloat(0);
                     if (v.equals(buildName(count, start,
                           (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 63004))
                           .intern())) {
                        index = 0;
                        break lookup;
                     }
                     break;
                  }
               case -374448056:
                  {
                     long elapsedRealtime = SystemClock.elapsedRealtime();
                     // The sign of elapsedRealtime, a clock reading, feeds the count, so this
                     // comparison is the only one here that depends on time since boot.
                     int count = 53 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                     int start = 1428 - TextUtils.getOffsetBefore("", 0);
                     float minVolume = AudioTrack.getMinVolume();
                     if (v.equals(buildName(count, start,
                           (char) (59992 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1))).intern())) {
                        index = 57;
                        break lookup;
                     }
                     break;
                  }
               case -323393690:
                  {
                     float length = PointF.length(0.0F, 0.0F);
                     // The ternary yields 92 on a match and 80 otherwise, so only a match
                     // continues. next is then flowState + 49; from the initial flowState 1 that
                     // gives 50, flowCounter becomes 50, and the even value selects index 13
                     // (MBBannerView).
                     if ((v.equals(buildName(12 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                           242 - View.combineMeasuredStates(0, 0),
                           (char) (-1 - MotionEvent.axisFromString(""))).intern()) ? 92 : 80) != 80) {
                        int next = flowState + 49;
                        flowCounter = next % 128;
                        index = next % 2 != 0 ? 81 : 13;
                        break lookup;
                     }
                     break;
                  }
               case -239039370:
                  {
                     int count = 47 - android.os.Process.getGidForName("");
                     float scrollFriction = ViewConfiguration.getScrollFriction();
                     if (v.equals(buildName(count, 1633 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                           (char) (8497 - View.resolveSize(0, 0))).intern())) {
                        index = 64;
                        break lookup;
                     }
                     break;
                  }
               case -156796625:
                  if (v.equals(buildName(16 - TextUtils.indexOf("", '0', 0, 0), Color.alpha(0) + 1118,
                        (char) (26981 - ExpandableListView.getPackedPositionType(0L))).intern())) {
                     index = 48;
                     break lookup;
                  }
                  break;
               case -126256187:
                  if (v.equals(buildName((ViewConfiguration.getScrollDefaultDelay() >> 16) + 17,
                        668 - Color.argb(0, 0, 0, 0),
                        (char) (26056 - (ViewConfiguration.getMaximumFlingVelocity() >> 16))).intern())) {
                     // From the initial flowCounter 0, next is 85, so flowState becomes 85 and the
                     // odd value selects index 34 (IDownloadListener); an odd flowCounter would
                     // make next even and select 79 instead.
                     int next = flowCounter + 85;
                     flowState = next % 128;
                     index = next % 2 == 0 ? 79 : 34;
                     break lookup;
                  }
                  break;
               case -121577375:
                  {
                     int count = 12 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                     // The process id is shifted right by 22, so only its top bits can move the
                     // start offset away from 624.
                     int start = 624 - (android.os.Process.myPid() >> 22);
                     long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                     if (v.equals(buildName(count, start,
                           (char) (1452
                           - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)))
                           .intern())) {
                        index = 31;
                        break lookup;
                     }
                     break;
                  }
               case -75274960:
                  if (v.equals(buildName(8 - (ViewConfiguration.getTouchSlop() >> 8),
                        117 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        (char) TextUtils.indexOf("", "", 0, 0)).intern())) {
                     index = 6;
                     break lookup;
                  }
                  break;
               case -33766813:
                  if (v.equals(buildName(24 - TextUtils.lastIndexOf("", '0'),
                        android.os.Process.getGidForName("") + 157,
                        (char) (43152 - (ViewConfiguration.getEdgeSlop() >> 16))).intern())) {
                     index = 9;
                     break lookup;
                  }
                  break;
               case 114573451:
                  {
                     float maxVolume = AudioTrack.getMaxVolume();
                     long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                     if (v.equals(buildName(12 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                           579 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                           (char) (Color.blue(0) + 47757)).intern())) {
                        index = 29;
                        break lookup;
                     }
                     break;
                  }
               case 154057692:
                  {
                     int count = Color.alpha(0) + 17;
                     int start = 636 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                     float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                     if (v.equals(buildName(count, start,
                           (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern())) {
                        // flowState is advanced here, but index 32 (MBridgeConstans) is assigned
                        // whatever the parity, so the key always resolves to the same class and
                        // only the counter changes.
                        int next = flowCounter + 67;
                        flowState = next % 128;
                        int parity = next % 2;
                        index = 32;
                        break lookup;
                     }
                     break;
                  }
               case 174921027:
                  if (v.equals(buildName(49 - android.os.Process.getGidForName(""),
                        1282 - (KeyEvent.getMaxKeyCode() >> 16), (char) Color.red(0)).intern())) {
                     index = 53;
                     break lookup;
                  }
                  break;
               case 329817920:
                  if (v.equals(buildName(19 - (ViewConfiguration.getTouchSlop() >> 8), 181 - View.resolveSize(0, 0),
                        (char) View.MeasureSpec.getSize(0)).intern())) {
                     index = 10;
                     break lookup;
                  }
                  break;
               case 336960212:
                  {
                     // normalizeMetaState(0) is subtracted from 12, so the count equals 12 only
                     // when that call returns zero.
                     int count = 12 - KeyEvent.normalizeMetaState(0);
                     long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                     long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                     if (v.equals(buildName(count,
                           470 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                           (char) (-1
                           - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)))
                           .intern())) {
                        index = 23;
                        break lookup;
                     }
                     break;
                  }
               case 373899945:
                  {
                     float length = PointF.length(0.0F, 0.0F);
                     int count = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 21;
                     int start = TextUtils.indexOf("", "") + 349;
                     long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                     if (v.equals(buildName(count, start,
                           (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 44777)).intern())) {
                        // As in the case above, this match advances flowState by 89 modulo 128,
                        // yet the index is always 17 (MBInterstitialHandler).
                        int next = flowCounter + 89;
                        flowState = next % 128;
                        int parity = next % 2;
                        index = 17;
                        break lookup;
                     }
                     break;
                  }
               case 427609920:
                  {
                     int count = MotionEvent.axisFromString("") + 51;
                     long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                     if (v.equals(buildName(count,
                           (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1355,
                           (char) (TextUtils.indexOf("", "", 0, 0) + 53093)).intern())) {
                        // From the initial flowState 1, next is 18, flowCounter becomes 18, and
                        // the even value selects index 55 (MBridgeH5EndCardView); an even
                        // flowState would give an odd next and index 24 (BaseFragment).
                        int next = flowState + 17;
                        flowCounter = next % 128;
                        if (next % 2 != 0) {
                           index = 24;
                           break lookup;
                        }
                        index = 55;
                        break lookup;
                     }
                     break;
                  }
               case 604727084:
                  {
                     long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                     // Unlike the other sign tests, this one compares the thread CPU time with -1
                     // rather than 0, so the count is 10, 11 or 12 depending on whether the
                     // reading is below, equal to or above -1.
                     if (v.equals(buildName((currentThreadTimeMillis < -1L ? -1
                           : currentThreadTimeMillis == -1L ? 0 : 1) + 11, 685 - KeyEvent.getDeadChar(0, 0),
                           (char) (55131 - (android.os.Process.myTid() >> 22))).intern())) {
                        index = 35;
                        break lookup;
                     }
                     break;
                  }
               case 675209731:
                  {
                     long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                     if (v.equals(buildName((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 9,
                           (ViewConfiguration.getFadingEdgeLength() >> 16) + 125,
                           (char) (Color.rgb(0, 0, 0) + 16777216)).intern())) {
                        index = 7;
                        break lookup;
                     }
                     break;
                  }
               case 713779451:
                  // The packed-position helpers are called with 0L, so their results come only
                  // from how that constant unpacks, not from any list state.
                  if (v.equals(buildName(26 - Color.alpha(0), ExpandableListView.getPackedPositionType(0L) + 1180,
                        (char) (41542 - ExpandableListView.getPackedPositionChild(0L))).intern())) {
                     index = 50;
                     break lookup;
                  }
                  break;
               case 745946635:
                  if (v.equals(buildName(View.combineMeasuredStates(0, 0) + 14,
                        417 - (android.os.Process.myTid() >> 22),
                        (char) (4826 - MotionEvent.axisFromString(""))).intern())) {
                     // From the initial flowState 1, next is 48, flowCounter becomes 48, and the
                     // even value selects index 20 (NativeListener). A later call to case
                     // -1980005015 would then compute 48 + 7 = 55 and pick index 27.
                     int next = flowState + 47;
                     flowCounter = next % 128;
                     index = next % 2 != 0 ? 74 : 20;
                     break lookup;
                  }
                  break;
               case 824636291:
                  {
                     // getCapsMode on an empty string with no requested flags supplies the value
                     // subtracted from 21.
                     int count = 21 - TextUtils.getCapsMode("", 0, 0);
                     float length = PointF.length(0.0F, 0.0F);
                     if (v.equals(buildName(count, 135 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                           (char) (13023 - KeyEvent.keyCodeFromString(""))).intern())) {
                        index = 8;
                        break lookup;
                     }
                     break;
                  }
               case 858158177:
                  {
                     int count = 48 - TextUtils.getOffsetBefore("", 0);
                     float length = PointF.length(0.0F, 0.0F);
                     if (v.equals(buildName(count, 1501 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                           (char) (-1 - MotionEvent.axisFromString(""))).intern())) {
                        index = 59;
                        break lookup;
                     }
                     break;
                  }
               case 888727913:
                  if (v.equals(buildName(18 - MotionEvent.axisFromString(""),
                        33 - (ViewConfiguration.getLongPressTimeout() >> 16),
                        (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 64901)).intern())) {
                     index = 1;
                     break lookup;
                  }
                  break;
               case 892841421:
                  {
                     int count = (ViewConfiguration.getEdgeSlop() >> 16) + 11;
                     int start = Color.green(0) + 493;
                     long uptimeMillis = SystemClock.uptimeMillis();
                     if (v.equals(buildName(count, start,
                           (char) (14218 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))).intern())) {
                        index = 25;
                        break lookup;
                     }
                     break;
                  }
               case 897829864:
                  {
                     int count = 11 - Gravity.getAbsoluteGravity(0, 0);
                     long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                     long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                     // The test is inverted here: a mismatch gives 1, which equals 1, so the
                     // branch breaks, and a match gives markerZero (0), so it proceeds. From
                     // flowState 1, next is 102, which is even, so index 36 (BaseWebView) is
                     // chosen.
                     if ((!v.equals(buildName(count,
                           697 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                           (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 3885)).intern())
                           ? 1 : markerZero) != 1) {
                        int next = flowState + 101;
                        flowCounter = next % 128;
                        index = next % 2 != 0 ? 72 : 36;
                        break lookup;
                     }
                     break;
                  }
               case 950749305:
                  {
                     float complexToFloat = TypedValue.complexToFloat(0);
                     // The drawing-cache size is shifted right by 24, so only its top byte can
                     // change the start offset.
                     if (v.equals(buildName((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 45,
                           (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1135,
                           (char) (-1 - ImageFormat.getBitsPerPixel(0))).intern())) {
                        index = 49;
                        break lookup;
                     }
                     break;
                  }
               case 989671232:
                  if (v.equals(buildName(View.MeasureSpec.getMode(0) + 26,
                        (ViewConfiguration.getTapTimeout() >> 16) + 967,
                        (char) (ExpandableListView.getPackedPositionType(0L) + 46274)).intern())) {
                     index = 44;
                     break lookup;
                  }
                  break;
               case 1014009286:
                  // AndroidCharacter.getMirror('0') is subtracted from the char literal, so the
                  // character passed depends on the platform's mirroring table for '0'.
                  if (v.equals(buildName((ViewConfiguration.getPressedStateDuration() >> 16) + 21,
                        1047 - (android.os.Process.myTid() >> 22),
                        (char) (31369 - AndroidCharacter.getMirror('0'))).intern())) {
                     index = 46;
                     break lookup;
                  }
                  break;
               case 1050400725:
                  if (v.equals(buildName(TextUtils.indexOf("", "", 0, 0) + 56,
                        771 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        (char) (TextUtils.indexOf("", '0') + 1)).intern())) {
                     index = 39;
                     break lookup;
                  }
                  break;
               case 1074855404:
                  {
                     long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                     // count and start are computed first, and the group position is read only
                     // after both, matching the order in which buildName receives them.
                     int count = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 20;
                     int start = View.MeasureSpec.getSize(0) + 1480;
                     long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                     if (v.equals(buildName(count, start,
                           (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                           + 32532)).intern())) {
                        index = 58;
                        break lookup;
                     }
                     break;
                  }
               case 1118286493:
                  if (v.equals(buildName(35 - View.MeasureSpec.getMode(0),
                        (ViewConfiguration.getPressedStateDuration() >> 16) + 589,
                        (char) (6435 - Gravity.getAbsoluteGravity(0, 0))).intern())) {
                     index = 30;
                     break lookup;
                  }
                  break;
               case 1139753057:
                  {
                     int count = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 12;
                     int start = TextUtils.lastIndexOf("", '0', 0, 0) + 482;
                     float minVolume = AudioTrack.getMinVolume();
                     // A match produces 68 and a mismatch produces markerZero; only 68 passes, so
                     // the effect equals a plain equals test. This key reaches index 24, which the
                     // odd branch of case 427609920 also uses.
                     if ((v.equals(buildName(count, start,
                           (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 2080)).intern()) ? 68
                           : markerZero) != 68) {
                        break;
                     }
                     index = 24;
                     break lookup;
                  }
               case 1297340448:
                  // A match maps to 0 and a mismatch to markerOne, and the branch breaks on
                  // anything but 0, so only a match reaches index 12 (InterstitialListener).
                  if ((v.equals(buildName(Color.green(0) + 20, TextUtils.indexOf("", '0', 0, 0) + 223,
                        (char) (TextUtils.indexOf("", "") + 9906)).intern()) ? 0 : markerOne) != 0) {
                     break;
                  }
                  index = 12;
                  break lookup;
               case 1331885131:
                  {
                     int count = 14 - TextUtils.lastIndexOf("", '0', 0);
                     float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                     if (v.equals(buildName(count,
                           (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 653,
                           (char) (39660 - (KeyEvent.getMaxKeyCode() >> 16))).intern())) {
                        index = 33;
                        break lookup;
                     }
                     break;
                  }
               case 1342927760:
                  {
                     long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                     if (v.equals(buildName((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                           + 23, TextUtils.indexOf("", "") + 200, (char) View.resolveSize(0, 0)).intern())) {
                        index = 11;
                        break lookup;
                     }
                     break;
                  }
               case 1357502028:
                  {
                     float length = PointF.length(0.0F, 0.0F);
                     if ((v.equals(buildName(16 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                           562 - (ViewConfiguration.getTapTimeout() >> 16),
                           (char) (-1 - TextUtils.indexOf("", '0', 0))).intern()) ? 99 : 56) != 56) {
                        // next is flowCounter + 25, which updates flowState, but index 28
                        // (CommonJumpLoader) is assigned regardless of parity.
                        int next = flowCounter + 25;
                        flowState = next % 128;
                        int parity = next % 2;
                        index = 28;
                        break lookup;
                     }
                     break;
                  }
               case 1424096196:
                  {
                     // getMirror('0') is subtracted from 58 to give the count, the same helper
                     // used in two other cases.
                     int count = 58 - AndroidCharacter.getMirror('0');
                     long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                     if (v.equals(buildName(count,
                           (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 90,
                           (char) (ImageFormat.getBitsPerPixel(0) + 37817)).intern())) {
                        index = 4;
                        break lookup;
                     }
                     break;
                  }
               case 1492060322:
                  if (v.equals(buildName(KeyEvent.normalizeMetaState(0) + 10, 1680 - TextUtils.indexOf("", ""),
                        (char) TextUtils.getOffsetAfter("", 0)).intern())) {
                     // From the initial flowCounter 0, next is 111, flowState becomes 111, and the
                     // odd value selects index 65 (MBridgeIds); an odd flowCounter would make next
                     // even and select 99.
                     int next = flowCounter + 111;
                     flowState = next % 128;
                     index = next % 2 == 0 ? 99 : 65;
                     break lookup;
                  }
                  break;
               case 1505622627:
                  // A match maps to 14 and a mismatch to 47, and only a value other than 47
                  // proceeds, so this again amounts to an equals test before index 61
                  // (BannerAdListener).
                  if ((v.equals(buildName(15 - ImageFormat.getBitsPerPixel(0),
                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 1570,
                        (char) (62891 - ExpandableListView.getPackedPositionGroup(0L))).intern()) ? 14 : 47)
                        != 47) {
                     index = 61;
                     break lookup;
                  }
                  break;
               case 1664904176:
                  if (v.equals(buildName(49 - MotionEvent.axisFromString(""), View.combineMeasuredStates(0, 0) + 1068,
                        (char) (29005 - (ViewConfiguration.getMinimumFlingVelocity() >> 16))).intern())) {
                     index = 47;
                     break lookup;
                  }
                  break;
               case 1855930960:
                  // A match gives 0, and anything else breaks out of the switch, so only an exact
                  // match reaches index 18 (MBInterstitialVideoHandler).
                  if ((v.equals(buildName((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 26,
                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 370,
                        (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 53758)).intern()) ? 0 : markerOne)
                        != 0) {
                     break;
                  }
                  index = 18;
                  break lookup;
               case 1884374718:
                  // The 81/36 ternary lets only a match pass, leading to index 19
                  // (MBRewardVideoHandler).
                  if ((v.equals(buildName((ViewConfiguration.getLongPressTimeout() >> 16) + 21,
                        396 - (ViewConfiguration.getTouchSlop() >> 8), (char) TextUtils.indexOf("", "", 0))
                        .intern()) ? 81 : 36) != 36) {
                     index = 19;
                     break lookup;
                  }
                  break;
               case 2041991951:
                  if (v.equals(buildName((ViewConfiguration.getDoubleTapTimeout() >> 16) + 16,
                        (ViewConfiguration.getEdgeSlop() >> 16) + 101,
                        (char) (ImageFormat.getBitsPerPixel(0) + 1)).intern())) {
                     index = 5;
                     break lookup;
                  }
                  break;
               case 2073767153:
                  if (v.equals(buildName(54 - (KeyEvent.getMaxKeyCode() >> 16), TextUtils.indexOf("", '0') + 1207,
                        (char) (TextUtils.getTrimmedLength("") + 55999)).intern())) {
                     index = 51;
                     break lookup;
                  }
                  break;
               case 2118015322:
                  if (v.equals(buildName(View.resolveSize(0, 0) + 43, 503 - TextUtils.indexOf("", '0'),
                        (char) (14988 - (ViewConfiguration.getTouchSlop() >> 8))).intern())) {
                     index = 26;
                     break lookup;
                  }
                  break;
               // A hash outside the listed constants lands here, so index falls to -1 without
               // buildName being called at all.
               default:
                  break;
            }
            // No known name matched
            index = -1;
         }
         // Translates index into a class literal. Indices 13, 14 and other adjacent pairs share
         // one class, so two keys can yield the same Class. Any index without a case, including
         // -1, returns null.
         switch (index) {
            case 0:
               return MBConfiguration.class;
            case 1:
               return MBridgeSDKFactory.class;
            case 2:
               return MBRewardVideoActivity.class;
            case 3:
               return AbstractJSActivity.class;
            case 4:
               return MBBaseActivity.class;
            case 5:
               return MBCommonActivity.class;
            case 6:
               return Campaign.class;
            case 7:
               return CampaignEx.class;
            case 8:
               return InterVideoOutListener.class;
            case 9:
               return InterstitialVideoListener.class;
            case 10:
               return RewardVideoListener.class;
            case 11:
               return MBInterstitialActivity.class;
            case 12:
               return InterstitialListener.class;
            case 13:
            // Indices 13 and 14 both return MBBannerView; 13 comes from the even branch of case
            // -323393690 and 14 from case -1358506046.
            case 14:
               return MBBannerView.class;
            case 15:
            case 16:
               return MBBannerWebView.class;
            case 17:
               return MBInterstitialHandler.class;
            case 18:
               return MBInterstitialVideoHandler.class;
            case 19:
               return MBRewardVideoHandler.class;
            case 20:
               return NativeListener.class;
            case 21:
               // Nested member types of NativeListener are returned directly, so a caller receives
               // the inner interface, not its outer type.
               return NativeListener.NativeTrackingListener.class;
            case 22:
               return NativeListener.NativeAdListener.class;
            case 23:
               return CampaignUnit.class;
            case 24:
               return BaseFragment.class;
            case 25:
            case 26:
               return BrowserView.class;
            case 27:
               return WebViewFragment.class;
            case 28:
               return CommonJumpLoader.class;
            case 29:
            case 30:
               return MBImageView.class;
            case 31:
               return MBridgeSDK.class;
            case 32:
               return MBridgeConstans.class;
            case 33:
               return LoadingActivity.class;
            case 34:
               return IDownloadListener.class;
            case 35:
               // The lowercase type name is a class imported from the signalcommon package and is
               // returned like any other type.
               return interstitial.class;
            case 36:
            case 37:
               return BaseWebView.class;
            case 38:
            case 39:
               return WindVaneWebView.class;
            case 40:
            case 41:
               return MBridgeVideoView.class;
            case 42:
            case 43:
               return MBridgeVastEndCardView.class;
            case 44:
            case 45:
               return MBridgeNativeEndCardView.class;
            case 46:
            case 47:
               return MBridgeClickCTAView.class;
            case 48:
            case 49:
               return MBridgeBaseView.class;
            case 50:
            case 51:
               return MBridgeClickMiniCardView.class;
            case 52:
            case 53:
               return MBridgeContainerView.class;
            case 54:
            case 55:
               return MBridgeH5EndCardView.class;
            case 56:
            case 57:
               return MBridgeLandingPageView.class;
            case 58:
            case 59:
               return MBridgePlayableView.class;
            case 60:
               return OnMBMediaViewListener.class;
            case 61:
               return BannerAdListener.class;
            case 62:
               // Index 62 returns AbstractJSActivity, the same class as index 3, so two distinct
               // keys resolve to one class.
               return AbstractJSActivity.class;
            case 63:
            case 64:
               return DomainMBCommonActivity.class;
            case 65:
               return MBridgeIds.class;
            case 66:
               return RewardInfo.class;
            // Callers must handle null, which arrives when no key matched or when a computed index
            // has no case above.
            default:
               return null;
         }
      }
   }
}
