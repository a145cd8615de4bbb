/*
 * Switches the base builder to text-before-media: buildLeftImageLayout checks for this type, and
 * these overrides feed its marker and shake placement.
 */
package com.valnolix.ads.core.nativeex.template;

import android.view.Gravity;

/**
 * 左文右图变体：拼装顺序与 {@link LeftImageRightTextTemplate} 互反，
 * 广告标识在左下，摇一摇浮层在右下。
 */
public final class RightImageLeftTextTemplate extends LeftImageRightTextTemplate {

    @Override
    public int getGravity() {
        return Gravity.LEFT | Gravity.BOTTOM;
    }

    @Override
    public void prepareOverlay() {
    }

    @Override
    public int getShakeGravity() {
        return Gravity.RIGHT | Gravity.BOTTOM;
    }
}
