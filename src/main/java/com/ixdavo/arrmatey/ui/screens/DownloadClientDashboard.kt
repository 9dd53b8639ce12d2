/*
 * Shows the download queue of one download client, with a top bar for editing, opening the client
 * in a browser and deleting it. Three view-model flows feed the screen: the client record, the
 * load state and the refresh flag, each collected on its own. The body first waits for the client
 * record and only then switches on the load state. Per-item commands, refresh and delete go back
 * to the view model, while navigation leaves through the onBack and onEditClick callbacks. Two
 * local flags, showMenu and showDeleteDialog, open the overflow menu and the confirmation dialog.
 */
package com.ixdavo.arrmatey.ui.screens

import android.content.Intent
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.rounded.Download
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuGroup
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.rememberTooltipState
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.core.net.toUri
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.downloadclient.state.DownloadClientDashboardUiState as DownloadClientDashboardState
import com.ixdavo.arrmatey.downloadclient.viewmodel.DownloadClientDashboardViewModel
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.back
import com.ixdavo.arrmatey.shared.cancel
import com.ixdavo.arrmatey.shared.confirm
import com.ixdavo.arrmatey.shared.confirm_delete_download_client
import com.ixdavo.arrmatey.shared.couldnt_connect
import com.ixdavo.arrmatey.shared.delete
import com.ixdavo.arrmatey.shared.downloads
import com.ixdavo.arrmatey.shared.edit
import com.ixdavo.arrmatey.shared.open_in_browser
import com.ixdavo.arrmatey.shared.retry
import com.ixdavo.arrmatey.ui.tabs.DownloadItemCard
import com.ixdavo.arrmatey.downloadclient.state.DownloadQueueFilterState
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.PaddingValues
import com.ixdavo.arrmatey.utils.MokoStrings
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Dashboard for one download client. The view model is keyed by clientId, so each client gets its
 * own instance instead of sharing one across ids. The top bar's edit action opens the client's
 * edit screen through onEditClick; a confirmed delete goes back.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterial3ExpressiveApi::class)
