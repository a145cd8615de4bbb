/*
 * Builds the small ad badge: white 9sp text on a rounded background whose colour comes from a
 * colour string, half-transparent black by default.
 */
package com.valnolix.ads.core.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.valnolix.ads.common.utils.DensityUtils;

/** The "广告" badge on ad views; carries the creative id as its tag. */
public final class AdvertisementView {
    /**
     * Setters return the builder so calls can be chained. Each build call creates a new view.
     */
    public static final class Builder {
        private String bgColor = "#80000000";
        private String creativeId;

        public Builder setBgColor(String bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        public Builder setCreativeId(String creativeId) {
            this.creativeId = creativeId;
            return this;
        }

        public View build(Context context) {
            TextView badge = new TextView(context);
            badge.setText("广告");
            badge.setTextColor(Color.WHITE);
            badge.setTextSize(9f);
            int pad = DensityUtils.dp2px(context, 3);
            badge.setPadding(pad, 0, pad, 0);
            GradientDrawable bg = new GradientDrawable();
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // setBgColor needs a form such as #AARRGGBB.
            bg.setColor(Color.parseColor(bgColor));
            bg.setCornerRadius(DensityUtils.dp2px(context, 2));
            badge.setBackground(bg);
            // The tag is null if setCreativeId was never called.
            badge.setTag(creativeId);
            return badge;
        }
    }
}
