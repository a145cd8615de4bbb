/*
 * Nullable no-argument callback run when a subscription finishes or fails.
 */
package com.mitabex.basic.net

import kotlin.Unit

typealias YouthObserverComplete = (() -> Unit)?
