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
 * 头条渲染器 AdRenderer 实现
 * <p>
 **/
public final class TouTiaoRenderer implements AdRenderer {

    @Override
    public void renderList(@Nullable Context context,
                           @Nullable AdBean adBean,
                           @Nullable View adView,
                           @NotNull List<View> views,
                           int index,
                           @Nullable AdEventListener listener) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12514, this, context, adBean, adView, views, index, listener);
    }

    /**
     * Not part of AdRenderer. List<? extends View> accepts lists of any View subclass, such as
     * List<ImageView>, but nothing can be added to it.
     */
    public final void renderListToLayout(Context context,
                                   AdBean adBean,
                                   FrameLayout frameLayout,
                                   List<? extends View> list,
                                   int index,
                                   AdEventListener listener) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12513, this, context, adBean, frameLayout, list, index, listener);
    }


    @Override
    public void renderLayout(FrameLayout frameLayout,
                             @Nullable Context context,
                             @Nullable AdBean adBean) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12516, this, frameLayout, context, adBean);
    }

    @Override
    public void setManager(@NotNull AdManager adManager) {
        // adManager must be non-null.
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12515, this, adManager);
    }
}
