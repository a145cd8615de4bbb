// Stand-in for the Baidu mobads SDK (not served): only the members com/zalroro calls; a plain blank ad.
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
    String getECPMLevel();

    String getAdDataForKey(String key);
}
