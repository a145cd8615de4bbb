/*
 * Implements MicroAdManager by handing the given Activity and a fixed key to a static helper and
 * casting its result to MicroAdNative.
 */
package com.zalroro.ad.yzz.config.micro;

import android.app.Activity;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

/**
 * 广告加载类Manager
 *
 */
public class MicroAdManagerImpl implements MicroAdManager{
    @Override
    public MicroAdNative createAdNative(Activity activity) {
        return (MicroAdNative) A0e441261900a35f199a5577b926bef834f80ec68.l(-14575, this, activity);
    }
}
