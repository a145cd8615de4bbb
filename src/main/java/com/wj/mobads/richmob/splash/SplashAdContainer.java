/*
 * Holds the inputs of a splash ad request, checking them on construction. The constructor accepts
 * only a non-null activity and a non-empty codeId, loads the shared config and clears the target
 * ViewGroup. Otherwise it reports the missing parameters to the adapter. SplashAdListener2 writes
 * countdown values here. reportLose uses the session's loader to send lose-notice URLs and then
 * tells the session the ad was not closed.
 */
package com.wj.mobads.richmob.splash;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.wj.mobads.manager.plat.huyu.HuYuSplashAdapter;
import com.wj.mobads.richmob.helper.RichLog;
import com.wj.mobads.richmob.http.HttpUtils;
import com.wj.mobads.richmob.util.AdActionHelper;

import java.util.List;

public final class SplashAdContainer {
    public SplashAdSession session;
    public int countdown;
    public String slotId;
    public Activity activity;
    public ViewGroup viewGroup;
    public String codeId;
    public HuYuSplashAdapter adapter;

    public SplashAdContainer(Activity activity, ViewGroup viewGroup, String codeId, HuYuSplashAdapter huYuSplashAdapter) {
        try {
            // When this check fails, all fields stay null and only the adapter, if present, is
            // told.
            if (activity != null && !TextUtils.isEmpty(codeId)) {
                this.activity = activity;
                this.viewGroup = viewGroup;
                this.codeId = codeId;
                this.adapter = huYuSplashAdapter;
                try {
                    // A config load failure is ignored so that the container is still set up.
                    AdActionHelper.loadConfig();
                } catch (Throwable th) {
                }
                ViewGroup group = this.viewGroup;
                if (group != null) {
                    // Clears earlier views so the splash view is added to an empty group.
                    group.removeAllViews();
                }
            } else if (huYuSplashAdapter != null) {
                huYuSplashAdapter.onAdError("有必须参数为空");
            }
        } catch (Throwable th) {
        }
    }

    // Sends the lose-notice tracking URLs with their macros filled in
    public final void reportLose(String bidFloor, String channelName) {
        SplashAdSession currentSession = this.session;
        if (currentSession != null) {
            SplashAdLoader loader = currentSession.loader;
            if (loader != null) {
                List<String> loseTracks = loader.loseTracks;
                if (loseTracks != null && !loseTracks.isEmpty()) {
                    for (int i = 0; i < loader.loseTracks.size(); i++) {
                        String loseUrl = loader.loseTracks.get(i);
                        if (!TextUtils.isEmpty(loseUrl)) {
                            // replaceAll treats bidFloor and channelName as replacement strings,
                            // so "$" or "\" in them is interpreted, and a null bidFloor throws.
                            // Example: "p=__LOSE_BIDFLOOR__&c=__CHANNEL_NAME__" with bidFloor
                            // "1.5" and an empty channel gives "p=1.5&c=__CHANNEL_NAME__".
                            String partlyFilled = loseUrl.replaceAll("__LOSE_BIDFLOOR__", bidFloor)
                                    .replaceAll("__CHANNEL_NAME__", TextUtils.isEmpty(channelName) ? "__CHANNEL_NAME__" : channelName);
                            String channelAd = null;
                            if (TextUtils.isEmpty(null)) {
                                channelAd = "__CHANNEL_AD__";
                            }
                            String filledUrl = partlyFilled.replaceAll("__CHANNEL_AD__", channelAd);
                            RichLog.logResponse(filledUrl);
                            HttpUtils.get(filledUrl, new SplashPrefetchCallback());
                        }
                    }
                }
            }
            // Runs even when there are no lose URLs, so the ad's cache entry is always persisted
            // for reuse.
            this.session.reportClose(Boolean.FALSE);
        }
    }
}
