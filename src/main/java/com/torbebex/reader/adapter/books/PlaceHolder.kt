package com.torbebex.reader.adapter.books

import androidx.recyclerview.widget.RecyclerView

import com.renrilio.ninenine.databinding.ItemPlaceBinding

/**
 * 占位 ViewHolder
 */
class PlaceHolder(binding: ItemPlaceBinding) : RecyclerView.ViewHolder(binding.root)
