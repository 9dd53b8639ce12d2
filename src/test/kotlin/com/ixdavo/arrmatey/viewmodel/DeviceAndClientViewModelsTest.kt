/*
 * Exercises several view models over a Room database file built with the app's migrations, and the
 * download client ones also against a QBittorrentStub started in the test. Each test stores rows
 * through a repository with runBlocking and builds the view model over use cases sharing that
 * repository. It then drives the view model and pumps the main looper with awaitMain until a
 * condition on the view model's state or on the database holds. Forms are often fed by writing
 * _uiState directly before save. Where a test reads a flow's value, a collector is kept on
 * MainScope and cancelled at the end.
 */
package com.ixdavo.arrmatey.viewmodel

import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.arr.api.client.HttpClientFactory
import com.ixdavo.arrmatey.arr.viewmodel.InstancesViewModel
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.database.AndroidKeyStoreStandIn
import com.ixdavo.arrmatey.database.ArrMateyDatabase
import com.ixdavo.arrmatey.database.dao.InsertResult
import com.ixdavo.arrmatey.database.migrations.migrations
import com.ixdavo.arrmatey.downloadclient.model.DownloadClient
import com.ixdavo.arrmatey.downloadclient.model.DownloadClientType
import com.ixdavo.arrmatey.downloadclient.repository.DownloadClientManager
import com.ixdavo.arrmatey.downloadclient.repository.DownloadClientRepository
import com.ixdavo.arrmatey.downloadclient.state.DownloadClientDashboardUiState
import com.ixdavo.arrmatey.downloadclient.state.DownloadClientMutationState
import com.ixdavo.arrmatey.downloadclient.usecase.CreateDownloadClientUseCase
import com.ixdavo.arrmatey.database.dao.ConflictField
import com.ixdavo.arrmatey.downloadclient.usecase.DeleteDownloadClientUseCase
import com.ixdavo.arrmatey.downloadclient.usecase.GetDownloadClientByIdUseCase
import com.ixdavo.arrmatey.downloadclient.usecase.UpdateDownloadClientUseCase
import com.ixdavo.arrmatey.downloadclient.viewmodel.DownloadClientDashboardViewModel
import com.ixdavo.arrmatey.downloadclient.viewmodel.DownloadClientSettingsViewModel
import com.ixdavo.arrmatey.downloadclient.viewmodel.DownloadClientsViewModel
import com.ixdavo.arrmatey.downloadclient.usecase.ObserveDownloadClientsUseCase
import com.ixdavo.arrmatey.downloadclient.usecase.ObserveSelectedDownloadClientsUseCase
import com.ixdavo.arrmatey.downloadclient.usecase.SetDownloadClientActiveUseCase
import com.ixdavo.arrmatey.downloadclient.usecase.TestDownloadClientConnectionUseCase
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.usecase.ObserveAllInstancesByTypeUseCase
import com.ixdavo.arrmatey.instances.usecase.ObserveSelectedInstanceUseCase
import com.ixdavo.arrmatey.instances.usecase.SetInstanceActiveUseCase
import com.ixdavo.arrmatey.stubs.services.QBittorrentStub
import com.ixdavo.arrmatey.webpage.model.CustomWebpage
import com.ixdavo.arrmatey.webpage.repository.CustomWebpageRepository
import com.ixdavo.arrmatey.webpage.usecase.GetCustomWebpageUseCase
import com.ixdavo.arrmatey.webpage.usecase.UpdateCustomWebpageUseCase
import com.ixdavo.arrmatey.webpage.usecase.AddCustomWebpageUseCase
import com.ixdavo.arrmatey.webpage.usecase.DeleteCustomWebpageUseCase
import com.ixdavo.arrmatey.webpage.viewmodel.CustomWebpageConfigurationViewModel
import com.ixdavo.arrmatey.webpage.viewmodel.CustomWebpageViewerViewModel
import com.ixdavo.arrmatey.wol.model.WolDevice
import com.ixdavo.arrmatey.wol.repository.WolDeviceRepository
import com.ixdavo.arrmatey.wol.usecase.AddWolDeviceUseCase
import com.ixdavo.arrmatey.wol.usecase.DeleteWolDeviceUseCase
import com.ixdavo.arrmatey.wol.usecase.GetWolDeviceUseCase
import com.ixdavo.arrmatey.wol.usecase.UpdateWolDeviceUseCase
import com.ixdavo.arrmatey.wol.viewmodel.WolDeviceConfigurationViewModel
import io.ktor.client.plugins.logging.EMPTY
import io.ktor.client.plugins.logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The view models of the instance switcher, WoL devices, custom web pages and a download client's dashboard, over the real database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceAndClientViewModelsTest {
    /**
     * Opened before each test and closed after it; every repository in a test wraps a DAO of this
     * one database, so what a view model writes is what the assertions read.
     */
    private lateinit var db: ArrMateyDatabase

    @Before fun open() {
        AndroidKeyStoreStandIn.install()
        // A database file with the bundled SQLite driver and the app's migrations registered.
        // Queries run on Dispatchers.IO, not on the main looper, which only moves when the test
        // idles it, so runBlocking reads on the test thread can finish while that thread waits.
        db = Room.databaseBuilder(ApplicationProvider.getApplicationContext<Application>(), ArrMateyDatabase::class.java, "viewmodels-test.db")
            .setDriver(BundledSQLiteDriver())
            .setQueryCoroutineContext(Dispatchers.IO)
            .addMigrations(*migrations)
            .build()
    }

    @After fun close() = db.close()

    /** Runs the main looper (the view models' scope) until [done] holds. */
    private fun awaitMain(done: () -> Boolean) {
        // Gives up after 120 s with a "timed out" failure from check instead of hanging the run.
        val end = System.currentTimeMillis() + 120_000
        // The condition is tested before each round, so a state that already holds returns at once
        // without idling the looper.
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Runs every task queued on the paused main looper, where the view models' coroutines
            // resume; the 5 ms sleep then gives the database and HTTP threads time to post their
            // next results.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test fun theSwitcherListsTheInstancesOfItsTypesAndMovesTheSelection() {
        val repository = InstanceRepository(db.getInstanceDao())
        // Stores an instance on a local URL with the given port and returns its new id; the cast
        // throws unless the insert succeeded.
        fun add(type: InstanceType, label: String, port: Int) =
            runBlocking { (repository.createInstance(Instance(type = type, label = label, url = "http://127.0.0.1:$port", apiKey = "k")) as InsertResult.Success).id }
        val tautulli = add(InstanceType.Tautulli, "Tautulli", 8181)
        val tracearr = add(InstanceType.Tracearr, "Tracearr", 3000)
        val tracearr2 = add(InstanceType.Tracearr, "Tracearr 2", 3001)
        add(InstanceType.Sonarr, "Sonarr", 8989)
        // Tracearr is listed before Tautulli and Sonarr is left out, so three instances are
        // expected in that type order.
        val model = InstancesViewModel(
            listOf(InstanceType.Tracearr, InstanceType.Tautulli),
            ObserveAllInstancesByTypeUseCase(repository), ObserveSelectedInstanceUseCase(repository), SetInstanceActiveUseCase(repository),
        )
        // Keeps a subscriber on instancesState, as a screen would, until it is cancelled at the
        // end.
        val collecting = MainScope().launch { model.instancesState.collect {} }
        awaitMain { model.instancesState.value.instances.size == 3 }
        // Ordered by the listed type order first, then by creation within a type: tracearr,
        // tracearr2, tautulli.
        assertEquals(listOf(tracearr, tracearr2, tautulli), model.instancesState.value.instances.map { it.id })
        // Nothing was selected explicitly, yet the first Tracearr instance is expected as the
        // selection.
        assertEquals(tracearr, model.instancesState.value.selectedInstance?.id)

        model.selectInstance(tracearr2)
        awaitMain { model.instancesState.value.selectedInstance?.id == tracearr2 }
        // An id the switcher does not list changes nothing.
        model.selectInstance(tautulli + 100)
        // Reads the stored Tracearr selection straight from the repository rather than from the
        // view model's state.
        assertEquals(tracearr2, runBlocking { repository.observeSelectedInstance(InstanceType.Tracearr).first()?.id })
        collecting.cancel()
    }

    /**
     * Builds the device form for the given id with every use case over one repository, so what the
     * form loads, saves or deletes is what the test reads back.
     */
    private fun wolViewModel(repository: WolDeviceRepository, id: Long?) = WolDeviceConfigurationViewModel(
        id, GetWolDeviceUseCase(repository), AddWolDeviceUseCase(repository), UpdateWolDeviceUseCase(repository), DeleteWolDeviceUseCase(repository),
    )

    @Test fun aStoredWolDeviceIsLoadedForEditingAndDeleted() {
        val repository = WolDeviceRepository(db.getWolDeviceDao())
        // Id 0 lets the database assign one; the IP address is null and the port is 7.
        val id = runBlocking { (repository.addWolDevice(WolDevice(0, "NAS", "00:11:22:33:44:55", null, 7)) as InsertResult.Success).id }
        val model = wolViewModel(repository, id)
        awaitMain { model.uiState.value.isEditing }
        val state = model.uiState.value
        // The null IP address shows in the form as an empty string, and each other field is the
        // stored value.
        assertEquals(listOf(id, "NAS", "00:11:22:33:44:55", "", 7), listOf(state.id, state.name, state.macAddress, state.ipAddress, state.port))

        model.deleteDevice()
        // The empty device list is the only sign that the delete has run.
        awaitMain { runBlocking { repository.allWolDevices.first().isEmpty() } }
    }

    @Test fun aMissingWolDeviceLeavesANewFormThatDeletesNothing() {
        val repository = WolDeviceRepository(db.getWolDeviceDao())
        // The only stored device; the form below gets the next id, which no row has.
        val kept = runBlocking { (repository.addWolDevice(WolDevice(0, "NAS", "00:11:22:33:44:55", null, 9)) as InsertResult.Success).id }
        val model = wolViewModel(repository, kept + 1)
        // When the load finds nothing there is no state change to wait for, so the test runs the
        // looper, allows the load 200 ms and runs the looper again.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(model.uiState.value.isEditing)
        model.deleteDevice()
        shadowOf(Looper.getMainLooper()).idle()
        // Deleting from a form that loaded nothing removes nothing: the stored device is still the
        // only one.
        assertEquals(listOf(kept), runBlocking { repository.allWolDevices.first().map { it.id } })
    }

    /**
     * Builds the web page form for the id, or for a new page when it is null; it gets the
     * repository itself as well as the use cases over it.
     */
    private fun webpageForm(repository: CustomWebpageRepository, id: Long?) = CustomWebpageConfigurationViewModel(
        id, repository, AddCustomWebpageUseCase(repository), UpdateCustomWebpageUseCase(repository), DeleteCustomWebpageUseCase(repository),
    )

    @Test fun aWebpageIsAddedEditedAndDeletedThroughItsForm() {
        val repository = CustomWebpageRepository(db.getCustomWebpageDao())
        val adding = webpageForm(repository, null)
        // Writes the form state directly rather than through input handlers; the name has spaces
        // on both sides.
        adding._uiState.value = adding._uiState.value.copy(name = " Router ", url = "http://127.0.0.1:1")
        adding.save()
        // saveResult stays null until the save finishes, so it marks completion.
        awaitMain { adding.uiState.value.saveResult != null }
        val id = (adding.uiState.value.saveResult as InsertResult.Success).id
        // The stored name is trimmed, with " Router " saved as "Router", while the URL is kept as
        // typed.
        assertEquals(CustomWebpage(id, "Router", "http://127.0.0.1:1"), runBlocking { repository.dao.getWebpageById(id) })

        val editing = webpageForm(repository, id)
        // Waits for the stored page to be loaded into the form before changing it.
        awaitMain { editing.uiState.value.isEditing }
        editing._uiState.value = editing._uiState.value.copy(url = "http://127.0.0.1:2")
        editing.save()
        awaitMain { editing.uiState.value.saveResult != null }
        // Same id, new URL: the save updated the existing row.
        assertEquals("http://127.0.0.1:2", runBlocking { repository.dao.getWebpageById(id)!!.url })

        editing.deleteWebpage()
        awaitMain { runBlocking { repository.allWebpages.first().isEmpty() } }
        // Saving the deleted page again is refused rather than adding it back.
        editing._uiState.value = editing._uiState.value.copy(saveResult = null)
        editing.save()
        awaitMain { editing.uiState.value.saveResult != null }
        assertTrue(editing.uiState.value.saveResult is InsertResult.Error)
    }

    @Test fun theViewedWebpageTakesANewUrl() {
        val repository = CustomWebpageRepository(db.getCustomWebpageDao())
        val id = runBlocking { (repository.addWebpage(CustomWebpage(name = "Router", url = "http://127.0.0.1:1")) as InsertResult.Success).id }
        val model = CustomWebpageViewerViewModel(id, GetCustomWebpageUseCase(repository), UpdateCustomWebpageUseCase(repository))
        // The page is observed while the screen collects it.
        val collecting = MainScope().launch { model.webpage.collect {} }
        // The page is null until its first value arrives.
        awaitMain { model.webpage.value != null }
        model.updateUrl("http://127.0.0.1:2")
        awaitMain { (model.webpage.value as CustomWebpage).url == "http://127.0.0.1:2" }
        // Only the URL changed; the stored name is still "Router".
        assertEquals("Router", runBlocking { repository.dao.getWebpageById(id)!!.name })
        collecting.cancel()
    }

    /**
     * Stores a qBittorrent client that points at the stub with user admin and the given password,
     * and returns a dashboard view model for it together with its id. The stub was started with
     * admin and secret, so passing "wrong" makes the client's login fail.
     */
    private fun dashboard(stub: QBittorrentStub, password: String): Pair<DownloadClientDashboardViewModel, Long> {
        val repository = DownloadClientRepository(db.getDownloadClientDao())
        // The manager's HTTP clients decode JSON leniently and skip unknown fields, and
        // Logger.EMPTY discards their log.
        val manager = DownloadClientManager(repository, HttpClientFactory(Json { ignoreUnknownKeys = true; isLenient = true }, Logger.EMPTY))
        val client = DownloadClient(type = DownloadClientType.QBittorrent, label = "qBittorrent", url = stub.baseUrl, username = "admin", password = password)
        // The cast throws unless the use case reports Success.
        val id = runBlocking { (CreateDownloadClientUseCase(repository)(client) as DownloadClientMutationState.Success).id }
        return DownloadClientDashboardViewModel(id, manager) to id
    }

    @Test fun theDashboardShowsTheClientsDownloadsRefreshesAndDeletesTheClient() {
        // use closes the stub when the block ends, also when an assertion fails.
        QBittorrentStub("admin", "secret").use { stub ->
            stub.start()
            stub.addTorrent(QBittorrentStub.Torrent("aaa", "Show S01E01", 1_000, 0.5, "downloading"))
            val (model, id) = dashboard(stub, "secret")
            // The dashboard loads on its own; no call starts it.
            awaitMain { model.state.value is DownloadClientDashboardUiState.Success }
            assertEquals(listOf("Show S01E01"), (model.state.value as DownloadClientDashboardUiState.Success).downloads.map { it.title })
            assertEquals(id, model.client.value?.id)

            // Added after the first load, so it can only appear through refresh.
            stub.addTorrent(QBittorrentStub.Torrent("bbb", "Film", 2_000, 1.0, "uploading"))
            model.refresh()
            // Waits both for refreshing to end and for the second torrent to be listed, so the
            // state read is the refreshed one.
            awaitMain { !model.isRefreshing.value && (model.state.value as DownloadClientDashboardUiState.Success).downloads.size == 2 }

            model.deleteClient()
            awaitMain { runBlocking { db.getDownloadClientDao().getDownloadClient(id) } == null }
        }
    }

    /**
     * Builds the settings form for a client id, or for a new client when it is null, with its own
     * repository and manager over the shared database; its connection test uses that same manager.
     */
    private fun clientForm(id: Long?): DownloadClientSettingsViewModel {
        val repository = DownloadClientRepository(db.getDownloadClientDao())
        val manager = DownloadClientManager(repository, HttpClientFactory(Json { ignoreUnknownKeys = true; isLenient = true }, Logger.EMPTY))
        return DownloadClientSettingsViewModel(
            id, GetDownloadClientByIdUseCase(repository), CreateDownloadClientUseCase(repository), UpdateDownloadClientUseCase(repository),
            DeleteDownloadClientUseCase(repository), manager, TestDownloadClientConnectionUseCase(manager),
        )
    }

    /**
     * Saves, waits until the connection test is over and a result is set, then returns that result
     * and clears it, so the next saveAndWait cannot return the old one.
     */
    private fun DownloadClientSettingsViewModel.saveAndWait(): DownloadClientMutationState? {
        save()
        awaitMain { !uiState.value.isTesting && uiState.value.mutationState != null }
        return uiState.value.mutationState.also { resetMutationState() }
    }

    @Test fun aDownloadClientIsAddedTestedEditedAndDeletedThroughItsForm() {
        QBittorrentStub("admin", "secret").use { stub ->
            stub.start()
            val adding = clientForm(null)
            // Sets every field at once; the password is one the stub refuses.
            adding._uiState.value = adding._uiState.value.copy(label = "qBittorrent", url = stub.baseUrl, username = "admin", password = "wrong")
            // A client that refuses the login is stored, and the form goes on editing it.
            assertTrue(adding.saveAndWait() is DownloadClientMutationState.ConnectionFailed)
            // The form now carries the stored client's id, so its next save edits that row.
            val id = adding.uiState.value.id!!
            assertEquals(listOf(id), runBlocking { db.getDownloadClientDao().getAllDownloadClients() }.map { it.id })

            adding._uiState.value = adding._uiState.value.copy(password = "secret")
            // With the password the stub accepts, saving the same form succeeds under the same id.
            assertEquals(DownloadClientMutationState.Success(id), adding.saveAndWait())
            // The same label and URL again is a conflict.
            assertEquals(
                DownloadClientMutationState.Conflict(listOf(ConflictField.DownloadClientUrl, ConflictField.DownloadClientLabel)),
                clientForm(null).apply { _uiState.value = adding.uiState.value.copy(id = null, isEditing = false) }.saveAndWait(),
            )

            val editing = clientForm(id)
            awaitMain { editing.uiState.value.isEditing }
            editing._uiState.value = editing.uiState.value.copy(label = "Torrents")
            assertEquals(DownloadClientMutationState.Success(id), editing.saveAndWait())
            // The rename reached the database under the same id.
            assertEquals("Torrents", runBlocking { db.getDownloadClientDao().getDownloadClient(id)!!.label })

            // The Downloads tab lists the stored client until it is deleted.
            val repository = DownloadClientRepository(db.getDownloadClientDao())
            // The list view model tests connections through the editing form's manager and
            // observes the same repository.
            val clients = DownloadClientsViewModel(
                ObserveDownloadClientsUseCase(repository), ObserveSelectedDownloadClientsUseCase(repository),
                TestDownloadClientConnectionUseCase(editing.downloadClientManager), DeleteDownloadClientUseCase(repository), SetDownloadClientActiveUseCase(),
            )
            val collecting = MainScope().launch { clients.downloadClientsState.collect {} }
            awaitMain { clients.downloadClientsState.value.map { it.label } == listOf("Torrents") }

            editing.deleteClient()
            // Deleting reports through the same mutationState as saving.
            awaitMain { editing.uiState.value.mutationState != null }
            assertEquals(DownloadClientMutationState.Success(id), editing.uiState.value.mutationState)
            assertEquals(null, runBlocking { db.getDownloadClientDao().getDownloadClient(id) })
            awaitMain { clients.downloadClientsState.value.isEmpty() }
            collecting.cancel()
        }
    }

    @Test fun aRefusedLoginIsShownAsAnError() {
        QBittorrentStub("admin", "secret").use { stub ->
            stub.start()
            // The stored password differs from the one the stub was started with, so the
            // dashboard's load ends in Error.
            val (model, _) = dashboard(stub, "wrong")
            awaitMain { model.state.value is DownloadClientDashboardUiState.Error }
            // Only a non-blank message is required; its wording is not fixed here.
            assertTrue((model.state.value as DownloadClientDashboardUiState.Error).message.isNotBlank())
        }
    }
}
