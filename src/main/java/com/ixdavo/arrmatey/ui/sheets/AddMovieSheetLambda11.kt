/*
 * Adapts three different composable calls to one Function2<Composer, Int, Unit> shape by storing
 * each call's arguments in a shared set of untyped fields. Each constructor fills those fields in
 * its own layout and sets classId. invoke then switches on classId and casts the fields back to
 * the types that constructor stored. Branches 0 and 2 forward to the movie and series sheet
 * contents, branch 1 wraps a text field's inner content in a decorator, and every other value
 * reaches the Readarr author form. The constructor used and classId must agree, or the casts in
 * invoke throw ClassCastException.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.`BasicTextFieldKt$$ExternalSyntheticLambda6`
import androidx.compose.foundation.text.`KeyMappingKt$commonKeyMapping$1`
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.contextmenu.modifier.ToolbarRequesterImpl
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.internal.TextLayoutState
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState.InputType
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.TextStyle
import com.ixdavo.arrmatey.arr.api.model.ArrMovie
import com.ixdavo.arrmatey.arr.api.model.ArrSeries
import com.ixdavo.arrmatey.arr.api.model.AuthorMonitorType
import com.ixdavo.arrmatey.arr.api.model.QualityProfile
import com.ixdavo.arrmatey.arr.api.model.RootFolder
import com.ixdavo.arrmatey.datastore.InstancePreferences
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.ui.sheets.components.ReadarrAddAuthorFormKt
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

// Shared by several lambdas; what each field holds depends on classId.
class AddMovieSheetLambda11 : Function2<Composer, Int, Unit> {
    /**
     * Selects the invoke branch: 0 is the movie sheet, 1 the text field decoration, 2 the series
     * sheet, and any other value (the author constructor sets 3) the author form.
     */
    val classId: Byte
    /**
     * Typed Any? so that one slot can hold an ArrMovie, an ArrSeries, a TextFieldDecorator or an
     * AuthorMonitorType, depending on which constructor ran.
     */
    val item: Any?
    val qualityProfiles: Any?
    val tags: Any?
    val rootFolders: Any?
    val isResolvingPath: Boolean
    /**
     * Like most fields below, its name only fits the sheet constructor; the author and text field
     * constructors reuse this slot for a QualityProfile or an InputType.
     */
    val preferences: Any?
    val onPathChanged: Any?
    val onResolvePath: Any?
    val onAdd: Any?
    val lookupResults: Any?
    val selectedInstance: Any?
    val onSelectInstance: Any?
    val isAdding: Boolean
    val addError: Any?
    val onDismiss: Any?
    val modifier: Any?

    constructor(
        item: Any?,
        qualityProfiles: List<*>,
        tags: List<*>,
        rootFolders: List<*>,
        isResolvingPath: Boolean,
        preferences: InstancePreferences?,
        onPathChanged: Function1<*, *>,
        onResolvePath: Function2<*, *, *>,
        onAdd: Function0<*>,
        lookupResults: List<*>,
        selectedInstance: Instance?,
        onSelectInstance: Function1<*, *>,
        isAdding: Boolean,
        addError: String?,
        onDismiss: Function0<*>,
        modifier: Modifier?,
        changed: Int,
        classId: Byte,
    ) {
        // The caller supplies classId here, and only 0 or 2 match this layout; 1 or 3 would make
        // invoke cast the stored item to TextFieldDecorator or AuthorMonitorType and fail.
        this.classId = classId
        this.item = item
        this.qualityProfiles = qualityProfiles
        this.tags = tags
        this.rootFolders = rootFolders
        this.isResolvingPath = isResolvingPath
        this.preferences = preferences
        this.onPathChanged = onPathChanged
        this.onResolvePath = onResolvePath
        this.onAdd = onAdd
        this.lookupResults = lookupResults
        this.selectedInstance = selectedInstance
        this.onSelectInstance = onSelectInstance
        this.isAdding = isAdding
        this.addError = addError
        this.onDismiss = onDismiss
        this.modifier = modifier
    }

    /**
     * Packs the Readarr author form arguments into the shared slots; classId is fixed to 3 so
     * invoke takes its else branch.
     */
    constructor(
        monitorType: AuthorMonitorType?,
        onMonitorTypeChanged: Function1<*, *>,
        monitorNewItems: AuthorMonitorType?,
        onMonitorNewItemsChanged: Function1<*, *>,
        qualityProfiles: List<*>,
        selectedQualityProfile: QualityProfile?,
        onQualityProfileSelected: Function1<*, *>,
        rootFolders: List<*>,
        selectedRootFolder: RootFolder?,
        onRootFolderSelected: Function1<*, *>,
        tags: List<*>,
        selectedTags: SnapshotStateList<*>,
        searchOnAdd: Boolean,
        onSearchOnAddChanged: Function1<*, *>,
        enabled: Boolean,
        modifier: Modifier?,
        changed: Int,
    ) {
        this.classId = 3
        this.item = monitorType
        this.onPathChanged = onMonitorTypeChanged
        this.lookupResults = monitorNewItems
        this.onSelectInstance = onMonitorNewItemsChanged
        this.qualityProfiles = qualityProfiles
        this.preferences = selectedQualityProfile
        // onResolvePath holds a one-argument selector in this layout, which is why invoke casts it
        // to Function1 in the author branch but to Function2 in the sheet branches.
        this.onResolvePath = onQualityProfileSelected
        // rootFolders and tags are stored crosswise: the tags field holds the root folders and the
        // rootFolders field holds the tags. invoke reads them back crosswise, so the form still
        // gets each list in its own position. Changing only one side would hand each picker the
        // other's list.
        this.tags = rootFolders
        this.onAdd = selectedRootFolder
        this.onDismiss = onRootFolderSelected
        this.rootFolders = tags
        this.selectedInstance = selectedTags
        // The two Boolean slots carry searchOnAdd and enabled, and invoke forwards them to those
        // positions of the author form.
        this.isResolvingPath = searchOnAdd
        this.addError = onSearchOnAddChanged
        this.isAdding = enabled
        this.modifier = modifier
    }

    /**
     * Packs the arguments of a text field decoration; classId is fixed to 1.
     */
    constructor(
        decorator: TextFieldDecorator?,
        interactionSource: MutableInteractionSource?,
        lineLimits: TextFieldLineLimits?,
        textStyle: TextStyle?,
        textLayoutState: TextLayoutState?,
        enabled: Boolean,
        inputType: InputType?,
        textFieldState: TransformedTextFieldState?,
        selectionState: TextFieldSelectionState?,
        cursorBrush: Brush?,
        readOnly: Boolean,
        scrollState: ScrollState?,
        orientation: Orientation?,
        toolbarRequester: ToolbarRequesterImpl?,
        selectionBehaviors: PlatformSelectionBehaviors?,
        keyboardOptions: KeyboardOptions?,
    ) {
        this.classId = 1
        this.item = decorator
        this.qualityProfiles = interactionSource
        this.tags = lineLimits
        this.rootFolders = textStyle
        this.lookupResults = textLayoutState
        // enabled and readOnly go into the two Boolean slots and keyboardOptions into modifier;
        // branch 1 of invoke reads them back from these same slots.
        this.isResolvingPath = enabled
        this.preferences = inputType
        this.onPathChanged = textFieldState
        this.onSelectInstance = selectionState
        this.onResolvePath = cursorBrush
        this.isAdding = readOnly
        this.onAdd = scrollState
        this.onDismiss = orientation
        this.selectedInstance = toolbarRequester
        this.addError = selectionBehaviors
        this.modifier = keyboardOptions
    }

    /**
     * The sheet and author branches pass fixed constants through Updater.updateChangedFlags
     * instead of using the changed argument; only the text field branch reads changed, to decide
     * whether to skip.
     */
    public override fun invoke(composer: Composer, changed: Int) {
        when (classId.toInt()) {
            0 -> {
                val updateChangedFlags = Updater.updateChangedFlags(9)
                AddMovieSheetKt.AddMovieSheetContent(item as ArrMovie, qualityProfiles as List<*>, tags as List<*>,
                    rootFolders as List<*>, isResolvingPath, preferences as InstancePreferences?,
                    onPathChanged as Function1<*, *>, onResolvePath as Function2<*, *, *>, onAdd as Function0<*>,
                    lookupResults as List<*>, selectedInstance as Instance?, onSelectInstance as Function1<*, *>,
                    isAdding, addError as String?, onDismiss as Function0<*>, modifier as Modifier?, composer,
                    updateChangedFlags)
            }
            // Recovers the typed arguments from the slots the text field constructor filled. The
            // local names follow that constructor, not the field names.
            1 -> {
                val decorator = item as TextFieldDecorator?
                val interactionSource = qualityProfiles as MutableInteractionSource?
                val lineLimits = tags as TextFieldLineLimits?
                val textStyle = rootFolders as TextStyle?
                val textLayoutState = lookupResults as TextLayoutState?
                val inputType = preferences as InputType?
                val textFieldState = onPathChanged as TransformedTextFieldState?
                val selectionState = onSelectInstance as TextFieldSelectionState?
                val cursorBrush = onResolvePath as Brush?
                val scrollState = onAdd as ScrollState?
                val orientation = onDismiss as Orientation?
                val toolbarRequester = selectedInstance as ToolbarRequesterImpl?
                val selectionBehaviors = addError as PlatformSelectionBehaviors?
                val keyboardOptions = modifier as KeyboardOptions?
                val shouldRun = (changed and 3) != 2
                // shouldRun is false only when the low two bits of changed equal 2: changed = 2
                // gives false, while 0, 1 or 3 give true. Together with bit 0 it decides, through
                // shouldExecute, whether the decoration is composed or its group is skipped.
                val skipBit = changed and 1
                val gapComposer = composer as GapComposer
                // A null decorator falls back to `KeyMappingKt$commonKeyMapping$1`.INSTANCE. Its
                // Decoration receives a remembered composable lambda that carries every other
                // stored text field argument, including both Booleans.
                if (gapComposer.shouldExecute(skipBit, shouldRun)) {
                    (decorator ?: `KeyMappingKt$commonKeyMapping$1`.INSTANCE)
                        .Decoration(Expect_jvmKt.rememberComposableLambda(1969169726,
                            `BasicTextFieldKt$$ExternalSyntheticLambda6`(interactionSource, lineLimits, textStyle,
                                textLayoutState, isResolvingPath, inputType, textFieldState, selectionState,
                                cursorBrush, isAdding, scrollState, orientation, toolbarRequester,
                                selectionBehaviors, keyboardOptions), gapComposer),
                            gapComposer, 6)
                } else {
                    // When execution is declined, the composer moves past this group and leaves
                    // the earlier decoration in place.
                    gapComposer.skipToGroupEnd()
                }
            }
            // Uses the same slot layout as branch 0 but forwards to the series content, so item
            // must be an ArrSeries.
            2 -> {
                val updateChangedFlags = Updater.updateChangedFlags(9)
                AddSeriesSheetKt.AddSeriesSheetContent(item as ArrSeries, qualityProfiles as List<*>,
                    tags as List<*>, rootFolders as List<*>, isResolvingPath, preferences as InstancePreferences?,
                    onPathChanged as Function1<*, *>, onResolvePath as Function2<*, *, *>, onAdd as Function0<*>,
                    lookupResults as List<*>, selectedInstance as Instance?, onSelectInstance as Function1<*, *>,
                    isAdding, addError as String?, onDismiss as Function0<*>, modifier as Modifier?, composer,
                    updateChangedFlags)
            }
            else -> {
                val updateChangedFlags = Updater.updateChangedFlags(134479873)
                // Reads the author form arguments from the crosswise slots the second constructor
                // filled. The first slot holding the wrong type throws ClassCastException at its
                // cast.
                ReadarrAddAuthorFormKt.ReadarrAddAuthorForm(item as AuthorMonitorType?,
                    onPathChanged as Function1<*, *>, lookupResults as AuthorMonitorType?,
                    onSelectInstance as Function1<*, *>, qualityProfiles as List<*>, preferences as QualityProfile?,
                    onResolvePath as Function1<*, *>, tags as List<*>, onAdd as RootFolder?,
                    onDismiss as Function1<*, *>, rootFolders as List<*>, selectedInstance as SnapshotStateList<*>,
                    isResolvingPath, addError as Function1<*, *>, isAdding, modifier as Modifier?, composer,
                    updateChangedFlags)
            }
        }
    }
}
