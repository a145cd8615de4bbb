/*
 * Nullable callback receiving the Throwable from a failed stream or rejected item.
 */
package com.mitabex.basic.net

import kotlin.Unit

typealias YouthObserverError = ((Throwable) -> Unit)?
