/*
 * Builds the dashboard screen for one instance. It collects the view model's flows as
 * lifecycle-aware state, shows a top bar with an edit button and an options menu, and hands the
 * body to HomeScreen. This screen owns the reset and manual-import dialog flags: menu items set
 * them, and HomeScreen receives dismiss callbacks that clear them. Each command the view model
 * reports as finished is shown as a short toast.
 */
package com.ixdavo.arrmatey.ui.screens

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixdavo.arrmatey.arr.viewmodel.ArrInstanceDashboardViewModel
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.command_queued
import com.ixdavo.arrmatey.shared.edit
import com.ixdavo.arrmatey.shared.error_generic_title
import com.ixdavo.arrmatey.ui.components.InstanceOptionsMenu
import com.ixdavo.arrmatey.utils.MokoStrings
import com.ixdavo.arrmatey.utils.mokoString
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

@SuppressLint("AutoboxingStateCreation")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArrInstanceDashboard(
    instanceId: Long,
    windowSizeClass: WindowSizeClass,
    viewModel: ArrInstanceDashboardViewModel = koinViewModel(key = instanceId.toString()) {
        // The id is used both as the view model key and as its constructor parameter, so each
        // instance id gets its own view model instead of reusing one built for another id.
        parametersOf(instanceId)
    },
    strings: MokoStrings = koinInject(),
    onAction: () -> Unit,
    onItemClick: (Long) -> Unit,
) {
    val context = LocalContext.current
    // Only the Compact width class counts as compact; Medium and Expanded both give false.
    val isCompact = windowSizeClass.widthSizeClass == WindowWidthSizeClass.Compact
    // The pinned behavior keeps the bar in place while content scrolls; it is only connected to
    // scrolling in compact layouts.
    val titleScrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()

    // These collectors pause while the lifecycle is below STARTED, so the state holds its last
    // value until collection resumes.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val instance by viewModel.instance.collectAsStateWithLifecycle()
    val isRefreshing by viewModel.isRefreshing.collectAsStateWithLifecycle()
    val lastCommandResult by viewModel.lastCommandResult.collectAsStateWithLifecycle()

    // This flag is cleared only through onResetDialogDismiss, which HomeScreen receives.
    var showResetDialog by remember {
        mutableStateOf(false)
    }

    var showManualImportDialog by remember { mutableStateOf(false) }

    // Both messages are resolved here because the effect body below is not composable and cannot
    // look up strings itself.
    val commandQueuedMessage = mokoString(MR.strings.command_queued)
    val commandErrorMessage = mokoString(MR.strings.error_generic_title)

    // The effect restarts only when the value changes. A second result equal to the current one
    // shows no new toast.
    LaunchedEffect(lastCommandResult) {
        when (lastCommandResult) {
            // True means the command was queued.
            true -> {
                Toast.makeText(context, commandQueuedMessage, Toast.LENGTH_SHORT).show()
            }
            // False shows the generic error title.
            false -> {
                Toast.makeText(context, commandErrorMessage, Toast.LENGTH_SHORT).show()
            }
            // Null means no command has reported yet, so no toast is shown.
            null -> Unit
        }
    }

    // Zero content insets keep Scaffold from adding system-bar padding, so the padding passed to
    // HomeScreen reflects only the top bar.
    Scaffold(
        // Only compact layouts pin the top bar to the content scroll
        modifier = Modifier.let{ if (isCompact) it.nestedScroll(titleScrollBehavior.nestedScrollConnection) else it},
        topBar = {
            TopAppBar(
                title = {
                    instance?.let { TitleWithLabel(it) }
                },
                scrollBehavior = titleScrollBehavior,
                actions = {
                    IconButton(
                        onClick = { onItemClick(instanceId) },
                        content = `_lambda$_1544516120` as @Composable () -> Unit,
                    )

                    InstanceOptionsMenu(
                        onOpenInBrowser = {
                            instance?.let {
                                // The browser action does nothing while the instance is still
                                // null; otherwise its url is opened as stored.
                                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.url)))
                            }
                        },
                        onRssSync = viewModel::runRssSync,
                        onRefreshDownloads = viewModel::runRefreshMonitoredDownloads,
                        onMissingSearch = viewModel::runMissingSearch,
                        onUpdateLibrary = viewModel::runUpdateLibrary,
                        onManualImport = if (instance?.supportsManualImport == true) ({ showManualImportDialog = true }) else null,
                        onReset = { showResetDialog = true },
                    )
                },
            )
        },
        contentWindowInsets = WindowInsets(0),
    ) { padding ->
        HomeScreen(
            state = state,
            instance = instance,
            viewModel = viewModel,
            isRefreshing = isRefreshing,
            onAction = onAction,
            onItemClick = onItemClick,
            showResetDialog = showResetDialog,
            onResetDialogDismiss = { showResetDialog = false },
            showManualImportDialog = showManualImportDialog,
            onManualImportDialogDismiss = { showManualImportDialog = false },
            padding = padding,
            strings = strings
        )
    }
}
