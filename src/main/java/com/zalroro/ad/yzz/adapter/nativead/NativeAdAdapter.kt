/*
 * Drives a RecyclerView list of native ad items held as AdData2, with an AdViewHolder per item
 * whose constructor looks up a different set of child views for each numeric item type. Every
 * function body in the adapter, its holders and its default listener is a single call into
 * A0e441261900a35f199a5577b926bef834f80ec68 with a fixed negative code, the receiver and the
 * arguments. Value-returning bodies cast that call's result, so binding, reporting, download and
 * lifecycle logic do not appear in these Kotlin bodies. State those calls can work on lives in the
 * adapter's private fields and in each holder's view references and ad beans. Construction
 * attaches the Activity to a new AdManager before anything else runs on the adapter.
 */
package com.zalroro.ad.yzz.adapter.nativead

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mobads.sdk.api.NativeResponse
import com.baidu.mobads.sdk.api.XNativeView
import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.qq.e.ads.nativ.MediaView
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.ads.nativ.widget.NativeAdContainer
import com.zalroro.ad.core.R
import com.zalroro.ad.yzz.adapter.base.viewholder.BaseViewHolder
import com.zalroro.ad.yzz.adapter.listener.AdEventListener
import com.zalroro.ad.yzz.bean.AdBean
import com.zalroro.ad.yzz.bean.AdItemBean
import com.zalroro.ad.yzz.bean.BaiduAdBean
import com.zalroro.ad.yzz.bean.YzzAdBean
import com.zalroro.ad.yzz.help.DownloadApkHelper
import com.zalroro.ad.yzz.help.StartUpHelper
import com.zalroro.ad.yzz.help.track.TrackData
import com.zalroro.ad.yzz.innerconfig.model.PageConfig
import com.zalroro.ad.yzz.innerconfig.model.PageManager
import com.zalroro.ad.ads.manager.AdManager
import com.zalroro.ad.ads.manager.AdViewRenderer
import com.zalroro.ad.yzz.network.model.AdResponse2
import com.zalroro.ad.support.util.ErrorReporter
import com.zalroro.ad.yzz.wigdet.video.PlayerHost
import com.zalroro.ad.yzz.wigdet.wblplayer.WblTextureMediaPlayerImp as WblTextureMediaPlayer
import java.util.WeakHashMap

/**
 * The item list may be null and goes straight to BaseAdapter. mContext is a strong reference, so
 * the Activity stays reachable for as long as this adapter is.
 */
class NativeAdAdapter(data: MutableList<AdData2>?,private val mContext:Activity) : BaseAdapter<AdData2>(data) {
    /**
     * Keys are held weakly, so an entry can go away once nothing else strongly references its
     * holder. The listener value is held strongly, though: a listener that references its own
     * holder keeps that entry from ever clearing. WeakHashMap is not synchronized, so it should be
     * touched from one thread only.
     */
    private val downloadListeners: MutableMap<RecyclerView.ViewHolder, TTAppDownloadListener> =
        WeakHashMap()

    /**
     * One AdManager per adapter instance; it receives the Activity in the init block below.
     */
    private val fileHelper = AdManager()

    /**
     * Created eagerly, one per adapter, when the adapter is constructed.
     */
    private val helper = StartUpHelper()

    /**
     * Property initializers and init blocks run in source order, so fileHelper already exists when
     * attachActivity is called. Moving this block above fileHelper's declaration would break that
     * order.
     */
    init {
        fileHelper.attachActivity(mContext)
    }

    companion object {
        val TAG: String = "QADR WblADSDK"
        val placeholderText: String = "\u6570\u636e\u4e3a\u7a7a"
    }

    /**
     * Per-adapter state. The Kotlin code here only initialises these fields, to null or to 0 for
     * position. Getters such as getPosition and getAdType obtain their values from the delegated
     * call, not by reading these fields directly.
     */
    private var channel: String? = null
    private var position: Int = 0
    private var actionType: String? = null
    private var adType: String? = null
    private var sceneDataInfo: PageManager? = null
    private var adConfig: PageConfig? = null
    /**
     * Nullable, unlike defaultItemListener below, which exists from construction onward.
     */
    private var itemListener: AdEventListener? = null
    private var quickAdapterListener: BaseAdapter.OnQuickAdapterListener? = null

