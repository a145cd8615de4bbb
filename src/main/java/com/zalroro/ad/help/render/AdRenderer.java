package com.zalroro.ad.help.render;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.zalroro.ad.yzz.bean.AdBean;
import com.zalroro.ad.ads.manager.AdManager;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 广告渲染器底层定义
 * <p>
 **/
public interface AdRenderer {
    /**
     * Implementations must accept null context, adBean, view and listener. Only the views list is
     * guaranteed non-null.
     */
    void renderList(
            @Nullable Context context,
            @Nullable AdBean adBean,
            @Nullable View view,
            @NotNull List<View> views,
            int position,
            @Nullable AdEventListener listener);

    void renderLayout(
            @NotNull FrameLayout frameLayout,
            @Nullable Context context,
            @Nullable AdBean adBean);

    /**
     * A manager is always supplied non-null.
     */
    void setManager(@NotNull AdManager manager);
}
