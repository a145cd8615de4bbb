/*
 * Loading page for the task centre, opened through start. The cancelable extra controls whether
 * the user may leave by back press or slide-back, and each destroy runs the callback stored with
 * setOnClosed.
 */
package com.torbebex.reader.common.loader

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.renrezo.base.BaseActivity
import com.renrilio.ninenine.databinding.ActivityTaskMediaLoadingBinding

/**
 * The task centre's loading page shown while a mixed ad loads (ReaderMediaLoaderBase.showLoading);
 * the loader finishes it once the ad is there, and leaving it runs the close callback.
 */
class TaskMediaLoadingActivity : BaseActivity() {

    companion object {
        private const val EXTRA_CANCELABLE = "cancelable"
        /**
         * A companion field, so one callback serves every instance and survives them until
         * setOnClosed sets another.
         */
        private var onClosed: (() -> Unit)? = null

        fun setOnClosed(callback: (() -> Unit)?) {
            onClosed = callback
        }

        fun start(context: Context, cancelable: Boolean) {
            val intent = Intent(context, TaskMediaLoadingActivity::class.java).putExtra(EXTRA_CANCELABLE, cancelable)
            // A non-Activity context can only start an activity in a new task, hence the flag.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityTaskMediaLoadingBinding.inflate(layoutInflater).root)
    }

    override fun checkSupportSlideBack(): Boolean = intent.getBooleanExtra(EXTRA_CANCELABLE, true)

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // When not cancelable, the back press is ignored, so only finishing from code closes the
        // page.
        if (intent.getBooleanExtra(EXTRA_CANCELABLE, true)) super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after super.onDestroy, whatever ended the page.
        onClosed?.invoke()
    }
}
