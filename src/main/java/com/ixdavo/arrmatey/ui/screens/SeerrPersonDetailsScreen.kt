/*
 * Shows the details screen for one Seerr person. A view model keyed by the person id exposes a UI
 * state flow, and the screen swaps between a loading indicator, an error view with back and retry,
 * and a pull-to-refresh credits layout. One grid state is shared by that layout and the overlaid
 * top app bar. The grid helper below adds a full-width title row and one poster per credit to a
 * lazy grid.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.LoadingIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixdavo.arrmatey.navigation.getNavigationManager
import com.ixdavo.arrmatey.seerr.api.model.MediaResult
import com.ixdavo.arrmatey.seerr.api.model.PersonDetails
import com.ixdavo.arrmatey.seerr.api.model.RequestType
import com.ixdavo.arrmatey.seerr.state.SeerrDetailsState
import com.ixdavo.arrmatey.seerr.viewmodel.SeerrMediaDetailsViewModel
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.error_loading_details
import com.ixdavo.arrmatey.ui.components.ErrorView
import com.ixdavo.arrmatey.ui.components.OverlayTopAppBar
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.compose.stringResource
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The default view model key joins the person id with RequestType.Person, so each person gets a
 * separate view model instance; the same two values go to Koin as constructor parameters.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun SeerrPersonDetailsScreen(
    personId: Long,
    onBack: () -> Unit,
    itemContent: (RequestType, Long) -> Unit,
    isCompact: Boolean,
    isExpanded: Boolean,
    model: SeerrMediaDetailsViewModel = koinViewModel(
        key = "${personId}_${RequestType.Person}",
        parameters = { parametersOf(personId, RequestType.Person) },
    ),
) {
    val navigationManager = getNavigationManager()
    // Both flows are collected with the lifecycle, so collection pauses while the screen is below
    // the started state.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    val selectedInstance by model.selectedInstance.collectAsStateWithLifecycle()
    // The grid state is created outside the state switch, so it survives moves between loading,
    // error and success, and the top app bar can read the content's scroll position.
    val gridState = rememberLazyGridState()

    // Only the status bar inset is applied, and its top padding is dropped below so the content
    // starts at the very top.
    Scaffold(
        contentWindowInsets = WindowInsets.statusBars,
    ) { innerPadding ->
        Box(
            modifier =
                Modifier
                    // Content runs under the overlaid top app bar
                    .padding(innerPadding.copy(top = 0.dp))
                    .fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Initial and Loading share one branch, so both show the centred 96 dp indicator.
            when (val state = uiState) {
                is SeerrDetailsState.Initial,
                is SeerrDetailsState.Loading,
                -> {
                    LoadingIndicator(
                        modifier =
                            Modifier
                                .size(96.dp)
                                .align(Alignment.Center),
                    )
                }

                is SeerrDetailsState.Error -> {
                    val errorType = state.errorType
                    // A null message from the state falls back to the localized
                    // error_loading_details string.
                    val message = state.message ?: stringResource(MR.strings.error_loading_details)
                    // Back from the error view goes home for the selected instance, not through
                    // the onBack parameter; retry does nothing while the view model has no current
                    // repository.
                    ErrorView(
                        errorType = errorType,
                        message = message,
                        modifier = Modifier.align(Alignment.Center),
                        onBack = remember(selectedInstance, navigationManager) {
                            { navigationToHome(selectedInstance, navigationManager) }
                        },
                        onRetry = remember(model) {
                            { model.currentRepository?.let { model.loadData(it) } }
                        },
                    )
                }

                is SeerrDetailsState.Success -> {
                    // A Success state on this screen is expected to hold PersonDetails; any other
                    // item type throws ClassCastException at this cast.
                    val details = (state.item as PersonDetails)
                    // Credits come from a separate flow, collected only after details have loaded.
                    val credits by model.personCredits.collectAsStateWithLifecycle()
                    val refresh = remember<() -> Unit>(model) {
                        { model.currentRepository?.let { model.loadData(it) } }
                    }

                    // Because isRefreshing is always false, the pull indicator is never held
                    // visible; a pull only calls loadData with the current repository, if one
                    // exists.
                    PullToRefreshBox(
                        isRefreshing = false,
                        onRefresh = refresh,
                    ) {
                        PersonDetailsContent(
                            state = gridState,
                            itemContent = itemContent,
                            details = details,
                            credits = credits,
                            isCompact = isCompact,
                            isExpanded = isExpanded,
                        )
                    }
                }
            }

            // Drawn after the state content, so the bar sits above every state and reacts to the
            // shared grid state.
            OverlayTopAppBar(
                state = gridState,
                onBack = { onBack() },
                modifier = Modifier.align(Alignment.TopCenter),
            )
        }
    }
}

fun LazyGridScope.seerrCreditsGrid(
    title: StringResource,
    credits: List<MediaResult>,
    onItemClick: (MediaResult) -> Unit,
) {
    // Spanning maxLineSpan puts the title on its own row whatever the column count; it still shows
    // when credits is empty.
    item(span = { GridItemSpan(maxLineSpan) }) {
        Text(
            text = stringResource(title),
            style = MaterialTheme.typography.titleMedium,
        )
    }
    // Each credit becomes one grid cell, and a tap passes that credit back to onItemClick.
    items(credits) { credit ->
        CreditPosterItem(
            credit = credit,
            onClick = { onItemClick(credit) },
        )
    }
}
