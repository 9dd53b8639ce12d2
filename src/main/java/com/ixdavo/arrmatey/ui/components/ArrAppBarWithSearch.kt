/*
 * Builds a top app bar with a search field placed between caller-supplied leading and trailing
 * content, and links the typed text (`TextFieldState`) to the bar's expand/collapse state
 * (`SearchBarState`). The caller's `expanded` flag controls the field. When it is false, the bar
 * is animated to collapsed and the field swallows pointer input through `ConsumePointerEvents`.
 * The back press, the search action and the back arrow each collapse the bar from a coroutine in
 * the remembered scope. While the bar is open, the surrounding slots are hidden and the leading
 * icon becomes a back arrow.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandIn
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.clearText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AppBarWithSearch
import androidx.compose.material3.AppBarWithSearchColors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.SearchBarScrollBehavior
import androidx.compose.material3.SearchBarState
import androidx.compose.material3.SearchBarValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSearchBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.search
import com.ixdavo.arrmatey.utils.mokoString
import kotlinx.coroutines.launch

/**
 * `searchModifier` defaults to `modifier`, so unless a separate one is passed, the same modifier
 * is applied both to the whole bar and to the input field.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArrAppBarWithSearch(
    state: TextFieldState,
    modifier: Modifier = Modifier,
    searchModifier: Modifier = modifier,
    expanded: Boolean = true,
    searchBarState: SearchBarState = rememberSearchBarState(),
    placeholder: String = mokoString(MR.strings.search),
    scrollBehavior: SearchBarScrollBehavior =
        SearchBarDefaults.enterAlwaysSearchBarScrollBehavior(),
    colors: AppBarWithSearchColors = SearchBarDefaults.appBarWithSearchColors(),
    // Searchbar is inserted between these two slots.
    leadingContent: @Composable () -> Unit,
    trailingContent: @Composable RowScope.() -> Unit = {},
    // Leading and trailing icons for the search bar
    leadingIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = null
        )
    },
    trailingIcon: @Composable () -> Unit = {},
) {
    // `animateToCollapsed` is a suspending call and the click and back callbacks are not
    // coroutines, so this scope is used to launch it. The scope belongs to the composition, so
    // pending animations are cancelled when this bar leaves it.
    val scope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current
    // This is recomputed on each recomposition from `currentValue`. Because of that, the
    // `BackHandler` is enabled only while the bar is expanded, and back presses otherwise go to
    // other handlers.
    val isSearchBarExpanded = searchBarState.currentValue == SearchBarValue.Expanded
    BackHandler(isSearchBarExpanded) {
        scope.launch {
            searchBarState.animateToCollapsed()
        }
    }
    // This is keyed on `expanded`, so it runs on first composition and again only when the flag
    // changes. A change to false collapses an open bar. A change to true does nothing by itself,
    // and the user still has to tap the field to open it.
    LaunchedEffect(expanded) {
        if (!expanded) {
            searchBarState.animateToCollapsed()
        }
    }
    AppBarWithSearch(
        state = searchBarState,
        inputField = {
            SearchBarDefaults.InputField(
                // While not expanded, pointer input is swallowed so the field can't be opened.
                modifier = searchModifier.then(
                    if (expanded) Modifier else Modifier.pointerInput(Unit, ConsumePointerEvents)
                ),
                searchBarState = searchBarState,
                textFieldState = state,
                onSearch = {
                    keyboardController?.hide()
                    scope.launch { searchBarState.animateToCollapsed() }
                },
                placeholder = { Text(placeholder) },
                leadingIcon = {
                    if (searchBarState.currentValue == SearchBarValue.Expanded) {
                        // While expanded, this arrow replaces the caller's `leadingIcon`. Tapping
                        // it only collapses the bar. Unlike `onSearch`, it does not call `hide()`
                        // on the keyboard first.
                        IconButton(
                            onClick = { scope.launch { searchBarState.animateToCollapsed() } }
                        ) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = null
                            )
                        }
                    } else {
                        // The caller's icon is shown only while the bar is not expanded.
                        leadingIcon()
                    }
                },
                trailingIcon = {
                    AnimatedContent(
                        targetState = state.text.isNotEmpty()
                    ) { hasText ->
                        if (hasText) {
                            // `clearText` empties the state, so `state.text.isNotEmpty()` becomes
                            // false and `AnimatedContent` animates back to the caller's
                            // `trailingIcon`. For example, after typing "ab" and tapping this
                            // button, the text becomes "" and the caller's icon returns.
                            IconButton(onClick = { state.clearText() }) {
                                Icon(
                                    imageVector = Icons.Default.Close,
                                    contentDescription = null
                                )
                            }
                        } else {
                            // This is shown whenever the text is empty, whether the bar is
                            // expanded or collapsed.
                            trailingIcon()
                        }
                    }
                }
            )
        },
        modifier = modifier
            .fillMaxWidth(),
        navigationIcon = {
            AnimatedVisibility(
                visible = searchBarState.currentValue == SearchBarValue.Collapsed,
                enter = expandIn(),
                exit = shrinkOut()
            ) {
                // The navigation slot is shown only while the bar is Collapsed. It shrinks out as
                // the bar expands and expands back in once it collapses.
                leadingContent()
            }
        },
        actions = {
            AnimatedVisibility(
                visible = searchBarState.currentValue == SearchBarValue.Collapsed,
                enter = expandIn(),
                exit = shrinkOut()
            ) {
                // The actions follow the same rule as the navigation slot, so both sides disappear
                // together while the search bar is open.
                trailingContent()
            }
        },
        colors = colors,
        contentPadding = WindowInsets.statusBars.asPaddingValues(),
        windowInsets = WindowInsets(top = 0.dp),
        scrollBehavior = scrollBehavior,
    )
}
