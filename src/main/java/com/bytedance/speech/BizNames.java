/*
 * Builds a business name by prefixing an int; for example, 3 gives biz_3.
 */
package com.bytedance.speech;

import org.jetbrains.annotations.NotNull;

public final class BizNames {

    @NotNull
    public static final String getBizName(int value) {
        return "biz_" + value;
    }
}
