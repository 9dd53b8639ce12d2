package com.skydoves.flexible.core

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/**
 * Restart lambda that recomposes the scrim with the captured color, dismiss callback and sheet state.
 */
class ScrimLambda0(
    @JvmField val color: Long,
    @JvmField val onDismissRequest: () -> Unit,
    @JvmField val sheetState: FlexibleSheetState,
    changed: Int,
    @JvmField val classId: Byte,
) : (Any?, Any?) -> Any? {

    /**
     * Ignores the incoming changed argument and always passes Scrim the flags derived from 1. The
     * first argument must be a Composer, otherwise the cast throws.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        SizeKt.Scrim_3J_VO9M(
            color,
            onDismissRequest,
            sheetState,
            composer as Composer,
            Updater.updateChangedFlags(1),
        )
        return Unit
    }
}
