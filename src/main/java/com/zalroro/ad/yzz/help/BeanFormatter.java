package com.zalroro.ad.yzz.help;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.bean.YzzAdBean;

public final class BeanFormatter {

    /**
     * The result is cast to String. Any other type throws ClassCastException, while null passes
     * through.
     */
    public static final String describe(YzzAdBean adBean) {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-12427, null, adBean);
    }

    /**
     * Same cast as describe, with the template passed on unchanged.
     */
    public static final String describeWithTemplate(YzzAdBean adBean, String template) {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-12422, null, adBean, template);
    }

    public static final String summarize(YzzAdBean adBean) {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-12421, null, adBean);
    }
}
