/*
 * Implements IAdParams with two boolean flags, share and activity, each returned by the static
 * helper under its own negative constant, with no fixed value here.
 */
package com.zalroro.ad.yzz.adit;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.config.IAdParams;

/**
 * 描述：默认广告参数
 */
public final class DefaultAdParams implements IAdParams {
    @Override
    public boolean isOpenShare() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-15668, this, null);
    }

    @Override
    public boolean isOpenActivity() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-15665, this, null);
    }
}
