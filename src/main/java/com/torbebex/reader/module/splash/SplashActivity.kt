package com.torbebex.reader.module.splash

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.renrezo.base.BaseActivity
import com.renrilio.ninenine.databinding.ActivitySplashBinding
import com.torbebex.reader.module.home.HomeActivity
import com.torbebex.reader.viewModel.SplashMediaViewModel
import com.torbebex.reader.viewModel.SplashViewModel
import com.torbebex.reader.widget.splash.SplashMediaView

/**
 * 启动页: migrates the old database, shows the splash media when the server has one, then opens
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
        mediaViewModel.requestSplashMediaConfig()
    }

    private fun openHome() {
        if (homeOpened) return
        homeOpened = true
        HomeActivity.startActivity(this, HomeActivity.TAB_BOOKSTORE, data = intent?.data)
        finish()
    }

    override fun onDestroy() {
        mediaView?.release()
        super.onDestroy()
    }
}
