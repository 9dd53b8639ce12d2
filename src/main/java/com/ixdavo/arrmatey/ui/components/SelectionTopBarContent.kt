/*
 * Switches the top bar between an add button and the search and selection controls, based on
 * showAddButton. The switch animates vertically. The remaining states and flags are passed through
 * to the selection buttons.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import android.content.Context

import com.ixdavo.arrmatey.arr.viewmodel.UnifiedLibraryTabTarget
import com.ixdavo.arrmatey.arr.viewmodel.UnifiedLibraryViewModel

@Composable
fun SelectionTopBarContent(
    showAddButton: State<Boolean>,
    viewModel: UnifiedLibraryViewModel,
    tabTarget: UnifiedLibraryTabTarget,
    searchQuery: TextFieldState,
    selectAllState: State<Boolean>,
    isSelectionMode: Boolean,
    selectCount: State<Int>,
    selectPartialCount: State<Int>,
    selectAll: MutableState<Boolean>,
    singleSelectionIsCached: State<Boolean>,
    context: Context,
    showOptions: MutableState<Boolean>
) {
    // Keyed on the current boolean, the new content slides in from below by its full height while
    // the old content slides out upward by its full height.
    AnimatedContent(
        targetState = showAddButton.value,
        label = "SelectionTopBarAnimation",
        transitionSpec = {
            slideInVertically(initialOffsetY = { it }) togetherWith
                    slideOutVertically(targetOffsetY = { -it })
        }
    ) { addButton ->
        if (addButton) {
            // The tab target is converted with toModelType before the add button receives it.
            AddNewButton(viewModel, tabTarget.toModelType())
        } else {
            // singleSelectionIsCached decides whether the customize option shows, showOptions
            // controls the customize-profiles sheet, and the context is used for toasts.
            SelectionTopBarButtons(
                searchQuery = searchQuery,
                selectAllState = selectAllState,
                isSelectionMode = isSelectionMode,
                selectCount = selectCount,
                selectPartialCount = selectPartialCount,
                selectAll = selectAll,
                showCustomize = singleSelectionIsCached,
                viewModel = viewModel,
                toastContext = context,
                showCustomizeProfilesSheet = showOptions
            )
        }
    }
}
