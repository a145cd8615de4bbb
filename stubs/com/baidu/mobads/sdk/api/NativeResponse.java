// Stand-in for the Baidu mobads SDK (not served): only the members com/zalroro and com/media/vortex call; a plain blank ad.
package com.baidu.mobads.sdk.api;

public interface NativeResponse {
    interface AdInteractionListener {
        void adActReward(int value);

        void adActRewardSuccess();

        void onADExposed();

        void onADExposureFailed(int reason);

        void onADStatusChanged();

        void onAdClick();

        void onAdUnionClick();
    }

    interface AdDownloadWindowListener {
        void adDownloadWindowShow();

        void adDownloadWindowClose();

        void onADPrivacyClick();

        void onADFunctionClick();

        void onADPermissionShow();

        void onADPermissionClose();
    }
    enum MaterialType { NORMAL, VIDEO, HTML }

    String getECPMLevel();

    String getAdDataForKey(String key);

    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImageUrl();

    java.util.List<String> getMultiPicUrls();

    String getVideoUrl();

    MaterialType getMaterialType();

    int getAdActionType();

    String getBrandName();

    String getAppVersion();

    String getPublisher();

    String getAppPackage();

    String getAppPermissionLink();

    String getAppPrivacyLink();

    String getAppFunctionLink();

    boolean isAdAvailable(android.content.Context context);

    void registerViewForInteraction(android.view.View container, java.util.List<android.view.View> clickViews,
                                    java.util.List<android.view.View> creativeViews, AdInteractionListener listener);

    void biddingFail(java.util.LinkedHashMap<String, Object> params, BiddingListener listener);

    void biddingSuccess(java.util.LinkedHashMap<String, Object> params, BiddingListener listener);
}
