/*
 * Nullable callback receiving the whole BasicResult wrapper for each accepted item.
 */
package com.mitabex.basic.net

import com.mitabex.basic.bean.BasicResult
import kotlin.Unit

typealias YouthObserverSuccess<T> = ((BasicResult<T>) -> Unit)?
