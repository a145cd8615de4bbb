package com.zalroro.ad.yzz.ms.f.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.ms.core.net.ApiResponse;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Static-only utility. The static block builds both clients and the main-thread handler before any
 * method runs.
 */
public final class HttpUtils {
    public static Handler mainHandler;
    public static OkHttpClient httpClient;
    public static OkHttpClient fileClient;

    static {
        // Each parse result is discarded. Only the side effects of the calls, if any, remain.
        MediaType.parse("text/x-markdown; charset=utf-8");
        MediaType.parse("image/png");
        MediaType.parse("audio/mp3");
        MediaType.parse("video/mp4");
        MediaType.parse("application/octet-stream");
        MediaType.parse("application/json; charset=utf-8");
        // Bound to the main looper, so Runnables posted to it run on the UI thread whatever thread
        // posts them.
        HttpUtils.mainHandler = new Handler(Looper.getMainLooper());
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        // Connect and read time out after 30 seconds. The write timeout stays at the OkHttp
        // default of 10 seconds.
        HttpUtils.httpClient = builder.connectTimeout(30L, unit).readTimeout(30L, unit).build();

        // Same timeouts as httpClient, but a separate instance, so it has its own connection pool
        // and dispatcher.
        HttpUtils.fileClient = new OkHttpClient.Builder().connectTimeout(30L, unit).readTimeout(30L, unit)
                .build();
    }

    public static Handler getMainHandler() {
        return (Handler) A0e441261900a35f199a5577b926bef834f80ec68.l(-11211, null, null);
    }

    /**
     * code is a primitive int here, so it cannot be null.
     */
    public static String buildRequestUrl(String path, int code, String reason) {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-11206, null, path, code, reason);
    }

    public static void fetch(Context context, String uri, StringCallback callback) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11205, null, context, uri, callback);
    }

    /**
     * code is boxed, so the signature accepts null, unlike buildRequestUrl.
     */
    public static void reportEvent(String event, Integer code, String message) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11208, null, event, code, message);
    }


    public static void postForm(String url, Map<String, String> params, Map<String, String> headers, Map<String, String> files, ResponseCallback<HttpResult> callback) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11201, null, url, params, headers, files, callback);

    }

    public static void postJson(String url, Map<String, String> params, ResponseCallback<HttpResult> callback) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11207, null, url, params, callback);
    }

    public static void getString(String url, Map<String, String> params, StringCallback callback) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11202, null, url, params, callback);
    }

    /**
     * Takes an okhttp3.Callback, so its methods run on an OkHttp dispatcher thread, not the main
     * thread.
     */
    public static void enqueue(Request request, Callback callback) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11204, null, request, callback);
    }

    /**
     * Bridges okhttp3.Callback to StringCallback. OkHttp calls both methods on a background
     * thread.
     */
    public static class StringCallbackAdapter implements Callback {
        public final StringCallback callback;

        public StringCallbackAdapter(StringCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-11216, this, call, e);
        }

        /**
         * The Response body is one-shot and must be closed once read.
         */
        @Override
        public void onResponse(Call call, Response response) throws IOException {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-11215, this, call, response);
        }

        /**
         * Captures the adapter and error, so failure delivery can be deferred to another thread as
         * a Runnable.
         */
        public static class FailureTask implements Runnable {
            public final StringCallbackAdapter adapter;
            public final IOException error;

            public FailureTask(StringCallbackAdapter adapter, IOException e) {
                this.adapter = adapter;
                this.error = e;
            }

            @Override
            public void run() {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-11214, this, null);

            }
        }

        /**
         * Captures the adapter and the converted response, so success delivery can run later on
         * another thread.
         */
        public static class SuccessTask implements Runnable {
            public final StringCallbackAdapter adapter;
            public final ApiResponse response;

            public SuccessTask(StringCallbackAdapter adapter, ApiResponse response) {
                this.adapter = adapter;
                this.response = response;
            }

            @Override
            public void run() {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-11213, this, null);
            }
        }
    }

    /**
     * Bridges okhttp3.Callback to a raw ResponseCallback, so the result type is not checked at
     * compile time.
     */
    public static class ResponseCallbackAdapter implements Callback {
        public final ResponseCallback callback;

        public ResponseCallbackAdapter(ResponseCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-11256, this, call, e);
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-11255, this, call, response);
        }

        /**
         * Holds the adapter and error for deferred failure delivery.
         */
        public static class FailureTask implements Runnable {
            public final ResponseCallbackAdapter adapter;
            public final IOException error;

            public FailureTask(ResponseCallbackAdapter adapter, IOException e) {
                this.adapter = adapter;
                this.error = e;
            }

            @Override
            public void run() {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-11254, this, null);
            }
        }

        /**
         * Holds the adapter and result for deferred success delivery.
         */
        public static class SuccessTask implements Runnable {
            public final ResponseCallbackAdapter adapter;
            public final HttpResult result;

            public SuccessTask(ResponseCallbackAdapter adapter, HttpResult result) {
                this.adapter = adapter;
                this.result = result;
            }

            @Override
            public void run() {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-11253, this, null);
            }
        }
    }

    /**
     * Same shape as ResponseCallbackAdapter, also raw-typed, but a separate class with its own
     * dispatch.
     */
    public static class ResponseCallbackWrapper implements Callback {
        public final ResponseCallback callback;

        public ResponseCallbackWrapper(ResponseCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-11252, this, call, e);
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-11251, this, call, response);
        }

        public static class FailureTask implements Runnable {
            public final ResponseCallbackWrapper wrapper;
            public final IOException error;

            public FailureTask(ResponseCallbackWrapper wrapper, IOException e) {
                this.wrapper = wrapper;
                this.error = e;
            }

            @Override
            public void run() {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-11250, this, null);
            }
        }

        public static class SuccessTask implements Runnable {
            public final ResponseCallbackWrapper wrapper;
            public final HttpResult result;

            public SuccessTask(ResponseCallbackWrapper wrapper, HttpResult result) {
                this.wrapper = wrapper;
                this.result = result;
            }

            @Override
            public void run() {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-11249, this, null);
            }
        }
    }

    /**
     * Raw implementation of ResponseCallback. Calls through the interface always reach
     * onResponse(Object).
     */
    public static class ResponseCallbackImpl implements ResponseCallback {
        /**
         * Overload chosen only when the static argument type is HttpResult. It is not the
         * interface method.
         */
        public void onResponse(HttpResult resp) throws IOException {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-11210, this, resp);
        }

        @Override
        public void onFailure(IOException exception) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-11209, this, exception);
        }

        @Override
        public void onResponse(Object response) throws IOException {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-11212, this, response);
        }
    }
}
