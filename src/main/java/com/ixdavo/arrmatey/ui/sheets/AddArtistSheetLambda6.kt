/*
 * Draws a full-width root folder dropdown, with the variant chosen by classId. The picker is wired
 * to a remembered setter that writes into selectedPath. Variant 0 reads selectedPath as a
 * RootFolder directly and rebuilds the setter whenever the composer reports a different state
 * object. Variants 1, 2 and every other value treat selectedPath as a path string, look up the
 * matching folder and draw nothing when none matches. Each variant skips to the group end when
 * shouldExecute declines, and disables the picker while monitorSheetOpen is true. Only p2, the
 * composer, and p3, the changed flags, are read.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import com.ixdavo.arrmatey.arr.api.model.RootFolder
import com.ixdavo.arrmatey.ui.components.DropdownPicker

/**
 * Sheet content showing a root folder dropdown; classId selects the sheet it belongs to.
 * Variant 0 keeps the selected RootFolder in the state, the others keep the selected path.
 */
@Suppress("UNCHECKED_CAST")
class AddArtistSheetLambda6 : (Any?, Any?, Any?) -> Any? {
    /**
     * 0 from the first constructor, otherwise supplied by the caller. invoke handles 0, 1 and 2
     * explicitly and sends every other value to its last branch.
     */
    val classId: Byte
    val folders: List<RootFolder>
    /**
     * Holds a RootFolder? for variant 0 and a String? path otherwise. The casts in invoke throw on
     * a mismatch.
     */
    val selectedPath: MutableState<*>
    /**
     * Fixed at construction. The picker's enabled flag is its negation, so a new value needs a new
     * instance.
     */
    val monitorSheetOpen: Boolean

    /**
     * Always produces variant 0.
     */
    constructor(monitorSheetOpen: Boolean, folders: List<RootFolder>, selectedPath: MutableState<*>) {
        this.classId = 0
        this.monitorSheetOpen = monitorSheetOpen
        this.folders = folders
        this.selectedPath = selectedPath
    }

