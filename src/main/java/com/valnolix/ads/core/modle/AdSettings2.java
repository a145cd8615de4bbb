/*
 * Per-ad settings that each AdItem creates empty. The constructor sets the non-zero defaults, and
 * isAutoPlay turns the stored mode into a yes or no against the current network.
 */
package com.valnolix.ads.core.modle;

import com.valnolix.ads.common.utils.NetworkStateUtil;

public final class AdSettings2 {
    public double shakeSensitivity;
    public int openWay;
    public double shakeY;
    public int openWayCode;
    public int clickScale;
    public boolean useSkip;
    public int width;
    public int closeNum;
    public int maxTime;
    public int templateId;
    public int height;
    public int enableShake;
    public int enableSkipPenetrate;
    public int enableClosePenetrate;
    public int enableClickLimit;
    public int fcty;
    public int fct;
    public double fcx;
    public double fcy;
    public boolean mute;
    public int autoPlay;
    public TaskInfo taskInfo;

    public AdSettings2() {
        // Defaults: openWay 1, enableClosePenetrate 1, enableClickLimit 1, muted, and autoPlay 1.
        // All other fields start at zero, false or null.
        this.openWay = 1;
        this.enableShake = 0;
        this.enableSkipPenetrate = 0;
        this.enableClosePenetrate = 1;
        this.enableClickLimit = 1;
        this.mute = true;
        this.autoPlay = 1;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getOpenWay() {
        return this.openWay;
    }

    // Auto play mode: 0 never, 1 always, 2 only on Wi-Fi; unknown values count as 1
    public final boolean isAutoPlay() {
        int i = this.autoPlay;
        if (i != 0 && i != 1 && i != 2) {
            i = 1;
        }
        if (i != 0) {
            // For mode 1 the first test short-circuits to true. For example, autoPlay 7 is
            // normalized to 1 and plays on any network, while 2 returns the Wi-Fi check.
            return i != 2 || NetworkStateUtil.isWifi();
        }
        return false;
    }
}
