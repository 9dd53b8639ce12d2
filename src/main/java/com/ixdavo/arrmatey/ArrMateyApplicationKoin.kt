/*
 * Fills the Koin application that ArrMateyApplication starts in onCreate. It binds the Android
 * context, then loads the common modules, the Android database, security and notification modules,
 * and androidModule.
 */
package com.ixdavo.arrmatey

import com.ixdavo.arrmatey.di.*
import com.ixdavo.arrmatey.di.Modules_androidKt.androidDbModule
import com.ixdavo.arrmatey.di.Modules_androidKt.androidNotificationModule
import com.ixdavo.arrmatey.di.Modules_androidKt.androidSecurityModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication

// The body of ArrMateyApplication's startKoin block (moved from coil3/disk/DiskLruCacheExternalSyntheticLambda0.kt, branch 17).
fun KoinApplication.loadArrMateyModules(application: ArrMateyApplication) {
    val koinApp: KoinApplication = this
    val koin = koinApp.koin
    // Registers the application context module first, then the app modules.
    koinApp.androidContext(application)
    // The three lists are joined with plus into one list in the order written, so every module is
    // handed to the Koin instance in a single loadModules call.
    koin.loadModules(
        listOf(
            logging,
            networkModule,
            databaseModule,
            preferencesModule,
            repositoryModule,
            serviceModule,
            useCaseModule,
            viewModelModule,
            resourcesModule,
        ) +
            listOf(
                androidDbModule,
                androidSecurityModule,
                androidNotificationModule,
            ) +
            listOf(androidModule),
    )
}
