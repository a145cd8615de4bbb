/*
 * Holds the single TaskExecutor that every background task in these files is submitted to.
 */
package com.valnolix.ads.common.utils;

public final class ExecutorHolder {
    public static final TaskExecutor taskExecutor = new TaskExecutor();
}
