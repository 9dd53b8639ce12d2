/*
 * Builds the interface settings page: a collapsing top bar over a list body, plus the discover,
 * activity card, calendar card, library view and search result sheets. Preference flows from the
 * view model are collected as lifecycle-aware state. Some are handed to the body as State objects,
 * and others are unwrapped with by for the sheets. The body raises the show flags held here. Each
 * sheet below is composed only while its flag is true and clears the flag when dismissed. Sheet
 * edits go back to the view model or its preferences store, whose flows then feed the new values
 * in again.
 */
package com.ixdavo.arrmatey.ui.screens.settings

import android.os.Build
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixdavo.arrmatey.arr.viewmodel.MoreScreenViewModel
import com.ixdavo.arrmatey.model.AppColor
import com.ixdavo.arrmatey.model.AppTheme
import com.ixdavo.arrmatey.ui.components.navigation.BackButton
import com.ixdavo.arrmatey.ui.sheets.ActivityCardCustomizationSheet
import com.ixdavo.arrmatey.ui.sheets.ArrViewCustomizationSheet
import com.ixdavo.arrmatey.ui.sheets.CalendarCardCustomizationSheet
import com.ixdavo.arrmatey.ui.sheets.SearchResultCardCustomizationSheet
import com.ixdavo.arrmatey.ui.sheets.DiscoverSectionCustomizationSheet
import kotlinx.coroutines.delay
import org.koin.compose.viewmodel.koinViewModel

