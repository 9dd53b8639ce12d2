package com.ixdavo.arrmatey.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import com.ixdavo.arrmatey.tracearr.viewmodel.TracearrUserViewModel

/**
 * Restarts [TracearrUserScreen] with the captured arguments.
 * The captured changed flags are not used; the restart always passes the forced flag.
 */
class TracearrUserScreenLambda5(
    private val title: String,
    private val onBack: () -> Unit,
    private val actions: @Composable () -> Unit,
    private val onSelect: (Int) -> Unit,
    private val viewModel: TracearrUserViewModel,
    changed: Int,
    defaults: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Only the low eight bits of defaults are kept, and they are passed back on every restart.
     */
    private val defaultMask: Byte = defaults.toByte()

    /**
     * intVal is ignored. Each restart passes the title, callbacks and viewModel captured when this
     * object was created.
     */
    override fun invoke(composer: Composer, intVal: Int) {
        TracearrUserScreen(
            title,
            onBack,
            actions,
            onSelect,
            viewModel,
            composer,
            updateChangedFlags(1),
            defaultMask.toInt(),
        )
    }
}
