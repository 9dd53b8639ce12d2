/*
 * A reusable one-argument callback that writes its argument into a Compose MutableState. The
 * numeric kind fixed at construction picks which cast to apply and what to store: the value
 * itself, a field of it, or a rebuilt list. Callers build it with the state and the kind, then
 * pass it wherever a one-argument function is expected, and every invoke replaces state.value.
 * Most kinds store the cast argument unchanged, kinds 10 and 15 store a root folder's path, and
 * kind 18 merges titles into the list already held. An argument of the wrong type throws
 * ClassCastException at the cast, before the state changes.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.MutableState
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.MediaStatus
import com.ixdavo.arrmatey.arr.api.model.MetadataProfile
import com.ixdavo.arrmatey.arr.api.model.MonitoringScheme
import com.ixdavo.arrmatey.arr.api.model.QualityProfile
import com.ixdavo.arrmatey.arr.api.model.RootFolder
import com.ixdavo.arrmatey.arr.api.model.SeriesType
import com.ixdavo.arrmatey.arr.api.model.SpecialVersion

/**
 * Kinds 0 to 28 each have their own branch, and any other value falls to the else branch, which
 * expects a non-null String.
 */
class StateSetter(state: MutableState<Any?>, kind: Byte) : Function1<Any?, Unit> {
    val kind: Byte = kind
    val state: MutableState<Any?> = state

    /**
     * This covers the cast of the current state to List<InteractiveImportFileItem> in kind 18,
     * whose element type is not checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?) {
        when (this.kind.toInt()) {
            0 -> {
                val folder = obj as RootFolder
                this.state.value = folder
            }
            1 -> {
                val profile = obj as QualityProfile
                this.state.value = profile
            }
            2 -> {
                val profile = obj as MetadataProfile
                this.state.value = profile
            }
            3 -> {
                val scheme = obj as MonitoringScheme
                this.state.value = scheme
            }
            4 -> {
                val folder = obj as RootFolder
                this.state.value = folder
            }
            5 -> {
                val text = obj as String
                this.state.value = text
            }
            6 -> {
                val version = obj as SpecialVersion
                this.state.value = version
            }
            7 -> {
                val flag = obj as Boolean
                this.state.value = flag
            }
            8 -> {
                val flag = obj as Boolean
                this.state.value = flag
            }
            9 -> {
                val status = obj as MediaStatus
                this.state.value = status
            }
            // Only the path is stored, so for this kind the state holds a String, not the
            // RootFolder.
            10 -> {
                val folder = obj as RootFolder
                this.state.value = folder.path
            }
            11 -> {
                val flag = obj as Boolean
                this.state.value = flag
            }
            12 -> {
                val flag = obj as Boolean
                this.state.value = flag
            }
            13 -> {
                val type = obj as SeriesType
                this.state.value = type
            }
            14 -> {
                val flag = obj as Boolean
                this.state.value = flag
            }
            15 -> {
                val folder = obj as RootFolder
                this.state.value = folder.path
            }
            16 -> {
                val flag = obj as Boolean
                this.state.value = flag
            }
            17 -> {
                val flag = obj as Boolean
                this.state.value = flag
            }
            18 -> {
                // Fills in missing titles of mapped files from the fetched media list
                val fetchedMovies = obj as List<*>
                // The state must already hold a list of import file items, or this cast fails.
                val list = this.state.value as List<InteractiveImportFileItem>
                // A new list is built instead of editing the old one, so the assignment below
                // gives the state a new object, with the same size and order as before.
                val arrayList = ArrayList<InteractiveImportFileItem>(list.size)
                for (element in list) {
                    var fileItem = element
                    val mappedMediaId = fileItem.mappedMediaId
                    // Items with no mapped id, or with a title already set, are copied through
                    // unchanged, so existing titles are never overwritten.
                    if (mappedMediaId != null && fileItem.mappedMediaTitle == null) {
                        var arrMedia: ArrMedia? = null
                        // The fetched list is scanned in order and the first media with a matching
                        // non-null id wins. For example, an item mapped to 7 against ids [null, 3,
                        // 7] takes the third entry's title. With no match, the item stays
                        // untitled.
                        val iterator = fetchedMovies.iterator()
                        while (iterator.hasNext()) {
                            // Each element is cast before its id is checked, so any non-ArrMedia
                            // element reached during the scan throws.
                            val candidate = iterator.next() as ArrMedia
                            val id = candidate.id
                            if (id != null && id == mappedMediaId) {
                                arrMedia = candidate
                                break
                            }
                        }
                        if (arrMedia != null) {
                            fileItem = fileItem.copy(mappedMediaTitle = arrMedia.title)
                        }
                    }
                    arrayList.add(fileItem)
                }
                this.state.value = arrayList
            }
            // The nullable cast lets null clear the state, and a non-null value that isn't a Long
            // throws.
            19 -> this.state.value = obj as Long?
            20 -> {
                val flag = obj as Boolean
                this.state.value = flag
            }
            21 -> {
                val flag = obj as Boolean
                this.state.value = flag
            }
            22 -> {
                val profile = obj as QualityProfile
                this.state.value = profile
            }
            23 -> {
                val folder = obj as RootFolder
                this.state.value = folder
            }
            24 -> {
                val flag = obj as Boolean
                this.state.value = flag
            }
            25 -> {
                val status = obj as MediaStatus
                this.state.value = status
            }
            26 -> {
                val flag = obj as Boolean
                this.state.value = flag
            }
            // Null is accepted here, unlike kinds 0, 4 and 23, whose non-null casts throw on null.
            27 -> this.state.value = obj as RootFolder?
            28 -> this.state.value = obj as String?
            else -> {
                val text = obj as String
                this.state.value = text
            }
        }
    }
}
