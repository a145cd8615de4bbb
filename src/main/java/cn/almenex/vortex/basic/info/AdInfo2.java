/*
 * Read-only view of an ad instance: its id, its getECPM value and a validity flag.
 */
package cn.almenex.vortex.basic.info;

import org.jetbrains.annotations.NotNull;

public interface AdInfo2 {
    @NotNull
    String getInstanceId();

    int getECPM();

    boolean getMediaValidity();
}
