/*
 * Packs the arguments of one of two composables into a single (Composer, Int) -> Unit object that
 * can be invoked later with a composer. Each constructor stores its arguments in shared, loosely
 * typed fields and sets kind. invoke reads kind, casts the fields back to their real types and
 * calls the matching composable, ignoring the changed value it receives.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier

import com.ixdavo.arrmatey.arr.viewmodel.ArrMediaViewModel
import com.ixdavo.arrmatey.arr.viewmodel.InstancesViewModel
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.ui.sheets.ManualImportSheetContent

// Kind 0 draws the library screen, kind 1 the manual import sheet content.
internal class ArrLibraryOrManualImportLambda private constructor(
    private val kind: Int,
    private val head: Any?,
    private val items: List<*>,
    private val firstFlag: Boolean,
    private val secondFlag: Boolean,
    private val payload: Any?,
    private val callback: Function<*>,
    private val firstExtra: Any?,
    private val secondExtra: Any?,
    private val thirdExtra: Any?
) : Function2<Composer, Int, Unit> {

    // The changed flags are fixed, so the last argument is not stored.
    constructor(
        instanceType: InstanceType,
        instances: List<*>,
        firstFlag: Boolean,
        secondFlag: Boolean,
        content: (Any?, Any?, Any?) -> Unit,
        onAction: (Any?, Any?) -> Unit,
        mediaViewModel: ArrMediaViewModel,
        instancesViewModel: InstancesViewModel,
        preferencesStore: DefaultPreferencesStore,
        changed: Int
    ) : this(
        0,
        instanceType,
        instances,
        firstFlag,
        secondFlag,
        content,
        onAction,
        mediaViewModel,
        instancesViewModel,
        preferencesStore
    )

    /**
     * The fields are filled in a different order than the parameters: archivePath goes to head,
     * results to items, loading and libraryLoading to the two flags, selected to payload and
     * onDismiss to callback, then onToggle, onImport and modifier go to the three extras. invoke
     * undoes this mapping, so reordering either side must be matched on the other.
     */
    constructor(
        loading: Boolean,
        libraryLoading: Boolean,
        archivePath: String,
        results: List<*>,
        selected: Set<*>,
        onDismiss: () -> Unit,
        onToggle: (Any?) -> Unit,
        onImport: () -> Unit,
        modifier: Modifier,
        changed: Int
    ) : this(
        1,
        archivePath,
        results,
        loading,
        libraryLoading,
        selected,
        onDismiss,
        onToggle,
        onImport,
        modifier
    )

    /**
     * The casts are checked only when invoke runs, so a field of the wrong type fails here, not at
     * construction. Both branches pass flags built from the constant 1 instead of the incoming
     * changed value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        when (kind) {
            0 -> ArrLibraryScreen(
                    head as InstanceType,
                    items,
                    firstFlag,
                    secondFlag,
                    payload as (Any?, Any?, Any?) -> Unit,
                    callback as (Any?, Any?) -> Unit,
                    firstExtra as ArrMediaViewModel,
                    secondExtra as InstancesViewModel,
                    thirdExtra as DefaultPreferencesStore,
                    composer,
                    Updater.updateChangedFlags(1)
                )
            else -> ManualImportSheetContent(
                firstFlag,
                secondFlag,
                head as String,
                items,
                payload as Set<*>,
                callback as () -> Unit,
                firstExtra as (Any?) -> Unit,
                secondExtra as () -> Unit,
                thirdExtra as Modifier,
                composer,
                Updater.updateChangedFlags(1)
            )
        }
    }
}
