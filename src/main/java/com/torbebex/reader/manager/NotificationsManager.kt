/*
 * Creates notification channel groups and channels through the system NotificationManager, which
 * is fetched lazily from the application context and then reused. createNotificationChannel first
 * ensures the group exists. It then takes the channel with the given id, or builds a new one with
 * lights, a badge, private lock-screen visibility, Do Not Disturb bypass and optional vibration,
 * and registers that channel with the manager.
 */
package com.torbebex.reader.manager

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.app.NotificationChannelGroup
import com.torbebex.basic.BasicApplication

object NotificationsManager {

    private val TAG = NotificationsManager::class.java.simpleName

    private val notificationManagerLazy = lazy { createNotificationManager() }

    private fun getOrCreateChannel(
        groupId: String,
        id: String,
        name: String,
        desc: String,
        importance: Int,
        shouldVibration: Boolean
    ): NotificationChannel {
        var channel = getNotificationManager().getNotificationChannel(id)
        // For an existing channel, the name, description, importance and vibration passed in are
        // ignored, and it is returned as it is.
        if (channel != null) {
            return channel
        }
        channel = NotificationChannel(id, name, importance)
        channel.enableLights(true)
        channel.enableVibration(shouldVibration)
        channel.setLightColor(Color.RED)
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE)
        channel.setShowBadge(true)
        channel.setBypassDnd(true)
        if (shouldVibration) {
            // Alternating wait and vibrate times in milliseconds, starting with a 100 ms wait.
            channel.vibrationPattern = longArrayOf(100, 200, 300, 400)
        }
        channel.description = desc
        channel.group = groupId
        return channel
    }

    private fun getNotificationManager(): NotificationManager {
        return notificationManagerLazy.value
    }

    private fun createNotificationManager(): NotificationManager {
        return BasicApplication.getApplication()
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Create a notification channel if not exists
     */
    fun createNotificationChannel(
        groupId: String,
        groupName: String,
        channelId: String,
        channelName: String,
        channelDesc: String,
        importance: Int = NotificationManager.IMPORTANCE_DEFAULT,
        shouldVibration: Boolean = true
    ) {
        val manager = getNotificationManager()
        // Checks the registered groups by id so that a group is created only when none with that
        // id exists.
        val hasChannelGroup = manager.notificationChannelGroups.find { it.id == groupId }
        if (hasChannelGroup == null) {
            val channelGroup = NotificationChannelGroup(groupId, groupName)
            manager.createNotificationChannelGroup(channelGroup)
        }
        val channel = getOrCreateChannel(
            groupId,
            channelId,
            channelName,
            channelDesc,
            importance,
            shouldVibration
        )
        // Runs even when the channel was already registered, passing back the existing object.
        manager.createNotificationChannel(channel)
    }

}
