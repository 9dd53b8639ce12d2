/*
 * A composable screen collects the library view model's flows as lifecycle-aware state. With no
 * configured servers it shows an empty-configuration scaffold; otherwise it shows a top bar and
 * content for the chosen server. Search text state is created here and handed once to the view
 * model. The same state also goes to the top bar and the content, so all three share one search
 * field. showConfigSheet lives locally and is passed down as a plain value.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel

import com.ixdavo.arrmatey.mediaserver.viewmodel.MediaServerLibraryViewModel

/**
 * selectable controls whether the top bar shows the watched filter. It is also passed to the empty
 * top bar.
 */
@Composable
fun MediaLibraryScreen(
    visible : Boolean,
    selectable: Boolean,
    onAction: (MediaLibraryAction) -> Unit,
    model: MediaServerLibraryViewModel = koinViewModel()
) {
    val configuredServers by model.configuredServers.collectAsStateWithLifecycle()
    val selectedServer by model.selectedServer.collectAsStateWithLifecycle()
    val libraries by model.libraries.collectAsStateWithLifecycle()
    val selectedLibrary by model.selectedLibrary.collectAsStateWithLifecycle()
    val preferences by model.preferences.collectAsStateWithLifecycle()
    val filteredItems by model.filteredItems.collectAsStateWithLifecycle()
    val isLoading by model.isLoading.collectAsStateWithLifecycle()
    val isRefreshing by model.isRefreshing.collectAsStateWithLifecycle()
    val watchedFilter by model.watchedFilter.collectAsStateWithLifecycle()
    var showConfigSheet by remember { mutableStateOf(false) }
    val textState = rememberTextFieldState()

    // Keyed on textState, so this runs again only when a new text state is remembered, not on
    // every recomposition.
    LaunchedEffect(textState) {
        model.setSearchTextStateFlow(textState)
    }

    // The early return stops the server fallback and the main scaffold from running while the
    // configured list is empty. emptyConfigContent supplies the body.
    if (configuredServers.isEmpty()) {
        Scaffold(
            topBar = {
                EmptyLibraryTopBar(textState, selectable)
            },
            contentWindowInsets = WindowInsets.statusBars,
            content = emptyConfigContent,
        )
        return
    }

    // Fall back to the first configured server when none is selected yet
    val server = selectedServer ?: configuredServers.firstOrNull() ?: return

    // Top bar events go straight to model::onEvent. Scaffold padding is passed last to
    // LibraryContent so the content stays clear of the top bar and the status bar insets. The
    // arguments are positional, so their order must match LibraryContent's parameter list.
    Scaffold(
        topBar = {
            LibraryTopBar(
                selectedServer = server,
                searchState = textState,
                onEvent = model::onEvent,
                watchedFilter = watchedFilter,
                preferences = preferences,
                showMenu = showConfigSheet,
                showWatchedFilter = selectable,
            )
        },
        contentWindowInsets = WindowInsets.statusBars,
    ) { padding ->
        LibraryContent(
            model,
            selectedLibrary,
            libraries,
            configuredServers,
            server,
            textState,
            isLoading,
            isRefreshing,
            onAction,
            filteredItems,
            preferences,
            showConfigSheet,
            padding
        )
    }
}
