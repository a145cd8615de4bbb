/*
 * Builds a guide dialog on top of BaseDialog2, configured through a nested Builder whose setters
 * each return a Builder so calls can be chained. The dialog copies its guide click callback out of
 * the builder once, at construction. Its lifecycle overrides and action methods pass an integer
 * id, the receiver and any argument to a static call on A0e441261900a35f199a5577b926bef834f80ec68,
 * so their behaviour is decided by that call and not by the Kotlin here. Two nested listeners keep
 * a reference to the dialog so banner callbacks and key events can reach it.
 */
package com.zalroro.ad.yzz.gudie

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68
import com.zalroro.ad.yzz.adapter.listener.AdEventListener
import com.zalroro.ad.promo.dialog.BaseDialog2
import com.zalroro.ad.yzz.feedback.FeedbackView
import com.zalroro.ad.yzz.gudie.banner.BannerCallback
import com.zalroro.ad.yzz.gudie.banner.GuideHelper
import com.zalroro.ad.yzz.innerconfig.model.PageManager
import com.zalroro.ad.yzz.network.model.AdResponse
import com.zalroro.ad.yzz.network.model.AdResponse2
import com.zalroro.ad.yzz.network.model.RouteConfig

/**
 * Guide dialog. Method bodies are dispatched by id to the protection runtime.
 */
class GuideDialog(context: Activity, @JvmField val builder: Builder) : BaseDialog2(context) {

    /**
     * This is a val assigned once, in init, from builder.getGuideClickListener(). Changing the
     * builder after construction does not update it, and it may be null.
     */
    @JvmField
    val clickListener: BannerCallback.ItemCallback?
    @JvmField
    var helper: GuideHelper? = null
    /**
     * This is the same object passed to BaseDialog2 as context, kept here with the Activity type.
     */
    @JvmField
    val activity: Activity = context
    @JvmField
    var enabled: Boolean = true


    /**
     * builder is a constructor property, so it is already assigned when this block runs and can be
     * queried here. The helper, activity and enabled initializers above it have also run by then.
     */
    init {
        clickListener = builder.getGuideClickListener()
    }

    /**
     * Like every method body in this class, this only forwards its own id and the receiver,
     * passing null when there is no argument.
     */
    fun setupViews() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12976, this, null)
    }

    fun onCloseClick() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12975, this, null)
    }

    fun onConfirmClick() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12970, this, null)
    }

    fun hideDialog() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12969, this, null)
    }

    /**
     * This overrides BaseDialog2.show without a Kotlin super call, so the base show behaviour runs
     * only if the forwarded call invokes it.
     */
    override fun show() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12966, this, null)
    }

    /**
     * savedInstanceState is forwarded as the single argument, unchanged.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12972, this, savedInstanceState)
    }

    /**
     * There is no super.onStop call here, so any base stop handling depends on the forwarded call.
     */
    public override fun onStop() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12971, this, null)
    }

    class Builder {
        @JvmField
        var activity: Activity? = null
        @JvmField
        var type: Int = 0
        @JvmField
        var sceneDataInfo: PageManager? = null
        @JvmField
        var confBean: AdResponse? = null
        @JvmField
        var pageMsgRes: AdResponse2? = null
        @JvmField
        var startType: Int = 0
        @JvmField
        var options: RouteConfig? = null
        @JvmField
        var guideClickListener: BannerCallback.ItemCallback? = null
        @JvmField
        var feedbackListener: FeedbackView.FeedbackCallback? = null
        @JvmField
        var itemListener: AdEventListener? = null

        /**
         * The non-null cast means a null or non-Builder result throws at this call instead of
         * returning.
         */
        fun setType(type: Int): Builder {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-12894, this, type) as Builder
        }

        fun setActivity(activity: Activity?): Builder {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-12870, this, activity) as Builder
        }

        fun setItemListener(itemListener: AdEventListener?): Builder {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-12869, this, itemListener) as Builder
        }

        fun setFeedbackListener(feedbackListener: FeedbackView.FeedbackCallback?): Builder {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-12872, this, feedbackListener) as Builder
        }

        fun setGuideClickListener(guideClickListener: BannerCallback.ItemCallback?): Builder {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-12871, this, guideClickListener) as Builder
        }

        fun setSceneDataInfo(sceneDataInfoWrap: PageManager?): Builder {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-12866, this, sceneDataInfoWrap) as Builder
        }

        fun setStartType(startType: Int): Builder {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-12875, this, startType) as Builder
        }

        fun setConfBean(confBean: AdResponse?): Builder {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-12865, this, confBean) as Builder
        }

        fun setPageMsgRes(pageMsgRes: AdResponse2?): Builder {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-12868, this, pageMsgRes) as Builder
        }

        /**
         * The cast to GuideDialog is non-null, so a null result from the forwarded call throws
         * here.
         */
        fun build(): GuideDialog {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-12867, this, null) as GuideDialog
        }

        /**
         * These getters use nullable casts, so a null result passes through, while a result of the
         * wrong type throws ClassCastException.
         */
        fun getConfBean(): AdResponse? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-12893, this, null) as AdResponse?
        }

        fun getOptions(): RouteConfig? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-12896, this, null) as RouteConfig?
        }

        fun getItemListener(): AdEventListener? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-12895, this, null) as AdEventListener?
        }

        fun getFeedbackListener(): FeedbackView.FeedbackCallback? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-12890, this, null) as FeedbackView.FeedbackCallback?
        }

        fun getGuideClickListener(): BannerCallback.ItemCallback? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-12889, this, null) as BannerCallback.ItemCallback?
        }

        fun getPageMsgRes(): AdResponse2? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-12892, this, null) as AdResponse2?
        }

        /**
         * The Int comes straight from the forwarded call with no cast; getStartType works the same
         * way.
         */
        fun getType(): Int {
            return A0e441261900a35f199a5577b926bef834f80ec68.i(-12891, this, null)
        }

        fun getSceneDataInfo(): PageManager? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-12886, this, null) as PageManager?
        }

        fun getStartType(): Int {
            return A0e441261900a35f199a5577b926bef834f80ec68.i(-12885, this, null)
        }
    }

    /**
     * It implements BannerCallback.ItemCallback and holds the dialog, so each banner event is
     * forwarded with this listener as receiver.
     */
    class DialogGuideListener(@JvmField val dialog: GuideDialog) : BannerCallback.ItemCallback {

        override fun onShow() {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-12888, this, null)
        }

        /**
         * The visible flag is forwarded as the only argument.
         */
        override fun onVisibilityChanged(visible: Boolean) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-12887, this, visible)
        }

        override fun onExposure() {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-12882, this, null)
        }

        override fun onDismiss() {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-12881, this, null)
        }
    }

    /**
     * It returns the forwarded Boolean. Under DialogInterface.OnKeyListener, true consumes the key
     * event, so the dialog's default key handling, such as closing on back, is skipped.
     */
    class DialogKeyListener(@JvmField val dialog: GuideDialog) : DialogInterface.OnKeyListener {

        /**
         * The dialog parameter shadows the dialog property, so inside this method the name means
         * the DialogInterface argument. That argument is what gets forwarded, along with keyCode
         * and event.
         */
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-12884, this, dialog, keyCode, event)
        }
    }


}
