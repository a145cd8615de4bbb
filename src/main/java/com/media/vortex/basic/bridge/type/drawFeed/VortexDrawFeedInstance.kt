/*
 * Exposes a draw-feed ad to callers through @Keep methods, so shrinking keeps their names, and
 * each method forwards to a differently named member of VortexDrawFeedProxy. Setup runs through
 * the insert methods, which store callbacks or settings on the proxy. Loading goes through
 * loadDrawFeedMedia, and display through registerMaterialInteraction or
 * registerTemplateInteraction followed by show. destroy hands off to reset. The class holds no
 * state of its own beyond a random id.
 */
package com.media.vortex.basic.bridge.type.drawFeed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.Keep
import com.media.vortex.basic.bean.params.SlotRequestParams
import com.media.vortex.basic.bridge.bean.VortexMediaActionType
import com.media.vortex.basic.bridge.bean.VortexMediaDisplayType
import com.media.vortex.basic.bridge.bean.VortexMediaReadType
import com.media.vortex.basic.bridge.listener.VortexMediaDownloadListener
import com.media.vortex.basic.bridge.listener.VortexMediaVideoPlayListener
import java.util.HashMap
import java.util.UUID

class VortexDrawFeedInstance(
    positionId: String
) : VortexDrawFeedProxy(positionId) {

    // Generated once per instance so the id stays stable
    @JvmField
    val uniqueInstanceId: String = UUID.randomUUID().toString()

    /**
     * Returns the per-instance UUID rather than positionId, so two instances for the same position
     * never share an id.
     */
    @Keep
    override fun getInstanceId(): String {
        return uniqueInstanceId
    }

    @Keep
    fun destroy() {
        this.reset()
    }

    @Keep
    fun getActionText(): String {
        return this.getButtonText()
    }



    @Keep
    override fun getECPM(): Int {
        return this.getEcpm()
    }

    /**
     * Backed by getActionUrl, so the link is whatever the proxy holds as its action URL.
     */
    @Keep
    fun getFunctionDescLink(): String? {
        return this.getActionUrl()
    }

    @Keep
    fun getIcon(): String? {
        return this.getIconUrl()
    }

    @Keep
    fun getImage(): String? {
        return this.getImageUrl()
    }

    @Keep
    fun getImages(): ArrayList<String>? {
        return this.getImageList()
    }

    @Keep
    fun getMediaActionType(): VortexMediaActionType {
        return this.getActionType()
    }

    @Keep
    fun getMediaExtraParams(): Map<String, Any>? {
        return this.getExtraInfo()
    }

    @Keep
    fun getMediaId(): String {
        return this.getMediaIdValue()
    }

    @Keep
    fun getMediaReadType(): VortexMediaReadType {
        return this.getReadType()
    }

    @Keep
    fun getMediaShowType(): VortexMediaDisplayType {
        return this.getDisplayType()
    }

    @Keep
    override fun getMediaValidity(): Boolean {
        return this.isMediaReady()
    }

    @Keep
    fun getOriginalObject(): Any? {
        return this.getExtraObject()
    }

    /**
     * Reads from mediaCore directly and yields null while mediaCore is null.
     */
    @Keep
    fun getPackageName(): String? {
        return mediaCore?.getPackageName()
    }

    /**
     * Backed by getSourceName; no separate permission field is read.
     */
    @Keep
    fun getPermissionLink(): String? {
        return this.getSourceName()
    }

    @Keep
    fun getPlatform(): String {
        return this.getPlatformValue()
    }

    @Keep
    fun getPrivacyLink(): String? {
        return this.getPrivacyUrl()
    }


    /**
     * Hands back the proxy's tracking parameters under this name.
     */
    @Keep
    fun getRequestParams(): HashMap<String, String>? {
        return this.getTrackingParams()
    }



    /**
     * Each insert method assigns a single proxy field or setter, so calling it again replaces the
     * earlier listener instead of adding a second one.
     */
    @Keep
    fun insertMediaClickListener(mediaClickListener: (() -> Unit)?) {
        this.onClickListener = mediaClickListener
    }

    @Keep
    fun insertMediaCloseListener(mediaCloseListener: (() -> Unit)?) {
        this.onCloseListener = mediaCloseListener
    }

    @Keep
    fun insertMediaDownloadListener(mediaDownloadListener: VortexMediaDownloadListener) {
        this.setMediaDownloadListener(mediaDownloadListener)
    }

    /**
     * The reward callback is stored as onPlayStatusListener and receives a Boolean from the proxy.
     */
    @Keep
    fun insertMediaRewardListener(mediaRewardListener: ((Boolean) -> Unit)?) {
        this.onPlayStatusListener = mediaRewardListener
    }

    @Keep
    fun insertMediaShowListener(mediaShowListener: (() -> Unit)?) {
        this.onShowListener = mediaShowListener
    }

    /**
     * Stored as onExtraParamsListener and takes a HashMap of status values.
     */
    @Keep
    fun insertMediaStatusListener(mediaStatusListener: ((HashMap<String,Any?>) -> Unit)?) {
        this.onExtraParamsListener = mediaStatusListener
    }

    @Keep
    fun insertMediaVideoPlayListener(mediaVideoPlayListener: VortexMediaVideoPlayListener) {
        this.setVideoPlayListener(mediaVideoPlayListener)
    }

    @Keep
    fun insertRequestExtraParams(extraParams: HashMap<String, Any>) {
        this.setExtraParams(extraParams)
    }

    @Keep
    fun insertRequestFailedListener(requestFailedListener: ((Int, String) -> Unit)?) {
        this.onErrorListener = requestFailedListener
    }

    @Keep
    fun insertRequestSuccessListener(requestSuccessListener: (() -> Unit)?) {
        this.onSuccessListener = requestSuccessListener
    }

    @Keep
    fun loadDrawFeedMedia(activity: Activity, slotRequestParams: SlotRequestParams) {
        this.requestDrawFeedMedia(activity, slotRequestParams)
    }

    /**
     * Material rendering: the caller supplies its own container, an optional media view, and the
     * views that react to clicks and to creative interaction, all passed unchanged to
     * bindInteractionViews.
     */
    @Keep
    fun registerMaterialInteraction(
        viewContainer: ViewGroup,
        mediaView: FrameLayout?,
        clickViews: List<View>,
        creativeViews: List<View>
    ) {
        this.bindInteractionViews(viewContainer, mediaView, clickViews, creativeViews)
    }

    /**
     * Template rendering: only a container is given, and it is passed to attachToContainer.
     */
    @Keep
    fun registerTemplateInteraction(viewGroup: ViewGroup) {
        this.attachToContainer(viewGroup)
    }

    @Keep
    fun resume() {
        this.resumeMedia()
    }

    @Keep
    fun show(activity: Activity) {
        this.showMedia(activity)
    }

}
