package com.ixdavo.arrmatey.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixdavo.arrmatey.ui.screens.tracearr.TracearrHistoryTable

// Runs the captured composable call again when its scope is recomposed.
private class FastScrollerLambda(
    private val alphabet: List<String>,
    private val modifier: Modifier,
    private val onLetterSelected: (String) -> Unit,
    private val isHistoryTable: Boolean = true,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // isHistoryTable defaults to true, so the history table is drawn unless false is passed.
        // The two calls take the callback and modifier in different orders.
        if (isHistoryTable) {
            TracearrHistoryTable(alphabet, modifier, onLetterSelected)
        } else {
            AlphabetFastScroller(alphabet, onLetterSelected, modifier)
        }
    }

}
