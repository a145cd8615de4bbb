// Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): only the members the app calls; ads are plain blank ads priced from the slot config.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** Each load answers on the main thread with the scene's number of blank ads. */
public class KsLoadManager {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    interface Factory<T> {
        T create();
    }

    private static <T> List<T> ads(KsScene scene, Factory<T> factory) {
        List<T> list = new ArrayList<>();
        for (int i = 0; i < scene.adNum; i++) {
            list.add(factory.create());
        }
        return list;
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoResult(List<KsRewardVideoAd> list);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> list);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<KsFeedAd> list);
    }

    public interface NativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<KsNativeAd> list);
    }

    public interface DrawAdListener {
        void onDrawAdLoad(List<KsDrawAd> list);

        void onError(int code, String message);
    }

    public interface InterstitialAdListener {
        void onError(int code, String message);

        void onRequestResult(int count);

        void onInterstitialAdLoad(List<KsInterstitialAd> list);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String message);

        void onRequestResult(int count);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    /**
     * Each load here builds its ads locally with no network request; the real Kuaishou SDK fetches
     * them from its ad server.
     */
    public void loadRewardVideoAd(final KsScene scene, final RewardVideoAdListener listener) {
        MAIN.post(() -> {
            // Ad positions are positive numbers: any other names none, which has no ad
            if (scene.posId <= 0) { listener.onError(40003, "no ad"); return; }
            List<KsRewardVideoAd> list = ads(scene, KsRewardVideoAd::new);
            listener.onRewardVideoResult(list);
            listener.onRewardVideoAdLoad(list);
        });
    }

    public void loadConfigFeedAd(final KsScene scene, final FeedAdListener listener) {
        // Unlike the reward load, the feed, native and draw loads here never call onError whatever
        // the posId, while the real SDK reports failed or empty requests through it.
        MAIN.post(() -> listener.onFeedAdLoad(ads(scene, KsFeedAd::new)));
    }

    public void loadNativeAd(final KsScene scene, final NativeAdListener listener) {
        MAIN.post(() -> listener.onNativeAdLoad(ads(scene, KsNativeAd::new)));
    }

    public void loadDrawAd(final KsScene scene, final DrawAdListener listener) {
        MAIN.post(() -> listener.onDrawAdLoad(ads(scene, KsDrawAd::new)));
    }

    public void loadInterstitialAd(final KsScene scene, final InterstitialAdListener listener) {
        MAIN.post(() -> {
            listener.onRequestResult(scene.adNum);
            listener.onInterstitialAdLoad(ads(scene, KsInterstitialAd::new));
        });
    }

    public void loadSplashScreenAd(final KsScene scene, final SplashScreenAdListener listener) {
        MAIN.post(() -> {
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new KsSplashScreenAd());
        });
    }
}
