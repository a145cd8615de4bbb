/*
 * Holds the platform name string as a single constant.
 */
package com.bytedance.speech;

import org.jetbrains.annotations.NotNull;

public final class PlatformConstants {
    @NotNull
    public static final String PLATFORM_NAME = "effect_platform";
}
