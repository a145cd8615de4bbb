/*
 * Turns a multimap of ModelInfo objects into a ModelConfig. buildConfig first checks that models
 * sharing a name also share one version. It then wraps each info in a ModelEntry under the same
 * key. The result is cached, so the building happens once per registry.
 */
package com.bytedance.speech

import com.ss.ugc.effectplatform.model.algorithm.ModelInfo

public class ModelRegistry(data: Multimap<String, ModelInfo>) {

    public var modelTable: Multimap<String, ModelInfo> = data

    /**
     * This is set by the first buildConfig call that succeeds. Later calls return it without
     * reading modelTable again, so reassigning modelTable afterwards does not change the config.
     */
    private var cachedConfig: ModelConfig? = null

    public fun validateModelVersions() {
        // The first version seen for a name is the reference. For example, a/1 followed by a/2
        // throws, while a/1 followed by a/1 passes. A null version counts as a value of its own.
        val versionMap = HashMap<String, String?>()
        modelTable.values()?.forEach { model ->
            // stops checking at the first model without a name
            val name = model.name ?: return
            if (versionMap.containsKey(name)) {
                if (versionMap[name] != model.version) {
                    throw RuntimeException(
                        "model $name has different versions in ServerTable,Please modify the file to the correct format "
                    )
                }
            } else {
                versionMap[name] = model.version
            }
        }
    }

    public fun buildConfig(): ModelConfig {
        if (cachedConfig != null) {
            return cachedConfig!!
        }

        // Validation runs before anything is cached. A conflict throws here, leaves cachedConfig
        // null, and the next call validates again.
        validateModelVersions()

        val config = ModelConfig()
        val entries = Multimap<String, ModelConfig.ModelEntry>()
        modelTable.keySet().forEach { key ->
            val values = modelTable.getValues(key)
            values.forEach { value ->
                entries.put(
                    key,
                    ModelConfig.ModelEntry(value)
                )
            }
        }

        config.setEntries(entries)
        cachedConfig = config
        return config
    }
}
