/*
 * Builds a dialog that holds a RecyclerView, a GuideWidget and a list of AdData2 items, configured
 * through a nested Builder. Construction copies the activity, the builder, the Callback2, the
 * AdResponse2 and the item listener into fields. View setup, list binding and refresh, the scroll
 * check and onCreate pass an id, the receiver and any arguments to a static call on
 * A0e441261900a35f199a5577b926bef834f80ec68. Nested classes connect scroll, click, ad-event and
 * key callbacks back to the dialog, and Callback2 gives callers a single dismissal hook.
 */
package com.zalroro.ad.yzz.gudie

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68
import com.zalroro.ad.yzz.adapter.listener.AdEventListener
import com.zalroro.ad.yzz.adapter.listener.ScrollPositionListener
import com.zalroro.ad.yzz.adapter.nativead.AdData2
import com.zalroro.ad.yzz.adapter.quick.ScrollLinearLayoutManager
import com.zalroro.ad.yzz.bean.AdBean
import com.zalroro.ad.promo.dialog.BaseDialog2
import com.zalroro.ad.yzz.innerconfig.model.PageManager
import com.zalroro.ad.yzz.network.model.AdResponse
import com.zalroro.ad.yzz.network.model.AdResponse2
import com.zalroro.ad.yzz.wigdet.guide.GuideWidget

/**
 * Guide list dialog. Method bodies are dispatched by id to the protection runtime.
 */
class GuideListDialog(context: Activity, builder: Builder) : BaseDialog2(context) {

    /**
     * It is lateinit but assigned unconditionally in init, so reading it after construction never
     * throws UninitializedPropertyAccessException.
     */
    lateinit var activity: Activity

    /**
     * This field has no initializer, so init must assign it before anything reads it; the same
     * holds for callback, pageMsgRes and itemListener.
     */
    @JvmField
    var builder: Builder
    /**
     * It starts as true and is exposed as a mutable public field for Java callers.
     */
    @JvmField
    var enabled: Boolean = true

    /**
     * This and the other view fields start null, so callers must null-check them before use.
     */
    @JvmField
    var imageView: ImageView? = null
    @JvmField
    var titleView: TextView? = null
    /**
     * It is copied once from builder.getCallback() in init and may be null, for example when no
     * callback was set.
     */
    @JvmField
    var callback: Callback2?
    @JvmField
    var pageMsgRes: AdResponse2?
    @JvmField
    var recyclerView: RecyclerView? = null
    /**
     * It starts null, unlike the builder-derived fields, which are filled during construction.
     */
    @JvmField
    var widget: GuideWidget? = null
    /**
     * It is kept separate from itemListener: this one starts null, while itemListener is taken
     * from the builder.
     */
    @JvmField
    var adapterListener: AdEventListener? = null
    @JvmField
    var itemListener: AdEventListener?
    @JvmField
    var scrolling: Boolean = false
    /**
     * It is null until a ScrollListener is created and stored here.
     */
    @JvmField
    var scrollListener: ScrollListener? = null


    /**
     * Kotlin runs the property initializers above before this block, so the null and boolean
     * defaults are already in place.
     */
    init {
        // The handler is created but not kept
        Handler(Looper.getMainLooper())
        activity = context
        this.builder = builder
        // Each getter is a forwarded call, so these fields hold whatever those calls return at
        // construction time and do not follow later Builder changes.
        this.callback = builder.getCallback()
        this.pageMsgRes = builder.getPageMsgRes()
        this.itemListener = builder.getItemListener()
    }

    /**
     * The position is forwarded as the only argument, and the nullable cast lets a missing item
     * come back as null.
     */
    fun getItemBean(position: Int): AdBean? {
        return A0e441261900a35f199a5577b926bef834f80ec68.l(-12932, this, position) as AdBean?
    }

