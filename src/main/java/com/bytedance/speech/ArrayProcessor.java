/*
 * Turns one string array into another; both the input and the result may be null.
 */
package com.bytedance.speech;

import org.jetbrains.annotations.Nullable;

public interface ArrayProcessor {

   @Nullable String[] process(@Nullable String[] in);
}
