package com.zalroro.ad.yzz.util.timer;

public interface OnCompleteListener {
    void onComplete();
}
