/*
 * Drives ActivityQueueViewModel through a real InstanceManager and ActivityQueueService, using the
 * database and scope inherited from KoinDatabaseTest, against one series stub seeded with queue
 * items and history. Each test creates the instance, then builds the service and view model on the
 * same manager and repository. It then uses awaitMain to wait for the expected state, since
 * polling and tab loads happen asynchronously. Each test ends by cancelling the view model's
 * scope, the service scope and the manager scope, then closing the stub, so no polling outlives
 * the test.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.testing.KoinDatabaseTest
import android.app.Application
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.arr.api.client.HttpClientFactory
import com.ixdavo.arrmatey.arr.api.client.TEST_API_KEY
import com.ixdavo.arrmatey.arr.api.client.appJson
import com.ixdavo.arrmatey.arr.service.ActivityQueueService
import com.ixdavo.arrmatey.arr.state.ActivityTabSegment
import com.ixdavo.arrmatey.arr.usecase.DeleteQueueItemUseCase
import com.ixdavo.arrmatey.arr.usecase.ExecuteArrCommandUseCase
import com.ixdavo.arrmatey.arr.usecase.GetActivityTasksUseCase
import com.ixdavo.arrmatey.database.CredentialMigrationUseCase
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.datastore.DataStoreFactory
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import com.ixdavo.arrmatey.instances.usecase.GetArrInstanceRepositoryUseCase
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.obj
import com.ixdavo.arrmatey.stubs.SeriesServiceStub
import com.ixdavo.arrmatey.testing.awaitMain
import com.ixdavo.arrmatey.utils.MokoStrings
import io.ktor.client.plugins.logging.EMPTY
import io.ktor.client.plugins.logging.Logger
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Activity tab's queue against the series stand-in: polled, searched and trimmed by a removal. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivityQueueViewModelTest : KoinDatabaseTest() {
    /**
     * Adds a queue entry for series 1 that is half done, 50 of 100 left, downloading over torrent;
     * downloadId follows the id, so id 2 gives "dl-2".
     */
    private fun queued(stub: SeriesServiceStub, id: Long, title: String) {
        stub.queue[id] = obj(
            "id" to id, "seriesId" to 1, "title" to title, "size" to 100, "sizeleft" to 50, "status" to "downloading",
            "trackedDownloadStatus" to "ok", "trackedDownloadState" to "downloading", "protocol" to "torrent",
            "downloadId" to "dl-$id", "quality" to obj("quality" to obj("id" to 0, "name" to "Unknown"), "revision" to obj()),
        )
    }

    @Test fun theQueueIsPolledSearchedAndAnItemRemoved() {
        val series = SeriesServiceStub(TEST_API_KEY).start() as SeriesServiceStub
        queued(series, 1, "Show.S01E01")
        queued(series, 2, "Other.S02E03")
        // The same repository goes to the manager and the view model, so both see the instance
        // created below.
        val instances = InstanceRepository(db.getInstanceDao())
        val manager = InstanceManager(
            instanceRepository = instances,
            httpClientFactory = HttpClientFactory(appJson, Logger.EMPTY),
            migration = CredentialMigrationUseCase(db.getInstanceDao(), db.getDownloadClientDao(), DefaultPreferencesStore(DataStoreFactory(), scope)),
            logger = dev.shivathapaa.logger.api.LoggerFactory.create("test", dev.shivathapaa.logger.api.LoggerConfig.Builder().build()),
            mokoStrings = MokoStrings(),
        )
        // runBlocking is needed because the test function is not suspending and createInstance is.
        runBlocking { instances.createInstance(Instance(type = InstanceType.Sonarr, label = "Series", url = series.url, apiKey = TEST_API_KEY)) }
        val service = ActivityQueueService(manager)
        val model = ActivityQueueViewModel(
            service, GetActivityTasksUseCase(service), instances, DeleteQueueItemUseCase(manager), manager, ExecuteArrCommandUseCase(GetArrInstanceRepositoryUseCase(manager)),
        )
        // No refresh call is made: polling alone must bring both queue items in.
        awaitMain { model.queueItems.value.size == 2 }

        // The lowercase query "other" matches "Other.S02E03" and not "Show.S01E01", so the filter
        // ignores case here.
        model.updateSearchQuery("other")
        awaitMain { model.queueItems.value.size == 1 }
        val item = model.queueItems.value.single()

        model.deleteQueueItem(item, removeFromClient = true, addToBlocklist = false, skipRedownload = false)
        // Waits for a terminal state, neither Idle nor InProgress, before checking that it is
        // Success.
        awaitMain { model.removeItemState.value !is OperationStatus.Idle && model.removeItemState.value !is OperationStatus.InProgress }
        assertEquals(OperationStatus.Success(), model.removeItemState.value)
        // The list empties because the query still filters to "other" and item 2 has been removed.
        awaitMain { model.queueItems.value.isEmpty() }
        // Only item 2 was removed from the stub's queue; item 1 stays.
        assertEquals(setOf(1L), series.queue.keys)
        model.viewModelScope.cancel()
        service.scope.cancel()
        manager.scope.cancel()
        series.close()
    }

    @Test fun aListIsReadWhenItsTabIsFirstShownAndRecentlyDownloadedHoldsOnlyImports() {
        val series = SeriesServiceStub(TEST_API_KEY).start() as SeriesServiceStub
        val quality = obj("quality" to obj("id" to 0, "name" to "Unknown"), "revision" to obj())
        queued(series, 1, "Show.S01E02")
        // One grab and one import for episode 10, so the downloaded list should keep only the
        // import.
        series.history += obj("id" to 1, "eventType" to "grabbed", "seriesId" to 1, "episodeId" to 10, "sourceTitle" to "Show.S01E01.Grab", "date" to "2026-12-01T10:00:00Z", "quality" to quality)
        series.history += obj("id" to 2, "eventType" to "downloadFolderImported", "seriesId" to 1, "episodeId" to 10, "sourceTitle" to "Show.S01E01.Import", "date" to "2026-12-02T10:00:00Z", "quality" to quality)
        val instances = InstanceRepository(db.getInstanceDao())
        val manager = InstanceManager(
            instanceRepository = instances,
            httpClientFactory = HttpClientFactory(appJson, Logger.EMPTY),
            migration = CredentialMigrationUseCase(db.getInstanceDao(), db.getDownloadClientDao(), DefaultPreferencesStore(DataStoreFactory(), scope)),
            logger = dev.shivathapaa.logger.api.LoggerFactory.create("test", dev.shivathapaa.logger.api.LoggerConfig.Builder().build()),
            mokoStrings = MokoStrings(),
        )
        runBlocking { instances.createInstance(Instance(type = InstanceType.Sonarr, label = "Series", url = series.url, apiKey = TEST_API_KEY)) }
        val service = ActivityQueueService(manager)
        val model = ActivityQueueViewModel(
            service, GetActivityTasksUseCase(service), instances, DeleteQueueItemUseCase(manager), manager, ExecuteArrCommandUseCase(GetArrInstanceRepositoryUseCase(manager)),
        )
        // Once the queue is polled, the instance is followed; nothing else is read before its tab is shown.
        awaitMain { model.queueItems.value.size == 1 }
        // Before any tab is selected, neither flag nor history is loaded, although the queue is
        // already polled.
        assertEquals(false, model.hasDownloadedLoaded.value)
        assertEquals(emptyList<Any>(), model.historyItems.value)

        // Selecting Download triggers the first history read; historyItems holds both events while
        // downloadedItems keeps only the import.
        model.selectTab(ActivityTabSegment.Download)
        awaitMain { model.hasDownloadedLoaded.value && model.historyItems.value.size == 2 }
        assertEquals(ActivityTabSegment.Download, model.activityQueueUiState.value.selectedTab)
        assertEquals(listOf("Show.S01E01.Import"), model.downloadedItems.value.map { it.sourceTitle })
        // The history tab has its own first read.
        assertEquals(false, model.hasHistoryLoaded.value)
        model.selectTab(ActivityTabSegment.History)
        awaitMain { model.hasHistoryLoaded.value }
        // Cancels in order from the view model down to the manager, then closes the stub, so no
        // polling request hits a closed server.
        model.viewModelScope.cancel()
        service.scope.cancel()
        manager.scope.cancel()
        series.close()
    }
}
