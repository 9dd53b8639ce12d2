/*
 * Holds several Compose screen and bar bodies, plus one scroll-progress handler, inside a single
 * two-argument function object, and picks the body by a byte tag. Each public constructor packs
 * seven captured values into fixed slots, sometimes in a reordered sequence. The matching private
 * body casts those slots back to their types when invoke runs. Composable bodies take the Composer
 * as the first argument, and some also take the changed flags as the second; the last branch
 * instead treats the first argument as a Float. Each tag must be paired with the slot layout its
 * body expects, because a mismatch only shows up as a ClassCastException at invocation time.
 */
package com.ixdavo.arrmatey

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.`ScrollExtensionsKt$animateScrollBy$2`
import androidx.compose.foundation.gestures.snapping.`SnapFlingBehavior$fling$result$1`
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AppBarWithSearchColors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.PinnedScrollBehavior
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.`SearchBarKt$$ExternalSyntheticLambda18`
import androidx.compose.material3.SearchBarState
import androidx.compose.material3.`SnackbarHostKt$$ExternalSyntheticLambda1`
import androidx.compose.material3.`SnackbarKt$$ExternalSyntheticLambda11`
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.room.`RoomRawQuery$$ExternalSyntheticLambda1`
import com.ixdavo.arrmatey.arr.api.model.ArrMovie
import com.ixdavo.arrmatey.arr.api.model.ManualImportMode
import com.ixdavo.arrmatey.arr.state.CalendarFilterState
import com.ixdavo.arrmatey.arr.viewmodel.ActivityQueueViewModel
import com.ixdavo.arrmatey.arr.viewmodel.ArrSearchViewModel
import com.ixdavo.arrmatey.arr.viewmodel.InteractiveSearchViewModel
import com.ixdavo.arrmatey.arr.viewmodel.MoreScreenViewModel
import com.ixdavo.arrmatey.bazarr.api.model.BazarrMediaType
import com.ixdavo.arrmatey.bazarr.viewmodel.BazarrDetailsViewModel
import com.ixdavo.arrmatey.compose.DashboardCards
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.datastore.InstancePreferences
import com.ixdavo.arrmatey.downloadclient.viewmodel.DownloadClientSettingsViewModel
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.permissions.LocalNetworkPermissionHandler
import com.ixdavo.arrmatey.shortcuts.AppShortcutManager
import com.ixdavo.arrmatey.ui.components.ArrAppBarWithSearch
import com.ixdavo.arrmatey.ui.components.`ArrAppBarWithSearchKt$$ExternalSyntheticLambda7`
import com.ixdavo.arrmatey.ui.components.`ArrAppBarWithSearchKt$$ExternalSyntheticLambda8`
import com.ixdavo.arrmatey.ui.components.`MediaListKt$$ExternalSyntheticLambda4`
import com.ixdavo.arrmatey.ui.components.MovieFileView
import com.ixdavo.arrmatey.ui.components.OverlayTopAppBar
import com.ixdavo.arrmatey.ui.components.settings.AboutCard
import com.ixdavo.arrmatey.ui.menu.CalendarFilterMenu
import com.ixdavo.arrmatey.ui.screens.ArrSearchScreen
import com.ixdavo.arrmatey.ui.screens.`ArrSearchScreenKt$$ExternalSyntheticLambda4`
import com.ixdavo.arrmatey.ui.screens.`HomeScreenKt$$ExternalSyntheticLambda7`
import com.ixdavo.arrmatey.ui.screens.SettingsScreen
import com.ixdavo.arrmatey.ui.screens.dashboard.DashboardCardAddPreview
import com.ixdavo.arrmatey.ui.screens.home.HomeBottomNavBar
import com.ixdavo.arrmatey.ui.screens.onboarding.InstancesSetupPage
import com.ixdavo.arrmatey.ui.sheets.GridTypeOptions
import com.ixdavo.arrmatey.ui.sheets.InteractiveImportContent
import com.ixdavo.arrmatey.ui.tabs.`DashboardTabKt$$ExternalSyntheticLambda36`
import com.ixdavo.arrmatey.utils.MokoStrings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.`BufferedChannel$$ExternalSyntheticLambda2`
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/**
 * Several merged lambda bodies; [kind] selects the body and the seven slots hold its captured values.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalUuidApi::class)
@Suppress("UNCHECKED_CAST")
class AppComposeLambda private constructor(
    val kind: Byte,
    val captured0: Any?,
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val captured4: Any?,
    val captured5: Any?,
    val captured6: Any?,
) : (Any?, Any?) -> Any {

    /**
     * Fixes the tag to 8 and stores scrollState, uiState, mediaType, viewModel, onNavigationClick,
     * menuState and dialogState in slots 0 to 6, which is the order bazarrDetailsTopBar reads them
     * back.
     */
    constructor(
        scrollState: ScrollState,
        onNavigationClick: () -> Unit,
        mediaType: BazarrMediaType,
        uiState: MutableState<*>,
        viewModel: BazarrDetailsViewModel,
        menuState: MutableState<*>,
        dialogState: MutableState<*>
    ) : this(8,
        scrollState, uiState, mediaType, viewModel, onNavigationClick, menuState, dialogState
    )

    /**
     * Fixes the tag to 10 and stores textFieldState, uiState, onNavigationClick, instanceType,
     * menuState, viewModel and dialogState in slots 0 to 6, matching the reads in
     * interactiveSearchAppBar.
     */
    constructor(
        textFieldState: TextFieldState,
        onNavigationClick: () -> Unit,
        instanceType: InstanceType,
        viewModel: InteractiveSearchViewModel,
        uiState: MutableState<*>,
        menuState: MutableState<*>,
        dialogState: MutableState<*>
    ) : this(10,
        textFieldState, uiState, onNavigationClick, instanceType, menuState, viewModel, dialogState
    )

    /**
     * Fixes the tag to 6 and stores focusRequester, uiState, textFieldState, searchBarState,
     * menuState, onNavigationClick and viewModel in slots 0 to 6, matching the reads in
     * arrSearchAppBar.
     */
    constructor(
        focusRequester: FocusRequester,
        textFieldState: TextFieldState,
        searchBarState: SearchBarState,
        onNavigationClick: () -> Unit,
        viewModel: ArrSearchViewModel,
        uiState: MutableState<*>,
        menuState: MutableState<*>
    ) : this(6,
        focusRequester, uiState, textFieldState, searchBarState, menuState, onNavigationClick, viewModel
    )

    /**
     * Fixes the tag to 0 and keeps the parameters in their given order, so slot n holds the nth
     * argument, as appEntryContent expects.
     */
    constructor(
        store: DefaultPreferencesStore,
        entryState: MutableState<*>,
        scope: CoroutineScope,
        windowSizeClass: WindowSizeClass,
        showReleaseNotes: MutableState<*>,
        showDialog: MutableState<*>,
        permissionHandler: LocalNetworkPermissionHandler
    ) : this(0,
        store, entryState, scope, windowSizeClass, showReleaseNotes, showDialog, permissionHandler
    )

    // The Int parameter only keeps this signature apart from the others; it is not stored.
    @Suppress("UNUSED_PARAMETER")
    constructor(
        capture0: Any?,
        capture1: Any?,
        capture2: Any?,
        capture3: Any?,
        capture4: Any?,
        capture5: Any?,
        capture6: Any?,
        marker: Int,
        kind: Byte
    ) : this(kind,
        capture0, capture1, capture3, capture4, capture2, capture5, capture6
    )

    /**
     * Takes the tag from the caller and puts the CoroutineScope in slot 2, with capture2 in slot
     * 4, capture3 in slot 3, capture4 in slot 5 and capture5 in slot 6. For searchInputField,
     * colors, textFieldState, searchBarState, scope, placeholder, leadingIcon and trailingIcon
     * arrive in that order and are read back from slots 0, 1, 4, 2, 3, 5 and 6.
     * downloadClientSettingsTopBar and scrollDelta also expect the scope in slot 2.
     */
    constructor(
        capture0: Any?,
        capture1: Any?,
        capture2: Any?,
        scope: CoroutineScope,
        capture3: Any?,
        capture4: Any?,
        capture5: Any?,
        kind: Byte
    ) : this(kind,
        capture0, capture1, scope, capture3, capture2, capture4, capture5
    )

    /**
     * Fixes the tag to 9 and stores items, flagState, navigationManager, selectedTab, countState,
     * tabOverride and toggleState in slots 0 to 6, matching homeBottomBar.
     */
    constructor(
        items: List<*>,
        navigationManager: NavigationManager,
        tabOverride: MutableState<*>,
        selectedTab: MutableState<*>,
        flagState: State<*>,
        countState: State<*>,
        toggleState: MutableState<*>
    ) : this(9,
        items, flagState, navigationManager, selectedTab, countState, tabOverride, toggleState
    )

    /**
     * Dispatches on the tag, and each branch runs only for its side effects. Tags 0, 2, 5, 6, 8, 9
     * and 10 forward the second argument as the Int changed flags, and the other composable tags
     * ignore it. Any tag outside 0 to 15 casts the first argument to Float and never touches a
     * Composer, so the composable branches all require the first argument to be a Composer.
     */
    override fun invoke(first: Any?, second: Any?): Any {
        when (kind.toInt()) {
            0 -> appEntryContent(first as Composer, second as Int)
            1 -> movieFileView(first as Composer)
            2 -> searchInputField(first as Composer, second as Int)
            3 -> aboutCard(first as Composer)
            4 -> calendarFilterMenu(first as Composer)
            5 -> downloadClientSettingsTopBar(first as Composer, second as Int)
            6 -> arrSearchAppBar(first as Composer, second as Int)
            7 -> arrSearchScreen(first as Composer)
            8 -> bazarrDetailsTopBar(first as Composer, second as Int)
            9 -> homeBottomBar(first as Composer, second as Int)
            10 -> interactiveSearchAppBar(first as Composer, second as Int)
            11 -> settingsScreen(first as Composer)
            12 -> dashboardCardAddPreview(first as Composer)
            13 -> instancesSetupPage(first as Composer)
            14 -> gridTypeOptions(first as Composer)
            15 -> interactiveImportContent(first as Composer)
            else -> scrollDelta(first as Float)
        }
        // Every branch ends here, so the caller always receives Unit whatever the tag.
        return Unit
    }

    /**
     * Animates between entry states; once the entry state is exactly false, it also composes the
     * release-notes sheet and the dialog when their flags are set.
     */
    private fun appEntryContent(composer: Composer, changed: Int) {
        val store = captured0 as DefaultPreferencesStore
        val entryState = captured1 as State<Boolean?>
        val scope = captured2 as CoroutineScope
        val windowSizeClass = captured3 as WindowSizeClass
        val showReleaseNotes = captured4 as State<Boolean>
        val showDialog = captured5 as MutableState<Boolean>
        val permissionHandler =
            captured6 as LocalNetworkPermissionHandler
        // shouldExecute uses the changed flags to decide whether the body must run; when it
        // returns false, skipToGroupEnd in the else arm keeps the earlier output. Every other body
        // that takes changed follows the same pattern.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val target = entryState.value
            // Remembered with no key, so the transition spec is built on the first composition
            // only and the same instance is reused on every later pass.
            var transitionSpec = composer.rememberedValue()
            if (transitionSpec === Composer.Empty) {
                transitionSpec = `RoomRawQuery$$ExternalSyntheticLambda1`(12)
                composer.updateRememberedValue(transitionSpec)
            }
            // AnimatedContent keys its transition on target, the entry state read just above, so a
            // change such as null to false swaps the content through the remembered spec. The
            // content lambda captures scope, store and windowSizeClass.
            AnimatedContent(
                target, null, transitionSpec as (Any?) -> Any?, null, "AppEntryTransition", null,
                rememberComposableLambda(
                    -406608202,
                    `AppKt$$ExternalSyntheticLambda4`(scope, store, windowSizeClass),
                    composer
                ),
                composer, 1597824, 42
            )
            // Compared with == false, so a null entry state behaves like true: it falls into the
            // empty group below and shows neither the sheet nor the dialog.
            if (entryState.value == false) {
                // Each branch opens a replace group with its own key, and the else arms open empty
                // groups. This keeps the group structure consistent whichever branch runs, so a
                // value remembered in one branch is not read back by another.
                composer.startReplaceGroup(1744309136)
                if (showReleaseNotes.value) {
                    composer.startReplaceGroup(1744320017)
                    // The dismiss callback is rebuilt whenever the store instance differs from the
                    // last pass, so it never holds an older store; otherwise the remembered
                    // callback is reused.
                    val storeChanged = composer.changedInstance(store)
                    var onDismiss = composer.rememberedValue()
                    if (storeChanged || onDismiss === Composer.Empty) {
                        onDismiss = `AppKt$$ExternalSyntheticLambda5`(store, 0)
                        composer.updateRememberedValue(onDismiss)
                    }
                    ReleaseNotesSheet(onDismiss as () -> Unit, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1744441103)
                    composer.endReplaceGroup()
                }
                // Checked separately from the release-notes flag, so the sheet and the dialog can
                // both be composed in the same pass.
                if (showDialog.value) {
                    composer.startReplaceGroup(1744509675)
                    val storeChanged = composer.changedInstance(store)
                    var onDismiss = composer.rememberedValue()
                    if (storeChanged || onDismiss === Composer.Empty) {
                        // Unlike the sheet's callback, this one also captures showDialog, the same
                        // state that gates this branch.
                        onDismiss = `AppKt$$ExternalSyntheticLambda6`(store, showDialog, 0)
                        composer.updateRememberedValue(onDismiss)
                    }
                    AlertDialog(
                        onDismiss as () -> Unit,
                        rememberComposableLambda(
                            -654505128,
                            `AppKt$$ExternalSyntheticLambda7`(store, permissionHandler, showDialog, 0),
                            composer
                        ),
                        null, null,
                        `ComposableSingletons$AppKt`.`lambda$634265556`,
                        `ComposableSingletons$AppKt`.`_lambda$_117283597`,
                        null, 0L, 0L, 0L, 0L, null,
                        composer, 1769520, 16284
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1745343823)
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1745353743)
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Pass-through body: it ignores the incoming changed flags and passes a fixed value through
     * updateChangedFlags. The marker constructor stores capture2 in slot 4, capture3 in slot 2 and
     * capture4 in slot 3. Reading slots 0, 1, 4, 2, 3, 5 and 6 therefore returns arguments a to g
     * to MovieFileView as a, b, c, d, e, f, g.
     */
    private fun movieFileView(composer: Composer) {
        MovieFileView(
            captured0 as ArrMovie,
            captured1 as List<Nothing>,
            captured4 as Set<Nothing>,
            captured2 as () -> Unit,
            captured3 as () -> Unit,
            captured5 as (Any?) -> Unit,
            captured6 as Modifier,
            composer,
            updateChangedFlags(1572873)
        )
    }

    /**
     * Builds the search input field from the captured colors and states; the search callback and
     * the placeholder, leading-icon and trailing-icon slots are all assembled here from the
     * captures.
     */
    private fun searchInputField(composer: Composer, changed: Int) {
        val colors = captured0 as AppBarWithSearchColors
        val textFieldState = captured1 as TextFieldState
        val searchBarState = captured4 as SearchBarState
        val scope = captured2 as CoroutineScope
        val placeholder = captured3 as String
        val leadingIcon = captured5 as (Any?, Any?) -> Unit
        val trailingIcon = captured6 as (Any?, Any?) -> Unit
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // Only the input-field part of the captured bar colors reaches the field.
            val inputFieldColors = colors.searchBarColors.inputFieldColors
            // The non-short-circuit or makes both checks run on every pass, since each one records
            // its value in the composer. The search callback is rebuilt when either the scope
            // instance or the search bar state has changed.
            val invalid = composer.changedInstance(scope) or composer.changed(searchBarState)
            var onSearch = composer.rememberedValue()
            if (invalid || onSearch === Composer.Empty) {
                onSearch = `MediaListKt$$ExternalSyntheticLambda4`(scope, searchBarState, 7)
                composer.updateRememberedValue(onSearch)
            }
            // The three composable slots hold the placeholder text, the leading icon wrapped with
            // searchBarState and scope, and the trailing icon wrapped with textFieldState.
            SearchBarDefaults.InputField(
                textFieldState, searchBarState, onSearch as (Any?) -> Unit, null, false, null,
                rememberComposableLambda(
                    1625815617,
                    `SnackbarKt$$ExternalSyntheticLambda11`(placeholder, 14),
                    composer
                ),
                rememberComposableLambda(
                    1210768032,
                    `ArrAppBarWithSearchKt$$ExternalSyntheticLambda7`(searchBarState, scope, leadingIcon, 1),
                    composer
                ),
                rememberComposableLambda(
                    795720447,
                    `ArrAppBarWithSearchKt$$ExternalSyntheticLambda8`(textFieldState, trailingIcon, 1),
                    composer
                ),
                null, null, null, null, inputFieldColors,
                composer, 918552576, 785528
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Same pass-through pattern as movieFileView: five callbacks, a sixth callback and a Modifier,
     * read from slots 0, 1, 4, 2, 3, 5 and 6 so the callee sees them in the given order.
     */
    private fun aboutCard(composer: Composer) {
        AboutCard(
            captured0 as () -> Unit,
            captured1 as () -> Unit,
            captured4 as () -> Unit,
            captured2 as () -> Unit,
            captured3 as () -> Unit,
            captured5 as () -> Unit,
            captured6 as Modifier,
            composer,
            updateChangedFlags(1769863)
        )
    }

    /**
     * Same pass-through pattern: the filter state and a list come first, then a single-argument
     * callback from slot 4, then four plain callbacks.
     */
    private fun calendarFilterMenu(composer: Composer) {
        CalendarFilterMenu(
            captured0 as CalendarFilterState,
            captured1 as List<Nothing>,
            captured4 as (Any?) -> Unit,
            captured2 as () -> Unit,
            captured3 as () -> Unit,
            captured5 as () -> Unit,
            captured6 as () -> Unit,
            composer,
            updateChangedFlags(1572865)
        )
    }

    /**
     * The title, the navigation icon and the actions each become a remembered composable lambda,
     * and the pinned scroll behavior is passed straight to TopAppBar. With the scope constructor,
     * the arguments arrive as scrollBehavior, title, onNavigationClick, scope, viewModel,
     * firstState and secondState.
     */
    private fun downloadClientSettingsTopBar(composer: Composer, changed: Int) {
        val scrollBehavior = captured0 as PinnedScrollBehavior
        val title = captured1 as String
        val onNavigationClick = captured4 as () -> Unit
        val scope = captured2 as CoroutineScope
        val viewModel = captured3 as DownloadClientSettingsViewModel
        val firstState = captured5 as MutableState<*>
        val secondState = captured6 as MutableState<*>
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // Only the actions lambda gets the scope, the view model and both captured states; the
            // title and navigation lambdas each capture a single value.
            TopAppBar(
                rememberComposableLambda(
                    -163538095,
                    `SnackbarKt$$ExternalSyntheticLambda11`(title, 25),
                    composer
                ),
                null,
                rememberComposableLambda(
                    -1133428593,
                    `ArrSearchScreenKt$$ExternalSyntheticLambda4`(onNavigationClick, 4),
                    composer
                ),
                rememberComposableLambda(
                    -1972735866,
                    `SnackbarHostKt$$ExternalSyntheticLambda1`(scope, viewModel, firstState, secondState, 7),
                    composer
                ),
                0.0f, null, null, scrollBehavior, null,
                composer, 3462, 370
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Attaches the captured FocusRequester to the bar through its modifier, so focus can be
     * requested on it through that requester. The navigation slot wraps onNavigationClick, and the
     * actions slot gets the view model and the two state holders.
     */
    private fun arrSearchAppBar(composer: Composer, changed: Int) {
        val focusRequester = captured0 as FocusRequester
        val textFieldState = captured2 as TextFieldState
        val searchBarState = captured3 as SearchBarState
        val onNavigationClick = captured5 as () -> Unit
        val viewModel = captured6 as ArrSearchViewModel
        val uiState = captured1 as State<*>
        val menuState = captured4 as State<*>
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            ArrAppBarWithSearch(
                textFieldState, null, Modifier.focusRequester(focusRequester), false,
                searchBarState, null, null, null,
                rememberComposableLambda(
                    -985045710,
                    `ArrSearchScreenKt$$ExternalSyntheticLambda4`(onNavigationClick, 0),
                    composer
                ),
                rememberComposableLambda(
                    -225022004,
                    `BufferedChannel$$ExternalSyntheticLambda2`(viewModel, uiState, menuState, 1),
                    composer
                ),
                null, null,
                composer, 805306368, 6, 6634
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Same pass-through pattern. Slot 3 may hold null because it is cast to Long?, while every
     * other slot must hold a non-null value of its type.
     */
    private fun arrSearchScreen(composer: Composer) {
        ArrSearchScreen(
            captured0 as String,
            captured1 as InstanceType,
            captured4 as () -> Unit,
            captured2 as (Any?) -> Unit,
            captured3 as Long?,
            captured5 as AppShortcutManager,
            captured6 as ArrSearchViewModel,
            composer,
            updateChangedFlags(1)
        )
    }

    /**
     * Overlay bar driven by scrollState. The navigation icon wraps onNavigationClick, and the
     * actions get mediaType, uiState, the view model and the menu and dialog states.
     */
    private fun bazarrDetailsTopBar(composer: Composer, changed: Int) {
        val scrollState = captured0 as ScrollState
        val onNavigationClick = captured4 as () -> Unit
        val mediaType = captured2 as BazarrMediaType
        val uiState = captured1 as State<*>
        val viewModel = captured3 as BazarrDetailsViewModel
        val menuState = captured5 as MutableState<*>
        val dialogState = captured6 as MutableState<*>
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            OverlayTopAppBar(
                scrollState, null,
                rememberComposableLambda(
                    -1976991955,
                    `ArrSearchScreenKt$$ExternalSyntheticLambda4`(onNavigationClick, 9),
                    composer
                ),
                null,
                rememberComposableLambda(
                    -1677737149,
                    `SearchBarKt$$ExternalSyntheticLambda18`(mediaType, uiState, viewModel, menuState, dialogState, 8),
                    composer
                ),
                composer, 24960
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Bottom navigation bar that shows the selected tab, a flag and a count, and routes item
     * selection through the navigation manager.
     */
    private fun homeBottomBar(composer: Composer, changed: Int) {
        val items = captured0 as List<Nothing>
        val navigationManager = captured2 as NavigationManager
        val tabOverride = captured5 as State<TabItem?>
        val selectedTab = captured3 as State<TabItem?>
        val flagState = captured1 as State<Boolean>
        val countState = captured4 as State<Number>
        val toggleState = captured6 as MutableState<*>
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // The bottom bar is only shown without an overriding tab and with more than one item.
            if (tabOverride.value == null && items.size > 1) {
                // For example, with no override, two items compose the bar, while a single item
                // leaves only the empty group in the else arm.
                composer.startReplaceGroup(405071555)
                // These states are read during composition, so a change in the selected tab, the
                // flag or the count recomposes this body.
                val selected = selectedTab.value
                val flag = flagState.value
                // Number.toInt truncates, so a count held as 3.9 becomes 3, and a Long 5 stays 5.
                val count = countState.value.toInt()
                // changed compares by equality rather than identity; the selection callback is
                // rebuilt only when the manager is no longer equal to the one from the last pass.
                val managerChanged = composer.changed(navigationManager)
                var onItemSelected = composer.rememberedValue()
                if (managerChanged || onItemSelected === Composer.Empty) {
                    onItemSelected = `DashboardTabKt$$ExternalSyntheticLambda36`(navigationManager, 3)
                    composer.updateRememberedValue(onItemSelected)
                }
                // Remembered with no key, so the toggle callback built on the first composition
                // keeps the toggleState captured then for as long as this group stays in
                // composition.
                var onToggle = composer.rememberedValue()
                if (onToggle === Composer.Empty) {
                    onToggle = `HomeScreenKt$$ExternalSyntheticLambda7`(toggleState, 20)
                    composer.updateRememberedValue(onToggle)
                }
                HomeBottomNavBar(
                    items, selected, flag, count, onItemSelected as (Any?) -> Unit,
                    onToggle as () -> Unit, null, composer, 196608
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(405595300)
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Same search bar component as arrSearchAppBar but with no modifier and no search bar state.
     * The navigation slot wraps onNavigationClick, and the actions get instanceType, the view
     * model and the three states.
     */
    private fun interactiveSearchAppBar(composer: Composer, changed: Int) {
        val textFieldState = captured0 as TextFieldState
        val onNavigationClick = captured2 as () -> Unit
        val instanceType = captured3 as InstanceType
        val viewModel = captured5 as InteractiveSearchViewModel
        val uiState = captured1 as State<*>
        val menuState = captured4 as State<*>
        val dialogState = captured6 as State<*>
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            ArrAppBarWithSearch(
                textFieldState, null, null, false, null, null, null, null,
                rememberComposableLambda(
                    1692936515,
                    `ArrSearchScreenKt$$ExternalSyntheticLambda4`(onNavigationClick, 17),
                    composer
                ),
                rememberComposableLambda(
                    1592113513,
                    `SearchBarKt$$ExternalSyntheticLambda18`(instanceType, viewModel, uiState, menuState, dialogState, 11),
                    composer
                ),
                null, null,
                composer, 805306368, 6, 6654
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Same pass-through pattern: the view model and strings come first, then five plain callbacks,
     * with slot 4 supplying the first of them.
     */
    private fun settingsScreen(composer: Composer) {
        SettingsScreen(
            captured0 as MoreScreenViewModel,
            captured1 as MokoStrings,
            captured4 as () -> Unit,
            captured2 as () -> Unit,
            captured3 as () -> Unit,
            captured5 as () -> Unit,
            captured6 as () -> Unit,
            composer,
            updateChangedFlags(1)
        )
    }

    /**
     * Same pass-through pattern, mixing one-argument and two-argument callbacks; slot 4 supplies
     * the second one-argument callback.
     */
    private fun dashboardCardAddPreview(composer: Composer) {
        DashboardCardAddPreview(
            captured0 as DashboardCards,
            captured1 as (Any?) -> Unit,
            captured4 as (Any?) -> Unit,
            captured2 as (Any?, Any?) -> Unit,
            captured3 as (Any?, Any?) -> Unit,
            captured5 as () -> Unit,
            captured6 as Modifier,
            composer,
            updateChangedFlags(1)
        )
    }

    /**
     * Same pass-through pattern: the three lists come from slots 0, 1 and 4, followed by three
     * callbacks and a Modifier.
     */
    private fun instancesSetupPage(composer: Composer) {
        InstancesSetupPage(
            captured0 as List<Nothing>,
            captured1 as List<Nothing>,
            captured4 as List<Nothing>,
            captured2 as () -> Unit,
            captured3 as () -> Unit,
            captured5 as () -> Unit,
            captured6 as Modifier,
            composer,
            updateChangedFlags(224257)
        )
    }

    /**
     * Same pass-through pattern: the preferences come first, then six one-argument callbacks in
     * the given order.
     */
    private fun gridTypeOptions(composer: Composer) {
        GridTypeOptions(
            captured0 as InstancePreferences,
            captured1 as (Any?) -> Unit,
            captured4 as (Any?) -> Unit,
            captured2 as (Any?) -> Unit,
            captured3 as (Any?) -> Unit,
            captured5 as (Any?) -> Unit,
            captured6 as (Any?) -> Unit,
            composer,
            updateChangedFlags(1)
        )
    }

    /**
     * Same pass-through pattern: the import mode from slot 4 becomes the third argument and the
     * list from slot 2 the fourth.
     */
    private fun interactiveImportContent(composer: Composer) {
        InteractiveImportContent(
            captured0 as Instance,
            captured1 as String,
            captured4 as ManualImportMode,
            captured2 as List<Nothing>,
            captured3 as () -> Unit,
            captured5 as ActivityQueueViewModel,
            captured6 as Modifier,
            composer,
            updateChangedFlags(262145)
        )
    }

    /**
     * Reacts to a progress value through shared references. With the gate set and launched clear,
     * the first value launches a job and records it. While launched stays set, only a value of
     * exactly 1.0f starts another job, and that job receives the first job's holder. For example,
     * 0.2 launches the first job, 0.6 is dropped and 1.0 starts the second.
     */
    private fun scrollDelta(value: Float) {
        val gate = captured0 as Ref.BooleanRef
        val launched = captured1 as Ref.BooleanRef
        val launchJob = captured4 as Ref.ObjectRef<Any?>
        val scope = captured2 as CoroutineScope
        val completionJob = captured3 as Ref.ObjectRef<Any?>
        val action = captured5 as Function3<Any?, Any?, Any?, Any?>
        val id = captured6 as Uuid
        // While the gate is false, nothing happens, whatever the value.
        if (gate.element) {
            if (!launched.element) {
                // Set before launching, so any following call, even one made before the coroutine
                // starts, sees launched and does not start a second first-stage job.
                launched.element = true
                launchJob.element = scope.launch(
                    block = `ScrollExtensionsKt$animateScrollBy$2`(action, id, value, launched, null)
                        as suspend CoroutineScope.() -> Unit
                )
            } else if (value == 1.0f) {
                // This is an exact float comparison, so 0.999f does not qualify. Each qualifying
                // call launches another job on Dispatchers.Default and overwrites completionJob,
                // so the reference holds only the latest one.
                completionJob.element = scope.launch(
                    Dispatchers.Default,
                    block = `SnapFlingBehavior$fling$result$1`(launchJob, action, id, value, launched, null)
                        as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }
}
