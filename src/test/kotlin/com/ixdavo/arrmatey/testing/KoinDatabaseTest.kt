/*
 * Gives subclasses a coroutine scope on Dispatchers.IO and an in-memory Room database built when
 * the test instance is constructed. The setup and teardown run around each test: setUp installs
 * AndroidKeyStoreStandIn and starts Koin with the application Context. tearDown releases the three
 * in a fixed order.
 */
package com.ixdavo.arrmatey.testing

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.database.AndroidKeyStoreStandIn
import com.ixdavo.arrmatey.database.ArrMateyDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Before
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/** A view model test's setting: an in-memory database, a scope and Koin holding the Context, all closed after each test. */
abstract class KoinDatabaseTest {
    /**
     * SupervisorJob keeps one failing child from cancelling its siblings; the whole scope is
     * cancelled in tearDown.
     */
    protected val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Built in a field initializer, so it exists before setUp runs; JUnit creates a new instance
     * for each test, so each test starts with an empty database.
     */
    protected val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Application>(), ArrMateyDatabase::class.java)
        .setDriver(BundledSQLiteDriver()).setQueryCoroutineContext(Dispatchers.IO).build()

    @Before fun setUp() {
        AndroidKeyStoreStandIn.install()
        startKoin { modules(module { single<Context> { ApplicationProvider.getApplicationContext<Application>() } }) }
    }

    @After fun tearDown() {
        // The scope is cancelled before the database closes so no coroutine is still querying it;
        // stopKoin comes last so the next test can start Koin again.
        scope.cancel()
        db.close()
        stopKoin()
    }
}
