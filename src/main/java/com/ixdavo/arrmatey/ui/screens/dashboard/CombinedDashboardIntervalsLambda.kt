/*
 * Supplies the dashboard's content to a lazy staggered grid. It reads the current item list from
 * itemsState and builds key, content-type and per-item content objects over that list. It then
 * adds them as one interval whose count is the list size. Nearly every constructor value is only
 * carried through to CombinedDashboardIndexedItems, which receives them in declaration order with
 * itemsState appended at the end.
 */
package com.ixdavo.arrmatey.ui.screens.dashboard

import android.content.Context
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridInterval
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.hapticfeedback.HapticFeedback
import com.ixdavo.arrmatey.arr.state.CombinedDashboardState
import com.ixdavo.arrmatey.arr.viewmodel.CombinedDashboardViewModel
import com.ixdavo.arrmatey.ui.screens.BazarrWantedListItemsInlined
import com.ixdavo.arrmatey.ui.screens.TracearrUserLambda
import com.ixdavo.arrmatey.ui.screens.requests.IssuesListItemsDefault
import com.ixdavo.arrmatey.utils.MokoStrings

class CombinedDashboardIntervalsLambda(
    val itemsState: MutableState<List<*>>,
    val selectionState: MutableState<*>,
    val onRefresh: () -> Unit,
    val onSearch: () -> Unit,
    val onFilter: () -> Unit,
    val onSort: () -> Unit,
    val onSettings: () -> Unit,
    val onAdd: () -> Unit,
    val onEdit: () -> Unit,
    val onDelete: () -> Unit,
    val viewModel: CombinedDashboardViewModel,
    val haptic: HapticFeedback,
    val success: CombinedDashboardState.Success,
    val showSheetState: MutableState<*>,
    val sheetItemState: MutableState<*>,
    val onItemSelected: Function1<*, *>,
    val onItemPrimary: Function2<*, *, *>,
    val onItemSecondary: Function2<*, *, *>,
    val onDismiss: () -> Unit,
    val onRetry: () -> Unit,
    val onOpen: () -> Unit,
    val onPlay: () -> Unit,
    val onDetails: Function1<*, *>,
    val context: Context,
    val strings: MokoStrings,
    val cardState: MutableState<*>,
    val menuState: MutableState<*>,
    val dialogState: MutableState<*>,
    val confirmState: MutableState<*>,
    val editState: MutableState<*>,
    val moveState: MutableState<*>,
    val dragState: MutableState<*>
) : Function1<LazyStaggeredGridIntervalContent, Unit> {

    // Registers all dashboard items as a single interval of the staggered grid.
    override fun invoke(p1: LazyStaggeredGridIntervalContent) {
        // The list is read once per invoke, and the count, key and content type all use this same
        // snapshot. They therefore agree with one another even if itemsState changes afterwards.
        val items = itemsState.value
        val keyLambda = TracearrUserLambda(15.toByte())
        // An empty list gives an interval of size 0, which adds no items to the grid.
        val size = items.size
        // Key and contentType both get the raw items list, so they index the same positions as
        // itemContent.
        val key = IssuesListItemsDefault(keyLambda, items, 11.toByte())
        val contentType = BazarrWantedListItemsInlined(items, 23.toByte())
        val itemContent = CombinedDashboardIndexedItems(
            items,
            selectionState,
            onRefresh,
            onSearch,
            onFilter,
            onSort,
            onSettings,
            onAdd,
            onEdit,
            onDelete,
            viewModel,
            haptic,
            success,
            showSheetState,
            sheetItemState,
            onItemSelected,
            onItemPrimary,
            onItemSecondary,
            onDismiss,
            onRetry,
            onOpen,
            onPlay,
            onDetails,
            context,
            strings,
            cardState,
            menuState,
            dialogState,
            confirmState,
            editState,
            moveState,
            dragState,
            itemsState
        )
        // The second argument, true, marks the wrapped itemContent as a tracked composable lambda
        // for the Compose runtime.
        val content = ComposableLambdaImpl(-1466459515, true, itemContent)
        // The size is passed separately from the items, so it has to equal the length of the list
        // the three lambdas index into.
        p1.intervals.addInterval(size, LazyStaggeredGridInterval(key, contentType, content))
    }
}
