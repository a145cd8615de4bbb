/*
 * Holds the settings a ValnoLixVideoPlayer is built with, as public fields that callers set
 * directly after construction, as PlayerFactory does. Timeouts, the progress interval, the
 * indicator and error-message flags and blurCoverEnabled are final constants, so only render type,
 * autoplay, looping, mute, resize, lifecycle management, scale type, first-frame blur and caching
 * can be changed. lifecycleManagement is read again by ActivityLifecycleTracker on each resume and
 * pause.
 */
package com.valnolix.ads.common.video;

/**
 * 播放器配置对象
 * 
 */
public final class PlayerConfig {
    
    
    /** 视频渲染类型 */
    public int renderType = 0;
    
    /** 是否自动播放 */
    public boolean autoPlay = false;
    
    /** 是否循环播放 */
    public boolean looping = false;
    
    /** 是否静音 */
    public boolean muted = false;
    
    /** 是否根据视频尺寸自动调整大小 */
    public boolean autoResize = true;
    
    /** 是否启用生命周期管理 */
    public boolean lifecycleManagement = true;
    
    /** 进度更新间隔（毫秒） */
    public final int progressUpdateInterval = 100;
    
    /**
     * 缓冲超时时间（毫秒）
     */
    public final int bufferTimeout = 30000;
    
    /**
     * 连接超时时间（毫秒）
     */
    public final int connectionTimeout = 10000;
    
    /**
     * 是否显示加载指示器
     */
    public final boolean showLoadingIndicator = true;
    
    /**
     * 是否显示错误消息
     */
    public final boolean showErrorMessage = true;
    
    /** 视频缩放类型 */
    public int scaleType = 1;
    
    /** 是否启用封面模糊 */
    public final boolean blurCoverEnabled = true;
    
    /** 是否对视频第一帧进行模糊处理 */
    public boolean blurFirstFrame = true;

    /** 是否使用视频缓存 */
    public boolean cacheEnabled = true;


    /**
     * 构造函数
     */
    public PlayerConfig() {
        // 使用默认值
    }
    
    
    /**
     * 转换为字符串表示
     * 
     * @return 配置参数的字符串表示
     */
    @Override
    public final String toString() {
        // Only the first eleven settings are included; scaleType, blurCoverEnabled, blurFirstFrame
        // and cacheEnabled do not appear in the string.
        return "ValnoLixVideoPlayerConfig{" +
                "renderType=" + renderType +
                ", autoPlay=" + autoPlay +
                ", looping=" + looping +
                ", muted=" + muted +
                ", autoResize=" + autoResize +
                ", lifecycleManagement=" + lifecycleManagement +
                ", progressUpdateInterval=" + progressUpdateInterval +
                ", bufferTimeout=" + bufferTimeout +
                ", connectionTimeout=" + connectionTimeout +
                ", showLoadingIndicator=" + showLoadingIndicator +
                ", showErrorMessage=" + showErrorMessage +
                '}';
    }

}
