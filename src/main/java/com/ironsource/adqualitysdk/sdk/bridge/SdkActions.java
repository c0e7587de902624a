/*
 * Exposes a fixed set of Mintegral SDK operations to a generic dispatch layer: createHandlers
 * builds a map from decoded name strings to Action2.Handler2 callbacks, and each callback casts
 * its positional arguments and forwards them to one private static helper. The helpers fetch the
 * SDK instance, pull the campaign from a reward video activity, read a single field from a
 * CampaignEx, or install a banner listener. The map keys come from decodeString, which XORs runs
 * of the static encodedChars table under a shared lock. Each helper also rewrites the two static
 * counters flowState and flowShadow modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.out.BannerAdListener;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mintegral.msdk.out.MTGBannerView;
import com.mintegral.msdk.reward.player.MTGRewardVideoActivity;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Abstract Action2 subclass; the concrete handler table lives in the nested CharTable.
 */
public abstract class SdkActions extends Action2 {
    private static int baseState;
    private static int baseShadow = 1;
    private static int baseSeed;
    private static long baseKey;

    /**
     * Concrete subclass whose createHandlers supplies the name-to-handler map; every helper it
     * calls is static, so handlers capture no instance state.
     */
    public static final class CharTable extends SdkActions {
        /**
         * Shared counter; helpers add a constant to it or to flowShadow and store the result
         * modulo 128 in the other one, so both stay in 0..127.
         */
        private static int flowState = 1;
        private static int flowShadow;
        /**
         * Source table for decodeString; each key reads the contiguous range from offset up to
         * offset plus length.
         */
        private static char[] encodedChars;
        /**
         * Multiplied by the character index inside decodeString, so index 0 is masked by the mask
         * argument alone.
         */
        private static long decodeKey;

