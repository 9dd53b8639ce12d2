package com.ixdavo.arrmatey.ui.screens.settings

import android.os.Build
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixdavo.arrmatey.R
import com.ixdavo.arrmatey.arr.viewmodel.MoreScreenViewModel
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.ui.sheets.ActivityCardCustomizationSheet
import com.ixdavo.arrmatey.ui.sheets.ArrViewCustomizationSheet
import com.ixdavo.arrmatey.ui.sheets.CalendarCardCustomizationSheet
import com.ixdavo.arrmatey.ui.sheets.DiscoverSectionCustomizationSheet
import com.ixdavo.arrmatey.ui.sheets.SearchResultCardCustomizationSheet
import kotlinx.coroutines.delay
import org.koin.compose.viewmodel.koinViewModel

/**
 * Settings screen for UI preferences. Persisted values come from the view model, while the open or
 * closed state of each sheet stays local to this composable.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UiSettingsScreen(
    windowSizeClass: WindowSizeClass,
    onNavigate: () -> Unit,
    onEdit: () -> Unit,
    onBack: () -> Unit,
    model: MoreScreenViewModel = koinViewModel(),
) {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    // This only collapses the bar because the Scaffold wires its nestedScrollConnection below.
    // Dropping that modifier leaves the bar fixed.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    // Flows are collected with the lifecycle, so these values update only while the screen is at
    // least STARTED.
    val useServiceNavLogos by model.useServiceNavLogos.collectAsStateWithLifecycle()
    val useColoredActivityCards by model.useColoredActivityCards.collectAsStateWithLifecycle()
    val useColoredCalendarCards by model.useColoredCalendarCards.collectAsStateWithLifecycle()
    val startOfWeekMonday by model.startOfWeekMonday.collectAsStateWithLifecycle()
    val calendarFocusYesterday by model.calendarFocusYesterday.collectAsStateWithLifecycle()
    val hideInstanceSwitcher by model.hideInstanceSwitcher.collectAsStateWithLifecycle()
    val overlayTabBackOpensDrawer by model.overlayTabBackOpensDrawer.collectAsStateWithLifecycle()
    val dualPanelSupport by model.dualPanelSupport.collectAsStateWithLifecycle()
    val searchShowBanners by model.searchShowBanners.collectAsStateWithLifecycle()
    val unifiedLibrarySearchAllInstances by model.unifiedLibrarySearchAllInstances.collectAsStateWithLifecycle()
    val discoverSectionPreferences by model.discoverSectionPreferences.collectAsStateWithLifecycle()
    val swipeSensitivity by model.swipeSensitivity.collectAsStateWithLifecycle()

    // These use remember, not rememberSaveable, so every sheet flag resets to false if the
    // composition is recreated.
    var showArrViewSheet by remember { mutableStateOf(false) }
    var showDiscoverSheet by remember { mutableStateOf(false) }
    var showActivitySheet by remember { mutableStateOf(false) }
    var showCalendarSheet by remember { mutableStateOf(false) }
    var showSearchSheet by remember { mutableStateOf(false) }
    // This flag never reaches the view model. It only drives the switch below and the timed reset.
    var showRequestButtons by remember { mutableStateOf(false) }

    // Resets the flag again a moment after it was switched on
    LaunchedEffect(showRequestButtons) {
        if (showRequestButtons) {
            // The flag switches off again after 3000 ms, which is 3 seconds. If it is switched off
            // sooner, the changed key restarts the effect and cancels the pending delay.
            delay(3000)
            showRequestButtons = false
        }
    }

    // Dual panel setting is offered on non-compact widths, large smallest widths or hinged devices
    val showDualPanelSetting = remember(windowSizeClass, configuration) {
        val isLargeScreen = windowSizeClass.widthSizeClass != WindowWidthSizeClass.Compact
        // 600 dp is the smallest-width cutoff. The hinge sensor feature is checked only on API 30
        // (R) and above; on older releases only the two width checks count.
        isLargeScreen || configuration.smallestScreenWidthDp >= 600 ||
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                context.packageManager.hasSystemFeature("android.hardware.sensor.hinge_angle"))
    }

    val appTheme by model.appTheme.collectAsStateWithLifecycle()
    val appColor by model.appColor.collectAsStateWithLifecycle()
    var showAppThemeSheet by remember { mutableStateOf(false) }
    var showAppColorSheet by remember { mutableStateOf(false) }

    // The nested scroll connection lets list scrolling collapse the top app bar. Content insets
    // are limited to the status bars.
    Scaffold(modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                scrollBehavior = scrollBehavior,
                title = {
                    Text(stringResource(R.string.ui_settings))
                },
                navigationIcon = {
                    IconButton(onBack) {
                        Icon(
                            AppIcons.Back, contentDescription = stringResource(R.string.back))
                    }
                })
        }, contentWindowInsets = WindowInsets.statusBars) { paddingValues ->
        SettingsList(paddingValues = paddingValues) {
            item {
                SettingsNavigation(
                    label = stringResource(R.string.ui_settings_navigation),
                ) { onNavigate() }
            }
            item {
                SettingsNavigation(
                    label = stringResource(R.string.ui_settings_edit),
                ) { onEdit() }
            }
            item {
                SwitchInput(label = stringResource(R.string.ui_setting_use_service_logos_nav), checked = useServiceNavLogos) {
                    model.setUseServiceNavLogosSetting(it)
                }
            }
            item {
                SwitchInput(label = stringResource(R.string.ui_setting_hide_instance_switcher), checked = hideInstanceSwitcher) {
                    model.setHideInstanceSwitcherSetting(it)
                }
            }
            item {
                SwitchInput(label = stringResource(R.string.ui_setting_back_opens_hamburger), checked = overlayTabBackOpensDrawer) {
                    model.setOverlayTabBackOpensDrawerSetting(it)
                }
            }
            item {
                SettingsNavigation(
                    label = stringResource(R.string.ui_settings_arr_view_customization),
                ) { showArrViewSheet = true }
            }
            item {
                SettingsNavigation(
                    label = stringResource(R.string.ui_settings_discover_section_customization),
                ) { showDiscoverSheet = true }
            }
            item {
                SettingsNavigation(
                    label = stringResource(R.string.ui_settings_activity_card_customization),
                ) { showActivitySheet = true }
            }
            item {
                SettingsNavigation(
                    label = stringResource(R.string.ui_settings_calendar_card_customization),
                ) { showCalendarSheet = true }
            }
            item {
                SettingsNavigation(
                    label = stringResource(R.string.ui_settings_search_card_customization),
                ) { showSearchSheet = true }
            }
            item {
                // The new value passed in is ignored, and the local flag is flipped instead.
                SwitchInput(label = stringResource(R.string.ui_settings_request_buttons), checked = showRequestButtons) {
                    showRequestButtons = !showRequestButtons
                }
            }
            item {
                SwitchInput(label = stringResource(R.string.ui_setting_unified_library_search), checked = unifiedLibrarySearchAllInstances) {
                    model.setUnifiedLibrarySearchAllInstances(it)
                }
            }
            item {
                SwitchInput(label = stringResource(R.string.ui_setting_start_calendar_with_monday), checked = startOfWeekMonday) {
                    model.setStartOfWeekMondaySetting(it)
                }
            }
            item {
                SwitchInput(label = stringResource(R.string.ui_setting_calendar_open_to_yesterday), checked = calendarFocusYesterday) {
                    model.setCalendarFocusYesterdaySetting(it)
                }
            }
            // When the setting is not offered, the row is left out of the list entirely. Any
            // stored dualPanelSupport value is kept as it is.
            if (showDualPanelSetting) {
                item {
                    SwitchInput(label = stringResource(R.string.ui_setting_dual_panel_support), checked = dualPanelSupport) {
                        model.setDualPanelSupport(it)
                    }
                }
            }
            item {
                // The value is a string resource id, and labelId turns it into display text.
                SettingsPicker(
                    label = stringResource(R.string.ui_setting_app_theme),
                    value = appTheme.labelRes,
                    onClick = { showAppThemeSheet = true },
                    labelId = { stringResource(it) },
                )
            }
            item {
                SettingsPicker(
                    label = stringResource(R.string.ui_setting_app_color),
                    value = appColor.labelRes,
                    onClick = { showAppColorSheet = true },
                    labelId = { stringResource(it) },
                )
            }
            item {
                SettingsSlider(
                    heading = stringResource(R.string.ui_setting_swipe_sensitivity),
                    label = stringResource(R.string.ui_setting_swipe_sensitivity_help),
                    value = swipeSensitivity,
                    onValueChanged = { model.setSwipeSensitivity(it) },
                )
            }
        }

        // The theme and color pickers are composed inside the Scaffold content. The customization
        // sheets below are composed outside it.
        if (showAppThemeSheet) {
            AppThemePickerSheet(
                themePreference = appTheme,
                onThemeSelected = { model.setAppTheme(it) },
                onDismiss = { showAppThemeSheet = false },
            )
        }

        if (showAppColorSheet) {
            AppColorPickerSheet(
                colorPreference = appColor,
                onColorSelected = { model.setAppColor(it) },
                onDismiss = { showAppColorSheet = false },
            )
        }
    }

    // Each sheet shows while its flag is true. Its dismiss callback is the only place the flag is
    // cleared.
    if (showDiscoverSheet) {
        DiscoverSectionCustomizationSheet(
            selections = discoverSectionPreferences,
            onToggle = { section -> model.toggleDiscoverSectionVisibility(section) },
            onReset = { model.resetDiscoverSectionPreferences() },
            onDismiss = { showDiscoverSheet = false },
        )
    }

    if (showActivitySheet) {
        // The toggle argument is not used. The view model flips its own stored value.
        ActivityCardCustomizationSheet(
            selections = useColoredActivityCards,
            onToggle = { model.toggleUseColoredActivityCards() },
            onDismiss = { showActivitySheet = false },
        )
    }

    if (showCalendarSheet) {
        // The toggle argument is not used. The view model flips its own stored value.
        CalendarCardCustomizationSheet(
            selections = useColoredCalendarCards,
            onToggle = { model.toggleUseColoredCalendarCards() },
            onDismiss = { showCalendarSheet = false },
        )
    }

    if (showSearchSheet) {
        // The view model toggles the stored value and does not use the new value the sheet passes
        // in.
        SearchResultCardCustomizationSheet(
            showBanners = searchShowBanners,
            onShowBannersChanged = { model.toggleSearchShowBanners() },
            onDismiss = { showSearchSheet = false },
        )
    }

    if (showArrViewSheet) {
        // These flows are collected only while the sheet is open.
        val selectedInstance by model.selectedCustomizationInstance.collectAsStateWithLifecycle()
        val prefs by model.selectedCustomizationPreferences.collectAsStateWithLifecycle()
        val instances by model.arrInstances.collectAsStateWithLifecycle()
        // With no instance selected, the instance type falls back to Sonarr. isWide is always
        // passed as true here.
        ArrViewCustomizationSheet(
            onDismiss = { showArrViewSheet = false },
            instanceType = selectedInstance?.type ?: InstanceType.Sonarr,
            prefs = prefs,
            isWide = true,
            instances = instances,
            selectedInstance = selectedInstance,
            onInstanceSelected = { model.selectCustomizationInstance(it) },
            onPrimaryGroupByChanged = { model.setPrimaryGroupBy(it) },
            onSecondaryGroupByChanged = { model.setSecondaryGroupBy(it) },
            onTertiaryGroupByChanged = { model.setTertiaryGroupBy(it) },
            onDefaultViewModeChanged = { model.setDefaultViewMode(it) },
            onShowRatingsChanged = { model.setShowRatings(it) },
            onShowProductionStatusChanged = { model.setShowProductionStatus(it) },
            onShowQualityProfileChanged = { model.setShowQualityProfile(it) },
            onShowAlternateArtworkChanged = { model.setShowAlternateArtwork(it) },
            onSortByChanged = { model.setSortBy(it) },
            onSortDirectionChanged = { model.setSortDirection(it) },
        )
    }
}
