// Stand-in for the Tencent GDT ad SDK (com.qq.e, not served), with the members com/wj calls:
// a plain blank reward video that loads at once and
// fires the callbacks registered on it as it is shown; it carries no price.
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

import java.util.Map;

public interface RewardVideoADListener {
    void onADLoad();

    void onVideoCached();

    void onADShow();

    void onADExpose();

    void onReward(Map<String, Object> map);

    void onADClick();

    void onVideoComplete();

    void onADClose();

    void onError(AdError adError);
}
