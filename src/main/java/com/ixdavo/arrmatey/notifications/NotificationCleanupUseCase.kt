package com.ixdavo.arrmatey.notifications

/** Holds the notification manager through which stale release alarms are cancelled. */
class NotificationCleanupUseCase(val notificationManager: NotificationManager)
