/*
 * Binds one episode row in the more-episodes list. The row whose index equals playIndex shows a
 * red "now watching" label instead of "Episode N", and locked episodes show the container overlay.
 * Every row shows the drama's cover with 6 dp rounded corners, and the drama and playIndex are
 * fixed when the holder is created.
 */
package com.torbebex.reader.module.home.child.drama.adapter

import android.annotation.SuppressLint
import com.torbebex.basic.BasicResource.dpToPx
import android.view.View
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXEpisodeStatus
import com.torbebex.basic.BasicResource
import com.renrezo.base.utils.StringUtils
import com.renrilio.ninenine.databinding.ItemDramaSeriesBinding
import net.ralterio.kit.utils.loadUrlRounded
import net.ralterio.kit.view.adapter.QuickViewHolder

class DramaPlayMoreItemHolder(
    val binding: ItemDramaSeriesBinding,
    var drama: DJXDrama,
    var playIndex: Int
) :
    QuickViewHolder(binding.root) {
    @SuppressLint("SetTextI18n")
    fun bind(item: DJXEpisodeStatus) {
        // Example: with playIndex 3, episode 3 reads 正在观看 (now watching) and episode 4 reads 第4集.
        if (item.index == playIndex) {
            binding.titleText.text = StringUtils.fromHtmlSafe("<font color='#E02E24'>正在观看</font>")
        } else {
            binding.titleText.text = "第${item.index}集"
        }
        if(item.isLocked){
            binding.container.visibility = View.VISIBLE
        }else{
            binding.container.visibility = View.GONE
        }
        binding.coverImage.loadUrlRounded(drama.coverImage, 6.dpToPx())
    }
}
