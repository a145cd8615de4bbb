package com.valnolix.ads.core.modle.merger;

import com.valnolix.ads.core.modle.AttributeEntry;
import com.valnolix.ads.core.modle.CreativeInfo;

/**
 * 合并元素接口
 */
public interface ElementMerger {
    /**
     * 判断该合并器是否处理此属性条目。
     * @param entry 属性条目
     * @return 如果该合并器处理此条目则返回 true
     */
    boolean accepts(AttributeEntry entry);

    /**
     * 合并处理单个属性条目。
     * @param creativeInfo 创意信息目标对象
     * @param entry 属性条目
     */
    void merge(CreativeInfo creativeInfo, AttributeEntry entry);
}
