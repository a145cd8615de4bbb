/*
 * The outline provider rounds a rectangle the size of the view with the current radius, and
 * clipping to the outline cuts the children to that shape; setRadius stores the radius and asks
 * for a fresh outline.
 */
package com.zalroro.ad.yzz.wigdet.rclay;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

/** RelativeLayout whose content is clipped to rounded corners of the set radius. */
public class RCRelativeLayout extends RelativeLayout {
    private int radius;

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // radius is read at each outline query, so it is 0, giving square corners, until
                // setRadius runs.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidateOutline();
    }
}
