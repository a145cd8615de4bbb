/*
 * Nullable callback taking a BasicResultV5, the success handler of subscribeResultV5.
 */
package com.mitabex.basic.net

import com.mitabex.basic.bean.user.BasicResultV5
import kotlin.Unit

typealias YouthBasicResultV5Success<T> = ((BasicResultV5<T>) -> Unit)?
