package com.renrezo.base.config

/**
 * Test group B of the search suggestions (SearchSuggest items). The suggestion model of this build
 * only serves the common beans of group A, so B is off.
 */
fun featureFlagB(): Boolean = false
