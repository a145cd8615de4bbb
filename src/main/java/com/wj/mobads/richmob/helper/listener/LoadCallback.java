/*
 * Callbacks for a load: start, integer progress, completion and an error message.
 */
package com.wj.mobads.richmob.helper.listener;

public interface LoadCallback {
    void onStart();
    void onProgress(int i); // 进度
    void onComplete(); // 完成
    void onError(String err); // 错误信息
}
