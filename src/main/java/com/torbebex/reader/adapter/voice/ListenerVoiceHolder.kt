/*
 * Fills one voice row from a ListenerVoiceData. It highlights the row whose tag equals
 * SpeechConstants.language with selected colours, a visible icon and the cdr background, and
 * styles all other rows as normal. It also shows or hides a progress label, and installs the click
 * callback.
 */
package com.torbebex.reader.adapter.voice

import android.annotation.SuppressLint
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.torbebex.basic.BasicResource
import com.torbebex.reader.bean.ListenerVoiceData
import com.torbebex.reader.manager.speech.SpeechConstants
import com.mitabex.basic.ext.setSafeClickListener
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.ItemListenerVoiceBinding

class ListenerVoiceHolder(val binding: ItemListenerVoiceBinding) : RecyclerView.ViewHolder(binding.root) {
    @SuppressLint("SetTextI18n")
    fun bind(position: Int, voiceData: ListenerVoiceData, clickCallback: (Int, ListenerVoiceData) -> Unit) {
        binding.run {
            extraText.text = voiceData.title
            titleText.text = voiceData.description
            // Every branch sets colours, icon and background again, so a recycled row never keeps
            // the previous row's highlight.
            if (voiceData.tag == SpeechConstants.language) {
                extraText.setTextColor(BasicResource.selectedTextColor())
                titleText.setTextColor(BasicResource.selectedTextColor())
                iconImage.visibility = View.VISIBLE
                container.setBackgroundResource(R.drawable.cdr)
            } else {
                extraText.setTextColor(BasicResource.normalTextColor())
                titleText.setTextColor(BasicResource.descTextColor)
                iconImage.visibility = View.GONE
                container.setBackgroundResource(R.drawable.cds)
            }
            // -1 shows descText without changing its text, 100 hides it, and any other value shows
            // it as a percentage, for example 42 becomes "42%".
            when(voiceData.progress){
                -1 -> descText.visibility = View.VISIBLE
                100 -> descText.visibility = View.GONE
                else -> {
                    descText.text = "${voiceData.progress}%"
                    descText.visibility = View.VISIBLE
                }
            }

            // The listener is replaced on each bind, and it captures the position from this bind,
            // not the adapter position at click time.
            container.setSafeClickListener {
                clickCallback.invoke(position, voiceData)
            }
        }
    }
}
