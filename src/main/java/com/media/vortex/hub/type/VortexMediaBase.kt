/*
 * Keeps one callback per media event (click, close, show, request success, request failure and
 * status changes), and each insert method below sets the matching field.
 */
package com.media.vortex.hub.type

import androidx.annotation.Keep
import java.util.UUID

open class VortexMediaBase {
    open val positionId: String = ""
    /**
     * Generated once per instance from a random UUID, so two objects with the same positionId
     * still get different hubId values.
     */
    @get:Keep
    val hubId = UUID.randomUUID().toString()
    var mediaClickListener: (() -> Unit)? = null
    var mediaCloseListener: (() -> Unit)? = null
    var mediaShowListener: (() -> Unit)? = null
    var requestSuccessListener: (() -> Unit)? = null
    var requestFailedListener: ((code: Int, message: String) -> Unit)? = null
    var mediaStatusListener: ((params: HashMap<String, Any?>) -> Unit)? = null


    var clickedStatus = false

    /**
     * Each insert method overwrites the stored listener, so only the latest one per event is kept,
     * and passing null clears it.
     */
    @Keep
    fun insertMediaStatusListener(listener: ((params: HashMap<String, Any?>) -> Unit)?) {
        mediaStatusListener = listener
    }

    @Keep
    fun insertMediaClickListener(listener: (() -> Unit)?) {
        mediaClickListener = listener
    }

    @Keep
    fun insertMediaCloseListener(listener: (() -> Unit)?) {
        mediaCloseListener = listener
    }

    @Keep
    fun insertMediaShowListener(listener: (() -> Unit)?) {
        mediaShowListener = listener
    }

    @Keep
    fun insertRequestSuccessListener(listener: (() -> Unit)?) {
        requestSuccessListener = listener
    }

    @Keep
    fun insertRequestFailedListener(listener: ((code: Int, message: String) -> Unit)?) {
        requestFailedListener = listener
    }
}
