package com.valnolix.ads.common.video;

/**
 * 控制层事件监听接口
 * 
 */
public interface ControlListener {
}
