/*
 * One sign-in day: whether it is signed, its title, its score text and an integer value.
 */
package com.mitabex.basic.model

class SignDay(
    val isSign: Boolean = false,
    val title: String = "",
    val score: String = "",
    val value: Int = 0,
)
