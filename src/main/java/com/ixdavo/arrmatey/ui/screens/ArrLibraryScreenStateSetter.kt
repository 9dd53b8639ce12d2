/*
 * Provides small click handlers that copy or derive values from one Compose state into another.
 * Each one reads its source at the moment it runs, not when it is constructed.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.FilesystemItem
import com.ixdavo.arrmatey.bazarr.state.BazarrDetails
import com.ixdavo.arrmatey.bazarr.state.BazarrMediaTarget
import com.ixdavo.arrmatey.bazarr.state.`BazarrMediaTarget$Movie`

class ArrLibraryScreenStateSetter(private val itemBeingEdited: State<ArrMedia?>, private val itemBeingCustomized: MutableState<ArrMedia?>) : Function0<Unit> {
    override fun invoke() {
      // Copies whatever is being edited into the customization slot, including null, which clears
      // it.
      itemBeingCustomized.value = itemBeingEdited.value
    }
}

class BazarrSetter(private val details: State<BazarrDetails>, private val target: MutableState<BazarrMediaTarget?>): Function0<Unit> {
    override fun invoke() {
        // This requires details.value.details to be non-null when the handler fires; otherwise the
        // !! throws a NullPointerException before target changes.
        target.value = `BazarrMediaTarget$Movie`(details.value.details!!.serviceId)
    }
}

class BreadcrumLockScreen(
    private val content: State<List<FilesystemItem>>,
    private val fs: MutableState<String>
) : () -> Unit {
    override fun invoke() {

        // This takes the parent of the first listed entry. An empty listing, or a blank parent,
        // falls through to trimming the current path instead. For example, "/media/tv/" becomes
        // "/media". A bare "/" trims to "", which has no separator, so the result is the root "/".
        val parent = content.value.firstOrNull()?.parent?.takeIf { it.isNotBlank() }
        if (parent != null) {
            fs.value = parent
        } else {
            // No listed parent: step up one level from the current path, falling back to the root
            fs.value = fs.value.trimEnd('/')
                .substringBeforeLast('/', "")
                .ifEmpty { "/" }
        }
    }
}
