package com.media.vortex.basic.bridge.type.flow

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.Keep
import com.media.vortex.basic.bean.params.SlotRequestParams
import com.media.vortex.basic.bridge.bean.VortexMediaActionType
import com.media.vortex.basic.bridge.bean.VortexMediaDisplayType
import com.media.vortex.basic.bridge.bean.VortexMediaReadType
import com.media.vortex.basic.bridge.improve.VortexImproveConfig
import com.media.vortex.basic.bridge.improve.VortexImproveParams
import com.media.vortex.basic.bridge.improve.VortexImproveReward
import com.media.vortex.basic.bridge.listener.VortexMediaDownloadListener
import com.media.vortex.basic.bridge.listener.VortexMediaVideoPlayListener
import java.util.UUID

class VortexFlowInstance(positionId: String) : VortexFlowProxy(positionId) {

    @JvmField
    val instanceId = UUID.randomUUID().toString()

    /**
     * 实例ID
     * @return 实例ID
     */
    @Keep
    override fun getInstanceId(): String = instanceId
    
    /**
     * 媒体有效性，表示媒体是否已准备好显示
     * @return 媒体有效性
     */
    @Keep
    override fun getMediaValidity(): Boolean = isMediaReady()

    /**
     * 媒体标题，表示媒体的标题
     * @return 媒体标题
     */
    @Keep
    fun getTitle(): String = getTitleValue()

    /**
     * 媒体描述，表示媒体的描述
     * @return 媒体描述
     */
    @Keep
    fun getDescription(): String = getDescriptionValue()

    /**
     * 媒体ID，表示媒体的ID
     * @return 媒体ID
     */
    @Keep
    fun getMediaId(): String = getMediaIdValue()

    /**
     * 媒体图标，表示媒体的图标
     * @return 媒体图标
     */
    @Keep
    fun getIcon(): String? = getIconValue()

    /**
     * 媒体图像，表示媒体的图像
     * @return 媒体图像
     */
    @Keep
    fun getImage(): String? = getPrivacyUrl()


    /*
      * 媒体点击奖励数额
      * @return 媒体点击奖励数额
      */
    @Keep
     fun getClickRewardAmount(): String = media?.getRewardName().orEmpty()


    /*
        * 媒体点击奖励状态
        * @return 媒体点击奖励状态
        */
    @Keep
    fun getClickRewardStatus(): Boolean = media?.isRewarded() == true

/*
 * 媒体操作文本
 * @return 媒体操作文本
 */
    @Keep
    fun getActionText(): String = getActionTextValue()

    /*
     * 媒体操作类型
     * @return 媒体操作类型
     */
    @Keep
    fun getMediaActionType(): VortexMediaActionType = getActionType()

    /*
        * 媒体宽度
        * @return 媒体宽度
        */
    @Keep
    fun getMediaWidth(): Int? = getSlotPriceValue()

    /*
        * 媒体高度
        * @return 媒体高度
        */
    @Keep
    fun getMediaHeight(): Int? = getPrice()

    /*
        * 媒体展示类型
        * @return 媒体展示类型
        */
    @Keep
    fun getMediaDisplayType(): VortexMediaDisplayType = getDisplayType()

    /*
        * 媒体读取类型
        * @return 媒体读取类型
        */
    @Keep
    fun getMediaReadType(): VortexMediaReadType = getReadType()

    /*
        * 媒体隐私链接
        * @return 媒体隐私链接
        */
    @Keep
    fun getPrivacyLink(): String? = getPackageName5()

    /*
        * 媒体功能描述链接
        * @return 媒体功能描述链接
        */
    @Keep
    fun getFunctionDescLink(): String? = getPermissionUrl()

    /*
        * 媒体权限链接
        * @return 媒体权限链接
        */
    @Keep
    fun getPermissionLink(): String? = getDeepLink()

    /*
        * 媒体ECPM值
        * @return 媒体ECPM值
        */
    @Keep
    override fun getECPM(): Int = getEcpm()

    /*
        * 媒体额外参数
        * @return 媒体额外参数
        */
    @Keep
    fun getMediaExtraParams(): Map<String, Any>? = getMediaExtras()

    /*
        * 媒体改善参数
        * @return 媒体改善参数
        */
    @Keep
    fun getImproveParams(): VortexImproveParams? = getImproveParamsValue()

    /*
        * 媒体改善配置
        * @return 媒体改善配置
        */
    @Keep
    fun getImproveConfig(): VortexImproveConfig? =  getImproveConfigValue()

    /*
        * 请求参数
        * @return 请求参数
        */
    @Keep
    fun getRequestParams(): HashMap<String, String>? =getReportParams()



    /**
     * 媒体模版图片，表示媒体的图片信息
     * @return 媒体图片信息
     */
    @Keep
    fun getImages(): ArrayList<String>? = getImagesValue()



    /**
     * Returns whatever the proxy keeps in getExtra(), typed as Any?, so callers must check and
     * cast it themselves. Null is a possible result.
     */
    @Keep
    fun getOriginalObject(): Any? = getExtra()

    /*
        * 媒体包名
        * @return 媒体包名
        */
    @Keep
    fun getPackageName(): String? = getDownloadUrl()

    /*
    * 媒体出版者
    * @return 媒体出版者
    */
    @Keep
    fun getPublisher(): String?  = getPublisherValue()
    /*
    * 媒体版本名称
    * @return 媒体版本名称
    */
    @Keep
    fun getVersionName(): String? = getVersionNameValue()
    /*
    * 媒体应用名称
    * @return 媒体应用名称
    */
    @Keep
    fun getAppName(): String? = getAppNameValue()
    /**
     * 媒体平台，表示媒体的平台信息
     * @return 媒体平台信息
     */

