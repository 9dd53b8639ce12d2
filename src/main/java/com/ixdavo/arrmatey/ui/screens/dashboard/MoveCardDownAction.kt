/*
 * Moves the card at a fixed index one place later in the dashboard order. It saves the new order
 * through the dashboard manager and plays a haptic tick.
 */
package com.ixdavo.arrmatey.ui.screens.dashboard

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

import com.ixdavo.arrmatey.arr.viewmodel.CombinedDashboardViewModel
import com.ixdavo.arrmatey.compose.DashboardCards

internal class MoveCardDownAction(
    private val index: Int,
    private val viewModel: CombinedDashboardViewModel,
    private val hapticFeedback: HapticFeedback,
    private val cardsDelegate: MutableState<List<DashboardCards>>,
) : () -> Unit {
    override fun invoke() {
        // The last card cannot move down. With four cards, index 3 is lastIndex and nothing
        // happens. Index 1 turns [A, B, C, D] into [A, C, B, D].
        if (index < cardsDelegate.value.lastIndex) {
            val mutable = cardsDelegate.value.toMutableList()
            val item = mutable.removeAt(index)
            mutable.add(index + 1, item)

            // The reordered copy is what gets saved. cardsDelegate is only read here and never
            // assigned.
            viewModel.dashboardManager.saveCardOrder(mutable)
            hapticFeedback.performHapticFeedback(HapticFeedbackType.SegmentFrequentTick)
        }
    }
}
