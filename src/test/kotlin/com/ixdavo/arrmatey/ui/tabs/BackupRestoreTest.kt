/*
 * Runs Settings > Backup and restore in the started app with one stored Sonarr instance, and
 * checks that an exported backup brings the instance back after it is deleted. The first test
 * writes the encrypted file through a document picker whose content URI Robolectric backs with
 * memory. It then imports that file, refusing a wrong password first. The second test shows the
 * backup as a QR code, rebuilds the code's text through BackupViewModel, and feeds it to the
 * onboarding's scanner via QrCodeScans. An expired code and a code without a timestamp are refused
 * before the valid one restores. Each test deletes the instance between export and restore so the
 * restore can be seen.
 */
package com.ixdavo.arrmatey.ui.tabs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import com.ixdavo.arrmatey.MainActivity
import com.ixdavo.arrmatey.R
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.arr.api.client.TEST_API_KEY
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.backup.state.ExportUiState
import com.ixdavo.arrmatey.backup.viewmodel.BackupViewModel
import com.ixdavo.arrmatey.ui.screens.settings.QrCodeScans
import com.ixdavo.arrmatey.testing.StartedAppTest
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlin.time.Clock
import kotlin.time.Duration.Companion.hours
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Settings > Backup and restore in the running app: an encrypted backup file written and read back. */
@Config(qualifiers = "w360dp-h900dp-large") // "large": its dialogs hold text fields (see AppRunner)
class BackupRestoreTest : StartedAppTest() {
    /**
     * Resolved from Koin on each access instead of once at construction.
     */
    private val instances get() = koin.get<InstanceRepository>()

    /**
     * Blocks for the repository flow's first emission, the stored instances at that moment.
     */
    private fun storedInstances() = runBlocking { instances.allInstances.first() }

    /** Starts the app with one stored instance, past the onboarding, and opens Settings. */
    private fun startWithAnInstanceInSettings(test: (ActivityScenario<MainActivity>) -> Unit) {
        // Stored before launch so the app starts with an instance; port 1 on localhost is only a
        // saved URL the test never needs to reach.
        runBlocking { instances.createInstance(Instance(type = InstanceType.Sonarr, label = "Series", url = "http://127.0.0.1:1/", apiKey = TEST_API_KEY)) }
        launch().use { scenario ->
            scenario.onActivity { koin.get<NavigationManager>().openOverlay(TabItem.Settings) }
            waitFor(text(R.string.backup_restore))
            test(scenario)
        }
    }

    @Test fun anExportedBackupRestoresADeletedInstanceAndRefusesAWrongPassword() {
        startWithAnInstanceInSettings { scenario ->
            // The document pickers answer with the backup's document, which the activity's
            // content resolver writes to and reads from memory.
            val backup = ByteArrayOutputStream()
            // Any content URI will do, since the shadow resolver below serves it.
            val uri = Uri.parse("content://com.example.documents/arrmatey-backup.json")
            scenario.onActivity {
                // Every write goes into the same buffer, while each read gets a copy of the bytes
                // written so far, so the import must come after the export finishes.
                shadowOf(it.contentResolver).registerOutputStreamSupplier(uri) { backup }
                shadowOf(it.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(backup.toByteArray()) }
            }
            fun answerPickerWith(uri: Uri) = scenario.onActivity {
                // Takes the picker intent the app started and answers it with RESULT_OK and the
                // URI; call only after the app has opened a picker.
                val request = shadowOf(it).nextStartedActivityForResult
                shadowOf(it).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
            }
            val password = text(R.string.password)
            rule.onNodeWithText(text(R.string.backup_restore)).performClick()
            rule.onNodeWithText(text(R.string.export_data)).performClick()
            rule.onNode(hasSetTextAction() and hasText(password)).performTextInput("secret")
            // The last export_data node is the dialog's confirm button; the first is the settings
            // entry.
            rule.onAllNodesWithText(text(R.string.export_data)).onLast().performClick()
            answerPickerWith(uri)
            waitForState { backup.size() > 0 }

            runBlocking { instances.deleteInstance(storedInstances().single()) }
            waitForState { storedInstances().isEmpty() }

            rule.onNodeWithText(text(R.string.import_data)).performClick()
            answerPickerWith(uri)
            waitFor(text(R.string.restore))
            // A wrong password reads nothing and keeps the dialog at its password.
            rule.onNode(hasSetTextAction() and hasText(password)).performTextInput("guess")
            rule.onNodeWithText(text(R.string.restore)).performClick()
            waitFor("Wrong password or not a backup")
            // The dialog's only text field now holds the wrong password, which is replaced with
            // the right one.
            rule.onNode(hasSetTextAction()).performTextReplacement("secret")
            rule.onNodeWithText(text(R.string.restore)).performClick()
            // The restored instance is listed as label and type for selection.
            waitFor("Series (Sonarr)")
            rule.onNodeWithText(text(R.string.import_selected)).performClick()
            waitForState { storedInstances().isNotEmpty() }
            assertEquals(listOf(Triple(InstanceType.Sonarr, "Series", "http://127.0.0.1:1/")), storedInstances().map { Triple(it.type, it.label, it.url) })
        }
    }

