/*
 * An interface that declares no methods for implementers to supply.
 */
package com.zalroro.ad.yzz.wigdet.listener;

public interface PlayerListener {
}
