// Stand-in for the WindMill (ToBid) ad SDK (com.windmill.sdk, not served): a plain blank ad that
// loads at once and fires the callbacks registered on it as it is shown.
package com.windmill.sdk.natives;

import android.app.Activity;

import com.windmill.sdk.WMAdRequest;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

import java.util.ArrayList;
import java.util.List;

public class WMNativeAd {
    private final Activity activity;
    private final WMNativeAdRequest request;
    private final List<WMNativeAdData> dataList = new ArrayList<>();

    public interface NativeAdLoadListener {
        void onFeedAdLoad(String placementId);

        void onError(WindMillError error, String placementId);
    }

    public WMNativeAd(Activity activity, WMNativeAdRequest request) {
        this.activity = activity;
        this.request = request;
    }

    public void loadAd(final NativeAdLoadListener listener) {
        WMAdRequest.post(new Runnable() {
            @Override
            public void run() {
                dataList.clear();
                for (int i = 0; i < Math.max(1, request.adCount); i++) {
                    dataList.add(new WMNativeAdData(activity, new AdInfo(request.placementId)));
                }
                listener.onFeedAdLoad(request.placementId);
            }
        });
    }

    public List<WMNativeAdData> getNativeADDataList() {
        return dataList;
    }

    public List<AdInfo> checkValidAdCaches() {
        List<AdInfo> list = new ArrayList<>();
        if (!dataList.isEmpty()) {
            list.add(new AdInfo(request.placementId));
        }
        return list;
    }

    public void destroy() {
        dataList.clear();
    }
}
