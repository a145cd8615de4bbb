/*
 * Marker interface that adds nothing to AdListenerBase and only gives this listener its own type.
 */
package com.wj.mobads.manager.center.full;

import com.wj.mobads.manager.itf.AdListenerBase;

public interface FullAdListener extends AdListenerBase {
}
