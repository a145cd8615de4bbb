package net.ralterio.kit.mob.extension

/** The app a material (install / trial) task is about, as sent in task event reports. */
fun buildAppExtra(appName: String?, packageName: String?): Map<String, String> =
    mapOf("app_name" to appName.orEmpty(), "package_name" to packageName.orEmpty())
