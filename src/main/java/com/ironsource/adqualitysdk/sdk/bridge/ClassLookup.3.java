/*
 * Provides BuiltinMacros, a concrete ClassLookup built from a string. Its package-level static
 * accessors return what helpers such as campaignId, rewardName or unitId produce for a CampaignEx,
 * RewardInfo or MBridgeIds. One accessor sets a banner listener instead, and one takes no
 * argument. Around each helper call the accessors rewrite the shared static counters cycleCounter
 * and cycleIndex, so the counters' values depend on the order of every earlier call. The
 * overridden getSdkVersion resolves a string on MBConfiguration through the cached
 * ReflectionHelper, using a name produced by decodeString.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBConfiguration;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

public abstract class ClassLookup extends Action2 {

    private static int cursor;

    private static int flipIndex = 1;

    private static int callCounter = 0;

    private static long keyValue;

    private static char decodeSeparator = 8756;

    public static final class BuiltinMacros extends ClassLookup {

        /**
         * cycleCounter and cycleIndex are written by every static accessor and by getSdkVersion,
         * always as one of the pair plus an odd constant taken modulo 128. Each therefore stays
         * within 0 to 127, and each write flips the parity of the value it reads.
         */
        private static int cycleCounter = 0;

        private static int cycleIndex = 1;

        private static char[] buffer;

        private static long seedValue;

        // Static accessors that expose the enclosing class's private helpers.

        static String accessCampaignId(CampaignEx ex) {
            // The accessor returns campaignId(ex) unchanged. From the initial state (cycleIndex 1,
            // cycleCounter 0), this step sets cycleCounter to 22, and the later step sets
            // cycleIndex to (22 + 101) % 128 = 123.
            int i = cycleIndex + 21;
            cycleCounter = i % 128;
            int i1 = i % 2;
            String s = campaignId(ex);
            int i2 = cycleCounter + 101;
            cycleIndex = i2 % 128;
            if ((i2 % 2 == 0 ? 0 : 1) != 1) {
                try {
                    int length = ((Object[]) null).length;
                    return s;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            return s;
        }

        /**
         * Returns requestId(ex) unchanged. Both counter steps read cycleIndex, so cycleCounter
         * ends as (cycleIndex + 35) % 128 and the value written from +47 is overwritten.
         */
        static String accessRequestId(CampaignEx ex) {
            int i = cycleIndex + 47;
            cycleCounter = i % 128;
            int i1 = i % 2;
            String s = requestId(ex);
            int i2 = cycleIndex + 35;
            cycleCounter = i2 % 128;
            int i3 = i2 % 2;
            return s;
        }

        /**
         * Returns appName(ex). Both counter steps derive cycleCounter from cycleIndex; for
         * example, cycleIndex 10 leaves cycleCounter at 105.
         */
        static String accessAppName(CampaignEx ex) {
            int i = cycleIndex + 15;
            cycleCounter = i % 128;
            int i1 = i % 2;
            String s = appName(ex);
            int i2 = cycleIndex + 95;
            cycleCounter = i2 % 128;
            if ((i2 % 2 != 0 ? 67 : 91) != 67) {
                return s;
            }
            try {
                int length = ((Object[]) null).length;
                return s;
            } catch (Throwable e1) {
                throw e1;
            }
        }

        /**
         * Returns appDescription(ex). Only cycleIndex changes, set to cycleCounter + 19 modulo
         * 128, so cycleCounter 120 gives 11.
         */
        static String accessAppDescription(CampaignEx ex) {
            int i = cycleCounter + 19;
            cycleIndex = i % 128;
            int i1 = i % 2 == 0 ? 43 : 83;
            String s = appDescription(ex);
            if (i1 == 43) {
                try {
                    ((ClassLookup) null).super$hashCode();
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            return s;
        }

        /**
         * Returns packageName(ex). The single counter step writes cycleCounter as (cycleIndex +
         * 57) % 128.
         */
        static String accessPackageName(CampaignEx ex) {
            int i = cycleIndex + 57;
            cycleCounter = i % 128;
            int i1 = i % 2 != 0 ? 0 : 1;
            String s = packageName(ex);
            if (i1 == 0) {
                try {
                    ((ClassLookup) null).super$hashCode();
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            return s;
        }

        /**
         * Returns iconUrl(ex). cycleIndex is written twice from cycleCounter, and the second
         * write, (cycleCounter + 43) % 128, is the one that remains.
         */
        static String accessIconUrl(CampaignEx ex) {
            int i = cycleCounter + 113;
            cycleIndex = i % 128;
            int i1 = i % 2;
            String s = iconUrl(ex);
            int i2 = cycleCounter + 43;
            cycleIndex = i2 % 128;
            if ((i2 % 2 == 0 ? 43 : 68) != 43) {
                return s;
            }
            try {
                int i3 = 26 / 0;
                return s;
            } catch (Throwable e1) {
                throw e1;
            }
        }

        /**
         * Returns imageUrl(ex). cycleIndex is first set from cycleCounter + 23, then cycleCounter
         * is set from that new cycleIndex + 125, so the two counters move in a chain.
         */
        static String accessImageUrl(CampaignEx ex) {
            int i = cycleCounter + 23;
            cycleIndex = i % 128;
            int i1 = i % 2 == 0 ? 1 : 0;
            String s = imageUrl(ex);
            if (i1 == 1) {
                try {
                    ((ClassLookup) null).super$hashCode();
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            int i2 = cycleIndex + 125;
            cycleCounter = i2 % 128;
            if ((i2 % 2 != 0 ? 57 : 17) != 17) {
                try {
                    ((ClassLookup) null).super$hashCode();
                    return s;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            return s;
        }

        /**
         * Returns campaignTimestamp(ex) as a long. Both branches make the same call, and the only
         * state change is cycleCounter = (cycleIndex + 31) % 128.
         */
        static long accessCampaignTimestamp(CampaignEx ex) {
            int i = cycleIndex + 31;
            cycleCounter = i % 128;
            long l;
            if ((i % 2 != 0 ? 0 : 1) != 1) {
                l = campaignTimestamp(ex);
                try {
                    int i1 = 88 / 0;
                } catch (Throwable e1) {
                    throw e1;
                }
            } else {
                l = campaignTimestamp(ex);
            }
            return l;
        }

        /**
         * Returns clickUrl(ex). cycleCounter is written from cycleIndex + 29 and then overwritten
         * from cycleIndex + 3.
         */
        static String accessClickUrl(CampaignEx ex) {
            int i = cycleIndex + 29;
            cycleCounter = i % 128;
            int i1 = i % 2;
            String s = clickUrl(ex);
            int i2 = cycleIndex + 3;
            cycleCounter = i2 % 128;
            if ((i2 % 2 != 0 ? 64 : 75) != 75) {
                try {
                    ((ClassLookup) null).super$hashCode();
                    return s;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            return s;
        }

        /**
         * Returns noticeUrl(ex) after setting cycleCounter to (cycleIndex + 111) % 128; for
         * example, cycleIndex 17 gives 0.
         */
        static String accessNoticeUrl(CampaignEx ex) {
            int i = cycleIndex + 111;
            cycleCounter = i % 128;
            int i1 = i % 2 != 0 ? 0 : 1;
            String s = noticeUrl(ex);
            if (i1 == 0) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            return s;
        }

        /**
         * Returns videoUrl(ex). cycleCounter ends as (cycleIndex + 25) % 128 because the second
         * write replaces the first.
         */
        static String accessVideoUrl(CampaignEx ex) {
            int i = cycleIndex + 101;
            cycleCounter = i % 128;
            int i1 = i % 2;
            String s = videoUrl(ex);
            int i2 = cycleIndex + 25;
            cycleCounter = i2 % 128;
            if ((i2 % 2 != 0 ? 20 : 17) != 17) {
                try {
                    ((ClassLookup) null).super$hashCode();
                    return s;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            return s;
        }

        /**
         * Returns the int from videoLength(ex) unchanged. cycleIndex is set from cycleCounter
         * twice and ends at (cycleCounter + 49) % 128.
         */
        static int accessVideoLength(CampaignEx ex) {
            int i = cycleCounter + 71;
            cycleIndex = i % 128;
            int i1 = i % 2;
            int i2 = videoLength(ex);
            int i3 = cycleCounter + 49;
            cycleIndex = i3 % 128;
            if ((i3 % 2 == 0 ? 1 : 85) != 1) {
                return i2;
            }
            try {
                int i4 = 98 / 0;
                return i2;
            } catch (Throwable e1) {
                throw e1;
            }
        }

        /**
         * Returns endCardUrl(ex). cycleCounter becomes (cycleIndex + 105) % 128, for example 23
         * from cycleIndex 46.
         */
        static String accessEndCardUrl(CampaignEx ex) {
            int i = cycleIndex + 105;
            cycleCounter = i % 128;
            int i1 = i % 2 != 0 ? 7 : 4;
            String s = endCardUrl(ex);
            if (i1 != 4) {
                try {
                    int i2 = 59 / 0;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            return s;
        }

        /**
         * Returns deepLink(ex) after the single update cycleCounter = (cycleIndex + 97) % 128.
         */
        static String accessDeepLink(CampaignEx ex) {
            int i = cycleIndex + 97;
            cycleCounter = i % 128;
            int i1 = i % 2 != 0 ? 75 : 54;
            String s = deepLink(ex);
            if (i1 == 75) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            return s;
        }

        /**
         * Returns creativeId(ex). This accessor reads cycleCounter and writes cycleIndex as
         * (cycleCounter + 49) % 128.
         */
        static String accessCreativeId(CampaignEx ex) {
            int i = cycleCounter + 49;
            cycleIndex = i % 128;
            int i1 = i % 2 == 0 ? 68 : 73;
            String s = creativeId(ex);
            if (i1 == 68) {
                try {
                    int i2 = 76 / 0;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            return s;
        }

        /**
         * Returns rewardName for a RewardInfo. The second step reads the cycleIndex just written
         * by the first, so from cycleCounter 0 the values become 89 for cycleIndex and then 94 for
         * cycleCounter.
         */
        static String accessRewardName(RewardInfo info) {
            int i = cycleCounter + 89;
            cycleIndex = i % 128;
            int i1 = i % 2;
            String s = rewardName(info);
            int i2 = cycleIndex + 5;
            cycleCounter = i2 % 128;
            int i3 = i2 % 2;
            return s;
        }

        /**
         * Passes the banner view and listener to setBannerListener and returns nothing. cycleIndex
         * is written before and after the call and ends at (cycleCounter + 85) % 128.
         */
        static void accessSetBannerListener(MBBannerView view, BannerAdListener listener) {
            int i = cycleCounter + 13;
            cycleIndex = i % 128;
            int i1 = i % 2 == 0 ? 73 : 90;
            setBannerListener(view, listener);
            if (i1 != 90) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            int i2 = cycleCounter + 85;
            cycleIndex = i2 % 128;
            int i3 = i2 % 2;
        }

        /**
         * Returns offerType(ex). cycleCounter ends as (cycleIndex + 11) % 128.
         */
        static String accessOfferType(CampaignEx ex) {
            int i = cycleIndex + 89;
            cycleCounter = i % 128;
            int i1 = i % 2;
            String s = offerType(ex);
            int i2 = cycleIndex + 11;
            cycleCounter = i2 % 128;
            int i3 = i2 % 2;
            return s;
        }

        /**
         * Returns rewardAmount for a RewardInfo as a String, after setting cycleCounter to
         * (cycleIndex + 65) % 128.
         */
        static String accessRewardAmount(RewardInfo info) {
            int i = cycleIndex + 65;
            cycleCounter = i % 128;
            int i1 = i % 2 != 0 ? 77 : 61;
            String s = rewardAmount(info);
            if (i1 == 77) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            return s;
        }

        /**
         * Takes no argument and returns sdkObject() typed as Object. cycleIndex ends as
         * (cycleCounter + 73) % 128.
         */
        static Object accessSdkObject() {
            int i = cycleCounter + 125;
            cycleIndex = i % 128;
            int i1 = i % 2;
            Object o = sdkObject();
            int i2 = cycleCounter + 73;
            cycleIndex = i2 % 128;
            int i3 = i2 % 2;
            return o;
        }

        /**
         * Returns templateUrl(ex). cycleCounter ends as (cycleIndex + 105) % 128.
         */
        static String accessTemplateUrl(CampaignEx ex) {
            int i = cycleIndex + 9;
            cycleCounter = i % 128;
            int i1 = i % 2;
            String s = templateUrl(ex);
            int i2 = cycleIndex + 105;
            cycleCounter = i2 % 128;
            if ((i2 % 2 != 0 ? 1 : 0) != 0) {
                try {
                    ((ClassLookup) null).super$hashCode();
                    return s;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            return s;
        }

        /**
         * Returns unitId for an MBridgeIds. cycleIndex is written from cycleCounter twice, and the
         * last value is (cycleCounter + 17) % 128.
         */
        static String accessUnitId(MBridgeIds ids) {
            int i = cycleCounter + 107;
            cycleIndex = i % 128;
            int i1 = i % 2 == 0 ? 57 : 46;
            String s = unitId(ids);
            if (i1 == 57) {
                try {
                    ((ClassLookup) null).super$hashCode();
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            int i2 = cycleCounter + 17;
            cycleIndex = i2 % 128;
            if ((i2 % 2 == 0 ? 0 : 1) != 0) {
                return s;
            }
            try {
                int i3 = 29 / 0;
                return s;
            } catch (Throwable e1) {
                throw e1;
            }
        }

        /**
         * Returns the int from linkType(ex) with one counter update, cycleIndex = (cycleCounter +
         * 119) % 128.
         */
        static int accessLinkType(CampaignEx ex) {
            int i = cycleCounter + 119;
            cycleIndex = i % 128;
            int i1 = i % 2 == 0 ? 1 : 0;
            int i2 = linkType(ex);
            if (i1 == 1) {
                try {
                    ((ClassLookup) null).super$hashCode();
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            return i2;
        }

        /**
         * Returns the boolean from isCompleteView for a RewardInfo. cycleCounter is set from
         * cycleIndex + 89, then cycleIndex from that new cycleCounter + 63; for example, from
         * cycleIndex 0 these give 89 and then 24.
         */
        static boolean accessIsCompleteView(RewardInfo info) {
            int i = cycleIndex + 89;
            cycleCounter = i % 128;
            int i1 = i % 2;
            boolean complete = isCompleteView(info);
            int i2 = cycleCounter + 63;
            cycleIndex = i2 % 128;
            if ((i2 % 2 == 0 ? 0 : 1) != 1) {
                try {
                    int i3 = 63 / 0;
                    return complete;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            return complete;
        }

        /**
         * Returns bannerUrl(ex) after setting cycleIndex to (cycleCounter + 83) % 128.
         */
        static String accessBannerUrl(CampaignEx ex) {
            int i = cycleCounter + 83;
            cycleIndex = i % 128;
            int i1 = i % 2 == 0 ? 22 : 92;
            String s = bannerUrl(ex);
            if (i1 == 22) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            return s;
        }

        /**
         * Returns placementId for an MBridgeIds. cycleIndex is set from cycleCounter + 23, then
         * cycleCounter from the new cycleIndex + 115.
         */
        static String accessPlacementId(MBridgeIds ids) {
            int i = cycleCounter + 23;
            cycleIndex = i % 128;
            int i1 = i % 2;
            String s = placementId(ids);
            int i2 = cycleIndex + 115;
            cycleCounter = i2 % 128;
            int i3 = i2 % 2;
            return s;
        }

        /**
         * Passes the string to the superclass constructor unchanged; no counters are touched here.
         */
        public BuiltinMacros(String str) {
            super(str);
        }

        /**
         * Returns the string that the ReflectionHelper singleton's cache resolves on
         * MBConfiguration for a decoded name. Both counter steps read cycleIndex, so cycleCounter
         * ends at (cycleIndex + 69) % 128.
         */
        @Override
        public final String getSdkVersion() {
            int i = cycleIndex + 69;
            cycleCounter = i % 128;
            int i1 = i % 2;
            // The decodeString arguments come from platform calls. View.resolveSize(0, 0) uses an
            // unspecified measure spec and returns its size 0, which gives 18. Shifting the scroll
            // bar size right by 8 gives 0 for any size below 256. The decoded name is interned
            // before resolveField receives it along with MBConfiguration.class.
            String str = ReflectionHelper
                    .getInstance()
                    .getCache()
                    .resolveField(MBConfiguration.class, decodeString(18 - View.resolveSize(0, 0),
                            ViewConfiguration.getScrollBarSize() >> 8, (char) KeyEvent.getDeadChar(0, 0)).intern());
            int i2 = cycleIndex + 69;
            cycleCounter = i2 % 128;
            if ((i2 % 2 != 0 ? 1 : 0) != 1) {
                return str;
            }
            try {
                int length = ((Object[]) null).length;
                return str;
            } catch (Throwable e1) {
                throw e1;
            }
        }
    }
}
