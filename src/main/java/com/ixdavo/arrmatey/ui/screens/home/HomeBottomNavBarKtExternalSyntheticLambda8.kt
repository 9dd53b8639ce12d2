package com.ixdavo.arrmatey.ui.screens.home

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.PlatformHapticFeedback

/**
 * Plays a haptic effect before calling onClick, so feedback comes first. All classId values do the
 * same. hapticFeedback must be a PlatformHapticFeedback, or the cast throws.
 */
class `HomeBottomNavBarKt$$ExternalSyntheticLambda8`(
    private val hapticFeedback: HapticFeedback,
    private val onClick: () -> Unit,
    private val classId: Byte,
) : () -> Any? {
    override operator fun invoke(): Any? =
        when(classId) {
            0.toByte() -> {
                (hapticFeedback as PlatformHapticFeedback).performHapticFeedback_CdsT49E(0)
                onClick()
                Unit
            }
            1.toByte() -> {
                (hapticFeedback as PlatformHapticFeedback).performHapticFeedback_CdsT49E(0)
                onClick()
                Unit
            }
            else -> {
                (hapticFeedback as PlatformHapticFeedback).performHapticFeedback_CdsT49E(0)
                onClick()
                Unit
            }
        }
}
