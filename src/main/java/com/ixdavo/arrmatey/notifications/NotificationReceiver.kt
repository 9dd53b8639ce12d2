package com.ixdavo.arrmatey.notifications

import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ixdavo.arrmatey.R

/**
 * Posts the release notification that a scheduled alarm carries: id, title, message and channel,
 * and the item's extras, which open its schedule details in MainActivity when tapped.
 */
class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val id = intent.getIntExtra("id", 0)
        // MainActivity's intent filter takes the schedule action.
        val open = Intent("com.ixdavo.arrmatey.ACTION_OPEN_SCHEDULE").apply {
            setPackage(context.packageName)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            for (key in listOf("instance_type", "instance_id", "item_id", "tmdb_id", "episode_id", "book_id")) {
                intent.getStringExtra(key)?.let { putExtra(key, it) }
            }
        }
        val contentIntent = PendingIntent.getActivity(
            context, id, open, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        val notification = Notification.Builder(context, intent.getStringExtra("channelId"))
            .setSmallIcon(R.drawable.icon)
            .setContentTitle(intent.getStringExtra("title"))
            .setContentText(intent.getStringExtra("message"))
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
        context.getSystemService(android.app.NotificationManager::class.java)!!.notify(id, notification)
    }
}
