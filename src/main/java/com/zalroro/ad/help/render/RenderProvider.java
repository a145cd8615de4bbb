package com.zalroro.ad.help.render;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.bean.AdBean;

import org.jetbrains.annotations.NotNull;

/**
 * AdRenderer 提供者
 * <p>
 **/
public final class RenderProvider {

    /**
     * Created once, when the class is loaded.
     */
    @NotNull
    public static final RenderProvider INSTANCE = new RenderProvider();

    /**
     * 获取AdRenderer
     *
     * @param adBean 当前广告
     * @return AdRenderer
     */
    @NotNull
    public final AdRenderer getRenderer(AdBean adBean) {
        // The result is cast to AdRenderer. Any other type throws ClassCastException.
        return (AdRenderer) A0e441261900a35f199a5577b926bef834f80ec68.l(-12424, this, adBean);
    }
}
