/*
 * Checks that the alarm receiver posts a release notification on the channel it names, and that
 * tapping the notification opens the schedule details with the item's ids. Koin is started with
 * the application Context before each test and stopped after it, and the receiver is built with no
 * arguments.
 */
package com.ixdavo.arrmatey.notifications

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.utils.MokoStrings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationReceiverTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Before fun koin() {
        startKoin { modules(module { single<Context> { context } }) }
    }

    @After fun stop() = stopKoin()

    @Test fun aFiredReleaseAlarmPostsOnTheInstanceChannelAndOpensTheItemsScheduleDetails() {
        val manager = NotificationManager(context, MokoStrings())
        // Returns the channel id for a label, and the first call for a label creates the channel.
        val channelId = manager.ensureChannelExists("Home series")
        // A second call for the same label reuses the channel.
        assertEquals(channelId, manager.ensureChannelExists("Home series"))
        // Both calls together left exactly one channel.
        assertEquals(1, manager.notificationManager.notificationChannels.size)

        // The extras a release alarm carries: notification id 42, the title and text, the channel,
        // and the ids of the Sonarr item.
        val alarm = Intent(context, NotificationReceiver::class.java)
            .putExtra("id", 42).putExtra("title", "New episode").putExtra("message", "S01E02")
            .putExtra("channelId", channelId)
            .putExtra("instance_type", "Sonarr").putExtra("instance_id", "3").putExtra("item_id", "17").putExtra("episode_id", "99")
        // Called directly, as the system would call it when the alarm fires.
        NotificationReceiver().onReceive(context, alarm)

        // The notification was posted under the id extra, 42.
        val posted = shadowOf(manager.notificationManager).getNotification(42)
        assertEquals(channelId, posted.channelId)
        assertEquals("New episode", shadowOf(posted).contentTitle)
        assertEquals("S01E02", shadowOf(posted).contentText)
        // The intent that a tap delivers, read back from the content PendingIntent.
        val open = shadowOf(posted.contentIntent).savedIntent
        assertEquals("com.ixdavo.arrmatey.ACTION_OPEN_SCHEDULE", open.action)
        // The intent is scoped to this app's package.
        assertEquals(context.packageName, open.`package`)
        // The four id extras arrive unchanged as strings, so instance_id stays "3".
        assertEquals(listOf("Sonarr", "3", "17", "99"), listOf("instance_type", "instance_id", "item_id", "episode_id").map { open.getStringExtra(it) })
    }
}
