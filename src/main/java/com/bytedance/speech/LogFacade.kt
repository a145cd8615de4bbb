/*
 * Routes tagged log calls to a swappable Logger2 held in a Holder, turning each tag into
 * "EPKN.-tag". debug output respects the logger's enabled flag, while log always writes: as an
 * error when a throwable is given, otherwise as info.
 */
package com.bytedance.speech

object LogFacade {

    private var logger = Holder(DefaultLogger() as Logger2)
    const val TAG_PREFIX = "EPKN."

    private fun prefixTag(tag: String) = "$TAG_PREFIX-${tag}"

    fun setLogger(l: Logger2) {
        logger.set(l)
    }

    fun debug(tag: String, message: String) {
        if (isEnabled()) {
            logger.value.d(prefixTag(tag), message)
        }
    }

    fun log(tag: String, message: String, err: Throwable? = null) {
        if (err != null) {
            logger.value.e(prefixTag(tag), message, err)
        } else logger.value.i(prefixTag(tag), message)
    }

    fun setEnabled(enabled: Boolean) {
        logger.update {
            it.setEnabled(enabled)
        }
    }

    fun isEnabled() = logger.value.isEnabled()
}
