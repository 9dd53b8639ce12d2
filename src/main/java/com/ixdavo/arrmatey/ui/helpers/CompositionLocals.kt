package com.ixdavo.arrmatey.ui.helpers

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

/** Space that the floating navigation bar takes at the bottom; lists add it to their padding. */
val LocalFloatingBarBottomPadding = compositionLocalOf { 0.dp }

/** Whether the floating navigation bar is on screen. */
val LocalFloatingBarVisible = compositionLocalOf { false }

/** Whether the screen is shown as the detail pane beside a list. */
val LocalIsInTwoPane = staticCompositionLocalOf { false }

/** Whether the tab holding this content is the one shown. */
val LocalIsTabActive = compositionLocalOf { true }

/** Whether cards are tinted with their status colour. */
val LocalUseColoredCards = compositionLocalOf { false }
