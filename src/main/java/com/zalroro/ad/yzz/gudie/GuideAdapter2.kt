/*
 * Backs a RecyclerView list of AdData2 items with a family of view holders for large single,
 * small-image, three-image, express, Baidu video and two-up double layouts. Holder constructors
 * only resolve child views by resource id and register the main ones through setters. Every other
 * adapter and holder member passes a fixed negative index, the receiver and its arguments to one
 * shared entry point, and returns what comes back cast to the declared type. The adapter holds
 * state those members share: listeners, channel and uniqId strings, page configuration, an
 * AdManager attached to the Activity at construction, and a weak map from holders to download
 * listeners.
 */
package com.zalroro.ad.yzz.gudie

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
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
import com.zalroro.ad.yzz.adapter.base.BaseQuickAdapter
import com.zalroro.ad.yzz.adapter.base.viewholder.BaseViewHolder
import com.zalroro.ad.yzz.adapter.listener.AdEventListener
import com.zalroro.ad.yzz.adapter.nativead.AdData2
import com.zalroro.ad.yzz.bean.AdBean
import com.zalroro.ad.yzz.bean.AdItemBean
import com.zalroro.ad.yzz.bean.BaiduAdBean
import com.zalroro.ad.yzz.bean.YzzAdBean
import com.zalroro.ad.yzz.help.DownloadApkHelper
import com.zalroro.ad.yzz.help.DownloadApkHelper.DownloadPair
import com.zalroro.ad.yzz.help.StartUpHelper
import com.zalroro.ad.yzz.innerconfig.model.PageConfig
import com.zalroro.ad.yzz.innerconfig.model.PageManager
import com.zalroro.ad.ads.manager.AdManager
import com.zalroro.ad.yzz.network.model.AdResponse2
import com.zalroro.ad.yzz.view.WbDisplayView
import com.zalroro.ad.yzz.wigdet.wblplayer.WblTextureMediaPlayerImp as WblTextureMediaPlayer
import java.util.WeakHashMap

/**
 * Adapter for the guide page ad items.
 *
 * Member bodies are run by the protection runtime, which receives the
 * member index, the receiver and the arguments.
 */
