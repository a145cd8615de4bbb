package com.torbebex.reader.module

import androidx.lifecycle.ViewModelProvider
import com.calmeno.novel.task.dialog.UserSignDialog
import com.renrezo.base.BaseActivity
import com.torbebex.reader.viewModel.HomeViewModel

/**
 * Base of the reading, listening and drama screens and of Home: whether the screen's time counts
 * as use time, the book it shows, and the sign and task-centre data it can ask for.
 */
open class BaseMiddleActivity : BaseActivity() {

    protected val middleViewModel: HomeViewModel by lazy {
        ViewModelProvider(this).get(HomeViewModel::class.java)
    }

    /** The id of the book this screen shows, empty when none. */
    open var currentBookId: String = ""

    open fun isCountUseTimeActivity(): Boolean = true

    open fun setCountUseTimeActivity(isCountUseTimeActivity: Boolean) {}

    /** Fetches the sign config and shows it in the sign dialog (nothing when the fetch fails). */
    fun fetchAndShowSignDialog() {
        middleViewModel.requestSignConfigData { config ->
            if (config != null) UserSignDialog.show(this, middleViewModel, config)
        }
    }

    /** Reloads the task centre list shared by every screen (HomeViewModel.taskCenter). */
    fun forceRefreshTaskCenterConfig() {
        middleViewModel.requestTaskCenterList()
    }
}
