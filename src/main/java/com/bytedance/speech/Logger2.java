/*
 * Logging contract with an on/off switch and error, debug and info levels, each taking a tag;
 * errors also carry the Throwable.
 */
package com.bytedance.speech;

import org.jetbrains.annotations.NotNull;

public interface Logger2 {
    void setEnabled(boolean enabled);
    boolean isEnabled();
    void e(@NotNull String tag, @NotNull String message, @NotNull Throwable throwable);
    void d(@NotNull String tag, @NotNull String message);
    void i(@NotNull String tag, @NotNull String message);
}
