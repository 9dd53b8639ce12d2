/*
 * Checks that DashboardManager saves a card order to the preferences store, that a second manager
 * over the same store reads it back, and that saving the defaults restores them. Koin supplies the
 * application Context for each test and is stopped afterwards.
 */
package com.ixdavo.arrmatey.compose

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.datastore.DataStoreFactory
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DashboardManagerTest {
    /**
     * The store runs in this scope; stop cancels it so nothing the store launched outlives the
     * test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Before fun koin() {
        startKoin { modules(module { single<Context> { ApplicationProvider.getApplicationContext<Application>() } }) }
    }

    @After fun stop() {
        scope.cancel()
        stopKoin()
    }

    /**
     * Waits up to 60 seconds until _cardsOrder equals the order, so a save that has not reached
     * the flow yet does not fail the test, and returns that list.
     */
    private fun DashboardManager.await(order: List<DashboardCards>) = runBlocking {
        withTimeout(60_000) { _cardsOrder.first { it == order } }
    }

    @Test fun cardOrderIsSavedReadBackByAFreshManagerAndResetToTheDefaults() {
        val store = DefaultPreferencesStore(DataStoreFactory(), scope)
        val manager = DashboardManager(store)
        manager.await(DashboardCards.defaultEntries)

        val order = listOf(DashboardCards.OnToday, DashboardCards.ArrOverview, DashboardCards.ActiveStreams)
        manager.saveCardOrder(order)
        manager.await(order)
        // A fresh manager over the same store starts from the saved order, not from the defaults.
        assertEquals(order, DashboardManager(store).await(order))

        manager.saveCardOrder(DashboardCards.defaultEntries)
        manager.await(DashboardCards.defaultEntries)
    }
}
