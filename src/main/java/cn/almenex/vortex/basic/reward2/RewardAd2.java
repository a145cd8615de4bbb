/*
 * Rewarded ad contract made from AdInfo2, ImproveAdapter, AdStatus and AdInstance. The improve
 * config, reward and callback come from ImproveAdapter, and the creative fields come from AdInfo2.
 * On top of these it adds a nullable reward name, an isRewarded flag, view binding, listeners, a
 * visibility callback, and resume and show. Unlike DisplayAd, registerClickViews here takes a
 * single click View rather than a list.
 */
package cn.almenex.vortex.basic.reward2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.almenex.vortex.basic.ad.AdInfo2;
import cn.almenex.vortex.basic.ad.AdInstance;
import cn.almenex.vortex.basic.ad.AdStatus;
import cn.almenex.vortex.basic.improve2.ImproveAdapter;

import com.media.vortex.basic.bridge.listener.VortexMediaDownloadListener;
import com.media.vortex.basic.bridge.listener.VortexMediaVideoPlayListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RewardAd2 extends AdInfo2, ImproveAdapter, AdStatus, AdInstance {
    @Nullable
    String getRewardName();

    /**
     * The parameter is named frameLayout but typed ViewGroup, so any ViewGroup is accepted.
     */
    void attachTo(@NotNull ViewGroup frameLayout);

    /**
     * The media view may be null; the container, click view and creative views must be supplied.
     */
    void registerClickViews(@NotNull ViewGroup viewContainer, @Nullable FrameLayout mediaView, @NotNull View clickView, @NotNull List<? extends View> creativeViews);

    void setDownloadListener(@NotNull VortexMediaDownloadListener downloadListener);

    void setVideoPlayListener(@NotNull VortexMediaVideoPlayListener videoPlayListener);

    void setVisibilityCallback(@Nullable Function1<? super Boolean, Unit> callback);

    boolean isVisible();

    @Nullable
    Function1<Boolean, Unit> getVisibilityCallback();

    boolean isRewarded();

    void resume();

    void show(@NotNull Activity activity);

}
