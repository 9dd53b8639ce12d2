/*
 * Wraps one of four composable bodies behind the single function type (Any, Composer, Int) ->
 * Unit, so each can be handed around as a scoped content lambda. Each secondary constructor
 * captures its arguments in a lambda, and that lambda casts the incoming scope and calls one
 * private composable: the series edit form, a multi-select menu body, the add-dashboard-cards
 * sheet, or the Tracearr stats block. Calling invoke forwards the scope, composer and change flags
 * to that stored lambda. State flows back to callers through the MutableState, MutableIntState and
 * SnapshotStateList objects they pass in, which the composables write on user input.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ixdavo.arrmatey.arr.api.model.QualityProfile
import com.ixdavo.arrmatey.arr.api.model.SeriesType
import com.ixdavo.arrmatey.arr.api.model.Tag
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.tracearr.api.model.TracearrTodayStats
import com.ixdavo.arrmatey.ui.components.DropdownPicker
import com.ixdavo.arrmatey.ui.components.LabelledSwitch
import com.ixdavo.arrmatey.ui.components.MultiSelectDropdownPicker
import com.ixdavo.arrmatey.ui.screens.DashboardCardsListContent
import com.ixdavo.arrmatey.ui.screens.tracearr.TracearrDashboardStatsSection
import com.ixdavo.arrmatey.utils.mokoPlural
import com.ixdavo.arrmatey.utils.mokoString
import com.ixdavo.arrmatey.shared.add_dashboard_cards
import com.ixdavo.arrmatey.shared.monitor_new_seasons
import com.ixdavo.arrmatey.shared.monitored
import com.ixdavo.arrmatey.shared.no_type_instances_message
import com.ixdavo.arrmatey.shared.quality_profile
import com.ixdavo.arrmatey.shared.series_type
import com.ixdavo.arrmatey.shared.tag_count
import com.ixdavo.arrmatey.shared.tags

/**
 * The private constructor keeps the stored content reachable only through the four typed
 * constructors. The scope each of them expects is therefore fixed by which constructor built the
 * instance.
 */
@OptIn(ExperimentalMaterial3Api::class)
class EditSeriesSheetLambda4 private constructor(
    private val content: @Composable (Any) -> Unit
) : (Any, Composer, Int) -> Unit {

    /**
     * Builds the Tracearr stats content. The scope passed to invoke must be a ColumnScope, or the
     * cast throws ClassCastException.
     */
    constructor(
        padding: State<Dp>,
        isLoading: Boolean,
        instances: List<*>,
        stats: ArrayList<TracearrTodayStats>,
        onActiveStreamsClick: () -> Unit,
        onPlaysClick: () -> Unit,
        onWatchTimeClick: () -> Unit,
        onAlertsClick: () -> Unit
    ) : this({ scope ->
        (scope as ColumnScope).TracearrStatsContent(
            padding, isLoading, instances, stats,
            onActiveStreamsClick, onPlaysClick, onWatchTimeClick, onAlertsClick
        )
    })

    /**
     * Builds the add-dashboard-cards content. The scope argument is ignored, so any receiver works
     * here.
     */
    constructor(
        cards: List<*>,
        enabled: Boolean,
        onAddCard: (Any?) -> Unit,
        onRemoveCard: (Any?) -> Unit,
        onMoveCard: (Any?, Any?) -> Unit,
        onUpdateCard: (Any?, Any?) -> Unit,
        onDismiss: () -> Unit,
        sheetState: MutableState<*>
    ) : this({ _ ->
        AddDashboardCardsContent(
            cards, enabled, onAddCard, onRemoveCard, onMoveCard, onUpdateCard, onDismiss, sheetState
        )
    })

    /**
     * Builds the multi-select menu body. The scope must be an ExposedDropdownMenuBoxScope, because
     * the body uses menuAnchor and ExposedDropdownMenu from that receiver.
     */
    constructor(
        enabled: Boolean,
        label: @Composable () -> Unit,
        text: String,
        expanded: MutableState<Boolean>,
        options: ArrayList<Any?>,
        selectedOptions: List<Any?>,
        onSelectionChange: (Any?, Boolean) -> Unit,
        optionContent: @Composable (Any?) -> Unit
    ) : this({ scope ->
        (scope as ExposedDropdownMenuBoxScope).MultiSelectMenuBoxContent(
            enabled, label, text, expanded, options, selectedOptions, onSelectionChange, optionContent
        )
    })

    /**
     * Builds the series edit form inside a ColumnScope. Every control writes straight into the
     * passed state holders, so the caller reads the results back from them when saving.
     */
    constructor(
        isSaving: Boolean,
        qualityProfiles: List<QualityProfile>,
        tags: List<Tag>,
        selectedTags: SnapshotStateList<Int>,
        monitored: MutableState<Boolean>,
        monitorNewSeasons: MutableState<Boolean>,
        seriesType: MutableState<SeriesType>,
        qualityProfileId: MutableIntState
    ) : this({ scope ->
        (scope as ColumnScope).EditSeriesOptions(
            isSaving, qualityProfiles, tags, selectedTags,
            monitored, monitorNewSeasons, seriesType, qualityProfileId
        )
    })

    /**
     * The change flags are forwarded unchanged, so skipping decisions inside the wrapped body
     * match what the caller's composer computed.
     */
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        // A composable lambda is compiled to a function that also takes the composer and change flags.
        @Suppress("UNCHECKED_CAST")
        (content as (Any, Composer, Int) -> Unit).invoke(scope, composer, changed)
    }
}

