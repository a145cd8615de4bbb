/*
 * Keeps the search history as one JSON string array under a single key of the "search_history"
 * preferences file; saving null stores an empty array, so a later load gives an empty list, not
 * null.
 */
package net.ralterio.kit.utils

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object Tools {

    private const val PREFS = "search_history"
    private const val KEY = "history"

    /** The saved search words, newest first, or null when none were saved. */
    fun loadSearchHistory(context: Context): ArrayList<String>? {
        val json = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null) ?: return null
        // Stored text that does not parse as a string list counts as no history, and null is
        // returned.
        return try {
            Gson().fromJson<ArrayList<String>>(json, object : TypeToken<ArrayList<String>>() {}.type)
        } catch (e: Exception) {
            null
        }
    }

    fun saveSearchHistory(context: Context, history: List<String>?) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString(KEY, Gson().toJson(history ?: emptyList<String>())).apply()
    }
}
