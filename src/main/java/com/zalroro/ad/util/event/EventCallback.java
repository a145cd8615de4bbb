/*
 * Single-method callback that receives one PageConfig to handle.
 */
package com.zalroro.ad.util.event;

import com.zalroro.ad.yzz.innerconfig.model.PageConfig;

public interface EventCallback {
    void handle(PageConfig payload);
}
