package com.media.vortex.basic.manager.report.bean

/**
 * One upload batch of report logs, with the database keys of the same logs so they can be
 * removed once the upload succeeds.
 */
class MobMediaReport {
    val mobMediaLogs: ArrayList<String> = arrayListOf()
    val mobMediaKeys: ArrayList<String> = arrayListOf()
}
