/*
 * Runnable that keeps one ImageUpdateTask, whose fields give the title bar, image view and delay;
 * run passes this instance to the runtime.
 */
package com.zalroro.ad.title;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public class ImageUpdateFinisher implements Runnable {
    public final ImageUpdateTask task;

    public ImageUpdateFinisher(ImageUpdateTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8786, this, null);
    }
}
