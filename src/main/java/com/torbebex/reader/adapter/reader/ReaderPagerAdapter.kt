/*
 * Feeds a reader RecyclerView from a list of ChapterPager items. getItemViewType checks each pager
 * against a fixed series of predicates to choose one of seven holder types. Bound holders pass
 * string action events to actionListener. Each bound holder is also cached by position, so
 * attachHolderCallbacks(position) can later start that page's countdown, which reports ints to
 * indexListener. The cache only helps between a position's bind and its recycle. Recycling drops
 * the cache entry and releases the media, splash and draw-feed holders.
 */
package com.torbebex.reader.adapter.reader

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torbebex.basic.bean.Chapter
import com.torbebex.reader.adapter.reader.holder.ReaderCoverHolder
import com.torbebex.reader.adapter.reader.holder.ReaderDetailHolder
import com.torbebex.reader.adapter.reader.holder.ReaderDrawFeedHolder
import com.torbebex.reader.adapter.reader.holder.ReaderMediaHolder
import com.torbebex.reader.adapter.reader.holder.ReaderPagerHolder
import com.torbebex.reader.adapter.reader.holder.ReaderSplashHolder
import com.torbebex.reader.adapter.reader.holder.ReaderTaskHolder
import com.torbebex.reader.bean.reader.ChapterPager
import com.renrilio.ninenine.databinding.ItemReaderCoverBinding
import com.renrilio.ninenine.databinding.ItemReaderDetailBinding
import com.renrilio.ninenine.databinding.ItemReaderDrawFeedBinding
import com.renrilio.ninenine.databinding.ItemReaderMediaBinding
import com.renrilio.ninenine.databinding.ItemReaderPagerBinding
import com.renrilio.ninenine.databinding.ItemReaderSplashBinding
import com.renrilio.ninenine.databinding.ItemReaderTaskBinding

/**
 * chapterPagerList is held by reference, so changes made by the owner show up on the next bind or
 * refreshItems call.
 */
