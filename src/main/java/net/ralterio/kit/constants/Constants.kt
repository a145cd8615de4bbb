package net.ralterio.kit.constants

import com.torbebex.basic.BasicApplication

object Constants {

    /** LocalDataRepository.insertBook's answer for a book already on the shelf: no failure toast. */
    const val INSERT_SHELF_SILENT = -3L

    /** Root folder of the app's own files (external files dir, else internal). */
    val appPath: String
        get() = BasicApplication.getApplication().let { (it.getExternalFilesDir(null) ?: it.filesDir).absolutePath }
}
