/*
 * Handles a GET response by recording either success or the HTTP status code and message in an
 * HttpResponse. It then closes the response and logs the recorded error code on the main thread.
 * When OkHttp calls in from another thread, the work is posted to MainThreadHolder.mainHandler
 * inside a SafeRunnable; on the main thread it runs inline. The listener is only dereferenced
 * through getClass, so a null listener raises a NullPointerException at that point.
 */
package com.hy.richmob.ms.core.utils;

import android.os.Looper;

import com.hy.richmob.ms.core.domain.HttpResponse;
import com.hy.richmob.ms.core.exception.ErrorCodes;
import com.hy.richmob.ms.core.safe.SafeRunnable;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public class HttpGetNoHandlerCallback implements Callback {

    public final HttpCallbackListener listener;

    public HttpGetNoHandlerCallback(HttpCallbackListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(@NotNull Call call, @NotNull IOException e) {
        // On a failure that arrives on the main thread, nothing is posted at all.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // 副线程回调
            MainThreadHolder.mainHandler.post(new SafeRunnable() {
                @Override
                public void safeRun() {
                    // 失败时只校验监听存在，不做其他处理
                    listener.getClass();
                    Integer code = ErrorCodes.REQUEST_FAILED;
                }
            });
        }
    }

    @Override
    public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {

        HttpResponse<String> httpResponse = new HttpResponse<>();

        if (response.isSuccessful()) {
            httpResponse.setSuccessful(true);
            // The body is accessed but not read, so its content is never copied into httpResponse.
            response.body();
        } else {
            httpResponse.setSuccessful(false);
            httpResponse.setErrorCode(response.code());
            httpResponse.setErrorDescription(response.message());
        }

        // The response is closed before dispatching, so the posted runnable only works with
        // httpResponse and never with the live response.
        response.close();

        if (Looper.myLooper() != Looper.getMainLooper()) {
            // 副线程回调
            MainThreadHolder.mainHandler.post(new SafeRunnable() {
                @Override
                public void safeRun() {
                    try {
                        listener.getClass();
                        // On the success path no error code was set, so the log shows whatever
                        // value HttpResponse holds by default.
                        LogUtil.d("DefaultHttpGetWithNoHandlerCallback", "onResponse: " + httpResponse.getErrorCode());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            // 主线程回调
            try {
                listener.getClass();
                LogUtil.d("DefaultHttpGetWithNoHandlerCallback", "onResponse: " + httpResponse.getErrorCode());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
