/*
 * Builds the scrollable body of the UI settings screen from the padding handed in by an enclosing
 * layout, as a column of titled groups of setting rows. The class keeps the view model, two
 * navigation callbacks, a large-screen flag and a set of Compose state holders. Read-only State
 * values drive switch positions, row descriptions and the slider. MutableState flags are only set
 * to true here, either to ask the surrounding screen to open a sheet or to record that a test
 * swipe happened. Preference changes go through the view model's set and toggle methods, so a row
 * shows a new value only once the State it reads changes at its source. invoke must run inside a
 * composition with a live Composer, because it forwards to the stored composable lambda.
 */
package com.ixdavo.arrmatey.ui.screens.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Shortcut
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material.icons.filled.CalendarViewWeek
import androidx.compose.material.icons.filled.Contrast
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.MiscellaneousServices
import androidx.compose.material.icons.filled.Navigation
import androidx.compose.material.icons.filled.Palette
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Splitscreen
import androidx.compose.material.icons.filled.TouchApp
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material.icons.outlined.ColorLens
import androidx.compose.material.icons.outlined.Today
import androidx.compose.material.icons.outlined.VideoLibrary
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.os.navigationBarBottomInset
import com.ixdavo.arrmatey.arr.viewmodel.MoreScreenViewModel
import com.ixdavo.arrmatey.model.AppColor
import com.ixdavo.arrmatey.model.AppTheme
import com.ixdavo.arrmatey.model.IconSource
import com.ixdavo.arrmatey.model.SettingItem
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.dual_panel_support_description
import com.ixdavo.arrmatey.shared.dual_panel_support_title
import com.ixdavo.arrmatey.shared.large_screen_settings_title
import com.ixdavo.arrmatey.shared.search_result_cards_description
import com.ixdavo.arrmatey.shared.search_results
import com.ixdavo.arrmatey.shared.swipe_sensitivity_description
import com.ixdavo.arrmatey.shared.unified_library_search_all_instances_description
import com.ixdavo.arrmatey.shared.unified_library_search_all_instances_title
import com.ixdavo.arrmatey.ui.components.SettingsGroup
import com.ixdavo.arrmatey.utils.mokoString
import io.ktor.util.Hard_drive
import com.ixdavo.arrmatey.shared.activity_cards
import com.ixdavo.arrmatey.shared.activity_cards_description
import com.ixdavo.arrmatey.shared.appearance
import com.ixdavo.arrmatey.shared.calendar_cards
import com.ixdavo.arrmatey.shared.calendar_cards_description
import com.ixdavo.arrmatey.shared.calendar_focus_yesterday
import com.ixdavo.arrmatey.shared.calendar_focus_yesterday_desc
import com.ixdavo.arrmatey.shared.color
import com.ixdavo.arrmatey.shared.discover_sections
import com.ixdavo.arrmatey.shared.instance_switcher_toggle_description
import com.ixdavo.arrmatey.shared.instance_switcher_toggle_title
import com.ixdavo.arrmatey.shared.library_view_customization
import com.ixdavo.arrmatey.shared.library_view_customization_description
import com.ixdavo.arrmatey.shared.navigation
import com.ixdavo.arrmatey.shared.navigation_bar_configuration
import com.ixdavo.arrmatey.shared.overlay_tab_back_opens_drawer_description
import com.ixdavo.arrmatey.shared.overlay_tab_back_opens_drawer_title
import com.ixdavo.arrmatey.shared.reorganize_hide_sections
import com.ixdavo.arrmatey.shared.search_result_cards
import com.ixdavo.arrmatey.shared.service_icons_description
import com.ixdavo.arrmatey.shared.service_icons_title
import com.ixdavo.arrmatey.shared.shortcuts_configuration
import com.ixdavo.arrmatey.shared.start_week_on_monday
import com.ixdavo.arrmatey.shared.start_week_on_monday_desc
import com.ixdavo.arrmatey.shared.swipe_sensitivity
import com.ixdavo.arrmatey.shared.theme
import com.ixdavo.arrmatey.shared.view_customization

/**
 * Every value is captured once at construction, and the State objects are read through .value
 * during composition, so their changes recompose the rows that read them. The Function3 shape
 * takes padding, the composer and change flags, which lets an instance act as a composable content
 * slot that receives PaddingValues.
 */
