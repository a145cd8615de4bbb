/*
 * Marker interface that declares no methods at all.
 */
package com.zalroro.ad.yzz.adapter.extension.helper;

public interface BaseAnimation {
}
