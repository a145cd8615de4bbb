/*
 * One static Activity slot that any code in the process can share.
 */
package com.wj.mobads.richmob.helper;

import android.app.Activity;

public final class ActivityHolder {
    public static Activity activity;
}
