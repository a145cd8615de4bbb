/*
 * Video view that ignores the video's own dimensions when measuring, so it takes the size its
 * parent offers instead of keeping the video's aspect ratio.
 */
package com.wj.mobads.richmob.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class RichVideoView extends VideoView {
    public RichVideoView(Context context) {
        super(context);
    }

    public RichVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * getDefaultSize uses the spec size for EXACTLY and AT_MOST, and the current width or height
     * only for UNSPECIFIED, which is 0 before the first layout.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getWidth(), widthMeasureSpec),
                getDefaultSize(getHeight(), heightMeasureSpec));
    }
}
