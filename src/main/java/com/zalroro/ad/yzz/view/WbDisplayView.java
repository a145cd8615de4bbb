/*
 * A FrameLayout with only the (Context, AttributeSet) constructor used when inflating from layout
 * XML.
 */
package com.zalroro.ad.yzz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class WbDisplayView extends FrameLayout {
    public WbDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
