package com.mitabex.basic.bean

import java.io.Serializable

/**
 * 评价
 */
data class StarRating(val count: Int?, val star: Int?) : Serializable
