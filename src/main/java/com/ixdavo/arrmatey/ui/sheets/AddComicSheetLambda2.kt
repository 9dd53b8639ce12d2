/*
 * Renders the body of one of three add-item forms into a column, picking the body from a kind byte
 * that each public constructor sets: 0 for a comic volume, 1 for a series form and 2 for an author
 * form. Each constructor packs its arguments into the same private fields in its own order, so
 * what a field holds depends on kind, and invoke casts each field back to the type that branch
 * expects. Kind 0 passes everything to AddComicSheetContent. Kinds 1 and 2 build their own
 * DropdownPicker rows and a tag picker, and give the stored enabled flag to each one. In every
 * branch, when shouldExecute declines, nothing is emitted and skipToGroupEnd is called.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import com.ixdavo.arrmatey.arr.api.model.AuthorMonitorType
import com.ixdavo.arrmatey.arr.api.model.ComicVolume
import com.ixdavo.arrmatey.arr.api.model.QualityProfile
import com.ixdavo.arrmatey.arr.api.model.SeriesMonitorType
import com.ixdavo.arrmatey.arr.api.model.SeriesType
import com.ixdavo.arrmatey.arr.api.model.Tag
import com.ixdavo.arrmatey.datastore.InstancePreferences
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.tag_count
import com.ixdavo.arrmatey.ui.components.DropdownPicker
import com.ixdavo.arrmatey.ui.components.MultiSelectDropdownPicker
import com.ixdavo.arrmatey.ui.sheets.components.`ComposableSingletons$ReadarrAddAuthorFormKt`
import com.ixdavo.arrmatey.ui.sheets.components.TagsSelectionCard
import com.ixdavo.arrmatey.utils.mokoPlural
import io.ktor.client.plugins.`HttpRequestRetryConfig$$ExternalSyntheticLambda0`

/**
 * Field names fit only some kinds. For kind 2, items holds the monitor type, monitorType holds the
 * monitor-new-items choice, profileType holds the quality profile and instance holds the selected
 * tags. Each invoke branch casts the fields back, so a field filled in a different order than its
 * branch expects fails with a ClassCastException during composition.
 */
