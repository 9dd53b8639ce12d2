package com.ixdavo.arrmatey

import android.app.Application
import com.ixdavo.arrmatey.utils.AndroidCrashManager
import com.ixdavo.arrmatey.utils.CrashLogHandler
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.startKoin

/**
 * The application: starts Koin with the app's modules, then hooks the crash log in front of the
 * platform's uncaught-exception handler.
 */
class ArrMateyApplication : Application(), KoinComponent {
    // Built on first use, once Koin is up: its log path comes from the Koin context.
    private val crashManager: AndroidCrashManager by lazy { get() }

    override fun onCreate() {
        super.onCreate()
        startKoin { loadArrMateyModules(this@ArrMateyApplication) }
        Thread.setDefaultUncaughtExceptionHandler(CrashLogHandler(crashManager, Thread.getDefaultUncaughtExceptionHandler()))
    }
}
