package com.wj.mobads.manager.center.splash;

import com.wj.mobads.manager.itf.AdListenerBase;

/**
 * 开屏广告能力接口
 */
public interface SplashBase extends AdListenerBase {
}
