package com.valnolix.ads.common.video;

/**
 * 播放器配置持有者
 * 
 */
public final class PlayerConfigHolder {
    /**
     * 配置对象
     */
    public final PlayerConfig config = new PlayerConfig();
}
