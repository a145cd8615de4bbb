package com.torbebex.reader.config

/** Switches of the app's optional features. */
object FeatureConfig {
    /** Auto reading (and the curl page mode shown with it) in the reader's settings. */
    fun isAutoReadEnabled(): Boolean = true
}
