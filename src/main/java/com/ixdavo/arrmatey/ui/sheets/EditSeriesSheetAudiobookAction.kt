/*
 * Reads the sheet's Compose state when invoked and passes it to two callbacks. onAdd runs first
 * and gets the instance preferences updated with the chosen profile, root folder and flags.
 * onSearch runs second and gets an updated copy of the audiobook plus the monitored flag.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.MutableState
import com.ixdavo.arrmatey.arr.api.model.QualityProfile
import com.ixdavo.arrmatey.arr.api.model.RootFolder
import com.ixdavo.arrmatey.arr.api.model.SearchAudiobook
import com.ixdavo.arrmatey.datastore.InstancePreferences

internal class EditSeriesSheetAudiobookAction(
    private val onAdd: (InstancePreferences) -> Unit,
    private val preferences: InstancePreferences,
    private val audiobook: SearchAudiobook,
    private val onSearch: (SearchAudiobook, Boolean) -> Unit,
    private val rootFolderState: MutableState<RootFolder?>,
    private val monitorState: MutableState<Boolean>,
    private val qualityProfileState: MutableState<QualityProfile?>,
    private val monitoredState: MutableState<Boolean>,
    private val pathState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // Nothing happens until a root folder has been chosen
        val rootFolder = rootFolderState.value ?: return
        val monitorSelected = monitorState.value
        // A missing profile stays null in the saved preferences, but the audiobook below gets 0 in
        // its place.
        val profileId = qualityProfileState.value?.id

        onAdd(
            preferences.copy(
                qualityProfileId = profileId,
                rootFolderPath = rootFolder.path,
                startSearchImmediately = monitoredState.value,
                monitorSelected = monitorSelected
            )
        )

        // monitoredState feeds both startSearchImmediately above and onSearch's second argument.
        // monitorState likewise fills both monitorSelected and monitorNewItems.
        onSearch(
            audiobook.copy(
                path = pathState.value,
                qualityProfileId = qualityProfileState.value?.id ?: 0,
                rootFolderPath = rootFolder.path,
                monitorNewItems = monitorState.value
            ),
            monitoredState.value
        )
    }
}
