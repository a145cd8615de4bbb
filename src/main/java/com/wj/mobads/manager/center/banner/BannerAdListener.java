/*
 * Marker type for banner callbacks; it adds nothing to the base listener events.
 */
package com.wj.mobads.manager.center.banner;

import com.wj.mobads.manager.itf.AdListenerBase;

public interface BannerAdListener extends AdListenerBase {
}
