/*
 * Holds animation settings; setDuration forwards the int duration and this instance to a static
 * call.
 */
package com.zalroro.ad.yzz.adapter.extension.helper;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public class AnimationConfig {

    public final void setDuration(int duration) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15875, this, duration);
    }
}
