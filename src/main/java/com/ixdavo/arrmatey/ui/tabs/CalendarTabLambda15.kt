/*
 * Builds one of six composable bodies behind a single Function3 value. The private constructor
 * stores a case number, a Boolean and four untyped slots, and each public constructor fills those
 * slots in its own order. When invoke is called with a scope, a composer and change flags, it runs
 * Content under that composer. Content casts the slots back to the types its case expects and
 * emits the UI: a calendar filter menu, a book series header, a tab reorder panel, tab filter
 * chips, a setting row with a switch, or album monitoring controls. Each constructor's argument
 * order must match the slots Content reads, or the casts throw at runtime.
 */
package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.BookmarkBorder
import androidx.compose.material.icons.filled.ExpandCircleDown
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.`NavigationBarKt$$ExternalSyntheticLambda9`
import androidx.compose.material3.`SegmentedButtonDefaults$$ExternalSyntheticLambda1`
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.api.model.AlbumRelease
import com.ixdavo.arrmatey.arr.api.model.ArrAlbum
import com.ixdavo.arrmatey.arr.api.model.BookSeries
import com.ixdavo.arrmatey.arr.state.CalendarState
import com.ixdavo.arrmatey.arr.viewmodel.CalendarViewModel
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.datastore.TabPreferences
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.ui.components.DropdownPicker
import com.ixdavo.arrmatey.ui.components.LabelledSwitch
import com.ixdavo.arrmatey.ui.menu.CalendarFilterMenu
import com.ixdavo.arrmatey.ui.screens.ArrConfigurationScreenLambda17
import com.ixdavo.arrmatey.ui.screens.onboarding.`ComposableSingletons$NavigationSetupPageKt`
import com.ixdavo.arrmatey.ui.screens.onboarding.NavigationSetupPageLambda1
import com.ixdavo.arrmatey.ui.screens.onboarding.NavigationSetupPageLambda18
import com.ixdavo.arrmatey.ui.screens.onboarding.NavigationSetupPageLambda2
import com.ixdavo.arrmatey.ui.sheets.`ComposableSingletons$EditAlbumSheetKt`
import com.ixdavo.arrmatey.ui.sheets.EditPathSheetLambda8
import com.ixdavo.arrmatey.utils.mokoString
import io.ktor.client.`HttpClient$$ExternalSyntheticLambda0`
import com.ixdavo.arrmatey.shared.automatically_switch_release
import com.ixdavo.arrmatey.shared.automatically_switch_releass_description
import com.ixdavo.arrmatey.shared.monitored
import com.ixdavo.arrmatey.shared.onboarding_pref_nav_reorder_desc
import com.ixdavo.arrmatey.shared.onboarding_pref_nav_reorder_title
import com.ixdavo.arrmatey.shared.releases
import com.ixdavo.arrmatey.shared.title
import com.ixdavo.arrmatey.shared.unmonitored

/**
 * classId picks the body in Content, and first through fourth hold that body's inputs as Any?. The
 * meaning of flag depends on the case: it hides the icon button in case 0, marks the series
 * monitored in case 1, sets the switch in case 4 and disables the album controls in the last case.
 */
