/*
 * Exposes parts of the YASAds SDK to a caller that works with string names: it reports the SDK
 * version, maps a name to an SDK class, and supplies a table of named handlers that read SDK
 * objects. Every name the code compares against or stores is produced at run time by decode, which
 * XORs a slice of a static character table filled once in the static initializer. resolveClass and
 * buildHandlers both depend on that table, so they can only run after class initialization has
 * finished. Each handler takes a list of arguments, casts the leading entries to the expected SDK
 * type, and hands them to one of the private static accessors at the bottom.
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

import com.yahoo.ads.AdContent;
import com.yahoo.ads.AdSession;
import com.yahoo.ads.CreativeInfo;
import com.yahoo.ads.DataStore;
import com.yahoo.ads.SDKInfo;
import com.yahoo.ads.Waterfall;
import com.yahoo.ads.WaterfallResult;
import com.yahoo.ads.YASAds;
import com.yahoo.ads.inlineplacement.InlineAdAdapter;
import com.yahoo.ads.inlineplacement.InlineAdView;
import com.yahoo.ads.interstitialplacement.InterstitialAd;
import com.yahoo.ads.interstitialplacement.InterstitialAdAdapter;
import com.yahoo.ads.interstitialvastadapter.InterstitialVASTAdapter;
import com.yahoo.ads.interstitialvastadapter.VASTActivity;
import com.yahoo.ads.interstitialwebadapter.InterstitialWebAdapter;
import com.yahoo.ads.interstitialwebadapter.WebViewActivity;
import com.yahoo.ads.support.YASActivity;
import com.yahoo.ads.support.YASPlacement;
import com.yahoo.ads.vastcontroller.VASTController;
import com.yahoo.ads.vastcontroller.VASTVideoView;
import com.yahoo.ads.webcontroller.WebController;
import com.yahoo.ads.webview.MRAIDExpandedActivity;
import com.yahoo.ads.webview.YASAdsMRAIDWebView;
import com.yahoo.ads.webview.YASAdsWebView;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The three overridden hooks give the Action2 base an SDK version string, a name-to-class lookup
 * and a name-to-handler map.
 */
public final class YasAdsBridge extends Action2 {
  /**
   * Shared source table for decode; every decoded name is a slice of this array starting at some
   * offset.
   */
  private static char[] encodedChars;
  /**
   * Mixing constant for decode, multiplied by the character index so that each position in a
   * decoded string is XORed with a different value.
   */
  private static long cipherKey;