        @Keep
        fun getPlatform(): String = getPlatformValue()



    /**
     * 显示媒体
     * @param activity 当前Activity
     */
    @Keep
    fun show(activity: Activity) {
        // Display is delegated entirely. Whether media must be ready first is not checked here, so
        // callers can consult getMediaValidity() before calling show.
        showMedia(activity)
    }

    /*
        * 恢复媒体
        */
    @Keep
    fun resume() {
        // Forwards straight to the proxy with no local state. It is safe to call as often as the
        // proxy allows.
        resumeMedia()
    }

    /*
        * 销毁媒体
     **/

    @Keep
    fun destroy() {
        // Teardown here consists only of clearListeners(). No view detaching or other cleanup is
        // done in this class, so callers that registered views keep that responsibility.
        clearListeners()
    }

    /*
        * 请求流媒体
        * @param activity 当前Activity
        * @param slotRequestParams 请求参数
        */
    @Keep
    fun loadFlowMedia(activity: Activity, slotRequestParams: SlotRequestParams) {
        // Starts a request for this instance's positionId. Results arrive through the listeners
        // set with the insert* methods, so registering them before this call avoids missing early
        // callbacks.
        requestFlowMedia(activity,slotRequestParams)
    }

    /*
        * 请求流媒体状态监听
        * @param mediaStatusListener 媒体状态监听器
        **/
    @Keep
    fun insertMediaStatusListener(mediaStatusListener: ((HashMap<String, Any>) -> Unit)?) {
        // Passing null is accepted by the signature and is handed to the proxy unchanged.
        setResultListener(mediaStatusListener)
    }

    /*
        * 流媒体请求成功监听
        * @param requestSuccessListener 请求成功监听器
        **/
    @Keep
    fun insertRequestSuccessListener(requestSuccessListener: (() -> Unit)?) {
        // Takes a nullable callback. The proxy decides how a null value is treated.
        setSuccessListener(requestSuccessListener)
    }
    /*
        * 流媒体请求失败监听
        * @param requestFailedListener 请求失败监听器
        **/
    @Keep
    fun insertRequestFailedListener(requestFailedListener: ((Int, String) -> Unit)?) {
        // The failure callback receives an Int code and a String message, both supplied by the
        // proxy.
        setErrorListener(requestFailedListener)
    }
    /*
        * 流媒体请求参数
        * @param extraParams 额外参数
        **/
    @Keep
    fun insertRequestExtraParams(extraParams: HashMap<String, Any>) {
            // The map is passed by reference to the proxy. Later changes by the caller may be
            // visible depending on how the proxy stores it.
            setExtraParams(extraParams)
        }

    /*
        * 流媒体显示监听
        * @param mediaShowListener 显示监听器
        **/
    @Keep
    fun insertMediaShowListener(mediaShowListener: (() -> Unit)?) {
        setShowListener(mediaShowListener)
    }
    /**
     * 流媒体点击监听
     * @param mediaClickListener 点击监听器
     */
    @Keep
    fun insertMediaClickListener(mediaClickListener: (() -> Unit)?) {
        setClickListener(mediaClickListener)
    }



    /*
  * 流媒体视频播放监听
  * @param mediaVideoPlayListener 视频播放监听器
  **/
    @Keep
    fun insertMediaVideoPlayListener(mediaVideoPlayListener: VortexMediaVideoPlayListener) {
        // Unlike the lambda listeners, this one is non-null in the signature.
        setVideoPlayListener(mediaVideoPlayListener)
    }
    /*
  * 流媒体关闭监听
  * @param mediaCloseListener 关闭监听器
  **/
    @Keep
    fun insertMediaCloseListener(mediaCloseListener: (() -> Unit)?) {
        setCloseListener(mediaCloseListener)
    }
    /*
    * 流媒体下载监听
    */
    @Keep
    fun insertMediaDownloadListener(mediaDownloadListener: VortexMediaDownloadListener) {
        // Non-null as well. Download progress events are reported through the proxy's listener
        // type.
        setDownloadListener(mediaDownloadListener)
    }
    /**
     * 流媒体改善配置
     * @param mediaImproveConfig 媒体改善配置
     */
    @Keep
    fun insertMediaImproveConfig(mediaImproveConfig: VortexImproveConfig?) {
        setImproveConfig(mediaImproveConfig)
    }
    /**
     * 流媒体改善奖励
     * @param mediaImproveReward 媒体改善奖励配置
     */
    @Keep
    fun insertMediaImproveReward(mediaImproveReward: VortexImproveReward?) {
        setImproveReward(mediaImproveReward)
    }
    /**
     * The Boolean reported to this callback comes from the proxy's video state listener.
     */
    @Keep
    fun insertMediaRewardListener(mediaRewardListener: ((Boolean) -> Unit)?) {
        // Routed to setVideoStateListener, so reward notifications follow that listener's timing.
        setVideoStateListener(mediaRewardListener)
    }

    /*
    * 流媒体模版视图注册
    * @param viewGroup 模版视图容器
    **/
    @Keep
    fun registerTemplateInteraction(
        viewGroup: ViewGroup
    ){
         // For template media the proxy attaches into the given container itself.
         attachToViewGroup(viewGroup)
    }
    /*
     * 流媒体素材视图注册
     * @param viewContainer 媒体视图容器
     **/
    @Keep
    fun registerMaterialInteraction(
        viewContainer: ViewGroup, // 媒体视图容器
        mediaView: FrameLayout?, // 媒体视图
        clickView: View, // 点击视图
        creativeViews: List<View>// 创意视图
    ){
        // For material media the caller supplies the layout. mediaView may be null, while
        // clickView and creativeViews are always required and are forwarded unchanged.
        bindViews(viewContainer, mediaView, clickView, creativeViews)
    }

}
