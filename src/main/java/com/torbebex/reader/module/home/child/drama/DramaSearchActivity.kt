/*
 * Searches the drama SDK for the typed title and lists the matches. search is reached from the
 * search icon, the keyboard's search or Enter key, and the state layout's retry. It reads the
 * trimmed input, checks the SDK, shows loading and asks the SDK for one page of up to PAGE_SIZE
 * results. The SDK's callbacks are moved to the main thread before they touch any view.
 */
package com.torbebex.reader.module.home.child.drama

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.torbebex.basic.extensions.postToMainThread
import com.torbebex.reader.module.home.child.drama.adapter.DramaSearchAdapter
import com.renrezo.base.BaseActivity
import com.renrilio.ninenine.databinding.ActivityDramaSearchBinding

/**
 * 短剧搜索：searches the drama SDK by title; tapping a result adds it to the favourites.
 */
class DramaSearchActivity : BaseActivity() {

    private val binding by lazy { ActivityDramaSearchBinding.inflate(layoutInflater) }
    private val adapter by lazy { DramaSearchAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.resultList.layoutManager = LinearLayoutManager(this)
        binding.resultList.adapter = adapter
        binding.emptyText.visibility = View.GONE
        binding.searchIcon.setOnClickListener { search() }
        binding.clearIcon.setOnClickListener { binding.searchInput.setText("") }
        // Returning true consumes the key so the field doesn't handle it further; any other action
        // falls through.
        binding.searchInput.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                search()
                true
            } else {
                false
            }
        }
        binding.stateLayout.onRefresh { search() }
    }

    private fun search() {
        // Blank or all-space input is ignored, leaving the keyboard and the current results as
        // they are.
        val query = binding.searchInput.text?.toString()?.trim() ?: ""
        if (query.isEmpty()) return
        KeyboardUtils.hideSoftInput(this)
        // The keyboard is already hidden here, so a not-started SDK ends with the error state and
        // no request.
        if (!DJXSdk.isStartSuccess()) {
            binding.stateLayout.showError()
            return
        }
        binding.stateLayout.showLoading()
        // Only the first page is requested; this screen does no paging.
        DJXSdk.service().searchDrama(query, true, 1, PAGE_SIZE, object : IDJXService.IDJXCallback<List<DJXDrama>> {
            override fun onSuccess(data: List<DJXDrama>?, others: DJXOthers?) {
                // SDK callbacks may come off the main thread.
                postToMainThread {
                    if (isFinishing) return@postToMainThread
                    val list = data ?: emptyList()
                    adapter.submitList(list)
                    binding.stateLayout.showContent()
                    // An empty result still switches to the content state and shows the empty text
                    // over the cleared list.
                    binding.emptyText.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                }
            }

            override fun onError(error: DJXError) {
                postToMainThread {
                    if (!isFinishing) binding.stateLayout.showError()
                }
            }
        })
    }

    companion object {
        private const val PAGE_SIZE = 20

        fun startActivity(context: Context) {
            context.startActivity(Intent(context, DramaSearchActivity::class.java))
        }
    }
}
