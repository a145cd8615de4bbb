package com.zalroro.ad.help.render;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.bean.AdBean;

import org.jetbrains.annotations.NotNull;

/**
 * 包含所有默认处理的AdEventListener<br/>
 * 可以继承AdEventAdapter，覆写有用的点，不用管其它的
 **/
public class AdEventAdapter implements AdEventListener {

    /**
     * Not final: a subclass overrides only the events it needs and inherits the forwarding for the
     * rest.
     */
    @Override
    public void onProgress(float v, @NotNull AdBean ad, int adType) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-16114, this, v, ad, adType);
    }

    /**
     * The nullability annotations are dropped here, so callers get no non-null check from this
     * override.
     */
    @Override
    public void onAdClick(AdBean adBean, int index, int clickYT) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-16113, this, adBean, index, clickYT);
    }

    @Override
    public void onAdFailed(String message, AdBean adBean, int index) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-16116, this, message, adBean, index);
    }

    @Override
    public void onStateChanged(boolean state, boolean isMute) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-16115, this, state, isMute);
    }

    @Override
    public void onAdClose(AdBean adBean, int index) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-16078, this, adBean, index);
    }

    @Override
    public void onAdReward(AdBean adBean, int index) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-16077, this, adBean, index);
    }

    @Override
    public void onAdSkip(AdBean adBean, int index) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-16080, this, adBean, index);
    }

    /**
     * The only method here with an empty body. A subclass that does not override it gets nothing
     * on show.
     */
    @Override
    public void onAdShow(AdBean adBean, int index) {
    }
}
