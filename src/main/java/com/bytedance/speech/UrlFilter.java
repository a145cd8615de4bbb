/*
 * Maps a URL to another URL or to null; the input may be null.
 */
package com.bytedance.speech;

import org.jetbrains.annotations.Nullable;

public interface UrlFilter {

   @Nullable String filter(@Nullable String url);
}
