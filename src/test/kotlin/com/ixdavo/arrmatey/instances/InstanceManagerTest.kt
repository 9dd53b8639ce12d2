package com.ixdavo.arrmatey.instances

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.arr.api.client.HttpClientFactory
import com.ixdavo.arrmatey.database.AndroidKeyStoreStandIn
import com.ixdavo.arrmatey.database.ArrMateyDatabase
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.database.dao.InsertResult
import com.ixdavo.arrmatey.database.migrations.migrations
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import com.ixdavo.arrmatey.utils.MokoStrings
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.EMPTY
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.After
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
class InstanceManagerTest {
    private val context: Application get() = ApplicationProvider.getApplicationContext()

    @Before fun setUp() {
        AndroidKeyStoreStandIn.install()
        // MokoStrings reads the Context from Koin when it is built, as the app's modules provide it.
        startKoin { modules(module { single<Context> { context } }) }
    }

    @After fun tearDown() = stopKoin()

    private fun open(): ArrMateyDatabase =
        Room.databaseBuilder(context, ArrMateyDatabase::class.java, "arrmatey-manager-test.db")
            .setDriver(BundledSQLiteDriver())
            .setQueryCoroutineContext(Dispatchers.IO)
            .addMigrations(*migrations)
            .build()

    private fun manager(db: ArrMateyDatabase) = InstanceManager(
        instanceRepository = InstanceRepository(db.getInstanceDao()),
        httpClientFactory = HttpClientFactory(Json, Logger.EMPTY),
        logger = dev.shivathapaa.logger.api.LoggerFactory.create("test", dev.shivathapaa.logger.api.LoggerConfig.Builder().build()),
        mokoStrings = MokoStrings(),
    )

    private suspend fun InstanceManager.selected(type: InstanceType, id: Long?) =
        withTimeout(5_000) { state.first { it.selectedInstances[type]?.id == id } }.selectedInstances[type]

    private val radarr = Instance(type = InstanceType.Radarr, label = "Radarr", url = "http://127.0.0.1:7878", apiKey = "key")

    @Test fun instanceAddedSelectedEditedAndDeletedThroughTheManagerIsReadBackFromANewConnection() = runBlocking {
        val db = open()
        val manager = manager(db)
        assertFalse(manager.state.value.initialStateLoaded)
        // The first load of an empty database still ends the loading state.
        assertEquals(emptyMap<InstanceType, Instance>(), manager.get().selectedInstances)

        val repository = manager.instanceRepository
        val first = (repository.createInstance(radarr) as InsertResult.Success).id
        val second = (repository.createInstance(radarr.copy(label = "Radarr 4K", url = "http://127.0.0.1:7879")) as InsertResult.Success).id
        manager.selected(InstanceType.Radarr, first)
        repository.setInstanceActive(repository.getInstanceById(second)!!)
        manager.selected(InstanceType.Radarr, second)
        repository.updateInstance(repository.getInstanceById(second)!!.copy(label = "Radarr UHD"))
        withTimeout(5_000) { manager.state.first { it.selectedInstances[InstanceType.Radarr]?.label == "Radarr UHD" } }
        manager.scope.cancel()
        db.close()

        val reopened = open()
        val again = manager(reopened)
        val loaded = again.get()
        assertEquals("Radarr UHD", loaded.selectedInstances[InstanceType.Radarr]!!.label)
        // Deleting the selected instance moves the selection to the one left of its type.
        again.instanceRepository.deleteInstance(loaded.selectedInstances[InstanceType.Radarr]!!)
        assertEquals(first, again.selected(InstanceType.Radarr, first)!!.id)
        again.instanceRepository.deleteInstance(again.instanceRepository.getInstanceById(first)!!)
        assertNull(again.selected(InstanceType.Radarr, null))
        again.scope.cancel()
        reopened.close()
    }
}
