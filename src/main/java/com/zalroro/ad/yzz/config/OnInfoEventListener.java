/*
 * Single callback receiving an EventResult, whose one method gives an int code.
 */
package com.zalroro.ad.yzz.config;

public interface OnInfoEventListener {
    void onEvent(EventResult eventResult);
}
