/*
 * Supplies the bidding premium ratio from the global config and holds two volatile flags that
 * AdSwitch writes.
 */
package cn.almenex.vortex.basic.config;

import com.media.vortex.basic.bean.MediaGlobalConfig;

import org.jetbrains.annotations.NotNull;

public final class BiddingConfig {

    public static final float DEFAULT_PREMIUM_RATIO = 0.6f;

    @NotNull
    public static final BiddingConfig INSTANCE = new BiddingConfig();

    /**
     * Reads GlobalConfig on each call, so a config loaded later takes effect at once; while none
     * exists the result is 0.12.
     */
    public double getBiddingPremiumRatio() {
        MediaGlobalConfig config = GlobalConfig.INSTANCE.getGlobalConfig();
        return config != null ? config.loadBiddingPricePremiumRatio() : 0.12;
    }

    /**
     * Volatile, so a flag written on one thread is seen by readers on other threads.
     */
    public static volatile boolean showFlag;

    public static volatile boolean loadFlag;

    public boolean isShowFlag() {
        return showFlag;
    }

    public void setShowFlag(boolean flag) {
        showFlag = flag;
    }

    public void setLoadFlag(boolean flag) { loadFlag = flag; }

    public boolean isLoadFlag() {
        return loadFlag;
    }

}
