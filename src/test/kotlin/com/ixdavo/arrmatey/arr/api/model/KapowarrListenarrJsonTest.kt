/*
 * Decodes a volumes response whose snake_case keys are mapped onto camelCase properties, and an
 * add-audiobook response. It then checks the properties derived from the decoded values: the
 * enums, size, missing state, progress, root folder and downloaded state.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class KapowarrListenarrJsonTest {
    private val json = Json { ignoreUnknownKeys = true; decodeEnumsCaseInsensitive = true }

    @Test fun kapowarrVolumesUseSnakeCaseKeys() {
        val response = json.decodeFromString(
            VolumesResponse.serializer(),
            """{"error": null, "result": [{"id": 3, "comicvine_id": 4050, "title": "Saga", "year": 2012,
                "volume_number": 1, "monitored": true, "monitoring_scheme": "missing", "special_version": "tpb",
                "total_size": 5000, "issue_count": 4, "issues_downloaded": 1, "folder": "/comics/Saga"}]}""",
        )
        val volume = response.result!!.single()
        assertEquals(MonitoringScheme.Missing, volume.monitoringScheme)
        // special_version stays a string on the volume, so the test finds the SpecialVersion whose
        // value equals it, which is Tpb for "tpb".
        assertEquals(SpecialVersion.Tpb, SpecialVersion.entries.first { it.value == volume.specialVersion })
        assertEquals(5000L, volume.fileSize)
        assertTrue(volume.isMissing)
        // One downloaded issue out of four matches the expected progress of 0.25, and the volume
        // counts as missing.
        assertEquals(0.25f, volume.statusProgress, 0f)
        // The root folder is the parent of folder, so /comics/Saga gives /comics.
        assertEquals("/comics", volume.rootFolderPath)
    }

    @Test fun aListenarrAudiobookReadsItsPeopleAndABareSizeStatistic() {
        val added = json.decodeFromString(
            AddAudiobookResponse.serializer(),
            """{"message": "added", "audiobook": {"id": 8, "title": "Book", "authors": ["A", "B"], "narrators": ["N"],
                "monitored": true, "basePath": "/audiobooks/Book", "statistics": {"sizeOnDisk": 700}}}""",
        )
        assertEquals(listOf("A", "B"), added.audiobook.authors)
        // statistics carries only sizeOnDisk, and its 700 still becomes the file size; the book
        // also counts as downloaded.
        assertEquals(700L, added.audiobook.fileSize)
        assertTrue(added.audiobook.isDownloaded)
    }
}