@Composable
private fun ColumnScope.EditSeriesOptions(
    isSaving: Boolean,
    qualityProfiles: List<QualityProfile>,
    tags: List<Tag>,
    selectedTags: SnapshotStateList<Int>,
    monitored: MutableState<Boolean>,
    monitorNewSeasons: MutableState<Boolean>,
    seriesType: MutableState<SeriesType>,
    qualityProfileId: MutableIntState
) {
    // Both switches and both pickers are disabled while isSaving is true, which stops edits to
    // state that a save in progress may be reading.
    LabelledSwitch(
        mokoString(MR.strings.monitored),
        monitored.value,
        { monitored.value = it },
        enabled = !isSaving
    )
    LabelledSwitch(
        mokoString(MR.strings.monitor_new_seasons),
        monitorNewSeasons.value,
        { monitorNewSeasons.value = it },
        enabled = !isSaving
    )
    // Offers every SeriesType entry and labels each one with its enum name, so the text shown is
    // not localized.
    DropdownPicker(
        SeriesType.entries,
        seriesType.value,
        { seriesType.value = it },
        Modifier.fillMaxWidth(),
        { it.name },
        label = { Text(mokoString(MR.strings.series_type)) },
        enabled = !isSaving
    )

    // If no profile's id equals the stored id (for example, id 0 with profiles 1 and 4),
    // selectedProfile is null. The whole quality picker is then left out rather than shown with no
    // selection.
    val selectedProfile = qualityProfiles.firstOrNull { it.id == qualityProfileId.intValue }
    if (selectedProfile != null) {
        DropdownPicker(
            qualityProfiles,
            selectedProfile,
            { qualityProfileId.intValue = it.id },
            Modifier.fillMaxWidth(),
            { it.name },
            label = { Text(mokoString(MR.strings.quality_profile)) },
            enabled = !isSaving
        )
    }

    if (tags.isNotEmpty()) {
        // Options are tag ids, not Tag objects. The field text is the tag_count plural of the
        // selection size, so three selected ids give the "3" form.
        MultiSelectDropdownPicker(
            tags.map { it.id },
            selectedTags,
            mokoPlural(MR.plurals.tag_count, selectedTags.size),
            { id, selected -> if (selected) selectedTags.add(id) else selectedTags.remove(id) },
            label = { Text(mokoString(MR.strings.tags)) },
            getOptionLabel = { id -> tags.firstOrNull { it.id == id }?.label.orEmpty() },
            enabled = !isSaving
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ExposedDropdownMenuBoxScope.MultiSelectMenuBoxContent(
    enabled: Boolean,
    label: @Composable () -> Unit,
    text: String,
    expanded: MutableState<Boolean>,
    options: List<Any?>,
    selectedOptions: List<Any?>,
    onSelectionChange: (Any?, Boolean) -> Unit,
    optionContent: @Composable (Any?) -> Unit
) {
    // The label is drawn above the field inside this Column, not as the text field's own floating
    // label.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        label()
        // The field is read-only and its onValueChange discards input. It only shows the summary
        // text and serves as the non-editable anchor the enclosing menu box uses for the dropdown.
        OutlinedTextField(
            value = text,
            onValueChange = {},
            modifier = Modifier.fillMaxWidth().menuAnchor(MenuAnchorType.PrimaryNotEditable),
            enabled = enabled,
            readOnly = true,
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value) },
            singleLine = true,
            shape = MaterialTheme.shapes.large,
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = MaterialTheme.colorScheme.surfaceContainerLow,
                unfocusedContainerColor = MaterialTheme.colorScheme.surfaceContainerLow,
                disabledContainerColor = MaterialTheme.colorScheme.surfaceContainerLow,
                unfocusedBorderColor = MaterialTheme.colorScheme.outlineVariant
            )
        )
    }
    // Visibility requires both expanded.value and enabled. Disabling the field while the menu is
    // open hides the menu but leaves expanded.value true, so the menu reappears once the field is
    // enabled again.
    ExposedDropdownMenu(
        expanded = expanded.value && enabled,
        onDismissRequest = { expanded.value = false },
        shape = MaterialTheme.shapes.extraLarge,
        containerColor = MaterialTheme.colorScheme.surfaceContainerHigh
    ) {
        // Membership is tested with equals through `in`, so options and selected entries must
        // compare equal by value. Each click passes the negated current state, so the callback
        // receives the wanted new state. The menu is not closed on click, which lets several items
        // be toggled in one opening.
        options.forEach { option ->
            val selected = option in selectedOptions
            DropdownMenuItem(
                text = { optionContent(option) },
                onClick = { onSelectionChange(option, !selected) },
                leadingIcon = { Checkbox(checked = selected, onCheckedChange = null) }
            )
        }
    }
}

