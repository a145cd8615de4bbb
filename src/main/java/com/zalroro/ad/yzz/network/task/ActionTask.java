package com.zalroro.ad.yzz.network.task;

import android.content.Context;
import com.zalroro.ad.yzz.network.result.ActionData;

/** A request task: it is built for a request class and reports its result, error and retries. */
public abstract class ActionTask<T> {
    public final Context context;
    public final Class requestClass;

    public ActionTask(Context context, Class requestClass) {
        this.context = context;
        this.requestClass = requestClass;
    }

    public void onBegin() {
    }

    public void onAction(ActionData data) {
    }

    public abstract void onObjectResult(String message, Object result);

    public abstract void onStringError(String message, String error);

    public boolean shouldRetry() {
        return false;
    }
}
