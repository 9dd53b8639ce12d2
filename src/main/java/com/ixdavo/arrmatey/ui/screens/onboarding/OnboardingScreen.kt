/*
 * Runs an eight-page onboarding pager and hosts the sheets and dialogs that its pages open. Flows
 * from the view models and the preferences store are collected into Compose state, and each page
 * index maps to one page composable that receives those values and callbacks. Local boolean flags
 * decide which sheet or dialog is shown, except for the media-server configuration sheet, which
 * follows the media-server model's config state. Importing a backup starts from either the file
 * picker or a QR scan. Both put the raw text in `importText` and open `ImportDialog`, which calls
 * the backup model to prepare and then execute the import before jumping to the final page.
 */
package com.ixdavo.arrmatey.ui.screens.onboarding

import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixdavo.arrmatey.arr.viewmodel.MoreScreenViewModel
import com.ixdavo.arrmatey.backup.viewmodel.BackupViewModel
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.datastore.TabPreferences
import com.ixdavo.arrmatey.mediaserver.viewmodel.MediaServerSettingsViewModel
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.import_complete
import com.ixdavo.arrmatey.ui.screens.settings.ImportDialog
import com.ixdavo.arrmatey.ui.screens.settings.ScanQrCodeSheet
import com.ixdavo.arrmatey.ui.sheets.MediaServerConfigurationSheet
import com.ixdavo.arrmatey.utils.MokoStrings
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * Its dependencies default to Koin-provided instances. `onComplete` is passed to both the header's
 * skip action and the ready page, so either one ends onboarding.
 */
