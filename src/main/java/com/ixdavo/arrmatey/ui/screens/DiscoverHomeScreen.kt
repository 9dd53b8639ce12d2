/*
 * Shows the discovery home for the selected instance. It collects the view model's flows as
 * lifecycle-aware state and picks one body: a no-instance view, a search overlay, a loading
 * indicator or a pull-to-refresh dashboard. Search opens from the top search bar, a floating bar
 * action or a floating action button. The two buttons share one focus-and-expand sequence, and
 * which one appears depends on whether the host floating bar is visible. Local flags drive the
 * overflow dropdown and the section customization sheet.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LoadingIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.SearchBarValue
import androidx.compose.material3.Text
import androidx.compose.material3.TopSearchBar
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.rememberSearchBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.disk.DiskLruCacheExternalSyntheticLambda0
import com.ixdavo.arrmatey.R
import com.ixdavo.arrmatey.discover.model.DiscoverCategory
import com.ixdavo.arrmatey.discover.viewmodel.DiscoverViewModel
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.ui.components.NoInstanceView
import com.ixdavo.arrmatey.ui.components.appbar.FloatingBarAction
import com.ixdavo.arrmatey.ui.components.appbar.ProvideFloatingBarAction
import com.ixdavo.arrmatey.ui.helpers.LocalFloatingBarVisible
import com.ixdavo.arrmatey.ui.sheets.DiscoverSectionCustomizationSheet
import com.ixdavo.arrmatey.ui.tabs.DiscoverSearchOverlay
import kotlinx.coroutines.launch

/**
 * onOpen receives the value handed over by the dashboard's "more" callbacks, and onItemClick
 * receives the item clicked in the overlay or the dashboard. forceHidden removes the top bar and
 * both search buttons but leaves the body branch logic untouched.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun DiscoverHomeScreen(
    model: DiscoverViewModel,
    forceHidden: Boolean,
    onOpen: (Any) -> Unit,
    onItemClick: (Any) -> Unit,
) {
    // Whether the host floating bar is shown decides where the search button goes: into the bar as
    // an action, or onto this Scaffold as a floating action button.
    val shouldFloatingBarBeVisible = LocalFloatingBarVisible.current
    val selectedInstance by model.selectedInstance.collectAsStateWithLifecycle()
    val trendingItems by model.trendingState.collectAsStateWithLifecycle()
    val movieItems by model.moviesState.collectAsStateWithLifecycle()
    val tvItems by model.tvState.collectAsStateWithLifecycle()
    val upcomingMoviesItems by model.upcomingMoviesState.collectAsStateWithLifecycle()
    val upcomingTvShows by model.upcomingTvState.collectAsStateWithLifecycle()
    val isRefreshing by model.isRefreshing.collectAsStateWithLifecycle()
    val searchQuery by model.searchQuery.collectAsStateWithLifecycle()
    val searchResults by model.searchState.collectAsStateWithLifecycle()
    val isSearching by model.isSearching.collectAsStateWithLifecycle()
    val searchShowBanners by model.searchShowBanners.collectAsStateWithLifecycle()
    // Initial loading is only consulted when an instance is selected and search is collapsed;
    // later reloads show through isRefreshing on the pull-to-refresh box instead.
    val isLoading by model.isInitialLoading.collectAsStateWithLifecycle()
    val discoverSectionPreferences by model.discoverSectionPreferences.collectAsStateWithLifecycle()
    // showSearchFilters only opens the dropdown behind the trailing more icon, and
    // showCustomizationSheet controls the sheet composed after the Scaffold.
    var showSearchFilters by remember { mutableStateOf(false) }
    var showCustomizationSheet by remember { mutableStateOf(false) }
    // The field is seeded from the view model's query only when first remembered; later changes to
    // searchQuery do not rewrite it, so the field stays the source and the effect below pushes
    // edits outward.
    val searchTextState = rememberTextFieldState(searchQuery)
    val searchBarState = rememberSearchBarState()
    val focusRequester = remember { FocusRequester() }
    // Click handlers are not composable, so this scope is what lets them call the suspending
    // animateToExpanded.
    val scope = rememberCoroutineScope()
    // Pushes every edit of the search field to the view model
    LaunchedEffect(searchTextState.text) {
        model.updateSearchQuery(searchTextState.text.toString())
    }

    // For example, with an instance selected, forceHidden false and the bar collapsed this is
    // true; expanding the bar makes it false, so both search buttons disappear while the overlay
    // is up.
    val isVisible = !forceHidden && selectedInstance != null && !(searchBarState.currentValue == SearchBarValue.Expanded)

    // Both conditions must hold: the host has to show its bar and this screen has to allow search.
    val floatingBarVisible = shouldFloatingBarBeVisible && isVisible

    // The search action is registered with enabled tied to floatingBarVisible, so it follows the
    // same rule as the floating action button below, inverted on the host flag.
    ProvideFloatingBarAction(
        action = FloatingBarAction(
            icon = {
                Icon(
                    imageVector = Icons.Default.Search,
                    contentDescription = stringResource(R.string.search),
                )
            },
            onClick = {
                scope.launch {
                    // Focus is requested once before expanding and again after animateToExpanded
                    // returns, so the input field is asked for focus once more after the expansion
                    // animation has finished.
                    focusRequester.requestFocus()
                    searchBarState.animateToExpanded()
                    focusRequester.requestFocus()
                }
            }
        ),
        enabled = floatingBarVisible
    )

    // Only status bar insets are applied to the content.
    Scaffold(
        topBar = {
            if (selectedInstance != null && !forceHidden) {
                // This bar shares searchBarState with both buttons and the body's when, so
                // expanding it here also swaps the body to the search overlay.
                TopSearchBar(
                    state = searchBarState,
                    inputField = {
                        SearchBarDefaults.InputField(
                            textFieldState = searchTextState,
                            searchBarState = searchBarState,
                            onSearch = {},
                            modifier = Modifier.focusRequester(focusRequester),
                            trailingIcon = {
                                Box {
                                    // The Box anchors the DropdownMenu to this icon, so the menu
                                    // opens next to it.
                                    IconButton(onClick = { showSearchFilters = true }) {
                                        Icon(
                                            imageVector = Icons.Default.MoreVert,
                                            contentDescription = null,
                                        )
                                    }
                                    DropdownMenu(
                                        expanded = showSearchFilters,
                                        onDismissRequest = { showSearchFilters = false }
                                    ) {
                                        // The menu is closed before the sheet is opened, so the
                                        // two are never shown at the same time.
                                        DropdownMenuItem(
                                            text = { Text(text = "Customize sections") },
                                            onClick = {
                                                showSearchFilters = false
                                                showCustomizationSheet = true
                                            }
                                        )
                                    }
                                }
                            }
                        )
                    }
                )
            }
        },
        floatingActionButton = {
            // Shown only when the floating bar is not there to offer the search action
            if (!shouldFloatingBarBeVisible && isVisible) {
                // Runs the same focus, expand, focus sequence as the floating bar action, so both
                // buttons behave the same.
                FloatingActionButton(
                    onClick = {
                        scope.launch {
                            focusRequester.requestFocus()
                            searchBarState.animateToExpanded()
                            focusRequester.requestFocus()
                        }
                    }
                ) {
                    Icon(
                        imageVector = Icons.Default.Search,
                        contentDescription = stringResource(R.string.search),
                    )
                }
            }
        },
        contentWindowInsets = WindowInsets.statusBars,
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Order matters: a missing instance wins over everything, then an expanded search bar,
            // then initial loading, then the dashboard. An expanded search therefore hides the
            // loading indicator, and the overlay switches to its compact form when banners are
            // turned off.
            when {
                selectedInstance == null -> NoInstanceView(instanceType = InstanceType.Seerr)
                (searchBarState.currentValue == SearchBarValue.Expanded) -> DiscoverSearchOverlay(
                    list = searchResults,
                    isLoading = isSearching,
                    onResultClick = onItemClick,
                    compact = !searchShowBanners,
                )

                isLoading -> Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // The indicator is drawn at a fixed 96 dp in the middle of a full-size box.
                    LoadingIndicator(
                        modifier = Modifier.size(96.dp),
                    )
                }

                else -> {
                    // Pulling calls model::refresh, and the spinner follows the view model's
                    // isRefreshing rather than local state.
                    PullToRefreshBox(
                        isRefreshing = isRefreshing,
                        onRefresh = model::refresh,
                        modifier = Modifier.fillMaxSize()
                    ) {
                        // onMore and onMoreTrending both forward to onOpen unchanged. Each
                        // load-more callback asks the view model for the next page of its own
                        // DiscoverCategory, so the sections page independently.
                        DiscoverDashboardList(
                            trendingItems = trendingItems,
                            movieItems = movieItems,
                            tvShowItems = tvItems,
                            upcomingMoviesItems = upcomingMoviesItems,
                            upcomingTvShows = upcomingTvShows,
                            sectionPreferences = discoverSectionPreferences,
                            onItemClick = { onItemClick(it) },
                            onMore = { discoverType -> onOpen(discoverType) },
                            onMoreTrending = { discoverType -> onOpen(discoverType) },
                            onLoadMoreTrending = { model.loadNextPageForCategory(DiscoverCategory.TRENDING) },
                            onLoadMoreMovies = { model.loadNextPageForCategory(DiscoverCategory.POPULAR_MOVIES) },
                            onLoadMoreTv = { model.loadNextPageForCategory(DiscoverCategory.POPULAR_SERIES) },
                            onLoadMoreUpcomingMovies = { model.loadNextPageForCategory(DiscoverCategory.UPCOMING_MOVIES) },
                            onLoadMoreUpcomingTv = { model.loadNextPageForCategory(DiscoverCategory.UPCOMING_SERIES) },
                        )
                    }
                }
            }
        }
    }

    // The sheet sits outside the Scaffold and gets the current collected preferences; both onDone
    // and onDismissRequest clear the flag, which removes it from composition.
    if (showCustomizationSheet) {
        DiscoverSectionCustomizationSheet(
            preferences = discoverSectionPreferences,
            onUpdatePreferences = { DiskLruCacheExternalSyntheticLambda0(model, 27)(it) },
            onDone = { showCustomizationSheet = false },
            onDismissRequest = { showCustomizationSheet = false },
        )
    }
}