    fun setupViews() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12931, this, null)
    }


    /**
     * bindList and refreshList take no arguments, so whatever they act on must already be stored
     * in the dialog's fields.
     */
    fun bindList() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12958, this, null)
    }

    fun refreshList() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12957, this, null)
    }

    /**
     * It returns the forwarded Boolean directly, with no cast.
     */
    fun canScroll(): Boolean {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-12960, this, null)
    }


    /**
     * It overrides onCreate without a Kotlin super call and forwards savedInstanceState unchanged.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12959, this, savedInstanceState)
    }

    /**
     * Every setter returns the cast Builder so calls can be chained, and a null or wrong-typed
     * result throws at the cast.
     */
    class Builder {

        @JvmField
        var activity: Activity? = null
        @JvmField
        var sceneDataInfo: PageManager? = null
        @JvmField
        var confBean: AdResponse? = null
        @JvmField
        var pageMsgRes: AdResponse2? = null
        @JvmField
        var itemListener: AdEventListener? = null
        @JvmField
        var callback: Callback2? = null
        @JvmField
        var itemDataList: List<AdData2>? = null

        fun setStartType(startType: Int): Builder {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-12965, this, startType) as Builder
        }

        fun setActivity(activity: Activity?): Builder {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-12968, this, activity) as Builder
        }

        fun setItemListener(itemListener: AdEventListener?): Builder {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-12967, this, itemListener) as Builder
        }

        fun setCallback(callback: Callback2?): Builder {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-12962, this, callback) as Builder
        }

        fun setSceneDataInfo(sceneDataInfoWrap: PageManager?): Builder {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-12961, this, sceneDataInfoWrap) as Builder
        }

        fun setConfBean(confBean: AdResponse?): Builder {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-12964, this, confBean) as Builder
        }

        fun setPageMsgRes(pageMsgRes: AdResponse2?): Builder {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-12963, this, pageMsgRes) as Builder
        }

        fun setItemDataList(itemDataList: List<AdData2>?): Builder {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-12990, this, itemDataList) as Builder
        }

        /**
         * The non-null cast to GuideListDialog throws if the forwarded call returns null.
         */
        fun build(): GuideListDialog {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-12989, this, null) as GuideListDialog
        }

        /**
         * Generic types are erased at runtime, so this cast checks only that the result is a List.
         * A wrong element type would fail later, when an item is read as AdData2.
         */
        @Suppress("UNCHECKED_CAST")
        fun getItemDataList(): List<AdData2>? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-12992, this, null) as List<AdData2>?
        }

        fun getConfBean(): AdResponse? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-12991, this, null) as AdResponse?
        }

        fun getItemListener(): AdEventListener? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-12986, this, null) as AdEventListener?
        }

        fun getCallback(): Callback2? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-12985, this, null) as Callback2?
        }

        fun getPageMsgRes(): AdResponse2? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-12988, this, null) as AdResponse2?
        }

        fun getSceneDataInfo(): PageManager? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-12987, this, null) as PageManager?
        }
    }

    /**
     * It is a plain interface, not a fun interface, so Kotlin callers must implement it with an
     * object expression rather than a lambda.
     */
    interface Callback2 {

        fun onDismiss()

    }

    /**
     * It keeps the dialog, the ScrollLinearLayoutManager and the activity so that scroll events
     * can reach all three. The parentheses after ScrollPositionListener call its no-argument
     * constructor.
     */
    class ScrollListener(
        @JvmField val dialog: GuideListDialog,
        @JvmField val layoutManager: ScrollLinearLayoutManager,
        @JvmField val activity: Activity) : ScrollPositionListener() {

        /**
         * The positions array may be null and is forwarded as is.
         */
        override fun onPositionsChanged(positions: IntArray?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-12981, this, positions)
        }

        /**
         * endItem and lastItem are forwarded in that order, as two separate arguments.
         */
        override fun onLoadMoreRange(endItem: Int, lastItem: Int){
            A0e441261900a35f199a5577b926bef834f80ec68.v(-12982, this, endItem, lastItem)
        }


    }

    /**
     * It handles view clicks by forwarding the clicked View, which may be null.
     */
    class ClickListener(@JvmField val dialog: GuideListDialog)

         : View.OnClickListener {

        override fun onClick(v: View?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-12984, this, v)
        }
    }

    /**
     * Each AdEventListener callback forwards all of its arguments in their declared order, under
     * its own id, with this listener as receiver.
     */
    class GuideItemListener(@JvmField val dialog: GuideListDialog) : AdEventListener {


        override fun onAdShow(
            adBean: AdBean,
            position: String,
            page: String,
            scenedetail: String,
            dialogtip: String
        ) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-12978, this, adBean, position, page, scenedetail, dialogtip)
        }


        /**
         * Both strings may be null and pass through unchanged.
         */
        override fun onAdError(error: String?, adStr: String?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-12980, this, error, adStr)
        }



        override fun onAdClose(
            adBean: AdBean,
            position: String,
            page: String,
            scenedetail: String,
            dialogtip: String
        ) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-12941, this, adBean, position, page, scenedetail, dialogtip)
        }

        override fun onAdClick(
            clickType: AdBean,
            percent: String,
            scenedetail: String,
            actionType: String,
            pageSource: String,
            dialogtip: String
        ) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-12977, this, clickType, percent, scenedetail, actionType, pageSource, dialogtip)
        }

        /**
         * state, enable and type are forwarded in order; only type is nullable.
         */
        override fun onAdStateChanged(state: Boolean, enable: Boolean, type: String?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-12942, this, state, enable, type)
        }

        /**
         * progress is forwarded as a raw Int, with no range check here.
         */
        override fun onProgress(progress: Int) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-12983, this, progress)
        }

        override fun onAdLoaded(className: String?, mediationName: String?, adBean: AdBean?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-12979, this, className, mediationName, adBean)
        }

        /**
         * Here className is non-null, while mediationName and adBean may be null.
         */
        override fun onAdReward(
            mediationName: String?,
            className: String,
            adBean: AdBean?
        ) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-12944, this, mediationName, className, adBean)
        }
    }

    /**
     * Its onKey dialog parameter shadows the dialog property, so the DialogInterface argument is
     * what gets forwarded. Returning true consumes the key under the OnKeyListener contract.
     */
    class ListKeyListener(@JvmField val dialog: GuideListDialog) : DialogInterface.OnKeyListener {
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-12943, this, dialog, keyCode, event)
        }
    }


}
