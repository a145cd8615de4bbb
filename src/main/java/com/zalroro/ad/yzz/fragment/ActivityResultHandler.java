/*
 * Abstract handler: subclasses must implement the result with code and Intent, the success flag
 * and the status.
 */
package com.zalroro.ad.yzz.fragment;

import android.content.Intent;

public abstract class ActivityResultHandler {
    public abstract void onResult(int resultCode, Intent data);

    public abstract void onSuccess(boolean success);

    public abstract void onStatus(int status);
}
