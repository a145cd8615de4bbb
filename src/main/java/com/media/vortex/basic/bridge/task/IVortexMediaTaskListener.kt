/*
 * Task progress callbacks; only an incomplete view reports its viewed time.
 */
package com.media.vortex.basic.bridge.task

interface IVortexMediaTaskListener {
    fun downloadCompleted()
    fun installCompleted()
    fun viewCompleted()
    fun viewIncompleted(viewedTime: Long)
}
