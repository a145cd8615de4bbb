/*
 * Serializable task whose "time_length" duration defaults to 30 * 60 = 1800.
 */
package com.mitabex.basic.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AudioUnlockTask(
    @SerializedName("time_length")
    val duration: Int = 30 * 60
) : Serializable
