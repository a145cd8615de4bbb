package com.torbebex.reader.module.splash

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.media.vortex.basic.bean.params.SlotRequestParams
import com.media.vortex.hub.type.splash.VortexSplashMedia
import com.renrezo.base.BaseActivity
import com.torbebex.basic.helper.ModuleMediaConfigHelper
import com.renrilio.ninenine.databinding.ActivitySplashBinding
import com.torbebex.reader.module.home.HomeActivity
import com.torbebex.reader.viewModel.SplashMediaViewModel
import com.torbebex.reader.viewModel.SplashViewModel
import com.torbebex.reader.widget.splash.SplashMediaView

/**
 * 启动页: migrates the old database, shows the mediation's splash ad when the media config turns
 * it on (else, or when none loads, the server's own splash media when it has one), then opens
 * Home. A deep link that started the app is handed on to Home.
 */
class SplashActivity : BaseActivity() {

    private val binding: ActivitySplashBinding by lazy {
        ActivitySplashBinding.inflate(layoutInflater)
    }

    private val viewModel: SplashViewModel by lazy {
        ViewModelProvider(this).get(SplashViewModel::class.java)
    }

    private val mediaViewModel: SplashMediaViewModel by lazy {
        ViewModelProvider(this).get(SplashMediaViewModel::class.java)
    }

    private var mediaView: SplashMediaView? = null
    private var splashMedia: VortexSplashMedia? = null
    private var homeOpened = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        viewModel.checkDatabaseMigration()

        mediaViewModel.splashConfig.observe(this) { config ->
            if (config == null) {
                openHome()
                return@observe
            }
            val view = SplashMediaView(this)
            view.statusCallback = { status ->
                // "Click" opens the browser; the splash goes on once the user comes back.
                if (status == "Skip" || status == "Close") {
                    openHome()
                }
            }
            binding.contentFrame.addView(view)
            view.insertMediaConfig(config)
            mediaView = view
        }
        // The config of the last start until this start's request answers
        ModuleMediaConfigHelper.loadCachedConfig()
        val positionId = ModuleMediaConfigHelper.getSplashPosition()
        if (ModuleMediaConfigHelper.isSplashMediaSwitchOn() && positionId.isNotEmpty()) {
            loadSplashMedia(positionId)
        } else {
            mediaViewModel.requestSplashMediaConfig()
        }
    }

    /** The splash ad fills the content frame; its close (skipped or finished) opens Home. */
    private fun loadSplashMedia(positionId: String) {
        val media = VortexSplashMedia(positionId)
        media.insertRequestSuccessListener { media.show(binding.contentFrame) }
        media.insertRequestFailedListener { _, _ -> mediaViewModel.requestSplashMediaConfig() }
        media.insertMediaCloseListener { openHome() }
        val params = SlotRequestParams()
        params.splashFetchDelay = ModuleMediaConfigHelper.getSplashRequestTimeout()
        params.splashFullScreenShow = ModuleMediaConfigHelper.isSplashFullScreen()
        splashMedia = media
        media.loadSplashMedia(this, params)
    }

    private fun openHome() {
        if (homeOpened) return
        homeOpened = true
        HomeActivity.startActivity(this, HomeActivity.TAB_BOOKSTORE, data = intent?.data)
        finish()
    }

    override fun onDestroy() {
        mediaView?.release()
        splashMedia?.destroy()
        super.onDestroy()
    }
}
