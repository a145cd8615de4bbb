/*
 * Holds a slot's request settings as a mutable, Serializable object in which every field has a
 * default, so a caller sets only the fields that differ. Two defaults come from VortexConstants:
 * mediaLoadType starts as LOAD and videoAutoPlay starts as ALWAYS. Extra settings that have no
 * field of their own go in requestExtraData as a string or in requestExtraObject as any object.
 */
package com.media.vortex.basic.bean.params

import com.media.vortex.basic.bridge.VortexConstants.MEDIA_LOAD_TYPE_LOAD
import com.media.vortex.basic.bridge.VortexConstants.VIDEO_AUTO_PLAY_POLICY_ALWAYS
import java.io.Serializable

/**
 * usage: 所需入参
 */
class SlotRequestParams : Serializable {

    /**
     * 是否使用聚合平台默认限制开屏可点击区域
     */
    var splashLimitClickArea = false

    /**
     * 是否广告显示时处于全屏模式
     */
    var splashFullScreenShow = false

    /**
     * 跳过广告时是否显示二次确认弹窗
     */
    var showPromptDialogWhenSkip = false

    /**
     * 视频是否静音播放
     */
    var videoMutePlay = false

    /**
     * 视频自动播放策略，默认一直播放
     */
    var videoAutoPlay = VIDEO_AUTO_PLAY_POLICY_ALWAYS

    /**
     * 开屏超时时间
     */
    var splashFetchDelay: Long = 3500

    /**
     * 返回广告大图宽度
     */
    var imageAcceptedWidth: Int = 640

    /**
     * 返回广告大图高度
     */
    var imageAcceptedHeight: Int = 320

    /**
     * 激励视频、全屏视频、插屏、Banner广告以及信息流模板渲染广告的期望尺寸
     */
    var viewAcceptedWidth: Float = -1f
    /**
     * The width and height both start at -1f, a value no real size takes, until a caller sets
     * them.
     */
    var viewAcceptedHeight: Float = -1f

    /**
     * 开屏广告渲染时的宽高
     */
    var splashViewAcceptedWidth: Float = -1f
    /**
     * This size is kept apart from viewAcceptedWidth and viewAcceptedHeight so the splash view can
     * be given its own size. It also starts at -1f.
     */
    var splashViewAcceptedHeight: Float = -1f

    /**
     * 控制媒体加载下一个广告是走加载逻辑还是预加载逻辑
     */
    var mediaLoadType: String = MEDIA_LOAD_TYPE_LOAD

    /**
     * 下载时是否强制弹窗提示
     */
    var forceShowDownloadDialog: Boolean = true

    /**
     * 存放一些更多类型参数的数据
     */
    var requestExtraData: String? = null

    /**
     * 存放一些更多参数的对象
     */
    var requestExtraObject: Any? = null

}
