/*
 * Serializable pair of a nullable cover string and a nullable, untyped video list.
 */
package com.mitabex.basic.bean

import java.io.Serializable

data class BookVideos(val cover: String?, val video: List<Any>?) : Serializable
