/*
 * Shows a web page on an in-app browser screen, taking the URL from an intent extra. launch is the
 * entry point and drops null or empty URLs before starting the activity. onCreate binds the
 * container's title, progress and page load events to the header views, then loads the URL, or
 * finishes at once if the extra is missing. Back steps through the container's history before
 * leaving, and the lifecycle hooks forward pause, resume and destroy to the container.
 */
package com.media.vortex.basic.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.almenex.vortex.basic.binding.VortexBrowseActivityBinding

class MediaBrowseActivity : Activity() {

    /**
     * Inflated on first access, which is setContentView in onCreate; every later use gets the same
     * binding.
     */
    private val binding by lazy {
        VortexBrowseActivityBinding.inflate(layoutInflater)
    }

    companion object {

        const val EXTRA_BROWSE_URL: String = "VORTEX_BROWSE_URL"

        fun launch(context: Activity, url: String?) {
            if (url.isNullOrEmpty()) {
                return
            }
            val intent = Intent(context, MediaBrowseActivity::class.java)
            intent.putExtra(EXTRA_BROWSE_URL, url)
            context.startActivity(intent)
        }
    }


    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back goes to the previous page while the container has history, and only leaves the
        // screen once there is none.
        if (binding.container.canGoBack()) {
            binding.container.goBack()
            return
        }
        @Suppress("DEPRECATION")
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.close.setOnClickListener {
            this.finish()
        }
        binding.container.setReceivedTitleListener {
            // Empty titles are ignored, so the header keeps the last non-empty title.
            if (it.isNotEmpty()) {
                binding.title.text = it
            }
        }
        binding.container.setProgressChangedListener {
            binding.progress.progress = it
        }
        binding.container.setPageLoadStartListener {
            if (binding.loading.visibility != View.VISIBLE) {
                binding.loading.visibility = View.VISIBLE
            }
        }
        binding.container.setPageLoadFinishListener {
            binding.loading.visibility = View.INVISIBLE
        }
        val url = intent.getStringExtra(EXTRA_BROWSE_URL)
        if (url == null) {
            this.finish()
        } else {
            binding.container.loadUrl(url)
        }
    }

    override fun onDestroy() {
        binding.container.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding.container.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.container.onResume()
    }
}