class ReaderPagerAdapter(val context: Context, val chapterPagerList: ArrayList<ChapterPager>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var chapters: ArrayList<Chapter>? = null

    /**
     * The first argument is the holder's action type. The second is the holder's payload, such as
     * the task or chapter, or null for holders that send no payload.
     */
    var actionListener: ((String, HashMap<String, Any>?) -> Unit)? = null

    var indexListener: ((Int) -> Unit)? = null

    /**
     * The key is the adapter position. A later bind to the same position overwrites the entry.
     */
    private val holderCache = SparseArray<RecyclerView.ViewHolder>()

    fun refreshItems() {
        // Rebinds every current position as a content change, without any insert or remove
        // notifications.
        notifyItemRangeChanged(0, this.chapterPagerList.size)
    }

    override fun getItemCount(): Int {
        return chapterPagerList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The first predicate that matches decides the type, so the order matters. A pager that is
        // both media and task becomes VIEW_TYPE_MEDIA. Anything that matches no predicate becomes
        // VIEW_TYPE_PAGER.
        return if (chapterPagerList[position].isMediaPager()) {
            VIEW_TYPE_MEDIA
        } else if (chapterPagerList[position].isTaskPager()) {
            VIEW_TYPE_TASK
        } else if (chapterPagerList[position].isInnerSplashPager()) {
            VIEW_TYPE_SPLASH
        } else if (chapterPagerList[position].isDrawFeedPager()) {
            VIEW_TYPE_DRAW_FEED
        } else if (chapterPagerList[position].isCoverPager()) {
            VIEW_TYPE_COVER
        } else if (chapterPagerList[position].isDetailPager()) {
            VIEW_TYPE_DETAIL
        } else {
            VIEW_TYPE_PAGER
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ReaderTaskHolder) {
            val chapterTask = chapterPagerList[position].doubleRewardTask
            // If a task pager has a null doubleRewardTask, the holder is left unbound but still
            // goes into the cache below.
            if (chapterTask != null) {
                holder.bindData(position, chapterTask) { type, task ->
                    actionListener?.invoke(type, task)
                }
            }
        } else if (holder is ReaderCoverHolder) {
            holder.bind { type ->
                actionListener?.invoke(type, null)
            }
        } else if (holder is ReaderDetailHolder) {
            holder.bind(context) { type ->
                actionListener?.invoke(type, null)
            }
        } else if (holder is ReaderPagerHolder) {
            // Only pager holders get the ChapterPager itself, which they use to render the page
            // content.
            holder.bind(position, chapterPagerList[position]) { type, chapter ->
                actionListener?.invoke(type, chapter)
            }
        } else if (holder is ReaderMediaHolder) {
            holder.bindData { type ->
                actionListener?.invoke(type, null)
            }
        } else if (holder is ReaderSplashHolder) {
            holder.bind { type ->
                actionListener?.invoke(type, null)
            }
        } else if (holder is ReaderDrawFeedHolder) {
            holder.bind { type ->
                actionListener?.invoke(type, null)
            }
        }
        // 缓存holder
        holderCache.put(position, holder)
    }

    /**
     * The viewType values come from getItemViewType. Any value not listed falls back to the plain
     * pager holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_MEDIA -> ReaderMediaHolder(
                ItemReaderMediaBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            VIEW_TYPE_TASK -> ReaderTaskHolder(
                ItemReaderTaskBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            VIEW_TYPE_COVER -> ReaderCoverHolder(
                ItemReaderCoverBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            VIEW_TYPE_DETAIL -> ReaderDetailHolder(
                ItemReaderDetailBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            VIEW_TYPE_SPLASH -> ReaderSplashHolder(
                ItemReaderSplashBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            VIEW_TYPE_DRAW_FEED -> ReaderDrawFeedHolder(
                ItemReaderDrawFeedBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            else -> ReaderPagerHolder(
                ItemReaderPagerBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }



    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // indexOfValue returns the holder's slot index in the sparse array (not its position), or
        // -1 if the holder was never cached. Only the first matching slot is removed.
        holderCache.indexOfValue(holder).let {
            if (it >= 0 && it < itemCount) {
                holderCache.removeAt(it)
            }
        }
        // 释放媒体、开屏及信息流类型holder的资源
        releaseHolder(holder)
    }

    /**
     * Only these three holder types have a release step. All other types pass through unchanged.
     */
    private fun releaseHolder(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is ReaderMediaHolder -> holder.release()
            is ReaderSplashHolder -> holder.release()
            is ReaderDrawFeedHolder -> holder.release()
        }
    }

    /**
     * Holders that are still running keep calling back, but the safe-call invokes then find null
     * and do nothing.
     */
    fun clearListeners() {
        indexListener = null
        actionListener = null
    }

    fun attachHolderCallbacks(position: Int) {
        // If the position was never bound or has since been recycled, the lookup returns null, no
        // branch matches, and nothing starts.
        when (val holder = holderCache[position]) {
            is ReaderMediaHolder -> {
                // The countdown's index values go to indexListener. Clearing that listener
                // silences them without stopping the timer.
                holder.startCountDownTimer { index ->
                    indexListener?.invoke(index)
                }
            }

            is ReaderSplashHolder -> {
                holder.startCountDown { index ->
                    indexListener?.invoke(index)
                }
            }

            is ReaderDrawFeedHolder -> {
                holder.startCountDown { index ->
                    indexListener?.invoke(index)
                }
            }

            is ReaderTaskHolder -> {
                // For a task page, arriving at the position stops its progress animation instead
                // of starting a countdown.
                holder.stopProgressAnimation()
            }
        }
    }

    /**
     * The values must stay distinct, because getItemViewType and onCreateViewHolder match on them
     * to pair each pager with its holder class.
     */
    companion object {
        const val VIEW_TYPE_TASK = 129

        const val VIEW_TYPE_MEDIA = 128

        const val VIEW_TYPE_COVER = 130

        const val VIEW_TYPE_PAGER = 131

        const val VIEW_TYPE_DETAIL = 132

        const val VIEW_TYPE_SPLASH = 133

        const val VIEW_TYPE_DRAW_FEED = 134
    }
}
