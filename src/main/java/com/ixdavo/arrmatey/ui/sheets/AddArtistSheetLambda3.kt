/*
 * Keeps one set of arguments for either the artist sheet or the audiobook sheet and, when invoked
 * with a Composer, calls the matching composable again with those same arguments. The two
 * constructors fill the same fields. The artist one stores the folders list in extraArgument, the
 * audiobook one stores its text there, and classId records which constructor ran. invoke switches
 * on classId, casts item and extraArgument back to their real types and adjusts both changed-flag
 * words before passing them on. The second invoke argument is never read.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import com.ixdavo.arrmatey.arr.api.model.Arrtist
import com.ixdavo.arrmatey.arr.api.model.SearchAudiobook
import com.ixdavo.arrmatey.datastore.InstancePreferences
import com.ixdavo.arrmatey.instances.model.Instance

/**
 * Recomposition callback that re-invokes AddArtistSheet (classId 0) or AddAudiobookSheet (classId 1)
 * with the captured arguments.
 */
@Suppress("UNCHECKED_CAST")
class AddArtistSheetLambda3 : (Any?, Any?) -> Any? {
    /**
     * Set to 0 by the artist constructor and to 1 by the audiobook one. invoke treats any value
     * other than 0 as the audiobook case.
     */
    val classId: Byte
    /**
     * An Arrtist when classId is 0 and a SearchAudiobook otherwise. invoke casts it back on that
     * basis.
     */
    val item: Any?
    val options: List<*>
    val profiles: List<*>
    val tags: List<*>
    val useFullMetadata: Boolean
    val preferences: InstancePreferences
    val onSelect: Function1<*, *>
    val onInteractiveSearch: Function2<*, *, *>
    val onDismiss: Function0<*>
    /**
     * Shared slot whose type depends on classId: the folders list for 0 and the text string for 1.
     * Casting it the other way would throw ClassCastException.
     */
    val extraArgument: Any?
    val instance: Instance
    val onInstanceChange: Function1<*, *>
    /**
     * Both flag words are kept as received and run through updateChangedFlags again on every
     * invoke, so the stored values never change.
     */
    val changed: Int
    val changed1: Int

    /**
     * Artist variant: folders has no field of its own and is parked in extraArgument.
     */
    constructor(
        arrtist: Arrtist,
        options: List<*>,
        profiles: List<*>,
        tags: List<*>,
        useFullMetadata: Boolean,
        preferences: InstancePreferences,
        onSelect: Function1<*, *>,
        onInteractiveSearch: Function2<*, *, *>,
        onDismiss: Function0<*>,
        folders: List<*>,
        instance: Instance,
        onInstanceChange: Function1<*, *>,
        changed: Int,
        changed1: Int
    ) {
        this.classId = 0
        this.item = arrtist
        this.options = options
        this.profiles = profiles
        this.tags = tags
        this.useFullMetadata = useFullMetadata
        this.preferences = preferences
        this.onSelect = onSelect
        this.onInteractiveSearch = onInteractiveSearch
        this.onDismiss = onDismiss
        this.extraArgument = folders
        this.instance = instance
        this.onInstanceChange = onInstanceChange
        this.changed = changed
        this.changed1 = changed1
    }

    /**
     * Audiobook variant: text sits where the artist constructor has tags, and tags sit where it
     * has folders. Text therefore goes into extraArgument and tags into the tags field, and each
     * call in invoke still gets them in its own parameter order.
     */
    constructor(
        audiobook: SearchAudiobook,
        options: List<*>,
        profiles: List<*>,
        text: String,
        useFullMetadata: Boolean,
        preferences: InstancePreferences,
        onSelect: Function1<*, *>,
        onInteractiveSearch: Function2<*, *, *>,
        onDismiss: Function0<*>,
        tags: List<*>,
        instance: Instance,
        onInstanceChange: Function1<*, *>,
        changed: Int,
        changed1: Int
    ) {
        this.classId = 1
        this.item = audiobook
        this.options = options
        this.profiles = profiles
        this.extraArgument = text
        this.useFullMetadata = useFullMetadata
        this.preferences = preferences
        this.onSelect = onSelect
        this.onInteractiveSearch = onInteractiveSearch
        this.onDismiss = onDismiss
        this.tags = tags
        this.instance = instance
        this.onInstanceChange = onInstanceChange
        this.changed = changed
        this.changed1 = changed1
    }

    /**
     * p1 must be the Composer, or the cast throws. p2 is ignored and the result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (classId.toInt()) {
            0 -> {
                val arrtist = item as Arrtist
                val folders = extraArgument as List<*>
                val composer = p1 as Composer
                // OR-ing 1 sets the lowest bit of changed before the update; for example, 6
                // becomes 7. changed1 is passed through updateChangedFlags without that bit.
                val updatedChanged = updateChangedFlags(changed or 1)
                val updatedChanged1 = updateChangedFlags(changed1)
                // The List<Nothing> and function-type casts are unchecked, so a wrong element or
                // parameter type only fails later, when AddArtistSheet uses the value.
                AddArtistSheet(
                    arrtist,
                    options as List<Nothing>,
                    profiles as List<Nothing>,
                    tags as List<Nothing>,
                    useFullMetadata,
                    preferences,
                    onSelect as (Any?) -> Unit,
                    onInteractiveSearch as (Any?, Any?) -> Unit,
                    onDismiss as () -> Unit,
                    folders as List<Nothing>,
                    instance,
                    onInstanceChange as (Any?) -> Unit,
                    composer,
                    updatedChanged,
                    updatedChanged1
                )
                return Unit
            }
            else -> {
                // Reached for every classId except 0. A non-String extraArgument throws here.
                val audiobook = item as SearchAudiobook
                val text = extraArgument as String
                val composer = p1 as Composer
                val updatedChanged = updateChangedFlags(changed or 1)
                val updatedChanged1 = updateChangedFlags(changed1)
                AddAudiobookSheet(
                    audiobook,
                    options as List<Nothing>,
                    profiles as List<Nothing>,
                    text,
                    useFullMetadata,
                    preferences,
                    onSelect as (Any?) -> Unit,
                    onInteractiveSearch as (Any?, Any?) -> Unit,
                    onDismiss as () -> Unit,
                    tags as List<Nothing>,
                    instance,
                    onInstanceChange as (Any?) -> Unit,
                    composer,
                    updatedChanged,
                    updatedChanged1
                )
                return Unit
            }
        }
    }
}
