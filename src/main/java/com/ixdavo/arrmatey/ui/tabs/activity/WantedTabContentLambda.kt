/*
 * Stores every argument of a WantedTabContent call and replays that call when invoked as a
 * (Composer?, Int) function. invoke forwards the stored values and the passed Composer. It ignores
 * its Int argument and passes a value that Updater.updateChangedFlags computes from a fixed
 * constant.
 */
package com.ixdavo.arrmatey.ui.tabs.activity

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import com.ixdavo.arrmatey.arr.api.model.WantedMediaItem

class WantedTabContentLambda(
    val items: List<WantedMediaItem>,
    val selectedItems: List<WantedMediaItem>,
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val state: LazyListState,
    val onRefresh: (() -> Unit),
    val onSearch: () -> Unit,
    val onClear: () -> Unit,
    val onItemClick: (WantedMediaItem) -> Unit,
    val onAutomaticSearch: (WantedMediaItem) -> Unit,
    val modifier: Modifier,
    val showHeader: Boolean,
) : (Composer?, Int) -> Unit {
    override fun invoke(
        p1: Composer?,
        p2: Int,
    ) {

        // Fields are fixed at construction, so every invocation shows the same items, selection
        // and loading state.
        WantedTabContent(
            items,
            selectedItems,
            isLoading,
            isRefreshing,
            state,
            onRefresh,
            onSearch,
            onClear,
            onItemClick,
            onAutomaticSearch,
            modifier,
            showHeader,
            p1,
            Updater.updateChangedFlags(
                12582913,
            ),
        )
    }
}
