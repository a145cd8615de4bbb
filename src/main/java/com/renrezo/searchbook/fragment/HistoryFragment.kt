/*
 * Deletes a history entry through the presenter, then redraws the list.
 */
package com.renrezo.searchbook.fragment

class HistoryFragment:BaseHistoryFragment(){
    override fun onHistoryItemDelete(position: Int) {
        presenter.deleteHistory(position)
        adapter?.notifyDataSetChanged()
    }
}
