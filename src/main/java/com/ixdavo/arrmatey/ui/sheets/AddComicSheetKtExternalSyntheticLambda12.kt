/*
 * Stores every argument of one AddComicSheetContent call, including the change flags of that first
 * call, so the same call can be made again later. Invoking it passes all stored values unchanged
 * together with the Composer it is given. The fields are read-only, so every invocation renders
 * the same volume, folders, preferences and callbacks. New values reach the content only through a
 * new object.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import com.ixdavo.arrmatey.arr.api.model.ComicVolume
import com.ixdavo.arrmatey.arr.api.model.RootFolder
import com.ixdavo.arrmatey.datastore.InstancePreferences
import com.ixdavo.arrmatey.instances.model.Instance

/**
 * changed holds the flags of the original call. They are combined with bit 1 and run through
 * updateChangedFlags on every invocation.
 */
class AddComicSheetKtExternalSyntheticLambda12(
    val volume: ComicVolume,
    val rootFolders: List<RootFolder>,
    val isAdding: Boolean,
    val preferences: InstancePreferences,
    val onPreferencesChange: (InstancePreferences) -> Unit,
    val onAdd: (ComicVolume, Boolean) -> Unit,
    val onDismiss: () -> Unit,
    val instances: List<Instance>,
    val selectedInstance: Instance?,
    val onInstanceSelected: (Instance) -> Unit,
    val modifier: Modifier,
    private val changed: Int
) : (Composer, Int) -> Unit {

    // The restart reuses the flags given at construction, with the force bit set.
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The composer passed in is forwarded; changedFlags is not used.
        AddComicSheetContent(
            volume,
            rootFolders,
            isAdding,
            preferences,
            onPreferencesChange,
            onAdd,
            onDismiss,
            instances,
            selectedInstance,
            onInstanceSelected,
            modifier,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
