// Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk, not served), with the members com/wj
// calls (the mediation part has its own copy to merge): a plain blank ad that loads at once and
// fires the callbacks registered on it as it is shown; it carries no price.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeManager {
    private final Context context;
    private final String adPlaceId;

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> list);

        void onNativeFail(int code, String message, ExpressResponse response);

        void onNoAd(int code, String message, ExpressResponse response);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public BaiduNativeManager(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public void loadExpressAd(RequestParameters parameters, final ExpressAdListener listener) {
        BdMain.MAIN.post(new Runnable() {
            @Override
            public void run() {
                List<ExpressResponse> list = new ArrayList<>();
                list.add(new ExpressResponse(context));
                listener.onNativeLoad(list);
            }
        });
    }
}
