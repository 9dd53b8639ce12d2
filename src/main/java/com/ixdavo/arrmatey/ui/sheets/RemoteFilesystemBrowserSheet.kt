/*
 * Lets the user walk a remote directory tree for the given id and pick a path. The current path
 * lives in local state, and each change to it or to id reloads the listing through the view model.
 * The model's listing, loading and error flows feed FilesystemBrowserContent.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.ixdavo.arrmatey.arr.viewmodel.ActivityQueueViewModel
import com.ixdavo.arrmatey.ui.screens.BreadcrumLockScreen

import org.koin.compose.viewmodel.koinViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RemoteFilesystemBrowserSheet(
    id: Long,
    path: String,
    onSelect: (path: String) -> Unit,
    onDismiss: () -> Unit,
    model: ActivityQueueViewModel = koinViewModel()
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // This is seeded from path only on first composition, so a later different path argument does
    // not reset it. The State holder is kept so it can be passed to BreadcrumLockScreen.
    val currentPathState = remember { mutableStateOf(path) }
    var currentPath by currentPathState
    val filesystemItemsState = model.filesystemItems.collectAsStateWithLifecycle()
    val filesystemItems by filesystemItemsState
    val isLoading by model.isFilesystemLoading.collectAsStateWithLifecycle()
    val error by model.filesystemError.collectAsStateWithLifecycle()

    // Restarts and cancels any earlier load whenever id or currentPath changes, so an item click
    // starts a new load.
    LaunchedEffect(id, currentPath) {
        model.loadFilesystem(id, currentPath)
    }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState
    ) {
        // The parent handler is built once by remember and gets the State holders themselves, not
        // their current values.
        FilesystemBrowserContent(
            items = filesystemItems,
            currentPath = currentPath,
            isLoading = isLoading,
            error = error,
            onDismiss = onDismiss,
            onItemClick = {
                currentPath = it.path
            },
            onParentClick = remember { BreadcrumLockScreen(filesystemItemsState, currentPathState) },
            onSelectCurrentPath = onSelect,
        )
    }
}