    constructor(folders: List<RootFolder>, selectedPath: MutableState<*>, monitorSheetOpen: Boolean, classId: Byte) {
        this.classId = classId
        this.folders = folders
        this.selectedPath = selectedPath
        this.monitorSheetOpen = monitorSheetOpen
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (classId.toInt()) {
            0 -> {
                val composer = p2 as GapComposer
                val changed = p3 as Int
                // False only when bits 0 and 4 of changed read exactly 0 and 1. For example, 16
                // and 0x11 gives 16, so the result is false; 17 gives 17 and 0 gives 0, both true.
                // shouldExecute gets bit 0 plus this flag.
                val parametersChanged = (changed and 0x11) != 16
                if (composer.shouldExecute(changed and 1, parametersChanged)) {
                    val modifier = Modifier.fillMaxWidth(1.0f)
                    val value = selectedPath.value as RootFolder?
                    val enabled = !monitorSheetOpen
                    // If the state object differs from the last composition or nothing is
                    // remembered yet, a new setter is built. Variant 21 of AddArtistSheetLambda7
                    // stores the chosen RootFolder into selectedPath.
                    val stateChanged = composer.changed(selectedPath)
                    var onSelect = composer.rememberedValue()
                    if (stateChanged || onSelect === Composer.Empty) {
                        onSelect = AddArtistSheetLambda7(selectedPath, 21)
                        composer.updateRememberedValue(onSelect)
                    }
                    // The item-text callback is built fresh on every execution, not remembered.
                    val itemText = AddArtistSheetLambda4(22)
                    DropdownPicker(
                        folders, value, onSelect as (RootFolder) -> Unit, modifier, itemText, null,
                        AddArtistSheetSingletons.rootFolderLabel, false, null, null, null, null,
                        false, enabled, composer, 12586048, 0, 16224
                    )
                } else {
                    // Nothing is redrawn; the composer jumps past this group's content.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val composer = p2 as GapComposer
                val changed = p3 as Int
                val parametersChanged = (changed and 0x11) != 16
                if (composer.shouldExecute(changed and 1, parametersChanged)) {
                    // The first folder whose path equals the stored string wins, so duplicate
                    // paths resolve to the earliest entry. An unmatched path gives null.
                    val folder = folders.firstOrNull { it.path == selectedPath.value as String? }
                    if (folder == null) {
                        // The no-match outcome gets its own replace group key, separate from the
                        // drawn outcome, and returns before anything is drawn.
                        composer.startReplaceGroup(-1319503470)
                        composer.end(false)
                        return Unit
                    }
                    composer.startReplaceGroup(-1319503469)
                    val modifier = Modifier.fillMaxWidth(1.0f)
                    val enabled = !monitorSheetOpen
                    // Unlike variant 0, the setter is created only when nothing is remembered. A
                    // later, different selectedPath object is not picked up by the stored setter.
                    var onSelect = composer.rememberedValue()
                    if (onSelect === Composer.Empty) {
                        onSelect = AddSeriesSheetLambda7(selectedPath, 13)
                        composer.updateRememberedValue(onSelect)
                    }
                    val itemText = EditPathSheetLambda8(16)
                    DropdownPicker(
                        folders, folder, onSelect as (RootFolder) -> Unit, modifier, itemText, null,
                        EditArtistSheetSingletons.rootFolderLabel, false, null, null, null,
                        null, false, enabled, composer, 12586432, 0, 16224
                    )
                    // Closes the replace group opened above. Both outcomes must open and close
                    // exactly one group.
                    composer.end(false)
                    return Unit
                }
                composer.skipToGroupEnd()
                return Unit
            }
            2 -> {
                val composer = p2 as GapComposer
                val changed = p3 as Int
                val parametersChanged = (changed and 0x11) != 16
                if (composer.shouldExecute(changed and 1, parametersChanged)) {
                    // Same lookup as variant 1. Only the group keys, the setter and item-text
                    // variant ids, and the label differ.
                    val folder = folders.firstOrNull { it.path == selectedPath.value as String? }
                    if (folder == null) {
                        composer.startReplaceGroup(1903503773)
                        composer.end(false)
                        return Unit
                    }
                    composer.startReplaceGroup(1903503774)
                    val modifier = Modifier.fillMaxWidth(1.0f)
                    val enabled = !monitorSheetOpen
                    var onSelect = composer.rememberedValue()
                    if (onSelect === Composer.Empty) {
                        onSelect = AddSeriesSheetLambda7(selectedPath, 25)
                        composer.updateRememberedValue(onSelect)
                    }
                    val itemText = EditPathSheetLambda8(19)
                    DropdownPicker(
                        folders, folder, onSelect as (RootFolder) -> Unit, modifier, itemText, null,
                        EditAuthorSheetSingletons.rootFolderLabel, false, null, null, null,
                        null, false, enabled, composer, 12586432, 0, 16224
                    )
                    composer.end(false)
                    return Unit
                }
                composer.skipToGroupEnd()
                return Unit
            }
            else -> {
                val composer = p2 as GapComposer
                val changed = p3 as Int
                val parametersChanged = (changed and 0x11) != 16
                if (composer.shouldExecute(changed and 1, parametersChanged)) {
                    // Same path lookup, where a duplicate path resolves to the first folder and no
                    // match gives an empty group.
                    val folder = folders.firstOrNull { it.path == selectedPath.value as String? }
                    if (folder == null) {
                        composer.startReplaceGroup(1969173684)
                        composer.end(false)
                        return Unit
                    }
                    composer.startReplaceGroup(1969173685)
                    val modifier = Modifier.fillMaxWidth(1.0f)
                    val enabled = !monitorSheetOpen
                    var onSelect = composer.rememberedValue()
                    if (onSelect === Composer.Empty) {
                        onSelect = EditPathSheetLambda7(selectedPath, 10)
                        composer.updateRememberedValue(onSelect)
                    }
                    val itemText = EditPathSheetLambda8(27)
                    DropdownPicker(
                        folders, folder, onSelect as (RootFolder) -> Unit, modifier, itemText, null,
                        EditMovieSheetSingletons.rootFolderLabel, false, null, null, null, null,
                        false, enabled, composer, 12586432, 0, 16224
                    )
                    composer.end(false)
                    return Unit
                }
                // Skipped execution leaves the previously drawn content untouched.
                composer.skipToGroupEnd()
                return Unit
            }
        }
    }
}