        // Maps the encoded function names to the handlers that call into the Mintegral SDK.
        @Override
        final Map<String, Action2.Handler2> createHandlers() {
            // A fresh map on every call; if two decoded keys were equal, the later put would
            // replace the earlier handler.
            Map<String, Action2.Handler2> map = new HashMap<>();
            int zero = 0;
            CharTable self = this;
            // Each key's length, offset and mask are built from platform constants or calls, and
            // the nested ternaries reduce long or float values to their sign of -1, 0 or 1.
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            // intern returns the pooled canonical instance of the decoded key, so equal names
            // share one String object.
            map.put(decodeString(15 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 2477,
                    (char) (38435 - (ViewConfiguration.getWindowTouchSlop() >> 8))).intern(), new Action2.Handler2() {
                @Override
                public final Object handle(List<Object> args, CallContext context) {
                    // The args list and context are ignored; the SDK object is returned untyped as
                    // Object.
                    return CharTable.getSdk();
                }
            });
            map.put(decodeString(ExpandableListView.getPackedPositionChild(0L) + 14, View.resolveSize(0, 0) + 2493,
                    (char) (TextUtils.indexOf("", "", 0, 0) + 15235)).intern(), new Action2.Handler2() {
                @Override
                public final Object handle(List<Object> args, CallContext context) {
                    // args must hold an MTGRewardVideoActivity at index 0, otherwise the cast
                    // throws ClassCastException; an empty list throws IndexOutOfBoundsException
                    // from List.get.
                    return CharTable.getCampaignFromActivity((MTGRewardVideoActivity) args.get(0));
                }
            });
            // The length and offset are computed into locals before the mask, but they feed
            // decodeString in the same way as the inline arguments.
            int thirdLength = 14 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            int thirdOffset = MotionEvent.axisFromString("") + 2507;
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            map.put(decodeString(thirdLength, thirdOffset,
                    (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 57354))
                    .intern(), new Action2.Handler2() {
                @Override
                public final Object handle(List<Object> args, CallContext context) {
                    // The CampaignEx handlers below all expect the campaign at index 0 and return
                    // the helper's value, with int results autoboxed to Integer.
                    return CharTable.getPackageName((CampaignEx) args.get(0));
                }
            });
            map.put(decodeString((KeyEvent.getMaxKeyCode() >> 16) + 11, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 2520,
                    (char) (View.resolveSize(0, 0) + 21346)).intern(), new Action2.Handler2() {
                @Override
                public final Object handle(List<Object> args, CallContext context) {
                    return CharTable.getClickUrl((CampaignEx) args.get(0));
                }
            });
            map.put(decodeString((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11,
                    2531 - ExpandableListView.getPackedPositionType(0L), (char) (ViewConfiguration.getEdgeSlop() >> 16))
                    .intern(), new Action2.Handler2() {
                @Override
                public final Object handle(List<Object> args, CallContext context) {
                    return CharTable.getAdType((CampaignEx) args.get(0));
                }
            });
            int sixthLength = View.getDefaultSize(0, 0) + 11;
            long uptimeMillis = SystemClock.uptimeMillis();
            map.put(decodeString(sixthLength, 2543 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                    (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 25386)).intern(), new Action2.Handler2() {
                @Override
                public final Object handle(List<Object> args, CallContext context) {
                    return CharTable.getImageUrl((CampaignEx) args.get(0));
                }
            });
            map.put(decodeString(10 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 2553, (char) Gravity.getAbsoluteGravity(0, 0))
                    .intern(), new Action2.Handler2() {
                @Override
                public final Object handle(List<Object> args, CallContext context) {
                    return CharTable.getIconUrl((CampaignEx) args.get(0));
                }
            });
            map.put(decodeString(7 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                    2562 - ExpandableListView.getPackedPositionChild(0L), (char) (33537 - KeyEvent.getDeadChar(0, 0)))
                    .intern(), new Action2.Handler2() {
                @Override
                public final Object handle(List<Object> args, CallContext context) {
                    return CharTable.getId((CampaignEx) args.get(0));
                }
            });
            map.put(decodeString(8 - ExpandableListView.getPackedPositionType(0L),
                    2570 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                    (char) (-1 - TextUtils.indexOf("", '0'))).intern(), new Action2.Handler2() {
                @Override
                public final Object handle(List<Object> args, CallContext context) {
                    return CharTable.getAdvId((CampaignEx) args.get(0));
                }
            });
            map.put(decodeString(28 - (ViewConfiguration.getScrollBarSize() >> 8), Color.blue(0) + 2578,
                    (char) (-1 - TextUtils.indexOf("", '0', 0))).intern(), new Action2.Handler2() {
                @Override
                public final Object handle(List<Object> args, CallContext context) {
                    // Handlers return whatever the getter yields, so a null field on the campaign
                    // passes through as a null result.
                    return CharTable.getNativeVideoTrackingString((CampaignEx) args.get(0));
                }
            });
            map.put(decodeString(TextUtils.indexOf("", '0', 0) + 24, 2605 - TextUtils.indexOf("", '0', 0, 0),
                    (char) Color.blue(0)).intern(), new Action2.Handler2() {
                @Override
                public final Object handle(List<Object> args, CallContext context) {
                    // Needs two arguments, a banner view at index 0 and a listener at index 1,
                    // each cast to its SDK type.
                    CharTable.setBannerAdListener((MTGBannerView) args.get(0), (BannerAdListener) args.get(1));
                    // The listener setter has no value to report, so the handler returns null.
                    return null;
                }
            });
            // The float comparisons give 1 when the maximum volume is positive, 0 when it is zero
            // and -1 otherwise, and that value is added to 8 to form the length.
            float maxVolume = AudioTrack.getMaxVolume();
            map.put(decodeString((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 8,
                    2628 - ExpandableListView.getPackedPositionChild(0L),
                    (char) ExpandableListView.getPackedPositionGroup(0L)).intern(), new Action2.Handler2() {
                @Override
                public final Object handle(List<Object> args, CallContext context) {
                    return CharTable.getLinkType((CampaignEx) args.get(0));
                }
            });
            // Advances the shared counter by 107 and keeps the result modulo 128 in flowShadow
            // before the filled map is returned.
            int nextState = flowState + 107;
            flowShadow = nextState % 128;
            if ((nextState % 2 != 0 ? 1 : zero) != 1) {
                return map;
            }
            try {
                int length = ((Object[]) null).length;
                return map;
            } catch (Throwable error) {
                throw error;
            }
        }

        private static Object getSdk() {
            // With flowState at its initial 1, this stores 16 in flowShadow.
            int nextState = flowState + 15;
            flowShadow = nextState % 128;
            com.mintegral.msdk.system.a mIntegralSDK;
            if ((nextState % 2 != 0 ? 1 : 0) != 1) {
                // The SDK instance is fetched from the factory on both branches.
                mIntegralSDK = MIntegralSDKFactory.getMIntegralSDK();
            } else {
                mIntegralSDK = MIntegralSDKFactory.getMIntegralSDK();
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable error) {
                    throw error;
                }
            }
            return mIntegralSDK;
        }

        private static CampaignEx getCampaignFromActivity(MTGRewardVideoActivity activity) {
            int nextState = flowState + 41;
            flowShadow = nextState % 128;
            int branch = nextState % 2 != 0 ? 49 : 84;
            // Throws NullPointerException if activity is null, because the method is called on it
            // directly.
            CampaignEx campaignEx = activity.getCampaignEx();
            if (branch != 84) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable error) {
                    throw error;
                }
            }
            return campaignEx;
        }

