/*
 * Moves the card at a fixed index one place earlier in the dashboard order. It saves the result
 * through the dashboard manager and plays a haptic tick.
 */
package com.ixdavo.arrmatey.ui.screens.dashboard

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

import com.ixdavo.arrmatey.arr.viewmodel.CombinedDashboardViewModel
import com.ixdavo.arrmatey.compose.DashboardCards

internal class MoveCardUpAction(
    private val index: Int,
    private val viewModel: CombinedDashboardViewModel,
    private val hapticFeedback: HapticFeedback,
    private val cardsDelegate: MutableState<List<DashboardCards>>,
) : () -> Unit {
    override fun invoke() {
        // The first card cannot move up, so index 0 does nothing. Index 2 turns [A, B, C] into [A,
        // C, B].
        if (index > 0) {
            val mutable = cardsDelegate.value.toMutableList()
            val item = mutable.removeAt(index)
            mutable.add(index - 1, item)

            // The copy is saved and cardsDelegate is never assigned. The index was fixed at
            // construction and is applied to the list as it is at call time.
            viewModel.dashboardManager.saveCardOrder(mutable)
            hapticFeedback.performHapticFeedback(HapticFeedbackType.SegmentFrequentTick)
        }
    }
}
