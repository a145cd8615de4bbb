/*
 * Supplies the host app's request context: ids, region, versions, device data, network type and
 * access key. Only the app id, network type and access key are declared non-null; the other
 * getters may return null.
 */
package com.bytedance.speech;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CommonParams {
    @Nullable
    String getChannel();

    @Nullable
    String getRegion();

    @Nullable
    String getSdkVersion();

    @Nullable
    String getPlatformType();

    @NotNull
    String getAppId();

    @Nullable
    String getDeviceId();

    @Nullable
    String getDeviceType();

    int getAppVersionCode();

    @NotNull
    BaseFetcher getNetworkType();

    @NotNull
    String getAccessKey();
}