@Composable
private fun AddDashboardCardsContent(
    cards: List<*>,
    enabled: Boolean,
    onAddCard: (Any?) -> Unit,
    onRemoveCard: (Any?) -> Unit,
    onMoveCard: (Any?, Any?) -> Unit,
    onUpdateCard: (Any?, Any?) -> Unit,
    onDismiss: () -> Unit,
    sheetState: MutableState<*>
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = mokoString(MR.strings.add_dashboard_cards),
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge
        )
        // The list builder is cached across recompositions while these keys stay equal. sheetState
        // is not among the keys, so a different sheetState object alone does not rebuild the
        // content.
        val listContent = remember(cards, enabled, onAddCard, onRemoveCard, onMoveCard, onUpdateCard, onDismiss) {
            DashboardCardsListContent(
                cards, enabled, onAddCard, onRemoveCard, onMoveCard, onUpdateCard, onDismiss, sheetState
            )
        }
        // The bottom padding of 32.dp keeps the last card clear of the sheet's lower edge.
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 32.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            content = listContent
        )
    }
}

@Composable
private fun ColumnScope.TracearrStatsContent(
    padding: State<Dp>,
    isLoading: Boolean,
    instances: List<*>,
    stats: ArrayList<TracearrTodayStats>,
    onActiveStreamsClick: () -> Unit,
    onPlaysClick: () -> Unit,
    onWatchTimeClick: () -> Unit,
    onAlertsClick: () -> Unit
) {
    // padding is read through State during composition, so a change to its value recomposes this
    // Column with the new inset.
    Column(
        modifier = Modifier.padding(padding.value),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The title fades in while loading or when no instances exist, and fades out once stats
        // can be shown.
        AnimatedVisibility(visible = isLoading || instances.isEmpty()) {
            Text("Tracearr", style = MaterialTheme.typography.titleMedium)
        }
        if (instances.isEmpty()) {
            // The message is formatted with "Tracearr" as its argument, the same product name used
            // in the title above.
            Text(
                text = mokoString(MR.strings.no_type_instances_message, "Tracearr"),
                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
        } else {
            // One stats section is drawn per entry in stats, all sharing the same four click
            // handlers. The handlers therefore cannot tell which entry was tapped unless the
            // caller's lambdas capture that.
            stats.forEach { todayStats ->
                TracearrDashboardStatsSection(
                    todayStats,
                    false,
                    Modifier,
                    false,
                    onActiveStreamsClick,
                    onPlaysClick,
                    onWatchTimeClick,
                    onAlertsClick
                )
            }
        }
    }
}
