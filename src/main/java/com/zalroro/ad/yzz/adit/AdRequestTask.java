/*
 * Runnable that performs one ad request and reports its outcome through the caller's
 * RequestCallback, wrapped in a ResultHolder; the task is also an ErrorHandler. The constructor
 * fixes the application context, the enabled flag and the wrapper, while the Handler stays
 * replaceable. Outcomes go through instance methods (onResult, onResultWithKey, onFailure) and
 * through matching static helpers that take the task as a parameter. Those helpers fit the task
 * field held by the Runnable classes in this package.
 */
package com.zalroro.ad.yzz.adit;

import android.content.Context;
import android.os.Handler;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.network.error.ErrorHandler;
import com.zalroro.ad.yzz.network.model.AdResponseData;
import com.zalroro.ad.yzz.network.request.callback.RequestCallback;

import org.jetbrains.annotations.NotNull;

/**
 * 广告请求的异步任务
 */
public final class AdRequestTask implements Runnable, ErrorHandler {
     /**
      * Set once in the constructor from context.getApplicationContext(), or from
      * AdConfig.INSTANCE.getApplication() when context is null, so an Activity passed in is not
      * itself stored here.
      */
     public final Context appContext;

     public final boolean enabled;

     /**
      * One wrapper per task, holding the caller's callback together with a done flag.
      */
     public final ResultHolder mCallback;

     /**
      * The only non-final field, so it can be replaced after construction; it holds whatever the
      * caller passed, including null.
      */
     public Handler handler;

     @Override
     public void run() {
          // Work for this task comes from a static call with this instance, on whichever thread or
          // Handler runs it.
          A0e441261900a35f199a5577b926bef834f80ec68.v(-15677, this, null);
     }

     public final void retry() {
          A0e441261900a35f199a5577b926bef834f80ec68.v(-15678, this, null);
     }

     public final AdResponseData getResult() {
          return (AdResponseData) A0e441261900a35f199a5577b926bef834f80ec68.l(-15649, this, null);
     }

     public final boolean isCompleted() {
          return A0e441261900a35f199a5577b926bef834f80ec68.z(-15652, this, null);
     }

     public void cancel() {
          A0e441261900a35f199a5577b926bef834f80ec68.v(-15651, this, null);
     }


     @Override
     public void handleError(@NotNull Throwable throwable) {
          A0e441261900a35f199a5577b926bef834f80ec68.v(-15650, this, throwable);
     }


     /**
      * Instance-side outcome methods; the static helpers further down take the task as an explicit
      * argument instead of using this.
      */
     public final void onResult(AdResponseData it) {
          A0e441261900a35f199a5577b926bef834f80ec68.v(-15653, this, it);
     }

     public final void onResultWithKey(String key, AdResponseData data) {
          A0e441261900a35f199a5577b926bef834f80ec68.v(-15656, this, key, data);
     }

     public final void onFailure(String code, String message) {
          A0e441261900a35f199a5577b926bef834f80ec68.v(-15655, this, code, message);
     }

     /**
      * Static accessors and dispatch helpers pass null as the instance and the task as their first
      * argument.
      */
     public static ResultHolder getCallback(AdRequestTask task) {
          return (ResultHolder) A0e441261900a35f199a5577b926bef834f80ec68.l(-15658, null, task);
     }

     public static void dispatchResult(AdRequestTask task, AdResponseData data) {
          A0e441261900a35f199a5577b926bef834f80ec68.v(-15657, null, task, data);
     }

     public static void dispatchResultWithKey(AdRequestTask task, String key, AdResponseData data) {
          A0e441261900a35f199a5577b926bef834f80ec68.v(-15660, null, task, key, data);
     }

     public static void dispatchFailure(AdRequestTask task, String code, String message) {
          A0e441261900a35f199a5577b926bef834f80ec68.v(-15659, null, task, code, message);
     }

     public static Context getAppContext(AdRequestTask task) {
          return (Context) A0e441261900a35f199a5577b926bef834f80ec68.l(-15654, null, task);
     }

     /**
      * The wrapper is created first, then handler and enabled are stored, and appContext is chosen
      * last. Example: new AdRequestTask(activity, h, true, cb) stores
      * activity.getApplicationContext(), while new AdRequestTask(null, h, true, cb) takes
      * AdConfig.INSTANCE.getApplication() instead.
      */
     public AdRequestTask(Context context, Handler handler, boolean enabled, RequestCallback<AdResponseData> callback) {
          // A null callback is still wrapped; the constructor does not check it.
          this.mCallback = new ResultHolder(callback);
          this.handler = handler;
          this.enabled = enabled;

          // Null context is the only case that reads the global application from AdConfig, so that
          // value must already be set for appContext to be usable.
          if (context != null) {
               this.appContext = context.getApplicationContext();
          } else {
               this.appContext = AdConfig.INSTANCE.getApplication();
          }
     }

     /**
      * Inner non-static class, so each holder keeps a reference to its enclosing AdRequestTask. It
      * implements the raw RequestCallback type, so onSuccess receives an untyped Object response,
      * while deliver takes a typed AdResponseData.
      */
     public class ResultHolder implements RequestCallback {
          /**
           * Starts false for each new holder; it is public, so code outside the holder can read or
           * change it.
           */
          public boolean done = false;
          /**
           * The caller's typed callback, fixed when the holder is built.
           */
          public final RequestCallback<AdResponseData> delegate;

          public ResultHolder(RequestCallback<AdResponseData> delegate) {
               this.delegate = delegate;
          }

          public void deliver(String key, AdResponseData data) {
               A0e441261900a35f199a5577b926bef834f80ec68.v(-15661, this, key, data);
          }

          @Override
          public void onFailed(String code, String message) {
               A0e441261900a35f199a5577b926bef834f80ec68.v(-15664, this, code, message);
          }

          @Override
          public void onSuccess(String key, Object response) {
               A0e441261900a35f199a5577b926bef834f80ec68.v(-15663, this, key, response);
          }
     }
}
