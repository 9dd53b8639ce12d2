/*
 * Builds an AddInstanceViewModel over the in-memory database and scope that KoinDatabaseTest
 * provides and a running series stub, then drives the form through its setters and calls save
 * twice. The first save, with a key the stub rejects, must leave the form valid, report a failed
 * connection test and store nothing. The second save, with TEST_API_KEY, must store exactly one
 * row and report that row's id as the creation result. The preference use cases share one
 * DataStoreFactory, and the stub is closed at the end of the test.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.testing.KoinDatabaseTest
import android.app.Application
import com.ixdavo.arrmatey.arr.api.client.GenericClient
import com.ixdavo.arrmatey.arr.api.client.HttpClientFactory
import com.ixdavo.arrmatey.arr.api.client.TEST_API_KEY
import com.ixdavo.arrmatey.arr.api.client.appJson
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
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Adding an instance through its form: refused while its connection test fails, stored once it passes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddInstanceViewModelTest : KoinDatabaseTest() {
    @Test fun anInstanceIsStoredOnlyOnceItsConnectionTestPasses() = runBlocking {
        // The stub is started with TEST_API_KEY, and that is why "wrong-key" fails the connection
        // test below.
        val series = SeriesServiceStub(TEST_API_KEY).start() as SeriesServiceStub
        val factory = HttpClientFactory(appJson, Logger.EMPTY)
        val instances = InstanceRepository(db.getInstanceDao())
        // One factory backs both the instance preference store and the default preference store
        // that the view model is given.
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
        // The form counts as valid with the wrong key too, so the refusal that follows comes from
        // the connection test and not from field validation.
        assertTrue(model.uiState.value.isValid)

        model.save()
        assertEquals(false, model.uiState.value.testResult)
        // A failed test must leave the instance table empty, not holding a row marked as failed.
        assertEquals(0, db.getInstanceDao().getAllInstances().size)

        model.setApiKey(TEST_API_KEY)
        model.save()
        // single() throws on zero rows or on two, so it also proves that the refused attempt left
        // nothing behind.
        val stored = db.getInstanceDao().getAllInstances().single()
        assertEquals(InsertResult.Success(stored.id), model.uiState.value.createResult)
        // No label was set through the form, yet the stored label is the type's name, "Sonarr".
        assertEquals(listOf(InstanceType.Sonarr, "Sonarr", series.url), listOf(stored.type, stored.label, stored.url))
        series.close()
    }
}
