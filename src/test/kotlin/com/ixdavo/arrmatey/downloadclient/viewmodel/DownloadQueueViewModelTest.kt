package com.ixdavo.arrmatey.downloadclient.viewmodel

import com.ixdavo.arrmatey.testing.KoinDatabaseTest
import android.app.Application
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.arr.api.client.HttpClientFactory
import com.ixdavo.arrmatey.datastore.DataStoreFactory
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.downloadclient.model.DownloadClient
import com.ixdavo.arrmatey.downloadclient.model.DownloadClientType
import com.ixdavo.arrmatey.downloadclient.model.DownloadItemStatus
import com.ixdavo.arrmatey.downloadclient.repository.DownloadClientManager
import com.ixdavo.arrmatey.downloadclient.repository.DownloadClientRepository
import com.ixdavo.arrmatey.downloadclient.service.DownloadQueueService
import com.ixdavo.arrmatey.compose.utils.SortBy
import com.ixdavo.arrmatey.compose.utils.SortOrder
import com.ixdavo.arrmatey.downloadclient.state.DownloadClientCommandState
import com.ixdavo.arrmatey.downloadclient.state.DownloadQueueCommand
import com.ixdavo.arrmatey.downloadclient.usecase.DeleteDownloadUseCase
import com.ixdavo.arrmatey.downloadclient.usecase.PauseDownloadUseCase
import com.ixdavo.arrmatey.downloadclient.usecase.ResumeDownloadUseCase
import com.ixdavo.arrmatey.downloadclient.usecase.UpdateDownloadClientPreferencesUseCase
import com.ixdavo.arrmatey.instances.usecase.ObserveDownloadClientPreferencesUseCase
import com.ixdavo.arrmatey.testing.awaitMain
import com.ixdavo.arrmatey.stubs.services.QBittorrentStub
import io.ktor.client.plugins.logging.EMPTY
import io.ktor.client.plugins.logging.Logger
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Downloads tab's queue against the qBittorrent stand-in: listed, sorted, searched, paused and deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadQueueViewModelTest : KoinDatabaseTest() {
    @Test fun theQueueIsListedSearchedPausedAndDeleted() {
        QBittorrentStub("admin", "secret").use { stub ->
            stub.start()
            stub.addTorrent(QBittorrentStub.Torrent("aaa", "Show S01E01", 1_000, 0.5, "downloading"))
            stub.addTorrent(QBittorrentStub.Torrent("bbb", "Film 2024", 2_000, 0.1, "downloading"))
            val repository = DownloadClientRepository(db.getDownloadClientDao())
            runBlocking {
                db.getDownloadClientDao().insertDownloadClient(
                    DownloadClient(type = DownloadClientType.QBittorrent, label = "qB", url = stub.baseUrl, username = "admin", password = "secret"),
                )
            }
            val manager = DownloadClientManager(repository, HttpClientFactory(Json { ignoreUnknownKeys = true; isLenient = true }, Logger.EMPTY))
            awaitMain { manager.downloadClientApis.value.isNotEmpty() }
            val preferences = DefaultPreferencesStore(DataStoreFactory(), scope)
            val log = dev.shivathapaa.logger.api.LoggerFactory.create("test", dev.shivathapaa.logger.api.LoggerConfig.Builder().build())
            val model = DownloadQueueViewModel(
                repository, DownloadQueueService(manager), PauseDownloadUseCase(manager, log), ResumeDownloadUseCase(manager, log),
                DeleteDownloadUseCase(manager, log), UpdateDownloadClientPreferencesUseCase(preferences), ObserveDownloadClientPreferencesUseCase(preferences),
            )
            awaitMain { model.hasLoaded.value }
            assertEquals(setOf("Show S01E01", "Film 2024"), model.downloadQueueState.value.queueItems.map { it.title }.toSet())

            // Largest first, then both paused with one command.
            model.setSort(SortBy.FileSize, SortOrder.Desc)
            awaitMain { model.downloadQueueState.value.queueItems.map { it.title } == listOf("Film 2024", "Show S01E01") }
            model.onCommandClick(DownloadQueueCommand.Pause, model.downloadQueueState.value.queueItems)
            awaitMain { stub.torrents.values.all { it.state == "stoppedDL" } }
            model.onCommandClick(DownloadQueueCommand.Resume, model.downloadQueueState.value.queueItems)
            awaitMain { stub.torrents.values.all { it.state == "downloading" } }

            model.search("film")
            // The toggle reads the item's status: reads begun before the resume may land after the resume's
            // own, so read the queue afresh, as the tab's poll does, until it shows the resume.
            awaitMain {
                model.downloadQueueState.value.queueItems.singleOrNull()?.status == DownloadItemStatus.Downloading ||
                    false.also { if (!model.isRefreshing.value) model.onRefresh() }
            }
            val film = model.downloadQueueState.value.queueItems.single()

            model.toggleItem(film)
            // The earlier resume left commandState at Success, so the stand-in's state is what tells.
            awaitMain { stub.torrents.getValue("bbb").state == "stoppedDL" }

            model.removeFromQueue(film, removeFromClient = true)
            // A read begun before the removal may land after it: read afresh until the list shows it.
            awaitMain { model.downloadQueueState.value.queueItems.isEmpty() || false.also { if (!model.isRefreshing.value) model.onRefresh() } }
            assertEquals(setOf("aaa"), stub.torrents.keys)
            model.viewModelScope.cancel()
        }
    }
}
