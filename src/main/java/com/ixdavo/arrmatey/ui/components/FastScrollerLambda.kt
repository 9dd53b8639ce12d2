package com.ixdavo.arrmatey.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixdavo.arrmatey.ui.screens.tracearr.TracearrHistoryTable

// Runs the captured composable call again when its scope is recomposed.
private class FastScrollerLambda(
    private val alphabet: List<String>,
    private val modifier: Modifier,
    private val onLetterSelected: (String) -> Unit,
    private val isHistoryTable: Boolean = false,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // isHistoryTable defaults to false, so the alphabet fast scroller is drawn unless true is passed.
        // The two calls take the callback and modifier in different orders.
        if (isHistoryTable) {
            TracearrHistoryTable(alphabet, modifier, onLetterSelected)
        } else {
            AlphabetFastScroller(alphabet, onLetterSelected, modifier)
        }
    }

}
