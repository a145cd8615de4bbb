/*
 * Converts seconds to milliseconds in Long arithmetic, so 5 gives 5000.
 */
@file:JvmName("RewardSceneKt")

package com.calmeno.novel.task.reward.impl

fun toMillis(seconds: Int): Long = seconds * 1000L
