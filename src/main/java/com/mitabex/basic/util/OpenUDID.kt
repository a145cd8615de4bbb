/*
 * Gives each install a stable identifier. The identifier is a random UUID with its hyphens
 * removed, which leaves 32 hex characters. It is persisted in shared preferences and held in
 * memory after the first load.
 */
package com.mitabex.basic.util

import android.content.Context
import java.util.UUID

object OpenUDID {
    private const val PREFS_NAME = "common_prefs"
    private const val UUID_KEY = "openuuid"
    private fun generateUuid(context: Context): String { //生成uuid
        val uuidStr = UUID.randomUUID().toString()
        return uuidStr.replace("-", "")
    }

    private var uuid: String? = null
    private fun loadUdid(context: Context) {
        // The in-memory value takes precedence, so preferences are read at most once per process.
        if (uuid == null) {
            val prefs = context.getSharedPreferences(PREFS_NAME, 0)
            val uuids = prefs.getString(UUID_KEY, null)
            if (uuids == null) {
                uuid = generateUuid(context)
                val e = prefs.edit()
                e.putString(UUID_KEY, uuid)
                // apply() writes asynchronously, and the in-memory value is returned right away.
                e.apply()
            } else {
                uuid = uuids
            }
        }
    }

    fun getOpenUDID(context: Context): String? {
        loadUdid(context)
        return uuid
    }

    /**
     * Writes only when no identifier is stored yet. It leaves the in-memory value alone, and a
     * later load reads the stored one.
     */
    fun storeUdid(context: Context) {
        val prefs = context.getSharedPreferences(PREFS_NAME, 0)
        if (prefs.getString(UUID_KEY, null) == null) {
            val uuids = generateUuid(context)
            val e = prefs.edit()
            e.putString(UUID_KEY, uuids)
            e.apply()
        }
    }
}
