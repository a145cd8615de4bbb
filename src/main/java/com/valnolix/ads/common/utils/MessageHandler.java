/*
 * Declares a receiver of Android Messages with a boolean isValid check.
 */
package com.valnolix.ads.common.utils;

import android.os.Message;

public interface MessageHandler {
    void handleMessage(Message msg);

    boolean isValid();
}