@Composable
fun OnboardingScreen(
    onComplete: () -> Unit,
    store: DefaultPreferencesStore = koinInject(),
    model: MoreScreenViewModel = koinViewModel(),
    backupModel: BackupViewModel = koinViewModel(),
    mediaServerModel: MediaServerSettingsViewModel = koinViewModel(),
    strings: MokoStrings = koinInject(),
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The count of 8 is tied to the `when` branches 0–7, to the `isLastPage` check against 7, and
    // to the scroll targets 4, 5 and 7. All of these must change together.
    val pagerState = rememberPagerState(pageCount = { 8 })

    val instances by model.instances.collectAsStateWithLifecycle()
    val downloadClients by model.downloadClients.collectAsStateWithLifecycle()
    val mediaServerSettingsState by mediaServerModel.configuredServers.collectAsStateWithLifecycle()
    // Keyed on the collected map, so the list is rebuilt only when the map changes. Its order is
    // the map's value iteration order.
    val mediaServerConfigs = remember(mediaServerSettingsState) { mediaServerSettingsState.values.toList() }
    val mediaServerConfigState by mediaServerModel.configState.collectAsStateWithLifecycle()
    val appTheme by model.appTheme.collectAsStateWithLifecycle()
    val appColor by model.appColor.collectAsStateWithLifecycle()
    val useServiceNavLogos by model.useServiceNavLogos.collectAsStateWithLifecycle()
    val useFloatingNavigationBar by model.useFloatingNavigationBar.collectAsStateWithLifecycle()
    // `TabPreferences()` is the initial value shown until the store emits for the first time.
    val tabPreferences by store.tabPreferences.collectAsStateWithLifecycle(TabPreferences())

    var showAddInstance by remember { mutableStateOf(false) }
    var showAddDownloadClient by remember { mutableStateOf(false) }
    var showMediaServerTypes by remember { mutableStateOf(false) }
    var showImportDialog by remember { mutableStateOf(false) }
    var showScanQr by remember { mutableStateOf(false) }
    // Holds the raw backup text from a file or a QR code, and null means no import is pending.
    // `importFromQr` selects which prepare call the dialog makes.
    var importText by remember { mutableStateOf<String?>(null) }
    var importFromQr by remember { mutableStateOf(false) }

    // A cancelled picker delivers a null `uri`, and that case does nothing.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { uri: Uri? ->
        if (uri != null) {
            // Reads the whole file into memory and decodes it as UTF-8. If the resolver returns no
            // stream, `fileText` is null and no dialog opens.
            val fileText = context.contentResolver.openInputStream(uri)
                ?.use { it.readBytes().decodeToString() }
            if (fileText != null) {
                // Clears any state left from an earlier import before the dialog opens with the
                // new text.
                backupModel.resetImportState()
                importText = fileText
                showImportDialog = true
            }
        }
    }

    // The header receives the pager state and scope so it can scroll pages itself.
    Scaffold(
        topBar = {
            SetupHeader(
                pagerState = pagerState,
                scope = scope,
                isLastPage = pagerState.currentPage == 7,
                onSkip = onComplete,
            )
        },
    ) { innerPadding ->
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
        ) { page ->
            when (page) {
                // The first three pages take no state or callbacks.
                0 -> WelcomePage()
                1 -> MediaFeaturesPage()
                2 -> PowerFeaturesPage()
                3 -> SetupChoicePage(
                    onManualSetup = { scope.launch { pagerState.animateScrollToPage(4) } },
                    onImportFile = {
                        importFromQr = false
                        launcher.launch(arrayOf("*/*"))
                    },
                    onScanQr = { showScanQr = true },
                    onSkipSetup = { scope.launch { pagerState.animateScrollToPage(5) } },
                )
                // Lists come from collected flows, so entries added through the sheets below
                // appear here once the models emit them.
                4 -> InstancesSetupPage(
                    instances = instances,
                    downloadClients = downloadClients,
                    mediaServerConfigs = mediaServerConfigs,
                    onAddInstance = { showAddInstance = true },
                    onAddDownloadClient = { showAddDownloadClient = true },
                    onAddMediaServer = { showMediaServerTypes = true },
                )
                // Theme and colour changes go straight to the model and return through the
                // collected `appTheme` and `appColor`.
                5 -> PreferencesSetupPage(
                    appTheme = appTheme,
                    onThemeChange = { model.setAppTheme(it) },
                    appColor = appColor,
                    onColorChange = { model.setAppColor(it) },
                )
                // The toggles negate the model's current `.value` rather than the collected
                // snapshot, so each flip is based on the latest stored value.
                6 -> NavigationSetupPage(
                    useFloatingNavigationBar = useFloatingNavigationBar,
                    onToggleFloatingNav = {
                        model.setUseFloatingNavigationBar(!model.useFloatingNavigationBar.value)
                    },
                    tabPreferences = tabPreferences,
                    onTabPreferencesChanged = { store.saveTabPreferences(it) },
                    useServiceNavLogos = useServiceNavLogos,
                    onToggleServiceNavIcons = {
                        model.setUseServiceNavLogos(!model.useServiceNavLogos.value)
                    },
                )
                // Counts cover everything configured so far, including imported entries, because
                // they read the same collected lists as page 4.
                7 -> ReadyPage(
                    instanceCount = instances.size,
                    downloadClientCount = downloadClients.size,
                    mediaServerCount = mediaServerConfigs.size,
                    onComplete = onComplete,
                )
            }
        }
    }

    // Sheets and dialogs

    if (showAddInstance) {
        // Each sheet is shown while its flag is true, and dismissing it clears the flag.
        AddInstanceSheet(
            onDismiss = { showAddInstance = false },
        )
    }

    if (showAddDownloadClient) {
        AddDownloadClientSheet(
            onDismiss = { showAddDownloadClient = false },
        )
    }

    if (showMediaServerTypes) {
        // Choosing a type calls `openConfiguration`, which drives the configuration sheet through
        // `configState` rather than a local flag.
        SelectMediaServerTypeSheet(
            onDismiss = { showMediaServerTypes = false },
            onSelectServerType = { mediaServerModel.openConfiguration(it) },
        )
    }

    // Shown whenever `configState` has a non-null `serverType`. `closeConfiguration` is what hides
    // it.
    if (mediaServerConfigState?.serverType != null) {
        MediaServerConfigurationSheet(
            onDismiss = { mediaServerModel.closeConfiguration() },
            model = mediaServerModel,
        )
    }

    if (showScanQr) {
        // A scanned code closes the scanner, resets the import state and marks the text as
        // QR-sourced. This makes the dialog use the QR prepare path and the title override.
        ScanQrCodeSheet(
            onDismiss = { showScanQr = false },
            onResult = { code ->
                showScanQr = false
                backupModel.resetImportState()
                importText = code
                importFromQr = true
                showImportDialog = true
            },
        )
    }

    if (showImportDialog) {
        // Collected only while the dialog is in the composition.
        val importUiState by backupModel.importUiState.collectAsStateWithLifecycle()
        ImportDialog(
            uiState = importUiState,
            onDismiss = {
                showImportDialog = false
                backupModel.resetImportState()
                importText = null
                importFromQr = false
            },
            onCheckFile = {
                importText?.let {
                    // QR text and file text go through different prepare calls. If `importText` is
                    // null, the check does nothing.
                    if (importFromQr) backupModel.prepareImportFromQr(it)
                    else backupModel.prepareImport(it)
                }
            },
            onImport = {
                showImportDialog = false
                backupModel.executeImport(
                    skipExisting = true,
                    onComplete = { result ->
                        scope.launch {
                            // The coroutine runs in the composition's scope, so the toast is shown
                            // from the main dispatcher whichever thread calls `onComplete`.
                            Toast.makeText(context, strings.getString(MR.strings.import_complete), Toast.LENGTH_SHORT).show()
                        }
                        importText = null
                        importFromQr = false
                        scope.launch {
                            // After the import completes, the pager moves to the ready page so the
                            // updated counts are shown. The dialog was already hidden before
                            // `executeImport` ran, and `skipExisting = true` is always passed.
                            pagerState.animateScrollToPage(7)
                        }
                    }
                )
            },
            onPasswordChange = { backupModel.setImportPassword(it) },
            onInstanceSelectionToggled = { backupModel.toggleImportInstanceSelection(it) },
            onDownloadClientSelectionToggled = { backupModel.toggleImportDownloadClientSelection(it) },
            onCustomWebpageSelectionToggled = {
                backupModel.toggleImportCustomWebpageSelection(it)
            },
            onMediaStreamingSelectionToggled = {
                backupModel.toggleImportMediaServerSelection(it)
            },
            onInstancePreferencesToggled = {
                backupModel.toggleImportInstancePreferences()
            },
            onTabPreferencesToggled = {
                backupModel.toggleImportTabPreferences()
            },
            onUiPreferencesToggled = {
                backupModel.toggleImportUiPreferences()
            },
            onIntegrationsPreferencesToggled = {
                backupModel.toggleImportIntegrationsPreferences()
            },
            titleOverride = importFromQr,
        )
    }
}
