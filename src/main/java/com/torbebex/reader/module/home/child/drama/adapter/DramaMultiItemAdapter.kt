/*
 * Renders a mixed list of wrapped dramas and reward-video slots, using each wrapper's own type
 * value directly as the view type. typeDrama gets a drama card whose cover prefers a 540
 * definition image. Any other type gets a reward card. Its cover height comes from a one-time
 * screen-width calculation shared by all reward cards of this adapter.
 */
package com.torbebex.reader.module.home.child.drama.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import com.bytedance.sdk.djx.model.DJXDrama
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.torbebex.basic.BasicResource
import com.torbebex.reader.extensions.loadRoundedCornersInt
import com.torbebex.reader.module.home.child.drama.bean.DJXDramaWrap
import com.mitabex.basic.ext.isNotEmpty
import com.renrezo.base.utils.YouthLogger
import com.renrilio.ninenine.databinding.ItemDramaRewardVideoBinding
import com.renrilio.ninenine.databinding.ItemDramaVideoBinding

class DramaMultiItemAdapter : BaseQuickAdapter<DJXDramaWrap, QuickViewHolder>() {

    companion object {
        // Cover height for a three-column row, at a 104:145 width-to-height ratio
        private fun computeCoverHeight(): Float {
            val w = ScreenUtils.getScreenWidth()
            val basicResource = BasicResource
            // Subtracts 24 dp twice and 14 dp twice from the screen width before splitting it into
            // three. For example, a 1080 px screen at 3 px per dp gives 1080 − 144 − 84 = 852,
            // then 852 / 3 = 284, then 284 × 145 / 104 ≈ 395.96, which onCreateViewHolder
            // truncates to 395.
            val width = w - basicResource.run { 24.dpToPx() } * 2f - basicResource.run { 14.dpToPx() } * 2f
            return width / 3 * 145f / 104;
        }

        const val typeDrama = 0
        const val typeRewardVideo = 1
    }

    /**
     * Computed when the first reward card is created and reused after that, so this adapter
     * instance never picks up later changes in screen width.
     */
    private val coverHeight by lazy { computeCoverHeight() }

    override fun getItemViewType(
        position: Int, list: List<DJXDramaWrap>
    ): Int {
        return list[position].type
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder, position: Int, item: DJXDramaWrap?
    ) {
        if (item != null) {
            if (holder is DramaViewHolder)
                holder.bindDrama(item)
        else if(holder is RewardVideoViewHolder)
            holder.bindReward(item)
        }
    }

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): QuickViewHolder {
        return if(viewType == typeDrama){
            val binding = ItemDramaVideoBinding.inflate(LayoutInflater.from(context), parent, false)
            DramaViewHolder(binding)
        }else{
            val binding = ItemDramaRewardVideoBinding.inflate(LayoutInflater.from(context), parent, false)
            // Replaces the inflated cover's layout params with full width and the computed height,
            // so every reward cover has the same size.
            binding.coverImage.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
            ).apply {
                height = coverHeight.toInt()
            }
            RewardVideoViewHolder(binding)
        }
    }


    private class DramaViewHolder(private val binding: ItemDramaVideoBinding) :
        QuickViewHolder(binding.root) {

        fun bindDrama(item: DJXDramaWrap) {
            // A wrapper with no drama returns here and leaves the card's views as they were.
            val djxdrama: DJXDrama = item.djxdrama ?:return
            val drama540 = if (djxdrama.coverImages2.isNotEmpty()) djxdrama.coverImages2.firstOrNull { it.definition == "540" }?.apply {
                YouthLogger.debug("DramaViewHolder", "找到540p封面图 $url")
            } else {
                null
            }
            // Falls back to the plain coverImage when no 540 entry exists or its url is empty,
            // because ifEmpty turns an empty url into null.
            val coverImage = drama540?.url?.ifEmpty { null } ?: djxdrama.coverImage
            binding.coverImage.loadRoundedCornersInt(
                coverImage, 8
            )
            binding.actionButton.text = when(item.djxdrama?.styleType){
                1-> "短剧"
                else -> "漫剧"
            }
            binding.titleText.text = "${djxdrama.title}"
            // Shows only the type and total episode count. For example, 80 episodes gives
            // type·80集.
            binding.subtitleText.text = "${djxdrama.type}·${djxdrama.total}集"
        }
    }

    private class RewardVideoViewHolder(private val binding: ItemDramaRewardVideoBinding) :
        QuickViewHolder(binding.root) {

            fun bindReward(item: DJXDramaWrap){
            }
    }
}
