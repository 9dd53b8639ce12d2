/*
 * Renders the media edit sheet as a composable content function that can be handed to a host
 * expecting (Composer?, Int). It stores the item being edited, the profile and tag lists, the
 * updating flag and both callbacks. It forwards all of them unchanged to EditMediaSheet when
 * invoked.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import com.ixdavo.arrmatey.arr.api.model.ArrMedia

class ArrLibraryScreenEditSheet(
    private val itemBeingEdited: ArrMedia,
    private val qualityProfiles: List<ArrProfile>,
    private val tags: List<TagD>,
    private val languageProfiles: List<ArrProfile>,
    private val mediaList: List<ArrProfile>,
    private val updating: Boolean,
    private val updateArrMedia: (Map<String, Any>) -> Unit,
    private val onDismiss: () -> Unit,
    private val i: Int
) : Function2<Composer?, Int, Unit> {
    @Composable
    override fun invoke(p1: Composer?, p2: Int) {
        // The caller's Composer goes straight through, and the p2 flags are not consulted. The
        // last Int is narrowed with toByte, so only its low eight bits survive: 300 arrives as 44.
        EditMediaSheet(
            itemBeingEdited,
            qualityProfiles,
            tags,
            languageProfiles,
            mediaList,
            updating,
            updateArrMedia,
            onDismiss,
            p1,
            updateChangedFlags(12582913),
            i.toByte()
        )
    }
}
