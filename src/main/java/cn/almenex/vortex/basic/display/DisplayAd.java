/*
 * A display ad that joins the creative data of AdInfo2 with the status of AdStatus and the
 * lifecycle and bidding methods of AdInstance, so one object carries all three. On top of these it
 * adds view binding through attachTo and registerClickViews, download and video-play listeners,
 * and visibility and improve callbacks, then resume and show. Each callback setter accepts a
 * function whose parameter type may be a supertype (? super), while the matching getter returns
 * the exact Boolean or HashMap form.
 */
package cn.almenex.vortex.basic.display;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.almenex.vortex.basic.ad.AdInfo2;
import cn.almenex.vortex.basic.ad.AdInstance;
import cn.almenex.vortex.basic.ad.AdStatus;

import com.media.vortex.basic.bridge.listener.VortexMediaDownloadListener;
import com.media.vortex.basic.bridge.listener.VortexMediaVideoPlayListener;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DisplayAd extends AdInfo2, AdStatus, AdInstance {
    void attachTo(@NotNull ViewGroup containerView);

    /**
     * The two view lists are registered separately; the media view is optional and may be null.
     */
    void registerClickViews(@NotNull ViewGroup viewContainer, @Nullable FrameLayout mediaView, @NotNull List<? extends View> clickViews, @NotNull List<? extends View> creativeViews);

    void setDownloadListener(@NotNull VortexMediaDownloadListener listener);

    void setVideoPlayListener(@NotNull VortexMediaVideoPlayListener listener);

    /**
     * Null is permitted and makes getVisibilityCallback return null.
     */
    void setVisibilityCallback(@Nullable Function1<? super Boolean, Unit> callback);

    boolean isVisible();

    @Nullable
    Function1<Boolean, Unit> getVisibilityCallback();

    /**
     * Receives a HashMap of String keys to untyped values; null is permitted.
     */
    void setImproveCallback(@Nullable Function1<? super HashMap<String,Object>, Unit> callback);

    @Nullable
    Function1<HashMap<String,Object>,Unit> getImproveCallback();

    void resume();

    void show(@NotNull Activity activity);
}
