/*
 * Re-invokes the IssuesList composable with its captured arguments so Compose can restart that
 * call on its own. The incoming int is ignored; value7 with its lowest bit set goes through
 * Updater.updateChangedFlags, and code is passed as the final argument.
 */
package com.ixdavo.arrmatey.ui.screens.requests

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import com.ixdavo.arrmatey.seerr.api.model.IssueState
import com.ixdavo.arrmatey.seerr.api.model.MediaIssuePackage

class IssuesListLambda2(private val list: List<MediaIssuePackage>, private val flag1: Boolean, private val flag2: Boolean, private val function0: () -> Unit, private val state: IssueState, private val flag5: Boolean, private val function6: (MediaIssuePackage) -> Unit, private val value7: Int, code: Int) : Function2<Composer, Int, Unit> {
    private val code: Byte = code.toByte()

    override fun invoke(composer: Composer, unused: Int) {
        val updateChangedFlags = Updater.updateChangedFlags(value7 or 1)
        IssuesList(list, flag1, flag2, function0, state, flag5, function6, composer, updateChangedFlags, code.toInt())
    }
}
