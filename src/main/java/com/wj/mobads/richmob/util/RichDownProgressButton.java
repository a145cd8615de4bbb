/*
 * Draws a left-aligned fill in a fixed blue, as wide as the progress share of the view width.
 */
package com.wj.mobads.richmob.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 下载进度按钮：按进度(0-100)填充背景
 */
public class RichDownProgressButton extends View {
    public int progress;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RichDownProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF3A7AFE);
    }

    public void setProgress(int progress) {
        // Clamps to 0..100, so 150 becomes 100 and -5 becomes 0, then redraws.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Float division keeps fractions: width 201 at progress 45 fills 90.45 pixels.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
