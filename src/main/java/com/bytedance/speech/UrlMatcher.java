/*
 * Tests whether this matcher accepts a non-null URL.
 */
package com.bytedance.speech;

import org.jetbrains.annotations.NotNull;

public interface UrlMatcher {

   boolean accepts(@NotNull String url);
}