@Composable
@Suppress("LongMethod", "CyclomaticComplexMethod", "LongParameterList")
fun DownloadClientDashboard(
    clientId: Long,
    windowSizeClass: WindowSizeClass,
    model: DownloadClientDashboardViewModel = koinViewModel(
        key = clientId.toString(),
        parameters = { parametersOf(clientId) },
    ),
    strings: MokoStrings = koinInject(),
    onBack: () -> Unit,
    onEditClick: (Long) -> Unit,
) {
    // The context is read here during composition because the menu's onClick lambda is not
    // composable and cannot read LocalContext; it is only used to start the browser activity.
    val context = LocalContext.current

    // Only compact widths connect the top bar's scroll behavior to the content's nested scrolling;
    // on medium and expanded widths the Scaffold gets a plain Modifier, so the bar receives no
    // scroll events.
    val isCompact = windowSizeClass.widthSizeClass == WindowWidthSizeClass.Compact
    // A pinned behavior never moves the bar off screen; it only tracks how far content has
    // scrolled under it.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    // The three flows are collected separately, so client can still be null while state already
    // holds a result, and the body checks client before state for that reason.
    val state by model.state.collectAsStateWithLifecycle()
    val client by model.client.collectAsStateWithLifecycle()
    // isRefreshing drives only the pull-to-refresh indicator; the full-screen spinners come from
    // state instead.
    val isRefreshing by model.isRefreshing.collectAsStateWithLifecycle()
    // Both flags use remember, not rememberSaveable, so an open menu or dialog is not restored if
    // the activity is recreated.
    var showMenu by remember { mutableStateOf(false) }
    var showDeleteDialog by remember { mutableStateOf(false) }
    // Shared by the menu group and its items
    val interactionSource = remember { MutableInteractionSource() }
    // A bare Modifier is kept as the base so nestedScroll can be added to it or left off.
    val modifier = Modifier

    // contentWindowInsets is set to zero below, so innerPadding only makes room for the top bar
    // and adds no system-bar insets.
    Scaffold(
        modifier = if (isCompact) modifier.nestedScroll(scrollBehavior.nestedScrollConnection) else modifier,
        topBar = {
            TopAppBar(
                title = {
                    Column {
                        // The title is always the downloads label, and the client's label appears
                        // under it only once the client has loaded.
                        Text(strings.getString(MR.strings.downloads))
                        client?.let { c ->
                            Text(
                                text = c.label,
                                style = MaterialTheme.typography.labelSmall,
                            )
                        }
                    }
                },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        // The back arrow calls onBack directly, with no check on the load or
                        // delete state.
                        Icon(
                            imageVector = Icons.AutoMirrored.Rounded.ArrowBack,
                            contentDescription = strings.getString(MR.strings.back),
                        )
                    }
                },
                actions = {
                    val addTooltip = strings.getString(MR.strings.edit)
                    TooltipBox(
                        positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
                        tooltip = { PlainTooltip { Text(addTooltip) } },
                        state = rememberTooltipState(),
                    ) {
                        // Editing needs no loaded client, because the id alone is passed on.
                        IconButton(
                            onClick = { onEditClick(clientId) },
                        ) {
                            // The icon reuses the tooltip text as its content description, so
                            // screen readers and the tooltip say the same thing; addTooltip holds
                            // the edit string.
                            Icon(Icons.Default.Edit, contentDescription = addTooltip)
                        }
                    }
                    Box {
                        // Tapping the overflow button only sets showMenu, and the DropdownMenu
                        // below reads that flag to open.
                        IconButton(onClick = { showMenu = true }) {
                            Icon(
                                imageVector = Icons.Default.MoreVert,
                                contentDescription = null,
                            )
                        }
                        // Tapping outside or pressing back calls onDismissRequest, which closes
                        // the menu; each item's onClick closes it too.
                        DropdownMenu(expanded = showMenu, onDismissRequest = { showMenu = false }) {
                            // groupShape(0, 1) marks this as group 0 of a single group, and each
                            // item's itemShape(index, count) uses the count 2. With index 0 of 2
                            // and index 1 of 2, the first and last items get the group's outer
                            // corners. Adding an item means updating every count.
                            DropdownMenuGroup(
                                shapes = MenuDefaults.groupShape(0, 1),
                                interactionSource = interactionSource,
                            ) {
                                // The menu closes before anything else happens. If the client has
                                // not loaded, the tap does nothing more; otherwise the client's
                                // URL string is parsed into a Uri and sent as ACTION_VIEW, so the
                                // system picks the app that opens it.
                                DropdownMenuItem(
                                    selected = false,
                                    text = { Text(strings.getString(MR.strings.open_in_browser)) },
                                    onClick = {
                                        showMenu = false
                                        client?.let { c ->
                                            context.startActivity(
                                                Intent(Intent.ACTION_VIEW, c.url.toUri()),
                                            )
                                        }
                                    },
                                    leadingIcon = {
                                        Icon(Icons.AutoMirrored.Default.OpenInNew, contentDescription = null)
                                    },
                                    shapes = MenuDefaults.itemShape(0, 2),
                                    interactionSource = interactionSource,
                                )
                                // This item deletes nothing itself; it swaps the open menu for the
                                // confirmation dialog.
                                DropdownMenuItem(
                                    selected = false,
                                    text = { Text(strings.getString(MR.strings.delete)) },
                                    onClick = {
                                        showMenu = false
                                        showDeleteDialog = true
                                    },
                                    leadingIcon = {
                                        Icon(
                                            Icons.Default.Delete,
                                            contentDescription = null,
                                            tint = MaterialTheme.colorScheme.error,
                                        )
                                    },
                                    colors = MenuDefaults.itemColors(
                                        textColor = MaterialTheme.colorScheme.error,
                                    ),
                                    shapes = MenuDefaults.itemShape(1, 2),
                                    interactionSource = interactionSource,
                                )
                            }
                        }
                    }
                },
                scrollBehavior = scrollBehavior,
            )
        },
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { innerPadding ->
        val c = client
        // Until the client record arrives, the body shows only a spinner, whatever state says, and
        // pull-to-refresh is not offered yet.
        if (c == null) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
                contentAlignment = Alignment.Center,
            ) {
                // The Column holds only the spinner inside a centred Box.
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    CircularProgressIndicator()
                                    }
            }
        } else {
            // The pull gesture and the error screen's retry button both call model.refresh(). The
            // indicator follows the model's isRefreshing flag rather than the gesture, so the view
            // model decides when it hides.
            PullToRefreshBox(
                isRefreshing = isRefreshing,
                onRefresh = { model.refresh() },
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
            ) {
                // state is a delegated property, so Kotlin cannot smart-cast it inside the
                // branches; that is why the Error and Success branches cast it explicitly.
                when (state) {
                    // Initial and Loading share one centred spinner that fills the refresh box.
                    DownloadClientDashboardState.Initial, DownloadClientDashboardState.Loading -> {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center,
                        ) {
                            CircularProgressIndicator()
                        }
                    }
                    is DownloadClientDashboardState.Error -> {
                        // The cast cannot fail, because this branch is only reached when the
                        // is-check above matched.
                        val errorState = state as DownloadClientDashboardState.Error
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(24.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Center,
                        ) {
                            // The icon, the fixed title and the model's message are stacked with
                            // 24, 12 and 24 dp spacers, and the retry button sits last.
                            Icon(
                                imageVector = Icons.Rounded.Download,
                                contentDescription = null,
                                modifier = Modifier.size(48.dp),
                                tint = MaterialTheme.colorScheme.error,
                            )
                            Spacer(modifier = Modifier.height(24.dp))
                            Text(
                                text = strings.getString(MR.strings.couldnt_connect),
                                style = MaterialTheme.typography.titleMedium,
                            )
                            Spacer(modifier = Modifier.height(12.dp))
                            // The message is shown exactly as the Error state carries it, centred
                            // because it may wrap across lines.
                            Text(
                                text = errorState.message,
                                style = MaterialTheme.typography.bodySmall,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                textAlign = TextAlign.Center,
                            )
                            Spacer(modifier = Modifier.height(24.dp))
                            // Retry runs the same refresh as a pull, so both paths end in the same
                            // state updates.
                            FilledTonalButton(onClick = { model.refresh() }) {
                                Text(strings.getString(MR.strings.retry))
                            }
                        }
                    }
                    is DownloadClientDashboardState.Success -> {
                        // Each download pauses, resumes or is deleted on this client; the list is
                        // read again after each command.
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            contentPadding = PaddingValues(16.dp),
                            verticalArrangement = Arrangement.spacedBy(12.dp),
                        ) {
                            // Each card is keyed by its hash so that Compose keeps item identity
                            // when the list is read again after a command. LazyColumn requires
                            // keys to be unique, so two downloads with the same hash in one list
                            // would break this. Selection is turned off, a default filter state is
                            // passed, the client name is hidden and taps and long-presses do
                            // nothing, so commands are the only action on a card. Each command
                            // goes to the model together with the item it belongs to.
                            items((state as DownloadClientDashboardState.Success).downloads, key = { it.hash }) { item ->
                                DownloadItemCard(
                                    item = item,
                                    selected = false,
                                    isSelectionMode = false,
                                    filterState = DownloadQueueFilterState(),
                                    showClient = false,
                                    onClick = {},
                                    onLongPress = {},
                                    onCommandClick = { command -> model.onCommandClick(command, item) },
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    // The dialog sits outside the Scaffold, so it does not depend on the client or the load state.
    // Confirming hides the dialog, asks the model to delete, and then goes back.
    if (showDeleteDialog) {
        // A back press, a tap outside and the cancel button all just clear showDeleteDialog. Only
        // the confirm button calls the model and navigates. The message puts in the client's
        // label, or an empty string when the client is not loaded.
        AlertDialog(
            onDismissRequest = { showDeleteDialog = false },
            title = { Text(strings.getString(MR.strings.confirm)) },
            text = { Text(strings.getString(MR.strings.confirm_delete_download_client, listOf(client?.label.orEmpty()))) },
            confirmButton = {
                TextButton(
                    onClick = {
                        showDeleteDialog = false
                        model.deleteClient()
                        onBack()
                    },
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = MaterialTheme.colorScheme.error,
                    ),
                ) {
                    // The confirm button is labelled delete, not confirm, and uses the error
                    // colour, the same as the menu item that opened the dialog.
                    Text(strings.getString(MR.strings.delete))
                }
            },
            dismissButton = {
                TextButton(onClick = { showDeleteDialog = false }) {
                    // Cancel closes the dialog and leaves the screen and the client unchanged.
                    Text(strings.getString(MR.strings.cancel))
                }
            },
        )
    }
}
