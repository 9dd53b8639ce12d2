/*
 * Invokes the author sheet's save action with one fixed author and one fixed set of form states,
 * varying only the Chaptarr flag, whether audiobooks are on and the ebook monitoring. Each test
 * then checks the Author handed to the save callback.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import com.ixdavo.arrmatey.arr.api.model.Author
import com.ixdavo.arrmatey.arr.api.model.AuthorMonitorType
import com.ixdavo.arrmatey.arr.api.model.MetadataProfile
import com.ixdavo.arrmatey.arr.api.model.QualityProfile
import com.ixdavo.arrmatey.arr.api.model.RootFolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

/** The author sheet's save: what a Chaptarr author's formats and a bookshelf author's fields become. */
class EditAuthorSheetSaveTest {
    /**
     * Every value the assertions check differs from these starting values, so a save that kept the
     * old ones would fail.
     */
    private val author = Author(
        id = 1, title = "Ursula K. Le Guin", path = "/old/Ursula K. Le Guin", rootFolderPath = "/old", qualityProfileId = 1,
        metadataProfileId = 1, monitored = true, tags = listOf(9), audiobookQualityProfileId = 4, audiobookMonitorExisting = 1,
    )

    /**
     * The form holds audiobook tags [1, 2], ebook tags [2, 3], audiobook quality 4 with root
     * /audio and monitoring All, and ebook quality 5 with root /ebooks. For the bookshelf case it
     * holds tags [7], quality 3, new-item monitoring Future and folder /books.
     */
    private fun save(chaptarr: Boolean, audiobookOn: Boolean, ebookMonitor: AuthorMonitorType, ebookNew: Boolean): Author {
        var saved: Author? = null
        EditAuthorSheetSaveLambda(
            chaptarr, author, mutableStateListOf(1, 2), mutableStateListOf(2, 3), { saved = it }, mutableStateListOf(7),
            mutableStateOf(audiobookOn), mutableStateOf(QualityProfile(4, "Audio")), mutableStateOf<MetadataProfile?>(null),
            mutableStateOf(RootFolder(1, "/audio")), mutableStateOf(AuthorMonitorType.All), mutableStateOf(true),
            mutableStateOf(true), mutableStateOf(QualityProfile(5, "Ebook")), mutableStateOf<MetadataProfile?>(null),
            mutableStateOf(RootFolder(2, "/ebooks")), mutableStateOf(ebookMonitor), mutableStateOf(ebookNew),
            mutableStateOf(false), mutableStateOf(AuthorMonitorType.Future), mutableIntStateOf(3), mutableStateOf("/books"),
        ).invoke()
        // Fails with a null-pointer error if the action never called save.
        return saved!!
    }

    @Test fun aFormatTurnedOffIsClearedAndTheOtherDecidesTheSharedFields() {
        val saved = save(chaptarr = true, audiobookOn = false, ebookMonitor = AuthorMonitorType.None, ebookNew = false)
        assertNull(saved.audiobookQualityProfileId)
        assertNull(saved.audiobookMonitorExisting)
        assertEquals(emptyList<Int>(), saved.audiobookTags)
        // With audiobooks off, the ebook form supplies the shared fields: quality 5, and a path
        // made of /ebooks and the author's title.
        assertEquals(5, saved.qualityProfileId)
        assertEquals("/ebooks/Ursula K. Le Guin", saved.path)
        assertEquals(listOf(2, 3), saved.tags)
        // None of existing books (index 0) and no new ones: the author is not monitored.
        assertEquals(0, saved.ebookMonitorExisting)
        assertFalse(saved.monitored)
    }

    @Test fun bothFormatsOnMonitorTheAuthorAndJoinTheirTags() {
        val saved = save(chaptarr = true, audiobookOn = true, ebookMonitor = AuthorMonitorType.Missing, ebookNew = true)
        // All is saved as 1 and Missing as 3.
        assertEquals(1, saved.audiobookMonitorExisting)
        assertEquals(3, saved.ebookMonitorExisting)
        assertEquals(true, saved.ebookMonitorFuture)
        // The tags join [1, 2] and [2, 3] into [1, 2, 3] with 2 kept once, and the audiobook's
        // quality 4 and root /audio fill the shared fields.
        assertEquals(listOf(1, 2, 3), saved.tags)
        assertEquals(4, saved.qualityProfileId)
        assertEquals("/audio", saved.rootFolderPath)
        assertEquals(true, saved.monitored)
    }

    @Test fun aBookshelfAuthorWithoutAFolderMovesUnderItsName() {
        val saved = save(chaptarr = false, audiobookOn = true, ebookMonitor = AuthorMonitorType.All, ebookNew = true)
        // Without Chaptarr, the folder /books and the author's title make the path, and the
        // bookshelf's own quality 3 and tags [7] replace the others.
        assertEquals("/books/Ursula K. Le Guin", saved.path)
        assertEquals(AuthorMonitorType.Future, saved.monitorNewItems)
        assertEquals(3, saved.qualityProfileId)
        assertEquals(listOf(7), saved.tags)
        assertFalse(saved.monitored)
    }
}
