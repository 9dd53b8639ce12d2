package com.ixdavo.arrmatey.downloadclient.repository

import android.app.Application
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.arr.api.client.HttpClientFactory
import com.ixdavo.arrmatey.database.AndroidKeyStoreStandIn
import com.ixdavo.arrmatey.database.ArrMateyDatabase
import com.ixdavo.arrmatey.database.dao.ConflictField
import com.ixdavo.arrmatey.database.migrations.migrations
import com.ixdavo.arrmatey.downloadclient.model.DownloadClient
import com.ixdavo.arrmatey.downloadclient.model.DownloadClientType
import com.ixdavo.arrmatey.downloadclient.state.DownloadClientMutationState
import com.ixdavo.arrmatey.downloadclient.usecase.CreateDownloadClientUseCase
import com.ixdavo.arrmatey.downloadclient.usecase.PauseDownloadUseCase
import com.ixdavo.arrmatey.downloadclient.usecase.TestDownloadClientConnectionUseCase
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.stubs.services.QBittorrentStub
import io.ktor.client.plugins.logging.EMPTY
import io.ktor.client.plugins.logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadClientManagerTest {
    @Before fun keyStore() = AndroidKeyStoreStandIn.install()

    private fun open(): ArrMateyDatabase =
        Room.databaseBuilder(ApplicationProvider.getApplicationContext<Application>(), ArrMateyDatabase::class.java, "downloads-test.db")
            .setDriver(BundledSQLiteDriver())
            .setQueryCoroutineContext(Dispatchers.IO)
            .addMigrations(*migrations)
            .build()

    @Test fun aSavedClientIsTestedAndItsTorrentsPausedThroughTheManager() = runBlocking {
        QBittorrentStub("admin", "secret").use { stub ->
            stub.start()
            stub.addTorrent(QBittorrentStub.Torrent("aaa", "Show S01E01", 1_000, 0.5, "downloading"))
            val db = open()
            val repository = DownloadClientRepository(db.getDownloadClientDao())
            val manager = DownloadClientManager(repository, HttpClientFactory(Json { ignoreUnknownKeys = true; isLenient = true }, Logger.EMPTY))
            val client = DownloadClient(type = DownloadClientType.QBittorrent, label = "qBittorrent", url = stub.baseUrl, username = "admin", password = "secret")

            val saved = CreateDownloadClientUseCase(repository)(client) as DownloadClientMutationState.Success
            // URL and label are unique.
            assertEquals(
                DownloadClientMutationState.Conflict(listOf(ConflictField.DownloadClientUrl, ConflictField.DownloadClientLabel)),
                CreateDownloadClientUseCase(repository)(client),
            )
            assertEquals(
                listOf(OperationStatus.InProgress, OperationStatus.Success()),
                TestDownloadClientConnectionUseCase(manager)(saved.id, forceRefresh = false).toList(),
            )
            assertEquals(
                OperationStatus.Success(),
                PauseDownloadUseCase(manager, dev.shivathapaa.logger.api.LoggerFactory.create("test", dev.shivathapaa.logger.api.LoggerConfig.Builder().build()))(saved.id, listOf("aaa")).toList().last(),
            )
            assertEquals("stoppedDL", stub.torrents.getValue("aaa").state)

            val missing = TestDownloadClientConnectionUseCase(manager)(saved.id + 100, forceRefresh = true).toList().last()
            assertTrue("$missing", missing is OperationStatus.Error)
            db.close()
        }
    }
}
