/*
 * Acts as a one-argument callback that writes a chosen value into one shared MutableState, so
 * anything reading that state recomposes. The kind byte, fixed at construction, picks the type the
 * value is cast to before it is stored. The cast only checks the type, so the stored object is the
 * value itself, except in the root-folder path cases.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.MutableState

import com.ixdavo.arrmatey.arr.api.model.AlbumRelease
import com.ixdavo.arrmatey.arr.api.model.ArtistMonitorType
import com.ixdavo.arrmatey.arr.api.model.AuthorMonitorType
import com.ixdavo.arrmatey.arr.api.model.ManualImportMode
import com.ixdavo.arrmatey.arr.api.model.MetadataProfile
import com.ixdavo.arrmatey.arr.api.model.QualityProfile
import com.ixdavo.arrmatey.arr.api.model.RootFolder
import com.ixdavo.arrmatey.arr.api.model.SeriesMonitorType
import com.ixdavo.arrmatey.arr.api.model.SeriesType

/**
 * Stores a selected value in [content]. [kind] tells which value type is expected;
 * for some root folder selections only the folder's path is stored.
 */
class AddSeriesSheetStateSetter(
    val content: MutableState<Any?>,
    val kind: Byte
) : (Any?) -> Unit {
    override fun invoke(
        value: Any?
    ) {
        // Kinds 0 to 28 each expect a given type, and any other byte, including a negative one,
        // falls to the Boolean cast. Every cast targets a non-null type, so a null value throws. A
        // value of the wrong type throws ClassCastException before content changes.
        when (kind.toInt()) {
            0 -> content.value = value as SeriesMonitorType
            1 -> content.value = value as SeriesType
            2 -> content.value = value as Boolean
            3 -> content.value = value as Boolean
            4 -> content.value = value as Boolean
            5 -> content.value = value as Boolean
            6 -> content.value = value as ManualImportMode
            7 -> content.value = value as Boolean
            8 -> content.value = value as String
            9 -> content.value = value as String
            10 -> content.value = value as Boolean
            11 -> content.value = value as Boolean
            12 -> content.value = value as AlbumRelease
            // Kinds 13 and 25 keep only the folder's path, so content holds a String. Kinds 16, 19
            // and 24 keep the whole RootFolder.
            13 -> content.value = (value as RootFolder).path
            14 -> content.value = value as Boolean
            15 -> content.value = value as ArtistMonitorType
            16 -> content.value = value as RootFolder
            17 -> content.value = value as String
            18 -> content.value = value as Boolean
            19 -> content.value = value as RootFolder
            20 -> content.value = value as AuthorMonitorType
            21 -> content.value = value as Boolean
            22 -> content.value = value as QualityProfile
            23 -> content.value = value as MetadataProfile
            24 -> content.value = value as RootFolder
            25 -> content.value = (value as RootFolder).path
            26 -> content.value = value as Boolean
            27 -> content.value = value as AuthorMonitorType
            28 -> content.value = value as AuthorMonitorType
            else -> content.value = value as Boolean
        }
    }
}
