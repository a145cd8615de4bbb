/*
 * Banner center contract: adapter reporting plus the container a banner is drawn into.
 */
package com.wj.mobads.manager.center.banner;

import android.view.ViewGroup;

import com.wj.mobads.manager.itf.AdCenterBase;

public interface BannerSetting extends AdCenterBase {
    ViewGroup getAdContainer();
}
