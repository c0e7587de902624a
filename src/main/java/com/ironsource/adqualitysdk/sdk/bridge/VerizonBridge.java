/*
 * Exposes read accessors of the Verizon ads SDK, plus one listener setter, to a generic bridge
 * layer, and maps lookup names to SDK classes. getHandlerMap builds a fresh map from decoded
 * string keys to Handler2 objects. Each handler casts entries of its params list and calls a
 * package-level relay method, which calls a private getter that makes the actual SDK call.
 * resolveClass turns a class-name string into an SDK Class by switching on its hash and then
 * comparing it against a decoded name. Every lookup name comes from decodeKotlin, which needs the
 * static table loaded first and serialises on CipherState.lock; most methods also rewrite the two
 * static counters flowSeed and flowState.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.verizon.ads.AdContent;
import com.verizon.ads.AdSession;
import com.verizon.ads.CreativeInfo;
import com.verizon.ads.DataStore;
import com.verizon.ads.VASAds;
import com.verizon.ads.Waterfall;
import com.verizon.ads.WaterfallResult;
import com.verizon.ads.edition.BuildConfig;
import com.verizon.ads.inlineplacement.InlineAdAdapter;
import com.verizon.ads.inlineplacement.InlineAdView;
import com.verizon.ads.interstitialplacement.InterstitialAd;
import com.verizon.ads.interstitialplacement.InterstitialAdAdapter;
import com.verizon.ads.interstitialvastadapter.InterstitialVASTAdapter;
import com.verizon.ads.interstitialvastadapter.VASTActivity;
import com.verizon.ads.interstitialwebadapter.InterstitialWebAdapter;
import com.verizon.ads.interstitialwebadapter.WebViewActivity;
import com.verizon.ads.support.VASActivity;
import com.verizon.ads.support.VASPlacement;
import com.verizon.ads.vastcontroller.VASTController;
import com.verizon.ads.vastcontroller.VASTVideoView;
import com.verizon.ads.webcontroller.WebController;
import com.verizon.ads.webview.MRAIDExpandedActivity;
import com.verizon.ads.webview.VASAdsMRAIDWebView;
import com.verizon.ads.webview.VASAdsWebView;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Final subclass of Action2 that overrides getEditionName, resolveClass and getHandlerMap. All SDK
 * access goes through its static relay and getter pairs, so an instance holds nothing beyond what
 * the constructor passes to Action2.
 */
public final class VerizonBridge extends Action2 {
    /**
     * Shared counter starting at 1. Relays and getters add a fixed step to it or to flowState and
     * store the sum modulo 128, so after its first write it always lies in 0..127.
     */
    private static int flowSeed = 1;
    /**
     * Partner counter, zero until first written. Methods differ in which of the two counters they
     * read and which they overwrite, so the values seen at any point depend on the exact order of
     * calls across the whole class.
     */
    private static int flowState;
    /**
     * Character table filled once by the static block. decodeKotlin reads entries from offset up
     * to offset + length - 1, so every offset and length pair passed to it must stay within these
     * 1001 slots.
     */
    private static char[] packedChars;
    /**
     * Long key mixed into every decoded character after being multiplied by that character's
     * position. It is set only in the static block, after the table has been loaded.
     */
    private static long packedKey;

