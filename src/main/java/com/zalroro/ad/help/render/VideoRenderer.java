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
 * 视频渲染器 AdRenderer 实现
 * <p>
 **/
public final class VideoRenderer implements AdRenderer {
    /**
     * Only views must be non-null. The other references are passed on as given.
     */
    @Override
    public void renderList(@Nullable Context context, @Nullable AdBean adBean, @Nullable View adView, @NotNull List<View> views, int idx, @Nullable AdEventListener listener) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12529, this, context, adBean, adView, views, idx, listener);
    }

    @Override
    public void renderLayout(@NotNull FrameLayout frameLayout, @Nullable Context context, @Nullable AdBean adBean) {
        // frameLayout must be non-null; context and adBean may be null.
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12532, this, frameLayout, context, adBean);
    }

    @Override
    public void setManager(@NotNull AdManager adManager) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12531, this, adManager);
    }
}
