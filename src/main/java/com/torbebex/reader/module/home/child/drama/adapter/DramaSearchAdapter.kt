/*
 * Shows drama search results. Each row has a rounded cover, the title, the description and a tag
 * line, and tapping it adds that drama to the SDK's favourites. Holders are inflated without being
 * attached to the parent, and null items are skipped when binding.
 */
package com.torbebex.reader.module.home.child.drama.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.chad.library.adapter4.BaseQuickAdapter
import com.torbebex.basic.extensions.postToMainThread
import com.torbebex.basic.utils.params.CommonParamsUtil
import com.torbebex.reader.extensions.loadRoundedCornersInt
import com.renrezo.base.utils.ToastUtil
import com.renrilio.ninenine.databinding.ItemDramaSearchResultBinding

class DramaSearchAdapter :BaseQuickAdapter<DJXDrama, DramaSearchAdapter.SearchViewHolder>(){

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int, item: DJXDrama?) {
        item?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): SearchViewHolder {
        return SearchViewHolder(
            binding = ItemDramaSearchResultBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }


    inner class SearchViewHolder(private val binding: ItemDramaSearchResultBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item:DJXDrama){
            binding.coverImage.loadRoundedCornersInt(item.coverImage,6)
            // The subtitle view shows the drama's title, and the title view below shows its
            // description.
            binding.subtitleText.text = item.title.toString()
            binding.titleText.text = item.desc.toString()
            // Example: type "Romance", total 80 and status 0 give "Romance·80集·已完结" (completed).
            // Any other status gives 未完结 (ongoing).
            binding.tagText.text = item.type + "·${item.total}集·${if(item.status == 0) "已完结" else "未完结"}"
            binding.container.setOnClickListener {
                // Favouriting passes the drama id, its index and true. On success, a toast is
                // shown and then an increment of the stored favour counter is posted to the main
                // thread. On error, only a failure toast is shown.
                DJXSdk.service()
                    .favorDrama(item.id, item.index, true, object : IDJXService.IDJXCallback<Any?> {
                        override fun onSuccess(any: Any?, djxOthers: DJXOthers?) {
                           ToastUtil.showToastOnMain("已加入收藏列表～")
                            postToMainThread {
                                CommonParamsUtil.incrementDramaFavorLastOperate()
                            }
                        }

                        override fun onError(djxError: DJXError) {
                           ToastUtil.showToastOnMain("加入收藏失败")
                        }
                    })
            }
        }
    }


}