        private static String getPackageName(CampaignEx ex) {
            // Reads flowShadow and writes flowState, the reverse of getCampaignFromActivity, so
            // the counters move alternately between the two fields.
            int nextState = flowShadow + 33;
            flowState = nextState % 128;
            int branch = nextState % 2 == 0 ? 0 : 1;
            String packageName = ex.getPackageName();
            if (branch != 1) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable error) {
                    throw error;
                }
            }
            // A second update after the read; with flowState at 0, flowShadow becomes 103.
            int laterState = flowState + 103;
            flowShadow = laterState % 128;
            int parity = laterState % 2;
            return packageName;
        }

        private static String getClickUrl(CampaignEx ex) {
            int nextState = flowState + 61;
            flowShadow = nextState % 128;
            int branch = nextState % 2 != 0 ? 1 : 0;
            // The URL is read before the branch, so the campaign getter has already run by the
            // time the branch is taken.
            String clickURL = ex.getClickURL();
            if (branch == 1) {
                try {
                    int quotient = 69 / 0;
                } catch (Throwable error) {
                    throw error;
                }
            }
            return clickURL;
        }

        private static int getLinkType(CampaignEx ex) {
            int nextState = flowShadow + 43;
            flowState = nextState % 128;
            int parity = nextState % 2;
            // Returned as a primitive int; the handler boxes it when returning Object.
            int linkType = ex.getLinkType();
            int laterState = flowState + 17;
            flowShadow = laterState % 128;
            int laterParity = laterState % 2;
            return linkType;
        }

        private static String getImageUrl(CampaignEx ex) {
            int nextState = flowState + 25;
            flowShadow = nextState % 128;
            int parity = nextState % 2;
            String imageUrl = ex.getImageUrl();
            // The second step reads flowShadow again, which the first step has just written, so
            // the two updates chain.
            int laterState = flowShadow + 9;
            flowState = laterState % 128;
            if ((laterState % 2 == 0 ? 84 : 89) != 84) {
                return imageUrl;
            }
            try {
                int quotient = 20 / 0;
                return imageUrl;
            } catch (Throwable error) {
                throw error;
            }
        }

        private static String getIconUrl(CampaignEx ex) {
            int nextState = flowShadow + 57;
            flowState = nextState % 128;
            int parity = nextState % 2;
            String iconUrl = ex.getIconUrl();
            int laterState = flowState + 1;
            flowShadow = laterState % 128;
            int laterParity = laterState % 2;
            return iconUrl;
        }

        private static int getAdType(CampaignEx ex) {
            int nextState = flowShadow + 27;
            flowState = nextState % 128;
            int parity = nextState % 2;
            int adType = ex.getAdType();
            // Both updates in this method read flowShadow, which it never writes, so only the
            // second write to flowState survives.
            int laterState = flowShadow + 121;
            flowState = laterState % 128;
            if ((laterState % 2 == 0 ? 57 : 93) != 57) {
                return adType;
            }
            try {
                int quotient = 19 / 0;
                return adType;
            } catch (Throwable error) {
                throw error;
            }
        }

        private static String getId(CampaignEx ex) {
            int nextState = flowShadow + 91;
            flowState = nextState % 128;
            int parity = nextState % 2;
            // Like the other getters, an ex of null throws NullPointerException before any counter
            // branch matters.
            String id = ex.getId();
            int laterState = flowShadow + 109;
            flowState = laterState % 128;
            if ((laterState % 2 == 0 ? 38 : 93) != 38) {
                return id;
            }
            try {
                ((CharTable) null).superHashCode();
                return id;
            } catch (Throwable error) {
                throw error;
            }
        }

        private static String getAdvId(CampaignEx ex) {
            // Starts from flowState, then the second update starts from the flowShadow just
            // written, so the two updates chain.
            int nextState = flowState + 31;
            flowShadow = nextState % 128;
            int parity = nextState % 2;
            String advId = ex.getAdvId();
            int laterState = flowShadow + 79;
            flowState = laterState % 128;
            if ((laterState % 2 == 0 ? 1 : 0) != 1) {
                return advId;
            }
            try {
                ((CharTable) null).superHashCode();
                return advId;
            } catch (Throwable error) {
                throw error;
            }
        }

        private static String getNativeVideoTrackingString(CampaignEx ex) {
            int nextState = flowShadow + 81;
            flowState = nextState % 128;
            int branch = nextState % 2 == 0 ? 1 : 0;
            // The branch flag is computed from the counter before the field is read, and neither
            // changes the value returned.
            String nativeVideoTrackingString = ex.getNativeVideoTrackingString();
            if (branch == 1) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable error) {
                    throw error;
                }
            }
            return nativeVideoTrackingString;
        }

        private static void setBannerAdListener(MTGBannerView view, BannerAdListener listener) {
            int nextState = flowState + 55;
            flowShadow = nextState % 128;
            int branch = nextState % 2 != 0 ? 1 : 0;
            // The listener is installed before the counter-driven branch, so the call on the view
            // always happens first.
            view.setBannerAdListener(listener);
            if (branch == 1) {
                try {
                    ((CharTable) null).superHashCode();
                } catch (Throwable error) {
                    throw error;
                }
            }
        }

        // Decodes a run of the encoded character table into a string.
        private static String decodeString(int length, int offset, char mask) {
            String s;
            // DecoderState.index is a static loop counter shared by every decode, so concurrent
            // calls without this lock would overwrite each other's position.
            synchronized (DecoderState.lock) {
                // length must be non-negative, or the allocation throws
                // NegativeArraySizeException; a length of 0 yields an empty string.
                char[] cs = new char[length];
                DecoderState.index = 0;
                // offset plus length must not exceed encodedChars.length, or the read throws
                // ArrayIndexOutOfBoundsException.
                while (DecoderState.index < length) {
                    // The char XOR the long product promotes to long; casting to int and then to
                    // char keeps the low 16 bits. At index 0 the product is 0, so the result is
                    // encodedChars[offset] XOR mask.
                    cs[DecoderState.index] = (char) (int) (encodedChars[DecoderState.index + offset] ^ DecoderState.index * decodeKey ^ mask);
                    DecoderState.index++;
                }
                // Built inside the lock so the finished array is complete before the index can be
                // reset by another caller.
                s = new String(cs);
            }
            return s;
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
