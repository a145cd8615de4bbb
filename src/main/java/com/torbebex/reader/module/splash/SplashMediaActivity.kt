/*
 * Waits for the splash media config, then does one of two things. A null config closes the page at
 * once; otherwise a SplashMediaView goes into the frame and the page closes when that view reports
 * Skip or Close. The progress bar shows only until that first answer arrives, and the view kept in
 * mediaView is released with the activity.
 */
package com.torbebex.reader.module.splash

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.renrezo.base.BaseActivity
import com.renrilio.ninenine.databinding.ActivitySplashMediaBinding
import com.torbebex.reader.viewModel.SplashMediaViewModel
import com.torbebex.reader.widget.splash.SplashMediaView

/**
 * The splash shown when the app comes back to the front: the splash media when the server has
 * one, then back to the screen the user left.
 */
class SplashMediaActivity : BaseActivity() {

    private val binding: ActivitySplashMediaBinding by lazy {
        ActivitySplashMediaBinding.inflate(layoutInflater)
    }

    private val mediaViewModel: SplashMediaViewModel by lazy {
        ViewModelProvider(this).get(SplashMediaViewModel::class.java)
    }

    private var mediaView: SplashMediaView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        mediaViewModel.splashConfig.observe(this) { config ->
            binding.progressBar.visibility = View.GONE
            if (config == null) {
                finish()
                return@observe
            }
            val view = SplashMediaView(this)
            // Only "Skip" and "Close" end this page; any other status leaves the media showing.
            view.statusCallback = { status ->
                if (status == "Skip" || status == "Close") finish()
            }
            binding.frameLayout.addView(view)
            view.insertMediaConfig(config)
            mediaView = view
        }
        mediaViewModel.requestSplashMediaConfig()
    }

    override fun onDestroy() {
        // Runs on every exit, including a back press before the media reports a status.
        mediaView?.release()
        super.onDestroy()
    }
}
