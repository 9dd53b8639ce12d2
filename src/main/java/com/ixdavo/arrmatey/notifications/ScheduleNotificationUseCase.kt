package com.ixdavo.arrmatey.notifications

import com.ixdavo.arrmatey.utils.MokoStrings

/** Holds the notification manager and strings with which release alarms are scheduled. */
class ScheduleNotificationUseCase(val notificationManager: NotificationManager, val mokoStrings: MokoStrings)
