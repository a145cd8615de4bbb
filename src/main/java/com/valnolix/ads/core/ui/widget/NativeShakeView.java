/*
 * Styled TextView with fixed hint text: centred white 11sp text with 8dp by 4dp padding on a
 * half-transparent black rounded background.
 */
package com.valnolix.ads.core.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

import com.valnolix.ads.common.utils.DensityUtils;

/** "Shake" hint shown on ads that open by shaking the phone. */
public class NativeShakeView extends TextView {
    public NativeShakeView(Context context) {
        super(context);
        setText("摇一摇 了解更多");
        setTextColor(Color.WHITE);
        setTextSize(11f);
        setGravity(Gravity.CENTER);
        // Padding and radius are converted from dp with DensityUtils, so they scale with screen
        // density.
        int padH = DensityUtils.dp2px(context, 8);
        int padV = DensityUtils.dp2px(context, 4);
        setPadding(padH, padV, padH, padV);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0x80000000);
        bg.setCornerRadius(DensityUtils.dp2px(context, 12));
        setBackground(bg);
    }
}
