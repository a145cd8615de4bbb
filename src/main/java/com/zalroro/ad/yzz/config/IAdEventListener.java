/*
 * Click and exposure callbacks each take a list of IEventAd rather than one ad.
 */
package com.zalroro.ad.yzz.config;

import java.util.List;

public interface IAdEventListener {
    void onAdClicked(List<IEventAd> list);

    void onAdExposure(List<IEventAd> list);
}
