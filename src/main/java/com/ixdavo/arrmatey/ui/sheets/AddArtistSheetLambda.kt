/*
 * Draws one of two sheet bodies inside a Compose column. The first is the form for adding an
 * artist, with choices for profile, root folder, monitor, tags and search-on-add, plus a save
 * button. The second is the panel for customizing how an instance's media list looks. The public
 * constructor picks the body by storing a byte kind, and both bodies keep their inputs in the same
 * untyped properties, which invoke casts back according to that kind. Each body emits its layout
 * nodes directly through the composer and caches its callbacks in remembered slots that are
 * rebuilt only when their inputs change. Settings leave only through the passed-in callbacks; the
 * class keeps no state of its own.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.camera.camera2.internal.`ZslControlImpl$$ExternalSyntheticLambda0`
import androidx.collection.`IntIntPair$$ExternalSyntheticOutline0`
import androidx.compose.animation.CrossfadeKt
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.`MenuKt$$ExternalSyntheticOutline0`
import androidx.compose.material3.Shapes
import androidx.compose.material3.ShapesKt
import androidx.compose.material3.TabRowKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode
import androidx.core.os.BundleKt
import androidx.room.`RoomRawQuery$$ExternalSyntheticLambda0`
import com.ixdavo.arrmatey.arr.api.model.Arrtist
import com.ixdavo.arrmatey.datastore.InstancePreferences
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.shared.CommonMainStrings1
import com.ixdavo.arrmatey.shared.CommonMainStrings18_androidMainKt
import com.ixdavo.arrmatey.shared.CommonMainStrings23
import com.ixdavo.arrmatey.shared.CommonMainStrings5
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.ui.components.AppIconKt
import com.ixdavo.arrmatey.ui.components.DropdownPickerKt
import com.ixdavo.arrmatey.ui.components.MediaListKt
import com.ixdavo.arrmatey.ui.components.MediaViewKt
import com.ixdavo.arrmatey.ui.screens.`BazarrScreenKt$$ExternalSyntheticLambda43`
import com.ixdavo.arrmatey.ui.sheets.components.SearchOnAddCardKt
import com.ixdavo.arrmatey.ui.tabs.`ActivityTabKt$$ExternalSyntheticLambda23`
import com.ixdavo.arrmatey.ui.tabs.`SeerrTabKt$$ExternalSyntheticLambda1`
import com.ixdavo.arrmatey.utils.MokoKt
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.compose.ImageResourceKt
import io.ktor.http.cio.MultipartEvent

/**
 * Column content of the add-artist sheet (kind 0) and of the view customization sheet (kind 1).
 * The properties are named after the add-artist content; the customization content reuses them.
 */
