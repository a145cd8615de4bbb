package com.valnolix.ads.common.video;

/**
 * 播放器事件监听接口
 * 
 */
public interface PlayerCallback {

    /** 播放器准备完成 */
    void onReady();

    /**
     * 播放器进度更新
     * 
     * @param position 当前播放位置（毫秒）
     * @param duration 视频总时长（毫秒）
     */
    void onProgress(long position, long duration);

    /** 播放出错 */
    void onError();

    /** 播放完成 */
    void onCompletion();
}
