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
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.qq.e.ads.ADActivity;
import com.qq.e.ads.DialogActivity;
import com.qq.e.ads.LandscapeADActivity;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.PortraitADActivity;
import com.qq.e.ads.RewardvideoLandscapeADActivity;
import com.qq.e.ads.RewardvideoPortraitADActivity;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.IGDTAdManager;
import com.qq.e.comm.managers.status.APPStatus;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.pi.ACTD;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AdSdkBridge extends Action2 {
    private static int lastOpIndex;
    private static int opIndex;
    private static char[] decodeTable = {};
    private static long keySeed = -3902789548852809838L;
    private static char modulus = '\u0007';
    private static char[] charTable = {};

    static {
        lastOpIndex = 0;
        opIndex = 1;
    }

    public AdSdkBridge(String str) {
        super(str);
    }

    @Override
    public final String getSdkVersion() {
        int i = (opIndex + 87) % 128;
        lastOpIndex = i;
        int i2 = i % 2;
        String integrationSDKVersion = SDKStatus.getIntegrationSDKVersion();
        int i3 = (lastOpIndex + 95) % 128;
        opIndex = i3;
        if (i3 % 2 != 0) {
            return integrationSDKVersion;
        }
        int i4 = 68 / 0;
        return integrationSDKVersion;
    }

    @Override
    final Map<String, Handler> createHandlers() {
        Map<String, Handler> handlers = new HashMap<>();
        handlers.put(decodePaired((byte) (90 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                "", 14 - View.resolveSizeAndState(0, 0, 0)).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> list, JsCallback jsCallback) {
                return AdSdkBridge.getGdtAdManagerBridge();
            }
        });
        int i = TextUtils.getOffsetAfter("", 0) + 8;
        int i1 = ExpandableListView.getPackedPositionChild(0L) + 289;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        handlers.put(decodeKeyed(i, i1, (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 27714)).intern(),
                new Handler() {
            @Override
            public final Object handle(List<Object> list, JsCallback jsCallback) {
                return AdSdkBridge.getAppIdBridge((APPStatus) list.get(0));
            }
        });
        handlers.put(decodePaired((byte) (Color.alpha(0) + 49), "",
                (ViewConfiguration.getTouchSlop() >> 8) + 12).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> list, JsCallback jsCallback) {
                return AdSdkBridge.getExtraInfoBridge((LiteAbstractAD) list.get(0));
            }
        });
        byte b = (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 3);
        float complexToFloat = TypedValue.complexToFloat(0);
        handlers.put(decodePaired(b, "",
                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 15).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> list, JsCallback jsCallback) {
                return AdSdkBridge.getRewardAdTypeBridge((RewardVideoAD) list.get(0));
            }
        });
        handlers.put(decodePaired((byte) (86 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                "", 15 - Color.red(0)).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> list, JsCallback jsCallback) {
                return AdSdkBridge.getExtsBridge((RewardVideoAD) list.get(0));
            }
        });
        int i2 = 18 - (KeyEvent.getMaxKeyCode() >> 16);
        int i3 = 296 - Color.red(0);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        handlers.put(decodeKeyed(i2, i3, (char) (55020 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)))
                .intern(), new Handler() {
            @Override
            public final Object handle(List<Object> list, JsCallback jsCallback) {
                return AdSdkBridge.getExtBridge((UnifiedInterstitialAD) list.get(0));
            }
        });
        int i4 = (opIndex + 77) % 128;
        lastOpIndex = i4;
        if (i4 % 2 == 0) {
            return handlers;
        }
        int length = ((Object[]) null).length;
        return handlers;
    }

    private static int getRewardAdType(RewardVideoAD rewardVideoAD) {
        boolean even;
        int i = (lastOpIndex + 83) % 128;
        opIndex = i;
        if (i % 2 == 0) {
            even = true;
        } else {
            even = false;
        }
        int rewardAdType = rewardVideoAD.getRewardAdType();
        if (even) {
            ((AdSdkBridge) null).superHashCode();
        }
        return rewardAdType;
    }

    private static Map<String, String> getExts(RewardVideoAD rewardVideoAD) {
        int i = (opIndex + 59) % 128;
        lastOpIndex = i;
        int i2 = i % 2;
        Map exts = rewardVideoAD.getExts();
        int i3 = (opIndex + 27) % 128;
        lastOpIndex = i3;
        int i4 = i3 % 2;
        return exts;
    }

    // Resolves a class name, compared against encoded constants, to the matching GDT SDK class.
    @Override
    final Class resolveAdClass(String str) {
        int i = (lastOpIndex + 81) % 128;
        opIndex = i;
        int i2 = i % 2;
        int classIndex;
        switch (str.hashCode()) {
            case -1950656211: {
                byte b = (byte) (View.resolveSizeAndState(0, 0, 0) + 52);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (!str.equals(decodePaired(b, "",
                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 18).intern())) {
                    classIndex = -1;
                    break;
                }
                int i3 = (opIndex + 15) % 128;
                lastOpIndex = i3;
                int i4 = i3 % 2;
                classIndex = 5;
                break;
            }
            case -1537668511: {
                int length = TextUtils.getTrimmedLength("") + 21;
                float minVolume = AudioTrack.getMinVolume();
                if (str.equals(decodeKeyed(length, 208 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                        (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern())) {
                    int i3 = (lastOpIndex + 23) % 128;
                    opIndex = i3;
                    int i4 = i3 % 2;
                    classIndex = 13;
                    break;
                }
                classIndex = -1;
                break;
            }
            case -1192770783:
                if (str.equals(decodePaired((byte) (Color.rgb(0, 0, 0) + 16777332), "",
                        Color.green(0) + 30).intern())) {
                    classIndex = 9;
                    break;
                }
                classIndex = -1;
                break;
            case -1125491209:
                if (str.equals(decodePaired((byte) (68 - (android.os.Process.myPid() >> 22)), "",
                        TextUtils.indexOf("", '0', 0) + 11).intern())) {
                    int i3 = (lastOpIndex + 87) % 128;
                    opIndex = i3;
                    int i4 = i3 % 2;
                    classIndex = 25;
                    break;
                }
                classIndex = -1;
                break;
            case -1040623465: {
                byte b = (byte) (ExpandableListView.getPackedPositionType(0L) + 26);
                float minVolume = AudioTrack.getMinVolume();
                if (!str.equals(decodePaired(b, "",
                        14 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                    classIndex = -1;
                    break;
                }
                classIndex = 3;
                break;
            }
            case -839956733:
                if (str.equals(decodePaired((byte) ((ViewConfiguration.getLongPressTimeout() >> 16) + 14), "",
                        17 - Color.blue(0)).intern())) {
                    classIndex = 18;
                    break;
                }
                classIndex = -1;
                break;
            case -570955421:
                if (str.equals(decodeKeyed(21 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                        ExpandableListView.getPackedPositionType(0L) + 229,
                        (char) (-16777216 - Color.rgb(0, 0, 0))).intern())) {
                    classIndex = 16;
                    break;
                }
                classIndex = -1;
                break;
            case -427681737: {
                int length = 7 - Drawable.resolveOpacity(0, 0);
                int offset = 250 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                float minVolume = AudioTrack.getMinVolume();
                if (str.equals(decodeKeyed(length, offset,
                        (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                    classIndex = 20;
                    break;
                }
                classIndex = -1;
                break;
            }
            case -358530385:
                if (!str.equals(decodePaired((byte) (40 - (ViewConfiguration.getTouchSlop() >> 8)), "",
                        MotionEvent.axisFromString("") + 13).intern())) {
                    classIndex = -1;
                    break;
                }
                classIndex = 17;
                break;
            case -311779863: {
                if (!str.equals(decodeKeyed(43 - (KeyEvent.getMaxKeyCode() >> 16),
                        94 - (ViewConfiguration.getScrollBarSize() >> 8),
                        (char) (-1 - TextUtils.indexOf("", '0', 0))).intern())) {
                    classIndex = -1;
                    break;
                }
                int i3 = (opIndex + 55) % 128;
                lastOpIndex = i3;
                int i4 = i3 % 2;
                classIndex = 10;
                break;
            }
            case -301299368: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int length = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 16;
                int offset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 257;
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (str.equals(decodeKeyed(length, offset,
                        (char) (7175 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)))
                        .intern())) {
                    int i3 = (opIndex + 1) % 128;
                    lastOpIndex = i3;
                    int i4 = i3 % 2;
                    classIndex = 22;
                    break;
                }
                classIndex = -1;
                break;
            }
            case -287046183:
                if (str.equals(decodeKeyed(29 - View.combineMeasuredStates(0, 0),
                        137 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                        (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1)).intern())) {
                    int i3 = (opIndex + 93) % 128;
                    lastOpIndex = i3;
                    if (i3 % 2 == 0) {
                        classIndex = 11;
                        break;
                    }
                    classIndex = 12;
                    break;
                }
                classIndex = -1;
                break;
            case -207731435:
                if (str.equals(decodeKeyed(TextUtils.indexOf("", '0', 0) + 32, View.resolveSizeAndState(0, 0, 0) + 63,
                        (char) (26310 - KeyEvent.getDeadChar(0, 0))).intern())) {
                    int i3 = (lastOpIndex + 93) % 128;
                    opIndex = i3;
                    int i4 = i3 % 2;
                    classIndex = 8;
                    break;
                }
                classIndex = -1;
                break;
            case 2003474:
                if (!str.equals(decodePaired((byte) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 74), "",
                        (ViewConfiguration.getPressedStateDuration() >> 16) + 4).intern())) {
                    classIndex = -1;
                    break;
                }
                classIndex = 23;
                break;
            case 167349330: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (str.equals(decodeKeyed((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 9,
                        7 - MotionEvent.axisFromString(""),
                        (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 27786)).intern())) {
                    classIndex = 1;
                    break;
                }
                classIndex = -1;
                break;
            }
            case 555831221:
                if (str.equals(decodePaired((byte) (View.combineMeasuredStates(0, 0) + 23), "",
                        View.combineMeasuredStates(0, 0) + 23).intern())) {
                    classIndex = 19;
                    break;
                }
                classIndex = -1;
                break;
            case 796884557:
                if (str.equals(decodeKeyed(Color.alpha(0) + 18, (ViewConfiguration.getScrollBarSize() >> 8) + 45,
                        (char) View.MeasureSpec.getMode(0)).intern())) {
                    classIndex = 7;
                    break;
                }
                classIndex = -1;
                break;
            case 814717722:
                if (str.equals(decodePaired((byte) (TextUtils.lastIndexOf("", '0', 0) + 62), "",
                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 23).intern())) {
                    classIndex = 2;
                    break;
                }
                classIndex = -1;
                break;
            case 937653587: {
                byte b = (byte) (106 - ImageFormat.getBitsPerPixel(0));
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (str.equals(decodePaired(b, "",
                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 9).intern())) {
                    classIndex = 21;
                    break;
                }
                classIndex = -1;
                break;
            }
            case 1265986405: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                float length = PointF.length(0.0F, 0.0F);
                if (str.equals(decodePaired((byte) (46 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                        "", (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 32).intern())) {
                    classIndex = 6;
                    break;
                }
                classIndex = -1;
                break;
            }
            case 1305853839:
                if (str.equals(decodePaired((byte) (120 - View.resolveSize(0, 0)), "",
                        MotionEvent.axisFromString("") + 14).intern())) {
                    classIndex = 15;
                    break;
                }
                classIndex = -1;
                break;
            case 1336889139:
                if (str.equals(decodeKeyed(14 - View.resolveSizeAndState(0, 0, 0),
                        274 - (ViewConfiguration.getScrollBarSize() >> 8),
                        (char) (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())) {
                    classIndex = 24;
                    break;
                }
                classIndex = -1;
                break;
            case 1773421109:
                if (str.equals(decodePaired((byte) (View.getDefaultSize(0, 0) + 31), "",
                        29 - View.combineMeasuredStates(0, 0)).intern())) {
                    classIndex = 14;
                    break;
                }
                classIndex = -1;
                break;
            case 1874129984: {
                int length = 8 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                int offset = ViewConfiguration.getKeyRepeatDelay() >> 16;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (str.equals(decodeKeyed(length, offset,
                        (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)))
                        .intern())) {
                    classIndex = 0;
                    break;
                }
                classIndex = -1;
                break;
            }
            case 1958130193:
                if (str.equals(decodeKeyed(42 - TextUtils.getOffsetAfter("", 0),
                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 166,
                        (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 56061)).intern())) {
                    classIndex = 12;
                    break;
                }
                classIndex = -1;
                break;
            case 2111488863: {
                int length = 26 - TextUtils.indexOf("", '0');
                int offset = AndroidCharacter.getMirror('0') - 30;
                float pointLength = PointF.length(0.0F, 0.0F);
                if (str.equals(decodeKeyed(length, offset,
                        (char) (37209 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1))).intern())) {
                    int i3 = (lastOpIndex + 77) % 128;
                    opIndex = i3;
                    if (i3 % 2 == 0) {
                        classIndex = 3;
                        break;
                    }
                    classIndex = 4;
                    break;
                }
                classIndex = -1;
                break;
            }
            default:
                classIndex = -1;
                break;
        }
        switch (classIndex) {
            case 0:
                return GDTAdSdk.class;
            case 1:
            case 2:
                return ADActivity.class;
            case 3:
            case 4:
                return DialogActivity.class;
            case 5:
            case 6:
                return LandscapeADActivity.class;
            case 7:
            case 8:
                return PortraitADActivity.class;
            case 9:
            case 10:
                return RewardvideoLandscapeADActivity.class;
            case 11:
            case 12:
                return RewardvideoPortraitADActivity.class;
            case 13:
                return UnifiedInterstitialAD.class;
            case 14:
                return UnifiedInterstitialADListener.class;
            case 15:
                return RewardVideoAD.class;
            case 16:
                return RewardVideoADListener.class;
            case 17:
                return LoadAdParams.class;
            case 18:
                return UnifiedBannerView.class;
            case 19:
                return UnifiedBannerADListener.class;
            case 20:
                return ADEvent.class;
            case 21:
                return APPStatus.class;
            case 22:
                return RewardVideoAD.ADListenerAdapter.class;
            case 23:
                return ACTD.class;
            case 24:
                return LiteAbstractAD.class;
            case 25:
                return ADListener.class;
            default: {
                int i3 = (opIndex + 107) % 128;
                lastOpIndex = i3;
                if (i3 % 2 != 0) {
                    ((AdSdkBridge) null).superHashCode();
                }
                return null;
            }
        }
    }

    static Map getExtraInfoBridge(LiteAbstractAD liteAbstractAD) {
        int i = (opIndex + 9) % 128;
        lastOpIndex = i;
        boolean odd = i % 2 != 0;
        Map<String, Object> extraInfo = getExtraInfo(liteAbstractAD);
        if (odd) {
            int i2 = 85 / 0;
        }
        int i3 = (lastOpIndex + 41) % 128;
        opIndex = i3;
        int i4 = i3 % 2;
        return extraInfo;
    }

    static String getAppIdBridge(APPStatus status) {
        int i = (opIndex + 55) % 128;
        lastOpIndex = i;
        int i2 = i % 2;
        String appId = getAppId(status);
        int i3 = (opIndex + 39) % 128;
        lastOpIndex = i3;
        int i4 = i3 % 2;
        return appId;
    }

    static Map getExtBridge(UnifiedInterstitialAD unifiedInterstitialAD) {
        int i = (opIndex + 17) % 128;
        lastOpIndex = i;
        boolean odd = i % 2 != 0;
        Map ext = getExt(unifiedInterstitialAD);
        if (odd) {
            ((AdSdkBridge) null).superHashCode();
        }
        return ext;
    }

    static Map getExtsBridge(RewardVideoAD rewardVideoAD) {
        int i = (opIndex + 11) % 128;
        lastOpIndex = i;
        int i2 = i % 2;
        Map<String, String> exts = getExts(rewardVideoAD);
        int i3 = (lastOpIndex + 19) % 128;
        opIndex = i3;
        int i4 = i3 % 2;
        return exts;
    }

    static int getRewardAdTypeBridge(RewardVideoAD rewardVideoAD) {
        int i = (opIndex + 59) % 128;
        lastOpIndex = i;
        boolean odd = i % 2 != 0;
        int rewardAdType = getRewardAdType(rewardVideoAD);
        if (odd) {
            int length = ((Object[]) null).length;
        }
        int i2 = (lastOpIndex + 111) % 128;
        opIndex = i2;
        if (i2 % 2 == 0) {
            ((AdSdkBridge) null).superHashCode();
        }
        return rewardAdType;
    }

    static IGDTAdManager getGdtAdManagerBridge() {
        int i = (lastOpIndex + 85) % 128;
        opIndex = i;
        int i2 = i % 2;
        IGDTAdManager manager = getGdtAdManager();
        int i3 = (opIndex + 101) % 128;
        lastOpIndex = i3;
        if (i3 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return manager;
    }

    private static Map getExt(UnifiedInterstitialAD unifiedInterstitialAD) {
        int i = (opIndex + 47) % 128;
        lastOpIndex = i;
        int i2 = i % 2;
        Map ext = unifiedInterstitialAD.getExt();
        int i3 = (opIndex + 67) % 128;
        lastOpIndex = i3;
        if (i3 % 2 == 0) {
            return ext;
        }
        int i4 = 29 / 0;
        return ext;
    }

    private static String getAppId(APPStatus status) {
        boolean firstEven;
        int i = (lastOpIndex + 25) % 128;
        opIndex = i;
        boolean secondOdd = false;
        if (i % 2 == 0) {
            firstEven = true;
        } else {
            firstEven = false;
        }
        String appid = status.getAPPID();
        if (firstEven) {
            int length = ((Object[]) null).length;
        }
        int i2 = (opIndex + 37) % 128;
        lastOpIndex = i2;
        if (!(i2 % 2 == 0)) {
            secondOdd = true;
        }
        if (!secondOdd) {
            return appid;
        }
        int i3 = 73 / 0;
        return appid;
    }

    private static IGDTAdManager getGdtAdManager() {
        int i = (opIndex + 79) % 128;
        lastOpIndex = i;
        int i2 = i % 2;
        IGDTAdManager manager = GDTAdSdk.getGDTAdManger();
        int i3 = (opIndex + 75) % 128;
        lastOpIndex = i3;
        if (!(i3 % 2 != 0)) {
            return manager;
        }
        int length = ((Object[]) null).length;
        return manager;
    }

    private static Map<String, Object> getExtraInfo(LiteAbstractAD liteAbstractAD) {
        int i = (opIndex + 61) % 128;
        lastOpIndex = i;
        int i2 = i % 2;
        Map extraInfo = liteAbstractAD.getExtraInfo();
        int i3 = (opIndex + 65) % 128;
        lastOpIndex = i3;
        if (!(i3 % 2 != 0)) {
            return extraInfo;
        }
        int length = ((Object[]) null).length;
        return extraInfo;
    }

    private static String decodeKeyed(int n, int i, char c) {
        int position;
        String result;
        synchronized (CharDecoderState.lock) {
            char[] decoded = new char[n];
            CharDecoderState.index = 0;
            while (true) {
                position = CharDecoderState.index;
                if (position >= n) {
                    break;
                }
                decoded[position] = (char) ((decodeTable[position + i] ^ (keySeed * ((long) position))) ^ c);
                CharDecoderState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }

    private static String decodePaired(byte b, String str, int n) {
        int evenLength;
        char firstChar;
        int secondIndex;
        char[] charArray = str != null ? str.toCharArray() : null;
        String result;
        synchronized (CipherState3.lock) {
            char[] table = charTable;
            char c = modulus;
            char[] decoded = new char[n];
            if (n % 2 != 0) {
                evenLength = n - 1;
                decoded[evenLength] = (char) (charArray[evenLength] - b);
            } else {
                evenLength = n;
            }
            if (evenLength > 1) {
                CipherState3.index = 0;
                while (CipherState3.index < evenLength) {
                    CipherState3.charA = charArray[CipherState3.index];
                    CipherState3.charB = charArray[CipherState3.index + 1];
                    if (CipherState3.charA == CipherState3.charB) {
                        decoded[CipherState3.index] = (char) (CipherState3.charA - b);
                        decoded[CipherState3.index + 1] = (char) (CipherState3.charB - b);
                    } else {
                        CipherState3.rowA = CipherState3.charA / c;
                        CipherState3.colA = CipherState3.charA % c;
                        CipherState3.rowB = CipherState3.charB / c;
                        CipherState3.colB = CipherState3.charB % c;
                        if (CipherState3.colA == CipherState3.colB) {
                            CipherState3.rowA = ((CipherState3.rowA + c) - 1) % c;
                            CipherState3.rowB = ((CipherState3.rowB + c) - 1) % c;
                            firstChar = table[(CipherState3.rowA * c) + CipherState3.colA];
                            secondIndex = (CipherState3.rowB * c) + CipherState3.colB;
                        } else if (CipherState3.rowA == CipherState3.rowB) {
                            CipherState3.colA = ((CipherState3.colA + c) - 1) % c;
                            CipherState3.colB = ((CipherState3.colB + c) - 1) % c;
                            firstChar = table[(CipherState3.rowA * c) + CipherState3.colA];
                            secondIndex = (CipherState3.rowB * c) + CipherState3.colB;
                        } else {
                            firstChar = table[(CipherState3.rowA * c) + CipherState3.colB];
                            secondIndex = (CipherState3.rowB * c) + CipherState3.colA;
                        }
                        char secondChar = table[secondIndex];
                        decoded[CipherState3.index] = firstChar;
                        decoded[CipherState3.index + 1] = secondChar;
                    }
                    CipherState3.index += 2;
                }
            }
            result = new String(decoded);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
