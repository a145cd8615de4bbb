/*
 * Holds two nullable lists of untyped values and can be Java-serialized.
 */
package com.mitabex.basic.bean

import java.io.Serializable

data class Extra(
        val smTags: List<Any>?,
        val sourceCats: List<Any>?
): Serializable
