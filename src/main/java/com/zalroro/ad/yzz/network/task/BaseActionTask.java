package com.zalroro.ad.yzz.network.task;

import android.content.Context;

/** A request task that walks its results through a ResultIterator. */
public abstract class BaseActionTask extends ActionTask<Object> {
    public final ResultIterator iterator;

    public BaseActionTask(Context context, Class requestClass, ResultIterator iterator) {
        super(context, requestClass);
        this.iterator = iterator;
    }
}
