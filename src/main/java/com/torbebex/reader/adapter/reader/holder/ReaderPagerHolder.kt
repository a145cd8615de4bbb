/*
 * Binds one chapter page of the reader list: it applies the backdrop to a touch layer, draws the
 * page content, rebuilds positioned widget views in the footer and shows or hides a chapter-end
 * ad-free prompt with its arrow. Touch actions and widget taps both leave through the caller's
 * actionCallback as an action name plus optional params: touch actions carry null params, while
 * widget rewards carry Position and WidgetId. The widget tap handler sits in the companion so it
 * can be called without a holder instance.
 */
package com.torbebex.reader.adapter.reader.holder

import com.torbebex.basic.BasicResource.dp
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.torbebex.basic.BasicResource
import com.torbebex.basic.BasicVariable
import com.torbebex.basic.helper.ModuleMediaConfigHelper
import com.torbebex.basic.utils.params.CommonParamsUtil
import com.torbebex.reader.bean.reader.ChapterPager
import com.torbebex.reader.bean.reader.ChapterWidget
import com.torbebex.reader.manager.ReaderMediaManager
import com.torbebex.reader.reader.helper.ReaderBannerHelper
import com.torbebex.reader.utils.ReaderSettingUtils
import com.torbebex.reader.widget.reader.ReaderPagerWidgetView
import com.mitabex.basic.ext.setSafeClickListener
import com.renrezo.base.utils.ToastUtil
import com.renrilio.ninenine.databinding.ItemReaderPagerBinding
import net.ralterio.kit.model.AccountViewModel

class ReaderPagerHolder(
    val binding: ItemReaderPagerBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(position: Int, chapterPager: ChapterPager, actionCallback: (String, HashMap<String, Any>?) -> Unit) {
        ReaderSettingUtils.applyBackdrop(binding.touchView)
        binding.touchView.insertActionCallback {
            forwardAction(actionCallback, it)
        }
        binding.contentView.insertContent(chapterPager)
        // The holder is recycled across pages, so the footer is emptied before addWidgets runs;
        // without this, widgets from the previously bound page would stack on top of the new ones.
        binding.footer.removeAllViews()
        addWidgets(position, chapterPager, actionCallback)
        // The prompt shows only when all six conditions hold, so on any page that is not the
        // chapter's last page it stays hidden.
        val showMiddle = !BasicVariable.isPureMode
                && !ReaderMediaManager.isAdFree()
                && ModuleMediaConfigHelper.isReaderWithoutMediaStatus()
                && chapterPager.lastPage
                && !AccountViewModel.isVip()
                && CommonParamsUtil.getGlobalWithdrawFloatWindowCloseCount().value == 0
        binding.pageText.visibility = if (showMiddle) View.VISIBLE else View.GONE
        binding.arrowImage.visibility = if (showMiddle) View.VISIBLE else View.GONE
        try {
            // If the arrow's params are not ConstraintLayout params, the cast throws, the catch
            // swallows it and the margin keeps its old value.
            val layoutParams = binding.arrowImage.layoutParams as ConstraintLayout.LayoutParams
            // With a banner shown, the arrow sits 100 dp higher (148 dp instead of 48 dp from the
            // bottom).
            if (ReaderBannerHelper.bannerShowed) {
                layoutParams.bottomMargin = 148.dp()
            } else {
                layoutParams.bottomMargin = 48.dp()
            }
        } catch (e: Throwable) {

        }
        // Setting the listener on every bind replaces the one from the previous binding.
        binding.pageText.setOnClickListener { onFreeAdClick(it) }
    }

    private fun addWidgets(position: Int, chapterPager: ChapterPager, actionCallback: (String, HashMap<String, Any>?) -> Unit) {
        for (widget in chapterPager.widgetList) {
            // A widget is placed only if height, left and top are all strictly positive, so a
            // widget at left 0 or top 0 is dropped.
            if (!(widget.height > 0 && widget.left > 0 && widget.top > 0)) {
                continue
            }
            //将widget放到对应位置
            val widgetView = ReaderPagerWidgetView(binding.root.context)
            widgetView.initial(widget)
            binding.footer.addView(widgetView, ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // The -1 values clear the other start and top constraints, so the view is anchored
                // only to the parent's top-start corner and offset by the widget's coordinates
                // used as pixel margins; the fractional part is truncated, so 12.7 becomes 12.
                startToEnd = -1
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                topToBottom = -1
                topMargin = widget.top.toInt()
                marginStart = widget.left.toInt()
            })
            widgetView.setSafeClickListener {
                onWidgetClicked(widget, actionCallback, position, it)
            }
        }
    }

    /** Also takes the taps on the red packets that ReaderCanvasView's pages show. */
    companion object {
        /**
         * The daily-limit check comes first, so once the limit is reached even an enabled widget
         * only shows the limit toast. Otherwise an enabled widget emits "reader_widget_reward",
         * and a disabled one shows the already-claimed toast.
         */
        fun onWidgetClicked(
            widget: ChapterWidget,
            actionCallback: (String, HashMap<String, Any>?) -> Unit,
            position: Int,
            view: View,
        ) {
            if (!ModuleMediaConfigHelper.shouldShowWidgetReward()) {
                ToastUtil.showToastOnMain("已达到当日领取上限～")
                return
            }
            if (widget.enable) {
                actionCallback.invoke("reader_widget_reward", hashMapOf("Position" to position, "WidgetId" to widget.id))
                return
            }
            ToastUtil.showToastOnMain("当前红包已领取～")
        }
    }

    /**
     * Touch-layer actions are forwarded with null params, unlike widget rewards.
     */
    private fun forwardAction(function: (String, HashMap<String, Any>?) -> Unit, action: String) {
        function.invoke(action, null)
    }

    private fun onFreeAdClick(view: View) {
        ReaderMediaManager.showAdFreeMixedMedia("chapter_end_read_free_ad")
    }

}
