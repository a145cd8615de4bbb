package com.bytedance.speech

import com.ss.ugc.effectplatform.model.algorithm.ModelInfo

// 模型信息缓存数据类
data class ModelInfoCache(
    // 本地模型信息
    var localModelInfo: LocalModelInfo,
    var serverModelInfo: ModelInfo,
)
