/*
 * Writes a picked value into a shared MutableState after casting it to the type that a kind byte
 * selects, so one class serves as the setter for many form fields.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.MutableState
import com.ixdavo.arrmatey.arr.api.model.AuthorMonitorType
import com.ixdavo.arrmatey.arr.api.model.BookMediaType
import com.ixdavo.arrmatey.arr.api.model.MediaStatus
import com.ixdavo.arrmatey.arr.api.model.MetadataProfile
import com.ixdavo.arrmatey.arr.api.model.MonitoringScheme
import com.ixdavo.arrmatey.arr.api.model.QualityProfile
import com.ixdavo.arrmatey.arr.api.model.RootFolder
import com.ixdavo.arrmatey.arr.api.model.SpecialVersion

class AddComicSheetLambda4(
    private val state: MutableState<Any?>,
    private val kind: Byte,
) : Function1<Any?, Unit> {
    /**
     * Each cast runs before the state is written. A wrong type throws ClassCastException, and null
     * under a non-null cast also throws, so a failed call leaves the state unchanged.
     */
    public override operator fun invoke(p1: Any?) {
        when (this.kind.toInt()) {
            // Kind 0 and every kind not listed below accept a RootFolder or null.
            0 -> this.state.value = p1 as RootFolder?
            1 -> this.state.value = p1 as RootFolder
            4, 9, 23 -> this.state.value = p1 as RootFolder
            2, 6, 11, 14, 16, 18, 19, 24, 26, 27 -> this.state.value = p1 as Boolean
            3 -> this.state.value = p1 as BookMediaType
            5, 10, 15 -> this.state.value = p1 as AuthorMonitorType
            7, 12, 22 -> this.state.value = p1 as QualityProfile
            // Kind 28 is the only QualityProfile kind that accepts null.
            28 -> this.state.value = p1 as QualityProfile?
            8, 13 -> this.state.value = p1 as MetadataProfile
            // Kind 17 stores a String.
            17 -> this.state.value = p1 as String
            20 -> this.state.value = p1 as MonitoringScheme
            21 -> this.state.value = p1 as SpecialVersion
            25 -> this.state.value = p1 as MediaStatus
            else -> this.state.value = p1 as RootFolder?
        }
    }
}
