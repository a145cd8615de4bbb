/*
 * Fills a task item's local app-task fields from its JSON params, but only for the start or
 * install task actions and only when a package name is present.
 */
package com.torbebex.reader.extensions

import com.torbebex.basic.extensions.getIntOrNull
import com.torbebex.basic.extensions.getStringOrNull
import com.torbebex.basic.extensions.parseJsonToMap
import com.mitabex.basic.model.TaskCenterItem

fun TaskCenterItem.applyLocalTaskParams() {
    val paramsMap = parseJsonToMap(this.params)
    
    val trialTime = paramsMap.getIntOrNull("trial_time")
    val appName = paramsMap.getStringOrNull("app_name")
    val packageName = paramsMap.getStringOrNull("package_name")
    val downloadUrl = paramsMap.getStringOrNull("download_url")
    val isOwn = paramsMap.getStringOrNull("is_own")
    val jumpType = paramsMap.getIntOrNull("jump_type")
    val deepLink = paramsMap.getStringOrNull("deep_link")
    
    // When the package name is missing or the action is another one, this returns before any
    // write, so the earlier local values stay.
    if (packageName.isNullOrEmpty() || (action != "start_yuanbao_task" && action != "install_yuanbao_task")) return
    
    // An absent trial time falls back to 15, and an absent jump type falls back to 2.
    this.trialTime = trialTime ?: 15
    localTaskAppName = appName.orEmpty()
    localTaskPackage = packageName
    localTaskDownloadUrl = downloadUrl.orEmpty()
    // Only the exact string "1" marks the task as own; null, empty or any other value gives false.
    localTaskOwnerStatus = !isOwn.isNullOrEmpty() && isOwn == "1"
    localTaskJumpType = jumpType ?: 2
    localTaskDeepLink = deepLink.orEmpty()
}
