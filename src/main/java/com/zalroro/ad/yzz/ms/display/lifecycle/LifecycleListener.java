/*
 * Interface that declares no methods, so any class can implement it.
 */
package com.zalroro.ad.yzz.ms.display.lifecycle;

public interface LifecycleListener {
}