class GuideAdapter2(
    context: Activity,
    data: MutableList<AdData2>?
) : BaseQuickAdapter<AdData2, BaseViewHolder>(0, data) {

    @JvmField
    var itemListener: AdEventListener? = null

    /**
     * Typed by the nested ItemActionListener and null until a caller assigns it. The adapter keeps
     * a strong reference to whatever is assigned.
     */
    @JvmField
    var actionListener: ItemActionListener? = null

    /**
     * Nullable and left unset by the constructor. The report methods take a channel argument
     * explicitly, so this field and the value passed to them can differ.
     */
    @JvmField
    var channel: String? = null

    /**
     * Left unset by the constructor. reportStatic, reportAction, reportAdAction and refreshState
     * each take their own uniqId parameter, which shadows this field inside those members.
     */
    @JvmField
    var uniqId: String? = null

    /**
     * Has a matching setSceneDataInfoWrap. Writing the field and calling that setter are separate
     * paths, and only the setter goes through the shared entry point.
     */
    @JvmField
    var sceneDataInfoWrap: PageManager? = null

    /**
     * getSceneConfig returns the same PageConfig type. It is a separate member whose shown body is
     * not a plain read of this field.
     */
    @JvmField
    var sceneDataInfo: PageConfig? = null

    /**
     * Keys are held weakly, so an entry can vanish after garbage collection once its ViewHolder is
     * otherwise unreachable, with no explicit removal. Values are held strongly, so a listener
     * that refers back to its own holder keeps that key reachable. WeakHashMap has no locking of
     * its own.
     */
    @JvmField
    val downloadListeners: MutableMap<RecyclerView.ViewHolder, TTAppDownloadListener> = WeakHashMap()

    /**
     * Each adapter gets its own instance. It is declared above the init block so that it is
     * already initialised when that block calls attachActivity.
     */
    @JvmField
    val adManager = AdManager()

    /**
     * Each adapter gets its own StartUpHelper. bindBaiduAd and bindBaiduAdInItem have a parameter
     * also named helper, of type AdViewHolder, which shadows this field inside them.
     */
    @JvmField
    val helper = StartUpHelper()

    /**
     * The same Activity is also handed to adManager.attachActivity. This field keeps a strong
     * reference to it for the adapter's whole lifetime.
     */
    @JvmField
    val activity: Activity = context

    /**
     * Runs after the property initialisers above it, so adManager already exists here. Because
     * attaching happens in the constructor, the Activity is bound before any holder can be created
     * or bound.
     */
    init {
        adManager.attachActivity(context)
    }

    companion object {
        /**
         * This is a compile-time constant, inlined at each place it is used.
         */
        const val TAG = "GuideAdapter2"
    }

    /**
     * Returns the AdEventListener from the help.event package, not the adapter.listener type held
     * by itemListener. The two share a simple name, which is why the full name is written out. A
     * null result passes the cast, but a non-null value of another type throws ClassCastException.
     */
    fun createAdEventListener(ad: AdBean?, position: Int): com.zalroro.ad.yzz.help.event.AdEventListener? {
        return A0e441261900a35f199a5577b926bef834f80ec68.l(-12821, this, ad, position) as com.zalroro.ad.yzz.help.event.AdEventListener?
    }

    /**
     * The int returned here is the viewType that RecyclerView later passes to
     * onCreateDefViewHolder. Both members must therefore agree on the same set of type codes.
     */
    public override fun getDefItemViewType(position: Int): Int {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-12899, this, position)
    }

    /**
     * Takes no parameters, so null is passed as the single extra argument. Every parameterless
     * member in this file follows the same pattern.
     */
    public override fun getDefItemCount(): Int {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-12922, this, null)
    }

    /**
     * Despite the set prefix, it takes only a position and returns an AdBean?. Callers must handle
     * a null result.
     */
    fun setAdItem(position: Int): AdBean? {
        return A0e441261900a35f199a5577b926bef834f80ec68.l(-12921, this, position) as AdBean?
    }

    /**
     * bindBaiduAd, bindBaiduAdInItem and bindInteractionViews take adType before actionType. The
     * click, report, Csj and Tencent members take actionType first. Both are Strings, so a swapped
     * pair compiles without warning.
     */
    fun bindBaiduAd(
        position: Int,
        bean: AdBean?,
        baiDuAdBean: NativeResponse?,
        helper: AdViewHolder?,
        mContainer: View?,
        mDownloadView: View?,
        adType: String?,
        actionType: String?
    ) {
        // The negative constant is this member's index, and no two members in this file share one.
        // Copying a line like this into a new member without changing the constant would run the
        // old member's body.
        A0e441261900a35f199a5577b926bef834f80ec68.v(
            -12824, this, position, bean, baiDuAdBean, helper, mContainer,
            mDownloadView, adType, actionType
        )
    }

    /**
     * The base adapter was given 0 as its layout id, so the holder for each viewType is built
     * here. The result is cast to the non-null BaseViewHolder type, so a null return throws before
     * it reaches RecyclerView.
     */
    public override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return A0e441261900a35f199a5577b926bef834f80ec68.l(-12926, this, parent, viewType) as BaseViewHolder
    }

    /**
     * The first eight parameters match bindBaiduAd in order, followed by itemView and hIndex.
     * Arguments reach the entry point by position, so reordering them changes what the body
     * receives.
     */
    fun bindBaiduAdInItem(
        position: Int,
        bean: AdBean?,
        baiDuAdBean: NativeResponse?,
        helper: AdViewHolder?,
        mContainer: View?,
        mDownloadView: View?,
        adType: String?,
        actionType: String?,
        itemView: View?,
        hIndex: Int
    ) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(
            -12823, this, position, bean, baiDuAdBean, helper, mContainer,
            mDownloadView, adType, actionType, itemView, hIndex
        )
    }

    /**
     * Has the same parameter and return types as createAdEventListener but a different member
     * index. The two therefore run different bodies even though their signatures match.
     */
    fun createDownloadEventListener(ad: AdBean?, position: Int): com.zalroro.ad.yzz.help.event.AdEventListener? {
        return A0e441261900a35f199a5577b926bef834f80ec68.l(-12925, this, ad, position) as com.zalroro.ad.yzz.help.event.AdEventListener?
    }

    /**
     * Takes a BaiduAdBean, unlike the NativeResponse used by bindBaiduAd. Here actionType comes
     * before adType and clickType comes last, the same order reportClickStatic uses.
     */
    fun onBaiduApiClick(
        position: Int,
        data: AdBean?,
        bindBaiDuApi: BaiduAdBean?,
        clickView: View?,
        actionType: String?,
        adType: String?,
        clickType: String?
    ) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(
            -12818, this, position, data, bindBaiDuApi, clickView, actionType,
            adType, clickType
        )
    }

    /**
     * Has exactly the same parameter list as reportActionStatic, and only the index differs.
     * Calling one in place of the other compiles and runs the other body.
     */
    fun reportShowStatic(bean: AdBean?, channel: String?, position: Int, actionType: String?, adType: String?) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12928, this, bean, channel, position, actionType, adType)
    }

    /**
     * Same shape as onBaiduApiClick, with a YzzAdBean in place of the BaiduAdBean. onYzzAdClick
     * adds a trailing player argument.
     */
    fun onVipAdClick(
        position: Int,
        data: AdBean?,
        vipAdBean: YzzAdBean?,
        clickView: View?,
        actionType: String?,
        adType: String?,
        clickType: String?
    ) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(
            -12817, this, position, data, vipAdBean, clickView, actionType,
            adType, clickType
        )
    }

    /**
     * player is the WblTextureMediaPlayerImp class imported under the alias WblTextureMediaPlayer.
     * It may be null, for example when a LargeAdViewHolder layout has no wbl_video_player view.
     */
    fun onYzzAdClick(
        position: Int,
        data: AdBean?,
        yzzAdBean: YzzAdBean?,
        clickView: View?,
        actionType: String?,
        adType: String?,
        clickType: String?,
        player: WblTextureMediaPlayer?
    ) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(
            -12820, this, position, data, yzzAdBean, clickView, actionType,
            adType, clickType, player
        )
    }

    /**
     * The eight values are packed into an array and spread into the call, which copies the array.
     * The entry point still sees them in declared order, exactly as the other members pass them
     * inline. Note that adType comes before actionTypeParams here.
     */
    fun bindInteractionViews(
        position: Int,
        viewHolder: AdViewHolder?,
        bean: AdBean?,
        ad: AdItemBean?,
        clickViewList: List<View>?,
        creativeViewList: List<View>?,
        adType: String?,
        actionTypeParams: String?
    ) {
        val args = arrayOf<Any?>(position, viewHolder, bean, ad, clickViewList, creativeViewList, adType, actionTypeParams)
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12819, this, *args)
    }

    /**
     * Takes uniqId and channel as arguments, which shadow the adapter fields of the same names.
     * reportAdAction has an identical parameter list under a different index.
     */
    fun reportStatic(uniqId: String?, channel: String?, bean: AdBean?) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12927, this, uniqId, channel, bean)
    }

    /**
     * RecyclerView can attach the same bound holder many times as items scroll out and back
     * without a rebind. Any work done here repeats on every attach.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12910, this, holder)
    }

    /**
     * This is BaseQuickAdapter's item overload, where item is the AdData2 at the bound position.
     * Holders are reused, so view state left by the previous item persists unless this bind
     * overwrites it.
     */
    public override fun onBindViewHolder(holder: BaseViewHolder, item: AdData2) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12909, this, holder, item)
    }

    fun setItemListener(itemListener: AdEventListener?) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12911, this, itemListener)
    }

    /**
     * Takes both an AdItemBean and a TTNativeExpressAd for the same item, plus a
     * DownloadApkHelper. uniqId is passed in explicitly rather than read from the adapter field.
     */
    fun bindCsjAd(
        bean: AdBean?,
        ad: AdItemBean?,
        ttNativeExpressAd: TTNativeExpressAd?,
        downLoadApkHelper: DownloadApkHelper?,
        holder: AdViewHolder?,
        uniqId: String?,
        actionType: String?,
        adType: String?
    ) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(
            -12906, this, bean, ad, ttNativeExpressAd, downLoadApkHelper,
            holder, uniqId, actionType, adType
        )
    }

    fun reportActionStatic(bean: AdBean?, channel: String?, position: Int, actionType: String?, adType: String?) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12905, this, bean, channel, position, actionType, adType)
    }

    /**
     * The only report method that takes a clickType. Its first five parameters match
     * reportShowStatic, so a click path can reuse the bean, channel, position and type strings it
     * used for the show.
     */
    fun reportClickStatic(
        bean: AdBean?,
        channel: String?,
        position: Int,
        actionType: String?,
        adType: String?,
        clickType: String?
    ) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(
            -12908, this, bean, channel, position, actionType, adType,
            clickType
        )
    }

    /**
     * Unlike the other bind methods, the holder comes first under the name hleper, followed by
     * position. The poster container and MediaView arguments match the separate
     * tencentVideoPosterContainer and tencentMediaView fields on LargeAdViewHolder.
     */
    fun bindTencentAd(
        hleper: AdViewHolder?,
        position: Int,
        bean: AdBean?,
        tencentAd: NativeUnifiedADData?,
        container: NativeAdContainer?,
        mTencentVideoPosterContainer: View?,
        mTencentVideoView: MediaView?,
        mDownLoadView: View?,
        actionType: String?,
        adType: String?
    ) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(
            -12907, this, hleper, position, bean, tencentAd, container,
            mTencentVideoPosterContainer, mTencentVideoView, mDownLoadView, actionType, adType
        )
    }

    /**
     * DownloadPair is the nested type of DownloadApkHelper, and pair may be null. The three type
     * strings follow the same order as reportClickStatic.
     */
    fun handleDownloadClick(
        pair: DownloadPair?,
        bean: AdBean?,
        position: Int,
        actionType: String?,
        adType: String?,
        clickType: String?
    ) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12902, this, pair, bean, position, actionType, adType, clickType)
    }

    fun setSceneDataInfoWrap(sceneDataInfoWrap: PageManager?) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12901, this, sceneDataInfoWrap)
    }

    /**
     * Receives the nested AdSettings2 of AdResponse2. The adapter declares no field of that type,
     * so nothing in the shown code reads it back directly.
     */
    fun setAdSettings(conf: AdResponse2.AdSettings2?) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12904, this, conf)
    }

    /**
     * Takes no bean, unlike reportAdAction below, which adds one. Both accept uniqId and channel
     * explicitly.
     */
    fun reportAction(uniqId: String?, channel: String?) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12903, this, uniqId, channel)
    }

    fun reportAdAction(uniqId: String?, channel: String?, bean: AdBean?) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12898, this, uniqId, channel, bean)
    }

    /**
     * Both parameters are Booleans, so swapping isShowMore and isDownloadTips compiles without
     * error.
     */
    fun setShowOptions(isShowMore: Boolean, isDownloadTips: Boolean) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12897, this, isShowMore, isDownloadTips)
    }

    /**
     * Begins with two Booleans, isCustom then isDownload, which can be swapped without a compile
     * error. The remaining parameters follow the bean, pair, position, uniqId, actionType, adType
     * order.
     */
    fun refreshState(
        isCustom: Boolean,
        isDownload: Boolean,
        bean: AdBean?,
        pair: DownloadPair?,
        position: Int,
        uniqId: String?,
        actionType: String?,
        adType: String?
    ) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(
            -12900, this, isCustom, isDownload, bean, pair, position, uniqId,
            actionType, adType
        )
    }

    /**
     * downloadListeners can also lose entries with no call at all, when a key holder is collected.
     * Its size is therefore not a reliable count of bound holders.
     */
    fun clearDownloadListeners() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12923, this, null)
    }

    /**
     * Only the MutableMap part of this cast is checked at run time, and the key and value types
     * are not, which is what the suppressed warning covers. A wrong element type would surface
     * later, where an entry is used.
     */
    @Suppress("UNCHECKED_CAST")
    fun getListenerMap(): MutableMap<RecyclerView.ViewHolder, TTAppDownloadListener>? {
        return A0e441261900a35f199a5577b926bef834f80ec68.l(-12918, this, null) as MutableMap<RecyclerView.ViewHolder, TTAppDownloadListener>?
    }

    fun getSceneConfig(): PageConfig? {
        return A0e441261900a35f199a5577b926bef834f80ec68.l(-12917, this, null) as PageConfig?
    }

    /**
     * onAction takes no arguments. onItemAction passes the view, the bean and the position, and
     * the view or bean may be null. An implementation is handed to the adapter through
     * actionListener.
     */
    interface ItemActionListener {
        fun onAction()

        fun onItemAction(view: View?, bean: AdBean?, position: Int)
    }

    /**
     * As an inner class, every holder keeps a reference to its GuideAdapter2 and, through it, to
     * the Activity. A holder kept alive after the screen closes keeps both alive. Subclasses must
     * implement the nine abstract bind and listener members, while the getters and setters here
     * are shared.
     */
    abstract inner class AdViewHolder(context: Context, view: View) : BaseViewHolder(view) {
        /**
         * Starts at 0, which is also a valid adapter position. A value of 0 alone does not show
         * whether setBindPosition has run.
         */
        @JvmField
        var bindPosition: Int = 0

        @JvmField
        var downloadHelper: DownloadApkHelper? = null

        /**
         * Independent of downloadHelper, with its own setter and getter, and both start as null.
         */
        @JvmField
        var secondDownloadHelper: DownloadApkHelper? = null

        @JvmField
        var bean: AdBean? = null

        @JvmField
        var data: AdData2? = null

        @JvmField
        var titleContainer: View? = null

        @JvmField
        var downloadView: TextView? = null

        @JvmField
        var closeView: ImageView? = null

        @JvmField
        var logoTextView: TextView? = null

        @JvmField
        var logoView: ImageView? = null

        @JvmField
        val context: Context = context

        /**
         * Starts at 0. bindState is abstract, so each subclass decides how a given value is shown.
         */
        @JvmField
        var state: Int = 0

        /**
         * This and the four lookups below run once, when the holder is built, for every holder
         * type. If the inflated layout lacks the id, the field stays null.
         */
        @JvmField
        var topAdInfoView: TextView? = view.findViewById(R.id.gdt_top_ad_info)

        @JvmField
        var downloadInfoContainer: View? = view.findViewById(R.id.wbl_download_6_container)

        @JvmField
        var appVersionView: TextView? = view.findViewById(R.id.wbl_app_text_version)

        @JvmField
        var appPrivacyView: TextView? = view.findViewById(R.id.wbl_app_text_privacy)

        @JvmField
        var appPermissionView: TextView? = view.findViewById(R.id.wbl_app_text_list)

        @JvmField
        var appFunctionView: TextView? = view.findViewById(R.id.wbl_app_text_func)

        @JvmField
        var appDeveloperView: TextView? = view.findViewById(R.id.wbl_app_text_name_dev)

        @JvmField
        var container: View? = null

        /**
         * container was set to null just above, and initialisers run in declaration order, so this
         * lookup always runs at construction. Subclass initialisers run afterwards and may replace
         * the value through setContainer.
         */
        init {
            if (container == null) {
                container = view.findViewById(R.id.cl_default_container)
            }
        }

        fun setDownloadInfoContainer(view: View?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13666, this, view)
        }

        fun setBindPosition(position: Int) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13696, this, position)
        }

        fun setTitleContainer(view: View?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13685, this, view)
        }

        fun getBean(): AdBean? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-13687, this, null) as AdBean?
        }

        fun getData(): AdData2? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-13681, this, null) as AdData2?
        }

        fun getCurrentBean(): AdBean? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-13683, this, null) as AdBean?
        }

        fun getTitleContainer(): View? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-13646, this, null) as View?
        }

        fun getContainer(): View? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-13645, this, null) as View?
        }

        fun getContext(): Context? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-13648, this, null) as Context?
        }

        fun setCloseView(view: ImageView?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13665, this, view)
        }

        fun updateItem(position: Int, bean: AdBean?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13695, this, position, bean)
        }

        fun setLogoTextView(view: TextView?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13688, this, view)
        }

        open fun bindExtra(bean: AdBean?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13682, this, bean)
        }

        open fun bindStyle(bean: AdBean?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13684, this, bean)
        }

        fun setBean(bean: AdBean?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13647, this, bean)
        }

        open fun bindData(data: AdData2?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13668, this, data)
        }

        fun setContainer(view: View?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13690, this, view)
        }

        fun setDownloadHelper(helper: DownloadApkHelper?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13667, this, helper)
        }

        fun setLogoView(view: ImageView?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13689, this, view)
        }

        fun loadImage(url: String?, view: ImageView?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13694, this, url, view)
        }

        fun setDownloadView(view: TextView?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13692, this, view)
        }

        fun setShowTips(show: Boolean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13693, this, show)
        }

        fun setData(data: AdData2?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13691, this, data)
        }

        fun setSecondDownloadHelper(helper: DownloadApkHelper?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13686, this, helper)
        }

        abstract fun bindState(state: Int)

        /**
         * bean is non-null here and in the other abstract binds, unlike the nullable bean taken by
         * bindExtra and bindStyle. Callers must check for null before calling.
         */
        abstract fun bindItem(position: Int, bean: AdBean)

        abstract fun setOnAdClickListener(listener: View.OnClickListener?)

        abstract fun bindTitle(bean: AdBean)

        abstract fun bindDescription(bean: AdBean)

        abstract fun bindPoster(bean: AdBean)

        abstract fun bindLogo(bean: AdBean)

        abstract fun bindDownloadButton(bean: AdBean)

        abstract fun bindMedia(bean: AdBean)

        fun getDownloadHelper(): DownloadApkHelper? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-13642, this, null) as DownloadApkHelper?
        }

        fun getSecondDownloadHelper(): DownloadApkHelper? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-13641, this, null) as DownloadApkHelper?
        }

        fun getCloseView(): ImageView? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-13644, this, null) as ImageView?
        }

        fun getDownloadInfoContainer(): View? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-13643, this, null) as View?
        }

        fun getDownloadView(): TextView? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-13638, this, null) as TextView?
        }

        fun getState(): Int {
            return A0e441261900a35f199a5577b926bef834f80ec68.i(-13637, this, null)
        }

        fun getBindPosition(): Int {
            return A0e441261900a35f199a5577b926bef834f80ec68.i(-13640, this, null)
        }

        /**
         * Has no matching field in this class, unlike getBindPosition and getState beside it.
         */
        fun getDisplayIndex(): Int {
            return A0e441261900a35f199a5577b926bef834f80ec68.i(-13639, this, null)
        }

        fun reset() {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13634, this, null)
        }
    }

    /**
     * The LargeAdViewHolder lookups all run before the wbFrame lookup in this init. Its bindData
     * override replaces the one inherited from AdViewHolder.
     */
    inner class WbViewHolder(context: Context, view: View) : LargeAdViewHolder(context, view) {
        @JvmField
        var wbFrame: FrameLayout? = null

        init {
            view.findViewById<WbDisplayView>(R.id.wbl_wbView)
            wbFrame = view.findViewById(R.id.wbl_wbFrame)
        }

        override fun bindData(data: AdData2?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13788, this, data)
        }
    }

    /**
     * Holds two parallel sets of views, each found by its own id: wbFrame and wbFrame2,
     * baiduVideoView and baiduVideoView2, bottomTextView and bottomTextView2, and bigPicView and
     * bigPicView2.
     */
    inner class DoubleAdViewHolder(context: Context, view: View, viewType: Int) : LargeAdViewHolder(context, view) {
        @JvmField
        var dividerView: View? = null

        @JvmField
        var wbFrame: FrameLayout? = null

        @JvmField
        var wbFrame2: FrameLayout? = null

        @JvmField
        var firstContainer: FrameLayout? = null

        @JvmField
        var baiduVideoView: XNativeView? = null

        @JvmField
        var baiduVideoView2: XNativeView? = null

        @JvmField
        var bottomTextView: TextView? = null

        @JvmField
        var bottomTextView2: TextView? = null

        @JvmField
        var bigPicView: ImageView? = null

        @JvmField
        var bigPicView2: ImageView? = null

        @JvmField
        var secondItemView: View? = null

        init {
            // LargeAdViewHolder's init blocks have already run by this point. This call replaces
            // whatever container they chose with nativeAdContainer unconditionally, even when that
            // lookup returns null.
            setContainer(view.findViewById(R.id.nativeAdContainer))
            dividerView = view.findViewById(R.id.verticalLine)
            wbFrame = view.findViewById(R.id.wbl_wbFrame)
            wbFrame2 = view.findViewById(R.id.wbl_wbFrame2)
            firstContainer = view.findViewById(R.id.container)
            view.findViewById<FrameLayout>(R.id.container2)
            // The local variable and the field refer to the same view, so configuring through
            // either changes one object. Every call is skipped through ?. when the id is missing.
            val firstVideoView: XNativeView? = view.findViewById(R.id.baidu_video_view)
            baiduVideoView = firstVideoView
            firstVideoView?.setShowProgress(true)
            // -7829368 and -16777216 are the ARGB ints of Color.GRAY and Color.BLACK, giving a
            // gray bar on a black track, 1 dp high.
            baiduVideoView?.setProgressBarColor(-7829368)
            baiduVideoView?.setProgressBackgroundColor(-16777216)
            baiduVideoView?.setProgressHeightInDp(1)
            // The second video view gets exactly the same progress setup. A change to either block
            // here, or to the one in BaiduVideoViewHolder, has to be repeated in the others to
            // keep them alike.
            val secondVideoView: XNativeView? = view.findViewById(R.id.baidu_video_view2)
            baiduVideoView2 = secondVideoView
            secondVideoView?.setShowProgress(true)
            baiduVideoView2?.setProgressBarColor(-7829368)
            baiduVideoView2?.setProgressBackgroundColor(-16777216)
            baiduVideoView2?.setProgressHeightInDp(1)
            bottomTextView = view.findViewById(R.id.bottomTextView)
            bottomTextView2 = view.findViewById(R.id.bottomTextView2)
            bigPicView = view.findViewById(R.id.iv_big_pic)
            bigPicView2 = view.findViewById(R.id.iv_big_pic2)
            view.findViewById<View>(R.id.itemView1)
            secondItemView = view.findViewById(R.id.itemView2)
        }

        /**
         * LargeAdViewHolder does not override bindData, so this replaces AdViewHolder's version
         * for double items.
         */
        override fun bindData(data: AdData2?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13738, this, data)
        }

        fun bindSecondView(view: View?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13737, this, view)
        }

        fun getDividerView(): View? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-13740, this, null) as View?
        }

        fun getBaiduVideoView(): XNativeView? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-13739, this, null) as XNativeView?
        }

        fun getBaiduVideoView2(): XNativeView? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-13734, this, null) as XNativeView?
        }
    }

    /**
     * Adds nothing of its own. It behaves as SingleAdViewHolder, including that class's bindStyle
     * override, but is a separate type that code can check for.
     */
    inner class SingleGuideViewHolder(context: Context, view: View) : SingleAdViewHolder(context, view)

    /**
     * Declared open so that SingleGuideViewHolder can extend it. Its only change from
     * LargeAdViewHolder is bindStyle.
     */
    open inner class SingleAdViewHolder(context: Context, view: View) : LargeAdViewHolder(context, view) {
        override fun bindStyle(bean: AdBean?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13708, this, bean)
        }
    }

    /**
     * Only bindStyle differs from SmallImageViewHolder. All view lookups come from that parent.
     */
    inner class SmallImageGuideViewHolder(context: Context, view: View) : SmallImageViewHolder(context, view) {
        override fun bindStyle(bean: AdBean?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13806, this, bean)
        }
    }

    /**
     * Property initialisers and init blocks run in source order: the three views above, the first
     * init, the fields after it, then the second init. The first init reads only the constructor's
     * view, so none of the later fields is needed there.
     */
    open inner class LargeAdViewHolder(context: Context, view: View) : AdViewHolder(context, view) {
        @JvmField
        val defaultPosterView: ImageView? = view.findViewById(R.id.iv_default_poster)

        @JvmField
        val descView: TextView? = view.findViewById(R.id.tv_desc)

        @JvmField
        val titleView: TextView? = view.findViewById(R.id.tv_title)

        init {
            // These setters go through the shared entry point instead of assigning the base fields
            // directly.
            setDownloadView(view.findViewById(R.id.tv_download))
            setCloseView(view.findViewById(R.id.iv_close))
            setLogoView(view.findViewById(R.id.iv_logo))
            setLogoTextView(view.findViewById(R.id.tv_logo))
            setTitleContainer(view.findViewById(R.id.ll_title_container))
        }

        @JvmField
        var posterOrVideoContainer: FrameLayout? = view.findViewById(R.id.fl_poster_or_video_container)

        /**
         * findViewById casts to the declared type at this call site. A view with this id that
         * belongs to another class throws ClassCastException while the holder is being built.
         */
        @JvmField
        var videoPlayer: WblTextureMediaPlayer? = view.findViewById(R.id.wbl_video_player)

        @JvmField
        var readBookView: TextView? = view.findViewById(R.id.tv_read_book)

        @JvmField
        val contentContainer: View? = view.findViewById(R.id.rl_content_container)

        @JvmField
        val csjVideoContainer: FrameLayout? = view.findViewById(R.id.csj_video_guide)

        @JvmField
        val posterOrVideoLayout: View? = view.findViewById(R.id.cl_poster_or_video_container)

        @JvmField
        val videoFrameLayout: FrameLayout? = view.findViewById(R.id.videoFrameLayout)

        @JvmField
        val tencentContainer: NativeAdContainer? = view.findViewById(R.id.na_tencent_container)

        @JvmField
        val tencentMediaView: MediaView? = view.findViewById(R.id.md_video_tencent)

        @JvmField
        val tencentPosterView: ImageView? = view.findViewById(R.id.iv_poster_tencent)

        @JvmField
        val tencentVideoPosterContainer: FrameLayout? = view.findViewById(R.id.fl_tencent_video_poster_container)

        @JvmField
        val watchTipsContainer: View? = view.findViewById(R.id.view_watch_tips_container)

        @JvmField
        val watchTipsView: TextView? = view.findViewById(R.id.tv_watch_tips)

        @JvmField
        val watchIconView: ImageView? = view.findViewById(R.id.iv_watch_icon)

        init {
            // The base init has already tried cl_default_container. These checks retry it and then
            // fall back to nativeAdContainer, and each runs only while getContainer() reports
            // null.
            if (getContainer() == null) {
                setContainer(view.findViewById(R.id.cl_default_container))
            }
            if (getContainer() == null) {
                setContainer(view.findViewById(R.id.nativeAdContainer))
            }
        }

        override fun bindState(state: Int) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13662, this, state)
        }

        override fun bindDescription(bean: AdBean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13659, this, bean)
        }

        override fun bindPoster(bean: AdBean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13653, this, bean)
        }

        override fun bindItem(position: Int, bean: AdBean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13661, this, position, bean)
        }

        /**
         * Not part of the abstract contract. Only LargeAdViewHolder and its subclasses offer
         * bindYzzVideo and bindYzzAd, so code holding an AdViewHolder must cast before calling
         * them.
         */
        fun bindYzzVideo(yzzAdBean: YzzAdBean?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13654, this, yzzAdBean)
        }

        override fun setOnAdClickListener(listener: View.OnClickListener?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13664, this, listener)
        }

        override fun bindTitle(bean: AdBean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13663, this, bean)
        }

        fun bindYzzAd(yzzAdBean: YzzAdBean?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13658, this, yzzAdBean)
        }

        /**
         * Declared open so subclasses can override it. BaiduVideoViewHolder and
         * ThreeImageViewHolder declare their own bindText with the same signature, but they do not
         * extend this class, so those are unrelated.
         */
        open fun bindText(title: String?, desc: String?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13657, this, title, desc)
        }

        fun loadPoster(url: String?, isTencent: Boolean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13660, this, url, isTencent)
        }

        override fun bindExtra(bean: AdBean?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13656, this, bean)
        }

        override fun bindLogo(bean: AdBean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13655, this, bean)
        }

        override fun bindDownloadButton(bean: AdBean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13650, this, bean)
        }

        override fun bindMedia(bean: AdBean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13649, this, bean)
        }

        fun bindWatchTips(bean: AdBean?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13652, this, bean)
        }

        fun getContentContainer(): View? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-13651, this, null) as View?
        }

        fun getPosterOrVideoLayout(): View? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-13742, this, null) as View?
        }

        fun getVideoPlayer(): WblTextureMediaPlayer? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-13741, this, null) as WblTextureMediaPlayer?
        }

        fun playVideo() {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13744, this, null)
        }

        fun releaseVideo() {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13743, this, null)
        }
    }

    /**
     * Extends AdViewHolder directly, so it has none of LargeAdViewHolder's poster, Tencent or Yzz
     * members. It never calls setContainer, so its container comes only from the base lookup of
     * cl_default_container.
     */
    inner class BaiduVideoViewHolder(context: Context, view: View) : AdViewHolder(context, view) {
        @JvmField
        val descView: TextView? = view.findViewById(R.id.tv_desc)

        @JvmField
        val titleView: TextView? = view.findViewById(R.id.tv_title)

        init {
            setDownloadView(view.findViewById(R.id.tv_download))
            setCloseView(view.findViewById(R.id.iv_close))
            setLogoView(view.findViewById(R.id.iv_logo))
            setLogoTextView(view.findViewById(R.id.tv_logo))
            setTitleContainer(view.findViewById(R.id.ll_title_container))
        }

        @JvmField
        val contentContainer: View? = view.findViewById(R.id.rl_content_container)

        @JvmField
        val baiduVideoView: XNativeView? = view.findViewById(R.id.xn_baidu_video_view_guide)

        /**
         * Uses the same progress styling as DoubleAdViewHolder: a gray bar, a black track and a
         * height of 1 dp. All of it is skipped if the layout lacks xn_baidu_video_view_guide.
         */
        init {
            baiduVideoView?.setShowProgress(true)
            baiduVideoView?.setProgressBarColor(-7829368)
            baiduVideoView?.setProgressBackgroundColor(-16777216)
            baiduVideoView?.setProgressHeightInDp(1)
        }

        @JvmField
        val posterOrVideoLayout: View? = view.findViewById(R.id.cl_poster_or_video_container)

        override fun bindState(state: Int) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13807, this, state)
        }

        override fun bindItem(position: Int, bean: AdBean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13802, this, position, bean)
        }

        override fun setOnAdClickListener(listener: View.OnClickListener?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13801, this, listener)
        }

        override fun bindTitle(bean: AdBean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13804, this, bean)
        }

        fun bindText(title: String?, desc: String?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13803, this, title, desc)
        }

        override fun bindDescription(bean: AdBean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13798, this, bean)
        }

        override fun bindPoster(bean: AdBean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13797, this, bean)
        }

        override fun bindLogo(bean: AdBean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13800, this, bean)
        }

        override fun bindDownloadButton(bean: AdBean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13799, this, bean)
        }

        override fun bindMedia(bean: AdBean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13794, this, bean)
        }

        fun getBaiduVideoView(): XNativeView? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-13793, this, null) as XNativeView?
        }
    }

    /**
     * The setter calls are split across two init blocks around rightContainer. Both blocks read
     * only the constructor's view, so merging them would give the same result. It never calls
     * setContainer.
     */
    open inner class SmallImageViewHolder(context: Context, view: View) : AdViewHolder(context, view) {
        @JvmField
        val posterContainer: View? = view.findViewById(R.id.fl_poster_container)

        @JvmField
        val defaultPosterView: ImageView? = view.findViewById(R.id.iv_default_poster)

        @JvmField
        val descView: TextView? = view.findViewById(R.id.tv_desc)

        @JvmField
        val titleView: TextView? = view.findViewById(R.id.tv_title)

        init {
            setDownloadView(view.findViewById(R.id.tv_download))
            setCloseView(view.findViewById(R.id.iv_close))
            setLogoView(view.findViewById(R.id.iv_logo))
            setLogoTextView(view.findViewById(R.id.tv_logo))
        }

        @JvmField
        val rightContainer: View? = view.findViewById(R.id.rl_right_container)

        init {
            setTitleContainer(view.findViewById(R.id.ll_title_container))
        }

        @JvmField
        val tencentContainer: NativeAdContainer? = view.findViewById(R.id.native_ad_tencent_container)

        @JvmField
        val tencentPosterView: ImageView? = view.findViewById(R.id.iv_tencent_default_poster)

        override fun bindState(state: Int) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13726, this, state)
        }

        override fun bindItem(position: Int, bean: AdBean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13725, this, position, bean)
        }

        override fun setOnAdClickListener(listener: View.OnClickListener?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13728, this, listener)
        }

        override fun bindTitle(bean: AdBean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13727, this, bean)
        }

        open fun bindText(title: String?, desc: String?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13722, this, title, desc)
        }

        /**
         * isTencent is the only argument besides the url. The holder has both defaultPosterView
         * and tencentPosterView for it to draw on.
         */
        fun loadPoster(url: String?, isTencent: Boolean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13721, this, url, isTencent)
        }

        override fun bindDescription(bean: AdBean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13724, this, bean)
        }

        override fun bindPoster(bean: AdBean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13723, this, bean)
        }

        override fun bindExtra(bean: AdBean?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13718, this, bean)
        }

        override fun bindLogo(bean: AdBean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13717, this, bean)
        }

        override fun bindDownloadButton(bean: AdBean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13720, this, bean)
        }

        override fun bindMedia(bean: AdBean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13719, this, bean)
        }

        fun getTencentPosterView(): ImageView? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-13714, this, null) as ImageView?
        }

        fun getPosterContainer(): View? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-13713, this, null) as View?
        }

        fun getRightContainer(): View? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-13716, this, null) as View?
        }

        fun getTencentContainer(): NativeAdContainer? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-13715, this, null) as NativeAdContainer?
        }
    }

    /**
     * Follows SmallImageViewHolder's field layout, with three posters for each source instead of
     * one.
     */
    inner class ThreeImageViewHolder(context: Context, view: View) : AdViewHolder(context, view) {
        @JvmField
        val posterContainer: View? = view.findViewById(R.id.ll_poster_container)

        @JvmField
        val defaultPoster1: ImageView? = view.findViewById(R.id.iv_default_poster_1)

        @JvmField
        val defaultPoster2: ImageView? = view.findViewById(R.id.iv_default_poster_2)

        @JvmField
        val defaultPoster3: ImageView? = view.findViewById(R.id.iv_default_poster_3)

        @JvmField
        val descView: TextView? = view.findViewById(R.id.tv_desc)

        @JvmField
        val titleView: TextView? = view.findViewById(R.id.tv_title)

        init {
            setDownloadView(view.findViewById(R.id.tv_download))
            setCloseView(view.findViewById(R.id.iv_close))
            setLogoView(view.findViewById(R.id.iv_logo))
            setLogoTextView(view.findViewById(R.id.tv_logo))
        }

        @JvmField
        val contentContainer: View? = view.findViewById(R.id.rl_content_container)

        init {
            setTitleContainer(view.findViewById(R.id.ll_title_container))
        }

        @JvmField
        val tencentContainer: NativeAdContainer? = view.findViewById(R.id.native_ad_tencent_container)

        @JvmField
        val tencentPosterContainer: LinearLayout? = view.findViewById(R.id.ll_tencent_poster_container)

        @JvmField
        val tencentPoster1: ImageView? = view.findViewById(R.id.iv_tencent_poster_1)

        @JvmField
        val tencentPoster2: ImageView? = view.findViewById(R.id.iv_tencent_poster_2)

        @JvmField
        val tencentPoster3: ImageView? = view.findViewById(R.id.iv_tencent_poster_3)

        override fun bindState(state: Int) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13773, this, state)
        }

        override fun bindItem(position: Int, bean: AdBean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13776, this, position, bean)
        }

        override fun setOnAdClickListener(listener: View.OnClickListener?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13775, this, listener)
        }

        override fun bindTitle(bean: AdBean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13770, this, bean)
        }

        fun bindText(title: String?, desc: String?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13769, this, title, desc)
        }

        /**
         * The three url arguments line up in order with defaultPoster1 to 3 and tencentPoster1 to
         * 3, and any of them may be null.
         */
        fun loadPosters(firstUrl: String?, secondUrl: String?, thirdUrl: String?, isTencent: Boolean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13772, this, firstUrl, secondUrl, thirdUrl, isTencent)
        }

        override fun bindDescription(bean: AdBean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13771, this, bean)
        }

        override fun bindPoster(bean: AdBean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13766, this, bean)
        }

        override fun bindLogo(bean: AdBean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13765, this, bean)
        }

        override fun bindDownloadButton(bean: AdBean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13768, this, bean)
        }

        override fun bindMedia(bean: AdBean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13767, this, bean)
        }
    }

    /**
     * Sets only the close view and the container. Unlike the other holders, it never calls
     * setDownloadView, setLogoView, setLogoTextView or setTitleContainer, so those stay null
     * unless something else sets them.
     */
    inner class ExpressAdViewHolder(context: Context, view: View) : AdViewHolder(context, view) {
        @JvmField
        val expressContainer: FrameLayout? = view.findViewById(R.id.csj_mo_ban_frame)

        init {
            setCloseView(view.findViewById(R.id.iv_close))
            // The base init has already tried cl_default_container, so nativeAdContainer is the
            // fallback here.
            if (getContainer() == null) {
                setContainer(view.findViewById(R.id.nativeAdContainer))
            }
        }

        override fun bindState(state: Int) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13732, this, state)
        }

        override fun bindItem(position: Int, bean: AdBean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13731, this, position, bean)
        }

        override fun setOnAdClickListener(listener: View.OnClickListener?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13758, this, listener)
        }

        /**
         * Like DoubleAdViewHolder and WbViewHolder, it overrides bindData. The small-image,
         * three-image and Baidu video holders do not.
         */
        override fun bindData(data: AdData2?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13757, this, data)
        }

        override fun bindTitle(bean: AdBean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13760, this, bean)
        }

        override fun bindDescription(bean: AdBean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13759, this, bean)
        }

        override fun bindPoster(bean: AdBean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13754, this, bean)
        }

        override fun bindLogo(bean: AdBean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13753, this, bean)
        }

        override fun bindDownloadButton(bean: AdBean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13756, this, bean)
        }

        override fun bindMedia(bean: AdBean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13755, this, bean)
        }
    }

    /**
     * Nested rather than inner, so unlike every other holder here it keeps no reference to the
     * adapter or the Activity. It does not extend AdViewHolder, so code that casts holders to
     * AdViewHolder has to check for it first.
     */
    class EmptyViewHolder(view: View) : BaseViewHolder(view)
}
