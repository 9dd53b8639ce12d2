package com.ixdavo.arrmatey.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

import com.ixdavo.arrmatey.arr.viewmodel.InstancesViewModel
import com.ixdavo.arrmatey.bazarr.viewmodel.BazarrViewModel

/**
 * changed is not kept. invoke always passes flags built from 1, plus the stored default mask.
 */
class BazarrScreenContent(
    private val flag: Boolean,
    private val onAction: () -> Unit,
    private val viewModel: BazarrViewModel,
    private val instancesViewModel: InstancesViewModel,
    private val content: Function2<*, *, *>,
    changed: Int,
    default: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Only the low 8 bits survive the narrowing. For example, 0x101 comes back as 1 and 200 comes
     * back as -56.
     */
    private val default: Byte = default.toByte()

    override fun invoke(composer: Composer, flags: Int) {
        BazarrScreenKt.BazarrScreen(
            flag,
            onAction,
            viewModel,
            instancesViewModel,
            content,
            composer,
            Updater.updateChangedFlags(1),
            default.toInt()
        )
    }
}
