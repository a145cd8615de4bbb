package net.ralterio.kit.constants

import com.torbebex.basic.BasicApplication

object Constants {

    /** Root folder of the app's own files (external files dir, else internal). */
    val appPath: String
        get() = BasicApplication.getApplication().let { (it.getExternalFilesDir(null) ?: it.filesDir).absolutePath }
}
