/*
 * Fills in the adapter class name (cls), and for several sdk tags the init manager class
 * (initCls), of an SdkAdInfo from its sdk tag and the requested AdType. handleSdkCls runs each
 * third-party handler in a fixed order on the same object. Each handler checks the tag itself and
 * leaves non-matching entries untouched, and catches and prints any Throwable so one failure never
 * stops the others. The CSJ, GDT, BAIDU and KS handlers only fill fields that are still empty. The
 * SGM, ADMOB, PANGLE and DM handlers overwrite cls, and the last two can also re-tag an entry
 * based on its cls. handleOwnSdkCls is separate and ignores the tag.
 */
package com.hy.richmob.ms.core.utils;

import android.text.TextUtils;

import com.hy.richmob.ms.core.ad.AdType;
import com.hy.richmob.ms.core.domain.SdkAdInfo;

/**
 * 根据sdk配置，设置对应sdk对应广告类型的适配器类名，如csj的feed
 */
public class SdkClsUtil {

    /**
     * Re-tags a matching entry as "CUSTOM" before choosing cls, so later handlers in handleSdkCls
     * skip it. For SPLASH and other unlisted types the tag still changes, but cls keeps its
     * previous value.
     */
    private static void handleAdmob(SdkAdInfo sdkAdInfo, AdType adType) {
        try {
            if ("ADMOB".equals(sdkAdInfo.getSdk())) {
                sdkAdInfo.setSdk("CUSTOM");
                // Overwrites cls even when one was configured, unlike the fill-if-empty handlers.
                switch (adType) {
                    case BANNER:
                        sdkAdInfo.setCls("com.meishu.admob.banner.AdmobBannerAdWrapper");
                        break;
                    case REWARD:
                        sdkAdInfo.setCls("com.meishu.admob.reward.AdmobRewardAdWrapper");
                        break;
                    case FEED_MIX:
                        sdkAdInfo.setCls("com.meishu.admob.feed.AdmobFeedAdWrapper");
                        break;
                    case INTERSTITIAL:
                        sdkAdInfo.setCls("com.meishu.admob.interstitial.AdmobIntertitialAdWrapper");
                        break;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * initCls and cls are each filled only when empty and the tag is "BAIDU", so a configured
     * value always wins. The two checks are independent: a configured cls still gets the default
     * init class.
     */
    private static void handleBd(SdkAdInfo sdkAdInfo, AdType adType) {
        try {
            if (TextUtils.isEmpty(sdkAdInfo.getInitCls()) && "BAIDU".equals(sdkAdInfo.getSdk())) {
                sdkAdInfo.setInitCls("com.hy.richmob.ms.gather.bd.BDInitManager");
            }
            if (TextUtils.isEmpty(sdkAdInfo.getCls()) && "BAIDU".equals(sdkAdInfo.getSdk())) {
                // BANNER has no case here, so a BAIDU banner entry keeps an empty cls after this
                // handler.
                switch (adType) {
                    case SPLASH:
                        // A drawing of exactly 1 swaps in the feed adapter. Any other value, such
                        // as 0 or 2, selects the splash adapter.
                        if(sdkAdInfo.getDrawing()==1){
                            sdkAdInfo.setCls("com.hy.richmob.ms.gather.bd.feed.BDFeedAdapter");//drawing 为 1 时用feed替换
                        }else {
                            sdkAdInfo.setCls("com.hy.richmob.ms.gather.bd.splash.BDSplashAdapter");
                        }
                        break;
                    case REWARD:
                        sdkAdInfo.setCls("com.hy.richmob.ms.gather.bd.reward.BDRewardAdapter");
                        break;
                    case FEED_MIX:
                        sdkAdInfo.setCls("com.hy.richmob.ms.gather.bd.feed.BDFeedAdapter");
                        break;
                    case INTERSTITIAL:
                        // The same drawing rule applies to interstitials: with drawing 1 a BAIDU
                        // INTERSTITIAL entry ends up with BDFeedAdapter.
                        if(sdkAdInfo.getDrawing()==1){
                            sdkAdInfo.setCls("com.hy.richmob.ms.gather.bd.feed.BDFeedAdapter");//drawing 为 1 时用feed替换
                        }else {
                            sdkAdInfo.setCls("com.hy.richmob.ms.gather.bd.intertitial.BDIntertitialAdapter");
                        }
                        break;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same fill-if-empty rules as handleBd for the "CSJ" tag and adds a banner
     * adapter. Types such as DRAW or PASTER fall through the switch and leave cls empty.
     */
    private static void handleCsj(SdkAdInfo sdkAdInfo, AdType adType) {
        try {
            if (TextUtils.isEmpty(sdkAdInfo.getInitCls()) && "CSJ".equals(sdkAdInfo.getSdk())) {
                sdkAdInfo.setInitCls("com.hy.richmob.ms.gather.csj.CSJInitManager");
            }
            if (TextUtils.isEmpty(sdkAdInfo.getCls()) && "CSJ".equals(sdkAdInfo.getSdk())) {
                switch (adType) {
                    case SPLASH:
                        // Example: sdk "CSJ", empty cls, type SPLASH and drawing 1 gives
                        // CSJFeedAdapter; with drawing 0 it gives CSJSplashAdapter.
                        if(sdkAdInfo.getDrawing()==1){
                            sdkAdInfo.setCls("com.hy.richmob.ms.gather.csj.feed.CSJFeedAdapter");//drawing 为 1 时用feed替换
                        }else {
                            sdkAdInfo.setCls("com.hy.richmob.ms.gather.csj.splash.CSJSplashAdapter");
                        }
                        break;
                    case BANNER:
                        sdkAdInfo.setCls("com.hy.richmob.ms.gather.csj.banner.CSJBannerAdapter");
                        break;
                    case REWARD:
                        sdkAdInfo.setCls("com.hy.richmob.ms.gather.csj.reward.CSJRewardAdapter");
                        break;
                    case FEED_MIX:
                        sdkAdInfo.setCls("com.hy.richmob.ms.gather.csj.feed.CSJFeedAdapter");
                        break;
                    case INTERSTITIAL:
                        if(sdkAdInfo.getDrawing()==1){
                            sdkAdInfo.setCls("com.hy.richmob.ms.gather.csj.feed.CSJFeedAdapter");//drawing 为 1 时用feed替换
                        }else {
                            sdkAdInfo.setCls("com.hy.richmob.ms.gather.csj.intertitial.CSJIntertitialAdapter");
                        }
                        break;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * A cls already inside the duomeng package forces the tag to "DM", whatever it was before.
     */
    private static void handleDuoMeng(SdkAdInfo sdkAdInfo, AdType adType) {
        try {
            if (sdkAdInfo.getCls() != null && sdkAdInfo.getCls().contains("com.hy.richmob.ms.gather.duomeng")) {
                sdkAdInfo.setSdk("DM");
            }
            if ("DM".equals(sdkAdInfo.getSdk())) {
                // Only SPLASH is mapped, and it overwrites cls even when one is set. A DM entry of
                // any other type keeps its cls as configured.
                switch (adType) {
                    case SPLASH:
                        sdkAdInfo.setCls("com.hy.richmob.ms.gather.duomeng.splash.DMSplashAdapter");
                        break;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors handleCsj for the "GDT" tag, including the drawing swap to GDTFeedAdapter for SPLASH
     * and INTERSTITIAL.
     */
    private static void handleGdt(SdkAdInfo sdkAdInfo, AdType adType) {
        try {
            if (TextUtils.isEmpty(sdkAdInfo.getInitCls()) && "GDT".equals(sdkAdInfo.getSdk())) {
                sdkAdInfo.setInitCls("com.hy.richmob.ms.gather.gdt.GDTInitManager");
            }
            if (TextUtils.isEmpty(sdkAdInfo.getCls()) && "GDT".equals(sdkAdInfo.getSdk())) {
                switch (adType) {
                    case SPLASH:
                        if(sdkAdInfo.getDrawing()==1){
                            sdkAdInfo.setCls("com.hy.richmob.ms.gather.gdt.feed.GDTFeedAdapter");//drawing 为 1 时用feed替换
                        }else {
                            sdkAdInfo.setCls("com.hy.richmob.ms.gather.gdt.splash.GDTSplashAdapter");
                        }
                        break;
                    case BANNER:
                        sdkAdInfo.setCls("com.hy.richmob.ms.gather.gdt.banner.GDTBannerAdapter");
                        break;
                    case REWARD:
                        sdkAdInfo.setCls("com.hy.richmob.ms.gather.gdt.reward.GDTRewardAdapter");
                        break;
                    case FEED_MIX:
                        sdkAdInfo.setCls("com.hy.richmob.ms.gather.gdt.feed.GDTFeedAdapter");
                        break;
                    case INTERSTITIAL:
                        if(sdkAdInfo.getDrawing()==1){
                            sdkAdInfo.setCls("com.hy.richmob.ms.gather.gdt.feed.GDTFeedAdapter");//drawing 为 1 时用feed替换
                        }else {
                            sdkAdInfo.setCls("com.hy.richmob.ms.gather.gdt.intertitial.GDTIntertitialAdapter");
                        }
                        break;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors handleCsj for the "KS" tag. The init class is filled only when empty, and cls is
     * filled only when empty.
     */
    private static void handleKs(SdkAdInfo sdkAdInfo, AdType adType) {
        try {
            if (TextUtils.isEmpty(sdkAdInfo.getInitCls()) && "KS".equals(sdkAdInfo.getSdk())) {
                sdkAdInfo.setInitCls("com.hy.richmob.ms.gather.ks.KSInitManager");
            }
            if (TextUtils.isEmpty(sdkAdInfo.getCls()) && "KS".equals(sdkAdInfo.getSdk())) {
                switch (adType) {
                    case SPLASH:
                        if(sdkAdInfo.getDrawing()==1){
                            sdkAdInfo.setCls("com.hy.richmob.ms.gather.ks.feed.KSFeedAdapter");//drawing 为 1 时用feed替换
                        }else {
                            sdkAdInfo.setCls("com.hy.richmob.ms.gather.ks.splash.KSSplashAdapter");
                        }
                        break;
                    case BANNER:
                        sdkAdInfo.setCls("com.hy.richmob.ms.gather.ks.banner.KSBannerAdapter");
                        break;
                    case REWARD:
                        sdkAdInfo.setCls("com.hy.richmob.ms.gather.ks.reward.KSRewardAdapter");
                        break;
                    case FEED_MIX:
                        sdkAdInfo.setCls("com.hy.richmob.ms.gather.ks.feed.KSFeedAdapter");
                        break;
                    // With drawing 1 a KS interstitial is served by KSFeedAdapter instead of
                    // KSIntertitialAdapter.
                    case INTERSTITIAL:
                        if(sdkAdInfo.getDrawing()==1){
                            sdkAdInfo.setCls("com.hy.richmob.ms.gather.ks.feed.KSFeedAdapter");//drawing 为 1 时用feed替换
                        }else {
                            sdkAdInfo.setCls("com.hy.richmob.ms.gather.ks.intertitial.KSIntertitialAdapter");
                        }
                        break;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Ignores sdk and initCls and overwrites cls for the eight listed types; any other AdType
     * leaves cls unchanged. handleSdkCls does not call it, so it has to be invoked on its own.
     */
    public static void handleOwnSdkCls(SdkAdInfo adInfo, AdType adType) {
        try {
            switch (adType) {
                case SPLASH:
                    adInfo.setCls("com.hy.richmob.ms.own.splash.OwnSplashAdapter");
                    break;
                case BANNER:
                    adInfo.setCls("com.hy.richmob.ms.own.banner.OwnBannerAdapter");
                    break;
                case REWARD:
                    adInfo.setCls("com.hy.richmob.ms.own.reward.OwnRewardAdapter");
                    break;
                case FEED_MIX:
                    adInfo.setCls("com.hy.richmob.ms.own.feed.OwnFeedAdapter");
                    break;
                case DRAW:
                    adInfo.setCls("com.hy.richmob.ms.own.draw.OwnDrawAdapter");
                    break;
                case FULL_SCREEN_VIDEO:
                    adInfo.setCls("com.hy.richmob.ms.own.fullscreen.OwnFullscreenAdapter");
                    break;
                case INTERSTITIAL:
                    adInfo.setCls("com.hy.richmob.ms.own.intertitial.OwnIntertitialAdapter");
                    break;
                case PASTER:
                    adInfo.setCls("com.hy.richmob.ms.own.paster.OwnPasterAdapter");
                    break;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * As in handleDuoMeng, a cls inside the pangle platform package re-tags the entry as "PANGLE",
     * and any matching entry then has cls overwritten for the five listed types.
     */
    private static void handlePangle(SdkAdInfo sdkAdInfo,AdType adType) {
        try {
            if (sdkAdInfo.getCls() != null && sdkAdInfo.getCls().contains("com.hy.richmob.ms.platform.pangle")) {
                sdkAdInfo.setSdk("PANGLE");
            }
            // Example: sdk "CSJ", type BANNER and a cls in the pangle package. handleCsj keeps the
            // non-empty cls, then this handler re-tags the entry and replaces cls with
            // PangleBannerAdapter.
            if ("PANGLE".equals(sdkAdInfo.getSdk())) {
                switch (adType) {
                    case SPLASH:
                        sdkAdInfo.setCls("com.hy.richmob.ms.platform.pangle.splash.PangleSplashAdapter");
                        break;
                    case BANNER:
                        sdkAdInfo.setCls("com.hy.richmob.ms.platform.pangle.banner.PangleBannerAdapter");
                        break;
                    case REWARD:
                        sdkAdInfo.setCls("com.hy.richmob.ms.platform.pangle.reward.PangleRewardAdapter");
                        break;
                    case FEED_MIX:
                        sdkAdInfo.setCls("com.hy.richmob.ms.platform.pangle.feed.PangleNativeAdapter");
                        break;
                    case INTERSTITIAL:
                        sdkAdInfo.setCls("com.hy.richmob.ms.platform.pangle.interstitial.PangleInterstitialAdapter");
                        break;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters. The ADMOB handler re-tags to CUSTOM before the cls-based PANGLE and DM
     * re-tags run. Those two come last, so they can replace a cls left by an earlier handler.
     * Because each handler contains its own exceptions, every step runs even if one throws.
     */
    public static void handleSdkCls(SdkAdInfo adInfo, AdType adType) {
        handleCsj(adInfo, adType);
        handleGdt(adInfo, adType);
        handleBd(adInfo, adType);
        handleKs(adInfo, adType);
        handleSigmob(adInfo, adType);
        handleAdmob(adInfo, adType);
        handlePangle(adInfo, adType);
        handleDuoMeng(adInfo, adType);
    }

    /**
     * Matches only the "SGM" tag and overwrites cls for the listed types without touching initCls.
     * BANNER is not mapped, so an SGM banner keeps its cls.
     */
    private static void handleSigmob(SdkAdInfo adInfo, AdType adType) {
        try {
            if ("SGM".equals(adInfo.getSdk())) {
                switch (adType) {
                    case SPLASH:
                        adInfo.setCls("com.hy.richmob.ms.platform.sigmob.custom.splash.SigmobCustomSplashAdapter");
                        break;
                    case REWARD:
                        adInfo.setCls("com.hy.richmob.ms.platform.sigmob.custom.reward.SigmobCustomRewardAdapter");
                        break;
                    case FEED_MIX:
                        adInfo.setCls("com.hy.richmob.ms.platform.sigmob.custom.feed.SigmobCustomFeedAdapter");
                        break;
                    case FULL_SCREEN_VIDEO:
                        adInfo.setCls("com.hy.richmob.ms.platform.sigmob.custom.fullscreen.SigmobCustomFullscreenAdapter");
                        break;
                    case INTERSTITIAL:
                        adInfo.setCls("com.hy.richmob.ms.platform.sigmob.custom.interstitial.SigmobCustomInterstitialAdapter");
                        break;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
