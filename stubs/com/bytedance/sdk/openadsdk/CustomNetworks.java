// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk, not served): the app's custom networks, run as GroMore runs them.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * GroMore's config for the app (fetched at start from its config server, the "app.gromoreUrl"
 * setting): the custom networks, whose init class start() runs, and per code id the custom sources
 * its waterfall loads, first to last, each by the loader class the config names. A code id with no
 * custom sources serves the SDK's plain ads.
 */
final class CustomNetworks {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile JSONObject config = new JSONObject();

    private CustomNetworks() {}

    /** Reads the app's config (off the main thread); none when the setting is missing or the server refuses. */
    static void fetch(String appId) {
        String base = System.getProperty("app.gromoreUrl");
        if (base == null) return;
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(base + "/config?app_id=" + appId).openConnection();
            try (InputStream in = c.getInputStream()) {
                JSONObject answer = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                if (answer.optInt("code", -1) == 0) config = answer.getJSONObject("data");
            }
        } catch (Exception e) {
            config = new JSONObject();
        }
    }

    /** Runs each custom network's init class with its app id and key. */
    static void initialize(Context context) {
        JSONArray networks = config.optJSONArray("custom_networks");
        for (int i = 0; networks != null && i < networks.length(); i++) {
            JSONObject n = networks.optJSONObject(i);
            try {
                MediationCustomInitLoader init = (MediationCustomInitLoader) Class.forName(n.getString("init_class")).newInstance();
                init.initializeADN(context, new MediationCustomInitConfig(n.optString("app_id"), n.optString("app_key")), new HashMap<>());
            } catch (Exception e) {
                // a network whose init class can't run stays uninitialised; its loaders report their own failure
            }
        }
    }

    /** Loads the code id's custom reward video sources in order; false when it has none. */
    static boolean loadReward(Context context, AdSlot adSlot, TTAdNative.RewardVideoAdListener listener) {
        JSONArray sources = config.optJSONObject("units") == null ? null : config.optJSONObject("units").optJSONArray(adSlot.getCodeId());
        if (sources == null) return false;
        loadReward(context, adSlot, sources, 0, listener);
        return true;
    }

    private static void loadReward(Context context, AdSlot adSlot, JSONArray sources, int index, TTAdNative.RewardVideoAdListener listener) {
        if (index >= sources.length()) {
            MAIN.post(() -> listener.onError(40001, "no ad from the custom sources of " + adSlot.getCodeId()));
            return;
        }
        JSONObject source = sources.optJSONObject(index);
        MediationCustomRewardVideoLoader loader;
        try {
            loader = (MediationCustomRewardVideoLoader) Class.forName(source.getString("class_name")).newInstance();
        } catch (Exception e) {
            loadReward(context, adSlot, sources, index + 1, listener);
            return;
        }
        loader.setBiddingType(source.optInt("bidding_type"));
        loader.setCalls((event, args) -> MAIN.post(() -> {
            if (event.equals("load")) {
                // A loaded custom ad is ready to show: its caching is the network's own concern
                CustomRewardVideoAd ad = new CustomRewardVideoAd(adSlot, loader, source.optString("network"), source.optString("slot_id"));
                ad.relayTo();
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            } else if (event.equals("fail")) {
                loadReward(context, adSlot, sources, index + 1, listener);
            }
        }));
        loader.load(context, adSlot, new MediationCustomServiceConfig(source.optString("network"), source.optString("slot_id"), source.toString()));
    }

    /** A reward video a custom source loaded: its loader shows it, and what the loader reports reaches the app's listener. */
    static final class CustomRewardVideoAd extends TTRewardVideoAd {
        private final MediationCustomRewardVideoLoader loader;
        private final MediationBaseManager manager;
        private RewardAdInteractionListener listener;

        CustomRewardVideoAd(AdSlot adSlot, MediationCustomRewardVideoLoader loader, String network, String slotId) {
            super(adSlot);
            this.loader = loader;
            this.manager = new MediationBaseManager(
                    new MediationAdEcpmInfo("custom", network, slotId,
                            String.valueOf((int) loader.getEcpm()), requestId, loader.getBiddingType()), false);
        }

        @Override
        public MediationBaseManager getMediationManager() { return manager; }

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) { this.listener = listener; }

        @Override
        public void showRewardVideoAd(Activity activity) {
            manager.setReady(false);
            loader.showAd(activity);
        }

        /** From now on the loader's show, click, reward and close reports go to the app's listener. */
        void relayTo() {
            loader.setCalls((event, args) -> MAIN.post(() -> {
                if (listener == null) return;
                switch (event) {
                    case "show": listener.onAdShow(); break;
                    case "click": listener.onAdVideoBarClick(); break;
                    case "complete": listener.onVideoComplete(); break;
                    case "error": listener.onVideoError(); break;
                    case "skip": listener.onSkippedVideo(); break;
                    case "close": listener.onAdClose(); break;
                    case "reward":
                        MediationRewardItem item = (MediationRewardItem) args[0];
                        listener.onRewardArrived(item.rewardVerify(), 0, rewardExtra());
                        break;
                    default: break;
                }
            }));
        }
    }
}
