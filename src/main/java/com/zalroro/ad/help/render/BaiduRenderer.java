package com.zalroro.ad.help.render;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.bean.AdBean;
import com.zalroro.ad.ads.manager.AdManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * 百度渲染器 AdRenderer 实现
 * <p>
 **/
public final class BaiduRenderer implements AdRenderer {

    /**
     * Starts with its own AdManager, so the field already holds one before setManager runs.
     */
    public AdManager manager = new AdManager();

    /**
     * views must be non-null. Context, adBean, adView and listener may be null and are passed on
     * as given.
     */
    @Override
    public void renderList(@Nullable Context context,
                           @Nullable final AdBean adBean,
                           @Nullable final View adView,
                           @NotNull final List<View> views,
                           final int index,
                           @Nullable final AdEventListener listener) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12448, this, context, adBean, adView, views, index, listener);
    }

    @Override
    public void renderLayout(
            @NotNull final FrameLayout frameLayout,
            @Nullable final Context context,
            @Nullable final AdBean adBean) {
        // frameLayout must be non-null; context and adBean may be null.
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12447, this, frameLayout, context, adBean);
    }

    @Override
    public void setManager(@NotNull final AdManager adManager) {
        // adManager must be non-null.
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12442, this, adManager);
    }
}