class AddArtistSheetLambda private constructor(
    val kind: Byte,
    val selectedQualityProfile: Any?,
    val selectedRootFolder: Any?,
    val onSetPreference: Function1<*, *>,
    val preferences: InstancePreferences,
    val selectedMonitor: Any?,
    val selectedMetadataProfile: Any?,
    val searchOnAdd: Any?,
    val arrtist: Any?,
    val selectedTags: Any?,
    val onAddArtist: Function<*>,
    val isAdding: Boolean,
    val instances: List<*>,
    val selectedInstance: Instance?,
    val onInstanceSelected: Function1<*, *>,
    val rootFolders: Any?,
    val metadataProfiles: Any?,
    val qualityProfiles: Any?,
) : (ColumnScope, Composer, Int) -> Unit {

    /**
     * Builds the add-artist body with kind 0. Each argument goes to the property of the same name,
     * so the casts at the top of invoke's first branch match these parameter types exactly. The
     * mutable states and the tag list are owned by the caller; this body only reads them and hands
     * them to child cards and callbacks.
     */
    constructor(
        selectedQualityProfile: MutableState<*>,
        selectedRootFolder: MutableState<*>,
        onSetPreference: Function1<*, *>,
        preferences: InstancePreferences,
        selectedMonitor: MutableState<*>,
        selectedMetadataProfile: MutableState<*>,
        searchOnAdd: MutableState<*>,
        arrtist: Arrtist,
        selectedTags: SnapshotStateList<*>,
        onAddArtist: Function2<*, *, *>,
        isAdding: Boolean,
        instances: List<*>,
        selectedInstance: Instance?,
        onInstanceSelected: Function1<*, *>,
        rootFolders: List<*>,
        metadataProfiles: List<*>,
        qualityProfiles: List<*>,
    ) : this(
        0,
        selectedQualityProfile,
        selectedRootFolder,
        onSetPreference,
        preferences,
        selectedMonitor,
        selectedMetadataProfile,
        searchOnAdd,
        arrtist,
        selectedTags,
        onAddArtist,
        isAdding,
        instances,
        selectedInstance,
        onInstanceSelected,
        rootFolders,
        metadataProfiles,
        qualityProfiles,
    )

    /**
     * Builds the customization body with kind 1 by packing its arguments into the add-artist
     * properties. type goes to selectedQualityProfile and onInstanceChange to selectedRootFolder.
     * onApplyGloballyChange goes to onSetPreference, first to sixth changes fill selectedMonitor
     * through onAddArtist, and instanceSelectionEnabled goes to isAdding. onViewTypeChange goes to
     * onInstanceSelected, and seventh to ninth fill rootFolders, metadataProfiles and
     * qualityProfiles. The else branch of invoke reads them back in this layout, so reordering
     * either side makes its casts throw ClassCastException at runtime.
     */
    constructor(
        type: InstanceType,
        preferences: InstancePreferences,
        onApplyGloballyChange: Function1<*, *>,
        instanceSelectionEnabled: Boolean,
        instances: List<*>,
        onViewTypeChange: Function1<*, *>,
        selectedInstance: Instance?,
        onInstanceChange: Function1<*, *>,
        firstCustomizationChange: Function1<*, *>,
        secondCustomizationChange: Function1<*, *>,
        thirdCustomizationChange: Function1<*, *>,
        fourthCustomizationChange: Function1<*, *>,
        fifthCustomizationChange: Function1<*, *>,
        sixthCustomizationChange: Function1<*, *>,
        seventhCustomizationChange: Function1<*, *>,
        eighthCustomizationChange: Function1<*, *>,
        ninthCustomizationChange: Function1<*, *>,
    ) : this(
        1,
        type,
        onInstanceChange,
        onApplyGloballyChange,
        preferences,
        firstCustomizationChange,
        secondCustomizationChange,
        thirdCustomizationChange,
        fourthCustomizationChange,
        fifthCustomizationChange,
        sixthCustomizationChange,
        instanceSelectionEnabled,
        instances,
        selectedInstance,
        onViewTypeChange,
        seventhCustomizationChange,
        eighthCustomizationChange,
        ninthCustomizationChange,
    )

    /**
     * Runs as the column content lambda, choosing the body by kind. changed carries the composer's
     * change flags for this call and decides whether the body runs or is skipped. empty is the
     * marker that rememberedValue returns for a slot that has never been written, and each
     * remembered callback below is tested against it.
     */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        val companion = Modifier.Companion
        val empty = Composer.Companion.Empty
        // Only kind 0 draws the add-artist form; every other kind value falls to the customization
        // branch.
        when (kind.toInt()) {
            0 -> {
                // These casts rely on the first constructor's parameter types; a kind-0 instance
                // whose properties held other types would fail here, before anything is drawn.
                val selectedQualityProfile = this.selectedQualityProfile as MutableState<*>
                val selectedRootFolder = this.selectedRootFolder as MutableState<*>
                val selectedMonitor = this.selectedMonitor as MutableState<*>
                val selectedMetadataProfile = this.selectedMetadataProfile as MutableState<*>
                val searchOnAdd = this.searchOnAdd as MutableState<*>
                val arrtist = this.arrtist as Arrtist
                val selectedTags = this.selectedTags as SnapshotStateList<*>
                val onAddArtist = this.onAddArtist as Function2<*, *, *>
                val rootFolders = this.rootFolders as List<*>
                val metadataProfiles = this.metadataProfiles as List<*>
                val qualityProfiles = this.qualityProfiles as List<*>
                // Worked example: changed = 16 gives 16 and 0x11 = 16, so shouldRender is false;
                // changed = 17 gives 17, so it is true; changed = 0 gives 0, also true.
                val shouldRender = (changed and 0x11) != 16
                val gapComposer = composer as GapComposer
                // When shouldExecute returns false, the else branch calls skipToGroupEnd and the
                // composer keeps the output from the last run instead of rebuilding the form.
                if (gapComposer.shouldExecute(changed and 1, shouldRender)) {
                    // Outer column: scrollable options followed by the save button
                    val modifier = OffsetKt.`padding_qDBjuR0$default`(
                        OffsetKt.`padding_VpY3zN4$default`(SizeKt.fillMaxWidth(companion, 1.0f), 24.0f, 0.0f, 2),
                        0.0f, 0.0f, 0.0f, 24.0f, 7
                    )
                    // Children of the outer column are spaced 16 apart. The column also gets full
                    // width, 24 horizontal padding and 24 bottom padding from the modifier above.
                    val spacing = Arrangement.SpacedAligned(16.0f, true, `ZslControlImpl$$ExternalSyntheticLambda0`(11.toByte()))
                    val start = Alignment.Companion.Start
                    // Builds the outer column's measure policy from the 16 spacing and start
                    // alignment, so children line up on the left edge.
                    val columnPolicy = ColumnKt.columnMeasurePolicy(spacing, start, gapComposer, 6)
                    // The key hash, local scope and materialized modifier are all captured before
                    // startReusableNode, so they describe the node's position in the composition
                    // rather than its contents.
                    val keyHash = gapComposer.compositeKeyHashCode.hashCode()
                    val localMap = gapComposer.currentCompositionLocalScope()
                    val materializedModifier = AbsoluteAlignment.materializeModifier(gapComposer, modifier)
                    // Opens the outer layout node, which must be closed by the end(true) after the
                    // save button. On first composition (inserting) a new LayoutNode is created;
                    // on recomposition the existing node is reused.
                    gapComposer.startReusableNode()
                    val inserting = gapComposer.inserting
                    val nodeConstructor = LayoutNode.Constructor
                    if (inserting) {
                        gapComposer.createNode(nodeConstructor)
                    } else {
                        gapComposer.useNode()
                    }
                    // Each Updater.set_impl writes a value into the node only when it differs from
                    // the value already stored for it. That is why the policy, locals, key hash
                    // and modifier are set on every pass at no cost when nothing has changed.
                    val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                    Updater.set_impl(gapComposer, columnPolicy, setMeasurePolicy)
                    val setCompositionLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                    Updater.set_impl(gapComposer, localMap, setCompositionLocals)
                    val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    Updater.set_impl(gapComposer, keyHash, setKeyHash)
                    Updater.reconcile_impl(gapComposer)
                    val setModifier = ComposeUiNode.Companion.SetModifier
                    Updater.set_impl(gapComposer, materializedModifier, setModifier)

                    // Inner scrollable column holding the options
                    val scrollModifier = ImageKt.`scroll$default`(
                        SizeKt.fillMaxWidth(companion, 1.0f).then(LayoutWeightElement(1.0f, false)),
                        ImageKt.rememberScrollState(gapComposer),
                        true
                    )
                    // The inner column takes the outer column's leftover height through weight 1
                    // and scrolls vertically. The options therefore scroll while the save button
                    // below stays in view. It uses the same 16 spacing and start alignment as the
                    // outer column.
                    val innerPolicy = ColumnKt.columnMeasurePolicy(
                        Arrangement.SpacedAligned(16.0f, true, `ZslControlImpl$$ExternalSyntheticLambda0`(11.toByte())),
                        start, gapComposer, 6
                    )
                    val innerKeyHash = gapComposer.compositeKeyHashCode.hashCode()
                    val innerLocalMap = gapComposer.currentCompositionLocalScope()
                    val innerModifier = AbsoluteAlignment.materializeModifier(gapComposer, scrollModifier)
                    // Opens the inner scroll node, closed by the end(true) right after the
                    // search-on-add card.
                    gapComposer.startReusableNode()
                    if (gapComposer.inserting) {
                        gapComposer.createNode(nodeConstructor)
                    } else {
                        gapComposer.useNode()
                    }
                    Updater.set_impl(gapComposer, innerPolicy, setMeasurePolicy)
                    Updater.set_impl(gapComposer, innerLocalMap, setCompositionLocals)
                    `IntIntPair$$ExternalSyntheticOutline0`.m(innerKeyHash, gapComposer, setKeyHash, gapComposer)
                    Updater.set_impl(gapComposer, innerModifier, setModifier)
                    val strings = MR.strings
                    // The header's first line is the shared artist type label, resolved through
                    // the composer so it follows the current locale.
                    val artistType = MokoKt.mokoString(
                        CommonMainStrings23.`type_artist$delegate`.value as StringResource,
                        gapComposer
                    )
                    val title = arrtist.title
                    // A null artist title is shown as an empty string, so the header never
                    // receives null.
                    MultipartEvent.Epilogue.AddMediaSheetHeader(artistType, title ?: "", null, gapComposer, 0)
                    val instances = this.instances
                    val size = instances.size
                    val isAdding = this.isAdding
                    val selectedInstance = this.selectedInstance
                    // Shows the instance picker only when there are at least two instances and one
                    // is selected. For example, a single instance, or a null selection, leaves
                    // just an empty group.
                    if (size > 1 && selectedInstance != null) {
                        // Each branch opens a replace group with its own key, so the composer can
                        // tell across recompositions whether the picker was present and drop or
                        // insert it cleanly.
                        gapComposer.startReplaceGroup(68135408)
                        val pickerModifier = SizeKt.fillMaxWidth(companion, 1.0f)
                        val instanceLabel = `AddArtistSheetKt$$ExternalSyntheticLambda4`(0.toByte())
                        // The picker reports choices through onInstanceSelected and is disabled
                        // while isAdding is true, so the instance cannot change mid-request.
                        DropdownPickerKt.DropdownPicker(
                            instances, selectedInstance, onInstanceSelected, pickerModifier, instanceLabel, null,
                            `ComposableSingletons$AddArtistSheetKt`.`lambda$346538019`, false, null, null, null,
                            null, false, !isAdding, gapComposer, 12585984, 0, 16224
                        )
                        gapComposer.end(false)
                    } else {
                        gapComposer.startReplaceGroup(68580909)
                        gapComposer.end(false)
                    }
                    val localColorScheme = ColorSchemeKt.LocalColorScheme
                    // The options card takes the current scheme's surfaceContainerHighest colour
                    // and the theme's large shape, so it follows light or dark theme changes.
                    val optionsColors = CardKt.cardColors_ro_MJ88(
                        (gapComposer.consume(localColorScheme) as ColorScheme).surfaceContainerHighest,
                        0L, gapComposer, 24576, 14
                    )
                    val localShapes = ShapesKt.LocalShapes
                    val optionsShape = (gapComposer.consume(localShapes) as Shapes).large
                    // The options card lays out its rows 12 apart. The row content is a remembered
                    // lambda that carries the monitor, metadata profile, quality profile and tag
                    // states, the two profile lists and isAdding.
                    AppIconKt.ContainerCard(
                        SizeKt.fillMaxWidth(companion, 1.0f), optionsColors, optionsShape, null, null, null,
                        Arrangement.SpacedAligned(12.0f, true, `ZslControlImpl$$ExternalSyntheticLambda0`(11.toByte())),
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            -1137489245,
                            `BazarrScreenKt$$ExternalSyntheticLambda43`(
                                6.toByte(), selectedMonitor, selectedMetadataProfile, metadataProfiles,
                                selectedQualityProfile, qualityProfiles, selectedTags, isAdding
                            ),
                            gapComposer
                        ),
                        gapComposer, 102236166, 184
                    )
                    // The root folder card appears only with more than one folder; with zero or
                    // one folder the user is given no folder choice here.
                    if (rootFolders.size > 1) {
                        gapComposer.startReplaceGroup(70902840)
                        val rootFolderColors = CardKt.cardColors_ro_MJ88(
                            (gapComposer.consume(localColorScheme) as ColorScheme).surfaceContainerHighest,
                            0L, gapComposer, 24576, 14
                        )
                        val rootFolderShape = (gapComposer.consume(localShapes) as Shapes).large
                        // The folder card's content lambda gets isAdding, the folder list and the
                        // selected folder state, so it can write the user's choice straight into
                        // that state.
                        AppIconKt.ContainerCard(
                            SizeKt.fillMaxWidth(companion, 1.0f), rootFolderColors, rootFolderShape, null, null,
                            null, null, null,
                            Expect_jvmKt.rememberComposableLambda(
                                724602997,
                                `AddArtistSheetKt$$ExternalSyntheticLambda6`(isAdding, rootFolders, selectedRootFolder),
                                gapComposer
                            ),
                            gapComposer, 100663302, 248
                        )
                        gapComposer.end(false)
                    } else {
                        gapComposer.startReplaceGroup(71740429)
                        gapComposer.end(false)
                    }
                    // Reading the state value during composition subscribes this body to it, so
                    // toggling search-on-add recomposes the card with the new value.
                    val searchOnAddValue = searchOnAdd.value as Boolean
                    // The toggle callback is built once and rebuilt only when a different state
                    // object is passed in. A change of the state's value alone keeps the same
                    // callback.
                    val searchOnAddChanged = gapComposer.changed(searchOnAdd)
                    var onSearchOnAddChange = gapComposer.rememberedValue()
                    if (searchOnAddChanged || onSearchOnAddChange === empty) {
                        onSearchOnAddChange = `AddArtistSheetKt$$ExternalSyntheticLambda7`(searchOnAdd, 0.toByte())
                        gapComposer.updateRememberedValue(onSearchOnAddChange)
                    }
                    // The card shows the current flag, writes changes through the remembered
                    // callback, and is disabled while adding.
                    SearchOnAddCardKt.SearchOnAddCard(
                        0, 20, gapComposer, null, null, onSearchOnAddChange as Function1<*, *>, searchOnAddValue,
                        !isAdding
                    )
                    // Closes the inner scroll node; the save button that follows belongs to the
                    // outer column and so stays below the scrolling area.
                    gapComposer.end(true)

                    val saveLabel = MokoKt.mokoString(CommonMainStrings18_androidMainKt.getSave(strings), gapComposer)
                    val onSetPreference = this.onSetPreference
                    val preferences = this.preferences
                    // Uses the non-short-circuit or so every changed call runs on every pass. Each
                    // call reads and updates its own composer slot, and skipping some would
                    // misalign the slots for the next composition.
                    val saveInputsChanged = gapComposer.changed(selectedQualityProfile) or
                        gapComposer.changed(selectedRootFolder) or
                        gapComposer.changed(onSetPreference) or
                        gapComposer.changedInstance(preferences) or
                        gapComposer.changed(selectedMonitor) or
                        gapComposer.changed(selectedMetadataProfile) or
                        gapComposer.changed(searchOnAdd) or
                        gapComposer.changedInstance(arrtist) or
                        gapComposer.changed(selectedTags) or
                        gapComposer.changed(onAddArtist)
                    // The save callback captures the preference setter, the preferences, the
                    // artist, the tags, the add callback and all selection states. It is rebuilt
                    // whenever any of these inputs changes, or on first composition when the slot
                    // still holds empty.
                    var onSave = gapComposer.rememberedValue()
                    if (saveInputsChanged || onSave === empty) {
                        onSave = `AddArtistSheetKt$$ExternalSyntheticLambda8`(
                            onSetPreference, preferences, arrtist, selectedTags, onAddArtist,
                            selectedQualityProfile, selectedRootFolder, selectedMonitor, selectedMetadataProfile,
                            searchOnAdd, 0.toByte()
                        )
                        gapComposer.updateRememberedValue(onSave)
                    }
                    // The button is enabled only when both a quality profile and a root folder are
                    // selected. For example, a null root folder keeps it disabled whatever else is
                    // chosen. isAdding goes to the button so it can reflect an add already in
                    // progress.
                    BundleKt.AddMediaActionButton(
                        saveLabel, onSave as Function0<*>, isAdding, null,
                        selectedQualityProfile.value != null && selectedRootFolder.value != null,
                        null, gapComposer, 0
                    )
                    // Closes the outer column node opened at the start of this branch.
                    gapComposer.end(true)
                } else {
                    // Skipping reuses the last output, so the casts above still ran but no node is
                    // touched.
                    gapComposer.skipToGroupEnd()
                }
            }
            else -> {
                // These casts follow the packing done by the second constructor; each name here is
                // the meaning that constructor gave to the reused property.
                val type = this.selectedQualityProfile as InstanceType
                val onInstanceChange = this.selectedRootFolder as Function1<*, *>
                val firstCustomizationChange = this.selectedMonitor as Function1<*, *>
                val secondCustomizationChange = this.selectedMetadataProfile as Function1<*, *>
                val thirdCustomizationChange = this.searchOnAdd as Function1<*, *>
                val fourthCustomizationChange = this.arrtist as Function1<*, *>
                val fifthCustomizationChange = this.selectedTags as Function1<*, *>
                val sixthCustomizationChange = this.onAddArtist as Function1<*, *>
                val seventhCustomizationChange = this.rootFolders as Function1<*, *>
                val eighthCustomizationChange = this.metadataProfiles as Function1<*, *>
                val ninthCustomizationChange = this.qualityProfiles as Function1<*, *>
                // Same skip test as the first branch; for example, changed = 16 gives shouldRender
                // false and lets shouldExecute skip the whole panel.
                val shouldRender = (changed and 0x11) != 16
                val skipBit = changed and 1
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(skipBit, shouldRender)) {
                    val modifier = SizeKt.fillMaxWidth(companion, 1.0f)
                    val centerHorizontally = Alignment.Companion.CenterHorizontally
                    // The outer column stacks from the top and centres its children horizontally
                    // at full width.
                    val columnPolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, centerHorizontally, gapComposer, 48)
                    val keyHash = gapComposer.compositeKeyHashCode.hashCode()
                    val localMap = gapComposer.currentCompositionLocalScope()
                    val materializedModifier = AbsoluteAlignment.materializeModifier(gapComposer, modifier)
                    gapComposer.startReusableNode()
                    val inserting = gapComposer.inserting
                    val nodeConstructor = LayoutNode.Constructor
                    if (inserting) {
                        gapComposer.createNode(nodeConstructor)
                    } else {
                        gapComposer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                    Updater.set_impl(gapComposer, columnPolicy, setMeasurePolicy)
                    val setCompositionLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                    Updater.set_impl(gapComposer, localMap, setCompositionLocals)
                    val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    Updater.set_impl(gapComposer, keyHash, setKeyHash)
                    Updater.reconcile_impl(gapComposer)
                    val setModifier = ComposeUiNode.Companion.SetModifier
                    Updater.set_impl(gapComposer, materializedModifier, setModifier)
                    // A type without a mock cover gets no preview, only an empty replace group, so
                    // the controls move up to the top of the sheet.
                    val mockCover = type.mockCover
                    val preferences = this.preferences
                    if (mockCover == null) {
                        gapComposer.startReplaceGroup(447583741)
                        gapComposer.end(false)
                    } else {
                        // Preview of a mock item in the current view type
                        gapComposer.startReplaceGroup(447583742)
                        val boxModifier = OffsetKt.`padding_qDBjuR0$default`(
                            SizeKt.fillMaxWidth(companion, 1.0f), 0.0f, 0.0f, 0.0f, 12.0f, 7
                        )
                        // The preview sits in a box that centres it, with 12 bottom padding
                        // separating it from the controls.
                        val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.Center, false)
                        val boxKeyHash = gapComposer.compositeKeyHashCode.hashCode()
                        val boxLocalMap = gapComposer.currentCompositionLocalScope()
                        val boxMaterialized = AbsoluteAlignment.materializeModifier(gapComposer, boxModifier)
                        gapComposer.startReusableNode()
                        if (gapComposer.inserting) {
                            gapComposer.createNode(nodeConstructor)
                        } else {
                            gapComposer.useNode()
                        }
                        Updater.set_impl(gapComposer, boxPolicy, setMeasurePolicy)
                        Updater.set_impl(gapComposer, boxLocalMap, setCompositionLocals)
                        `IntIntPair$$ExternalSyntheticOutline0`.m(boxKeyHash, gapComposer, setKeyHash, gapComposer)
                        Updater.set_impl(gapComposer, boxMaterialized, setModifier)
                        // One painter is built from the mock cover and, in the list preview, is
                        // passed as both of MediaItem's painter arguments.
                        val painter = ImageResourceKt.painterResource(mockCover, gapComposer, 0)
                        // Picks the preview by view type ordinal. Ordinal 0 draws through
                        // BoxWithConstraints, so the preview can size itself to the available
                        // width. Ordinal 1 draws a single media item.
                        val ordinal = preferences.viewType.ordinal
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                // Any ordinal other than 0 or 1 ends composition by throwing here.
                                throw `MenuKt$$ExternalSyntheticOutline0`.m(gapComposer, 1917162132, false)
                            }
                            gapComposer.startReplaceGroup(-697511586)
                            val aspectRatio = type.aspectRatio
                            val mockMedia = type.mockMedia
                            val showBannerBackground = preferences.showBannerBackground
                            val includeOverview = preferences.includeOverview
                            val bannerBlur = preferences.bannerBlur
                            val posterRadius = preferences.posterRadius
                            val posterElevation = preferences.posterElevation
                            // The list preview item gets 24 horizontal padding to line up with the
                            // controls below.
                            val itemModifier = OffsetKt.`padding_VpY3zN4$default`(companion, 24.0f, 0.0f, 2)
                            // The preview's click handler is remembered with no keys, so it is
                            // created on first composition and then kept.
                            var onItemClick = gapComposer.rememberedValue()
                            if (onItemClick === empty) {
                                onItemClick = `SeerrTabKt$$ExternalSyntheticLambda1`(1.toByte())
                                gapComposer.updateRememberedValue(onItemClick)
                            }
                            // The preview takes its banner, overview, blur, radius and elevation
                            // values straight from preferences. Changing a preference through the
                            // controls below therefore redraws the preview with the new look.
                            MediaListKt.MediaItem_Ho88CDU(
                                aspectRatio, mockMedia, onItemClick as Function1<*, *>, itemModifier, false,
                                showBannerBackground, includeOverview, painter, painter, bannerBlur,
                                posterElevation, posterRadius, null, null, null, null, null, null, null, null,
                                false, gapComposer, 150998464, 0, 4190224
                            )
                            gapComposer.end(false)
                        } else {
                            gapComposer.startReplaceGroup(-696604743)
                            // The constraint-based preview's content lambda gets the preferences,
                            // the type and the painter, and decides its own layout from the
                            // measured width.
                            OffsetKt.BoxWithConstraints(
                                SizeKt.fillMaxWidth(companion, 1.0f), null,
                                Expect_jvmKt.rememberComposableLambda(
                                    -1130677552,
                                    `ArrViewCustomizationSheetKt$$ExternalSyntheticLambda3`(preferences, type, painter),
                                    gapComposer
                                ),
                                gapComposer, 3078
                            )
                            gapComposer.end(false)
                        }
                        // The first end closes the preview box node; the second closes the replace
                        // group opened for the non-null cover.
                        gapComposer.end(true)
                        gapComposer.end(false)
                    }
                    // Scrollable column with the customization controls
                    val contentModifier = OffsetKt.`padding_qDBjuR0$default`(
                        OffsetKt.`padding_VpY3zN4$default`(
                            ImageKt.`scroll$default`(
                                SizeKt.fillMaxWidth(companion, 1.0f),
                                ImageKt.rememberScrollState(gapComposer),
                                true
                            ),
                            24.0f, 0.0f, 2
                        ),
                        0.0f, 0.0f, 0.0f, 24.0f, 7
                    )
                    // The controls column spaces its children 16 apart and centres them. Its
                    // modifier above adds vertical scroll, 24 horizontal padding and 24 bottom
                    // padding.
                    val contentPolicy = ColumnKt.columnMeasurePolicy(
                        Arrangement.SpacedAligned(16.0f, true, `ZslControlImpl$$ExternalSyntheticLambda0`(11.toByte())),
                        centerHorizontally, gapComposer, 54
                    )
                    val contentKeyHash = gapComposer.compositeKeyHashCode.hashCode()
                    val contentLocalMap = gapComposer.currentCompositionLocalScope()
                    val contentMaterialized = AbsoluteAlignment.materializeModifier(gapComposer, contentModifier)
                    // Opens the controls node, closed by the first of the two end(true) calls at
                    // the bottom.
                    gapComposer.startReusableNode()
                    if (gapComposer.inserting) {
                        gapComposer.createNode(nodeConstructor)
                    } else {
                        gapComposer.useNode()
                    }
                    Updater.set_impl(gapComposer, contentPolicy, setMeasurePolicy)
                    Updater.set_impl(gapComposer, contentLocalMap, setCompositionLocals)
                    `IntIntPair$$ExternalSyntheticOutline0`.m(contentKeyHash, gapComposer, setKeyHash, gapComposer)
                    Updater.set_impl(gapComposer, contentMaterialized, setModifier)
                    // The view type callback is read from onInstanceSelected, where the second
                    // constructor stored it.
                    val onViewTypeChange = this.onInstanceSelected
                    // The segmented row's buttons come from a remembered lambda given the
                    // preferences and the view type callback. The selected button therefore
                    // follows preferences.viewType.
                    TabRowKt.SingleChoiceSegmentedButtonRow_uFdPcIQ(
                        SizeKt.fillMaxWidth(companion, 1.0f), 0.0f,
                        Expect_jvmKt.rememberComposableLambda(
                            -1887153542,
                            `ArrViewCustomizationSheetKt$$ExternalSyntheticLambda4`(preferences, onViewTypeChange, 0.toByte()),
                            gapComposer
                        ),
                        gapComposer, 390
                    )
                    val applyGloballyLabel = MokoKt.mokoString(
                        CommonMainStrings1.`apply_globally$delegate`.value as StringResource,
                        gapComposer
                    )
                    val applyGloballyMessage = MokoKt.mokoString(
                        CommonMainStrings1.`apply_globally_message$delegate`.value as StringResource,
                        gapComposer
                    )
                    // The switch shows the current applyGlobally flag; its callback wraps
                    // onApplyGloballyChange and is rebuilt only when that function changes.
                    val applyGlobally = preferences.applyGlobally
                    val onApplyGloballyChange = this.onSetPreference
                    val applyGloballyChanged = gapComposer.changed(onApplyGloballyChange)
                    var onCheckedChange = gapComposer.rememberedValue()
                    if (applyGloballyChanged || onCheckedChange === empty) {
                        onCheckedChange = `RoomRawQuery$$ExternalSyntheticLambda0`(onApplyGloballyChange, 25.toByte())
                        gapComposer.updateRememberedValue(onCheckedChange)
                    }
                    MediaViewKt.LargeLabelledSwitch(
                        applyGloballyLabel, applyGlobally, onCheckedChange as Function1<*, *>, null,
                        applyGloballyMessage, false, gapComposer, 0
                    )
                    // The instance selection flag is read from isAdding, where the second
                    // constructor stored it.
                    val instanceSelectionEnabled = this.isAdding
                    val instances = this.instances
                    // The instance picker only shows when settings are per instance and there is a choice
                    val showInstancePicker =
                        instanceSelectionEnabled && !preferences.applyGlobally && instances.size > 1
                    // The picker expands and shrinks vertically. For example, with selection
                    // enabled, applyGlobally off and two instances it shows. Turning applyGlobally
                    // on hides it, as does a single instance.
                    val enterTransition = EnterExitTransitionKt.`expandVertically$default`(null, 15)
                    val exitTransition = EnterExitTransitionKt.`shrinkVertically$default`(null, 15)
                    val instancePicker = Expect_jvmKt.rememberComposableLambda(
                        796111549,
                        `ActivityTabKt$$ExternalSyntheticLambda23`(instances, selectedInstance, onInstanceChange, 18.toByte()),
                        gapComposer
                    )
                    // Passes the column scope instance as receiver so the animated picker lays out
                    // as a column child. The picker lambda gets the instances, the selected
                    // instance and onInstanceChange.
                    CrossfadeKt.AnimatedVisibility(
                        ColumnScopeInstance, showInstancePicker, null, enterTransition, exitTransition, null,
                        instancePicker, gapComposer, 1600518, 18
                    )
                    val customizationTitle = MokoKt.mokoString(
                        CommonMainStrings5.`customization_options$delegate`.value as StringResource,
                        gapComposer
                    )
                    // The section title uses the theme's titleMedium style and fills the width.
                    val titleMedium = (gapComposer.consume(TypographyKt.LocalTypography) as Typography).titleMedium
                    TextKt.Text_Nvy7gAk(
                        customizationTitle, SizeKt.fillMaxWidth(companion, 1.0f), 0L, 0L, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, titleMedium, gapComposer, 48, 0, 131068
                    )
                    val viewType = preferences.viewType
                    // The transition spec is remembered with no keys, so the same spec object
                    // serves every view type change.
                    var transitionSpec = gapComposer.rememberedValue()
                    if (transitionSpec === empty) {
                        transitionSpec = `SeerrTabKt$$ExternalSyntheticLambda1`(2.toByte())
                        gapComposer.updateRememberedValue(transitionSpec)
                    }
                    // Keyed on viewType, this animates between control sets when the view type
                    // changes. Its content lambda gets the preferences and all nine customization
                    // callbacks and picks which ones to show for the current type.
                    CrossfadeKt.AnimatedContent(
                        viewType, null, transitionSpec as Function1<*, *>, null, null, null,
                        Expect_jvmKt.rememberComposableLambda(
                            -1575278275,
                            `ArrViewCustomizationSheetKt$$ExternalSyntheticLambda8`(
                                preferences, firstCustomizationChange, secondCustomizationChange,
                                thirdCustomizationChange, fourthCustomizationChange, fifthCustomizationChange,
                                sixthCustomizationChange, seventhCustomizationChange, eighthCustomizationChange,
                                ninthCustomizationChange
                            ),
                            gapComposer
                        ),
                        gapComposer, 1573248, 58
                    )
                    // The first end closes the controls column and the second closes the outer
                    // column, in reverse of the order they were opened.
                    gapComposer.end(true)
                    gapComposer.end(true)
                } else {
                    // Skipping leaves the preview and controls from the last composition in place.
                    gapComposer.skipToGroupEnd()
                }
            }
        }
    }
}
