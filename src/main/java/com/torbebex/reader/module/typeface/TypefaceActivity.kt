/*
 * Each row's progress drives both what a click does and what the row shows. 100 means the font
 * file is on the device, -1 means it is not, and values in between come from download events. A
 * click on a missing font starts TypefaceDownloadService with the row's position. The service's
 * events carry that position back in extraParams so onDownloadEvent finds the row. The event
 * listener is the service's single eventListener property, set in onCreate and cleared in
 * onDestroy.
 */
package com.torbebex.reader.module.typeface

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.renrilio.ninenine.databinding.ActivityTypefaceBinding
import com.renrezo.base.BaseActivity
import com.torbebex.basic.extensions.postToMainThread
import com.torbebex.reader.adapter.typeface.TypefaceAdapter
import com.torbebex.reader.bean.TypefaceData
import com.torbebex.reader.download.DownloadEvent
import com.torbebex.reader.reader.ReaderSetting
import com.torbebex.reader.service.TypefaceDownloadService
import com.torbebex.reader.utils.ReaderTypefaceUtils

/**
 * Lists the reader's fonts: the system font and the downloadable ones. A click on a font that is
 * on the device applies it; a click on another one downloads it (TypefaceDownloadService), its
 * row showing the progress.
 */
class TypefaceActivity : BaseActivity() {

    private val binding by lazy { ActivityTypefaceBinding.inflate(layoutInflater) }

    /**
     * A row's index here is the position sent to the service and read back from its events. The
     * system entry has no file name and starts at 100, so it can always be applied.
     */
    private val items = arrayListOf(
        TypefaceData(ReaderTypefaceUtils.SYSTEM_TYPEFACE, "系统默认", "", "", 100),
        font(ReaderTypefaceUtils.SOURCE_HAN_SERIF_TYPEFACE, "思源宋体", TypefaceDownloadService.TYPEFACE_FILE_3),
        font(ReaderTypefaceUtils.SOURCE_HAN_SANS_TYPEFACE, "思源黑体", TypefaceDownloadService.TYPEFACE_FILE_4),
        font(ReaderTypefaceUtils.SOURCE_HAN_ROUND_TYPEFACE, "思源柔黑体", TypefaceDownloadService.TYPEFACE_FILE_5),
        font(ReaderTypefaceUtils.MUYAO_BRUSH_TYPEFACE, "沐瑶软笔手写体", TypefaceDownloadService.TYPEFACE_FILE_1),
        font(ReaderTypefaceUtils.ZIHUN_PEACH_TYPEFACE, "字魂扁桃体", TypefaceDownloadService.TYPEFACE_FILE_2),
        font(ReaderTypefaceUtils.LXGW_NEW_CLEAR_TYPEFACE, "霞鹜新晰黑", TypefaceDownloadService.TYPEFACE_FILE_7),
        font(ReaderTypefaceUtils.XINGHAN_DENGXIAN_TYPEFACE, "星汉等宽", TypefaceDownloadService.TYPEFACE_FILE_6),
    )

    private val adapter = TypefaceAdapter(items)

    private fun font(tag: String, title: String, fileName: String) =
        TypefaceData(tag, title, fileName, "", if (TypefaceDownloadService.fontExists(fileName)) 100 else -1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.imageView.setOnClickListener { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.onItemClickListener = { position, data -> onTypefaceClicked(position, data) }
        // Each event is posted to the main thread before it changes items or notifies the adapter.
        TypefaceDownloadService.eventListener = { event -> postToMainThread { onDownloadEvent(event) } }
    }

    private fun onTypefaceClicked(position: Int, data: TypefaceData) {
        // Any other value (0 to 99, a download under way) ignores the click, so a second tap does
        // not start another download.
        when (data.progress) {
            100 -> {
                ReaderSetting.readerFontTypeface = data.tag
                // Every row is refreshed, not just the clicked one.
                adapter.notifyDataSetChanged()
            }
            -1 -> {
                // Set to 0 before the service starts, so the row leaves the -1 state at once and
                // further taps fall into the ignored branch.
                data.progress = 0
                adapter.notifyItemChanged(position)
                TypefaceDownloadService.startService(this, data.fileName, position)
            }
        }
    }

    private fun onDownloadEvent(event: DownloadEvent) {
        val params = event.extraParams ?: return
        // Events without an Int position, or with one outside the list, are dropped.
        val position = params["position"] as? Int ?: return
        val data = items.getOrNull(position) ?: return
        // A missing or non-Int progress puts the row back to -1, so a tap can start the download
        // again.
        data.progress = params["progress"] as? Int ?: -1
        adapter.notifyItemChanged(position)
    }

    override fun onDestroy() {
        // Cleared so events arriving after the page is gone no longer reach it.
        TypefaceDownloadService.eventListener = null
        super.onDestroy()
    }

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, TypefaceActivity::class.java)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
