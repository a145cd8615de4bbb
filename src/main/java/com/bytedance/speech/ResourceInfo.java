/*
 * Describes a resource by its non-null name, type and list of tags.
 */
package com.bytedance.speech;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ResourceInfo {

    @NotNull
    List<String> getTags();

    @NotNull
    String getName();

    @NotNull
    String getType();
}
