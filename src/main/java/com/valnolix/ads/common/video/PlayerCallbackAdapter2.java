package com.valnolix.ads.common.video;

/**
 * 播放器事件监听的空实现
 * 
 */
public abstract class PlayerCallbackAdapter2 implements PlayerCallback {
    /** 播放器准备完成 */
    @Override
    public void onReady() {
    }
    /**
     * 播放器进度更新
     * 
     * @param position 当前播放位置（毫秒）
     * @param duration 视频总时长（毫秒）
     */
    @Override
    public void onProgress(long position, long duration) {
    }

    /** 播放出错 */
    @Override
    public void onError() {
    }

    /** 播放完成 */
    @Override
    public void onCompletion() {
    }
}
