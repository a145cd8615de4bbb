/*
 * Turns a network request into a response; the result is never null.
 */
package com.bytedance.speech;

import org.jetbrains.annotations.NotNull;

public interface RequestHandler {

    @NotNull
    NetworkResponse intercept(@NotNull NetworkRequest2 request);
}
