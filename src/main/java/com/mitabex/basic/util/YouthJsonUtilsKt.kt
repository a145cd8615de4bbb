/*
 * Extension shortcuts that serialize any receiver, including null, through the plain Gson in
 * YouthJsonUtils.
 */
@file:JvmName("YouthJsonUtilsKt")

package com.mitabex.basic.util

fun Any?.toJsonOrNull() = YouthJsonUtils.toJsonOrNull(this)

fun Any?.toJsonOrEmpty() = YouthJsonUtils.toJsonOrEmpty(this)
