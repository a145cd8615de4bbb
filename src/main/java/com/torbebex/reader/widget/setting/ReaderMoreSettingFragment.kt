/*
 * Shows the reader's extra settings as a full screen: the back image finishes the host activity,
 * and the embedded settings view is wired by the bottom sheet's companion function, so both
 * screens read and write ReaderSetting alike.
 */
package com.torbebex.reader.widget.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renrezo.base.BaseFragment
import com.renrilio.ninenine.databinding.FragmentReaderMoreSettingBinding
import com.renrilio.ninenine.databinding.ViewReaderMoreSettingBinding

class ReaderMoreSettingFragment : BaseFragment() {

    private val bindingLazy = lazy { FragmentReaderMoreSettingBinding.inflate(layoutInflater) }
    private val binding: FragmentReaderMoreSettingBinding by bindingLazy

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns the lazily inflated root, built without the container, so every call for this
        // instance returns the same view.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imageView.setOnClickListener {
            activity?.finish()
        }

        val settingBind = binding.moreSettingBinding
        ReaderMoreSettingSheet.bindSettings(settingBind)
    }

}