    @Test fun aBackupShownAsAQrCodeIsScannedByTheOnboardingAndRestoresTheInstance() {
        startWithAnInstanceInSettings { scenario ->
            rule.onNodeWithText(text(R.string.backup_restore)).performClick()

            // Settings > Backup and restore > Generate QR code: the password, then the code.
            val password = text(R.string.password)
            rule.onNodeWithText(text(R.string.generate_qr_code)).performClick()
            rule.onNode(hasSetTextAction() and hasText(password)).performTextInput("secret")
            rule.onNodeWithText(text(R.string.generate)).performClick()
            // Waits for the QR image node, which is matched by its content description.
            rule.waitUntil(WAIT_MS) { rule.onAllNodes(hasContentDescription("QR Code")).fetchSemanticsNodes().isNotEmpty() }
            // The code's text, as the view model builds it for the sheet.
            val qrText = runBlocking { koin.get<BackupViewModel>().exportQrCode(ExportUiState(password = "secret")) }
            rule.onNodeWithText(text(R.string.done)).performClick()

            runBlocking { instances.deleteInstance(storedInstances().single()) }
            waitForState { storedInstances().isEmpty() }

            // The onboarding's "Scan QR code": the camera's decoded text opens the import dialog.
            rule.onNodeWithText(text(R.string.onboarding)).performClick()
            // Three Next taps bring the onboarding to the page that holds the Scan QR code button.
            repeat(3) { rule.onNodeWithText(text(R.string.onboarding_next)).performClick() }
            // Opens the scanner, hands it the decoded text on the main thread, waits for the QR
            // restore dialog, then restores with the password.
            fun scan(code: String) {
                rule.onNodeWithText(text(R.string.scan_qr_code)).performClick()
                waitFor(text(R.string.scan_qr_code_description))
                scenario.onActivity { QrCodeScans.scanned(code) }
                waitFor(text(R.string.restore_mode_qr))
                rule.onNode(hasSetTextAction() and hasText(password)).performTextInput("secret")
                rule.onNodeWithText(text(R.string.restore)).performClick()
            }
            // A code made over ten minutes ago, and a backup's text without the code's timestamp, are refused.
            val qr = Json.parseToJsonElement(qrText).jsonObject
            val backup = qr.getValue("backup").jsonPrimitive.content
            // Keeps the real backup but stamps it an hour ago, past the ten-minute limit.
            val expired = buildJsonObject {
                put("timestamp", (Clock.System.now() - 1.hours).toEpochMilliseconds())
                put("backup", backup)
            }.toString()
            // The expired code must show qr_code_expired and the bare backup text
            // qr_code_missing_timestamp; each dialog is cancelled before the next scan.
            for ((code, refusal) in listOf(expired to R.string.qr_code_expired, backup to R.string.qr_code_missing_timestamp)) {
                scan(code)
                waitFor(text(refusal))
                rule.onNodeWithText(text(R.string.cancel)).performClick()
            }
            scan(qrText)
            waitFor("Series (Sonarr)")
            rule.onNodeWithText(text(R.string.import_selected)).performClick()
            waitForState { storedInstances().isNotEmpty() }
            assertEquals(listOf(Triple(InstanceType.Sonarr, "Series", "http://127.0.0.1:1/")), storedInstances().map { Triple(it.type, it.label, it.url) })
        }
    }
}
