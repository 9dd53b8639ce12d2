/*
 * Renders the backup and restore settings screen: a scaffold with a collapsing large top bar and a
 * back button, whose body is the MediaLibrary composable. Two system document launchers link the
 * screen to storage. One lets the user create a JSON file and sends an export intent to
 * BackupViewModel; the other lets the user open a file and sends an import intent. The loading
 * flags and the chosen file live in remembered state here and are passed down. The body calls back
 * through onImportFinished so this screen can reset the import state.
 */
package com.ixdavo.arrmatey.ui.screens.settings

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import com.ixdavo.arrmatey.backup.viewmodel.BackupIntent
import com.ixdavo.arrmatey.backup.viewmodel.BackupViewModel
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.backup_restore
import com.ixdavo.arrmatey.shared.export_ready
import com.ixdavo.arrmatey.ui.components.navigation.BackButton
import com.ixdavo.arrmatey.utils.mokoString
import com.ixdavo.arrmatey.utils.MokoStrings
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/**
 * The view model and the string resolver default to Koin lookups, so callers usually pass only the
 * back and navigate callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BackupRestoreSettingsScreen(
    onBack: () -> Unit,
    onNavigate: () -> Unit,
    model: BackupViewModel = koinViewModel(),
    strings: MokoStrings = koinInject()
) {
    val context = LocalContext.current
    // The bar collapses as the content scrolls up, but only when its nestedScrollConnection is
    // attached to the Scaffold modifier.
    val scrollBehaviour = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()

    // Plain remember keeps these values across recomposition but not across a configuration
    // change, where they reset to false and null.
    var isExportBackupLoading by remember { mutableStateOf(false) }
    var isImportBackupLoading by remember { mutableStateOf(false) }
    var isDownloadBackupLoading by remember { mutableStateOf(false) }
    var isUploadBackupLoading by remember { mutableStateOf(false) }

    var selectedBackup by remember { mutableStateOf<Uri?>(null) }
    var showRestoreBackupSheet by remember { mutableStateOf(false) }

    // A null uri means the user dismissed the file creator, so no export intent is sent.
    val createDocumentLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.CreateDocument("application/json"),
        onResult = { uri ->
            if (uri != null) {
                // The export-ready text is resolved when the file is chosen and travels inside the
                // intent with the uri and context.
                model.handleIntent(
                    BackupIntent.ExportAccounts(
                        uri,
                        context,
                        strings.getString(MR.strings.export_ready)
                    )
                )
            }
        }
    )

    // The picked file is kept so the import state can be cleared once the import is done
    val pickDocumentLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.OpenDocument(),
        onResult = { uri ->
            uri?.let {
                // The import flag is set before the intent is dispatched and stays true until
                // onImportFinished clears it.
                selectedBackup = it
                isImportBackupLoading = true
                model.handleIntent(
                    BackupIntent.ImportAccounts(
                        it,
                        context
                    )
                )
            }
        }
    )

    // The padding handed to the body covers the top bar and the status bar insets.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehaviour.nestedScrollConnection),
        topBar = {
            LargeTopAppBar(
                title = { Text(mokoString(MR.strings.backup_restore)) },
                navigationIcon = { BackButton(onBack) },
                scrollBehavior = scrollBehaviour,
            )
        },
        // Only the status bar insets are applied to the content
        contentWindowInsets = WindowInsets.statusBars
    ) { padding ->
        MediaLibrary(
            model = model,
            createDocumentLauncher = createDocumentLauncher,
            context = context,
            strings = strings,
            pickDocumentLauncher = pickDocumentLauncher,
            onNavigate = onNavigate,
            isExportBackupLoading = isExportBackupLoading,
            isDownloadBackupLoading = isDownloadBackupLoading,
            isUploadBackupLoading = isUploadBackupLoading,
            selectedBackup = selectedBackup,
            showRestoreBackupSheet = showRestoreBackupSheet,
            isImportBackupLoading = isImportBackupLoading,
            onImportFinished = {
                isImportBackupLoading = false
                selectedBackup = null
            },
            modifier = Modifier.padding(padding),
        )
    }
}
