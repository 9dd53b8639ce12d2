package com.ixdavo.arrmatey.ui.screens.tracearr

import androidx.compose.runtime.Composable
import com.ixdavo.arrmatey.tracearr.api.model.TracearrStreamSession

/**
 * Holds the sheet's arguments so it can be drawn later through Content(), which passes all four
 * unchanged to TracearrStreamDetailsSheet.
 */
internal class TracearrStreamDetailsSheetContent(
    private val session: TracearrStreamSession,
    private val onDismiss: () -> Unit,
    private val sheetContent: @Composable () -> Unit,
    private val onSessionClick: (TracearrStreamSession) -> Unit
) {
    @Composable
    fun Content() {
        TracearrStreamDetailsSheet(
            session = session,
            onDismiss = onDismiss,
            sheetContent = sheetContent,
            onSessionClick = onSessionClick
        )
    }
}
