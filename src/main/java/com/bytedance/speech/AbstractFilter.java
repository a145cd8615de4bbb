/*
 * Base for task filters: subclasses decide in accept whether a NamedTask passes, and each filter
 * also carries an enabled flag that starts false.
 */
package com.bytedance.speech;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractFilter {
    public boolean enabled = false;
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    public final boolean isEnabled() {
        return this.enabled;
    }
    public abstract boolean accept(@NotNull NamedTask task);
}
