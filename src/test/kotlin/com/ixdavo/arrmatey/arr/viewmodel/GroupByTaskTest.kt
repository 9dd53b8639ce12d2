/*
 * Checks that groupByTask folds queue entries that share a download id into one task led by the
 * entry with an error, while an entry with no download id stays on its own.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.arr.api.model.Quality
import com.ixdavo.arrmatey.arr.api.model.QualityInfo
import com.ixdavo.arrmatey.arr.api.model.RadarrQueueItem
import com.ixdavo.arrmatey.arr.api.model.ReleaseProtocol
import com.ixdavo.arrmatey.arr.api.model.Revision
import org.junit.Assert.assertEquals
import org.junit.Test

class GroupByTaskTest {
    /**
     * Builds a torrent queue entry with fixed size and quality, so entries differ only by id,
     * download id and error.
     */
    private fun item(id: Int, downloadId: String?, error: String? = null) = RadarrQueueItem(
        id = id,
        downloadId = downloadId,
        protocol = ReleaseProtocol.Torrent,
        size = 100f,
        sizeleft = 50f,
        quality = QualityInfo(Quality(1, "HD"), Revision()),
        errorMessage = error,
    )

    @Test fun entriesOfOneDownloadShowAsOneTaskLedByTheFailingEntry() {
        val grouped = listOf(item(1, "pack"), item(2, null), item(3, "pack", error = "stalled")).groupByTask()
        // Item 3 leads the "pack" task because it carries the error, and it counts 2 entries; item
        // 2, with no download id, counts 1.
        assertEquals(listOf(3, 2), grouped.map { it.id })
        assertEquals(listOf(2, 1), grouped.map { (it as RadarrQueueItem).taskGroupCount })
    }
}
