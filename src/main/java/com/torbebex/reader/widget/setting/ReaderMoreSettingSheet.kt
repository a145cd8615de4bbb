/*
 * Presents the same reader switches as a bottom sheet dialog that opens fully expanded. The
 * binding exists only between onCreateView and onDestroyView. The static bindSettings does the
 * wiring, so the full-screen fragment can reuse it. show checks the tag first, so a second sheet
 * is not added on top of the first.
 */
package com.torbebex.reader.widget.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.torbebex.reader.reader.ReaderSetting
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renrilio.ninenine.databinding.ViewReaderMoreSettingBinding

/**
 * @description 阅读器更多设置
 */
class ReaderMoreSettingSheet : BottomSheetDialogFragment() {

    private var binding: ViewReaderMoreSettingBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, while binding is null.
     */
    private val requireBinding get() = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ViewReaderMoreSettingBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()

        // The dialog container holding this view must carry a BottomSheetBehavior, or from()
        // throws; expanding with skipCollapsed makes a downward drag dismiss the sheet instead of
        // stopping at a collapsed height.
        val dialog = requireView().parent as View
        val behavior = BottomSheetBehavior.from(dialog)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindSettings(requireBinding)
    }

    companion object {

        private const val TAG = "ReaderMoreSettingSheet"

        fun bindSettings(binding: ViewReaderMoreSettingBinding) {
            val settings = ReaderSetting

            // Each switch is set from ReaderSetting before its listener is attached, so this first
            // assignment does not write the value back; the switch numbering does not follow the
            // order of assignment here.
            binding.thirdSwitch.isChecked = settings.singleHandMode
            binding.thirdSwitch.setOnCheckedChangeListener { _, isChecked ->
                settings.singleHandMode = isChecked
            }

            binding.firstSwitch.isChecked = settings.followSystemDarkMode
            binding.firstSwitch.setOnCheckedChangeListener { _, isChecked ->
                settings.followSystemDarkMode = isChecked
            }

            binding.secondSwitch.isChecked = settings.showStatusBar
            binding.secondSwitch.setOnCheckedChangeListener { _, isChecked ->
                settings.showStatusBar = isChecked
            }

            binding.fourthSwitch.isChecked = settings.volumeTurnover
            binding.fourthSwitch.setOnCheckedChangeListener { _, isChecked ->
                settings.volumeTurnover = isChecked
            }
        }

        fun show(fragmentManager: FragmentManager) {
            // Returns early while a sheet with this tag is still in the manager, so repeated calls
            // open one sheet.
            if (fragmentManager.findFragmentByTag(TAG) != null) {
                return
            }

            val bottomSheet = ReaderMoreSettingSheet()
            bottomSheet.show(fragmentManager, TAG)
        }

    }

}
