/*
 * Nullable callback handed the subscription's Disposable so the caller can cancel it.
 */
package com.mitabex.basic.net

import io.reactivex.disposables.Disposable
import kotlin.Unit

typealias YouthObserverStart = ((Disposable) -> Unit)?