class UiSettingsScreenLambda11(
  private val viewModel: MoreScreenViewModel,
  private val onNavigationBarConfig: () -> Unit,
  private val onShortcutsConfig: () -> Unit,
  private val isLargeScreen: Boolean,
  private val theme: State<AppTheme>,
  private val showThemeSheet: MutableState<Boolean>,
  private val color: State<AppColor>,
  private val showColorSheet: MutableState<Boolean>,
  private val serviceIconsEnabled: State<Boolean>,
  private val instanceSwitcherEnabled: State<Boolean>,
  private val overlayTabBackOpensDrawer: State<Boolean>,
  private val showViewCustomizationSheet: MutableState<Boolean>,
  private val showLibraryCustomizationSheet: MutableState<Boolean>,
  private val showActivityCardsSheet: MutableState<Boolean>,
  private val showCalendarCardsSheet: MutableState<Boolean>,
  private val startWeekOnMonday: State<Boolean>,
  private val calendarFocusYesterday: State<Boolean>,
  private val showSearchResultCardsSheet: MutableState<Boolean>,
  private val swipeTestTriggered: MutableState<Boolean>,
  private val swipeSensitivity: State<Float>,
  private val dualPanelSupport: State<Boolean>,
  private val unifiedLibrarySearch: State<Boolean>,
) : Function3<PaddingValues, Composer, Int, Unit> {
  /**
   * The order of the modifiers matters. padding(it) comes before verticalScroll, so the outer
   * inset shrinks the scroll viewport. The horizontal and bottom padding come after it, so they
   * pad the scrolled content instead. With a bottom inset of 48dp, the last group can scroll 64dp
   * clear of the bottom edge. spacedBy(16dp) puts 16dp only between groups, not before the first
   * group or after the last.
   */
  private val content: @Composable (PaddingValues) -> Unit = {
    val modifier = Modifier
        .padding(it)
        .fillMaxSize()
        .verticalScroll(rememberScrollState())
        .padding(horizontal = 24.dp)
        .padding(bottom = navigationBarBottomInset() + 16.dp)
    Column(
      modifier = modifier,
      verticalArrangement = Arrangement.spacedBy(16.dp),
      horizontalAlignment = Alignment.Start,
    ) {
      // The theme and color rows describe themselves with the current choice's resource string and
      // open their sheets by setting the matching flag to true. Each composition builds a fresh
      // UiSettingsScreenLambda25 for the trailing slot: the theme row passes 0 with showThemeSheet
      // and the color row passes 2 with showColorSheet. The service-icons switch sends its new
      // checked value through the setter, while a tap on the rest of the row calls the toggle.
      // Both paths go through the view model, so the switch does not move until
      // serviceIconsEnabled changes.
      SettingsGroup(
        title = MR.strings.appearance.mokoString(),
        items = listOf(
            SettingItem(
                icon = IconSource.Vector(Icons.Default.Contrast),
                title = MR.strings.theme.mokoString(),
                description = theme.value.resource.mokoString(),
                // The theme's menu (its items store the choice and close it).
                trailingContent = { UiSettingsScreenLambda25(0, showThemeSheet, viewModel).invoke(currentComposer, 0) },
                onClick = {
                    showThemeSheet.value = true
                },
            ),
            SettingItem(
                icon = IconSource.Vector(Icons.Default.Palette),
                title = MR.strings.color.mokoString(),
                description = color.value.resource.mokoString(),
                trailingContent = { UiSettingsScreenLambda25(2, showColorSheet, viewModel).invoke(currentComposer, 0) },
                onClick = {
                    showColorSheet.value = true
                },
            ),
            SettingItem(
                icon = IconSource.Vector(Icons.Default.MiscellaneousServices),
                title = MR.strings.service_icons_title.mokoString(),
                description = MR.strings.service_icons_description.mokoString(),
                trailingContent = {
                    Switch(
                        checked = serviceIconsEnabled.value,
                        onCheckedChange = { viewModel.setServiceIconsEnabled(it) },
                    )
                },
                onClick = {
                    viewModel.toggleServiceIconsEnabled()
                },
            ),
          ),
      )
      // The first two rows have no description or trailing control, and they only invoke the
      // callbacks given to the constructor, so where those lead is up to the caller. The
      // instance-switcher and overlay-back rows follow the same setter-on-switch, toggle-on-row
      // pairing as the service-icons row.
      SettingsGroup(
        title = MR.strings.navigation.mokoString(),
        items = listOf(
            SettingItem(
                icon = IconSource.Vector(Icons.Default.Navigation),
                title = MR.strings.navigation_bar_configuration.mokoString(),
                onClick = {
                    onNavigationBarConfig.invoke()
                },
            ),
            SettingItem(
                icon = IconSource.Vector(Icons.AutoMirrored.Filled.Shortcut),
                title = MR.strings.shortcuts_configuration.mokoString(),
                onClick = {
                    onShortcutsConfig.invoke()
                },
            ),
            SettingItem(
                icon = IconSource.Vector(Hard_drive),
                title = MR.strings.instance_switcher_toggle_title.mokoString(),
                description = MR.strings.instance_switcher_toggle_description.mokoString(),
                trailingContent = {
                    Switch(
                        checked = instanceSwitcherEnabled.value,
                        onCheckedChange = { viewModel.setInstanceSwitcherEnabled(it) },
                    )
                },
                onClick = {
                    viewModel.toggleInstanceSwitcherEnabled()
                },
            ),
            SettingItem(
                icon = IconSource.Vector(Icons.AutoMirrored.Filled.ArrowBack),
                title = MR.strings.overlay_tab_back_opens_drawer_title.mokoString(),
                description = MR.strings.overlay_tab_back_opens_drawer_description.mokoString(),
                trailingContent = {
                    Switch(
                        checked = overlayTabBackOpensDrawer.value,
                        onCheckedChange = { viewModel.setOverlayTabBackOpensDrawer(it) },
                    )
                },
                onClick = {
                    viewModel.toggleOverlayTabBackOpensDrawer()
                },
            ),
          ),
      )
      // Four of these rows only set a sheet flag to true and never set it back to false, so
      // whoever reads those flags must reset them when a sheet closes. Otherwise a second tap has
      // nothing to change. The two calendar rows are switches that use the same set and toggle
      // pairing as the other preference rows.
      SettingsGroup(
        title = MR.strings.view_customization.mokoString(),
        items = listOf(
            SettingItem(
                icon = IconSource.Vector(Icons.Default.Tune),
                title = MR.strings.discover_sections.mokoString(),
                description = MR.strings.reorganize_hide_sections.mokoString(),
                onClick = {
                    showViewCustomizationSheet.value = true
                },
            ),
            SettingItem(
                icon = IconSource.Vector(Icons.Outlined.VideoLibrary),
                title = MR.strings.library_view_customization.mokoString(),
                description = MR.strings.library_view_customization_description.mokoString(),
                onClick = {
                    showLibraryCustomizationSheet.value = true
                },
            ),
            SettingItem(
                icon = IconSource.Vector(Icons.Outlined.ColorLens),
                title = MR.strings.activity_cards.mokoString(),
                description = MR.strings.activity_cards_description.mokoString(),
                onClick = {
                    showActivityCardsSheet.value = true
                },
            ),
            SettingItem(
                icon = IconSource.Vector(Icons.Default.CalendarMonth),
                title = MR.strings.calendar_cards.mokoString(),
                description = MR.strings.calendar_cards_description.mokoString(),
                onClick = {
                    showCalendarCardsSheet.value = true
                },
            ),
            SettingItem(
                icon = IconSource.Vector(Icons.Default.CalendarViewWeek),
                title = MR.strings.start_week_on_monday.mokoString(),
                description = MR.strings.start_week_on_monday_desc.mokoString(),
                trailingContent = {
                    Switch(
                        checked = startWeekOnMonday.value,
                        onCheckedChange = { viewModel.setStartWeekOnMonday(it) },
                    )
                },
                onClick = {
                    viewModel.toggleStartWeekOnMonday()
                },
            ),
            SettingItem(
                icon = IconSource.Vector(Icons.Outlined.Today),
                title = MR.strings.calendar_focus_yesterday.mokoString(),
                description = MR.strings.calendar_focus_yesterday_desc.mokoString(),
                trailingContent = {
                    Switch(
                        checked = calendarFocusYesterday.value,
                        onCheckedChange = { viewModel.setCalendarFocusYesterday(it) },
                    )
                },
                onClick = {
                    viewModel.toggleCalendarFocusYesterday()
                },
            ),
            SettingItem(
                icon = IconSource.Vector(Icons.Default.Image),
                title = MR.strings.search_result_cards.mokoString(),
                description = MR.strings.search_result_cards_description.mokoString(),
                onClick = {
                    showSearchResultCardsSheet.value = true
                },
            ),
          ),
      )
      // The slider uses material3's default 0 to 1 range and sends each new value straight to
      // setSwipeSensitivity. The percentage shown is value times 100, truncated by toInt, so 0.457
      // displays as 45%. The row also receives the raw sensitivity and an onSwipe callback, which
      // sets swipeTestTriggered to true. That swaps the description for a fixed confirmation text,
      // and nothing in this code clears it again. onClick is empty, so tapping the row does
      // nothing.
      SettingsGroup(
        title = MR.strings.swipe_sensitivity.mokoString(),
        items = listOf(
            SettingItem(
                icon = IconSource.Vector(Icons.Default.TouchApp),
                title = MR.strings.swipe_sensitivity.mokoString(),
                description = if (swipeTestTriggered.value) {
                    "✓ Test Gesture Triggered!"
                } else {
                    // The same truncated percentage fills the format argument here, so the
                    // description and the trailing text always show the same number.
                    MR.strings.swipe_sensitivity_description.mokoString((swipeSensitivity.value * 100).toInt())
                },
                trailingContent = {
                    Text(text = "${(swipeSensitivity.value * 100).toInt()}%")
                },
                bottomContent = {
                    Slider(
                        value = swipeSensitivity.value,
                        onValueChange = { viewModel.setSwipeSensitivity(it) },
                    )
                },
                swipeSensitivity = swipeSensitivity.value,
                onSwipe = {
                    swipeTestTriggered.value = true
                },
                onClick = {},
            ),
          ),
      )
      // isLargeScreen is a constructor value, so this instance either always shows this group or
      // never does. A change in screen size only takes effect through a new instance.
      if (isLargeScreen) {
          // A single row whose switch and row tap go through setDualPanelSupport and
          // toggleDualPanelSupport, read back through dualPanelSupport.
          SettingsGroup(
            title = MR.strings.large_screen_settings_title.mokoString(),
            items = listOf(
                SettingItem(
                    icon = IconSource.Vector(Icons.Default.Splitscreen, 90.0f),
                    title = MR.strings.dual_panel_support_title.mokoString(),
                    description = MR.strings.dual_panel_support_description.mokoString(),
                    trailingContent = {
                        Switch(
                            checked = dualPanelSupport.value,
                            onCheckedChange = { viewModel.setDualPanelSupport(it) },
                        )
                    },
                    onClick = {
                        viewModel.toggleDualPanelSupport()
                    },
                  ),
              ),
          )
      }
      // This group is always shown, and it is the last in the column, after the large-screen group
      // when that group is present. Its switch pairs setUnifiedLibrarySearch with
      // toggleUnifiedLibrarySearch in the same way as the other preference rows.
      SettingsGroup(
        title = MR.strings.search_results.mokoString(),
        items = listOf(
            SettingItem(
                icon = IconSource.Vector(Icons.Default.Search),
                title = MR.strings.unified_library_search_all_instances_title.mokoString(),
                description = MR.strings.unified_library_search_all_instances_description.mokoString(),
                trailingContent = {
                    Switch(
                        checked = unifiedLibrarySearch.value,
                        onCheckedChange = { viewModel.setUnifiedLibrarySearch(it) },
                    )
                },
                onClick = {
                    viewModel.toggleUnifiedLibrarySearch()
                },
            ),
          ),
      )
    }
  }

  // Runs the composable content on the composer handed in by the caller.
  override fun invoke(
    it: PaddingValues,
    composer: Composer,
    changed: Int,
  ) {
    // A composable lambda with one parameter is compiled to a ComposableLambda that also takes the
    // composer and change flags.
    (content as ComposableLambda).invoke(it, composer, changed)
  }
}
