/*
 * Binds one font row: title, file size, selection icons and a status control. The font equal to
 * ReaderSetting.readerFontTypeface shows the selected icon. Other fonts show a status that depends
 * on progress. Clicks report the row's position and data to the caller.
 */
package com.torbebex.reader.adapter.typeface

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torbebex.basic.BasicResource
import com.torbebex.reader.bean.TypefaceData
import com.torbebex.reader.reader.ReaderSetting
import com.mitabex.basic.ext.setSafeClickListener
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.ItemTypefaceBinding

class TypefaceHolder(val binding: ItemTypefaceBinding) :
    RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("SetTextI18n")
    fun bind(position: Int, typefaceData: TypefaceData, clickCallback: (Int, TypefaceData) -> Unit) {
        binding.titleText.text = typefaceData.title
        binding.sizeText.text = typefaceData.fileSize
        if (typefaceData.tag == ReaderSetting.readerFontTypeface) {
            binding.unselectedIcon.visibility = View.GONE
            binding.selectedIcon.visibility = View.VISIBLE
        } else {
            binding.unselectedIcon.visibility = View.VISIBLE
            binding.selectedIcon.visibility = View.GONE

            // A progress of -1 shows the download label with an empty bar. A progress of 100 shows
            // the use button with its background and hides the bar. Any other value shows a
            // percentage, so 42 displays "42%" with the bar at 42.
            when (typefaceData.progress) {
                -1 -> {
                    binding.statusText.text = "下载"
                    binding.statusText.setTextColor(BasicResource.primaryTextColor())
                    binding.statusText.background = null
                    binding.progressBar.progress = 0
                    binding.progressBar.visibility = View.VISIBLE
                }
                100 -> {
                    binding.statusText.text = "使用"
                    binding.statusText.setTextColor(BasicResource.buttonTextColor())
                    binding.statusText.setBackgroundResource(R.drawable.cxh)
                    binding.progressBar.visibility = View.GONE
                }
                else -> {
                    binding.statusText.text = "${typefaceData.progress}%"
                    binding.statusText.setTextColor(BasicResource.primaryTextColor())
                    binding.statusText.background = null
                    binding.progressBar.progress = typefaceData.progress
                    binding.progressBar.visibility = View.VISIBLE
                }
            }
        }
        // The reported position is the one captured at bind time.
        binding.content.setSafeClickListener {
            clickCallback(position, typefaceData)
        }
    }
}
