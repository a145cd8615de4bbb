/*
 * Supplies ViewPager2 pages for a list of tab titles that the caller owns. replaceItems swaps the
 * contents of that same list in place and then refreshes every page.
 */
package com.torbebex.reader.module.home.child.drama.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.YouthFragmentStateAdapter
import com.torbebex.reader.module.home.child.drama.DramaHomeChildFragment
import com.torbebex.reader.module.home.child.drama.DramaRecommmendChildFragment

class DramaRecommendStatePagerAdapter(
    parent: Fragment,
    private val items:MutableList<String>
) :
    YouthFragmentStateAdapter(parent, true) {

    fun replaceItems(items:List<String>){
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }


    override fun createFragment(position: Int): Fragment {
        val item = items[position]
        // The 精选 (featured) tab gets the recommendation fragment; every other title opens a
        // DramaHomeChildFragment for that title.
        return if(item == "精选"){
            DramaRecommmendChildFragment.newInstance(item)
        }
        else{
            DramaHomeChildFragment.newInstance(item)
        }
    }


    override fun getItemCount(): Int {
        return items.size
    }
}
