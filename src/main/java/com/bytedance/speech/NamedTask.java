/*
 * A cancellable unit of work that carries a non-null tag.
 */
package com.bytedance.speech;

import org.jetbrains.annotations.NotNull;

public interface NamedTask {
    void cancel();
    @NotNull
    String getTag();
    void run();
}
