/*
 * Shows a bottom-anchored dialog for picking a speech voice from a fixed list of seven, with tabs
 * for all, male or female voices. voiceListLazy owns every voice object, and voiceList is the
 * filtered subset the adapter draws, rebuilt in place from those same objects. onViewCreated seeds
 * each voice's progress, then routes streaming download events through the main thread into
 * handleDownloadProgress. Progress follows one convention: 100 means ready, -1 means not
 * downloaded or failed, and other values mean a download is under way.
 */
package com.torbebex.reader.dialogFragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.torbebex.basic.BasicResource
import com.torbebex.basic.extensions.postToMainThread
import com.torbebex.reader.adapter.voice.ListenerVoiceAdapter
import com.torbebex.reader.base.BaseDialogFragment
import com.torbebex.reader.bean.ListenerVoiceData
import com.torbebex.reader.download.DownloadEvent
import com.torbebex.reader.manager.speech.SpeechConstants
import com.torbebex.reader.manager.speech.SpeechEngineManager
import com.torbebex.reader.service.SpeechDownloadService
import com.mitabex.basic.ext.setSafeClickListener
import com.renrezo.base.utils.ToastUtil
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.DialogListenerVoiceBinding
import com.orhanobut.logger.Logger

/**
 * Voice selection dialog fragment
 */
class ListenerVoiceDialogFragment : BaseDialogFragment() {

    /**
     * Null until onCreateView runs, so every use goes through a safe call.
     */
    private var binding: DialogListenerVoiceBinding? = null
    private val tag = ListenerVoiceDialogFragment::class.java.simpleName
    /**
     * Called with "Close" from the close view and with "Voice" after a voice switch succeeds; the
     * caller decides what follows.
     */
    var closeListener: ((String) -> Unit)? = null
    /**
     * The getter creates an empty map on first read, so reads never return null, even after null
     * is assigned; the safe calls on it always run.
     */
    var progressMap: HashMap<String, Int>? = null
        get() {
            if (field == null) {
                field = hashMapOf()
            }
            return field
        }
    /**
     * The filtered view behind the adapter; it is cleared and refilled but never reassigned, and
     * adapter notifications use positions in this list.
     */
    private val voiceList = ArrayList<ListenerVoiceData>()
    private val adapter = ListenerVoiceAdapter(voiceList)

    // Voice type tab selection cache
    private var voiceType = "total"
    /**
     * Built once on first access; voiceList is filled from these same objects, so progress set on
     * a voice survives tab switches.
     */
    val voiceListLazy: ArrayList<ListenerVoiceData> by lazy {
        createVoiceList()
    }

