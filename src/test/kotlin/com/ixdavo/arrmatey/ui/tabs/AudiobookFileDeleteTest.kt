/*
 * Checks that an audiobook's delete-files action in the details overflow removes its files on the
 * audiobook stub only once the dialog is confirmed. The stub is started per test instance and
 * closed after each test. Three files are seeded, two for the opened audiobook and one for
 * another, so the stub's file count tells a cancel from a confirm, and the remaining key set tells
 * a scoped delete from one that goes too far. The screen must then re-read the details and show
 * that no files remain.
 */
package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.ixdavo.arrmatey.R
import com.ixdavo.arrmatey.arr.api.client.TEST_API_KEY
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.obj
import com.ixdavo.arrmatey.stubs.AudiobookServiceStub
import com.ixdavo.arrmatey.testing.StartedAppTest
import com.ixdavo.arrmatey.testing.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** An audiobook's files, deleted from its details' overflow once the dialog confirms it, are gone from the audiobook stand-in. */
class AudiobookFileDeleteTest : StartedAppTest() {
    private val audiobooks = AudiobookServiceStub(TEST_API_KEY).start() as AudiobookServiceStub

    /**
     * Each test instance starts its own stub, so it is closed after every test.
     */
    @After fun closeStub() = audiobooks.close()

    /** The overflow menu is the bar's button after the automatic search. */
    private fun openOverflowMenu() {
        val buttons = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes()
        val search = buttons.indexOfFirst {
            it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text(R.string.automatic)) == true
        }
        rule.onAllNodes(hasClickAction())[search + 1].performClick()
    }

    @Test fun anAudiobooksFilesAreDeletedOnTheServiceOnceConfirmed() {
        audiobooks.library[1] = obj("id" to 1, "title" to "Project Hail Mary", "monitored" to true, "authors" to listOf("Andy Weir"))
        audiobooks.library[2] = obj("id" to 2, "title" to "Dune", "monitored" to true, "authors" to listOf("Frank Herbert"))
        audiobooks.files[11] = obj("id" to 11, "audiobookId" to 1, "path" to "/audiobooks/Project Hail Mary/Part 1.m4b", "size" to 1024)
        audiobooks.files[12] = obj("id" to 12, "audiobookId" to 1, "path" to "/audiobooks/Project Hail Mary/Part 2.m4b", "size" to 1024)
        audiobooks.files[21] = obj("id" to 21, "audiobookId" to 2, "path" to "/audiobooks/Dune/Dune.m4b", "size" to 2048)

        openItem(Instance(type = InstanceType.Listenarr, label = "Audiobooks", url = audiobooks.url, apiKey = TEST_API_KEY), TabItem.Standard.AUDIOBOOKS, "Project Hail Mary").use {
            waitFor("/audiobooks/Project Hail Mary/Part 2.m4b")

            // Cancelled, the files stay.
            openOverflowMenu()
            rule.onNodeWithText(text(R.string.delete_files)).performClick()
            waitFor(text(R.string.confirm_delete_file))
            rule.onNodeWithText(text(R.string.cancel)).performClick()
            // Waits for the dialog to close before counting, so all three files must still be on
            // the stub.
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText(text(R.string.confirm_delete_file)).fetchSemanticsNodes().isEmpty() }
            assertEquals(3, synchronized(audiobooks.files) { audiobooks.files.size })

            // Confirmed, this audiobook's files go, another's stay, and read anew the details show none.
            openOverflowMenu()
            rule.onNodeWithText(text(R.string.delete_files)).performClick()
            waitFor(text(R.string.confirm_delete_file))
            rule.onNodeWithText(text(R.string.confirm)).performClick()
            // Only file 21, the other audiobook's, may remain.
            awaitMain { synchronized(audiobooks.files) { audiobooks.files.keys.toSet() } == setOf(21L) }
            // The no-files text shows the details were read again after the delete.
            waitFor(text(R.string.no_files))
            rule.onNodeWithText("/audiobooks/Project Hail Mary/Part 1.m4b").assertDoesNotExist()
        }
    }
}
