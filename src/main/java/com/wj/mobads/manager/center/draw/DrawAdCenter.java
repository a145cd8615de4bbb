/*
 * Contract for a feed ad center: the container to render into and the template width and height.
 */
package com.wj.mobads.manager.center.draw;

import android.view.ViewGroup;

import com.wj.mobads.manager.itf.AdCenterBase;

// 信息流中间层
public interface DrawAdCenter extends AdCenterBase {
    ViewGroup getAdContainer();

    int getExpressWidth();

    int getExpressHeight();
}
