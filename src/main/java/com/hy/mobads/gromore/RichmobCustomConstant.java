/*
 * Holds the integer error codes that the custom loaders pass to callLoadFail when a load fails.
 */
package com.hy.mobads.gromore;

public class RichmobCustomConstant {
    // 参数错误
    public static final int ERROR_PARAM = 10000;
    // 没有广告
    public static final int ERROR_NO_AD = 20000;
    // 渲染失败
    public static final int ERROR_RENDER = 20011;
    // 业务代码问题造成的异常
    public static final int ERROR_AD = 20010;
}
