/*
 * Drives two Material 3 search surfaces from one `SearchBarState`: an `AppBarWithSearch` in the
 * layout, and an `ExpandedFullScreenContainedSearchBar` that takes over when the state expands.
 * The leading icon is chosen from the state's current value on each composition. Collapsing
 * happens through a coroutine launched from the back arrow.
 */
package com.ixdavo.arrmatey.ui.components.appbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AppBarWithSearch
import androidx.compose.material3.AppBarWithSearchColors
import androidx.compose.material3.ExpandedFullScreenContainedSearchBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.SearchBarScrollBehavior
import androidx.compose.material3.SearchBarState
import androidx.compose.material3.SearchBarValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSearchBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import com.ixdavo.arrmatey.ui.components.navigation.NavigationDrawerButtonLambda1
import kotlinx.coroutines.launch

/**
 * A top bar with a search field that expands into a full-screen search bar showing
 * [expandedContent]. Both bars share one input field (the same text state, placeholder and icons).
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun FullScreenSearchAppBar(
    textFieldState: TextFieldState,
    modifier: Modifier = Modifier,
    searchBarState: SearchBarState = rememberSearchBarState(),
    placeholder: String,
    scrollBehavior: SearchBarScrollBehavior = SearchBarDefaults.enterAlwaysSearchBarScrollBehavior(),
    colors: AppBarWithSearchColors = SearchBarDefaults.appBarWithSearchColors(),
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    leadingIcon: @Composable () -> Unit = NavigationDrawerButtonLambda1(1) as @Composable () -> Unit,
    trailingIcon: @Composable () -> Unit = NavigationDrawerButtonLambda1(2) as @Composable () -> Unit,
    expandedContent: @Composable () -> Unit,
) {
    // This scope is needed because `animateToCollapsed` suspends, while click handlers are plain
    // lambdas.
    val scope = rememberCoroutineScope()
    // Declared as a composable lambda so each bar invokes it in its own place. It reads
    // `searchBarState.currentValue` each time it runs, so the leading icon follows the state.
    // `onSearch` does nothing, so the keyboard's search action has no effect; results must come
    // from `expandedContent` reading `textFieldState`.
    val inputField = @Composable {
        SearchBarDefaults.InputField(
            textFieldState = textFieldState,
            searchBarState = searchBarState,
            onSearch = {},
            placeholder = { Text(placeholder) },
            leadingIcon = {
                // While expanded, a back arrow collapses the search without clearing its text.
                if (searchBarState.currentValue == SearchBarValue.Expanded) {
                    // `launch` returns at once. If this composition leaves before the animation
                    // ends, the remembered scope is cancelled and the animation stops with it.
                    IconButton(onClick = { scope.launch { searchBarState.animateToCollapsed() } }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                } else {
                    leadingIcon()
                }
            },
            trailingIcon = trailingIcon,
        )
    }
    // The scroll behavior defaults to enter-always: the bar scrolls away with the content and
    // comes back on any reverse scroll.
    AppBarWithSearch(
        state = searchBarState,
        inputField = inputField,
        modifier = modifier.fillMaxWidth(),
        navigationIcon = navigationIcon,
        actions = actions,
        colors = colors,
        scrollBehavior = scrollBehavior,
    )
    // Called on every composition. The expanded bar shows nothing while the state is collapsed and
    // covers the screen once it expands, with `expandedContent` below the shared input field.
    ExpandedFullScreenContainedSearchBar(
        state = searchBarState,
        inputField = inputField,
        colors = colors.searchBarColors,
    ) {
        expandedContent()
    }
}
