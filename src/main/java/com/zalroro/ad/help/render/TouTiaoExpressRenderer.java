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
 * 头条模板类型渲染 AdRenderer 实现
 * <p>
 **/
public final class TouTiaoExpressRenderer implements AdRenderer {

    /**
     * Same contract as AdRenderer.renderList: only the list must be non-null.
     */
    @Override
    public void renderList(@Nullable Context context,
                           @Nullable AdBean adBean,
                           @Nullable View adView,
                           @NotNull List<View> list,
                           int i,
                           @Nullable AdEventListener adEventListener) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12526, this, context, adBean, adView, list, i, adEventListener);
    }

    @Override
    public void renderLayout(FrameLayout frameLayout,
                             @Nullable Context context,
                             @Nullable AdBean adBean) {
        // frameLayout carries no @NotNull here, unlike the interface declaration.
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12525, this, frameLayout, context, adBean);
    }

    @Override
    public void setManager(@NotNull AdManager adManager) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12528, this, adManager);
    }

    /**
     * Not part of AdRenderer. It renders one view instead of a list, so it is only reachable
     * through a TouTiaoExpressRenderer reference.
     */
    public final void renderSingle(Context context, AdBean adBean, View view, int i, AdEventListener adEventListener) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12435, this, context, adBean, view, i, adEventListener);
    }
}
