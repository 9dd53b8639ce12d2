package com.ixdavo.arrmatey.di

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json

/** The notification managers that androidNotificationModule registers as singletons. */
class AndroidNotificationManager(val application: Application, val json: Json, val scope: CoroutineScope)

class WorkmanagerNotificationManager(val application: Application, val json: Json)
