/*
 * Drives MoreScreenViewModel against local HTTP services and the database from KoinDatabaseTest,
 * reading the per-id statuses it publishes in testingStatus. The model helper wires the view model
 * to real repositories, an InstanceManager and both connection-test use cases, and returns the
 * manager so each test can call it and cancel its scope. The first test stores services and only
 * waits, so every status it checks comes from testing the view model starts itself. The second
 * stores a Seerr instance after the manager's first load and tests it at once.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.testing.KoinDatabaseTest
import android.app.Application
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.arr.api.client.HttpClientFactory
import com.ixdavo.arrmatey.arr.api.client.TEST_API_KEY
import com.ixdavo.arrmatey.arr.api.client.appJson
import com.ixdavo.arrmatey.database.CredentialMigrationUseCase
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.datastore.DataStoreFactory
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.datastore.InstancePreferenceStoreRepository
import com.ixdavo.arrmatey.downloadclient.model.DownloadClient
import com.ixdavo.arrmatey.downloadclient.model.DownloadClientType
import com.ixdavo.arrmatey.downloadclient.repository.DownloadClientManager
import com.ixdavo.arrmatey.downloadclient.repository.DownloadClientRepository
import com.ixdavo.arrmatey.downloadclient.usecase.TestDownloadClientConnectionUseCase
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import com.ixdavo.arrmatey.instances.usecase.TestInstanceConnectionUseCase
import com.ixdavo.arrmatey.instances.usecase.UpdateAllPreferencesUseCase
import com.ixdavo.arrmatey.instances.usecase.UpdateInstancePreferencesUseCase
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.testing.awaitMain
import com.ixdavo.arrmatey.stubs.SeriesServiceStub
import com.ixdavo.arrmatey.stubs.services.QBittorrentStub
import com.ixdavo.arrmatey.stubs.services.SeerrStub
import com.ixdavo.arrmatey.utils.MokoStrings
import com.ixdavo.arrmatey.webpage.repository.CustomWebpageRepository
import com.ixdavo.arrmatey.wol.repository.WolDeviceRepository
import io.ktor.client.plugins.logging.EMPTY
import io.ktor.client.plugins.logging.Logger
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The services list of the More tab: every stored service is tested once and shows its status. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MoreScreenViewModelTest : KoinDatabaseTest() {
    /**
     * Stores two Sonarr instances, one on a port that is closed again, and a qBittorrent client,
     * then never calls a test method, so every status read here comes from the view model's own
     * testing.
     */
    @Test fun eachServiceIsTestedAndAnUnreachableOneShowsAnError() {
        val series = SeriesServiceStub(TEST_API_KEY).start() as SeriesServiceStub
        // The stored client below uses the same user name and password, so its login to this
        // service can succeed.
        val torrents = QBittorrentStub("admin", "secret").apply { start() }
        // A service that stopped answering: its port is closed again.
        val gone = (SeriesServiceStub(TEST_API_KEY).start() as SeriesServiceStub).also { it.close() }
        // The list holds the generated row ids in insert order: the two instance ids, then the
        // download client id.
        val (reachable, unreachable, client) = runBlocking {
            listOf(
                db.getInstanceDao().insert(Instance(type = InstanceType.Sonarr, label = "Series", url = series.url, apiKey = TEST_API_KEY)),
                db.getInstanceDao().insert(Instance(type = InstanceType.Sonarr, label = "Gone", url = gone.url, apiKey = TEST_API_KEY)),
                db.getDownloadClientDao().insertDownloadClient(
                    DownloadClient(type = DownloadClientType.QBittorrent, label = "qBittorrent", url = torrents.baseUrl, username = "admin", password = "secret"),
                ),
            )
        }
        // The view model is built only after all three rows are stored.
        val (model, manager) = model()
        // An id counts as settled once the map holds a status for it that is no longer InProgress;
        // a missing entry means its testing has not produced a status yet.
        val settled = { id: Long -> model.testingStatus.value[id].let { it != null && it !is OperationStatus.InProgress } }
        // Waits until all three have settled, so the assertions below see final results rather
        // than InProgress.
        awaitMain { settled(reachable) && settled(unreachable) && settled(client + 100000) }

        // Success() is compared by equality, so the reachable instance must end in a Success built
        // with its default arguments.
        assertEquals(OperationStatus.Success(), model.testingStatus.value[reachable])
        // The status is passed as the assertion message, so a failure shows what the unreachable
        // instance ended with.
        assertTrue("${model.testingStatus.value[unreachable]}", model.testingStatus.value[unreachable] is OperationStatus.Error)
        // Download clients are kept apart from instances by an offset on their id.
        assertEquals(OperationStatus.Success(), model.testingStatus.value[client + 100000])
        // No lifecycle owner clears these scopes in this test, so the view model and manager
        // scopes are cancelled by hand.
        model.viewModelScope.cancel()
        series.close()
        torrents.close()
        manager.scope.cancel()
    }

    /**
     * Loads the manager, stores a Seerr instance and tests it inside one runBlocking block; the
     * status is read with no waiting afterward, so it must already be Success once testInstance
     * has returned.
     */
    @Test fun aRequestServiceAddedAfterTheFirstLoadIsTestedOnceItsRepositoryIsBuilt() {
        val seerr = SeerrStub(TEST_API_KEY).apply { start() }
        val (model, manager) = model()
        val id = runBlocking {
            // Forces the manager's first load before the insert, so the new instance reaches it as
            // a later change.
            manager.get()
            // Tested as soon as it is stored, before the manager has built its repository.
            db.getInstanceDao().insert(Instance(type = InstanceType.Seerr, label = "Requests", url = seerr.baseUrl, apiKey = TEST_API_KEY))
                .also { model.testInstance(it) }
        }

        assertEquals(OperationStatus.Success(), model.testingStatus.value[id])
        model.viewModelScope.cancel()
        manager.scope.cancel()
        seerr.close()
    }

    /**
     * Builds the view model over real repositories on this test's database, with one
     * HttpClientFactory shared by the instance manager and the download client manager; the
     * manager is returned too, so a test can call it and cancel its scope.
     */
    private fun model(): Pair<MoreScreenViewModel, InstanceManager> {
        val factory = HttpClientFactory(appJson, Logger.EMPTY)
        // scope is inherited from KoinDatabaseTest.
        val preferences = DefaultPreferencesStore(DataStoreFactory(), scope)
        val instances = InstanceRepository(db.getInstanceDao())
        val manager = InstanceManager(
            instanceRepository = instances,
            httpClientFactory = factory,
            migration = CredentialMigrationUseCase(db.getInstanceDao(), db.getDownloadClientDao(), preferences),
            logger = dev.shivathapaa.logger.api.LoggerFactory.create("test", dev.shivathapaa.logger.api.LoggerConfig.Builder().build()),
            mokoStrings = MokoStrings(),
        )
        val clients = DownloadClientRepository(db.getDownloadClientDao())
        // One preference store repository is shared by the view model and both preference use
        // cases.
        val prefs = InstancePreferenceStoreRepository(DataStoreFactory())
        val model = MoreScreenViewModel(
            instances, clients, CustomWebpageRepository(db.getCustomWebpageDao()), WolDeviceRepository(db.getWolDeviceDao()),
            TestInstanceConnectionUseCase(manager), TestDownloadClientConnectionUseCase(DownloadClientManager(clients, factory)),
            preferences, prefs, UpdateInstancePreferencesUseCase(prefs), UpdateAllPreferencesUseCase(instances, prefs, null),
        )
        return model to manager
    }
}
