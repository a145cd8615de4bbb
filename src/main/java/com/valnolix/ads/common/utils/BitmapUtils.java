/*
 * Blurs a bitmap on the CPU with a separable box filter.
 */
package com.valnolix.ads.common.utils;

import android.graphics.Bitmap;

public final class BitmapUtils {
    /** Box blur of the given radius; returns a new bitmap, or the source when radius < 1. */
    public static Bitmap blur(Bitmap src, int radius) {
        if (src == null || radius < 1) {
            return src;
        }
        int w = src.getWidth();
        int h = src.getHeight();
        int[] in = new int[w * h];
        int[] out = new int[w * h];
        src.getPixels(in, 0, w, 0, 0, w, h);
        // The horizontal pass writes from in to out, then the vertical pass writes from out back
        // into in, so in holds the final pixels and one scratch array is enough.
        boxPass(in, out, w, h, radius, true);
        boxPass(out, in, w, h, radius, false);
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(in, 0, w, 0, 0, w, h);
        return result;
    }

    private static void boxPass(int[] src, int[] dst, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            // Each pixel re-sums its whole window, so a pass costs about w*h*(2r+1) reads.
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                // The window is clamped at the edges, so border pixels average fewer neighbours:
                // with radius 2, pixel 0 averages pixels 0 to 2 (n = 3) instead of five pixels.
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int p = horizontal ? src[line * w + k] : src[k * w + line];
                    a += p >>> 24;
                    red += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                // Each channel, alpha included, is averaged separately with integer division and
                // then repacked as ARGB.
                int v = ((a / n) << 24) | ((red / n) << 16) | ((g / n) << 8) | (b / n);
                if (horizontal) dst[line * w + i] = v; else dst[i * w + line] = v;
            }
        }
    }
}
