/*
 * Two outcomes: a boolean result with a message, or a failure with an int code.
 */
package com.zalroro.ad.yzz.config;

public interface CheckNextChapterCallback {
    void checkResult(boolean result, String message);

    void checkFailed(int code, String message);
}
