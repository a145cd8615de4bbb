package cn.almenex.vortex.basic.ad;

import com.media.vortex.basic.bean.MediaSlotConfig;
import com.media.vortex.basic.bean.bidding.BiddingFailedData;
import com.media.vortex.basic.bean.bidding.BiddingSuccessData;

import cn.almenex.vortex.basic.params.MediaLoaderParams;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @Description: 广告实例
 */
public interface AdInstance {

    /**
     * Name of the ad platform that serves this instance; never null.
     */
    @NotNull
    String getPlatform();

    @NotNull
    String getMediaId();

    /**
     * Bidding price for this instance as an int.
     */
    int getECPM();

    /**
     * Releases the underlying ad; the instance is not meant to be shown after this.
     */
    void destroy();

    @Nullable
    Map<String, Object> getExtraParams();

    /**
     * Links this instance to the loader parameters later returned by getAdController.
     */
    void bindController(@NotNull MediaLoaderParams mediaController);

    boolean isReady();

    boolean isLoaded();

    int getSlotPrice();

    void pauseAd();

    @NotNull
    MediaLoaderParams getAdController();

    /**
     * Sets the flag that isShowing reports.
     */
    void setShowing(boolean showing);

    /**
     * The name suggests it merges into the report parameters, while setReportParams replaces them;
     * implementations decide how.
     */
    void updateReportParams(@NotNull HashMap<String, Object> params);

    void setReportParams(@NotNull HashMap<String, Object> params);

    void onBiddingSuccess(@NotNull BiddingSuccessData data);

    void onBiddingFailed(@NotNull BiddingFailedData data);

    boolean isShowing();

    @Nullable
    MediaSlotConfig getSlotConfig();

    /**
     * A null callback clears the show callback; the click and close setters below follow the same
     * rule.
     */
    void setShowCallback(@Nullable Function0<Unit> callback);

    @Nullable
    Function0<Unit> getShowCallback();

    void setClickCallback(@Nullable Function0<Unit> callback);

    @Nullable
    Function0<Unit> getClickCallback();

    void setCloseCallback(@Nullable Function0<Unit> callback);

    @Nullable
    Function0<Unit> getCloseCallback();
}
