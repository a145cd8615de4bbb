/*
 * A View with only the (Context, AttributeSet) constructor that layout inflation calls; it draws
 * as a plain View.
 */
package com.zalroro.ad.yzz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RoundProgressBar extends View {
    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
