package cn.almenex.vortex.basic.callback;

import org.jetbrains.annotations.NotNull;

/**
 * @Description: 带结果回调
 */
public interface ResultCallback<T> {

    /**
     * 成功回调
     * @param data 结果数据
     */
    void onSuccess(T data);

    /**
     * 失败回调
     * @param code 错误码
     * @param msg 错误信息
     */
    void onError(int code, @NotNull String msg);

}
