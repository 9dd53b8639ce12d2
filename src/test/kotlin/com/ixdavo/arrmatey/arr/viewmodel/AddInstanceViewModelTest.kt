package com.ixdavo.arrmatey.arr.viewmodel

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.arr.api.client.GenericClient
import com.ixdavo.arrmatey.arr.api.client.HttpClientFactory
import com.ixdavo.arrmatey.arr.api.client.TEST_API_KEY
import com.ixdavo.arrmatey.arr.api.client.appJson
import com.ixdavo.arrmatey.database.AndroidKeyStoreStandIn
import com.ixdavo.arrmatey.database.ArrMateyDatabase
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.database.dao.InsertResult
import com.ixdavo.arrmatey.datastore.DataStoreFactory
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.datastore.InstancePreferenceStoreRepository
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.usecase.CreateInstanceUseCase
import com.ixdavo.arrmatey.instances.usecase.DismissInfoCardUseCase
import com.ixdavo.arrmatey.instances.usecase.PlexAuthUseCase
import com.ixdavo.arrmatey.instances.usecase.SeerrAuthUseCase
import com.ixdavo.arrmatey.instances.usecase.TestNewInstanceConnectionUseCase
import com.ixdavo.arrmatey.instances.usecase.UpdateAllPreferencesUseCase
import com.ixdavo.arrmatey.stubs.SeriesServiceStub
import io.ktor.client.plugins.logging.EMPTY
import io.ktor.client.plugins.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Adding an instance through its form: refused while its connection test fails, stored once it passes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddInstanceViewModelTest {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Application>(), ArrMateyDatabase::class.java)
        .setDriver(BundledSQLiteDriver()).setQueryCoroutineContext(Dispatchers.IO).build()

    @Before fun setUp() {
        AndroidKeyStoreStandIn.install()
        startKoin { modules(module { single<Context> { ApplicationProvider.getApplicationContext<Application>() } }) }
    }

    @After fun tearDown() {
        scope.cancel()
        db.close()
        stopKoin()
    }

    @Test fun anInstanceIsStoredOnlyOnceItsConnectionTestPasses() = runBlocking {
        val series = SeriesServiceStub(TEST_API_KEY).start() as SeriesServiceStub
        val factory = HttpClientFactory(appJson, Logger.EMPTY)
        val instances = InstanceRepository(db.getInstanceDao())
        val store = DataStoreFactory()
        val model = AddInstanceViewModel(
            TestNewInstanceConnectionUseCase(GenericClient(factory)),
            CreateInstanceUseCase(instances, UpdateAllPreferencesUseCase(instances, InstancePreferenceStoreRepository(store), null)),
            DismissInfoCardUseCase(DefaultPreferencesStore(store, scope)),
            SeerrAuthUseCase(factory),
            PlexAuthUseCase(factory),
            DefaultPreferencesStore(store, scope),
        )
        model.setType(InstanceType.Sonarr)
        model.setApiEndpoint(series.url)
        model.setApiKey("wrong-key")
        assertTrue(model.uiState.value.isValid)

        model.save()
        assertEquals(false, model.uiState.value.testResult)
        assertEquals(0, db.getInstanceDao().getAllInstances().size)

        model.setApiKey(TEST_API_KEY)
        model.save()
        val stored = db.getInstanceDao().getAllInstances().single()
        assertEquals(InsertResult.Success(stored.id), model.uiState.value.createResult)
        assertEquals(listOf(InstanceType.Sonarr, "Sonarr", series.url), listOf(stored.type, stored.label, stored.url))
        series.close()
    }
}
