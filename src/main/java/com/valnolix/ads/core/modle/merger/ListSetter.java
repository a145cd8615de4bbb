/*
 * Strategy that writes a given list into one chosen TrackingSet field.
 */
package com.valnolix.ads.core.modle.merger;

import com.valnolix.ads.core.modle.TrackingSet;

import java.util.List;

/**
 * 策略接口：将列表写入 TrackingSet 的对应字段。
 */
public interface ListSetter {
    void apply(TrackingSet trackingSet, List extra);
}
