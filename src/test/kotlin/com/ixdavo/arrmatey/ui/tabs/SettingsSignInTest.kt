/*
 * Drives the settings screens of a started app against local stub servers, then reads what the app
 * stored back from its DAO and repositories, not from the screen alone. Tests that use a stub
 * start it before opening the settings and close it in a finally block, so a failed wait or
 * assertion still frees its port. Screens are driven by text looked up from string resources.
 * Stored values are polled inside rule.waitUntil or awaitMain by blocking on a flow's first
 * emission until they match.
 */
package com.ixdavo.arrmatey.ui.tabs

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.ixdavo.arrmatey.testing.awaitMain
import com.ixdavo.arrmatey.R
import com.ixdavo.arrmatey.mediaserver.model.MediaServerIntegration
import com.ixdavo.arrmatey.mediaserver.model.MediaServerType
import com.ixdavo.arrmatey.mediaserver.repository.MediaServerManager
import com.ixdavo.arrmatey.stubs.services.JellyfinStub
import com.ixdavo.arrmatey.stubs.services.PlexServerStub
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.compose.ui.test.hasClickAction
import com.ixdavo.arrmatey.arr.api.client.TEST_API_KEY
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.model.SeerrAuthType
import com.ixdavo.arrmatey.stubs.services.SeerrStub
import com.ixdavo.arrmatey.stubs.SeriesServiceStub
import com.ixdavo.arrmatey.stubs.IndexerServiceStub
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import com.ixdavo.arrmatey.instances.model.InstanceHeader
import com.ixdavo.arrmatey.testing.StartedAppTest
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The settings' service forms in the running app: the media servers' sign-ins (Integrations), a
 * request service added signed in, an instance added with a custom header and one's notifications
 * switched on in its edit form (Services).
 */
