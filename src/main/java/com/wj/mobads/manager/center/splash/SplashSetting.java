package com.wj.mobads.manager.center.splash;

import android.view.ViewGroup;

import com.wj.mobads.manager.itf.AdCenterBase;
import com.wj.mobads.manager.model.SdkSupplier;

/**
 * 开屏广告提供能力接口
 */
public interface SplashSetting extends AdCenterBase {
    /**
     * 获取广告容器
     */
    ViewGroup getAdContainer();

    /**
     * 释放资源
     */
    void release();

    /**
     * 加载指定供应商
     */
    void loadSupplier(SdkSupplier mSdkSupplier);

    /**
     * 获取广告是否加载
     */
    boolean isReady();

    /**
     * 获取广告cpm报价
     */
    float getEcpm();

    /**
     * 获取广告cpm底价
     */
    float getPrice();

    /**
     * 设置供应商
     */
    void setSupplier(SdkSupplier supplier);

    /**
     * 获取状态
     */
    int getState();

    /**
     * 获取倒计时
     */
    int getCountdown();
}
