/*
 * Holds one process-wide ArrayProcessor and forwards string arrays to it, returning null when none
 * is set.
 */
package com.bytedance.speech;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.Nullable;

public final class AdapterHolder {

    @JvmStatic
    @Nullable
    public static final String[] processArray(@Nullable String[] p) {
        // Reads the field once so that a concurrent setAdapter cannot null it between the check
        // and the call.
        final ArrayProcessor processor = adapter;
        return processor != null ? processor.process(p) : null;
    }

    @Nullable public static ArrayProcessor adapter;

    public static final AdapterHolder INSTANCE = new AdapterHolder();

    @Nullable
    public final ArrayProcessor getAdapter() {
        return adapter;
    }

    public final void setAdapter(@Nullable ArrayProcessor arrayProcessor) {
        adapter = arrayProcessor;
    }
}
