package net.ralterio.kit.ui.widget

import android.content.Context
import android.content.SharedPreferences
import org.greenrobot.eventbus.EventBus

/**
 * Remembers which first-use markers (by view id) the user has already consumed.
 */
object FirstUseManager {

    private var store: FirstUseStore? = null

    fun getFirstUseStore(context: Context): FirstUseStore =
        store ?: FirstUseStore(context.applicationContext.getSharedPreferences("first_use", Context.MODE_PRIVATE)).also { store = it }

    class FirstUseStore(private val prefs: SharedPreferences) {

        fun isFirstUse(id: Int): Boolean = !prefs.getBoolean(id.toString(), false)

        /** Marks the id used and tells the markers showing it. */
        fun consume(id: Int) {
            prefs.edit().putBoolean(id.toString(), true).apply()
            EventBus.getDefault().post(ConsumeEvent(id))
        }
    }
}
