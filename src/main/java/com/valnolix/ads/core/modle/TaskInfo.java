/*
 * Plain holder of a task's type, duration and appear delay.
 */
package com.valnolix.ads.core.modle;

public final class TaskInfo {
    public int type;
    public float duration;
    public float appearDelay;
}
