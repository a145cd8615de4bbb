/*
 * Keeps integer settings in the private "setting_items" preferences file behind one shared
 * instance; setParameter writes a value by key with apply, and getValues reads the sort type back,
 * giving 0 when it was never written.
 */
package net.ralterio.kit.utils

import android.content.Context
import com.mitabex.basic.util.sp.PreferencesKey

/**
 * The user's setting items, kept in their own preferences file.
 */
class SettingItemsHelper private constructor(context: Context) {

    private val prefs = context.getSharedPreferences("setting_items", Context.MODE_PRIVATE)

    val sortTypeParameter: String = PreferencesKey.BOOKLIST_SORT_TYPE

    fun setParameter(parameter: String, value: Int) {
        prefs.edit().putInt(parameter, value).apply()
    }

    fun getValues(): Values = Values(prefs.getInt(sortTypeParameter, 0))

    class Values(val booklist_sort_type: Int)

    companion object {
        @Volatile
        private var helper: SettingItemsHelper? = null

        // Double-checked locking: the volatile field lets later calls skip the lock, and only the
        // application context is kept.
        fun getSettingHelper(context: Context): SettingItemsHelper =
            helper ?: synchronized(this) {
                helper ?: SettingItemsHelper(context.applicationContext).also { helper = it }
            }
    }
}
