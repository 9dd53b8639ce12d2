package com.ixdavo.arrmatey.arr.viewmodel

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.arr.api.client.HttpClientFactory
import com.ixdavo.arrmatey.arr.api.client.TEST_API_KEY
import com.ixdavo.arrmatey.arr.api.client.appJson
import com.ixdavo.arrmatey.arr.state.ProwlarrSearchState
import com.ixdavo.arrmatey.arr.usecase.GrabProwlarrReleaseUseCase
import com.ixdavo.arrmatey.arr.usecase.PerformProwlarrSearchUseCase
import com.ixdavo.arrmatey.database.AndroidKeyStoreStandIn
import com.ixdavo.arrmatey.database.ArrMateyDatabase
import com.ixdavo.arrmatey.database.CredentialMigrationUseCase
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.datastore.DataStoreFactory
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import com.ixdavo.arrmatey.instances.usecase.ObserveSelectedInstanceUseCase
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.obj
import com.ixdavo.arrmatey.stubs.IndexerServiceStub
import com.ixdavo.arrmatey.utils.MokoStrings
import io.ktor.client.plugins.logging.EMPTY
import io.ktor.client.plugins.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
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

/** The indexer search tab's view model, over the instance manager and the indexer stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProwlarrSearchViewModelTest {
    private val context: Application get() = ApplicationProvider.getApplicationContext()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val service = IndexerServiceStub(TEST_API_KEY).start() as IndexerServiceStub
    private val db by lazy {
        Room.inMemoryDatabaseBuilder(context, ArrMateyDatabase::class.java)
            .setDriver(BundledSQLiteDriver()).setQueryCoroutineContext(Dispatchers.IO).build()
    }

    @Before fun setUp() {
        AndroidKeyStoreStandIn.install()
        startKoin { modules(module { single<Context> { context } }) }
    }

    @After fun tearDown() {
        scope.cancel()
        db.close()
        service.close()
        stopKoin()
    }

    // viewModelScope runs on the main looper, which the test thread drives.
    private fun <T> StateFlow<T>.await(test: (T) -> Boolean): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (test(value)) return value
            Thread.sleep(10)
        }
        error("state stayed at $value")
    }

    @Test fun aQueryListsTheResultsOfTheSelectedInstanceAndAGrabSendsOne() {
        service.results += obj("guid" to "g1", "indexerId" to 1, "title" to "Dune 1965", "size" to 1000)
        service.results += obj("guid" to "g2", "indexerId" to 2, "title" to "Dune 2021", "size" to 9000)
        val repository = InstanceRepository(db.getInstanceDao())
        val manager = InstanceManager(
            instanceRepository = repository,
            httpClientFactory = HttpClientFactory(appJson, Logger.EMPTY),
            migration = CredentialMigrationUseCase(db.getInstanceDao(), db.getDownloadClientDao(), DefaultPreferencesStore(DataStoreFactory(), scope)),
            logger = dev.shivathapaa.logger.api.LoggerFactory.create("test", dev.shivathapaa.logger.api.LoggerConfig.Builder().build()),
            mokoStrings = MokoStrings(),
        )
        runBlocking {
            manager.get()
            repository.createInstance(Instance(type = InstanceType.Prowlarr, label = "Indexers", url = service.url, apiKey = TEST_API_KEY))
        }
        manager.instanceRepositories.await { it.isNotEmpty() }

        val model = ProwlarrSearchViewModel(
            PerformProwlarrSearchUseCase(manager),
            GrabProwlarrReleaseUseCase(manager),
            ObserveSelectedInstanceUseCase(repository),
        )
        // Nothing is searched before a query is typed.
        assertEquals(ProwlarrSearchState.Initial, model.searchResults.await { model.selectedInstanceId != null })

        model.setQuery("dune")
        val found = model.searchResults.await { it is ProwlarrSearchState.Success } as ProwlarrSearchState.Success
        assertEquals(listOf("Dune 1965", "Dune 2021"), found.items.map { it.name })

        model.onGrab(found.items[1])
        model.grabStatus.await { it is OperationStatus.Success }
        assertEquals(listOf("g2"), service.grabbed.map { it["guid"].toString().trim('"') })
        model.resetGrabStatus()
        assertEquals(OperationStatus.Idle, model.grabStatus.value)
        manager.scope.cancel()
    }
}
