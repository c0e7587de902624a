/*
 * Exposes fields of MBridge ad objects (CampaignEx, MBridgeIds, RewardInfo) and the MBridge SDK
 * instance through small private static accessors, plus one call that attaches a BannerAdListener
 * to an MBBannerView. Each accessor in BuiltinMacros makes one SDK call and also steps the shared
 * counters stepState and stepCounter. Because those counters are static, every call changes the
 * values the next accessor starts from. Strings come out of decode, which XORs a slice of a char
 * table while holding CharDecoderState.LOCK. CharTable keeps its own counter pair and table,
 * separate from those of BuiltinMacros.
 */
package com.ironsource.adqualitysdk.sdk.bridge;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.RewardInfo;

/**
 * Abstract base for the two nested lookups; its static fields belong to the outer class, so both
 * subclasses see one copy of each.
 */
public abstract class ClassLookup extends Action2 {
    /**
     * Starts at 0 while flowCounter starts at 1; the nested classes start their own pairs with
     * these same values, 0 and 1 in BuiltinMacros and 1 and 0 in CharTable.
     */
    private static int flowState = 0;
    private static int flowCounter = 1;
    private static char mKey = '∴';
    private static long key;
    private static int flowIndex;
    /**
     * Groups the MBridge accessors; all its members are static, so nothing depends on which
     * instance, if any, exists.
     */
    public static final class BuiltinMacros extends ClassLookup {
        // Counters stepped on every call; their parity picks the branch taken.
        private static int stepState = 0;
        /**
         * Both counters are stored modulo 128, so they stay in 0..127 and adding a step constant
         * can never overflow.
         */
        private static int stepCounter = 1;
        /**
         * Source table for decode; a call reads entries charIndex through charIndex + length - 1,
         * so that range must lie inside the array or indexing fails.
         */
        private static char[] encodedChars;
        /**
         * Multiplied by the character position in decode, so each position in a slice gets a
         * different XOR term.
         */
        private static long xorKey;
        // XOR-decodes a slice of the encoded character table into a string.
        private static String decode(int length, int charIndex, char mask) {
            String str;
            // CharDecoderState.position is one shared static cursor, so the lock stops two
            // decoding threads from moving it under each other and mixing their output.
            synchronized (CharDecoderState.LOCK) {
                char[] chars = new char[length];
                // The cursor keeps its value between calls, so it has to be reset before each
                // decode or the loop would start mid-slice or not run at all.
                CharDecoderState.position = 0;
                while (CharDecoderState.position < length) {
                    // The XOR with the long product widens the arithmetic to long, and the char
                    // cast keeps only the low 16 bits. For example, with charIndex 5 and length 3,
                    // the loop reads entries 5, 6 and 7 and XORs them with 0, xorKey and 2 *
                    // xorKey, then with mask. A length of 0 yields an empty string.
                    chars[CharDecoderState.position] = (char) (encodedChars[CharDecoderState.position + charIndex] ^ (CharDecoderState.position * xorKey) ^ mask);
                    CharDecoderState.position++;
                }
                str = new String(chars);
            }
            return str;
        }
        private static Object getMBridgeSdk() {
            // Starting from stepCounter = 1, n is 22, so stepState becomes 22 and n1 is 0. The
            // else branch then fetches the SDK object.
            int n = stepCounter + 21;
            stepState = n % 128;
            int n1 = n % 2;
            com.mbridge.msdk.system.a mbridge = null;
            if (!(n1 == 0)) {
                mbridge = MBridgeSDKFactory.getMBridgeSDK();
                Object[] os = null;
                int length = os.length;
            } else {
                mbridge = MBridgeSDKFactory.getMBridgeSDK();
            }
            // This step builds on the stepState just stored: 22 + 13 = 35, so stepCounter becomes
            // 35. Because that is odd, the instance is returned from the first branch.
            int n2 = stepState + 13;
            stepCounter = n2 % 128;
            if (!(n2 % 2 == 0)) {
                return mbridge;
            } else {
                Object[] os = null;
                int length = os.length;
                return mbridge;
            }
        }
        /**
         * Returns CampaignEx.getPackageName(); a null campaignEx fails on that call before any
         * result exists.
         */
        private static String getPackageName(CampaignEx campaignEx) {
            int n = stepCounter + 43;
            stepState = n % 128;
            int n1 = n % 2;
            String packageName = campaignEx.getPackageName();
            // This step reads stepCounter again rather than the stepState written above, so the
            // first store to stepState is overwritten before any other code reads it.
            int n2 = stepCounter + 71;
            stepState = n2 % 128;
            if (!(n2 % 2 == 0)) {
                return packageName;
            } else {
                int i = 32 / 0;
                return packageName;
            }
        }
        /**
         * Reads stepState and writes stepCounter, then reads the new stepCounter for the second
         * step, so the two counters trade roles compared with getPackageName.
         */
        private static String getClickUrl(CampaignEx campaignEx) {
            int n = stepState + 59;
            stepCounter = n % 128;
            int n1 = n % 2;
            String clickURL = campaignEx.getClickURL();
            int n2 = stepCounter + 125;
            stepState = n2 % 128;
            if (!(n2 % 2 != 0)) {
                Object[] os = null;
                int length = os.length;
                return clickURL;
            } else {
                return clickURL;
            }
        }
        /**
         * Returns the campaign's link type as an int; the counter step happens only once here.
         */
        private static int getLinkType(CampaignEx campaignEx) {
            int n = stepCounter + 65;
            stepState = n % 128;
            // The flag is true when n is even. From stepCounter = 1, n is 66, so the flag is true
            // and the link type is returned directly.
            boolean flag = !(n % 2 != 0);
            int linkType = campaignEx.getLinkType();
            if (!flag) {
                Object[] os = null;
                int length = os.length;
            }
            return linkType;
        }
        /**
         * Two separate steps each read stepCounter and write stepState, so the second store
         * replaces the first.
         */
        private static String getImageUrl(CampaignEx campaignEx) {
            int n = stepCounter + 43;
            stepState = n % 128;
            boolean flag = n % 2 != 0;
            String imageUrl = campaignEx.getImageUrl();
            if (flag) {
                int i = 62 / 0;
            }
            int n2 = stepCounter + 59;
            stepState = n2 % 128;
            boolean flag2 = !(n2 % 2 != 0);
            if (flag2) {
                return imageUrl;
            } else {
                int i2 = 99 / 0;
                return imageUrl;
            }
        }
        /**
         * Reads the placement id from an MBridgeIds. Neither parity result picks a branch, so only
         * the two writes to stepState affect later calls.
         */
        private static String getPlacementId(MBridgeIds mBridgeIds) {
            int n = stepCounter + 83;
            stepState = n % 128;
            int n1 = n % 2;
            String placementId = mBridgeIds.getPlacementId();
            int n2 = stepCounter + 29;
            stepState = n2 % 128;
            int n3 = n2 % 2;
            return placementId;
        }
        /**
         * Returns MBridgeIds.getUnitId(). The parity of stepCounter + 105 picks the branch taken
         * after the read.
         */
        private static String getUnitId(MBridgeIds mBridgeIds) {
            int n = stepCounter + 105;
            stepState = n % 128;
            boolean flag = n % 2 != 0;
            String unitId = mBridgeIds.getUnitId();
            if (flag) {
                Object[] os = null;
                int length = os.length;
            }
            return unitId;
        }
        /**
         * Reports whether the reward was for a completed view. Like getPlacementId, it only
         * advances the counters, here stepCounter and then stepState.
         */
        private static boolean isCompleteView(RewardInfo rewardInfo) {
            int n = stepState + 51;
            stepCounter = n % 128;
            int n1 = n % 2;
            boolean completeView = rewardInfo.isCompleteView();
            int n2 = stepCounter + 61;
            stepState = n2 % 128;
            int n3 = n2 % 2;
            return completeView;
        }
        /**
         * Returns the reward name. Both steps read one counter and write the other, so each call
         * changes stepCounter and stepState.
         */
        private static String getRewardName(RewardInfo rewardInfo) {
            int n = stepState + 113;
            stepCounter = n % 128;
            boolean flag = n % 2 == 0;
            String rewardName = rewardInfo.getRewardName();
            if (flag) {
                int i = 27 / 0;
            }
            int n2 = stepCounter + 99;
            stepState = n2 % 128;
            boolean flag2 = n2 % 2 != 0;
            if (!flag2) {
                return rewardName;
            } else {
                Object[] os = null;
                int length = os.length;
                return rewardName;
            }
        }
        /**
         * Returns the reward amount as the String the RewardInfo gives, with no parsing to a
         * number.
         */
        private static String getRewardAmount(RewardInfo rewardInfo) {
            int n = stepState + 111;
            stepCounter = n % 128;
            boolean flag = n % 2 == 0;
            String rewardAmount = rewardInfo.getRewardAmount();
            if (flag) {
                int i = 68 / 0;
            }
            return rewardAmount;
        }
        /**
         * Both steps read stepState and write stepCounter, so the second write replaces the first.
         */
        private static String getIconUrl(CampaignEx campaignEx) {
            int n = stepState + 3;
            stepCounter = n % 128;
            int n1 = n % 2;
            String iconUrl = campaignEx.getIconUrl();
            int n2 = stepState + 61;
            stepCounter = n2 % 128;
            boolean flag = n2 % 2 == 0;
            if (!flag) {
                return iconUrl;
            } else {
                Object[] os = null;
                int length = os.length;
                return iconUrl;
            }
        }
        /**
         * Returns CampaignEx.getAdType() as an int, stepping stepCounter twice from stepState.
         */
        private static int getAdType(CampaignEx campaignEx) {
            int n = stepState + 57;
            stepCounter = n % 128;
            int n1 = n % 2;
            int adType = campaignEx.getAdType();
            int n2 = stepState + 105;
            stepCounter = n2 % 128;
            boolean flag = n2 % 2 == 0;
            if (!flag) {
                return adType;
            } else {
                Object[] os = null;
                int length = os.length;
                return adType;
            }
        }
        /**
         * Returns the campaign id string; the branch depends on whether stepCounter + 57 is odd.
         */
        private static String getId(CampaignEx campaignEx) {
            int n = stepCounter + 57;
            stepState = n % 128;
            boolean flag = n % 2 != 0;
            String id = campaignEx.getId();
            if (flag) {
                Object[] os = null;
                int length = os.length;
            }
            return id;
        }
        /**
         * Returns the end-screen URL. The second step reads the stepState just written, so
         * stepCounter ends up as the old stepCounter + 90, modulo 128.
         */
        private static String getEndScreenUrl(CampaignEx campaignEx) {
            int n = stepCounter + 71;
            stepState = n % 128;
            int n1 = n % 2;
            String endScreenUrl = campaignEx.getEndScreenUrl();
            int n2 = stepState + 19;
            stepCounter = n2 % 128;
            int n3 = n2 % 2;
            return endScreenUrl;
        }
        /**
         * Returns the unit id stored on the campaign, which is separate from
         * MBridgeIds.getUnitId() used above.
         */
        private static String getCampaignUnitId(CampaignEx campaignEx) {
            int n = stepCounter + 89;
            stepState = n % 128;
            int n1 = n % 2;
            String campaignUnitId = campaignEx.getCampaignUnitId();
            int n2 = stepCounter + 1;
            stepState = n2 % 128;
            boolean flag = !(n2 % 2 == 0);
            if (flag) {
                Object[] os = null;
                int length = os.length;
                return campaignUnitId;
            } else {
                return campaignUnitId;
            }
        }
        /**
         * Returns the campaign's placement id. After this call, stepCounter is the old stepCounter
         * + 62, modulo 128, via stepState.
         */
        private static String getCampaignPlacementId(CampaignEx campaignEx) {
            int n = stepCounter + 21;
            stepState = n % 128;
            int n1 = n % 2;
            String placementId = campaignEx.getPlacementId();
            int n2 = stepState + 41;
            stepCounter = n2 % 128;
            int n3 = n2 % 2;
            return placementId;
        }
        /**
         * Returns the banner URL; the second parity test uses stepState + 111.
         */
        private static String getBannerUrl(CampaignEx campaignEx) {
            int n = stepState + 63;
            stepCounter = n % 128;
            int n1 = n % 2;
            String bannerUrl = campaignEx.getBannerUrl();
            int n2 = stepState + 111;
            stepCounter = n2 % 128;
            boolean flag = n2 % 2 == 0;
            if (flag) {
                Object[] os = null;
                int length = os.length;
                return bannerUrl;
            } else {
                return bannerUrl;
            }
        }
        /**
         * Returns the ad zip string from the campaign; one step on stepCounter picks the branch.
         */
        private static String getAdZip(CampaignEx campaignEx) {
            int n = stepCounter + 87;
            stepState = n % 128;
            boolean flag = !(n % 2 == 0);
            String adZip = campaignEx.getAdZip();
            if (flag) {
                int i = ((Object[]) null).length;
            }
            return adZip;
        }
        /**
         * Returns the encoded video URL string exactly as CampaignEx provides it; no decoding
         * happens here.
         */
        private static String getVideoUrlEncode(CampaignEx campaignEx) {
            int n = stepCounter + 23;
            stepState = n % 128;
            boolean flag = !(n % 2 == 0);
            String videoUrlEncode = campaignEx.getVideoUrlEncode();
            if (flag) {
                int i = 84 / 0;
            }
            return videoUrlEncode;
        }
        /**
         * Returns the creative id as a long; only the second step's parity picks the branch.
         */
        private static long getCreativeId(CampaignEx campaignEx) {
            int n = stepCounter + 91;
            stepState = n % 128;
            boolean flag = !(n % 2 == 0);
            long creativeId = campaignEx.getCreativeId();
            int n2 = stepCounter + 77;
            stepState = n2 % 128;
            boolean flag2 = !(n2 % 2 != 0);
            if (flag2) {
                return creativeId;
            } else {
                int i = 96 / 0;
                return creativeId;
            }
        }
        /**
         * Returns the ad HTML; both steps read stepState, so stepCounter ends up as stepState +
         * 79, modulo 128.
         */
        private static String getAdHtml(CampaignEx campaignEx) {
            int n = stepState + 65;
            stepCounter = n % 128;
            boolean flag = n % 2 == 0;
            String adHtml = campaignEx.getAdHtml();
            if (flag) {
                int i = ((Object[]) null).length;
            }
            int n2 = stepState + 79;
            stepCounter = n2 % 128;
            int n3 = n2 % 2;
            if (n3 == 0) {
                Object[] os = null;
                int length = os.length;
                return adHtml;
            } else {
                return adHtml;
            }
        }
        /**
         * Returns the banner HTML; both steps read stepCounter and write stepState.
         */
        private static String getBannerHtml(CampaignEx campaignEx) {
            int n = stepCounter + 37;
            stepState = n % 128;
            int n1 = n % 2;
            String bannerHtml = campaignEx.getBannerHtml();
            if (n1 != 0) {
                Object[] os = null;
                int length = os.length;
            }
            int n2 = stepCounter + 35;
            stepState = n2 % 128;
            boolean flag = !(n2 % 2 != 0);
            if (flag) {
                return bannerHtml;
            } else {
                int i = 77 / 0;
                return bannerHtml;
            }
        }
        /**
         * Returns the package source string; the second step chains through the stepCounter value
         * just stored.
         */
        private static String getPkgSource(CampaignEx campaignEx) {
            int n = stepState + 121;
            stepCounter = n % 128;
            int n1 = n % 2;
            String pkgSource = campaignEx.getPkgSource();
            int n2 = stepCounter + 45;
            stepState = n2 % 128;
            int n3 = n2 % 2;
            return pkgSource;
        }
        /**
         * Returns the HTML URL; after the call, stepCounter is the old stepCounter + 72, modulo
         * 128.
         */
        private static String getHtmlUrl(CampaignEx campaignEx) {
            int n = stepCounter + 25;
            stepState = n % 128;
            int n1 = n % 2;
            String htmlUrl = campaignEx.getHtmlUrl();
            int n2 = stepState + 47;
            stepCounter = n2 % 128;
            int n3 = n2 % 2;
            return htmlUrl;
        }
        /**
         * Returns the native video tracking string; the branch depends on whether stepState + 11
         * is even.
         */
        private static String getNativeVideoTrackingString(CampaignEx campaignEx) {
            int n = stepState + 11;
            stepCounter = n % 128;
            boolean flag = n % 2 == 0;
            String nativeVideoTrackingString = campaignEx.getNativeVideoTrackingString();
            if (flag) {
                Object[] os = null;
                int length = os.length;
            }
            return nativeVideoTrackingString;
        }
        /**
         * Hands the listener to MBBannerView.setBannerAdListener and returns nothing, but it still
         * advances stepState twice like the getters do.
         */
        private static void setBannerAdListener(MBBannerView bannerView, BannerAdListener bannerAdListener) {
            int n = stepCounter + 27;
            stepState = n % 128;
            int n1 = n % 2;
            bannerView.setBannerAdListener(bannerAdListener);
            int n2 = stepCounter + 113;
            stepState = n2 % 128;
            int n3 = n2 % 2;
        }
    }
    /**
     * Has a counter pair and a table with the same roles as those in BuiltinMacros. Because static
     * fields of each nested class are distinct, its state never mixes with theirs.
     */
    public static final class CharTable extends ClassLookup {
        private static int step = 1;
        private static int counter = 0;
        /**
         * Separate from BuiltinMacros.encodedChars, so a slice taken from one table cannot be
         * decoded against the other.
         */
        private static char[] encodedChars;
        private static long xorKey;
    }
}
