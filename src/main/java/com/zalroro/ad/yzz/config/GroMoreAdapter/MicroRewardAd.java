/*
 * Holds one reward ad's display permission and eCPM. allowShow starts false and ecpm starts null.
 * Every accessor and toString forwards this object to the dispatcher rather than reading the
 * fields directly. Because the eCPM is stored as a String, a numeric comparison needs parsing
 * first.
 */
package com.zalroro.ad.yzz.config.GroMoreAdapter;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public class MicroRewardAd {
    private boolean allowShow = false;

    private String ecpm;

    public MicroRewardAd() {
    }

    public String getEcpm() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-14480, this, null);
    }

    public boolean isAllowShow() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-14479, this, null);
    }

    public void setAllowShow(boolean allowShow) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14474, this, allowShow);
    }

    public void setEcpm(String ecpm) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14473, this, ecpm);
    }

    @Override
    public String toString() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-14476, this, null);
    }
}
