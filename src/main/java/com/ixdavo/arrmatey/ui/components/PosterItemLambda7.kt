/*
 * Holds every argument of one poster-item call, plus its change and default masks, so the call can
 * be replayed: each invoke calls PosterItem_PKiZVB4 again with the same captured values and the
 * composer it is given. The flag words sent on come from the stored masks, not from the changed
 * argument of invoke.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import com.ixdavo.arrmatey.seerr.api.model.DiscoverResult
import com.ixdavo.arrmatey.utils.AspectRatio
import com.ixdavo.arrmatey.utils.PosterElevation
import com.ixdavo.arrmatey.utils.PosterRadius

internal class PosterItemLambda7(
    private val result: DiscoverResult,
    private val modifier: Modifier,
    private val onClick: (DiscoverResult) -> Unit,
    private val elevation: PosterElevation,
    private val radius: PosterRadius,
    private val ratio: AspectRatio,
    private val showTitle: Boolean,
    private val showBadge: Boolean,
    private val enabled: Boolean,
    private val horizontalPadding: Float,
    private val subtitlePadding: Float,
    private val titlePadding: Float,
    private val changedFlags: Int,
    private val changedFlags1: Int,
    defaultFlags: Int,
) : Function2<Composer?, Int, Unit> {

    // The default-argument mask is kept as a char, so only its low 16 bits survive
    private val defaultMask = defaultFlags.toChar()

    override fun invoke(composer: Composer?, changed: Int) {
        // Bit 0 is set on the first flag word before it goes through updateChangedFlags; the
        // second word goes through without it.
        val updatedChanged = Updater.updateChangedFlags(this.changedFlags or 0x1)
        val updatedChanged1 = Updater.updateChangedFlags(this.changedFlags1)

        // Arguments go in the order they were captured, with the composer and the three masks
        // last.
        PosterItemKt.PosterItem_PKiZVB4(
            result,
            modifier,
            onClick,
            elevation,
            radius,
            ratio,
            showTitle,
            showBadge,
            enabled,
            horizontalPadding,
            subtitlePadding,
            titlePadding,
            composer,
            updatedChanged,
            updatedChanged1,
            defaultMask.code,
        )
    }
}
