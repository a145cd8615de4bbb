package net.ralterio.kit.utils.cache

import com.torbebex.basic.BasicApplication

object UIHelper {

    /** Clears the app's cache folders (see DataCleanManager). */
    fun clearAppCache() {
        DataCleanManager.clearAllCache(BasicApplication.getApplication())
    }
}
