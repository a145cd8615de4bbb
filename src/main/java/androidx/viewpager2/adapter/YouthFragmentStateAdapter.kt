package androidx.viewpager2.adapter

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

/**
 * FragmentStateAdapter for tab lists that are replaced wholesale. With [recreateOnChange], every
 * notifyDataSetChanged gives the pages new ids, so the pager builds fresh fragments for the new
 * tabs instead of reusing the old tab's fragment at the same position.
 */
abstract class YouthFragmentStateAdapter(
    fragment: Fragment,
    private val recreateOnChange: Boolean
) : FragmentStateAdapter(fragment) {

    private var generation = 0L

    init {
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                if (recreateOnChange) generation++
            }
        })
    }

    override fun getItemId(position: Int): Long =
        if (recreateOnChange) (generation shl 32) or position.toLong() else position.toLong()

    override fun containsItem(itemId: Long): Boolean {
        if (!recreateOnChange) return itemId in 0 until itemCount
        return (itemId ushr 32) == generation && (itemId and 0xFFFFFFFFL) < itemCount
    }
}