    // Loads the packed character table used to decode the lookup strings.
    static {
        // Any failure while filling the table is rethrown unchanged through sneakyThrow, so class
        // initialisation aborts instead of leaving packedChars unset.
        try {
            char[] cs = new char[1001];
            // The bytes are read as ISO-8859-1 and viewed through a ByteBuffer, which is
            // big-endian by default, so each pair of bytes forms one 16-bit table entry; exactly
            // 1001 chars are copied into cs.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 1001);
            // The table is assigned before the key, and both assignments happen only if the copy
            // above completed.
            packedChars = cs;
            packedKey = -8325028637858263770L;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the AdSession of an inline ad view by delegating to getInlineSession. It is reached
     * from the handler in getHandlerMap that casts its first parameter to InlineAdView.
     */
    static AdSession relayInlineSession(InlineAdView view) {
        // Worked step: with flowSeed at its initial 1, step1 is 52, flowState becomes 52, and the
        // even step selects 75, so only the session lookup runs.
        int step1 = flowSeed + 51;
        flowState = step1 % 128;
        int branch = step1 % 2 != 0 ? 74 : 75;
        AdSession session = getInlineSession(view);
        if (branch != 75) {
            try {
                ((VerizonBridge) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return session;
    }

    /**
     * Fetches the AdContent held by an interstitial VAST adapter through getVastAdapterContent. It
     * writes flowState from flowSeed first and then writes flowSeed from flowState.
     */
    static AdContent relayVastAdapterContent(InterstitialVASTAdapter adapter) {
        // Example: with flowSeed at 1, step1 is 2 and flowState is 2. The nested getter then sets
        // flowSeed to 17, and step2 below (2 + 121 = 123) overwrites it with 123.
        int step1 = flowSeed + 1;
        flowState = step1 % 128;
        int branch = step1 % 2 != 0 ? 39 : 96;
        AdContent content = getVastAdapterContent(adapter);
        if (branch != 96) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        // The nested getter rewrites flowState from the same unchanged flowSeed + 1, so step2 here
        // sees the value set at the top of this method.
        int step2 = flowState + 121;
        flowSeed = step2 % 128;
        int parity = step2 % 2;
        return content;
    }

    /**
     * Returns the placement id string of an inline ad view via getInlinePlacementId. The value is
     * passed on unchecked, so a null id from the SDK reaches the handler's caller as null.
     */
    static String relayInlinePlacementId(InlineAdView view) {
        int step1 = flowSeed + 31;
        flowState = step1 % 128;
        int parity = step1 % 2;
        String s = getInlinePlacementId(view);
        int step2 = flowState + 89;
        flowSeed = step2 % 128;
        if ((step2 % 2 == 0 ? 0 : 1) != 0) {
            return s;
        }
        try {
            int length = ((Object[]) null).length;
            return s;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the metadata map of an AdContent from getContentMetadata. The raw Map return type
     * lets the handler hand it back as a plain Object.
     */
    static Map relayContentMetadata(AdContent content) {
        int step1 = flowSeed + 113;
        flowState = step1 % 128;
        int branch = step1 % 2 != 0 ? 57 : 78;
        Map<String, Object> map = getContentMetadata(content);
        if (branch != 78) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int step2 = flowState + 53;
        flowSeed = step2 % 128;
        int parity = step2 % 2;
        return map;
    }

    /**
     * Installs a VAST controller listener by delegating to attachControllerListener. There is no
     * result, so its handler in getHandlerMap returns null after the call.
     */
    static void relayControllerListener(VASTController controller, VASTController.VASTControllerListener listener) {
        int step1 = flowState + 15;
        flowSeed = step1 % 128;
        int parity = step1 % 2;
        attachControllerListener(controller, listener);
        int step2 = flowSeed + 89;
        flowState = step2 % 128;
        if ((step2 % 2 != 0 ? 17 : 24) != 17) {
            return;
        }
        try {
            int trap = 62 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the AdContent of an interstitial web adapter through getWebAdapterContent.
     */
    static AdContent relayWebAdapterContent(InterstitialWebAdapter adapter) {
        int step1 = flowSeed + 117;
        flowState = step1 % 128;
        int branch = step1 % 2 != 0 ? 54 : 85;
        int zero = 0;
        AdContent content = getWebAdapterContent(adapter);
        if (branch != 85) {
            try {
                int trap = 63 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int step2 = flowSeed + 65;
        flowState = step2 % 128;
        if ((step2 % 2 != 0 ? 1 : zero) != 0) {
            try {
                ((VerizonBridge) null).superHashCode();
                return content;
            } catch (Throwable e) {
                throw e;
            }
        }
        return content;
    }

    /**
     * Returns the CreativeInfo of a VASPlacement via getPlacementCreativeInfo. Its result type is
     * the one relayCreativeId and relayDemandSource take, so callers can chain these three
     * handlers.
     */
    static CreativeInfo relayPlacementCreativeInfo(VASPlacement placement) {
        int step1 = flowSeed + 51;
        flowState = step1 % 128;
        int parity1 = step1 % 2;
        CreativeInfo info = getPlacementCreativeInfo(placement);
        // flowSeed is recomputed here from flowState, which getPlacementCreativeInfo has just
        // written from flowSeed + 77.
        int step2 = flowState + 91;
        flowSeed = step2 % 128;
        int parity2 = step2 % 2;
        return info;
    }

    /**
     * Returns the demand source string from a CreativeInfo via getDemandSource.
     */
    static String relayDemandSource(CreativeInfo info) {
        int step1 = flowState + 77;
        flowSeed = step1 % 128;
        int branch = step1 % 2 == 0 ? 92 : 90;
        int zero = 0;
        String s = getDemandSource(info);
        if (branch == 92) {
            try {
                int trap = 47 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int step2 = flowSeed + 33;
        flowState = step2 % 128;
        if ((step2 % 2 != 0 ? 1 : zero) != 0) {
            try {
                ((VerizonBridge) null).superHashCode();
                return s;
            } catch (Throwable e) {
                throw e;
            }
        }
        return s;
    }

    /**
     * Returns the placement id of an interstitial ad via getInterstitialPlacementId. Unlike most
     * relays, its first step reads flowState and writes flowSeed.
     */
    static String relayInterstitialPlacementId(InterstitialAd ad) {
        int step1 = flowState + 87;
        flowSeed = step1 % 128;
        int branch = step1 % 2 == 0 ? 1 : 0;
        String s = getInterstitialPlacementId(ad);
        if (branch != 0) {
            try {
                ((VerizonBridge) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return s;
    }

    /**
     * Returns the AdSession of an interstitial ad via getInterstitialSession.
     */
    static AdSession relayInterstitialSession(InterstitialAd ad) {
        int step1 = flowSeed + 51;
        flowState = step1 % 128;
        int branch = step1 % 2 != 0 ? 0 : 1;
        AdSession session = getInterstitialSession(ad);
        if (branch == 0) {
            try {
                ((VerizonBridge) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int step2 = flowSeed + 79;
        flowState = step2 % 128;
        if ((step2 % 2 != 0 ? 64 : 34) != 34) {
            try {
                ((VerizonBridge) null).superHashCode();
                return session;
            } catch (Throwable e) {
                throw e;
            }
        }
        return session;
    }

    /**
     * Returns the creative id from a CreativeInfo via getCreativeId.
     */
    static String relayCreativeId(CreativeInfo info) {
        int step1 = flowSeed + 71;
        flowState = step1 % 128;
        int branch = step1 % 2 != 0 ? 62 : 26;
        String s = getCreativeId(info);
        if (branch == 62) {
            try {
                ((VerizonBridge) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return s;
    }

    /**
     * Returns the SDK-wide site id. It takes no argument, so its handler ignores the params list
     * entirely.
     */
    static String relaySiteId() {
        int step1 = flowSeed + 117;
        flowState = step1 % 128;
        int parity1 = step1 % 2;
        // getSiteId overwrites only flowState. The next step rereads flowSeed, which neither
        // method changes, so flowState ends as (flowSeed + 45) mod 128; for example, flowSeed 1
        // leaves flowState at 46.
        String s = getSiteId();
        int step2 = flowSeed + 45;
        flowState = step2 % 128;
        int parity2 = step2 % 2;
        return s;
    }

    /**
     * Returns the content string of an AdContent via getContentText.
     */
    static String relayContentText(AdContent content) {
        int step1 = flowState + 61;
        flowSeed = step1 % 128;
        int parity = step1 % 2;
        int one = 1;
        int branch = parity == 0 ? 1 : 0;
        String s = getContentText(content);
        if (branch != 0) {
            try {
                ((VerizonBridge) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int step2 = flowState + 69;
        flowSeed = step2 % 128;
        if ((step2 % 2 == 0 ? 0 : one) != 0) {
            return s;
        }
        try {
            int trap = 97 / 0;
            return s;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Passes the name straight to Action2's constructor and does no other setup.
     */
    public VerizonBridge(String name) {
        super(name);
    }

    /**
     * Passes BuildConfig.class and a decoded, interned field name to readStaticField on
     * ReflectionHelper's cache, and returns the result as the edition name. Any Throwable raised
     * during the lookup yields null instead of an exception.
     */
    @Override
    public final String getEditionName() {
        int step1 = flowSeed + 111;
        flowState = step1 % 128;
        int parity1 = step1 % 2;
        String s;
        try {
            // The length, offset and key given to decodeKotlin are computed from platform calls,
            // and the decoded name is interned before it is used.
            s = ReflectionHelper.getInstance().getCache()
                    .readStaticField(BuildConfig.class,
                    decodeKotlin(View.resolveSizeAndState(0, 0, 0) + 12, TextUtils.indexOf("", "", 0, 0),
                    (char) (64916 - View.MeasureSpec.getMode(0))).intern());
        } catch (Throwable e) {
            // Returning here also skips the counter update below, so a failed lookup leaves
            // flowState as it was set at entry.
            return null;
        }
        int step2 = flowSeed + 93;
        flowState = step2 % 128;
        int parity2 = step2 % 2;
        return s;
    }

    /**
     * Maps a class-name string to one of the SDK types listed in the second switch, and returns
     * null for any other name. Matching takes two stages: a switch on the hash picks a candidate,
     * then equals against a decoded name confirms it.
     */
    @Override
    final Class resolveClass(String className) {
        int step1 = flowSeed + 11;
        flowState = step1 % 128;
        int parity1 = step1 % 2;
        // A null className throws NullPointerException here, before any decoding takes place.
        int hashCode = className.hashCode();
        int one = 1;
        int zero = 0;
        int index;
        // The labelled block produces index. A matching case leaves it with break lookup. A plain
        // break (hash matched but text differed) or the default case lands on index = -1 below.
        lookup: {
            int step;
            // String.hashCode is fixed by the Java specification, so these constants select at
            // most one candidate per name. The equals check then rejects other strings that happen
            // to share the same hash.
            switch (hashCode) {
                // Example: a name with this hash that also equals the decoded string leaves with
                // index 2, which the second switch turns into WebViewActivity.class.
                case -1985702360:
                    {
                        int len = TextUtils.lastIndexOf("", '0') + 16;
                        int offset = 58 - TextUtils.indexOf("", "", 0);
                        // The nested ternary below gives the sign of this timeout as -1, 0 or 1,
                        // so the key char shifts by one step with the platform value; other cases
                        // use the same sign pattern.
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        if (className.equals(decodeKotlin(len, offset,
                                (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1))
                                .intern())) {
                            index = 2;
                            break lookup;
                        }
                        // The hash matched but the text did not, so control leaves the switch and
                        // falls to index = -1.
                        break;
                    }
                // A match gives index 9, which maps to InlineAdView.class, the same class as index
                // 8.
                case -1886126167:
                    {
                        int len = Color.blue(0) + 44;
                        int offset = TextUtils.indexOf("", '0', 0, 0) + 270;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        if (className.equals(decodeKotlin(len, offset, (char) (15478 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
                                .intern())) {
                            index = 9;
                            break lookup;
                        }
                        break;
                    }
                case -1770293112:
                    {
                        int len = MotionEvent.axisFromString("") + 7;
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        // The ternary yields 82 on a match and 85 otherwise. Only 82 goes on to
                        // set index 18, which maps to VASAds.class.
                        if ((className.equals(decodeKotlin(len, 501 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                (char) Color.green(0)).intern()) ? 82 : 85) != 82) {
                            break;
                        }
                        index = 18;
                        // A match here also advances flowState from flowSeed before leaving the
                        // block.
                        step = flowSeed + 105;
                        flowState = step % 128;
                        int parity = step % 2;
                        break lookup;
                    }
                case -1695562663:
                    // Index 27 selects the nested VASActivityConfig class.
                    if (className.equals(decodeKotlin(17 - KeyEvent.getDeadChar(0, 0), (ViewConfiguration.getEdgeSlop() >> 16) + 632,
                            (char) View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                        index = 27;
                        break lookup;
                    }
                    break;
                case -1577933199:
                    {
                        int len = 13 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        int offset = TextUtils.getOffsetBefore("", 0) + 373;
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        if (className.equals(decodeKotlin(len, offset,
                                (char) (57767 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)))
                                .intern())) {
                            index = 12;
                            break lookup;
                        }
                        break;
                    }
                case -1275452944:
                    // Index 30 selects WebController.class.
                    if (className.equals(decodeKotlin(TextUtils.indexOf("", "", 0) + 13,
                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 685,
                            (char) (51510 - (ViewConfiguration.getPressedStateDuration() >> 16))).intern())) {
                        index = 30;
                        break lookup;
                    }
                    break;
                case -1247968508:
                    if (className.equals(decodeKotlin(45 - View.MeasureSpec.getMode(0), TextUtils.getOffsetBefore("", 0) + 212,
                            (char) (20377 - Gravity.getAbsoluteGravity(0, 0))).intern())) {
                        index = 7;
                        step = flowSeed + 97;
                        flowState = step % 128;
                        int parity = step % 2;
                        break lookup;
                    }
                    break;
                case -1093658057:
                    if (className.equals(decodeKotlin((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 11,
                            ExpandableListView.getPackedPositionGroup(0L) + 12,
                            (char) (android.os.Process.myTid() >> 22)).intern())) {
                        index = 0;
                        break lookup;
                    }
                    break;
                case -1041559633:
                    if (className.equals(decodeKotlin(15 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            ImageFormat.getBitsPerPixel(0) + 729, (char) (30817 - TextUtils.indexOf("", '0', 0)))
                            .intern())) {
                        index = 33;
                        break lookup;
                    }
                    break;
                case -934975289:
                    // index is set before the comparison. A mismatch still breaks out and the
                    // value is overwritten with -1, so this early value never escapes on a failed
                    // match.
                    index = 20;
                    if (className.equals(decodeKotlin(ExpandableListView.getPackedPositionChild(0L) + 24,
                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 522,
                            (char) (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern())) {
                        int next = flowState + 69;
                        flowSeed = next % 128;
                        if ((next % 2 == 0 ? 0 : one) != 0) {
                            break lookup;
                        }
                        index = 5;
                        break lookup;
                    }
                    break;
                case -832601017:
                    // Index 3 pairs with index 2, so two different names both resolve to
                    // WebViewActivity.class.
                    if (className.equals(decodeKotlin(53 - android.os.Process.getGidForName(""),
                            73 - ExpandableListView.getPackedPositionGroup(0L), (char) TextUtils.getOffsetAfter("", 0))
                            .intern())) {
                        index = 3;
                        break lookup;
                    }
                    break;
                case -744650788:
                    {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        if (className.equals(decodeKotlin(22 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                ImageFormat.getBitsPerPixel(0) + 664, (char) View.getDefaultSize(0, 0)).intern())) {
                            int next = flowSeed + 121;
                            flowState = next % 128;
                            if (next % 2 != 0) {
                                index = 13;
                                break lookup;
                            }
                            index = 29;
                            break lookup;
                        }
                        break;
                    }
                case -716864842:
                    if (className.equals(decodeKotlin(8 - (byte) KeyEvent.getModifierMetaStateMask(),
                            560 - ExpandableListView.getPackedPositionType(0L),
                            (char) (30818 - (android.os.Process.myTid() >> 22))).intern())) {
                        index = 22;
                        break lookup;
                    }
                    break;
                case -679258090:
                    if (className.equals(decodeKotlin(View.combineMeasuredStates(0, 0) + 37, Gravity.getAbsoluteGravity(0, 0) + 386,
                            (char) (ViewConfiguration.getLongPressTimeout() >> 16)).intern())) {
                        index = 13;
                        break lookup;
                    }
                    break;
                case -550936197:
                    // The ternary gives 1 on a match and 82 otherwise. Only 1 falls through to
                    // index 4, which selects VASTActivity.class.
                    if ((className.equals(decodeKotlin(12 - TextUtils.indexOf("", "", 0, 0),
                            ExpandableListView.getPackedPositionType(0L) + 127,
                            (char) (TextUtils.indexOf("", "", 0, 0) + 28144)).intern()) ? 1 : 82) != 1) {
                        break;
                    }
                    index = 4;
                    break lookup;
                case -498709917:
                    // Same pattern using 1 or zero: only an exact match reaches index 16, the
                    // InterstitialAdListener interface.
                    if ((className.equals(decodeKotlin(22 - Color.argb(0, 0, 0, 0), 448 - (byte) KeyEvent.getModifierMetaStateMask(),
                            (char) (15220 - KeyEvent.getDeadChar(0, 0))).intern()) ? 1 : zero) != 1) {
                        break;
                    }
                    index = 16;
                    break lookup;
                case -127691628:
                    if (className.equals(decodeKotlin(28 - TextUtils.indexOf("", '0', 0, 0),
                            471 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                            (char) (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                        index = 17;
                        break lookup;
                    }
                    break;
                case 19250561:
                    if (className.equals(decodeKotlin(TextUtils.indexOf("", '0', 0) + 13,
                            257 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                            (char) (42598 - View.MeasureSpec.getMode(0))).intern())) {
                        index = 8;
                        break lookup;
                    }
                    break;
                case 60535239:
                    if ((className.equals(decodeKotlin(TextUtils.getTrimmedLength("") + 22, 586 - MotionEvent.axisFromString(""),
                            (char) (36672 - (ViewConfiguration.getTapTimeout() >> 16))).intern()) ? 3 : 63) != 3) {
                        break;
                    }
                    index = 25;
                    break lookup;
                case 316592339:
                    {
                        int len = ExpandableListView.getPackedPositionType(0L) + 9;
                        int offset = 568 - ImageFormat.getBitsPerPixel(0);
                        // Unlike the other sign tests, this one compares the thread CPU time with
                        // -1 rather than 0, giving -1, 0 or 1 around that point.
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        if (className.equals(decodeKotlin(len, offset,
                                (char) (3220
                                - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)))
                                .intern())) {
                            index = 23;
                            break lookup;
                        }
                        break;
                    }
                case 320151695:
                    if (className.equals(decodeKotlin((android.os.Process.getThreadPriority(0) + 20 >> 6) + 14,
                            435 - TextUtils.indexOf("", ""), (char) Color.green(0)).intern())) {
                        int next = flowState + 11;
                        flowSeed = next % 128;
                        int parity = next % 2;
                        index = 15;
                        break lookup;
                    }
                    break;
                case 658170611:
                    if (className.equals(decodeKotlin(15 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                            Drawable.resolveOpacity(0, 0) + 545, (char) Color.green(0)).intern())) {
                        index = 21;
                        break lookup;
                    }
                    break;
                case 791823967:
                    {
                        float length = PointF.length(0.0F, 0.0F);
                        if (className.equals(decodeKotlin((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 21,
                                View.MeasureSpec.getSize(0) + 191, (char) (30447 - TextUtils.getOffsetAfter("", 0)))
                                .intern())) {
                            index = 6;
                            break lookup;
                        }
                        break;
                    }
                case 904737560:
                    {
                        if ((className.equals(decodeKotlin((android.os.Process.getThreadPriority(0) + 20 >> 6) + 52,
                                138 - TextUtils.indexOf("", '0'), (char) (11605 - Gravity.getAbsoluteGravity(0, 0)))
                                .intern()) ? 21 : 71) != 21) {
                            break;
                        }
                        int next = flowSeed + 65;
                        flowState = next % 128;
                        int parity = next % 2;
                        index = 5;
                        break lookup;
                    }
                case 1082677956:
                    // The test is inverted. A mismatch maps to 0 and leaves via break, while a
                    // match maps to one and sets index 31, the WebControllerListener interface.
                    if ((!className.equals(decodeKotlin((ViewConfiguration.getFadingEdgeLength() >> 16) + 21,
                            697 - ExpandableListView.getPackedPositionChild(0L),
                            (char) (ExpandableListView.getPackedPositionType(0L) + 46122)).intern()) ? 0 : one) != 0) {
                        index = 31;
                        break lookup;
                    }
                    break;
                case 1229221076:
                    {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        if (className.equals(decodeKotlin(14 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                743 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                (char) (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
                            int next = flowState + 83;
                            flowSeed = next % 128;
                            int parity = next % 2;
                            index = 34;
                            break lookup;
                        }
                        break;
                    }
                case 1327838359:
                    if (className.equals(decodeKotlin(23 - View.MeasureSpec.getMode(0),
                            609 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                            (char) (16233 - TextUtils.getCapsMode("", 0, 0))).intern())) {
                        index = 26;
                        break lookup;
                    }
                    break;
                case 1379339461:
                    if (className.equals(decodeKotlin(TextUtils.lastIndexOf("", '0', 0) + 43, (android.os.Process.myTid() >> 22) + 331,
                            (char) TextUtils.indexOf("", "")).intern())) {
                        int next = flowState + 45;
                        flowSeed = next % 128;
                        int parity = next % 2;
                        index = 11;
                        break lookup;
                    }
                    break;
                case 1580628368:
                    {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int len = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 17;
                        int offset = 506 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                        float length = PointF.length(0.0F, 0.0F);
                        if (className.equals(decodeKotlin(len, offset, (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 54933))
                                .intern())) {
                            int next = flowSeed + 9;
                            flowState = next % 128;
                            int parity = next % 2;
                            index = 19;
                            break lookup;
                        }
                        break;
                    }
                case 1629516599:
                    {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        long uptimeMillis = SystemClock.uptimeMillis();
                        if (className.equals(decodeKotlin((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 9,
                                579 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))).intern())) {
                            index = 24;
                            break lookup;
                        }
                        break;
                    }
                case 1715070728:
                    {
                        int len = (ViewConfiguration.getEdgeSlop() >> 16) + 14;
                        int offset = 649 - Color.green(0);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        // A match yields 38, which differs from 89 and so sets index 28
                        // (VASTController.class). A mismatch yields 89 and breaks.
                        if ((className.equals(decodeKotlin(len, offset,
                                (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1)).intern()) ? 38
                                : 89) != 89) {
                            index = 28;
                            break lookup;
                        }
                        break;
                    }
                case 1785823050:
                    if (className.equals(decodeKotlin(View.MeasureSpec.makeMeasureSpec(0, 0) + 18,
                            312 - ExpandableListView.getPackedPositionChild(0L),
                            (char) ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                        index = 10;
                        break lookup;
                    }
                    break;
                case 1790335218:
                    if (className.equals(decodeKotlin(9 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                            KeyEvent.getDeadChar(0, 0) + 719, (char) (android.os.Process.myTid() >> 22)).intern())) {
                        index = 32;
                        break lookup;
                    }
                    break;
                case 1942105373:
                    {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        float length = PointF.length(0.0F, 0.0F);
                        if (className.equals(decodeKotlin(12 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                424 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 19282)).intern())) {
                            index = 14;
                            break lookup;
                        }
                        break;
                    }
                case 2112693234:
                    {
                        int len = 35 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        if (className.equals(decodeKotlin(len, 24 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                (char) (55881 - (ViewConfiguration.getPressedStateDuration() >> 16))).intern())) {
                            index = 1;
                            break lookup;
                        }
                        break;
                    }
                default:
                    break;
            }
            // Reached only after a plain break out of the switch, either from the default or from
            // a case whose text did not match; matching cases skip this line with break lookup.
            index = -1;
        }
        // Typed for VASActivity because only the shared VASActivity branch and the null default
        // assign it; every other case returns directly.
        Class<VASActivity> c;
        // Indexes 0 to 13 come in pairs that share one class, while 14 to 34 each select a single
        // type. -1 and any other value fall to the default.
        switch (index) {
            case 0:
            case 1:
                c = VASActivity.class;
                break;
            case 2:
            case 3:
                return WebViewActivity.class;
            case 4:
            case 5:
                return VASTActivity.class;
            case 6:
            case 7:
                return MRAIDExpandedActivity.class;
            case 8:
            case 9:
                return InlineAdView.class;
            case 10:
            case 11:
                return VASAdsMRAIDWebView.class;
            case 12:
            case 13:
                return VASAdsWebView.class;
            case 14:
                return CreativeInfo.class;
            case 15:
                return InterstitialAd.class;
            case 16:
                return InterstitialAd.InterstitialAdListener.class;
            case 17:
                return InterstitialAdAdapter.InterstitialAdAdapterListener.class;
            case 18:
                return VASAds.class;
            case 19:
                return InlineAdView.InlineAdListener.class;
            case 20:
                return InlineAdAdapter.InlineAdAdapterListener.class;
            case 21:
                return InlineAdAdapter.class;
            case 22:
                return AdContent.class;
            case 23:
                return AdSession.class;
            case 24:
                return DataStore.class;
            case 25:
                return InterstitialWebAdapter.class;
            case 26:
                return InterstitialVASTAdapter.class;
            case 27:
                return VASActivity.VASActivityConfig.class;
            case 28:
                return VASTController.class;
            case 29:
                return VASTController.VASTControllerListener.class;
            case 30:
                return WebController.class;
            case 31:
                return WebController.WebControllerListener.class;
            case 32:
                return Waterfall.class;
            case 33:
                return WaterfallResult.class;
            case 34:
                return VASTVideoView.class;
            // Unknown names end here with null, so callers must check the result before using it
            // as a Class.
            default:
                c = null;
                break;
        }
        return c;
    }

    /**
     * Builds a new HashMap on every call, so each caller gets its own map. It makes 13 put calls,
     * each pairing a decoded, interned key with an anonymous Handler2 that forwards to one relay
     * method.
     */
    @Override
    final Map<String, Handler2> getHandlerMap() {
        Map<String, Handler2> handlerMap = new HashMap<>();
        VerizonBridge self = this;
        int len1 = 9 - (ViewConfiguration.getPressedStateDuration() >> 16);
        int offset1 = 756 - (ViewConfiguration.getScrollBarSize() >> 8);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // Each key is decoded from the table using platform-derived length, offset and key
        // arguments, then interned. A later put with an equal key would replace the earlier
        // handler, as HashMap does.
        handlerMap.put(decodeKotlin(len1, offset1, (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1)).intern(),
                new Handler2() {
            @Override
            public final Object invoke(List<Object> params, CallContext callContext) {
                // The site-id handler needs no input, so it reads neither params nor callContext.
                return VerizonBridge.relaySiteId();
            }
        });
        handlerMap.put(decodeKotlin((android.os.Process.myPid() >> 22) + 26, (android.os.Process.myPid() >> 22) + 765,
                (char) ((ViewConfiguration.getTapTimeout() >> 16) + 55400)).intern(), new Handler2() {
            @Override
            public final Object invoke(List<Object> params, CallContext callContext) {
                // params.get(0) must be an InterstitialAd. An empty list throws
                // IndexOutOfBoundsException, and an object of another type throws
                // ClassCastException, before the relay runs.
                return VerizonBridge.relayInterstitialPlacementId((InterstitialAd) params.get(0));
            }
        });
        int len2 = 24 - TextUtils.getOffsetBefore("", 0);
        int offset2 = 791 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        handlerMap.put(decodeKotlin(len2, offset2, (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)))
                .intern(), new Handler2() {
            @Override
            public final Object invoke(List<Object> params, CallContext callContext) {
                // Follows the same argument rule as the placement-id handler above; the session
                // comes back as the handler's Object result.
                return VerizonBridge.relayInterstitialSession((InterstitialAd) params.get(0));
            }
        });
        handlerMap.put(decodeKotlin(TextUtils.lastIndexOf("", '0', 0) + 21, ExpandableListView.getPackedPositionType(0L) + 815,
                (char) (58418 - Color.blue(0))).intern(), new Handler2() {
            @Override
            public final Object invoke(List<Object> params, CallContext callContext) {
                // The first parameter must be an InlineAdView, or the cast fails before the relay
                // is called.
                return VerizonBridge.relayInlinePlacementId((InlineAdView) params.get(0));
            }
        });
        int len3 = KeyEvent.keyCodeFromString("") + 18;
        int offset3 = TextUtils.indexOf("", "", 0, 0) + 835;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        handlerMap.put(decodeKotlin(len3, offset3, (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 29245)).intern(),
                new Handler2() {
            @Override
            public final Object invoke(List<Object> params, CallContext callContext) {
                return VerizonBridge.relayInlineSession((InlineAdView) params.get(0));
            }
        });
        float minVolume = AudioTrack.getMinVolume();
        handlerMap.put(decodeKotlin((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 15,
                853 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask())).intern(), new Handler2() {
            @Override
            public final Object invoke(List<Object> params, CallContext callContext) {
                // Accepts any object that can be cast to VASPlacement, so one handler serves every
                // placement type of that kind.
                return VerizonBridge.relayPlacementCreativeInfo((VASPlacement) params.get(0));
            }
        });
        handlerMap.put(decodeKotlin(13 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 868,
                (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 23188)).intern(), new Handler2() {
            @Override
            public final Object invoke(List<Object> params, CallContext callContext) {
                // Expects a CreativeInfo, such as the one returned by the placement creative-info
                // handler.
                return VerizonBridge.relayCreativeId((CreativeInfo) params.get(0));
            }
        });
        handlerMap.put(decodeKotlin(15 - (ViewConfiguration.getFadingEdgeLength() >> 16), 881 - Color.alpha(0),
                (char) View.combineMeasuredStates(0, 0)).intern(), new Handler2() {
            @Override
            public final Object invoke(List<Object> params, CallContext callContext) {
                return VerizonBridge.relayDemandSource((CreativeInfo) params.get(0));
            }
        });
        int len4 = (ViewConfiguration.getScrollBarSize() >> 8) + 31;
        int offset4 = 896 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        long uptimeMillis = SystemClock.uptimeMillis();
        handlerMap.put(decodeKotlin(len4, offset4, (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))).intern(), new Handler2() {
            @Override
            public final Object invoke(List<Object> params, CallContext callContext) {
                // Requires an InterstitialWebAdapter. A VAST adapter needs the next handler,
                // because this cast would fail for it.
                return VerizonBridge.relayWebAdapterContent((InterstitialWebAdapter) params.get(0));
            }
        });
        long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
        handlerMap.put(decodeKotlin((packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1) + 29,
                (ViewConfiguration.getJumpTapTimeout() >> 16) + 927, (char) Color.blue(0)).intern(), new Handler2() {
            @Override
            public final Object invoke(List<Object> params, CallContext callContext) {
                return VerizonBridge.relayVastAdapterContent((InterstitialVASTAdapter) params.get(0));
            }
        });
        float scrollFriction1 = ViewConfiguration.getScrollFriction();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        handlerMap.put(decodeKotlin(11 - (scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1),
                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 954,
                (char) View.MeasureSpec.getMode(0)).intern(), new Handler2() {
            @Override
            public final Object invoke(List<Object> params, CallContext callContext) {
                // Both content handlers take an AdContent, such as the one returned by the two
                // adapter handlers.
                return VerizonBridge.relayContentText((AdContent) params.get(0));
            }
        });
        handlerMap.put(decodeKotlin(11 - View.combineMeasuredStates(0, 0), (ViewConfiguration.getScrollBarSize() >> 8) + 965,
                (char) (19109 - TextUtils.indexOf("", "", 0))).intern(), new Handler2() {
            @Override
            public final Object invoke(List<Object> params, CallContext callContext) {
                return VerizonBridge.relayContentMetadata((AdContent) params.get(0));
            }
        });
        int len5 = 25 - (ViewConfiguration.getTapTimeout() >> 16);
        int offset5 = ExpandableListView.getPackedPositionChild(0L) + 977;
        long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
        handlerMap.put(decodeKotlin(len5, offset5,
                (char) ((globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1) + 64296)).intern(),
                new Handler2() {
            @Override
            public final Object invoke(List<Object> params, CallContext callContext) {
                // The only handler with two parameters: index 0 must be a VASTController and index
                // 1 its listener. A list shorter than two throws before the listener is set.
                VerizonBridge.relayControllerListener((VASTController) params.get(0), (VASTController.VASTControllerListener) params.get(1));
                // The setter has no result, so null is returned to the caller.
                return null;
            }
        });
        // This flowSeed update happens after the map is complete and does not change what is
        // returned.
        int step = flowState + 39;
        flowSeed = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            return handlerMap;
        }
        try {
            int trap = 53 / 0;
            return handlerMap;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reads the site id from the static VASAds accessor. It writes only flowState and never
     * flowSeed.
     */
    private static String getSiteId() {
        int step1 = flowSeed + 43;
        flowState = step1 % 128;
        int parity = step1 % 2;
        String siteId = VASAds.getSiteId();
        int step2 = flowSeed + 49;
        flowState = step2 % 128;
        if ((step2 % 2 != 0 ? 0 : 1) != 1) {
            try {
                ((VerizonBridge) null).superHashCode();
                return siteId;
            } catch (Throwable e) {
                throw e;
            }
        }
        return siteId;
    }

    /**
     * Calls getPlacementId on the interstitial ad; a null ad throws NullPointerException.
     */
    private static String getInterstitialPlacementId(InterstitialAd interstitialAd) {
        int step1 = flowSeed + 45;
        flowState = step1 % 128;
        int branch = step1 % 2 != 0 ? 38 : 57;
        String placementId = interstitialAd.getPlacementId();
        if (branch != 57) {
            try {
                int trap = 4 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int step2 = flowState + 101;
        flowSeed = step2 % 128;
        int parity = step2 % 2;
        return placementId;
    }

    /**
     * Reads getAdSession from the interstitial ad. Both counter steps start from flowSeed, so
     * flowState ends as (flowSeed + 53) mod 128; for example, flowSeed 1 gives 54.
     */
    private static AdSession getInterstitialSession(InterstitialAd interstitialAd) {
        int step1 = flowSeed + 13;
        flowState = step1 % 128;
        int parity1 = step1 % 2;
        AdSession adSession = interstitialAd.getAdSession();
        int step2 = flowSeed + 53;
        flowState = step2 % 128;
        int parity2 = step2 % 2;
        return adSession;
    }

    /**
     * Calls getPlacementId on the inline ad view. Its counter steps read flowState first and write
     * flowSeed.
     */
    private static String getInlinePlacementId(InlineAdView inlineAdView) {
        int step1 = flowState + 71;
        flowSeed = step1 % 128;
        int branch = step1 % 2 == 0 ? 27 : 62;
        String placementId = inlineAdView.getPlacementId();
        if (branch == 27) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int step2 = flowSeed + 91;
        flowState = step2 % 128;
        int parity = step2 % 2;
        return placementId;
    }

    /**
     * Reads getAdSession from the inline ad view. Both steps read flowState and write flowSeed, so
     * flowSeed ends as (flowState + 47) mod 128.
     */
    private static AdSession getInlineSession(InlineAdView inlineAdView) {
        int step1 = flowState + 93;
        flowSeed = step1 % 128;
        int parity1 = step1 % 2;
        AdSession adSession = inlineAdView.getAdSession();
        int step2 = flowState + 47;
        flowSeed = step2 % 128;
        int parity2 = step2 % 2;
        return adSession;
    }

    /**
     * Asks the placement for its CreativeInfo.
     */
    private static CreativeInfo getPlacementCreativeInfo(VASPlacement vasPlacement) {
        int step1 = flowSeed + 77;
        flowState = step1 % 128;
        int branch = step1 % 2 != 0 ? 0 : 1;
        CreativeInfo creativeInfo = vasPlacement.getCreativeInfo();
        if (branch == 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return creativeInfo;
    }

    /**
     * Calls getCreativeId on the CreativeInfo; a null argument throws NullPointerException.
     */
    private static String getCreativeId(CreativeInfo creativeInfo) {
        int step1 = flowSeed + 51;
        flowState = step1 % 128;
        int parity = step1 % 2;
        String creativeId = creativeInfo.getCreativeId();
        int step2 = flowState + 7;
        flowSeed = step2 % 128;
        if ((step2 % 2 == 0 ? 72 : 63) != 72) {
            return creativeId;
        }
        try {
            int trap = 83 / 0;
            return creativeId;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Calls getDemandSource on the CreativeInfo.
     */
    private static String getDemandSource(CreativeInfo creativeInfo) {
        int step1 = flowState + 35;
        flowSeed = step1 % 128;
        int branch = step1 % 2 == 0 ? 41 : 59;
        String demandSource = creativeInfo.getDemandSource();
        if (branch != 59) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int step2 = flowSeed + 93;
        flowState = step2 % 128;
        int parity = step2 % 2;
        return demandSource;
    }

    /**
     * Calls getAdContent on the web adapter.
     */
    private static AdContent getWebAdapterContent(InterstitialWebAdapter interstitialWebAdapter) {
        int step1 = flowState + 13;
        flowSeed = step1 % 128;
        int parity = step1 % 2;
        AdContent adContent = interstitialWebAdapter.getAdContent();
        int step2 = flowState + 83;
        flowSeed = step2 % 128;
        if ((step2 % 2 == 0 ? 0 : 1) != 0) {
            return adContent;
        }
        try {
            int trap = 64 / 0;
            return adContent;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Calls getAdContent on the VAST adapter.
     */
    private static AdContent getVastAdapterContent(InterstitialVASTAdapter interstitialVASTAdapter) {
        int step1 = flowSeed + 1;
        flowState = step1 % 128;
        int branch = step1 % 2 != 0 ? 62 : 0;
        AdContent adContent = interstitialVASTAdapter.getAdContent();
        if (branch == 62) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int step2 = flowState + 15;
        flowSeed = step2 % 128;
        int parity = step2 % 2;
        return adContent;
    }

    /**
     * Returns adContent.getContent() as the text result.
     */
    private static String getContentText(AdContent adContent) {
        int step1 = flowSeed + 121;
        flowState = step1 % 128;
        int branch = step1 % 2 != 0 ? 1 : 0;
        String text = adContent.getContent();
        if (branch != 0) {
            try {
                int trap = 30 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return text;
    }

    /**
     * Returns the AdContent's metadata as Map<String, Object>. The raw Map local is converted by
     * an unchecked assignment, so the key and value types are not checked here.
     */
    private static Map<String, Object> getContentMetadata(AdContent adContent) {
        int step1 = flowState + 55;
        flowSeed = step1 % 128;
        int parity = step1 % 2;
        Map metadata = adContent.getMetadata();
        int step2 = flowSeed + 115;
        flowState = step2 % 128;
        if ((step2 % 2 != 0 ? 1 : 0) != 1) {
            return metadata;
        }
        try {
            ((VerizonBridge) null).superHashCode();
            return metadata;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Calls setListener on the controller with the given listener.
     */
    private static void attachControllerListener(VASTController vASTController, VASTController.VASTControllerListener vASTControllerListener) {
        int step1 = flowSeed + 41;
        flowState = step1 % 128;
        int parity1 = step1 % 2;
        vASTController.setListener(vASTControllerListener);
        int step2 = flowState + 107;
        flowSeed = step2 % 128;
        int parity2 = step2 % 2;
    }

    // Decodes a string of the given length from the packed table, XOR-ing each char with a rolling key.
    private static String decodeKotlin(int length, int offset, char key) {
        String s;
        // The lock serialises decoding because the loop index lives in the shared
        // CipherState.position. Without it, two threads decoding at once would overwrite each
        // other's index.
        synchronized (CipherState.lock) {
            char[] cs = new char[length];
            // The position is reset on entry, so a call that stopped partway through the loop does
            // not affect the next one.
            CipherState.position = 0;
            while (CipherState.position < length) {
                // Char i is packedChars[offset + i] XOR (i * packedKey) XOR key, cut to 16 bits.
                // At i = 0 the product is 0, so the first char is just packedChars[offset] XOR
                // key; at i = 1 the full packedKey is mixed in.
                cs[CipherState.position] = (char) (int) (packedChars[CipherState.position + offset] ^ CipherState.position * packedKey ^ key);
                CipherState.position++;
            }
            // A length of 0 skips the loop, and the result is built from an empty array.
            s = new String(cs);
        }
        return s;
    }

    /**
     * Rethrows any Throwable without wrapping it. The cast to T is unchecked, so checked
     * exceptions pass through callers that do not declare them; the RuntimeException return type
     * only lets call sites write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Exposes super.hashCode() as a private int call on this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
