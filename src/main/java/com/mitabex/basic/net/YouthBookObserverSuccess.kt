/*
 * Nullable callback taking a BasicBookResult, the success handler of subscribeBookResult.
 */
package com.mitabex.basic.net

import com.mitabex.basic.bean.BasicBookResult
import kotlin.Unit

typealias YouthBookObserverSuccess<T> = ((BasicBookResult<T>) -> Unit)?
