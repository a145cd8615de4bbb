package com.bytedance.speech

import com.ss.ugc.effectplatform.model.algorithm.ModelInfo

/** The models a config knows, by name. */
class ModelConfig {
    class ModelEntry(val model: ModelInfo)

    var entries = Multimap<String, ModelEntry>()
        private set

    fun setEntries(entries: Multimap<String, ModelEntry>) {
        this.entries = entries
    }
}

/** A model as stored on this device. */
data class LocalModelInfo(val name: String, val version: String?, val path: String)
