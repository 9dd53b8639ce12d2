/*
 * Holds a modifier and three spacing values and forwards them positionally, unchanged, to
 * InLibraryBadgeOverlay each time the instance is invoked as a composable.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

class InLibraryBadgeContent(
    private val modifier: Modifier,
    private val padding: Dp,
    private val innerPadding: Dp,
    private val offset: Dp
) {

    @Composable
    operator fun invoke() {
        InLibraryBadgeOverlay(
            modifier,
            padding,
            innerPadding,
            offset
        )
    }
}
