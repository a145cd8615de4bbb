/*
 * Completion listener holding a LayoutListener, two ints and a double ratio; onComplete passes the
 * instance to the runtime, and NestedTask keeps a reference to one of these.
 */
package com.zalroro.ad.title;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.util.callback.OnCompleteListener;

public class NestedCallback implements OnCompleteListener {
    public final int first;
    public final int second;
    public final double ratio;
    /**
     * Through layoutListener.titleBar this callback reaches the TitleBarView, along with the
     * width, height and animated flag stored beside it.
     */
    public final LayoutListener layoutListener;

    public NestedCallback(LayoutListener layoutListener, int first, int second, double ratio) {
        this.layoutListener = layoutListener;
        this.first = first;
        this.second = second;
        this.ratio = ratio;
    }

    @Override
    public void onComplete() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8871, this, null);
    }
}