class CalendarTabLambda15 private constructor(
    private val classId: Int,
    private val flag: Boolean,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Case 1 swaps two arguments: the function goes into first and the state into second, which is
     * the order Content reads them.
     */
    constructor(state: State<*>, monitored: Boolean, function: Function1<*, *>, list: List<*>, series: BookSeries) :
        this(1, monitored, function, state, list, series)

    /**
     * Case 3 stores tabs in first and preferences in second, the reverse of the parameter order.
     */
    constructor(preferences: TabPreferences, tabs: List<*>, selectedTabs: List<*>, function: Function1<*, *>, flag: Boolean) :
        this(3, flag, tabs, preferences, selectedTabs, function)

    /**
     * Cases 2 and 4 have no typed constructor and are reached only through this one. The Byte is
     * widened to the case number, so passing 2 yields the reorder panel. The slots keep the order
     * they are given in.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, flag: Boolean, classId: Byte) :
        this(classId.toInt(), flag, first, second, third, fourth)

    /**
     * Case 5 falls to the else branch. monitoredState is stored last, in fourth, while
     * autoSwitchState and releaseState take second and third.
     */
    constructor(disabled: Boolean, album: ArrAlbum, monitoredState: MutableState<*>, autoSwitchState: MutableState<*>, releaseState: MutableState<*>) :
        this(5, disabled, album, autoSwitchState, releaseState, monitoredState)

    /**
     * Case 0 keeps the parameters in their given order.
     */
    constructor(flag: Boolean, model: CalendarViewModel, calendarState: State<*>, listState: State<*>, menuState: MutableState<*>) :
        this(0, flag, model, calendarState, listState, menuState)

    /**
     * scope is forwarded, but Content never reads it. composer and changed are cast without a
     * check, so a non-Composer or non-Int argument throws ClassCastException.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        val content: @Composable (Any?) -> Unit = { Content() }
        // A composable lambda takes the composer and the change flags as extra arguments.
        @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
        (content as (Any?, Composer, Int) -> Unit)(scope, composer as Composer, changed as Int)
    }

    @OptIn(ExperimentalMaterial3ExpressiveApi::class)
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Content() {
        // Every classId outside 0 through 4 falls into the album branch, not just 5.
        when (classId) {
            0 -> {
                val model = first as CalendarViewModel
                val calendarState = second as State<*>
                val listState = third as State<*>
                val menuState = fourth as MutableState<*>
                // The icon button appears only when flag is false. The filter menu below is
                // emitted either way.
                if (!flag) {
                    IconButton(
                        onClick = CalendarTabLambda12(model, 1),
                        content = CalendarTabLambda17(calendarState, 0) as @Composable () -> Unit,
                    )
                }
                // Reading calendarState.value here ties this body to that state. The value must be
                // a CalendarState or the cast fails.
                val filterState = (calendarState.value as CalendarState).filterState
                val value = listState.value as List<*>
                // Four callbacks bound to the model and one bound to menuState are passed
                // positionally. CalendarFilterMenu's parameter order decides which action each one
                // drives.
                val filterCallback = `HttpClient$$ExternalSyntheticLambda0`(model, 14)
                val firstCallback = CalendarTabLambda12(model, 2)
                val secondCallback = CalendarTabLambda12(model, 3)
                val thirdCallback = CalendarTabLambda12(model, 4)
                val stateCallback = ActivityTabLambda13(menuState, 17)
                CalendarFilterMenu(filterState, value, filterCallback, firstCallback, secondCallback, thirdCallback, stateCallback)
            }
            1 -> {
                val state = second as State<*>
                // onToggle receives the whole items list at once, never a single entry.
                val onToggle = first as (List<*>) -> Unit
                val items = third as List<*>
                val series = fourth as BookSeries
                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(horizontalAlignment = Alignment.Start) {
                        // When the series has no title, the localized title string is shown
                        // instead.
                        val title = series.title ?: mokoString(MR.strings.title)
                        Text(title, style = MaterialTheme.typography.titleLargeEmphasized)
                        // The count comes from links.size, so a series with three links reads "3
                        // books". This text is not localized.
                        Text(
                            "${series.links.size} books",
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                    // The weighted spacer pushes both icons to the end of the row.
                    Spacer(Modifier.weight(1f))
                    // The rotation or other layer effects of this indicator come from a block
                    // built from state.
                    Icon(
                        imageVector = Icons.Default.ExpandCircleDown,
                        contentDescription = null,
                        modifier = Modifier.graphicsLayer(
                            `NavigationBarKt$$ExternalSyntheticLambda9`(state, 5) as GraphicsLayerScope.() -> Unit
                        ),
                    )
                    // Both the bookmark shape and its spoken label follow flag. Tapping the icon
                    // calls onToggle with items.
                    Icon(
                        imageVector = if (flag) Icons.Default.Bookmark
                        else Icons.Default.BookmarkBorder,
                        contentDescription = if (flag) mokoString(MR.strings.monitored)
                        else mokoString(MR.strings.unmonitored),
                        modifier = Modifier.clickable { onToggle(items) },
                    )
                }
            }
            2 -> {
                val tabs = first as List<*>
                val preferences = second as TabPreferences
                val callback = third as Function1<*, *>
                // This cast is unchecked, so the slot must really hold a MutableState of Boolean.
                val showState = fourth as MutableState<Boolean>
                Column(
                    modifier = Modifier.fillMaxWidth().padding(start = 24.dp, end = 24.dp, bottom = 32.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        Text(
                            mokoString(MR.strings.onboarding_pref_nav_reorder_title),
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleLarge,
                        )
                        Text(
                            mokoString(MR.strings.onboarding_pref_nav_reorder_desc),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    HorizontalDivider()
                    // The list body is built from tabs, preferences, callback and flag.
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        content = NavigationSetupPageLambda18(0, tabs, preferences, callback, flag) as LazyListScope.() -> Unit,
                    )
                    // The button's only effect is setting showState to false. What that hides is
                    // up to whoever owns the state.
                    Button(
                        onClick = { showState.value = false },
                        modifier = Modifier.fillMaxWidth(),
                        shape = MaterialTheme.shapes.medium,
                        content = `ComposableSingletons$NavigationSetupPageKt`.`lambda$670247770`,
                    )
                }
            }
            3 -> {
                val tabs = first as List<TabItem.Standard>
                val preferences = second as TabPreferences
                val selectedTabs = third as List<*>
                val callback = fourth as Function1<*, *>
                // One chip is emitted per tab, directly into the caller's layout, because this
                // case adds no container of its own.
                for (tab in tabs) {
                    // Whether a chip looks selected comes from preferences, while the cap below
                    // counts selectedTabs. These are two separate inputs.
                    val isVisible = preferences.orderedVisibleKeys.contains(tab.key)
                    // A hidden tab can be enabled only while fewer than five tabs are selected,
                    // and visible tabs stay clickable. For example, with five selected a hidden
                    // tab's chip is disabled, and with four it is enabled.
                    val enabled = isVisible || selectedTabs.size < 5
                    FilterChip(
                        selected = isVisible,
                        onClick = ArrConfigurationScreenLambda17(isVisible, tab, selectedTabs, preferences, callback),
                        label = NavigationSetupPageLambda1(tab, 0) as @Composable () -> Unit,
                        enabled = enabled,
                        leadingIcon = NavigationSetupPageLambda2(tab, flag, 0) as @Composable () -> Unit,
                        trailingIcon = `SegmentedButtonDefaults$$ExternalSyntheticLambda1`(isVisible, selectedTabs, tab, 9)
                            as @Composable () -> Unit,
                    )
                }
            }
            4 -> {
                // Slot order for this case is icon, change handler, title, then description, and
                // flag is the checked value.
                val icon = first as ImageVector
                val onCheckedChange = second as (Boolean) -> Unit
                val title = third as String
                val description = fourth as String
                Row(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    val primary = MaterialTheme.colorScheme.primary
                    Icon(icon, null, Modifier.size(24.dp), primary)
                    // weight(1f) gives the text all the space left between the icon and the
                    // switch.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
                        Text(
                            description,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    // flag is fixed at construction, so a toggle shows up only after the caller
                    // builds a new instance with the new value.
                    Switch(checked = flag, onCheckedChange = onCheckedChange)
                }
            }
            else -> {
                // The reads differ from the typed constructor's parameter order: fourth holds
                // monitored, second auto-switch and third the selected release.
                val album = first as ArrAlbum
                val monitoredState = fourth as MutableState<Boolean>
                val autoSwitchState = second as MutableState<Boolean>
                val releaseState = third as MutableState<AlbumRelease?>
                val monitoredLabel = mokoString(MR.strings.monitored)
                val monitored = monitoredState.value
                // Each switch writes straight into its MutableState, so edits stay in the caller's
                // state with no further callback.
                val onMonitoredChange = { v: Boolean -> monitoredState.value = v }
                // A single flag disables both switches and the release picker together.
                val enabled = !flag
                LabelledSwitch(monitoredLabel, monitored, onMonitoredChange, null, null, enabled)
                val autoSwitchLabel = mokoString(MR.strings.automatically_switch_release)
                val autoSwitchDescription = mokoString(MR.strings.automatically_switch_releass_description)
                val autoSwitch = autoSwitchState.value
                LabelledSwitch(autoSwitchLabel, autoSwitch, { v: Boolean -> autoSwitchState.value = v }, null, autoSwitchDescription, enabled)
                // The picker appears only when the album has releases and a release is already
                // selected. Because of this check, the non-null assertion below holds for this
                // read.
                if (album.releases.isNotEmpty() && releaseState.value != null) {
                    val releases = album.releases
                    val pickerModifier = Modifier.fillMaxWidth()
                    val selectedRelease = releaseState.value!!
                    val onReleaseSelected = { r: AlbumRelease? -> releaseState.value = r }
                    // Arguments are positional: the nulls, falses and lambdas fill
                    // DropdownPicker's remaining parameters, and enabled comes last.
                    DropdownPicker(
                        releases, selectedRelease, onReleaseSelected, pickerModifier, EditPathSheetLambda8(13), null,
                        `ComposableSingletons$EditAlbumSheetKt`.`_lambda$_2115962301`, false, null, null, null, null,
                        false, enabled,
                    )
                }
            }
        }
    }
}
