/*
 * String constants for action tracking: two map keys and five lowercase action-type values, all
 * distinct from one another.
 */
package cn.almenex.vortex.basic.common;

import org.jetbrains.annotations.NotNull;

/**
 * 功能描述: 行为相关常量
 */
public final class ActionConstants {

    public static final String KEY_ACTION_TYPE = "action_type";  // 行为类型
    public static final String KEY_ACTION_DATA = "action_data";  // 行为数据


    // 行为类型常量定义
    public static final String ACTION_IMPROVE = "improve";      // 改进行为
    public static final String ACTION_SHOW = "show";          // 出现行为
    public static final String ACTION_CLICK = "click";         // 点击行为
    public static final String ACTION_INSTALL = "install";       // 安装行为
    public static final String ACTION_TRIAL = "trial";         // 试用行为

    /**
     * Holds no state, since every constant is static, so INSTANCE only gives callers an object
     * handle.
     */
    @NotNull
    public static final ActionConstants INSTANCE = new ActionConstants();
}