@Config(qualifiers = "w360dp-h900dp")
class SettingsSignInTest : StartedAppTest() {
    /**
     * Both media servers go through one sheet: configure() opens it and sets the address and
     * sign-in mode, then each mode's own fields are filled. The stored rows are checked once both
     * saves are in.
     */
    @Test fun signsInToJellyfinWithANameAndPasswordAndToPlexWithATokenAndStoresBoth() {
        val jellyfin = JellyfinStub().apply { start() }
        // The Plex stub is built with the same token string that is later typed into the
        // manual-token field.
        val plex = PlexServerStub("plex-token").apply { start() }
        val manager = koin.get<MediaServerManager>()
        // Reads the stored integrations straight from the manager's DAO, blocking the test thread
        // on the first emission of observeAll.
        fun stored(): List<MediaServerIntegration> = runBlocking { manager.dao.observeAll().first() }
        // Opens one server's sheet from Manage and waits for its formatted configure title, so the
        // URL field exists before its text is replaced. The mode is picked last because the fields
        // that follow depend on it.
        fun configure(server: Int, url: String, mode: Int) {
            rule.onNodeWithText("Manage").performClick()
            rule.onNodeWithText(text(server)).performClick()
            waitFor(app.getString(R.string.configure_server, text(server)))
            field(R.string.server_url).performTextReplacement(url)
            rule.onNodeWithText(text(mode)).performClick()
        }
        // The try/finally closes both stubs even when a wait times out or an assertion fails.
        try {
            openSettings().use {
                rule.onNodeWithText(text(R.string.integrations)).performClick()
                configure(R.string.jellyfin, jellyfin.baseUrl, R.string.auth_type_local)
                field(R.string.username).performTextInput("alice")
                field(R.string.password).performTextInput("wrong")
                rule.onNodeWithText(text(R.string.sign_in)).performScrollTo().performClick()
                // A wrong password is refused, with the server's answer, and gives no token to save.
                rule.waitUntil(WAIT_MS) { rule.onAllNodes(hasText("Invalid username or password")).fetchSemanticsNodes().isNotEmpty() }
                // Replacement clears the refused password; typing would append to it.
                field(R.string.password).performTextReplacement("secret")
                rule.onNodeWithText(text(R.string.sign_in)).performScrollTo().performClick()
                // Signed in, the form holds the user's token: the save stores it and closes the sheet.
                rule.waitUntil(WAIT_MS) { rule.onAllNodes(hasText(text(R.string.save)) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
                rule.onNodeWithText(text(R.string.save)).performScrollTo().performClick()
                // awaitMain polls until the DAO returns a row. waitFor on the address then checks
                // that the list shows it once the sheet has closed.
                awaitMain { stored().isNotEmpty() }
                waitFor(jellyfin.baseUrl)

                configure(R.string.plex, plex.baseUrl, R.string.manual_token)
                field(R.string.plex_auth_token).performTextInput("plex-token")
                rule.onNodeWithText(text(R.string.save)).performScrollTo().performClick()
                // Two rows: the Plex save adds a second integration beside the Jellyfin one.
                awaitMain { stored().size == 2 }
                waitFor(plex.baseUrl)
                // associateBy keys the rows by server type; two rows of one type would collapse
                // into one key and fail the set check below.
                val servers = stored().associateBy { it.serverType }
                assertEquals(setOf(MediaServerType.Jellyfin, MediaServerType.Plex), servers.keys)
                // The Jellyfin row keeps the typed username and the stub's user id. Only the
                // token's presence is checked, because the test does not fix its value.
                assertEquals(Triple("alice", jellyfin.userId, true), servers.getValue(MediaServerType.Jellyfin).let { Triple(it.username, it.userId, it.token.isNotBlank()) })
                // With a manual token, Plex stores exactly the typed string.
                assertEquals("plex-token", servers.getValue(MediaServerType.Plex).token)
            }
        } finally {
            jellyfin.close()
            plex.close()
        }
    }

    @Test fun addsARequestServiceSignedInAsALocalUser() {
        // The stub gets one local account. Its display name appearing on screen marks each sign-in
        // as done.
        val seerr = SeerrStub(TEST_API_KEY).also { it.start() }
        seerr.accounts += SeerrStub.Account("local", "lou@example.org", "pw1", "Local Lou")
        try {
            openSettings().use {
                rule.onNodeWithText(text(R.string.services)).performClick()
                rule.onNodeWithText(text(R.string.add_instance)).performScrollTo().performClick()
                // The type entry is matched by its display name together with a click action, so
                // other text with the same name is skipped.
                rule.onNode(hasText(InstanceType.Seerr.displayName) and hasClickAction()).performScrollTo().performClick()
                field(R.string.url).performScrollTo().performTextInput(seerr.baseUrl)
                // The request service's sign-in rows: a local user by email and password, no API key.
                rule.onNodeWithText(text(R.string.auth_type_local)).performScrollTo().performClick()
                field(R.string.email).performScrollTo().performTextInput("lou@example.org")
                field(R.string.password).performScrollTo().performTextInput("pw1")
                rule.onNodeWithText(text(R.string.sign_in)).performScrollTo().performClick()
                waitFor("Local Lou")
                // Signed out, the user goes; signed in again, it is back.
                rule.onNodeWithText(text(R.string.sign_out)).performScrollTo().performClick()
                // Polls until no node shows the account's name, so the sign-out has cleared it
                // before the second sign-in.
                rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("Local Lou").fetchSemanticsNodes().isEmpty() }
                rule.onNodeWithText(text(R.string.sign_in)).performScrollTo().performClick()
                waitFor("Local Lou")
                // The save comes after the second sign-in, so a session exists for its connection
                // test.
                rule.onNodeWithText(text(R.string.save)).performClick()
                // Saved after its connection test with the session, the screen closes.
                val instances = koin.get<InstanceRepository>()
                // The stored row is awaited first. The WOL row, which belongs to the services
                // list, then shows that the add screen has closed.
                rule.waitUntil(WAIT_MS) { runBlocking { instances.allInstances.first() }.isNotEmpty() }
                waitFor(text(R.string.add_wol_device))
                // single() fails if the save stored more than one instance.
                val stored = runBlocking { instances.allInstances.first() }.single()
                // A local sign-in stores the request type and local auth mode with an empty API
                // key; the session token is checked separately.
                assertEquals(Triple(InstanceType.Seerr, SeerrAuthType.Local, ""), Triple(stored.type, stored.seerrAuthType, stored.apiKey))
                assertTrue(stored.sessionToken.isNotBlank())
            }
        } finally {
            seerr.close()
        }
    }

    @Test fun aCustomHeaderTypedInTheAddFormIsSentWithTheConnectionTestAndStored() {
        // start() returns the base stub type, so the result is cast back for its url and
        // requestHeaders.
        val series = SeriesServiceStub(TEST_API_KEY).start() as SeriesServiceStub
        try {
            openSettings().use {
                rule.onNodeWithText(text(R.string.services)).performClick()
                rule.onNodeWithText(text(R.string.add_instance)).performScrollTo().performClick()
                // No type is picked, so the add screen stays on the series type it opens with.
                field(R.string.url).performScrollTo().performTextInput(series.url)
                field(R.string.api_key).performScrollTo().performTextInput(TEST_API_KEY)
                rule.onNodeWithText(text(R.string.add_header)).performScrollTo().performClick()
                field(R.string.header_name).performScrollTo().performTextInput("X-Proxy-Auth")
                field(R.string.header_value).performScrollTo().performTextInput("letmein")
                rule.onNodeWithText(text(R.string.save)).performClick()
                val instances = koin.get<InstanceRepository>()
                rule.waitUntil(WAIT_MS) { runBlocking { instances.allInstances.first() }.isNotEmpty() }
                // The first request the service saw is the save's connection test, the header with it.
                assertEquals("letmein", series.requestHeaders.first()["x-proxy-auth"])
                // The stored header keeps the name's casing as typed, unlike the lower-case key
                // used to read the stub's recorded headers.
                val stored = runBlocking { instances.allInstances.first() }.single()
                assertEquals(listOf(InstanceHeader("X-Proxy-Auth", "letmein")), stored.headers)
            }
        } finally {
            series.close()
        }
    }

    @Test fun notificationsSwitchedOnInTheEditFormAreStored() {
        // The permission is granted before the form opens, so switching notifications on needs no
        // request here.
        shadowOf(app as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val indexer = IndexerServiceStub(TEST_API_KEY).start() as IndexerServiceStub
        val instances = koin.get<InstanceRepository>()
        // The instance is inserted directly, after InstanceManager.get(), so the test starts at
        // its edit form with a stored row.
        runBlocking {
            koin.get<InstanceManager>().get()
            instances.createInstance(Instance(type = InstanceType.Prowlarr, label = "Indexers", url = indexer.url, apiKey = TEST_API_KEY))
        }
        try {
            openSettings().use {
                rule.onNodeWithText(text(R.string.services)).performClick()
                waitFor("Indexers")
                // The row opens the edit form.
                rule.onNodeWithText("Indexers").performClick()
                waitFor(text(R.string.edit_instance))
                rule.onNodeWithText(text(R.string.enable_notifications)).performScrollTo().performClick()
                rule.onNodeWithText(text(R.string.save)).performClick()
                // Saved after its connection test, the edit closes.
                rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText(text(R.string.edit_instance)).fetchSemanticsNodes().isEmpty() }
                // single() also shows that the edit updated the row in place rather than adding a
                // second one.
                assertTrue(runBlocking { instances.allInstances.first() }.single().notificationsEnabled)
            }
        } finally {
            indexer.close()
        }
    }

    /**
     * No permission is granted here. The click makes the activity request POST_NOTIFICATIONS, and
     * the switch stays off until the request is answered.
     */
    @Test fun theNotificationsSwitchAsksForThePermissionAndItsGrantTurnsThemOn() {
        openSettings().use { scenario ->
            rule.onNodeWithText(text(R.string.services)).performClick()
            rule.onNodeWithText(text(R.string.add_instance)).performScrollTo().performClick()
            val switch = rule.onNodeWithText(text(R.string.enable_notifications)).performScrollTo().performClick()
            switch.assertIsOff()
            // The request is answered through onRequestPermissionsResult, with the request code
            // and permissions Robolectric's shadow recorded, all granted.
            scenario.onActivity {
                val asked = shadowOf(it).lastRequestedPermission
                assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())
                it.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
            }
            // The same node is checked again after the grant: the form turns the switch on from
            // the result.
            switch.assertIsOn()
        }
    }
}
