package com.ixdavo.arrmatey.notifications

import android.app.AlarmManager
import android.app.NotificationChannel
import android.content.Context
import com.ixdavo.arrmatey.utils.MokoStrings

/**
 * The app's notification helper: the platform's alarm and notification services, and one
 * notification channel per instance label.
 */
class NotificationManager(val context: Context, val strings: MokoStrings) {
    val alarmManager: AlarmManager = context.getSystemService(AlarmManager::class.java)!!
    val notificationManager: android.app.NotificationManager =
        context.getSystemService(android.app.NotificationManager::class.java)!!

    /** Creates the channel named after the label if it is not there yet and returns its id. */
    fun ensureChannelExists(label: String): String {
        val channelId = "instance_$label"
        if (notificationManager.getNotificationChannel(channelId) == null) {
            notificationManager.createNotificationChannel(
                NotificationChannel(channelId, label, android.app.NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        return channelId
    }
}
