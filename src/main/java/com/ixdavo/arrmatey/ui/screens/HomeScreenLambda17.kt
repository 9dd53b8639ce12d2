/*
 * Draws one of six separate composable bodies through a single three-argument function object: a
 * home drawer, a dropdown of service entries, a season header row, a media server filter and sort
 * sheet, an instance dashboard, or a list of discover sections. Each constructor sets classId and
 * writes its nine inputs into the shared arg0 to arg8 slots in its own order. invoke, or a private
 * helper for classId 3 and 4, casts the slots back using that same order before drawing. Every
 * body first tests the changed flags and then either skips to its group end or runs again.
 * Remembered callbacks are rebuilt only when their keys change, and groups and layout nodes are
 * opened and closed in matched pairs.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.camera.camera2.internal.`ZslControlImpl$$ExternalSyntheticLambda0`
import androidx.camera.core.Logger
import androidx.collection.`IntIntPair$$ExternalSyntheticOutline0`
import androidx.compose.animation.CrossfadeKt
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.ChipKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.DrawerState
import androidx.compose.material3.IconKt
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.MenuKt
import androidx.compose.material3.`MenuKt$$ExternalSyntheticLambda18`
import androidx.compose.material3.`MenuKt$$ExternalSyntheticOutline0`
import androidx.compose.material3.`NavigationBarKt$$ExternalSyntheticLambda9`
import androidx.compose.material3.`NavigationDrawerKt$$ExternalSyntheticLambda10`
import androidx.compose.material3.`SearchBarKt$$ExternalSyntheticLambda18`
import androidx.compose.material3.Shapes
import androidx.compose.material3.ShapesKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.material3.pulltorefresh.PullToRefreshKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.SizeKt as GeometrySizeKt
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.datastore.core.`SimpleActor$$ExternalSyntheticLambda0`
import androidx.room.`RoomRawQuery$$ExternalSyntheticLambda0`
import com.ixdavo.arrmatey.`AppKt$$ExternalSyntheticLambda7`
import com.ixdavo.arrmatey.arr.viewmodel.ArrInstanceDashboardViewModel
import com.ixdavo.arrmatey.client.paging.PagedData
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.compose.TabManager
import com.ixdavo.arrmatey.compose.TabManager.TabConfiguration
import com.ixdavo.arrmatey.compose.utils.SortBy
import com.ixdavo.arrmatey.compose.utils.SortOrder
import com.ixdavo.arrmatey.datastore.DiscoverSectionPreferences
import com.ixdavo.arrmatey.discover.model.DiscoverCategory
import com.ixdavo.arrmatey.discover.viewmodel.DiscoverViewModel
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.mediaserver.model.WatchedFilter
import com.ixdavo.arrmatey.model.SeasonWrapper
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.shared.CommonMainPlurals0
import com.ixdavo.arrmatey.shared.CommonMainStrings16
import com.ixdavo.arrmatey.shared.CommonMainStrings19_androidMainKt
import com.ixdavo.arrmatey.shared.CommonMainStrings20_androidMainKt
import com.ixdavo.arrmatey.shared.CommonMainStrings21
import com.ixdavo.arrmatey.shared.CommonMainStrings23
import com.ixdavo.arrmatey.shared.CommonMainStrings25_androidMainKt
import com.ixdavo.arrmatey.shared.CommonMainStrings8
import com.ixdavo.arrmatey.shared.CommonMainStrings8_androidMainKt
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.ui.components.`AlbumCoverKt$$ExternalSyntheticLambda0`
import com.ixdavo.arrmatey.ui.components.AppIconKt
import com.ixdavo.arrmatey.ui.components.`ComposableSingletons$InstanceOptionsMenuKt`
import com.ixdavo.arrmatey.ui.components.`SeasonsAreaKt$$ExternalSyntheticLambda7`
import com.ixdavo.arrmatey.ui.components.mediaserver.`ComposableSingletons$MediaServerFilterSortMenuKt`
import com.ixdavo.arrmatey.ui.helpers.CompositionLocalsKt
import com.ixdavo.arrmatey.ui.menu.`LibraryFilterMenuKt$$ExternalSyntheticLambda5`
import com.ixdavo.arrmatey.ui.menu.`SearchSortMenuKt$$ExternalSyntheticLambda4`
import com.ixdavo.arrmatey.ui.menu.`SearchSortMenuKt$$ExternalSyntheticLambda5`
import com.ixdavo.arrmatey.ui.menu.`SearchSortMenuKt$$ExternalSyntheticLambda7`
import com.ixdavo.arrmatey.ui.screens.home.HomeDrawerContentKt
import com.ixdavo.arrmatey.ui.sheets.DirectoryManualImportSheetKt
import com.ixdavo.arrmatey.ui.tabs.`CalendarTabKt$$ExternalSyntheticLambda17`
import com.ixdavo.arrmatey.ui.theme.ArrColoursKt
import com.ixdavo.arrmatey.utils.MokoKt
import com.ixdavo.arrmatey.utils.MokoStrings
import dev.icerock.moko.resources.PluralsResource
import dev.icerock.moko.resources.StringResource
import io.ktor.http.QueryKt
import com.ixdavo.arrmatey.utils.formatMinutesAsRuntime
import io.ktor.util.CharsetKt
import kotlin.math.MathKt
import kotlinx.coroutines.CoroutineScope
import org.slf4j.event.`Level$EnumUnboxingLocalUtility`
import org.slf4j.helpers.Util

// One Function3 shared by several composable lambdas; classId selects which body runs.
class HomeScreenLambda17 : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Chooses the body that invoke runs: 0 is the drawer, 1 the service menu items, 2 the season
     * header, 3 the filter and sort sheet and 4 the dashboard. Any other value goes to the
     * discover branch, and only the constructor that sets 5 produces such a value. The value is
     * fixed at construction, so one instance always draws the same body.
     */
    @JvmField val classId: Byte
    /**
     * arg0 to arg8 hold the nine constructor inputs, but each constructor puts a given kind of
     * input into a different slot. Any change to a constructor's assignments must be matched in
     * the casts in invoke or its helper, or the cast fails at runtime. arg5 is the only slot typed
     * State, and every constructor stores a state object there.
     */
    @JvmField val arg0: Any?
    @JvmField val arg1: Any?
    @JvmField val arg2: Any?
    @JvmField val arg3: Any?
    @JvmField val arg4: Any?
    @JvmField val arg5: State<*>
    @JvmField val arg6: Any?
    @JvmField val arg7: Any?
    @JvmField val arg8: Any?

    constructor(
        drawerState: DrawerState,
        onOpenSettings: MutableState<*>,
        onOpenLogs: MutableState<*>,
        showBazarr: State<*>,
        navBarHeight: State<*>,
        tabManager: TabManager,
        navigationManager: NavigationManager,
        tabs: ArrayList<*>,
        coroutineScope: CoroutineScope,
    ) {
        // The drawer variant stores the tab manager, tab list, scope, navigation manager and
        // drawer state in arg0 to arg4. The four state holders go to arg5 to arg8, and case 0
        // reads their current values on each run.
        this.classId = 0
        this.arg0 = tabManager
        this.arg1 = tabs
        this.arg2 = coroutineScope
        this.arg3 = navigationManager
        this.arg4 = drawerState
        this.arg5 = onOpenSettings
        this.arg6 = onOpenLogs
        this.arg7 = showBazarr
        this.arg8 = navBarHeight
    }

    /**
     * Used for classId 4. The helper reads arg5 as the dialog flag, arg6 and arg7 as the import
     * sheet flag and the selected instance, arg8 as the refreshing flag, and arg1 and arg2 as the
     * functions handed to the dialog and the pull-to-refresh content.
     */
    constructor(
        model: ArrInstanceDashboardViewModel,
        showNoSonarrInstances: MutableState<*>,
        serverInstances: Function0<*>,
        selectedInstance: MutableState<*>,
        selectedInstanceId: MutableState<*>,
        isRefreshing: MutableState<*>,
        onInstanceAction: Function1<*, *>,
        dashboardState: MutableState<*>,
        strings: MokoStrings,
    ) {
        this.classId = 4
        this.arg0 = model
        this.arg5 = showNoSonarrInstances
        this.arg1 = serverInstances
        this.arg7 = selectedInstance
        this.arg6 = selectedInstanceId
        this.arg8 = isRefreshing
        this.arg2 = onInstanceAction
        this.arg3 = dashboardState
        this.arg4 = strings
    }

    /**
     * Used for classId 2. A null or non-positive mediaItemId keeps both animated action areas of
     * the season row hidden, whatever the other flags say.
     */
    constructor(
        season: SeasonWrapper,
        mediaItemId: Long?,
        showSeasonFilters: State<*>,
        playbackStates: Map<*, *>,
        seasonMonitoringTasks: MutableState<*>,
        onSearchSeason: Function3<*, *, *, *>,
        seasonPendingUnmonitor: Set<*>,
        onToggleSeasonMonitored: Function1<*, *>,
        onUnwatchSeason: Function1<*, *>,
    ) {
        this.classId = 2
        this.arg0 = season
        this.arg1 = mediaItemId
        this.arg7 = showSeasonFilters
        this.arg2 = playbackStates
        this.arg5 = seasonMonitoringTasks
        this.arg3 = onSearchSeason
        this.arg4 = seasonPendingUnmonitor
        this.arg6 = onToggleSeasonMonitored
        this.arg8 = onUnwatchSeason
    }

    /**
     * Used for classId 3. A null onDismissRequest removes the dismiss button from the sheet
     * header, and the header keeps only its title.
     */
    constructor(
        onDismissRequest: Function0<*>?,
        showDropdown: MutableState<*>,
        watchedFilter: WatchedFilter,
        onGenreSelected: Function1<*, *>,
        onSortSelected: Function1<*, *>,
        currentSortOrder: SortOrder,
        availableGenres: List<*>,
        currentSortBy: SortBy,
        onSortByChanged: Function1<*, *>,
    ) {
        this.classId = 3
        this.arg0 = onDismissRequest
        this.arg5 = showDropdown
        this.arg1 = watchedFilter
        this.arg2 = onGenreSelected
        this.arg3 = onSortSelected
        this.arg4 = currentSortOrder
        this.arg6 = availableGenres
        this.arg7 = currentSortBy
        this.arg8 = onSortByChanged
    }

    /**
     * Used for classId 1. The Readarr, Bazarr and settings openers are nullable, and a null opener
     * removes its menu item. The other four items are always drawn. onOpenLogs is stored in arg5
     * and passed into the click callback of every item.
     */
    constructor(
        onOpenSonarr: Function0<*>,
        onOpenRadarr: Function0<*>,
        onOpenLidarr: Function0<*>,
        onOpenReadarr: Function0<*>?,
        onOpenBazarr: Function0<*>?,
        onOpenMediaServer: Function0<*>,
        onOpenSeerr: Function0<*>,
        onOpenSettings: Function0<*>?,
        onOpenLogs: MutableState<*>,
    ) {
        this.classId = 1
        this.arg0 = onOpenSonarr
        this.arg1 = onOpenRadarr
        this.arg2 = onOpenLidarr
        this.arg3 = onOpenReadarr
        this.arg4 = onOpenBazarr
        this.arg6 = onOpenMediaServer
        this.arg7 = onOpenSeerr
        this.arg8 = onOpenSettings
        this.arg5 = onOpenLogs
    }

    /**
     * Used for the default branch. All five data states are stored, but only the categories listed
     * in the preference state are drawn. The value of a state whose category is not listed is
     * never read.
     */
    constructor(
        onItemSelected: Function1<*, *>,
        discoverPreferences: State<*>,
        model: DiscoverViewModel,
        onAction: Function1<*, *>,
        trendingData: State<*>,
        popularMoviesData: State<*>,
        popularSeriesData: State<*>,
        upcomingMoviesData: State<*>,
        upcomingSeriesData: State<*>,
    ) {
        this.classId = 5
        this.arg0 = onItemSelected
        this.arg7 = discoverPreferences
        this.arg1 = model
        this.arg2 = onAction
        this.arg8 = trendingData
        this.arg3 = popularMoviesData
        this.arg4 = popularSeriesData
        this.arg5 = upcomingMoviesData
        this.arg6 = upcomingSeriesData
    }

    /**
     * p1 is the lambda's own argument, p2 the composer and p3 the changed flags. Only classId 4
     * uses p1, and it reads it as PaddingValues. The return value is always Unit, because the
     * result is the UI emitted into the composer.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // Factory passed to createNode whenever a layout node is inserted for the first time. On
        // recomposition the existing node is reused instead.
        val lambda = LayoutNode.Constructor
        val unit = Unit
        // rememberedValue returns this sentinel for a slot that has never been written. Every
        // remember block below therefore builds its callback on the first composition even when
        // none of its keys reports a change.
        val policy = Composer.Companion.Empty
        when (classId.toInt()) {
            0 -> {
                val tabManager = arg0 as TabManager
                val tabs = arg1 as ArrayList<*>
                val coroutineScope = arg2 as CoroutineScope
                val navigationManager = arg3 as NavigationManager
                val drawerState = arg4 as DrawerState
                val onOpenSettings = arg5 as MutableState<*>
                val onOpenLogs = arg6 as MutableState<*>
                val showBazarr = arg7 as State<*>
                val navBarHeight = arg8 as State<*>
                val composer = p2 as GapComposer
                val changedFlags = p3 as Int
                // The body runs when the flags or the composer require it. Otherwise
                // skipToGroupEnd keeps the output from the last composition. The same test opens
                // cases 1, 2, 3 and the default branch.
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    // The four state values are read inside composition, so a change to any of
                    // them recomposes this block. The arg5 value must be a TabConfiguration and
                    // the arg6 value a TabItem, or the cast throws. The arg8 value may be any
                    // Number and is truncated to Int.
                    val activeTabIndex = onOpenSettings.value as TabConfiguration<*>
                    val activeTab = onOpenLogs.value as TabItem
                    val hideFloatinnavBar = showBazarr.value as Boolean
                    val floatingBarBottomPadding = (navBarHeight.value as Number).toInt()

                    // All three callbacks use the same keys: the scope instance, the navigation
                    // manager and the drawer state. A change to any of them rebuilds all three.
                    // Remembered slots are matched by position, so these three remember blocks
                    // must stay in this order.
                    val drawerActionChanged = composer.changedInstance(coroutineScope) or
                        composer.changed(navigationManager) or composer.changed(drawerState)
                    var onDrawerAction = composer.rememberedValue()
                    if (drawerActionChanged || onDrawerAction === policy) {
                        // Built from the same lambda type as the secondary action below. Only the
                        // last argument, 0 here and 1 there, tells the two apart.
                        onDrawerAction = `HomeScreenKt$$ExternalSyntheticLambda20`(coroutineScope, navigationManager, drawerState, 0)
                        composer.updateRememberedValue(onDrawerAction)
                    }

                    val tabSelectedChanged = composer.changedInstance(coroutineScope) or
                        composer.changed(navigationManager) or composer.changed(drawerState)
                    var onTabSelected = composer.rememberedValue()
                    if (tabSelectedChanged || onTabSelected === policy) {
                        onTabSelected = `SimpleActor$$ExternalSyntheticLambda0`(coroutineScope, navigationManager, drawerState, 14)
                        composer.updateRememberedValue(onTabSelected)
                    }

                    val secondaryActionChanged = composer.changedInstance(coroutineScope) or
                        composer.changed(navigationManager) or composer.changed(drawerState)
                    var onSecondaryDrawerAction = composer.rememberedValue()
                    if (secondaryActionChanged || onSecondaryDrawerAction === policy) {
                        onSecondaryDrawerAction = `HomeScreenKt$$ExternalSyntheticLambda20`(coroutineScope, navigationManager, drawerState, 1)
                        composer.updateRememberedValue(onSecondaryDrawerAction)
                    }

                    // Receives the three remembered callbacks. The drawer content therefore sees
                    // the same callback instances across recompositions until a key changes.
                    HomeDrawerContentKt.HomeDrawerContent(
                        tabManager, activeTabIndex, tabs, activeTab, hideFloatinnavBar, floatingBarBottomPadding,
                        onDrawerAction as Function0<*>, onTabSelected as Function1<*, *>,
                        onSecondaryDrawerAction as Function0<*>, null, composer, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val onOpenSonarr = arg0 as Function0<*>
                val onOpenRadarr = arg1 as Function0<*>
                val onOpenLidarr = arg2 as Function0<*>
                val onOpenReadarr = arg3 as Function0<*>?
                val onOpenBazarr = arg4 as Function0<*>?
                val onOpenMediaServer = arg6 as Function0<*>
                val onOpenSeerr = arg7 as Function0<*>
                val onOpenSettings = arg8 as Function0<*>?
                val onOpenLogs = arg5 as MutableState<*>
                val composer = p2 as GapComposer
                val changedFlags = p3 as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    // Each item follows the same pattern: read the default item shape, remember a
                    // click callback keyed on its opener, then draw a DropdownMenuItem with that
                    // item's fixed singleton lambdas.
                    val sonarrShapes = MenuDefaults.itemShape(0, composer, 1)
                    val sonarrChanged = composer.changed(onOpenSonarr)
                    var onSonarrClick = composer.rememberedValue()
                    if (sonarrChanged || onSonarrClick === policy) {
                        // Each click callback wraps its opener together with the shared arg5
                        // state. The trailing integer is different for each item and is the only
                        // argument that tells the wrappers apart.
                        onSonarrClick = `LibraryFilterMenuKt$$ExternalSyntheticLambda5`(onOpenSonarr, onOpenLogs, 6)
                        composer.updateRememberedValue(onSonarrClick)
                    }
                    MenuKt.DropdownMenuItem(
                        false, onSonarrClick as Function0<*>,
                        `ComposableSingletons$InstanceOptionsMenuKt`.`lambda$18046259`, sonarrShapes, null,
                        `ComposableSingletons$InstanceOptionsMenuKt`.`_lambda$_916158768`, null, false, null, null,
                        null, composer, 196998, 0, 8144
                    )

                    val radarrShapes = MenuDefaults.itemShape(0, composer, 1)
                    val radarrChanged = composer.changed(onOpenRadarr)
                    var onRadarrClick = composer.rememberedValue()
                    if (radarrChanged || onRadarrClick === policy) {
                        onRadarrClick = `LibraryFilterMenuKt$$ExternalSyntheticLambda5`(onOpenRadarr, onOpenLogs, 7)
                        composer.updateRememberedValue(onRadarrClick)
                    }
                    MenuKt.DropdownMenuItem(
                        false, onRadarrClick as Function0<*>,
                        `ComposableSingletons$InstanceOptionsMenuKt`.`_lambda$_664104420`, radarrShapes, null,
                        `ComposableSingletons$InstanceOptionsMenuKt`.`_lambda$_786970503`, null, false, null, null,
                        null, composer, 196998, 0, 8144
                    )

                    val lidarrShapes = MenuDefaults.itemShape(0, composer, 1)
                    val lidarrChanged = composer.changed(onOpenLidarr)
                    var onLidarrClick = composer.rememberedValue()
                    if (lidarrChanged || onLidarrClick === policy) {
                        onLidarrClick = `LibraryFilterMenuKt$$ExternalSyntheticLambda5`(onOpenLidarr, onOpenLogs, 8)
                        composer.updateRememberedValue(onLidarrClick)
                    }
                    MenuKt.DropdownMenuItem(
                        false, onLidarrClick as Function0<*>,
                        `ComposableSingletons$InstanceOptionsMenuKt`.`_lambda$_257076933`, lidarrShapes, null,
                        `ComposableSingletons$InstanceOptionsMenuKt`.`_lambda$_379943016`, null, false, null, null,
                        null, composer, 196998, 0, 8144
                    )

                    // Each optional item sits in a replace group with its own key. Switching
                    // between present and absent then swaps only this group's slots, and the
                    // remembered callbacks of later items keep their positions.
                    if (onOpenReadarr != null) {
                        composer.startReplaceGroup(-883587268)
                        val readarrShapes = MenuDefaults.itemShape(0, composer, 1)
                        val readarrChanged = composer.changed(onOpenReadarr)
                        var onReadarrClick = composer.rememberedValue()
                        if (readarrChanged || onReadarrClick === policy) {
                            onReadarrClick = `LibraryFilterMenuKt$$ExternalSyntheticLambda5`(onOpenReadarr, onOpenLogs, 9)
                            composer.updateRememberedValue(onReadarrClick)
                        }
                        MenuKt.DropdownMenuItem(
                            false, onReadarrClick as Function0<*>,
                            `ComposableSingletons$InstanceOptionsMenuKt`.`_lambda$_671979144`, readarrShapes, null,
                            `ComposableSingletons$InstanceOptionsMenuKt`.`lambda$535163605`, null, false, null,
                            null, null, composer, 196998, 0, 8144
                        )
                        composer.end(false)
                    } else {
                        // This empty group has its own key. It keeps the absent branch in the same
                        // shape as the present branch, so later items are not shifted.
                        composer.startReplaceGroup(-882953411)
                        composer.end(false)
                    }

                    // Same keyed-group pattern as Readarr. A null Bazarr opener leaves only an
                    // empty group here.
                    if (onOpenBazarr != null) {
                        composer.startReplaceGroup(-882866239)
                        val bazarrShapes = MenuDefaults.itemShape(0, composer, 1)
                        val bazarrChanged = composer.changed(onOpenBazarr)
                        var onBazarrClick = composer.rememberedValue()
                        if (bazarrChanged || onBazarrClick === policy) {
                            onBazarrClick = `LibraryFilterMenuKt$$ExternalSyntheticLambda5`(onOpenBazarr, onOpenLogs, 10)
                            composer.updateRememberedValue(onBazarrClick)
                        }
                        MenuKt.DropdownMenuItem(
                            false, onBazarrClick as Function0<*>,
                            `ComposableSingletons$InstanceOptionsMenuKt`.`lambda$1941414177`, bazarrShapes, null,
                            `ComposableSingletons$InstanceOptionsMenuKt`.`_lambda$_1930541250`, null, false, null,
                            null, null, composer, 196998, 0, 8144
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-882237187)
                        composer.end(false)
                    }

                    // The media server and Seerr items are always drawn, after the optional
                    // Readarr and Bazarr entries.
                    val mediaServerShapes = MenuDefaults.itemShape(0, composer, 1)
                    val mediaServerChanged = composer.changed(onOpenMediaServer)
                    var onMediaServerClick = composer.rememberedValue()
                    if (mediaServerChanged || onMediaServerClick === policy) {
                        onMediaServerClick = `LibraryFilterMenuKt$$ExternalSyntheticLambda5`(onOpenMediaServer, onOpenLogs, 3)
                        composer.updateRememberedValue(onMediaServerClick)
                    }
                    MenuKt.DropdownMenuItem(
                        false, onMediaServerClick as Function0<*>,
                        `ComposableSingletons$InstanceOptionsMenuKt`.`lambda$149950554`, mediaServerShapes, null,
                        `ComposableSingletons$InstanceOptionsMenuKt`.`lambda$27084471`, null, false, null, null,
                        null, composer, 196998, 0, 8144
                    )

                    val seerrShapes = MenuDefaults.itemShape(0, composer, 1)
                    val seerrChanged = composer.changed(onOpenSeerr)
                    var onSeerrClick = composer.rememberedValue()
                    if (seerrChanged || onSeerrClick === policy) {
                        onSeerrClick = `LibraryFilterMenuKt$$ExternalSyntheticLambda5`(onOpenSeerr, onOpenLogs, 4)
                        composer.updateRememberedValue(onSeerrClick)
                    }
                    MenuKt.DropdownMenuItem(
                        false, onSeerrClick as Function0<*>,
                        `ComposableSingletons$InstanceOptionsMenuKt`.`lambda$556978041`, seerrShapes, null,
                        `ComposableSingletons$InstanceOptionsMenuKt`.`lambda$434111958`, null, false, null, null,
                        null, composer, 196998, 0, 8144
                    )

                    // Settings is the last item and is optional. A null opener leaves only its
                    // empty keyed group.
                    if (onOpenSettings != null) {
                        composer.startReplaceGroup(-880958747)
                        val settingsShapes = MenuDefaults.itemShape(0, composer, 1)
                        val settingsChanged = composer.changed(onOpenSettings)
                        var onSettingsClick = composer.rememberedValue()
                        if (settingsChanged || onSettingsClick === policy) {
                            onSettingsClick = `LibraryFilterMenuKt$$ExternalSyntheticLambda5`(onOpenSettings, onOpenLogs, 5)
                            composer.updateRememberedValue(onSettingsClick)
                        }
                        MenuKt.DropdownMenuItem(
                            false, onSettingsClick as Function0<*>,
                            `ComposableSingletons$InstanceOptionsMenuKt`.`_lambda$_1946525632`, settingsShapes, null,
                            `ComposableSingletons$InstanceOptionsMenuKt`.`_lambda$_1523513763`, null, false, null,
                            null, null, composer, 196998, 0, 8144
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-880087523)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                // The row is built from the season's own data, the playback map and the flags held
                // in the state slots.
                val season = arg0 as SeasonWrapper
                val mediaItemId = arg1 as Long?
                val showSeasonFilters = arg7 as State<*>
                // Keys are (seasonNumber, episodeNumber) pairs. Only a value of true counts an
                // episode as watched, so false, null or a missing key all count as unwatched.
                val playbackStates = arg2 as Map<Pair<*, *>, *>
                val seasonMonitoringTasks = arg5 as MutableState<*>
                val onSearchSeason = arg3 as Function3<*, *, *, *>
                val seasonPendingUnmonitor = arg4 as Set<*>
                val onToggleSeasonMonitored = arg6 as Function1<*, *>
                val onUnwatchSeason = arg8 as Function1<*, *>
                val composer = p2 as GapComposer
                val changedFlags = p3 as Int
                val centerVertically = Alignment.Companion.CenterVertically
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    // The outer row uses 12 dp spacing with children centred vertically. It holds
                    // the text column, the two animated action areas and the expand icon.
                    val rowPolicy = RowKt.rowMeasurePolicy(
                        Arrangement.SpacedAligned(12f, true, `ZslControlImpl$$ExternalSyntheticLambda0`(11)),
                        centerVertically, composer, 54
                    )
                    // Every layout node here is emitted in the same order. Capture the key hash
                    // and locals, materialize the modifier, then start a reusable node and create
                    // it on insertion or reuse it otherwise. Finally set the measure policy,
                    // locals, key hash and modifier. Each node is closed by a matching
                    // composer.end(true).
                    val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocals = composer.currentCompositionLocalScope()
                    val companion = Modifier.Companion
                    val rowModifier = AbsoluteAlignment.materializeModifier(composer, companion)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(lambda)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                    Updater.set_impl(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                    Updater.set_impl(composer, rowLocals, setLocals)
                    val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    `IntIntPair$$ExternalSyntheticOutline0`.m(rowKeyHash, composer, setKeyHash, composer)
                    val setModifier = ComposeUiNode.Companion.SetModifier
                    Updater.set_impl(composer, rowModifier, setModifier)

                    val rowScope = RowScopeInstance
                    // Weight 1 with fill gives the text column all the width left after the action
                    // areas and the icon.
                    val weightModifier = rowScope.weight(companion, 1f, true)
                    // The column uses 2 dp spacing and start alignment. It holds the title row and
                    // the statistics line.
                    val columnPolicy = ColumnKt.columnMeasurePolicy(
                        Arrangement.SpacedAligned(2f, true, `ZslControlImpl$$ExternalSyntheticLambda0`(11)),
                        Alignment.Companion.Start, composer, 6
                    )
                    val columnKeyHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalScope()
                    val columnModifier = AbsoluteAlignment.materializeModifier(composer, weightModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(lambda)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, columnPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, columnLocals, setLocals)
                    `IntIntPair$$ExternalSyntheticOutline0`.m(columnKeyHash, composer, setKeyHash, composer)
                    Updater.set_impl(composer, columnModifier, setModifier)

                    val arrSeason = season.arrSeason
                    val seasonNumber = season.seasonNumber
                    val episodes = season.episodes
                    val episodeWithFiles = episodes.size
                    // Uses the larger of the declared total and the number of listed episodes.
                    // Only listed episodes can be counted as watched, so the watched count can
                    // never exceed this total. For example, a declared total of 10 with 12 listed
                    // episodes gives 12.
                    val totalEpisodeCount = maxOf(season.totalEpisodeCount, episodeWithFiles)
                    // An empty playback map skips every lookup and gives a count of 0.
                    val markedWatchedCount = if (playbackStates.isNotEmpty()) {
                        episodes.count { episode ->
                            playbackStates[Pair(seasonNumber, episode.episodeNumber)] == true
                        }
                    } else {
                        0
                    }
                    // With 10 episodes and 10 true entries, allMarkedWatched is true and the check
                    // icon is shown. With 4 true entries, someMarkedWatched adds a green "4/10
                    // watched" part. With 0 true entries neither is set. An empty map or a total
                    // of 0 rules out both.
                    val allMarkedWatched = playbackStates.isNotEmpty() && totalEpisodeCount > 0 && markedWatchedCount >= totalEpisodeCount
                    val someMarkedWatched = playbackStates.isNotEmpty() && markedWatchedCount > 0 && !allMarkedWatched

                    // The title row uses 8 dp spacing. It holds the title text and, when every
                    // episode is watched, the check icon.
                    val titleRowPolicy = RowKt.rowMeasurePolicy(
                        Arrangement.SpacedAligned(8f, true, `ZslControlImpl$$ExternalSyntheticLambda0`(11)),
                        centerVertically, composer, 54
                    )
                    val titleRowKeyHash = composer.compositeKeyHashCode.hashCode()
                    val titleRowLocals = composer.currentCompositionLocalScope()
                    val titleRowModifier = AbsoluteAlignment.materializeModifier(composer, companion)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(lambda)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, titleRowPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, titleRowLocals, setLocals)
                    `IntIntPair$$ExternalSyntheticOutline0`.m(titleRowKeyHash, composer, setKeyHash, composer)
                    Updater.set_impl(composer, titleRowModifier, setModifier)

                    val title: String
                    // Season number 0 shows the localized specials label. Any other number is
                    // passed as the format argument of the season label.
                    if (seasonNumber == 0) {
                        composer.startReplaceGroup(-512808966)
                        title = MokoKt.mokoString(CommonMainStrings21.`specials$delegate`.value as StringResource, composer)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-512700063)
                        title = MokoKt.mokoString(
                            CommonMainStrings19_androidMainKt.getSeason_label(MR.strings),
                            arrayOf<Any>(seasonNumber), composer
                        )
                        composer.end(false)
                    }
                    // When customTitle is set, the helper is given the label, ": " and the custom
                    // title. Otherwise the label is used as it is.
                    val displayTitle = if (season.customTitle != null) {
                        `MenuKt$$ExternalSyntheticOutline0`.m(title, ": ", season.customTitle)
                    } else {
                        title
                    }
                    val titleStyle = (composer.consume(TypographyKt.LocalTypography) as Typography).titleMediumEmphasized
                    // LayoutWeightElement(1f, false) lets the title take the free width of the row
                    // without forcing it to fill that width. This leaves room for the watched icon
                    // after it.
                    TextKt.Text_Nvy7gAk(
                        displayTitle, LayoutWeightElement(1f, false), 0L, 0L, null, null, 0L, null,
                        null, 0L, 2, false, 1, 0, null, titleStyle, composer, 0, 24960, 110588
                    )
                    // The check icon is 16 dp, tinted ArrGreen, and uses the localized watched
                    // text as its content description.
                    if (allMarkedWatched) {
                        composer.startReplaceGroup(-511765754)
                        val checkCircle = Util.getCheckCircle()
                        val watchedText = MokoKt.mokoString(CommonMainStrings25_androidMainKt.getWatched(MR.strings), composer)
                        IconKt.Icon_ww6aTOc_2(
                            checkCircle, watchedText, SizeKt.size_3ABfNKs(companion, 16f), ArrColoursKt.ArrGreen,
                            composer, 384, 0
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-511398559)
                        composer.end(false)
                    }
                    // Closes the title row. The column stays open for the statistics line.
                    composer.end(true)

                    // Counts the listed episodes whose isActive flag is set. This count decides
                    // which form the episode counter takes.
                    val activeCount = episodes.count { it.isActive }
                    val countText: AnnotatedString
                    if (activeCount > 0) {
                        // This group is opened and closed at once to match the other branch's
                        // group. The builder work below it calls no composable functions.
                        composer.startReplaceGroup(-994938915)
                        composer.end(false)
                        // Builds files+active/total with the plus part in bold light purple. For
                        // example, 5 files, 2 active and a total of 10 give "5+2/10". A missing
                        // season or missing statistics counts as 0 files. The total here is the
                        // season's declared total, not the adjusted total used for the watched
                        // count.
                        val originalCount = arrSeason?.statistics?.episodeFileCount ?: 0
                        val countBuilder = AnnotatedString.Builder()
                        countBuilder.append(originalCount.toString())
                        val purpleStyle = countBuilder.pushStyle(
                            SpanStyle(color = ArrColoursKt.ArrLightPurple, fontWeight = FontWeight.Bold)
                        )
                        // try/finally pops the pushed style even if append throws, which keeps the
                        // builder's style stack balanced.
                        try {
                            countBuilder.append("+$activeCount")
                        } finally {
                            countBuilder.pop(purpleStyle)
                        }
                        countBuilder.append("/${season.totalEpisodeCount}")
                        countText = countBuilder.toAnnotatedString()
                    } else {
                        composer.startReplaceGroup(-994391641)
                        // With file statistics, the text comes from the helper given the file
                        // count, the declared total and "/". Without statistics, the pluralized
                        // episodes string for the declared total is used instead.
                        var episodesText = arrSeason?.statistics?.episodeFileCount?.let {
                            `Level$EnumUnboxingLocalUtility`.m(it, season.totalEpisodeCount, "/")
                        }
                        if (episodesText == null) {
                            // The two branches open nested groups with different keys, and the
                            // single end below closes whichever one was opened.
                            composer.startReplaceGroup(799212566)
                            episodesText = MokoKt.mokoPlural(
                                CommonMainPlurals0.`episodes$delegate`.value as PluralsResource,
                                season.totalEpisodeCount, composer
                            )
                        } else {
                            composer.startReplaceGroup(799208288)
                        }
                        composer.end(false)
                        val countBuilder = AnnotatedString.Builder()
                        countBuilder.append(episodesText)
                        countText = countBuilder.toAnnotatedString()
                        composer.end(false)
                    }

                    // The statistics line starts with the counter. The size, year, median runtime
                    // and partial watched count are then appended in that order, each one only
                    // when present and each after a bullet separator.
                    composer.startReplaceGroup(799220435)
                    val statsBuilder = AnnotatedString.Builder()
                    statsBuilder.append(countText)
                    // A size part exists only when the season has statistics. Its text comes from
                    // bytesAsFileSizeString applied to sizeOnDisk.
                    val sizeText = arrSeason?.statistics?.let { CharsetKt.bytesAsFileSizeString(it.sizeOnDisk) }
                    if (sizeText != null) {
                        statsBuilder.append(" \u2022 ")
                        statsBuilder.append(sizeText)
                    }
                    val showYear: Boolean
                    // The year is shown only when it is not blank and differs from the localized
                    // TBA text. A blank year skips the string lookup and uses an empty group.
                    if (season.year.isNotBlank()) {
                        composer.startReplaceGroup(-18311954)
                        val year = season.year
                        showYear = year != MokoKt.mokoString(CommonMainStrings21.`tba$delegate`.value as StringResource, composer)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-567669337)
                        composer.end(false)
                        showYear = false
                    }
                    if (showYear) {
                        statsBuilder.append(" \u2022 ")
                        statsBuilder.append(season.year)
                    }
                    // Median of the positive episode runtimes
                    val runtimes = ArrayList<Int>()
                    // Collects every positive runtime. Episodes without an Arr episode or a
                    // runtime, and runtimes of zero or less, are left out.
                    for (episode in episodes) {
                        val runtime = episode.arrEpisode?.runtime?.takeIf { it > 0 }
                        if (runtime != null) {
                            runtimes.add(runtime)
                        }
                    }
                    val medianRuntime = if (runtimes.isEmpty()) {
                        null
                    } else {
                        // Takes the element at index size/2 of the sorted list, which is the upper
                        // middle value when the count is even. Runtimes 30, 60, 45 and 42 sort to
                        // 30, 42, 45 and 60, and index 2 gives 45. A single runtime is used as it
                        // is, and no runtimes means no runtime part.
                        runtimes.sorted()[runtimes.size / 2].formatMinutesAsRuntime()
                    }
                    if (medianRuntime != null) {
                        statsBuilder.append(" \u2022 ")
                        statsBuilder.append(medianRuntime)
                    }
                    // Shown only for a partial watch. A fully watched season shows the check icon
                    // in the title row instead.
                    if (someMarkedWatched) {
                        statsBuilder.append(" \u2022 ")
                        val greenStyle = statsBuilder.pushStyle(SpanStyle(color = ArrColoursKt.ArrGreen))
                        try {
                            statsBuilder.append("$markedWatchedCount/$totalEpisodeCount watched")
                        } finally {
                            statsBuilder.pop(greenStyle)
                        }
                    }
                    val statsText = statsBuilder.toAnnotatedString()
                    composer.end(false)
                    val bodyMedium = (composer.consume(TypographyKt.LocalTypography) as Typography).bodyMedium
                    // The statistics text uses bodyMedium in the theme's onSurfaceVariant colour.
                    TextKt.Text_Z58ophY(
                        statsText, null,
                        (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurfaceVariant, 0L,
                        null, 0L, 0L, 2, false, 1, 0, null, null, bodyMedium, composer, 0, 24960, 241658
                    )
                    // Closes the text column. The animated areas and the icon below are added to
                    // the outer row.
                    composer.end(true)

                    // Visible only when the season has Arr data, mediaItemId is positive and the
                    // arg5 state is false. It fades in and out. Its content receives the media id,
                    // the search callback, the season, the pending-unmonitor set and the toggle
                    // callback.
                    CrossfadeKt.AnimatedVisibility(
                        rowScope,
                        arrSeason != null && mediaItemId != null && mediaItemId > 0L &&
                            !(seasonMonitoringTasks.value as Boolean),
                        null,
                        EnterExitTransitionKt.`fadeIn$default`(null, 3),
                        EnterExitTransitionKt.`fadeOut$default`(null, 3),
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            468197407,
                            `SearchBarKt$$ExternalSyntheticLambda18`(
                                mediaItemId, onSearchSeason, season, seasonPendingUnmonitor,
                                onToggleSeasonMonitored, 2
                            ),
                            composer
                        ),
                        composer, 1600518, 18
                    )
                    // Visible when the Arr season's monitored value is not null and mediaItemId is
                    // positive. It combines fade with a horizontal expand on enter and a
                    // horizontal shrink on exit, and its content receives the season and
                    // onUnwatchSeason.
                    CrossfadeKt.AnimatedVisibility(
                        rowScope,
                        arrSeason?.monitored != null && mediaItemId != null && mediaItemId > 0L,
                        null,
                        EnterExitTransitionKt.`fadeIn$default`(null, 3)
                            .plus(EnterExitTransitionKt.`expandHorizontally$default`(null, null, 15)),
                        EnterExitTransitionKt.`fadeOut$default`(null, 3)
                            .plus(EnterExitTransitionKt.`shrinkHorizontally$default`(null, null, 15)),
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            -288572586,
                            `SeasonsAreaKt$$ExternalSyntheticLambda7`(season, onUnwatchSeason),
                            composer
                        ),
                        composer, 1600518, 18
                    )
                    val expandCircleDown = GeometrySizeKt.getExpandCircleDown()
                    // The graphics layer block is remembered and keyed on the filter state object.
                    // It is rebuilt only when a different state object is passed in.
                    val expandChanged = composer.changed(showSeasonFilters)
                    var rotationBlock = composer.rememberedValue()
                    if (expandChanged || rotationBlock === policy) {
                        rotationBlock = `NavigationBarKt$$ExternalSyntheticLambda9`(showSeasonFilters, 6)
                        composer.updateRememberedValue(rotationBlock)
                    }
                    // The expand icon has no content description. Its layer block is given the
                    // arg7 state.
                    IconKt.Icon_ww6aTOc_2(
                        expandCircleDown, null, ColorKt.graphicsLayer(companion, rotationBlock as Function1<*, *>),
                        0L, composer, 48, 8
                    )
                    // Closes the outer row that was opened at the start of this case.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Cases 3 and 4 return their helper's result directly. All other cases fall through to
            // the shared Unit return.
            3 -> return mediaServerFilterSortMenuContent(p1, p2, p3)
            4 -> return arrInstanceDashboardContent(p1, p2, p3)
            else -> {
                val onItemSelected = arg0 as Function1<*, *>
                val discoverPreferences = arg7 as State<*>
                val model = arg1 as DiscoverViewModel
                val onAction = arg2 as Function1<*, *>
                val trendingData = arg8 as State<*>
                val popularMoviesData = arg3 as State<*>
                val popularSeriesData = arg4 as State<*>
                // arg5 is already declared as State, so no cast is needed here.
                val upcomingMoviesData = arg5
                val upcomingSeriesData = arg6 as State<*>
                val composer = p2 as GapComposer
                val changedFlags = p3 as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    // One click callback is remembered, keyed on onItemSelected, and shared by
                    // every discover section.
                    val itemChanged = composer.changed(onItemSelected)
                    var onItemClick = composer.rememberedValue()
                    if (itemChanged || onItemClick === policy) {
                        onItemClick = `RoomRawQuery$$ExternalSyntheticLambda0`(onItemSelected, 15)
                        composer.updateRememberedValue(onItemClick)
                    }
                    val onResultClick = onItemClick as Function1<*, *>
                    // A column that fills the whole available size and scrolls vertically with a
                    // remembered scroll state. Its sections are spaced 24 dp apart.
                    val modifier = ImageKt.`scroll$default`(SizeKt.FillWholeMaxSize, ImageKt.rememberScrollState(composer), true)
                    val columnPolicy = ColumnKt.columnMeasurePolicy(
                        Arrangement.SpacedAligned(24f, true, `ZslControlImpl$$ExternalSyntheticLambda0`(11)),
                        Alignment.Companion.Start, composer, 6
                    )
                    val columnKeyHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalScope()
                    val columnModifier = AbsoluteAlignment.materializeModifier(composer, modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(lambda)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, columnPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, columnLocals, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.set_impl(composer, columnKeyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer)
                    Updater.set_impl(composer, columnModifier, ComposeUiNode.Companion.SetModifier)

                    // The loop sits inside one replace group because the number and order of
                    // sections can change between compositions. Each section also has its own
                    // keyed group. A section that moves to another position gets its group rebuilt
                    // and never reuses another section's slots.
                    composer.startReplaceGroup(-224274047)
                    for (category in (discoverPreferences.value as DiscoverSectionPreferences).visibleCategories) {
                        // The branch is chosen by ordinal: 0 is trending, 1 popular movies, 2
                        // upcoming movies, 3 popular series and 4 upcoming series. Any other
                        // ordinal throws through the helper.
                        when ((category as DiscoverCategory).ordinal) {
                            0 -> {
                                composer.startReplaceGroup(1823776159)
                                val title = CommonMainStrings23.`trending$delegate`.value as StringResource
                                val trendingUp = Util.getTrendingUp()
                                val data = trendingData.value as PagedData<*>
                                // fetchData is keyed on the view model instance and onActionClick
                                // on onAction. Each section passes its own integer tags, so the
                                // five sections get separate callbacks.
                                val modelChanged = composer.changedInstance(model)
                                var fetchData = composer.rememberedValue()
                                if (modelChanged || fetchData === policy) {
                                    fetchData = `DiscoverHomeScreenKt$$ExternalSyntheticLambda5`(model, 1)
                                    composer.updateRememberedValue(fetchData)
                                }
                                val actionChanged = composer.changed(onAction)
                                var onActionClick = composer.rememberedValue()
                                if (actionChanged || onActionClick === policy) {
                                    onActionClick = `NavigationDrawerKt$$ExternalSyntheticLambda10`(onAction, 18)
                                    composer.updateRememberedValue(onActionClick)
                                }
                                // Receives the title resource, the current paged data from the
                                // state, the shared click callback, the fetch callback, the
                                // section icon and the action callback.
                                AppIconKt.DiscoverSection(
                                    title, data, onResultClick, fetchData as Function0<*>, trendingUp,
                                    onActionClick as Function0<*>, composer, 64, 0
                                )
                                composer.end(false)
                            }
                            1 -> {
                                composer.startReplaceGroup(1824444488)
                                val title = CommonMainStrings16.`popular_movies$delegate`.value as StringResource
                                val movie = Logger.getMovie()
                                val data = popularMoviesData.value as PagedData<*>
                                val modelChanged = composer.changedInstance(model)
                                var fetchData = composer.rememberedValue()
                                if (modelChanged || fetchData === policy) {
                                    fetchData = `DiscoverHomeScreenKt$$ExternalSyntheticLambda5`(model, 2)
                                    composer.updateRememberedValue(fetchData)
                                }
                                val actionChanged = composer.changed(onAction)
                                var onActionClick = composer.rememberedValue()
                                if (actionChanged || onActionClick === policy) {
                                    onActionClick = `NavigationDrawerKt$$ExternalSyntheticLambda10`(onAction, 19)
                                    composer.updateRememberedValue(onActionClick)
                                }
                                AppIconKt.DiscoverSection(
                                    title, data, onResultClick, fetchData as Function0<*>, movie,
                                    onActionClick as Function0<*>, composer, 64, 0
                                )
                                composer.end(false)
                            }
                            2 -> {
                                composer.startReplaceGroup(1825754486)
                                val title = CommonMainStrings23.`upcoming_movies$delegate`.value as StringResource
                                // Both upcoming sections use the same icon. They differ only in
                                // title, data state and callback tags.
                                val event = MathKt.getEvent()
                                val data = upcomingMoviesData.value as PagedData<*>
                                val modelChanged = composer.changedInstance(model)
                                var fetchData = composer.rememberedValue()
                                if (modelChanged || fetchData === policy) {
                                    fetchData = `DiscoverHomeScreenKt$$ExternalSyntheticLambda5`(model, 4)
                                    composer.updateRememberedValue(fetchData)
                                }
                                val actionChanged = composer.changed(onAction)
                                var onActionClick = composer.rememberedValue()
                                if (actionChanged || onActionClick === policy) {
                                    onActionClick = `NavigationDrawerKt$$ExternalSyntheticLambda10`(onAction, 21)
                                    composer.updateRememberedValue(onActionClick)
                                }
                                AppIconKt.DiscoverSection(
                                    title, data, onResultClick, fetchData as Function0<*>, event,
                                    onActionClick as Function0<*>, composer, 64, 0
                                )
                                composer.end(false)
                            }
                            3 -> {
                                composer.startReplaceGroup(1825103827)
                                val title = CommonMainStrings16.`popular_series$delegate`.value as StringResource
                                val tv = FontKt.getTv()
                                val data = popularSeriesData.value as PagedData<*>
                                val modelChanged = composer.changedInstance(model)
                                var fetchData = composer.rememberedValue()
                                if (modelChanged || fetchData === policy) {
                                    fetchData = `DiscoverHomeScreenKt$$ExternalSyntheticLambda5`(model, 3)
                                    composer.updateRememberedValue(fetchData)
                                }
                                val actionChanged = composer.changed(onAction)
                                var onActionClick = composer.rememberedValue()
                                if (actionChanged || onActionClick === policy) {
                                    onActionClick = `NavigationDrawerKt$$ExternalSyntheticLambda10`(onAction, 20)
                                    composer.updateRememberedValue(onActionClick)
                                }
                                AppIconKt.DiscoverSection(
                                    title, data, onResultClick, fetchData as Function0<*>, tv,
                                    onActionClick as Function0<*>, composer, 64, 0
                                )
                                composer.end(false)
                            }
                            4 -> {
                                composer.startReplaceGroup(1826432766)
                                val title = CommonMainStrings23.`upcoming_series$delegate`.value as StringResource
                                val event = MathKt.getEvent()
                                val data = upcomingSeriesData.value as PagedData<*>
                                val modelChanged = composer.changedInstance(model)
                                var fetchData = composer.rememberedValue()
                                if (modelChanged || fetchData === policy) {
                                    fetchData = `DiscoverHomeScreenKt$$ExternalSyntheticLambda5`(model, 5)
                                    composer.updateRememberedValue(fetchData)
                                }
                                val actionChanged = composer.changed(onAction)
                                var onActionClick = composer.rememberedValue()
                                if (actionChanged || onActionClick === policy) {
                                    onActionClick = `NavigationDrawerKt$$ExternalSyntheticLambda10`(onAction, 17)
                                    composer.updateRememberedValue(onActionClick)
                                }
                                AppIconKt.DiscoverSection(
                                    title, data, onResultClick, fetchData as Function0<*>, event,
                                    onActionClick as Function0<*>, composer, 64, 0
                                )
                                composer.end(false)
                            }
                            else -> throw `MenuKt$$ExternalSyntheticOutline0`.m(composer, -2019379377, false)
                        }
                    }
                    // Closes the group around the loop. This must happen after the last section
                    // and before the spacer.
                    composer.end(false)
                    // Adds space at the end of the scroll equal to the value of
                    // LocalFloatingBarBottomPadding.
                    val bottomPadding = (composer.consume(CompositionLocalsKt.LocalFloatingBarBottomPadding) as Dp).value
                    OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(Modifier.Companion, bottomPadding))
                    // Closes the scrolling column opened before the loop.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Cases 0, 1, 2 and the default branch all end here with Unit, whether their body ran or
        // was skipped.
        return unit
    }

    /**
     * Draws an optional alert dialog, then an optional manual import sheet, then a pull-to-refresh
     * box that holds the main content. Only the refresh box is always present.
     */
    private fun arrInstanceDashboardContent(p1: Any?, p2: Any?, p3: Any?): Any {
        val model = arg0 as ArrInstanceDashboardViewModel
        val showNoSonarrInstances = arg5 as MutableState<*>
        val serverInstances = arg1 as Function0<*>
        val selectedInstance = arg7 as State<*>
        val selectedInstanceId = arg6 as MutableState<*>
        val isRefreshing = arg8 as State<*>
        val onInstanceAction = arg2 as Function1<*, *>
        val dashboardState = arg3 as State<*>
        val strings = arg4 as MokoStrings
        // The padding passed in p1 is used only for its top value.
        val contentPadding = p1 as PaddingValues
        val composer = p2 as GapComposer
        var changedFlags = p3 as Int
        // When the caller left this parameter's change bits unset, the composer fills them in: 4
        // when contentPadding differs from the last composition and 2 when it is the same.
        if ((changedFlags and 6) == 0) {
            changedFlags = changedFlags or (if (composer.changed(contentPadding)) 4 else 2)
        }
        // Unlike the other bodies, this skip test also includes the padding bits resolved above.
        if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x13) != 18)) {
            val showDialog = showNoSonarrInstances.value as Boolean
            val policy = Composer.Companion.Empty
            // The dialog is shown while the arg5 flag is true. An empty keyed group stands in for
            // it otherwise.
            if (showDialog) {
                composer.startReplaceGroup(-400342141)
                var onDismissDialog = composer.rememberedValue()
                // This remember block has no keys. The callback is built once for this slot and
                // kept for the life of the composition, capturing the arg5 state object.
                if (onDismissDialog === policy) {
                    onDismissDialog = `BazarrScreenKt$$ExternalSyntheticLambda3`(showNoSonarrInstances, 8)
                    composer.updateRememberedValue(onDismissDialog)
                }
                // The confirm content receives the model, the arg1 function and the arg5 flag. The
                // dismiss content receives only the flag, and the title content receives the
                // selected instance state.
                val confirmButton = Expect_jvmKt.rememberComposableLambda(
                    851544561,
                    `AppKt$$ExternalSyntheticLambda7`(model, serverInstances, showNoSonarrInstances, 25),
                    composer
                )
                val dismissButton = Expect_jvmKt.rememberComposableLambda(
                    -1611040525,
                    `AlbumCoverKt$$ExternalSyntheticLambda0`(showNoSonarrInstances, 22),
                    composer
                )
                val dialogTitle = Expect_jvmKt.rememberComposableLambda(
                    -1009950858,
                    `CalendarTabKt$$ExternalSyntheticLambda17`(selectedInstance, 2),
                    composer
                )
                CardKt.AlertDialog_Oix01E0(
                    onDismissDialog as Function0<*>, confirmButton, null, dismissButton,
                    `ComposableSingletons$ArrInstanceDashboardKt`.`lambda$221341685`, dialogTitle, null, 0L, 0L, 0L,
                    0L, null, composer, 1772598, 16276
                )
                composer.end(false)
            } else {
                composer.startReplaceGroup(-399455138)
                composer.end(false)
            }

            // The sheet is shown only when the arg6 flag is true and an instance is selected. The
            // value is read again for the list and the id, and both reads come from the same
            // composition pass.
            if ((selectedInstanceId.value as Boolean) && (selectedInstance.value as Instance?) != null) {
                composer.startReplaceGroup(-399389914)
                // The sheet gets a one-element list holding the selected instance, together with
                // that instance's id.
                val files = QueryKt.listOf((selectedInstance.value as Instance?)!!)
                val rootFolderId = (selectedInstance.value as Instance?)!!.id
                var onDismiss = composer.rememberedValue()
                if (onDismiss === policy) {
                    onDismiss = `BazarrScreenKt$$ExternalSyntheticLambda3`(selectedInstanceId, 9)
                    composer.updateRememberedValue(onDismiss)
                }
                // onComplete and onRefresh below are both keyed on the model instance. They come
                // from the same lambda type and differ only in their trailing tag, 0 or 1.
                val completeChanged = composer.changedInstance(model)
                var onComplete = composer.rememberedValue()
                if (completeChanged || onComplete === policy) {
                    onComplete = `ArrInstanceDashboardKt$$ExternalSyntheticLambda9`(model, 0)
                    composer.updateRememberedValue(onComplete)
                }
                DirectoryManualImportSheetKt.DirectoryManualImportSheet(
                    files, rootFolderId, onDismiss as Function0<*>, onComplete as Function0<*>, null, null,
                    composer, 384
                )
                composer.end(false)
            } else {
                composer.startReplaceGroup(-399120834)
                composer.end(false)
            }

            // The refreshing flag is read in composition, so a change to it recomposes this body.
            val refreshing = isRefreshing.value as Boolean
            val refreshChanged = composer.changedInstance(model)
            var onRefresh = composer.rememberedValue()
            if (refreshChanged || onRefresh === policy) {
                onRefresh = `ArrInstanceDashboardKt$$ExternalSyntheticLambda9`(model, 1)
                composer.updateRememberedValue(onRefresh)
            }
            // Only the top padding is applied, and the box then fills the remaining size. Its
            // content receives the selected instance, the action callback, the model, the
            // dashboard state and the strings.
            val topPadding = contentPadding.calculateTopPadding_D9Ej5fM()
            PullToRefreshKt.PullToRefreshBox(
                refreshing, onRefresh as Function0<*>,
                OffsetKt.`padding_qDBjuR0$default`(Modifier.Companion, 0f, topPadding, 0f, 0f, 13)
                    .then(SizeKt.FillWholeMaxSize),
                null, Alignment.Companion.Center, null,
                Expect_jvmKt.rememberComposableLambda(
                    -880922806,
                    `SearchBarKt$$ExternalSyntheticLambda18`(selectedInstance, onInstanceAction, model, dashboardState, strings, 6),
                    composer
                ),
                composer, 1597440, 40
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Draws a scrollable column with three parts: a header row with the Filters title and an
     * optional dismiss button, a filter section, and a sort section made of a header row and a
     * flow row of options.
     */
    private fun mediaServerFilterSortMenuContent(p1: Any?, p2: Any?, p3: Any?): Any {
        val onDismissRequest = arg0 as Function0<*>?
        val showDropdown = arg5 as MutableState<*>
        val watchedFilter = arg1 as WatchedFilter
        val onGenreSelected = arg2 as Function1<*, *>
        val onSortSelected = arg3 as Function1<*, *>
        val currentSortOrder = arg4 as SortOrder
        val availableGenres = arg6 as List<*>
        val currentSortBy = arg7 as SortBy
        val onSortByChanged = arg8 as Function1<*, *>
        val composer = p2 as GapComposer
        val changedFlags = p3 as Int
        if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
            val companion = Modifier.Companion
            // The modifier fills the width, adds 24 dp horizontal padding and 32 dp bottom
            // padding, then navigation bar insets. Vertical scrolling comes last in the chain.
            val modifier = ImageKt.`scroll$default`(
                OffsetKt.navigationBarsPadding(
                    OffsetKt.`padding_qDBjuR0$default`(
                        OffsetKt.`padding_VpY3zN4$default`(SizeKt.fillMaxWidth(companion, 1f), 24f, 0f, 2),
                        0f, 0f, 0f, 32f, 7
                    )
                ),
                ImageKt.rememberScrollState(composer), true
            )
            val horizontal = Alignment.Companion.Start
            // The outer column spaces its three parts 20 dp apart. The two sections inside it use
            // 8 dp.
            val columnPolicy = ColumnKt.columnMeasurePolicy(OffsetKt.spacedBy_0680j_4(20f), horizontal, composer, 6)
            val columnKeyHash = composer.compositeKeyHashCode.hashCode()
            val columnLocals = composer.currentCompositionLocalScope()
            val columnModifier = AbsoluteAlignment.materializeModifier(composer, modifier)
            composer.startReusableNode()
            val lambda = LayoutNode.Constructor
            if (composer.inserting) {
                composer.createNode(lambda)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
            Updater.set_impl(composer, columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
            Updater.set_impl(composer, columnLocals, setLocals)
            val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
            Updater.set_impl(composer, columnKeyHash, setKeyHash)
            Updater.reconcile_impl(composer)
            val setModifier = ComposeUiNode.Companion.SetModifier
            Updater.set_impl(composer, columnModifier, setModifier)

            val headerModifier = SizeKt.fillMaxWidth(companion, 1f)
            val spaceBetween = OffsetKt.SpaceBetween
            val vertical = Alignment.Companion.CenterVertically
            // The header row spreads the title and the optional button to opposite ends and
            // centres them vertically.
            val headerPolicy = RowKt.rowMeasurePolicy(spaceBetween, vertical, composer, 54)
            val headerKeyHash = composer.compositeKeyHashCode.hashCode()
            val headerLocals = composer.currentCompositionLocalScope()
            val headerRowModifier = AbsoluteAlignment.materializeModifier(composer, headerModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(lambda)
            } else {
                composer.useNode()
            }
            Updater.set_impl(composer, headerPolicy, setMeasurePolicy)
            Updater.set_impl(composer, headerLocals, setLocals)
            `IntIntPair$$ExternalSyntheticOutline0`.m(headerKeyHash, composer, setKeyHash, composer)
            Updater.set_impl(composer, headerRowModifier, setModifier)
            val filtersTitle = MokoKt.mokoString(CommonMainStrings8_androidMainKt.getFilters(MR.strings), composer)
            val typographyLocal = TypographyKt.LocalTypography
            val titleLarge = (composer.consume(typographyLocal) as Typography).titleLarge
            TextKt.Text_Nvy7gAk(
                filtersTitle, null, 0L, 0L, null, FontWeight.Bold, 0L, null, null, 0L, 0, false, 0, 0, null,
                titleLarge, composer, 1572864, 0, 131006
            )
            val policy = Composer.Companion.Empty
            // The dismiss button appears only when a dismiss request exists. Its callback is keyed
            // on that request and also captures the arg5 dropdown state.
            if (onDismissRequest != null) {
                composer.startReplaceGroup(-437514036)
                val dismissChanged = composer.changed(onDismissRequest)
                var onDismissClick = composer.rememberedValue()
                if (dismissChanged || onDismissClick === policy) {
                    onDismissClick = `LibraryFilterMenuKt$$ExternalSyntheticLambda5`(onDismissRequest, showDropdown, 11)
                    composer.updateRememberedValue(onDismissClick)
                }
                CardKt.OutlinedButton(
                    onDismissClick as Function0<*>, null, false, null, null, null, null,
                    `ComposableSingletons$MediaServerFilterSortMenuKt`.`_lambda$_174752466`, composer, 805306368, 510
                )
                composer.end(false)
            } else {
                composer.startReplaceGroup(-436657785)
                composer.end(false)
            }
            // Closes the header row. The filter section opens a new column inside the outer
            // column.
            composer.end(true)

            // The filter section holds the "filter by" title and a flow row whose content receives
            // watchedFilter and onGenreSelected.
            val filterPolicy = ColumnKt.columnMeasurePolicy(OffsetKt.spacedBy_0680j_4(8f), horizontal, composer, 6)
            val filterKeyHash = composer.compositeKeyHashCode.hashCode()
            val filterLocals = composer.currentCompositionLocalScope()
            val filterModifier = AbsoluteAlignment.materializeModifier(composer, companion)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(lambda)
            } else {
                composer.useNode()
            }
            Updater.set_impl(composer, filterPolicy, setMeasurePolicy)
            Updater.set_impl(composer, filterLocals, setLocals)
            `IntIntPair$$ExternalSyntheticOutline0`.m(filterKeyHash, composer, setKeyHash, composer)
            Updater.set_impl(composer, filterModifier, setModifier)
            val filterByTitle = MokoKt.mokoString(CommonMainStrings8.`filter_by$delegate`.value as StringResource, composer)
            val titleMedium = (composer.consume(typographyLocal) as Typography).titleMedium
            val semiBold = FontWeight.SemiBold
            val colorSchemeLocal = ColorSchemeKt.LocalColorScheme
            TextKt.Text_Nvy7gAk(
                filterByTitle, null, (composer.consume(colorSchemeLocal) as ColorScheme).onSurface, 0L, null,
                semiBold, 0L, null, null, 0L, 0, false, 0, 0, null, titleMedium, composer, 1572864, 0, 131002
            )
            // The flow row uses 8 dp horizontal spacing and no vertical spacing, and its content
            // is a remembered composable lambda.
            OffsetKt.FlowRow(
                null, OffsetKt.spacedBy_0680j_4(8f), OffsetKt.spacedBy_0680j_4(0f), null, 0, 0,
                Expect_jvmKt.rememberComposableLambda(
                    2019243780,
                    `MenuKt$$ExternalSyntheticLambda18`(watchedFilter, onGenreSelected, 16),
                    composer
                ),
                composer, 1573296, 57
            )
            // Closes the filter column before the sort column is opened.
            composer.end(true)

            // The sort section holds a header row with the "sort by" title and the order chip,
            // followed by a flow row of options.
            val sortPolicy = ColumnKt.columnMeasurePolicy(OffsetKt.spacedBy_0680j_4(8f), horizontal, composer, 6)
            val sortKeyHash = composer.compositeKeyHashCode.hashCode()
            val sortLocals = composer.currentCompositionLocalScope()
            val sortModifier = AbsoluteAlignment.materializeModifier(composer, companion)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(lambda)
            } else {
                composer.useNode()
            }
            Updater.set_impl(composer, sortPolicy, setMeasurePolicy)
            Updater.set_impl(composer, sortLocals, setLocals)
            `IntIntPair$$ExternalSyntheticOutline0`.m(sortKeyHash, composer, setKeyHash, composer)
            Updater.set_impl(composer, sortModifier, setModifier)

            val sortHeaderModifier = SizeKt.fillMaxWidth(companion, 1f)
            val sortHeaderPolicy = RowKt.rowMeasurePolicy(spaceBetween, vertical, composer, 54)
            val sortHeaderKeyHash = composer.compositeKeyHashCode.hashCode()
            val sortHeaderLocals = composer.currentCompositionLocalScope()
            val sortHeaderRowModifier = AbsoluteAlignment.materializeModifier(composer, sortHeaderModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(lambda)
            } else {
                composer.useNode()
            }
            Updater.set_impl(composer, sortHeaderPolicy, setMeasurePolicy)
            Updater.set_impl(composer, sortHeaderLocals, setLocals)
            `IntIntPair$$ExternalSyntheticOutline0`.m(sortHeaderKeyHash, composer, setKeyHash, composer)
            Updater.set_impl(composer, sortHeaderRowModifier, setModifier)
            val sortByTitle = MokoKt.mokoString(CommonMainStrings20_androidMainKt.getSort_by(MR.strings), composer)
            val sortTitleStyle = (composer.consume(typographyLocal) as Typography).titleMedium
            TextKt.Text_Nvy7gAk(
                sortByTitle, null, (composer.consume(colorSchemeLocal) as ColorScheme).onSurface, 0L, null,
                semiBold, 0L, null, null, 0L, 0, false, 0, 0, null, sortTitleStyle, composer, 1572864, 0, 131002
            )
            // Keyed on the callback and on the order's ordinal. Flipping the sort order therefore
            // rebuilds the click callback so it captures the new current order.
            val sortChanged = composer.changed(onSortSelected) or composer.changed(currentSortOrder.ordinal)
            var onSortClick = composer.rememberedValue()
            if (sortChanged || onSortClick === policy) {
                onSortClick = `SearchSortMenuKt$$ExternalSyntheticLambda4`(onSortSelected, currentSortOrder, 1)
                composer.updateRememberedValue(onSortClick)
            }
            // The chip is always drawn as selected and uses the theme's small shape. Its two
            // content lambdas both receive the current order and differ only in their tag.
            ChipKt.FilterChip_Qi0uq5o(
                true, onSortClick as Function0<*>,
                Expect_jvmKt.rememberComposableLambda(
                    -626571589,
                    `SearchSortMenuKt$$ExternalSyntheticLambda5`(currentSortOrder, 1),
                    composer
                ),
                null, false,
                Expect_jvmKt.rememberComposableLambda(
                    541671768,
                    `SearchSortMenuKt$$ExternalSyntheticLambda5`(currentSortOrder, 2),
                    composer
                ),
                null, (composer.consume(ShapesKt.LocalShapes) as Shapes).small, null, null, null, 0f, null,
                composer, 196998, 16216
            )
            // Closes the sort header row. The option flow row below is added to the sort column.
            composer.end(true)
            // The option flow row receives the available genres list, the current sort field and
            // the change callback.
            OffsetKt.FlowRow(
                null, OffsetKt.spacedBy_0680j_4(8f), OffsetKt.spacedBy_0680j_4(0f), null, 0, 0,
                Expect_jvmKt.rememberComposableLambda(
                    -717773587,
                    `SearchSortMenuKt$$ExternalSyntheticLambda7`(availableGenres, currentSortBy, onSortByChanged, 1),
                    composer
                ),
                composer, 1573296, 57
            )
            // Closes the sort column and then the outer column. Both ends are needed to balance
            // the nodes opened at the start of this helper.
            composer.end(true)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
