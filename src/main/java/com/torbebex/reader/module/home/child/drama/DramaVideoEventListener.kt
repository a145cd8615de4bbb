/*
 * Holds a shared list of drama listeners; addListener appends one and, when a lifecycle is given,
 * removes it again once that lifecycle is destroyed.
 */
package com.torbebex.reader.module.home.child.drama

import androidx.lifecycle.Lifecycle
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.mitabex.basic.ext.doOnDestroy

object DramaVideoEventListener {

    val listeners = arrayListOf<IDJXDramaListener>()

    private fun removeListener(listener: IDJXDramaListener) {
        listeners.remove(listener)
    }

    fun addListener(lifecycle: Lifecycle?, listener: IDJXDramaListener) {
        listeners.add(listener)
        lifecycle?.doOnDestroy {
            removeListener(listener)
        }
    }

    /**
     * The JVM name avoids a clash with the getListeners getter that the listeners property already
     * generates.
     */
    @JvmName("listenerList")
    fun getListeners(): ArrayList<IDJXDramaListener> {
        return listeners
    }


}
