package com.torbebex.helper

/** Told by [BaseInstallHelper] once a watched package shows as installed. */
interface PackageInstallCallback {
    fun packageInstalled(packageName: String)
}
