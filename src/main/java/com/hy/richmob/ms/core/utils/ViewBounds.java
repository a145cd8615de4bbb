/*
 * Captures a view's size and on-screen position once, after its next global layout, and answers
 * hit tests against that snapshot. The constructor registers a layout listener that fills width,
 * height and location and then removes itself. Until it fires, all three stay zero, so isInside
 * returns false for every point. The view is held through a SoftReference, so the listener does
 * not keep it strongly reachable.
 */
package com.hy.richmob.ms.core.utils;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.SoftReference;

public class ViewBounds {
    public int width;
    public int height;
    public final int[] location = new int[2];

    public ViewBounds(View view) {
        if (view == null) {
            return;
        }
        try {
            SoftReference ref = new SoftReference(view);
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                    try {
                        // If the view has been collected, ref.get() returns null and the resulting
                        // exception is printed, leaving the fields at their previous values.
                        width = ((View) ref.get()).getWidth();
                        height = ((View) ref.get()).getHeight();
                        ((View) ref.get()).getLocationOnScreen(location);
                        ((View) ref.get()).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }


    // 点击事件位置在 view 内部
    public boolean isInside(float downX, float downY) {
        boolean rs = false;

        // view 位置
        int x = location[0];
        int y = location[1];
        try {
            // Edges are exclusive. With location (100, 200) and width 50, downX 125 passes, while
            // 100 and 150 fail.
            if (downX > x && downX < x + width) {
                if (downY > y && downY < y + height) {
                    rs = true;
                }
            }
        } catch (Exception e) {
        }

        return rs;
    }

    // 坐标是否在 view 的屏幕范围内（含边界）
    public static boolean isInsideView(View view, float x, float y) {
        // Reads the live position on each call instead of a snapshot, so it works before any
        // layout callback. A null view throws inside the try and yields false.
        boolean rs = false;
        try {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int left = location[0], top = location[1];
            int right = left + view.getWidth();
            int bottom = top + view.getHeight();
            rs =  x >= left && x <= right && y >= top && y <= bottom;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rs;
    }
}