    /**
     * postion is the voice's index in voiceList, or -1 when the current tab filters it out; then
     * the map and the voice object still change, but no row is refreshed.
     */
    private fun handleDownloadProgress(
        event: DownloadEvent,
        fileName: String,
        progress: Int,
        postion: Int
    ) {
        when (event.status) {
            // Status 96 stores every progress value in progressMap, but only updates the voice and
            // its row while progress is under 100; a value of 100 with this status reaches only
            // the map.
            96 -> {
                progressMap?.put(fileName, progress)
                val voiceData = voiceListLazy.firstOrNull { it.fileName == fileName }
                if (progress < 100) {
                    Logger.t(tag).d("Streaming download progress: $progress, position:$postion")
                    voiceData?.progress = progress
                    if (postion != -1) adapter.notifyItemChanged(postion)
                }
            }

            // Status 97 drops the map entry and marks the voice ready at 100, whatever progress
            // the event carried.
            97 -> {
                progressMap?.remove(fileName)
                val voiceData = voiceListLazy.firstOrNull { it.fileName == fileName }
                Logger.t(tag).d("Streaming download progress: $progress")
                voiceData?.progress = 100
                if (postion != -1) adapter.notifyItemChanged(postion)
            }

            // Status 98 drops the map entry and resets the voice to -1, so a later click starts
            // the download again; a toast is also shown.
            98 -> {
                progressMap?.remove(fileName)
                val voiceData = voiceListLazy.firstOrNull { it.fileName == fileName }
                voiceData?.progress = -1
                if (postion != -1) adapter.notifyItemChanged(postion)
                ToastUtil.showToastOnMain("\u8bed\u97f3\u6a21\u578b\u4e0b\u8f7d\u5931\u8d25\uff5e")
            }

            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.VoiceDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogListenerVoiceBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * setupWindow runs on every resume, before super.onResume.
     */
    override fun onResume() {
        setupWindow()
        super.onResume()
    }

    /** The dialog sits at the bottom of the screen, across its width. */
    private fun setupWindow() {
        dialog?.window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setGravity(android.view.Gravity.BOTTOM)
        }
    }

    /**
     * Update tab text and background styles
     */
    private fun updateTabTextColor(isSelected: Boolean, textView: TextView?) {
        if (textView == null) return

        val sourceResource = BasicResource
        val textColor = if (isSelected) {
            sourceResource.selectedTextColor()
        } else {
            sourceResource.unselectedTextColor()
        }

        val backgroundRes = if (isSelected) R.drawable.bg_tab_selected else R.drawable.bg_tab_unselected
        textView.setTextColor(textColor)
        textView.setBackgroundResource(backgroundRes)
    }

    /**
     * Create voice list
     */
    private fun createVoiceList(): ArrayList<ListenerVoiceData> {
        // Seven fixed entries; each fileName is its tag prefixed with "aispeech_tts_" and is the
        // key for file checks, progressMap and event matching.
        val list = ArrayList<ListenerVoiceData>()
        list.add(
            ListenerVoiceData(
                tag = "BV100_24k_streaming",
                type = "male",
                title = "\u5112\u96c5\u9752\u5e74\u97f3",
                description = "\u611f\u67d3\u529b",
                fileName = "aispeech_tts_BV100_24k_streaming"
            )
        )
        list.add(
            ListenerVoiceData(
                tag = "BV102_24k_streaming",
                type = "male",
                title = "\u53e4\u98ce\u5c11\u5fa1\u97f3",
                description = "\u8f7b\u677e\u6109\u5feb",
                fileName = "aispeech_tts_BV102_24k_streaming"
            )
        )
        list.add(
            ListenerVoiceData(
                tag = "BV107_24k_streaming",
                type = "male",
                title = "\u6e05\u4eae\u9752\u53d4\u97f3",
                description = "\u660e\u4eae\u60a6\u8033",
                fileName = "aispeech_tts_BV107_24k_streaming"
            )
        )

        list.add(
            ListenerVoiceData(
                tag = "BV113_24k_streaming",
                type = "female",
                title = "\u751c\u5ba0\u5c11\u5fa1\u97f3",
                description = "\u6e29\u6696\u8f7b\u5feb",
                fileName = "aispeech_tts_BV113_24k_streaming"
            )
        )
        list.add(
            ListenerVoiceData(
                tag = "BV115_24k_streaming",
                type = "female",
                title = "\u6e29\u67d4\u6dd1\u5973\u97f3",
                description = "\u6e29\u67d4\u7ec6\u817b",
                fileName = "aispeech_tts_BV115_24k_streaming"
            )
        )
        list.add(
            ListenerVoiceData(
                tag = "BV119_24k_streaming",
                type = "male",
                title = "\u901a\u7528\u8d58\u5a7f\u97f3",
                description = "\u6d3b\u529b\u81ea\u7136",
                fileName = "aispeech_tts_BV119_24k_streaming"
            )
        )
        list.add(
            ListenerVoiceData(
                tag = "BV405_24k_streaming",
                type = "female",
                title = "\u751c\u7f8e\u5c11\u5973\u97f3",
                description = "\u8d85\u751c\u5c0f\u59d0\u59d0",
                fileName = "aispeech_tts_BV405_24k_streaming"
            )
        )
        return list
    }

    /**
     * Handle voice item click
     */
    private fun onVoiceItemClick(position: Int, data: ListenerVoiceData) {
        // Only 100 and -1 are acted on, so a click on a voice mid-download (0 to 99) does nothing.
        if (data.progress == 100) {
            // A voice counts as usable if its fileName equals SpeechConstants.language or the
            // service reports its file ready; otherwise its stored 100 is stale and it drops back
            // to -1.
            if (data.fileName == SpeechConstants
                    .language || SpeechDownloadService.isSpeechFileReady(data.fileName)
            ) {
                SpeechEngineManager.switchVoice(data.tag)
                closeListener?.invoke("Voice")
            } else {
                data.progress = -1
            }
            // Every row in voiceList is refreshed, not just the clicked position, whether or not
            // the switch happened.
            adapter.notifyItemRangeChanged(0, voiceList.size)
        } else if (data.progress == -1) {
            // Keys stay in progressMap only until a 97 or 98 event removes them, so a present key
            // means a download for that file is already running and no second one starts.
            if (progressMap?.containsKey(data.fileName) == false) {
                // Start the model download unless it is already in progress
                SpeechDownloadService.startService(
                    requireActivity(),
                    data.tag,
                    data.fileName
                )
            }
        }
    }

    /**
     * Update tab styles (reusable method)
     */
    fun updateTabStyles() {
        val selectedType = voiceType
        val binding = binding
        // Exactly one tab gets the selected style when voiceType is one of the three known values;
        // any other value leaves all three unselected.
        updateTabTextColor(selectedType == "total", binding?.totalTab)
        updateTabTextColor(selectedType == "male", binding?.maleTab)
        updateTabTextColor(selectedType == "female", binding?.femaleTab)
    }

    /**
     * Set the voice selection status
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setVoiceType(type: String) {
        // Order matters: tab styles first, then the list rebuild, then a full adapter refresh,
        // because filterVoices replaces the whole list content.
        this.voiceType = type
        updateTabStyles()
        filterVoices()
        adapter.notifyDataSetChanged()

    }

    /**
     * Filter by voice type
     */
    fun filterVoices() {
        // An unknown voiceType leaves the list empty.
        voiceList.clear()
        when (voiceType) {
            "total" -> {
                voiceList.addAll(voiceListLazy)
            }

            "male" -> {
                // For example, "male" keeps four of the seven voices (BV100, BV102, BV107, BV119)
                // and "female" keeps the other three.
                voiceList.addAll(voiceListLazy.filter { it.type == "male" })
            }

            "female" -> {
                voiceList.addAll(voiceListLazy.filter { it.type == "female" })
            }
        }

    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.closeView?.setOnClickListener {
            closeListener?.invoke("Close")
        }
        binding?.totalTab?.setSafeClickListener {
            setVoiceType("total")
        }
        binding?.maleTab?.setSafeClickListener {
            setVoiceType("male")
        }
        binding?.femaleTab?.setSafeClickListener {
            setVoiceType("female")
        }

        // Update tab styles
        updateTabStyles()
        // Initialize data
        binding?.voiceRecycler?.adapter = adapter
        (binding?.voiceRecycler?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // Progress is seeded before filterVoices so the first drawn list already shows each state.
        // A ready file wins with 100; otherwise a stored map value from a running download is used
        // (for example, 40 shows as 40); otherwise -1.
        for (index in voiceListLazy.indices) {
            val data = voiceListLazy[index]
            if (SpeechDownloadService.isSpeechFileReady(data.fileName)) {
                data.progress = 100
            } else {
                if (progressMap != null && progressMap!!.containsKey(data.fileName)) {
                    data.progress = progressMap?.get(data.fileName) ?: -1
                } else {
                    data.progress = -1  // Not downloaded
                }
            }
        }
        filterVoices()
        // Progress events update progressMap and the voice data for every voice; only items in the
        // filtered list are refreshed on screen.
        SpeechDownloadService.streamingListener = { event ->
            val extraParamsMap = event.extraParams
            val fileName = extraParamsMap?.get("fileName") as? String
            val progress = (extraParamsMap?.get("progress") as? Int) ?: 0

            // Events without a fileName are dropped.
            if (!fileName.isNullOrEmpty()) {
                // Handling is posted to the main thread, so voiceList lookups and adapter
                // notifications happen there.
                postToMainThread {
                    // Find the position corresponding to fileName in the current list
                    val position = voiceList.indexOfFirst { it.fileName == fileName }
                    // The position is looked up when the posted block runs, so it matches the list
                    // as filtered at that moment, even if the tab changed after the event arrived.
                    handleDownloadProgress(event, fileName, progress, position)
                }
            }
        }

        // The adapter passes back both position and item; only the item is used by
        // onVoiceItemClick.
        adapter.onItemClick = { position, data ->
            onVoiceItemClick(position, data)
        }

        // Two-column vertical grid.
        binding?.voiceRecycler?.layoutManager =
            GridLayoutManager(requireActivity(), 2, GridLayoutManager.VERTICAL, false)
       adapter.notifyItemRangeRemoved(0,voiceList.size)
    }

}
