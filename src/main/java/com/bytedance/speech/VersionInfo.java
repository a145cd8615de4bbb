/*
 * Reports the runtime platform as Android along with a fixed version string; both getters return
 * constants on every call.
 */
package com.bytedance.speech;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VersionInfo {
    public static final VersionInfo INSTANCE = new VersionInfo();

    @NotNull
    public final Platform getPlatform() {
        return Platform.ANDROID;
    }

    @Nullable
    public final String getVersion() {
        return "760.0.0.229-ailab";
    }

}
