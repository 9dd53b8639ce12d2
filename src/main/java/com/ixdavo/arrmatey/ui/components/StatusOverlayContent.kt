/*
 * Keeps a media status together with its modifier and spacing values, and forwards all five in
 * order to StatusOverlay when invoked, so a status badge can be passed around as an object and
 * drawn later.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.ixdavo.arrmatey.seerr.api.model.SeerrMediaStatus

class StatusOverlayContent(
    private val status: SeerrMediaStatus,
    private val modifier: Modifier,
    private val padding: Dp,
    private val innerPadding: Dp,
    private val offset: Dp
) {

    @Composable
    operator fun invoke() {
        StatusOverlay(
            status,
            modifier,
            padding,
            innerPadding,
            offset
        )
    }
}