  static {
    // Runs once when the class loads, before any call to resolveClass or buildHandlers can reach
    // decode.
    try {
      // Reads the bytes as ISO-8859-1, so each byte stays one byte, then views them as big-endian
      // chars; two bytes make one char, and exactly 1004 chars are copied into the table.
      char[] chars = new char[1004];
      ByteBuffer.wrap(""
          .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1004);
      encodedChars = chars;
      cipherKey = 3793410639824944368L;
    } catch (Throwable thrown) {
      // getBytes declares the checked UnsupportedEncodingException, which a static block cannot
      // throw directly; sneakyThrow passes it on unchanged, and because it escapes the initializer
      // the JVM wraps it in ExceptionInInitializerError.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Passes the id on to Action2 without change; this class keeps no state of its own per instance.
   */
  public YasAdsBridge(String id) {
    super(id);
  }

  /**
   * Reads the version field of the SDKInfo object returned by YASAds.getSDKInfo at each call, so
   * it follows whatever the SDK reports at that moment.
   */
  @Override final String getSdkVersion() {
    return YASAds.getSDKInfo().version;
  }

  /**
   * Returns the SDK class registered under the given name, or null when none matches; a null name
   * fails on the hashCode call with a NullPointerException.
   */
  @Override final Class resolveClass(String clazz) {
    // The hash only narrows the search to one case, and the equals check inside that case decides
    // the match, so a different name that shares a hash still falls through to null.
    switch (clazz.hashCode()) {
      case -1985702360:
        // Each case builds its arguments (length, offset and key) from framework calls, decodes
        // the expected name, and compares it with the input.
        if (clazz.equals(decode(15 - ExpandableListView.getPackedPositionType(0L),
            43 - TextUtils.indexOf("", '0', 0),
            (char) (43722 - (ViewConfiguration.getKeyRepeatDelay() >> 16))).intern())) {
          return WebViewActivity.class;
        }
        break;
      // Braced cases declare locals that hold intermediate values; the braces limit their scope so
      // that the same local names can appear again in later cases.
      case -1930600868: {
        int length = 16 - ExpandableListView.getPackedPositionChild(0L);
        float minVolume = AudioTrack.getMinVolume();
        // The nested conditional is a signum: it turns the sign of the float into -1, 0 or 1
        // before adding it to the base offset.
        if (clazz.equals(decode(length, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 625,
            (char) View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
          return YASActivity.YASActivityConfig.class;
        }
        break;
      }
      case -1863073574:
        if (clazz.equals(decode(11 - TextUtils.indexOf("", '0', 0, 0),
            487 - (ViewConfiguration.getEdgeSlop() >> 16), (char) (TextUtils.indexOf("", "", 0) + 3987))
            .intern())) {
          return YASPlacement.class;
        }
        break;
      // Cases with different hashes can return the same class; WebViewActivity, YASActivity,
      // VASTActivity, YASAdsMRAIDWebView, InlineAdView, MRAIDExpandedActivity and YASAdsWebView
      // each appear under two cases, so two distinct names resolve to each of them.
      case -1684405659:
        if (clazz.equals(decode(6 - TextUtils.getTrimmedLength(""), Color.alpha(0) + 474,
            (char) (ExpandableListView.getPackedPositionType(0L) + 60828)).intern())) {
          return YASAds.class;
        }
        break;
      case -1628275736:
        if (clazz.equals(decode(7 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
            480 - View.MeasureSpec.getMode(0), (char) (android.os.Process.myTid() >> 22)).intern())) {
          return SDKInfo.class;
        }
        break;
      case -1275452944:
        if (clazz.equals(decode(TextUtils.getCapsMode("", 0, 0) + 13, TextUtils.lastIndexOf("", '0', 0, 0) + 679,
            (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 64208)).intern())) {
          return WebController.class;
        }
        break;
      case -1205394009: {
        int length = KeyEvent.getDeadChar(0, 0) + 18;
        int offset = 291 - View.MeasureSpec.makeMeasureSpec(0, 0);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        if (clazz.equals(decode(length, offset,
            (char) (3147 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)))
            .intern())) {
          return YASAdsMRAIDWebView.class;
        }
        break;
      }
      case -1041559633:
        if (clazz.equals(decode(15 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
            (ViewConfiguration.getLongPressTimeout() >> 16) + 721,
            (char) View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
          return WaterfallResult.class;
        }
        break;
      // Nested SDK types such as listener interfaces are returned as their own Class objects, not
      // as the class that encloses them.
      case -934975289: {
        int length = 23 - KeyEvent.getDeadChar(0, 0);
        long uptimeMillis = SystemClock.uptimeMillis();
        if (clazz.equals(decode(length, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 514,
            (char) (-1 - ExpandableListView.getPackedPositionChild(0L))).intern())) {
          return InlineAdAdapter.InlineAdAdapterListener.class;
        }
        break;
      }
      case -744650788: {
        int length = 22 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        int offset = Color.green(0) + 656;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        if (clazz.equals(decode(length, offset,
            (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 49117))
            .intern())) {
          return VASTController.VASTControllerListener.class;
        }
        break;
      }
      case -716864842: {
        float minVolume = AudioTrack.getMinVolume();
        if (clazz.equals(decode((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 9,
            TextUtils.indexOf("", '0') + 554, (char) (48676 - Color.alpha(0))).intern())) {
          return AdContent.class;
        }
        break;
      }
      case -709745342:
        if (clazz.equals(decode(KeyEvent.getDeadChar(0, 0) + 33, 11 - Color.green(0),
            (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 13745)).intern())) {
          return YASActivity.class;
        }
        break;
      case -550936197: {
        long uptimeMillis = SystemClock.uptimeMillis();
        int length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 11;
        int offset = 111 - TextUtils.getTrimmedLength("");
        float pointLength = PointF.length(0.0F, 0.0F);
        if (clazz.equals(decode(length, offset,
            (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)).intern())) {
          return VASTActivity.class;
        }
        break;
      }
      case -498709917: {
        int length = 22 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        if (clazz.equals(decode(length, 424 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
            (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0))).intern())) {
          return InterstitialAd.InterstitialAdListener.class;
        }
        break;
      }
      case -305273429:
        if (clazz.equals(decode(49 - TextUtils.lastIndexOf("", '0'), 123 - KeyEvent.keyCodeFromString(""),
            (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 34862)).intern())) {
          return VASTActivity.class;
        }
        break;
      case -127691628:
        if (clazz.equals(decode(TextUtils.indexOf("", "", 0) + 29, 445 - Color.argb(0, 0, 0, 0),
            (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
          return InterstitialAdAdapter.InterstitialAdAdapterListener.class;
        }
        break;
      case -94572171:
        if (clazz.equals(decode(40 - TextUtils.indexOf("", "", 0, 0), TextUtils.lastIndexOf("", '0', 0) + 310,
            (char) (KeyEvent.getDeadChar(0, 0) + 64261)).intern())) {
          return YASAdsMRAIDWebView.class;
        }
        break;
      case 19250561: {
        int length = (android.os.Process.myPid() >> 22) + 12;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // The comparison here is against -1 rather than 0, so the signum reports whether the
        // thread time is below, equal to or above -1.
        if (clazz.equals(decode(length,
            238 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
            (char) (39813 - View.MeasureSpec.makeMeasureSpec(0, 0))).intern())) {
          return InlineAdView.class;
        }
        break;
      }
      case 60535239:
        if (clazz.equals(decode(22 - KeyEvent.keyCodeFromString(""), 580 - TextUtils.getTrimmedLength(""),
            (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
          return InterstitialWebAdapter.class;
        }
        break;
      case 250475836:
        if (clazz.equals(decode(42 - TextUtils.indexOf("", "", 0, 0), TextUtils.getTrimmedLength("") + 249,
            (char) Drawable.resolveOpacity(0, 0)).intern())) {
          return InlineAdView.class;
        }
        break;
      case 282975770:
        if (clazz.equals(decode(Color.blue(0) + 52, 59 - TextUtils.getTrimmedLength(""),
            (char) (-1 - TextUtils.lastIndexOf("", '0', 0))).intern())) {
          return WebViewActivity.class;
        }
        break;
      case 316592339: {
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        if (clazz.equals(decode((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 9,
            562 - View.MeasureSpec.getSize(0),
            (char) (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern())) {
          return AdSession.class;
        }
        break;
      }
      case 320151695:
        if (clazz.equals(decode((ViewConfiguration.getPressedStateDuration() >> 16) + 14,
            409 - KeyEvent.normalizeMetaState(0), (char) (6902 - ImageFormat.getBitsPerPixel(0)))
            .intern())) {
          return InterstitialAd.class;
        }
        break;
      case 562184145: {
        int length = TextUtils.indexOf("", "", 0) + 43;
        float pointLength = PointF.length(0.0F, 0.0F);
        if (clazz.equals(decode(length, 194 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
            (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 36769)).intern())) {
          return MRAIDExpandedActivity.class;
        }
        break;
      }
      case 658170611: {
        int length = 15 - (ViewConfiguration.getTouchSlop() >> 8);
        int offset = 538 - View.MeasureSpec.makeMeasureSpec(0, 0);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        if (clazz.equals(decode(length, offset,
            (char) (1
            - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)))
            .intern())) {
          return InlineAdAdapter.class;
        }
        break;
      }
      case 791823967: {
        int length = 69 - AndroidCharacter.getMirror('0');
        int offset = MotionEvent.axisFromString("") + 174;
        float pointLength = PointF.length(0.0F, 0.0F);
        if (clazz.equals(decode(length, offset,
            (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)).intern())) {
          return MRAIDExpandedActivity.class;
        }
        break;
      }
      case 1082677956: {
        int length = 21 - Color.red(0);
        int offset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 691;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        if (clazz.equals(decode(length, offset,
            (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
            - 1)).intern())) {
          return WebController.WebControllerListener.class;
        }
        break;
      }
      case 1229221076:
        if (clazz.equals(decode(Gravity.getAbsoluteGravity(0, 0) + 13, View.combineMeasuredStates(0, 0) + 736,
            (char) (26224 - View.combineMeasuredStates(0, 0))).intern())) {
          return VASTVideoView.class;
        }
        break;
      case 1327838359: {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (clazz.equals(decode((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 22,
            601 - TextUtils.lastIndexOf("", '0', 0),
            (char) ((android.os.Process.myTid() >> 22) + 21838)).intern())) {
          return InterstitialVASTAdapter.class;
        }
        break;
      }
      case 1376601446: {
        int length = TextUtils.indexOf("", '0', 0, 0) + 36;
        float complexToFloat = TypedValue.complexToFloat(0);
        if (clazz.equals(decode(length, 362 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
            (char) View.getDefaultSize(0, 0)).intern())) {
          return YASAdsWebView.class;
        }
        break;
      }
      case 1580628368:
        if (clazz.equals(decode(16 - (ViewConfiguration.getPressedStateDuration() >> 16),
            499 - KeyEvent.normalizeMetaState(0), (char) (3825 - View.resolveSizeAndState(0, 0, 0)))
            .intern())) {
          return InlineAdView.InlineAdListener.class;
        }
        break;
      case 1629516599:
        if (clazz.equals(decode(9 - View.MeasureSpec.makeMeasureSpec(0, 0), View.combineMeasuredStates(0, 0) + 571,
            (char) (31543 - TextUtils.getOffsetAfter("", 0))).intern())) {
          return DataStore.class;
        }
        break;
      case 1715070728:
        if (clazz.equals(decode(14 - ExpandableListView.getPackedPositionType(0L),
            642 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
            (char) (Color.rgb(0, 0, 0) + 16777216)).intern())) {
          return VASTController.class;
        }
        break;
      case 1790335218:
        if (clazz.equals(decode(KeyEvent.getDeadChar(0, 0) + 9,
            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 712,
            (char) (-1 - MotionEvent.axisFromString(""))).intern())) {
          return Waterfall.class;
        }
        break;
      case 1836825076: {
        int length = View.resolveSizeAndState(0, 0, 0) + 13;
        int offset = View.getDefaultSize(0, 0) + 349;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        if (clazz.equals(decode(length, offset,
            (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 35049))
            .intern())) {
          return YASAdsWebView.class;
        }
        break;
      }
      case 1942105373:
        if (clazz.equals(decode(12 - KeyEvent.normalizeMetaState(0), View.MeasureSpec.getMode(0) + 397,
            (char) TextUtils.indexOf("", "")).intern())) {
          return CreativeInfo.class;
        }
        break;
      case 2105422458: {
        int length = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 11;
        int offset = View.combineMeasuredStates(0, 0);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        if (clazz.equals(decode(length, offset,
            (char) (50650 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1))).intern())) {
          return YASActivity.class;
        }
        break;
      }
      default:
        break;
    }
    // Reached when no case hash matches or when the equals check in the matching case fails.
    return null;
  }

  /**
   * Builds a new map on every call, with one handler per decoded name; callers receive a fresh
   * HashMap each time, never a shared one.
   */
  @Override final Map<String, Handler2> buildHandlers() {
    // With HashMap, a later put under a key equal to an earlier one replaces the earlier handler.
    Map<String, Handler2> handlers = new HashMap<>();
    // The key is decoded with the same routine used by resolveClass, then interned, so equal keys
    // share one String instance.
    handlers.put(decode(TextUtils.indexOf("", '0', 0, 0) + 10, 749 - (android.os.Process.myPid() >> 22),
        (char) (33360 - TextUtils.indexOf("", '0', 0))).intern(), new Handler2() {
      @Override
      public final Object invoke(List<Object> args, JsCallback callback) {
        return getSiteId();
      }
    });
    handlers.put(
        decode(View.combineMeasuredStates(0, 0) + 10, (android.os.Process.myTid() >> 22) + 758,
            (char) (ImageFormat.getBitsPerPixel(0) + 47264)).intern(),
        new Handler2() {
          @Override
          public final Object invoke(List<Object> args, JsCallback unused) {
            return getSdkInfo();
          }
        });
    handlers.put(
        decode((ViewConfiguration.getTouchSlop() >> 8) + 26, 768 - TextUtils.indexOf("", ""),
            (char) View.MeasureSpec.getMode(0)).intern(),
        new Handler2() {
          // Expects an InterstitialAd as element 0; an empty list throws
          // IndexOutOfBoundsException, and a value of another type throws ClassCastException.
          @Override
          public final Object invoke(List<Object> args, JsCallback unused) {
            return placementIdOf((InterstitialAd) args.get(0));
          }
        });
    handlers.put(
        decode(23 - TextUtils.lastIndexOf("", '0', 0), 794 - ExpandableListView.getPackedPositionGroup(0L),
            (char) (50504 - (ViewConfiguration.getScrollBarSize() >> 8))).intern(),
        new Handler2() {
          @Override
          public final Object invoke(List<Object> args, JsCallback unused) {
            return adSessionOf((InterstitialAd) args.get(0));
          }
        });
    handlers.put(
        decode(KeyEvent.getDeadChar(0, 0) + 20, 818 - TextUtils.indexOf("", "", 0),
            (char) View.MeasureSpec.getMode(0)).intern(),
        new Handler2() {
          // Has the same shape as the interstitial placement handler, but casts to InlineAdView
          // and so reaches the other placementIdOf overload.
          @Override
          public final Object invoke(List<Object> args, JsCallback unused) {
            return placementIdOf((InlineAdView) args.get(0));
          }
        });
    handlers.put(
        decode(18 - (ViewConfiguration.getDoubleTapTimeout() >> 16), 886 - AndroidCharacter.getMirror('0'),
            (char) View.getDefaultSize(0, 0)).intern(),
        new Handler2() {
          @Override
          public final Object invoke(List<Object> args, JsCallback unused) {
            return adSessionOf((InlineAdView) args.get(0));
          }
        });
    // The uptime value is read once here and only its sign feeds the length of the key decoded
    // below.
    long uptimeMillis = SystemClock.uptimeMillis();
    handlers.put(
        decode(16 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), View.MeasureSpec.getSize(0) + 856,
            (char) (Color.rgb(0, 0, 0) + 16816122)).intern(),
        new Handler2() {
          // Expects a YASPlacement and returns its CreativeInfo, which is the type the next two
          // handlers take as input.
          @Override
          public final Object invoke(List<Object> args, JsCallback unused) {
            return creativeInfoOf((YASPlacement) args.get(0));
          }
        });
    handlers.put(
        decode(Color.green(0) + 13, 871 - (ViewConfiguration.getJumpTapTimeout() >> 16),
            (char) (TextUtils.getOffsetBefore("", 0) + 13835)).intern(),
        new Handler2() {
          @Override
          public final Object invoke(List<Object> args, JsCallback unused) {
            return creativeIdOf((CreativeInfo) args.get(0));
          }
        });
    // Length and offset are computed before the put only to keep the call readable; they are used
    // for this one key and nowhere else.
    int demandSourceKeyLength = TextUtils.indexOf("", '0', 0) + 16;
    int demandSourceKeyOffset = 884 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
    float pointLength = PointF.length(0.0F, 0.0F);
    handlers.put(
        decode(demandSourceKeyLength, demandSourceKeyOffset,
            (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)).intern(),
        new Handler2() {
          @Override
          public final Object invoke(List<Object> args, JsCallback unused) {
            return demandSourceOf((CreativeInfo) args.get(0));
          }
        });
    int webContentKeyLength = Drawable.resolveOpacity(0, 0) + 31;
    float maxVolume = AudioTrack.getMaxVolume();
    handlers.put(
        decode(webContentKeyLength, 900 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
            (char) (10673 - TextUtils.indexOf("", "", 0, 0))).intern(),
        new Handler2() {
          // The two adContentOf handlers differ only in the adapter type they cast to, web here
          // and VAST in the next one; both yield an AdContent for the content and metadata
          // handlers.
          @Override
          public final Object invoke(List<Object> args, JsCallback unused) {
            return adContentOf((InterstitialWebAdapter) args.get(0));
          }
        });
    int vastContentKeyLength = 28 - View.MeasureSpec.makeMeasureSpec(0, 0);
    float vastMaxVolume = AudioTrack.getMaxVolume();
    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    handlers.put(
        decode(vastContentKeyLength, 931 - (vastMaxVolume > 0.0F ? 1 : vastMaxVolume == 0.0F ? 0 : -1),
            (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern(),
        new Handler2() {
          @Override
          public final Object invoke(List<Object> args, JsCallback unused) {
            return adContentOf((InterstitialVASTAdapter) args.get(0));
          }
        });
    int contentKeyLength = 10 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
    float minVolume = AudioTrack.getMinVolume();
    handlers.put(
        decode(contentKeyLength, 958 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
            (char) (18562 - (ViewConfiguration.getScrollBarFadeDuration() >> 16))).intern(),
        new Handler2() {
          // Takes the AdContent produced by either adContentOf handler and returns its content
          // string.
          @Override
          public final Object invoke(List<Object> args, JsCallback unused) {
            return contentOf((AdContent) args.get(0));
          }
        });
    int metadataKeyLength = TextUtils.indexOf("", '0') + 12;
    long elapsedRealtime = SystemClock.elapsedRealtime();
    handlers.put(
        decode(metadataKeyLength, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 967,
            (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 38325)).intern(),
        new Handler2() {
          // Returns the metadata map exactly as the SDK returns it from AdContent.getMetadata.
          @Override
          public final Object invoke(List<Object> args, JsCallback unused) {
            return metadataOf((AdContent) args.get(0));
          }
        });
    handlers.put(
        decode((ViewConfiguration.getFadingEdgeLength() >> 16) + 25,
            979 - (ViewConfiguration.getWindowTouchSlop() >> 8), (char) Color.alpha(0)).intern(),
        new Handler2() {
          // The only handler that uses two arguments: element 0 must be a VASTController and
          // element 1 a listener for it; it exists for its side effect and returns null.
          @Override
          public final Object invoke(List<Object> args, JsCallback unused) {
            bindListener((VASTController) args.get(0), (VASTController.VASTControllerListener) args.get(1));
            return null;
          }
        });
    // The map holds 14 handlers when all decoded keys differ.
    return handlers;
  }

  /**
   * This accessor and the ones below it are each a single SDK call, named so that a handler's cast
   * fixes which overload runs.
   */
  private static String getSiteId() {
    return YASAds.getSiteId();
  }

  private static SDKInfo getSdkInfo() {
    return YASAds.getSDKInfo();
  }

  private static String placementIdOf(InterstitialAd interstitialAd) {
    return interstitialAd.getPlacementId();
  }

  private static AdSession adSessionOf(InterstitialAd interstitialAd) {
    return interstitialAd.getAdSession();
  }

  private static String placementIdOf(InlineAdView inlineAdView) {
    return inlineAdView.getPlacementId();
  }

  private static AdSession adSessionOf(InlineAdView inlineAdView) {
    return inlineAdView.getAdSession();
  }

  private static CreativeInfo creativeInfoOf(YASPlacement yasPlacement) {
    return yasPlacement.getCreativeInfo();
  }

  private static String creativeIdOf(CreativeInfo creativeInfo) {
    return creativeInfo.getCreativeId();
  }

  private static String demandSourceOf(CreativeInfo creativeInfo) {
    return creativeInfo.getDemandSource();
  }

  private static AdContent adContentOf(InterstitialWebAdapter interstitialWebAdapter) {
    return interstitialWebAdapter.getAdContent();
  }

  private static AdContent adContentOf(InterstitialVASTAdapter interstitialVASTAdapter) {
    return interstitialVASTAdapter.getAdContent();
  }

  private static String contentOf(AdContent adContent) {
    return adContent.getContent();
  }

  private static Map<String, Object> metadataOf(AdContent adContent) {
    return adContent.getMetadata();
  }

  /**
   * Replaces the controller's listener with the one given, as set by VASTController.setListener.
   */
  private static void bindListener(VASTController context, VASTController.VASTControllerListener list) {
    context.setListener(list);
  }

  // Decodes an obfuscated string from the shared character table.
  private static String decode(int length, int offset, char key) {
    String result;
    // The loop counter is DecodeState.index, a static field shared by all callers, so the lock
    // keeps two threads from resetting or advancing each other's index halfway through a string.
    synchronized (DecodeState.lock) {
      char[] chars = new char[length];
      // The shared counter must be reset to zero on every call, because it keeps the value left by
      // the previous decode.
      DecodeState.index = 0;
      while (DecodeState.index < length) {
        // The XOR is done in long arithmetic because cipherKey is a long; the cast to char keeps
        // only bits 0 to 15. A length of 0 skips the loop and yields "", and offset + length above
        // 1004 throws ArrayIndexOutOfBoundsException.
        chars[DecodeState.index] = (char) (int) (encodedChars[DecodeState.index + offset] ^ DecodeState.index * cipherKey ^ key);
        DecodeState.index++;
      }
      // The String is built inside the lock, so the array is never seen by another caller before
      // it is complete.
      result = new String(chars);
    }
    return result;
  }

  /**
   * Because of erasure the cast to T is never checked at run time, so the Throwable is rethrown as
   * is, even a checked one, without a throws clause at the call site.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Never completes normally; the RuntimeException return type only lets callers write throw
    // sneakyThrow(...) so that the compiler sees the path end.
    throw (T) thrown;
  }
};
