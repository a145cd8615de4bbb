/*
 * Decodes GIF bytes into an android.graphics.Movie and draws the current frame on each onDraw,
 * scaled to fit and centred. startAnimation records a start time, and while animating each draw
 * schedules the next one, so the frame follows the elapsed time modulo the movie's duration. When
 * stopped it draws frame 0, and with no movie it draws as a plain ImageView.
 */
package com.valnolix.ads.core.ui.gif;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.widget.ImageView;

/** ImageView that also plays GIF data given with setBytes. */
public class GifImageView extends ImageView {
    private Movie movie;
    private long startTime;
    private boolean animating;

    public GifImageView(Context context) {
        super(context);
    }

    public void setBytes(byte[] bytes) {
        // New bytes reset animating, so startAnimation must be called again to play them.
        movie = bytes == null ? null : Movie.decodeByteArray(bytes, 0, bytes.length);
        animating = false;
        requestLayout();
    }

    public void startAnimation() {
        if (movie != null) {
            animating = true;
            startTime = SystemClock.uptimeMillis();
            invalidate();
        }
    }

    public void stopAnimation() {
        animating = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A null or zero-size movie falls back to normal ImageView drawing.
        if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
            super.onDraw(canvas);
            return;
        }
        // A movie that reports a duration of 0 uses 1000 ms, so the modulo below never divides by
        // zero.
        int duration = movie.duration() > 0 ? movie.duration() : 1000;
        movie.setTime(animating ? (int) ((SystemClock.uptimeMillis() - startTime) % duration) : 0);
        // The movie is scaled to fit inside the view. For example, a 200x100 view and a 100x100
        // movie give scale min(2, 1) = 1 and an x offset of (200 - 100) / 2 = 50.
        float scale = Math.min(getWidth() / (float) movie.width(), getHeight() / (float) movie.height());
        canvas.save();
        canvas.translate((getWidth() - movie.width() * scale) / 2f, (getHeight() - movie.height() * scale) / 2f);
        canvas.scale(scale, scale);
        movie.draw(canvas, 0, 0);
        canvas.restore();
        if (animating) {
            // The next frame is requested only while animating. After stopAnimation the next draw
            // shows frame 0 and the loop ends.
            postInvalidateOnAnimation();
        }
    }
}
