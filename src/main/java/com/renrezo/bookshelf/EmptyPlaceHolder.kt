package com.renrezo.bookshelf

import androidx.recyclerview.widget.RecyclerView

import com.renrilio.ninenine.databinding.ItemEmptyPlaceholderBinding

/**
 * PlaceHolder to be used in case of unidentified holder type
 */
class EmptyPlaceHolder(binding: ItemEmptyPlaceholderBinding): RecyclerView.ViewHolder(binding.root) {

}
