/*
 * Draws the body of the combined dashboard inside a box, choosing between nothing, an
 * empty-library prompt and a staggered grid. An instance is built with every callback, view model
 * and piece of Compose state the grid needs. Invoking it as a composable reads dashboardState to
 * pick a branch. In the Success case, the emptyState list decides between the prompt and the grid,
 * not the Success value itself. The grid's items come from DashboardGridContent, which gets the
 * Success value along with the stored callbacks and states, and the grid's scroll position lives
 * in the caller-owned gridState.
 */
package com.ixdavo.arrmatey.ui.screens.dashboard

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.navigationBarBottomInset
import com.ixdavo.arrmatey.arr.state.CombinedDashboardState
import com.ixdavo.arrmatey.arr.viewmodel.CombinedDashboardViewModel
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.ui.helpers.LocalFloatingBarBottomPadding
import com.ixdavo.arrmatey.ui.screens.home.HomeDrawerContentAction
import com.ixdavo.arrmatey.utils.MokoStrings
import com.ixdavo.arrmatey.utils.mokoString
import com.ixdavo.arrmatey.shared.add_instance
import com.ixdavo.arrmatey.shared.empty_dashboard_message
import com.ixdavo.arrmatey.shared.empty_library

/**
 * Holds its inputs as plain constructor properties, so one instance can be invoked on every
 * recomposition without recreating its callbacks. The MutableState fields are shared with the
 * caller, so writes made anywhere are seen here on the next read.
 */
class DashboardBoxContent(
    val compact: Boolean,
    val gridState: LazyStaggeredGridState,
    val emptyState: MutableState<List<Any?>>,
    val selectState: MutableState<Any?>,
    val onAddClick: () -> Unit,
    val onEditClick: () -> Unit,
    val onSearchClick: () -> Unit,
    val onFilterClick: () -> Unit,
    val onSortClick: () -> Unit,
    val onViewClick: () -> Unit,
    val onRefreshClick: () -> Unit,
    val onSettingsClick: () -> Unit,
    val model: CombinedDashboardViewModel,
    val feedback: HapticFeedback,
    val onItemClick: (MokoStrings) -> Unit,
    val onItemLongClick: (MokoStrings, Any?) -> Unit,
    val onItemMenu: (MokoStrings, Any?) -> Unit,
    val onAction1: () -> Unit,
    val onAction2: () -> Unit,
    val onAction3: () -> Unit,
    val onAction4: () -> Unit,
    val onDismiss: (Any?) -> Unit,
    val context: Context,
    val strings: MokoStrings,
    val dashboardState: State<CombinedDashboardState>,
    val stateA: MutableState<Any?>,
    val stateB: MutableState<Any?>,
    val stateC: MutableState<Any?>,
    val stateD: MutableState<Any?>,
    val stateE: MutableState<Any?>,
    val stateF: MutableState<Any?>,
    val stateG: MutableState<Any?>,
    val stateH: MutableState<Boolean>,
    val stateI: MutableState<Any?>,
    val stateJ: MutableState<Any?>
) {
    /**
     * Reading dashboardState.value and emptyState.value during composition subscribes this call to
     * both, so a change to either recomposes it and may switch branches.
     */
    @Composable
    operator fun invoke(scope: BoxScope) {
        // Any state other than Success emits no UI, so the box stays blank, for example while in
        // Initial.
        when (val value = dashboardState.value) {
            is CombinedDashboardState.Initial -> Unit

            is CombinedDashboardState.Success -> {
                // Emptiness is judged from emptyState, not from the Success value, so a successful
                // load still shows the prompt while that list has no entries.
                val isEmpty = emptyState.value.isEmpty()
                if (isEmpty) {
                    // Centres the prompt both ways within the full box, with 16.dp of padding on
                    // every side.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(16.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Uses the larger title style for the headline, above the centred
                        // explanatory text.
                        Text(
                            mokoString(MR.strings.empty_library),
                            style = MaterialTheme.typography.titleLarge
                        )
                        Text(
                            mokoString(MR.strings.empty_dashboard_message),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyMedium
                        )
                        // The action is created once by remember with no keys, so later
                        // recompositions keep the first instance bound to the original stateA
                        // holder.
                        Button(
                            onClick = remember { HomeDrawerContentAction(stateA, 3) },
                            modifier = Modifier.padding(top = 16.dp)
                        ) {
                            Text(mokoString(MR.strings.add_instance))
                        }
                    }
                } else {
                    // Compact layouts get one column and all others get two, e.g. compact = false
                    // gives StaggeredGridCells.Fixed(2).
                    val staggeredGridCells = StaggeredGridCells.Fixed(if (compact) 1 else 2)
                    val horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally)
                    // Keep the last items clear of the floating bar, or of the navigation bar when there is none
                    val bottomPadding = if (LocalFloatingBarBottomPadding.current > 0.dp) {
                        // A floating-bar padding of exactly 0.dp counts as no bar, e.g. 72.dp here
                        // yields 88.dp of bottom content padding once the extra 16.dp is added
                        // below.
                        LocalFloatingBarBottomPadding.current
                    } else {
                        navigationBarBottomInset()
                    }
                    // The content lambda is reused across recompositions and rebuilt only when one
                    // of these keys changes; value is a key, so each new Success state produces a
                    // fresh builder.
                    val content = remember(
                        emptyState,
                        selectState,
                        onAddClick,
                        onEditClick,
                        onSearchClick,
                        onFilterClick,
                        onSortClick,
                        onViewClick,
                        onRefreshClick,
                        onSettingsClick,
                        model,
                        feedback,
                        value,
                        onItemClick,
                        onItemLongClick,
                        onItemMenu,
                        onAction1,
                        onAction2,
                        onAction3,
                        onAction4,
                        onDismiss,
                        context,
                        strings
                    ) {
                        // Forwards the stored callbacks and states positionally, with the Success
                        // value in the middle, so the argument order must match
                        // DashboardGridContent's parameter order. Its result becomes the grid's
                        // content builder.
                        DashboardGridContent(
                            emptyState,
                            selectState,
                            onAddClick,
                            onEditClick,
                            onSearchClick,
                            onFilterClick,
                            onSortClick,
                            onViewClick,
                            onRefreshClick,
                            onSettingsClick,
                            model,
                            feedback,
                            value,
                            stateB,
                            stateC,
                            onItemClick,
                            onItemLongClick,
                            onItemMenu,
                            onAction1,
                            onAction2,
                            onAction3,
                            onAction4,
                            onDismiss,
                            context,
                            strings,
                            stateD,
                            stateE,
                            stateF,
                            stateG,
                            stateH,
                            stateI,
                            stateJ
                        )
                    }
                    // The extra 16.dp below the bar padding matches the 16.dp vertical item
                    // spacing, so the last item keeps the same gap from the bar as items keep from
                    // each other.
                    LazyVerticalStaggeredGrid(
                        columns = staggeredGridCells,
                        modifier = Modifier.fillMaxSize(),
                        state = gridState,
                        contentPadding = PaddingValues(bottom = bottomPadding + 16.dp),
                        verticalItemSpacing = 16.dp,
                        horizontalArrangement = horizontalArrangement,
                        content = content
                    )
                }
            }
        }
    }
}