@Suppress("UNCHECKED_CAST")
class AddComicSheetLambda2 private constructor(
    private val kind: Byte,
    private val items: Any?,
    private val profiles: List<*>,
    private val monitored: Boolean,
    private val monitorType: Any?,
    private val onMonitorSelected: (Any?) -> Unit,
    private val profileType: Any?,
    private val onSelected: Function<*>,
    private val tags: List<*>,
    private val instance: Any?,
    private val onOptionSelected: (Any?) -> Unit,
) : Function3<ColumnScope, Composer, Int, Unit> {

    /**
     * Author form (kind 2): onTypeSelected is stored in onMonitorSelected and drives the first
     * picker, and onMonitorNewItemsSelected is stored in onOptionSelected and drives the second.
     * selectedTags must be a SnapshotStateList, because the kind-2 branch casts it to that type.
     */
    constructor(
        type: AuthorMonitorType,
        onTypeSelected: (Any?) -> Unit,
        enabled: Boolean,
        monitorNewItems: AuthorMonitorType,
        onMonitorNewItemsSelected: (Any?) -> Unit,
        qualityProfiles: List<*>,
        qualityProfile: QualityProfile,
        onQualityProfileSelected: (Any?) -> Unit,
        tags: List<*>,
        selectedTags: SnapshotStateList<*>,
    ) : this(
        2,
        type,
        qualityProfiles,
        enabled,
        monitorNewItems,
        onTypeSelected,
        qualityProfile,
        onQualityProfileSelected,
        tags,
        selectedTags,
        onMonitorNewItemsSelected,
    )

    /**
     * Comic volume form (kind 0): arguments are stored in declaration order and later forwarded
     * unchanged, with enabled kept in monitored.
     */
    constructor(
        volume: ComicVolume,
        profiles: List<*>,
        enabled: Boolean,
        preferences: InstancePreferences,
        onMonitorSelected: (Any?) -> Unit,
        onProfileChanged: (Any?, Any?) -> Unit,
        action: () -> Unit,
        tags: List<*>,
        instance: Instance,
        onOptionSelected: (Any?) -> Unit,
    ) : this(
        0,
        volume,
        profiles,
        enabled,
        preferences,
        onMonitorSelected,
        onProfileChanged,
        action,
        tags,
        instance,
        onOptionSelected,
    )

    /**
     * Series form (kind 1): qualityProfile goes into monitorType and seriesType into profileType.
     * onQualityProfileSelected is stored last, in onOptionSelected, and feeds the profile picker.
     */
    constructor(
        type: SeriesMonitorType,
        onTypeSelected: (Any?) -> Unit,
        enabled: Boolean,
        qualityProfiles: List<*>,
        qualityProfile: QualityProfile,
        onQualityProfileSelected: (Any?) -> Unit,
        seriesType: SeriesType,
        onSeriesTypeSelected: (Any?) -> Unit,
        tags: List<*>,
        selectedTags: List<*>,
    ) : this(
        1,
        type,
        qualityProfiles,
        enabled,
        qualityProfile,
        onTypeSelected,
        seriesType,
        onSeriesTypeSelected,
        tags,
        selectedTags,
        onQualityProfileSelected,
    )

    /**
     * No branch reads the column scope; only the composer and the change flags are used.
     */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // The composer must be a GapComposer, or this cast throws before any branch runs.
        val composer1 = composer as GapComposer
        // The kind picks which of the merged lambda bodies runs.
        when (kind.toInt()) {
            0 -> {
                val volume = items as ComicVolume
                val preferences = monitorType as InstancePreferences
                val onProfileChanged = profileType as (Any?, Any?) -> Unit
                val action = onSelected as () -> Unit
                val selectedInstance = instance as Instance
                // shouldExecute gets the lowest bit of changed and whether the 0x11 bits differ
                // from 16. For example, changed = 16 gives (16 and 0x11) = 16, so the second
                // argument is false. When shouldExecute returns false, the else branch skips the
                // group.
                if (composer1.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Every value is forwarded in constructor order; only the volume, preferences,
                    // the two-argument callback, the action and the instance need casts from the
                    // generic fields.
                    AddComicSheetContent(
                        volume,
                        profiles,
                        monitored,
                        preferences,
                        onMonitorSelected,
                        onProfileChanged,
                        action,
                        tags,
                        selectedInstance,
                        onOptionSelected,
                        null,
                        composer1,
                        8,
                    )
                } else {
                    // Nothing new is emitted; the group from the last run is kept as it was.
                    composer1.skipToGroupEnd()
                }
            }
            1 -> {
                val type = items as SeriesMonitorType
                val profile = monitorType as QualityProfile
                val seriesType = profileType as SeriesType
                val onSeriesTypeSelected = onSelected as (Any?) -> Unit
                val selectedTags = instance as List<*>
                if (composer1.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Three values are left out of the monitor choices: Unknown, LatestSeason and
                    // Skip. All other SeriesMonitorType entries appear in declared order.
                    val monitorOptions = SeriesMonitorType.entries.filter {
                        it != SeriesMonitorType.Unknown &&
                            it != SeriesMonitorType.LatestSeason &&
                            it != SeriesMonitorType.Skip
                    }
                    // Monitor picker for the series; picks are reported through onMonitorSelected,
                    // which the kind-1 constructor fills with onTypeSelected.
                    DropdownPicker(
                        monitorOptions,
                        type,
                        onMonitorSelected,
                        Modifier.fillMaxWidth(1.0f),
                        AddComicSheetLambda16(9),
                        null,
                        `ComposableSingletons$AddSeriesSheetKt`.`lambda$2110168882`,
                        false,
                        null,
                        null,
                        null,
                        null,
                        false,
                        monitored,
                        composer1,
                        12585984,
                        0,
                        16224,
                    )
                    // Quality profile picker over the stored profiles; picks go to
                    // onOptionSelected, which holds onQualityProfileSelected for this kind.
                    DropdownPicker(
                        profiles,
                        profile,
                        onOptionSelected,
                        Modifier.fillMaxWidth(1.0f),
                        AddComicSheetLambda16(10),
                        null,
                        `ComposableSingletons$AddSeriesSheetKt`.`_lambda$_790640663`,
                        false,
                        null,
                        null,
                        null,
                        null,
                        false,
                        monitored,
                        composer1,
                        12586048,
                        0,
                        16224,
                    )
                    // The series type picker offers every SeriesType entry, unfiltered, and
                    // reports picks through the callback kept in onSelected.
                    DropdownPicker(
                        SeriesType.entries,
                        seriesType,
                        onSeriesTypeSelected,
                        Modifier.fillMaxWidth(1.0f),
                        AddComicSheetLambda16(11),
                        null,
                        `ComposableSingletons$AddSeriesSheetKt`.`lambda$1009153514`,
                        false,
                        null,
                        null,
                        null,
                        null,
                        false,
                        monitored,
                        composer1,
                        12585984,
                        0,
                        16224,
                    )
                    val tagList = tags
                    // With no tags at all the tag picker is left out. An empty replace group with
                    // its own key stands in its place, so the composer can tell the two cases
                    // apart.
                    if (!tagList.isEmpty()) {
                        composer1.startReplaceGroup(-1460768588)
                        // A caller-supplied SnapshotStateList is used directly as the selection;
                        // any other list is copied into remembered state below.
                        val stateList = selectedTags as? SnapshotStateList<Int>
                        // Every tag must be a Tag, or this cast throws; the picker works on ids,
                        // not on Tag objects.
                        val tagIds = tagList.map { (it as Tag).id }
                        val selectedIds: SnapshotStateList<Int>
                        if (stateList == null) {
                            composer1.startReplaceGroup(-1460537855)
                            // The copy is rebuilt on the first run and whenever selectedTags
                            // differs from the value seen on the last run. Otherwise the
                            // remembered list, with any edits made to it, survives recomposition.
                            val changedTags = composer1.changed(selectedTags)
                            var remembered = composer1.rememberedValue()
                            if (changedTags || remembered === Composer.Empty) {
                                remembered = mutableStateListOf(*(selectedTags as List<Int>).toTypedArray())
                                composer1.updateRememberedValue(remembered)
                            }
                            selectedIds = remembered as SnapshotStateList<Int>
                            composer1.endReplaceGroup()
                        } else {
                            // This empty group gives the direct-use path a group key distinct from
                            // the copying path.
                            composer1.startReplaceGroup(1476905320)
                            composer1.endReplaceGroup()
                            selectedIds = stateList
                        }
                        // The label count comes from selectedTags.size, the list as it was passed
                        // in.
                        val plural = mokoPlural(MR.plurals.tag_count, selectedTags.size, composer1)
                        // The callback is remembered with selectedIds as its key, and is rebuilt
                        // only when that instance changes.
                        val changedState = composer1.changed(selectedIds)
                        var onSelectionChange = composer1.rememberedValue()
                        if (changedState || onSelectionChange === Composer.Empty) {
                            onSelectionChange = AddSeriesSheetLambda23(selectedIds, 0)
                            composer1.updateRememberedValue(onSelectionChange)
                        }
                        // This object is built fresh on every run, unlike the remembered selection
                        // callback above.
                        val onCreateTag = AddSeriesSheetLambda24(tagList, 0)
                        // Receives all tag ids, the current selection and the plural label, with
                        // monitored again serving as the enabled flag.
                        MultiSelectDropdownPicker(
                            tagIds,
                            selectedIds,
                            plural,
                            onSelectionChange as (Any?, Any?) -> Unit,
                            null,
                            `ComposableSingletons$AddSeriesSheetKt`.`lambda$266923486`,
                            onCreateTag,
                            monitored,
                            composer1,
                            196608,
                        )
                        // Closes the group opened for the non-empty tag case.
                        composer1.endReplaceGroup()
                    } else {
                        composer1.startReplaceGroup(-1459616349)
                        composer1.endReplaceGroup()
                    }
                } else {
                    composer1.skipToGroupEnd()
                }
            }
            else -> {
                // Kind 2 expects two AuthorMonitorType values, a QualityProfile, a one-argument
                // callback and a SnapshotStateList in these fields.
                val type = items as AuthorMonitorType
                val monitorNewItems = monitorType as AuthorMonitorType
                val profile = profileType as QualityProfile
                val onProfileSelected = onSelected as (Any?) -> Unit
                val selectedTags = instance as SnapshotStateList<*>
                if (composer1.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The main monitor picker offers every AuthorMonitorType entry.
                    DropdownPicker(
                        AuthorMonitorType.entries.toList(),
                        type,
                        onMonitorSelected,
                        Modifier.fillMaxWidth(1.0f),
                        `HttpRequestRetryConfig$$ExternalSyntheticLambda0`(14),
                        null,
                        `ComposableSingletons$ReadarrAddAuthorFormKt`.`lambda$327240694`,
                        false,
                        null,
                        null,
                        null,
                        null,
                        false,
                        monitored,
                        composer1,
                        12585984,
                        0,
                        16224,
                    )
                    // Monitoring for new items is limited to All, None and Future, in that order,
                    // and is reported through onOptionSelected.
                    DropdownPicker(
                        listOf(
                            AuthorMonitorType.All,
                            AuthorMonitorType.None,
                            AuthorMonitorType.Future,
                        ),
                        monitorNewItems,
                        onOptionSelected,
                        Modifier.fillMaxWidth(1.0f),
                        `HttpRequestRetryConfig$$ExternalSyntheticLambda0`(15),
                        null,
                        `ComposableSingletons$ReadarrAddAuthorFormKt`.`_lambda$_2032799507`,
                        false,
                        null,
                        null,
                        null,
                        null,
                        false,
                        monitored,
                        composer1,
                        12585990,
                        0,
                        16224,
                    )
                    // The quality profile picker appears only when at least one profile exists.
                    // With an empty list, the form shows just the two monitor pickers and the tag
                    // card.
                    if (!profiles.isEmpty()) {
                        composer1.startReplaceGroup(1746545452)
                        DropdownPicker(
                            profiles,
                            profile,
                            onProfileSelected,
                            Modifier.fillMaxWidth(1.0f),
                            `HttpRequestRetryConfig$$ExternalSyntheticLambda0`(16),
                            null,
                            `ComposableSingletons$ReadarrAddAuthorFormKt`.`lambda$1542377489`,
                            false,
                            null,
                            null,
                            null,
                            null,
                            false,
                            monitored,
                            composer1,
                            12586048,
                            0,
                            16224,
                        )
                        composer1.endReplaceGroup()
                    } else {
                        composer1.startReplaceGroup(1746977375)
                        composer1.endReplaceGroup()
                    }
                    // Unlike kind 1, the tag card is shown even when tags is empty, and it
                    // receives the caller's own state list rather than a copy.
                    TagsSelectionCard(this.tags, selectedTags, null, monitored, composer1, 0)
                } else {
                    composer1.skipToGroupEnd()
                }
            }
        }
    }
}
