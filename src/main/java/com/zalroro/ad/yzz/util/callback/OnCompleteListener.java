/*
 * A single no-argument callback that implementers run when some work completes.
 */
package com.zalroro.ad.yzz.util.callback;

public interface OnCompleteListener {
    void onComplete();
}
