/*
 * Runnable carrying a title bar, the ImageView to work on and a delay, all public and final; run
 * passes the instance to the runtime.
 */
package com.zalroro.ad.title;

import android.widget.ImageView;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public class ImageUpdateTask implements Runnable {
    public final long delay;

    public final TitleBarView titleBar;
    public final ImageView imageView;

    /**
     * Each argument is stored as given, so a null imageView or titleBar stays null in the field.
     */
    public ImageUpdateTask(TitleBarView titleBar, ImageView imageView, long delay) {
        this.titleBar = titleBar;
        this.imageView = imageView;
        this.delay = delay;
    }

    @Override
    public void run() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8785, this, null);
    }
}