    /**
     * Fallback listener built as an anonymous object. Inside it, this refers to the anonymous
     * object, not the adapter. Each callback therefore passes the listener itself, followed by its
     * own arguments in declaration order, under a code unique to that callback.
     */
    private val defaultItemListener = object : AdEventListener {
        override fun onProgress(progress: Int) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-16097, this , progress)
        }

        // In onAdClose, onAdShow and onAdClick every argument is non-null, whereas onAdReward,
        // onAdError and onAdLoaded accept nullable values. Kotlin callers must match those
        // signatures.
        override fun onAdClose(ad: AdBean, position: String, adType: String, adStyle: String, channel: String) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-16127, this , ad , position , adType , adStyle , channel)
        }

        override fun onAdShow(ad: AdBean, position: String, adType: String, adStyle: String, channel: String) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-16100, this , ad , position , adType , adStyle , channel)
        }

        // The reward text and the ad may both be null, but rewardType may not.
        override fun onAdReward(it: String?, rewardType: String, ad: AdBean?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-16122, this , it , rewardType , ad)
        }

        override fun onAdClick(ad: AdBean, position: String, adType: String, adStyle: String, clickType: String, channel: String) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-16099, this , ad , position , adType , adStyle , clickType , channel)
        }

        override fun onAdError(it: String?, msg: String?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-16126, this , it , msg)
        }

        override fun onAdLoaded(it: String?, adType: String?, item: AdBean?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-16125, this , it , adType , item)
        }

        override fun onAdStateChanged(started: Boolean, completed: Boolean, message: String?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-16128, this , started , completed , message)
        }
    }

    /**
     * Override of a BaseAdapter hook; the holder is passed on as received, with the adapter as
     * receiver.
     */
    override fun onViewAttached(holder: BaseViewHolder) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-16384, this , holder)
    }

    override fun convert(holder: BaseViewHolder, item: AdData2) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-16383, this , holder , item)
    }

    /**
     * The result is cast to non-null BaseViewHolder, so a null or differently typed result fails
     * here with an exception. The holders below (AdViewHolder and its subclasses) all extend
     * BaseViewHolder and satisfy the cast.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return A0e441261900a35f199a5577b926bef834f80ec68.l(-16327, this , parent , viewType) as BaseViewHolder
    }

    /**
     * The view may be null; any null check is left to the delegated call.
     */
    fun bindClickView(view: View?) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-16324, this , view)
    }

    /**
     * The listener goes to the delegated call; no Kotlin code here stores it into itemListener.
     */
    override fun setItemListener(listener: AdEventListener) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-16377, this , listener)
    }

    override fun setQuickAdapterListener(onQuickAdapterListener: BaseAdapter.OnQuickAdapterListener) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-16380, this , onQuickAdapterListener)
    }

    /**
     * Position types differ between the report functions. reportClick, reportEvent and
     * reportEventWithClick take position as a String, while reportAction, reportActionWithPlayer,
     * reportYzzAction and reportDownloadPair take an Int. Pass the form each signature asks for.
     */
    fun reportClick(bean: AdBean, channel: String, position: String, actionType: String, adType: String) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-16322, this , bean , channel , position , actionType , adType)
    }

    /**
     * Same parameters as bindDownloadText plus a separate clickView. Every view argument is
     * nullable, so a layout without a download label or close icon can still be passed.
     */
    fun bindDownloadView(holder: AdViewHolder, container: View?, clickView: View?, tvDown: TextView?, ivClose: ImageView?, adType: String) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-16379, this , holder , container , clickView , tvDown , ivClose , adType)
    }

    fun trackBeanEventAlt(uniqId: String, channel: String, bean: AdBean) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-16321, this , uniqId , channel , bean)
    }

    fun bindDownloadText(holder: AdViewHolder, container: View?, tvDown: TextView?, ivClose: ImageView?, adType: String) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-16374, this , holder , container , tvDown , ivClose , adType)
    }

    /**
     * Unlike the other bind functions, the ad bean, the Baidu response and itemView are non-null
     * here. It also takes an index hIndex and a read-only list of views.
     */
    fun bindBaiduView(holder: AdViewHolder, container: View?, adType: String, bean: AdBean, baiduAdBean: NativeResponse, itemView: View, hIndex: Int, clickList: List<View>) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-16373, this , holder , container , adType , bean , baiduAdBean , itemView , hIndex , clickList)
    }

    /**
     * The container is typed as NativeAdContainer, matching the holder's nativeAdContainerT. That
     * field is null for item types 1112 and 7, so a container taken from it for those types
     * arrives as null.
     */
    fun bindTencentView(holder: AdViewHolder, container: NativeAdContainer?, mediaView: MediaView?, containerT: View?, tvDown: TextView?, ivClose: ImageView?, adType: String) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-16376, this , holder , container , mediaView , containerT , tvDown , ivClose , adType)
    }

    /**
     * The template type arrives as a String. Separately, a holder's mobanFrame is looked up only
     * for item type 7 and is null for every other type.
     */
    fun bindTemplate(holder: AdViewHolder, csjMubanAdType: String) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-16375, this , holder , csjMubanAdType)
    }

    fun reportAction(bean: AdBean, position: Int, actionType: String, adType: String, clickType: String) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-16370, this , bean , position , actionType , adType , clickType)
    }

    /**
     * Requires a non-null player. AdViewHolder.getVideoPlayer returns a nullable one, and
     * videoPlayer is only looked up for item types 1, 1115 and 1116. A player obtained from a
     * holder must be null-checked before it is passed here.
     */
    fun reportActionWithPlayer(bean: AdBean, position: Int, actionType: String, adType: String, clickType: String, player: WblTextureMediaPlayer) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-16369, this , bean , position , actionType , adType , clickType , player)
    }

    /**
     * Carries both the generic AdBean and its YzzAdBean, plus an isRepeat flag placed last.
     */
    fun reportYzzAction(bean: AdBean, yzzAdBean: YzzAdBean, channel: String, position: Int, actionType: String, adType: String, clickType: String, isRepeat: Boolean) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-16372, this , bean , yzzAdBean , channel , position , actionType , adType , clickType , isRepeat)
    }

    /**
     * Both the bean and the url are non-null.
     */
    fun reportLanding(bean: AdBean, url: String) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-16371, this , bean , url)
    }

    fun reportEvent(bean: AdBean, channel: String, position: String, actionType: String, adType: String) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-16334, this , bean , channel , position , actionType , adType)
    }

    fun reportEventWithClick(bean: AdBean, channel: String, position: String, actionType: String, adType: String, clickType: String) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-16333, this , bean , channel , position , actionType , adType , clickType)
    }

    /**
     * Takes the CSJ express ad together with the DownloadApkHelper and the holder it belongs to,
     * plus the uniqId, actionType and adType strings in that order.
     */
    fun bindTtAd(ad: AdItemBean, ttNativeExpressAd: TTNativeExpressAd, downLoadApkHelper: DownloadApkHelper, holder: AdViewHolder, uniqId : String, actionType: String , adType : String) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-16336, this , ad , ttNativeExpressAd , downLoadApkHelper , holder , uniqId , actionType , adType)
    }

    /**
     * Takes the nested DownloadApkHelper.DownloadPair type alongside the usual bean, position,
     * actionType, adType and clickType.
     */
    fun reportDownloadPair(pair: DownloadApkHelper.DownloadPair, bean: AdBean, position: Int, actionType: String, adType: String, clickType: String) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-16335, this , pair , bean , position , actionType , adType , clickType)
    }

    /**
     * Receives a PageManager, the same type as the sceneDataInfo field, whereas getSceneDataInfo
     * returns a PageConfig?.
     */
    override fun setSceneDataInfo(sceneDataInfoWrap: PageManager) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-16330, this , sceneDataInfoWrap)
    }

    override fun applySettings(conf: AdResponse2.AdSettings2) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-16329, this , conf)
    }

    /**
     * The colour arrives as a String, not an Android colour int; any conversion is left to the
     * delegated call.
     */
    override fun setColor(color: String) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-16332, this , color)
    }

    /**
     * trackEvent, trackBeanEvent and trackBeanEventAlt share the uniqId and channel parameters.
     * trackBeanEvent and trackBeanEventAlt have identical signatures but separate codes, so they
     * are distinct entry points.
     */
    fun trackEvent(uniqId: String, channel: String) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-16331, this , uniqId , channel)
    }

    fun trackBeanEvent(uniqId: String, channel: String, bean: AdBean) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-16326, this , uniqId , channel , bean)
    }

    fun updateTips(isShowMore: Boolean, isDownloadTips: Boolean) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-16325, this , isShowMore , isDownloadTips)
    }

    /**
     * isCustom and isDownload are adjacent Booleans. Named arguments at call sites keep them from
     * being swapped unnoticed.
     */
    fun handleDownload(isCustom: Boolean, isDownload: Boolean, bean: AdBean, pair: DownloadApkHelper.DownloadPair, position: Int, uniqId: String, actionType: String, adType: String) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-16328, this , isCustom , isDownload , bean , pair , position , uniqId , actionType , adType)
    }

    /**
     * PlainHolder, SimpleHolder and BasicHolder add nothing beyond a distinct runtime type. Being
     * inner classes, each keeps a reference to the enclosing adapter, as AdViewHolder does.
     */
    inner class PlainHolder: AdViewHolder {
        constructor(type: Int, view: View) : super(type, view)
    }

    inner class SimpleHolder: AdViewHolder {
        constructor(type: Int, view: View) : super(type, view)
    }

    inner class BasicHolder: AdViewHolder {
        constructor(type: Int, view: View) : super(type, view)
    }

    /**
     * Holds, for one list item, the views its layout provides, chosen by the item type passed to
     * the constructor, along with the ad beans and download helpers bound to it. As an inner class
     * it references the adapter. It serves as the ViewProvider for AdViewRenderer and as the
     * PlayerHost that exposes the video player.
     */
    open inner class AdViewHolder(type: Int, view: View) : BaseViewHolder(view), AdViewRenderer.ViewProvider, PlayerHost {
        /**
         * The two helpers, bean and adData start out null. Their getters below return values from
         * the delegated call rather than reading these fields in Kotlin.
         */
        private var downloadHelper: DownloadApkHelper? = null
        private var secondDownloadHelper: DownloadApkHelper? = null
        private var titleView: TextView? = null
        private var bean: AdBean? = null
        private var adData: AdData2? = null
        /**
         * Initialised before the init block runs, because initializers execute in declaration
         * order; that is what lets the lookups below branch on it.
         */
        private val itemType: Int = type
        /**
         * These vals have no initializer, so the init block must assign each one exactly once on
         * every path. That is why the branches below assign null explicitly, and any new val of
         * this kind needs an assignment in every branch.
         */
        private val container: View?
        private val sourceDescLayout: View?
        private val videoFrame: FrameLayout?
        private var wbFrame : FrameLayout? = null
        /**
         * Looked up for every item type; it is null when the layout has no verticalLine id.
         */
        private var verticalLine: View? = null
        /**
         * Looked up only for type 1202.
         */
        private var wbFrame2 : FrameLayout? = null
        /**
         * itemView1 and itemView2 are looked up for types 1201 to 1204, but not for 1200.
         */
        private var itemView1 : View? = null
        private var itemView2 : View? = null
        /**
         * Looked up for types 1201, 1203, 1204 and 1112.
         */
        private var baiduVideoView: XNativeView? = null
        private var bottomText: TextView? = null
        private var bigPic: ImageView? = null
        /**
         * Looked up only for type 1204.
         */
        private var videoContainer: View? = null
        /**
         * container2, baiduVideoView2, bottomText2 and bigPic2 are looked up only for type 1201.
         */
        private var container2: View? = null
        private var baiduVideoView2: XNativeView? = null
        private var bottomText2: TextView? = null
        private var bigPic2: ImageView? = null
        private var containerView: View? = null
        /**
         * nativeAdContainerT and containerT are looked up for every type except 1112 and 7.
         */
        private var nativeAdContainerT: NativeAdContainer? = null
        private var containerT: View? = null
        private var gdtTopAdInfo: TextView? = null
        /**
         * Looked up unconditionally. findViewById returns null when the inflated layout has no
         * matching id, hence the nullable types.
         */
        private val logo: ImageView?
        private val logo2: TextView?
        private val titleSuperView: FrameLayout?
        private val adTitle: TextView?
        private val adDesc: TextView?
        private val downloadText: TextView?
        private val closeIcon: ImageView?

        private var downloadContainer: View? = null
        /**
         * These app-info texts and downloadContainer are looked up for every item type.
         */
        private var appVersionText: TextView? = null
        private var appPrivacyText: TextView? = null
        private var appListText: TextView? = null
        private var appFuncText: TextView? = null
        private var appNameDevText: TextView? = null

        /**
         * Declared var but assigned in every branch of the type check in init; it is non-null only
         * for types 1, 1115 and 1116.
         */
        private var csjVideo: FrameLayout? = null
        private val tecentVideoView: MediaView?
        private val bigPicT: ImageView?
        private val contentContainer: View?
        private val watchTipsContainer: View?
        private val watchTipsText: TextView?
        private val watchIcon: ImageView?
        private var videoPlayer: WblTextureMediaPlayer? = null
        private var playImage: ImageView? = null
        private var readBookText: TextView? = null

        /**
         * Looked up only for types 2 and 1117.
         */
        private val picT: ImageView?
        private val pic: ImageView?
        private val rightContainer: View?

        private val picOne: ImageView?
        private val picTwo: ImageView?
        private val picThree: ImageView?

        private val picOneT: ImageView?
        private val picTwoT: ImageView?
        private val picThreeT: ImageView?

        private val contentContainerAlt : View?

        private val mobanFrame : FrameLayout?

        // Each item type uses its own layout, so only the views present in that layout are looked up.
        init {
            container = view.findViewById(R.id.nativeAdContainer)
            sourceDescLayout = view.findViewById(R.id.tv_source_desc_layout)
            videoFrame = view.findViewById(R.id.videoFrameLayout)
            // This check stands alone, outside the chain below. Type 1200 matches none of that
            // chain, so it gets only wbFrame, and its itemView1 and itemView2 stay null.
            if(itemType == 1200) {
                wbFrame = view.findViewById(R.id.wbl_wbFrame)
            }
            verticalLine = view.findViewById(R.id.verticalLine)
            if(itemType == 1202) {
                wbFrame = view.findViewById(R.id.wbl_wbFrame)
                wbFrame2 = view.findViewById(R.id.wbl_wbFrame2)

                itemView1 = view.findViewById(R.id.itemView1)
                itemView2 = view.findViewById(R.id.itemView2)
            } else if(itemType == 1203) {
                // Type 1203 branch. Trace: after this, 1203 gets nativeAdContainerT, takes the
                // inner else of the later type check (which nulls the video and tips views but
                // leaves this baiduVideoView), and gets null pictures and null mobanFrame.
                wbFrame = view.findViewById(R.id.wbl_wbFrame)
                baiduVideoView = view.findViewById(R.id.baidu_video_view)
                // The same four progress settings are applied to each XNativeView this holder
                // looks up: progress shown, a gray bar on a black background, 1 dp high. The safe
                // calls skip them when the layout has no such view.
                baiduVideoView?.setShowProgress(true)
                baiduVideoView?.setProgressBarColor(Color.GRAY)
                baiduVideoView?.setProgressBackgroundColor(Color.BLACK)
                baiduVideoView?.setProgressHeightInDp(1)
                bottomText = view.findViewById(R.id.bottomTextView)
                bigPic = view.findViewById(R.id.iv_big_pic)

                itemView1 = view.findViewById(R.id.itemView1)
                itemView2 = view.findViewById(R.id.itemView2)
            } else if(itemType == 1204) {
                wbFrame = view.findViewById(R.id.wbl_wbFrame)
                baiduVideoView = view.findViewById(R.id.baidu_video_view)
                baiduVideoView?.setShowProgress(true)
                baiduVideoView?.setProgressBarColor(Color.GRAY)
                baiduVideoView?.setProgressBackgroundColor(Color.BLACK)
                baiduVideoView?.setProgressHeightInDp(1)
                // Logs the stored reference beside a second lookup of the same id in the same view
                // tree.
                ErrorReporter.log("bind: $baiduVideoView ${view.findViewById<View>(R.id.baidu_video_view)}")
                videoContainer = view.findViewById(R.id.wbl_video_container)
                bottomText = view.findViewById(R.id.bottomTextView)
                bigPic = view.findViewById(R.id.iv_big_pic)

                itemView1 = view.findViewById(R.id.itemView1)
                itemView2 = view.findViewById(R.id.itemView2)
            } else if(itemType == 1201) {
                // Type 1201 is the only type with a second video view, second bottom text and
                // second big picture. Unlike 1202 to 1204, it does not look up wbFrame.
                container2 = view.findViewById(R.id.container2)
                baiduVideoView = view.findViewById(R.id.baidu_video_view)
                baiduVideoView?.setShowProgress(true)
                baiduVideoView?.setProgressBarColor(Color.GRAY)
                baiduVideoView?.setProgressBackgroundColor(Color.BLACK)
                baiduVideoView?.setProgressHeightInDp(1)
                baiduVideoView2 = view.findViewById(R.id.baidu_video_view2)
                baiduVideoView2?.setShowProgress(true)
                baiduVideoView2?.setProgressBarColor(Color.GRAY)
                baiduVideoView2?.setProgressBackgroundColor(Color.BLACK)
                baiduVideoView2?.setProgressHeightInDp(1)
                bottomText = view.findViewById(R.id.bottomTextView)
                bottomText2 = view.findViewById(R.id.bottomTextView2)
                bigPic = view.findViewById(R.id.iv_big_pic)
                bigPic2 = view.findViewById(R.id.iv_big_pic2)
                itemView1 = view.findViewById(R.id.itemView1)
                itemView2 = view.findViewById(R.id.itemView2)
            }
            containerView = view.findViewById(R.id.container)
            // Types 1112 and 7 get null here even if their layout contains these ids. For example,
            // type 1203 reaches the lookups, while type 7 does not.
            if(itemType != 1112 && itemType != 7) {
                nativeAdContainerT = view.findViewById(R.id.native_ad_container_t)
                containerT = view.findViewById(R.id.container_t)
            } else {
                nativeAdContainerT = null
                containerT = null
            }
            gdtTopAdInfo = view.findViewById(R.id.gdt_top_ad_info)
            logo = view.findViewById(R.id.iv_logo)
            logo2 = view.findViewById(R.id.iv_logo2)
            titleSuperView = view.findViewById(R.id.title_super_view)
            adTitle = view.findViewById(R.id.tv_ad_title)
            adDesc = view.findViewById(R.id.tv_ad_desc)
            downloadText = view.findViewById(R.id.tv_download)
            closeIcon = view.findViewById(R.id.iv_close)
            downloadContainer = view.findViewById(R.id.wbl_download_6_container)
            appVersionText = view.findViewById(R.id.wbl_app_text_version)
            appPrivacyText = view.findViewById(R.id.wbl_app_text_privacy)
            appListText = view.findViewById(R.id.wbl_app_text_list)
            appFuncText = view.findViewById(R.id.wbl_app_text_func)
            appNameDevText = view.findViewById(R.id.wbl_app_text_name_dev)
            // True for every type except 1, 1115 and 1116.
            if(itemType != 1 && itemType != 1115 && itemType != 1116) {
                // Type 1112 looks up baiduVideoView here for the first time, since the chain above
                // covers only 1201 to 1204. It then applies the same progress settings and is the
                // only type in this outer branch that keeps a contentContainer.
                if(itemType == 1112) {
                    this.csjVideo = null
                    this.tecentVideoView = null
                    this.bigPicT = null
                    baiduVideoView = view.findViewById(R.id.baidu_video_view)
                    this.contentContainer = view.findViewById(R.id.ll_content_container)
                    baiduVideoView?.setShowProgress(true)
                    baiduVideoView?.setProgressBarColor(Color.GRAY)
                    baiduVideoView?.setProgressBackgroundColor(Color.BLACK)
                    baiduVideoView?.setProgressHeightInDp(1)
                    this.watchTipsContainer = null
                    this.watchTipsText = null
                    this.watchIcon = null
                } else {
                    this.csjVideo = null
                    this.tecentVideoView = null
                    this.bigPicT = null
                    this.contentContainer = null
                    this.watchTipsContainer = null
                    this.watchTipsText = null
                    this.watchIcon = null
                }
            } else {
                // Reached only by types 1, 1115 and 1116. bigPic is assigned here, which for these
                // types is its first assignment, because the chain above does not cover them.
                this.csjVideo = view.findViewById(R.id.csj_video)
                this.tecentVideoView = view.findViewById(R.id.tecent_video_view_t)
                this.bigPic = view.findViewById(R.id.iv_big_pic)
                this.bigPicT = view.findViewById(R.id.iv_big_pic_t)
                this.contentContainer = view.findViewById(R.id.ll_content_container)
                this.videoPlayer = view.findViewById(R.id.wbl_video_player)
                this.playImage = view.findViewById(R.id.img_play)
                this.readBookText = view.findViewById(R.id.tv_read_book)
                this.watchTipsContainer = view.findViewById(R.id.view_watch_tips_container)
                this.watchTipsText = view.findViewById(R.id.tv_watch_tips)
                this.watchIcon = view.findViewById(R.id.iv_watch_icon)
            }
            // Only types 2 and 1117 get the single-picture views.
            if(itemType != 2 && itemType != 1117) {
                this.picT = null
                this.pic = null
                this.rightContainer = null
            } else {
                this.picT = view.findViewById(R.id.iv_pic_t)
                this.pic = view.findViewById(R.id.iv_pic)
                this.rightContainer = view.findViewById(R.id.rl_right_container)
            }

            // Type 3 gets three picture pairs plus contentContainerAlt. Its contentContainer is
            // null because type 3 took the branch that nulls it.
            if(itemType == 3) {
                this.picOne = view.findViewById(R.id.iv_pic_one)
                this.picTwo = view.findViewById(R.id.iv_pic_two)
                this.picThree = view.findViewById(R.id.iv_pic_three)

                this.picOneT = view.findViewById(R.id.iv_pic_one_t)
                this.picTwoT = view.findViewById(R.id.iv_pic_two_t)
                this.picThreeT = view.findViewById(R.id.iv_pic_three_t)
                this.contentContainerAlt = view.findViewById(R.id.ll_content_container)
            } else {
                this.picOne = null
                this.picTwo = null
                this.picThree = null

                this.picOneT = null
                this.picTwoT = null
                this.picThreeT = null
                this.contentContainerAlt = null
            }
            // Only type 7 looks up the template frame; type 7 also got null for nativeAdContainerT
            // and containerT above.
            if(itemType == 7) {
                this.mobanFrame = view.findViewById(R.id.csj_mo_ban_frame)
            }else{
                this.mobanFrame = null
            }
        }

        /**
         * The result is cast to a nullable TrackData, so callers must handle a missing result. The
         * secondary variant below takes the same bean and position arguments.
         */
        fun buildTrackData(bean: AdBean, position: Int): TrackData? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-16151, this , bean , position) as TrackData?
        }

        fun buildSecondaryTrackData(bean: AdBean, position: Int): TrackData? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-16226, this , bean , position) as TrackData?
        }

        /**
         * ViewProvider override. The value comes from the delegated call, not from reading
         * titleView here.
         */
        override fun getTitleView(): TextView? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-16252, this , null) as TextView?
        }

        fun extractBaiduInfo(data: NativeResponse) : String? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-16241, this , data) as String?
        }

        /**
         * Like every parameterless function in this holder, it passes the holder with a null as
         * its only argument.
         */
        fun hideAll() {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-16205, this , null)
        }

        fun showAll() {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-16202, this , null)
        }

        fun clearAll() {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-16203, this , null)
        }

        /**
         * PlayerHost override. getVideoPlayer below is a separate entry point with its own code;
         * both may return null.
         */
        override fun getPlayer(): WblTextureMediaPlayer? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-16146, this , null) as WblTextureMediaPlayer?
        }

        /**
         * The Baidu extractors and getBaiduLabel each take a NativeResponse and may return null,
         * so callers must handle a missing text or image URL.
         */
        fun extractBaiduDesc(data: NativeResponse) : String? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-16225, this , data) as String?
        }

        fun extractBaiduImage(data: NativeResponse) : String? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-16251, this , data) as String?
        }

        fun resetAll() {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-16244, this , null)
        }

        /**
         * The bindAdData variants, including bindAdDataAt with its extra Int adType, each take a
         * non-null AdData2 and differ only in the code they pass.
         */
        fun bindAdData(data: AdData2) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-16208, this , data)
        }

        fun refreshAdData(data: AdData2) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-16201, this , data)
        }

        fun bindYzzAdBean(yzzAdBean: YzzAdBean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-16198, this , yzzAdBean)
        }

        fun getBaiduLabel(nativeResponse: NativeResponse) : String? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-16145, this , nativeResponse) as String?
        }

        /**
         * The Tencent extractors take a NativeUnifiedADData and may return null.
         */
        fun extractTencentDesc(data: NativeUnifiedADData) : String? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-16228, this , data) as String?
        }

        fun extractTencentImage(data: NativeUnifiedADData) : String? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-16246, this , data) as String?
        }

        fun bindAdDataOne(data: AdData2) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-16243, this , data)
        }

        fun renderYzzAdBean(yzzAdBean: YzzAdBean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-16207, this , yzzAdBean)
        }

        fun bindYzzBeanAlt(yzzAdBean: YzzAdBean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-16204, this , yzzAdBean)
        }

        fun extractTencentTitle(data: NativeUnifiedADData) : String? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-16148, this , data) as String?
        }

        /**
         * The AdItemBean extractors may likewise return null.
         */
        fun extractItemDesc(data: AdItemBean) : String? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-16227, this , data) as String?
        }

        fun extractItemImage(data: AdItemBean) : String? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-16245, this , data) as String?
        }

        fun showYzzAdBean(yzzAdBean: YzzAdBean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-16206, this , yzzAdBean)
        }

        fun extractItemTitle(data: AdItemBean) : String? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-16147, this , data) as String?
        }

        fun bindAdDataThree(data: AdData2) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-16254, this , data)
        }

        fun bindAdDataFour(data: AdData2) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-16248, this , data)
        }

        /**
         * Takes an int index and a listener; which view the index selects is decided inside the
         * delegated call.
         */
        fun setOnClick(indexChecked: Int, listener: View.OnClickListener) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-16238, this , indexChecked , listener)
        }

        fun bindBean(bean: AdBean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-16253, this , bean)
        }

        fun bindBaiduAdBean(baiduAdBean: BaiduAdBean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-16247, this , baiduAdBean)
        }

        override fun setTitleView(view: TextView?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-16237, this , view)
        }

        fun bindBaiduAdBeanAlt(baiduAdBean: BaiduAdBean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-16256, this , baiduAdBean)
        }

        fun bindYzzBeanThree(yzzAdBean: YzzAdBean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-16242, this , yzzAdBean)
        }

        fun bindAdDataFive(data: AdData2) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-16240, this , data)
        }

        fun applyYzzAdBean(yzzAdBean: YzzAdBean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-16255, this , yzzAdBean)
        }

        fun bindAdDataAt(data: AdData2,adType: Int) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-16239, this , data , adType)
        }

        fun bindDownloadApk(downloadHelper: DownloadApkHelper) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-16250, this , downloadHelper)
        }

        /**
         * The first parameter, though named listener, is a String paired with a Boolean.
         */
        fun setFlag(listener: String, adSourceWBL: Boolean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-16249, this , listener , adSourceWBL)
        }

        fun setBean(bean: AdBean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-16234, this , bean)
        }

        fun setBaiduAdBean(baiduAdBean: BaiduAdBean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-16233, this , baiduAdBean)
        }

        fun setYzzAdBean(yzzAdBean: YzzAdBean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-16236, this , yzzAdBean)
        }

        fun setDownloadHelper(downloadHelper: DownloadApkHelper) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-16235, this , downloadHelper)
        }

        /**
         * Both the URL and the target view are nullable.
         */
        fun loadImage(url: String?, imageView: ImageView?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-16230, this , url , imageView)
        }

        /**
         * Three nullable strings followed by a non-null Boolean.
         */
        fun setTexts(summary: String?, hint: String?, downloadComp: String?, downloadState: Boolean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-16229, this , summary , hint , downloadComp , downloadState)
        }

        fun setFlagValue(k: String, v: Boolean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-16232, this , k , v)
        }

        fun setVisibleFlag(value: Boolean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-16231, this , value)
        }

        /**
         * Returns a non-null Int from the delegated call rather than reading the itemType field in
         * Kotlin.
         */
        fun getItemType(): Int {
            return A0e441261900a35f199a5577b926bef834f80ec68.i(-16160, this , null)
        }

        fun getVideoPlayer(): WblTextureMediaPlayer? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-16159, this , null) as WblTextureMediaPlayer?
        }

        fun getTtNativeExpressAd(): TTNativeExpressAd? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-16154, this , null) as TTNativeExpressAd?
        }

        fun getTitle(): String? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-16153, this , null) as String?
        }

        fun getTencentAdData(): NativeUnifiedADData? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-16156, this , null) as NativeUnifiedADData?
        }

        fun getYzzAdBean(): YzzAdBean? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-16155, this , null) as YzzAdBean?
        }

        fun getSecondYzzAdBean(): YzzAdBean? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-16150, this , null) as YzzAdBean?
        }

        fun resetViews() {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-16149, this , null)
        }

        fun bindViews() {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-16152, this , null)
        }

        /**
         * The bean and response getters all return nullable values, so a holder not yet bound can
         * yield null.
         */
        fun getBaiduResponse(): NativeResponse? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-16197, this , null) as NativeResponse?
        }

        fun getBaiduAdBean(): BaiduAdBean? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-16200, this , null) as BaiduAdBean?
        }

        fun getBean(): AdBean? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-16199, this , null) as AdBean?
        }

        fun getAdItemBean(): AdItemBean? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-16194, this , null) as AdItemBean?
        }

        fun getPositionIndex(): Int {
            return A0e441261900a35f199a5577b926bef834f80ec68.i(-16193, this , null)
        }

        fun getAdData(): AdData2? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-16196, this , null) as AdData2?
        }

        /**
         * The view getters return nullable views; for item types whose layout skipped a lookup,
         * the matching field is null.
         */
        fun getNativeContainer(): View? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-16195, this , null) as View?
        }

        fun getFirstItemView(): View? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-16222, this , null) as View?
        }

        fun getSecondItemView(): View? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-16221, this , null) as View?
        }

        fun getBaiduVideoView(): XNativeView? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-16224, this , null) as XNativeView?
        }

        fun getBaiduVideoView2(): XNativeView? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-16223, this , null) as XNativeView?
        }

        fun getVideoContainer(): View? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-16218, this , null) as View?
        }

        fun getContainerT(): View? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-16217, this , null) as View?
        }

        fun getDownloadHelper(): DownloadApkHelper? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-16220, this , null) as DownloadApkHelper?
        }

        fun getSecondDownloadHelper(): DownloadApkHelper? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-16219, this , null) as DownloadApkHelper?
        }

        fun getBigPic(): ImageView? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-16214, this , null) as ImageView?
        }

        fun getBigPic2(): ImageView? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-16213, this , null) as ImageView?
        }

        fun getBottomText(): TextView? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-16216, this , null) as TextView?
        }

        fun getCloseIcon(): ImageView? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-16215, this , null) as ImageView?
        }
    }

    /**
     * Both return a non-null Int. getAdType returns an Int even though the adapter's adType field
     * is a String?; the value comes from the delegated call.
     */
    fun getPosition():Int {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-16356, this , null)
    }

    fun getAdType():Int {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-16355, this , null)
    }

    /**
     * Typed PageConfig?, the type of adConfig, while setSceneDataInfo takes a PageManager.
     */
    fun getSceneDataInfo():PageConfig? {
        return A0e441261900a35f199a5577b926bef834f80ec68.l(-16382, this , null) as PageConfig?
    }

    fun initViews() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-16381, this , null)
    }

    /**
     * onRelease and onDestroy override BaseAdapter hooks and each pass the adapter with a null
     * argument.
     */
    override fun onRelease() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-16323, this , null)
    }

    override fun onDestroy() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-16350, this , null)
    }

    fun resetState() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-16349, this , null)
    }

    /**
     * May return null.
     */
    fun getDrawableCache(): Drawable? {
        return A0e441261900a35f199a5577b926bef834f80ec68.l(-16352, this , null) as Drawable?
    }

    fun getDownloadCount(): Int {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-16351, this , null)
    }

    /**
     * The cast to a generic MutableMap is unchecked at run time: only the Map type is verified,
     * not its key or value types. A mismatched element surfaces later, where an entry is used.
     */
    fun getDownloadListeners(): MutableMap<RecyclerView.ViewHolder, TTAppDownloadListener>? {
        return A0e441261900a35f199a5577b926bef834f80ec68.l(-16346, this , null) as MutableMap<RecyclerView.ViewHolder, TTAppDownloadListener>?
    }

}