/**
 * The opt-in covers the Material 3 top app bar and its scroll behaviour. Without an explicit
 * model, one is taken from Koin.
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
    // The same behaviour object is given to the Scaffold's nestedScroll modifier and to the
    // TopAppBar. The bar collapses only because list scrolling reaches it through that connection.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    // Values kept as State objects, without by, are passed to the body unread. Values unwrapped
    // with by are read here for the sheets.
    val useServiceNavLogos = model.useServiceNavLogos.collectAsStateWithLifecycle()
    val useColoredActivityCards by model.useColoredActivityCards.collectAsStateWithLifecycle()
    val useColoredCalendarCards by model.useColoredCalendarCards.collectAsStateWithLifecycle()
    val startOfWeekMonday = model.startOfWeekMonday.collectAsStateWithLifecycle()
    val calendarFocusYesterday = model.calendarFocusYesterday.collectAsStateWithLifecycle()
    val hideInstanceSwitcher = model.hideInstanceSwitcher.collectAsStateWithLifecycle()
    val overlayTabBackOpensDrawer = model.overlayTabBackOpensDrawer.collectAsStateWithLifecycle()
    val dualPanelSupport = model.dualPanelSupport.collectAsStateWithLifecycle()
    val searchShowBanners by model.searchShowBanners.collectAsStateWithLifecycle()
    val unifiedLibrarySearchAllInstances = model.unifiedLibrarySearchAllInstances.collectAsStateWithLifecycle()
    val discoverSectionPreferences by model.discoverSectionPreferences.collectAsStateWithLifecycle()
    val swipeSensitivity = model.swipeSensitivity.collectAsStateWithLifecycle()
    val customizationInstance by model.selectedCustomizationInstance.collectAsStateWithLifecycle()
    val customizationPreferences by model.selectedCustomizationPreferences.collectAsStateWithLifecycle()

    // The flags are remembered but not saved, so an open sheet is closed again if the activity is
    // recreated.
    val showArrViewSheet = remember { mutableStateOf(false) }
    val showDiscoverSheet = remember { mutableStateOf(false) }
    val showActivitySheet = remember { mutableStateOf(false) }
    val showCalendarSheet = remember { mutableStateOf(false) }
    val showSearchSheet = remember { mutableStateOf(false) }
    // This flag never reaches the view model. The body raises it on a test swipe; it drives the
    // row's text and the timed reset.
    val swipeTestTriggered = remember { mutableStateOf(false) }

    // Resets the flag again a moment after it was switched on
    LaunchedEffect(swipeTestTriggered.value) {
        // Keying the effect on the value restarts it on each change. True waits 3000 ms and then
        // sets false, which relaunches the effect and does nothing. Setting true again during the
        // wait changes nothing, so the timer keeps running from the first swipe.
        if (swipeTestTriggered.value) {
            delay(3000)
            swipeTestTriggered.value = false
        }
    }

    // Dual panel setting is offered on non-compact widths, large smallest widths or hinged devices
    val showDualPanelSetting = remember(windowSizeClass, configuration) {
        // The block is recomputed when the size class or configuration changes. Example: a compact
        // phone with a smallest width of 411 dp on API 29 gives false. A device on API 30 or above
        // that reports the hinge feature gives true at any width.
        val isLargeScreen = windowSizeClass.widthSizeClass != WindowWidthSizeClass.Compact
        isLargeScreen || configuration.smallestScreenWidthDp >= 600 ||
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                context.packageManager.hasSystemFeature("android.hardware.sensor.hinge_angle"))
    }

    // Until the store answers, the rows show the defaults the theme applies.
    val storedTheme = model.appTheme.collectAsStateWithLifecycle()
    val storedColor = model.appColor.collectAsStateWithLifecycle()
    // The remembered derived state reads the same State object on every recomposition, so it needs
    // no keys. Null gives System, and any stored value replaces that default once it arrives.
    val appTheme = remember { derivedStateOf { storedTheme.value ?: AppTheme.System } }
    val appColor = remember { derivedStateOf { storedColor.value ?: AppColor.ArrMatey } }
    val showAppThemeSheet = remember { mutableStateOf(false) }
    val showAppColorSheet = remember { mutableStateOf(false) }

    // Only status bar insets are passed as content insets, so paddingValues adds the top bar and
    // status bar but no navigation bar.
    Scaffold(modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                scrollBehavior = scrollBehavior,
                title = `ComposableSingletons$UiSettingsScreenKt`.`lambda$1467939819` as @Composable () -> Unit,
                navigationIcon = { BackButton(onBack) })
        }, contentWindowInsets = WindowInsets.statusBars) { paddingValues ->
        // The list itself is the body class, handed the states it shows and the flags it raises.
        UiSettingsScreenLambda11(
            model, onNavigate, onEdit, showDualPanelSetting, appTheme, showAppThemeSheet, appColor,
            showAppColorSheet, useServiceNavLogos, hideInstanceSwitcher, overlayTabBackOpensDrawer,
            showDiscoverSheet, showArrViewSheet, showActivitySheet, showCalendarSheet, startOfWeekMonday,
            calendarFocusYesterday, showSearchSheet, swipeTestTriggered, swipeSensitivity, dualPanelSupport,
            unifiedLibrarySearchAllInstances,
        ).invoke(paddingValues, currentComposer, 0)
    }

    // This sheet saves through the preferences store directly, not through a view model method.
    // Both Done and dismiss close it.
    if (showDiscoverSheet.value) {
        DiscoverSectionCustomizationSheet(
            preferences = discoverSectionPreferences,
            onUpdatePreferences = { model.preferencesStore.saveDiscoverSectionPreferences(it) },
            onDone = { showDiscoverSheet.value = false },
            onDismissRequest = { showDiscoverSheet.value = false },
        )
    }

    // The toggle takes no argument because the view model flips the stored setting. The sheet sees
    // the change only when useColoredActivityCards emits again.
    if (showActivitySheet.value) {
        ActivityCardCustomizationSheet(
            selections = useColoredActivityCards,
            onToggle = { model.toggleUseColoredActivityCards() },
            onDismiss = { showActivitySheet.value = false },
        )
    }

    // This sheet follows the same toggle pattern as the activity sheet, reading its colored value
    // from the collected flow.
    if (showCalendarSheet.value) {
        CalendarCardCustomizationSheet(
            colored = useColoredCalendarCards,
            onToggle = { model.toggleUseColoredCalendarCards() },
            onDismissRequest = { showCalendarSheet.value = false },
        )
    }

    // The library look of the instance the view model selects (the first library instance until
    // another is chosen); with no library instance there is nothing to customize.
    val instance = customizationInstance
    // The local copy allows the smart cast to non-null, which a delegated property does not allow.
    // Each callback copies the current preferences with one field changed and saves the whole
    // object.
    if (showArrViewSheet.value && instance != null) {
        ArrViewCustomizationSheet(
            onDismiss = { showArrViewSheet.value = false },
            type = instance.type,
            preferences = customizationPreferences,
            onSortByChanged = { model.saveCustomizationPreferences(customizationPreferences.copy(sortBy = it)) },
            onSortOrderChanged = { model.saveCustomizationPreferences(customizationPreferences.copy(sortOrder = it)) },
            onFilterByChanged = { model.saveCustomizationPreferences(customizationPreferences.copy(filterBy = it)) },
            onViewTypeChanged = { model.saveCustomizationPreferences(customizationPreferences.copy(viewType = it)) },
            onColumnCountChanged = { model.saveCustomizationPreferences(customizationPreferences.copy(gridDensity = it)) },
        )
    }

    // The checked value comes from the collected flow, so the switch moves only after
    // toggleSearchShowBanners changes the stored value and the flow emits.
    if (showSearchSheet.value) {
        SearchResultCardCustomizationSheet(
            checked = searchShowBanners,
            onToggle = { model.toggleSearchShowBanners() },
            onDismissRequest = { showSearchSheet.value = false },
        )
    }
}
