/*
 * Shows a searchable, paged list of Tracearr violations backed by a Koin-provided view model. The
 * screen collects the model's state and refreshing flag with lifecycle awareness, passes each
 * search text change to the model, and runs refresh and load-more requests as coroutines on the
 * model's scope. TracearrViolationsContent keeps no state and only lays out the search top bar
 * above the list.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.tracearr.state.TracearrViolationsState
import com.ixdavo.arrmatey.tracearr.viewmodel.TracearrViolationsViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

@Composable
fun TracearrViolationsScreen(
    onBack: () -> Unit,
    model: TracearrViolationsViewModel = koinViewModel(),
) {
    val state by model.state.collectAsStateWithLifecycle()
    val isRefreshing by model.isRefreshing.collectAsStateWithLifecycle()
    // The search text is held in composition, and the model sees it only through the effect below.
    val searchState = rememberTextFieldState()

    // Keyed on the text, so the effect restarts on every edit and on first composition, handing
    // the model the current text as a String.
    LaunchedEffect(searchState.text) { 
        model.onSearchTextChange(searchState.text.toString()) 
    }

    TracearrViolationsContent(
        state = state,
        isRefreshing = isRefreshing,
        searchState = searchState,
        onRefresh = {
            model.currentRepository.value?.let { 
                // Does nothing while no repository is set, and launching on the model's scope lets
                // the refresh outlive this composition.
                model.viewModelScope.launch { model.refresh(it) } 
            }
        },
        onLoadMore = {
            val repository = model.currentRepository.value
            val current = model._rawState.value as? TracearrViolationsState.Success
            // Only request the next page when one exists and no page load is in flight
            if (repository != null && current != null && current.hasMore && !model.isLoadingPage) {
                // Passes the Success state read above, so the model pages from the state as it was
                // when the request was made.
                model.viewModelScope.launch { model.loadMore(repository, current) }
            }
        },
        onBack = onBack,
    )
}

@Composable
fun TracearrViolationsContent(
    state: TracearrViolationsState,
    isRefreshing: Boolean,
    searchState: TextFieldState,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only status-bar insets go into innerPadding, which the list applies as padding.
    Scaffold(
        modifier = modifier,
        topBar = {
            TracearrViolationsTopBar(
                searchState = searchState,
                onBack = onBack
            )
        },
        contentWindowInsets = WindowInsets.statusBars,
    ) { innerPadding ->
        TracearrViolationsList(
            modifier = Modifier.padding(innerPadding),
            state = state,
            isRefreshing = isRefreshing,
            onRefresh = onRefresh,
            onLoadMore = onLoadMore
        )
    }
}
