/*
 * An interface that declares no methods at all.
 */
package com.zalroro.ad.yzz.wigdet;

public interface AdViewCallback {
}
