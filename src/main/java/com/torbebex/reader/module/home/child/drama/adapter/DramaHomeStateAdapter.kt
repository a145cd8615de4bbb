/*
 * Feeds a ViewPager2 with one DramaHomeChildFragment per tab string, and every page shares the
 * styleType given at construction. setItems replaces the whole list and notifies, and
 * createFragment looks up the string by position, so positions must stay within the current list.
 */
package com.torbebex.reader.module.home.child.drama.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.YouthFragmentStateAdapter
import com.torbebex.reader.module.home.child.drama.DramaHomeChildFragment

class DramaHomeStateAdapter(
    parent: Fragment,
    val styleType: Int
) : YouthFragmentStateAdapter(parent, true) {
    private val items = mutableListOf<String>()

    fun setItems(newItems: List<String>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun createFragment(
        position: Int
    ): Fragment {
        return DramaHomeChildFragment.newInstance(items[position], styleType)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
