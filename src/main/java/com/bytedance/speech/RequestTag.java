/*
 * Base class holding an optional string tag, reachable through the public field or the final
 * getter and setter.
 */
package com.bytedance.speech;

import org.jetbrains.annotations.Nullable;

public class RequestTag {
    @Nullable
    public String tag;

    @Nullable
    public final String getTag() {

        return this.tag;
    }

    public final void setTag(@Nullable String str) {
        this.tag = str;
    }
}
