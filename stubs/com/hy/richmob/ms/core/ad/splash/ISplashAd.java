// Stand-in for the richmob/Meishu ad SDK core (com.hy.richmob.ms.core, not served): only the members the app calls.
package com.hy.richmob.ms.core.ad.splash;

import android.view.ViewGroup;

import com.hy.richmob.ms.core.domain.SdkAdInfo;

import java.util.Map;

public interface ISplashAd {
    void setInteractionListener(SplashInteractionListener listener);

    void showAd(ViewGroup container);

    boolean isAdValid();

    SdkAdInfo getData();

    void sendWinNotification(Map<String, Object> params);

    void sendLossNotification(Map<String, Object> params);
}
