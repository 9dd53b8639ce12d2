/*
 * Composable content lambda that takes a Composer as p1 and ignores p2. It renders
 * ProvidersContent for classId 0 and HealthNoticesSheet for any other id, passing both the
 * captured providers list and onDismiss.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.ixdavo.arrmatey.ui.sheets.HealthNoticesSheet

class BazarrScreenLambda29(
    val providers: List<*>,
    val onDismiss: () -> Unit,
    changed: Int,
    val classId: Byte,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // Any classId other than 0, including a negative one, renders the health notices sheet.
        when (classId.toInt()) {
            0 -> {
                ProvidersContent(providers, onDismiss, composer, updateChangedFlags(1))
                return Unit
            }
            else -> {
                HealthNoticesSheet(providers, onDismiss, composer, updateChangedFlags(49))
                return Unit
            }
        }
    }
}
