/*
 * Pairs a haptic feedback source with a click handler, so a tap can be passed around as a
 * no-argument function that returns Unit.
 */
package com.ixdavo.arrmatey.ui.screens.home

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/**
 * Plays a haptic effect before calling onClick, so feedback comes first. All classId values do the
 * same.
 */
class `HomeBottomNavBarKt$$ExternalSyntheticLambda8`(
    private val hapticFeedback: HapticFeedback,
    private val onClick: () -> Unit,
    private val classId: Byte,
) : () -> Any? {
    /**
     * The two steps run one after the other on the calling thread. If onClick throws, the feedback
     * has already played.
     */
    override operator fun invoke(): Any? =
        when(classId) {
            0.toByte() -> {
                // LongPress is the only effect type used, whichever branch runs.
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                onClick()
                Unit
            }
            1.toByte() -> {
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                onClick()
                Unit
            }
            else -> {
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                onClick()
                Unit
            }
        }
}
