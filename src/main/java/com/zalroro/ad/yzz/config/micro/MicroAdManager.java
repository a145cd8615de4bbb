package com.zalroro.ad.yzz.config.micro;

import android.app.Activity;

/**
 * 广告加载类Manager
 *
 */
public interface MicroAdManager {

    /**
     * 创建广告加载实例类
     *
     * @param activity 传入的Acitivity类
     * @return 广告加载的AdNative对象
     */
    MicroAdNative createAdNative(Activity activity);

}
