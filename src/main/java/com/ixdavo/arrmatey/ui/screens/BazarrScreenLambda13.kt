/*
 * Runs one of many small behaviours chosen by a selector byte, using two captured values and the
 * two call arguments. `invoke` casts the captures and arguments to the types that branch expects.
 * Composable branches take a composer and its change flags: they either draw UI (Bazarr section
 * labels, a log-style text column, episode tabs, top app bars, a settings button, a nav tab) or
 * call a named screen composable again with the captured arguments. Callback branches take
 * Booleans, media type and id, an action and flag, or a url and provider. These launch view-model
 * coroutines, clear a selected session before forwarding playback, or open a watch link. Every
 * branch returns Unit.
 */
package com.ixdavo.arrmatey.ui.screens

import android.content.Context
import androidx.compose.foundation.`FocusableNode$applySemantics$1`
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.AppBarKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.`MenuKt$$ExternalSyntheticOutline0`
import androidx.compose.material3.`SliderDefaults$$ExternalSyntheticLambda3`
import androidx.compose.material3.TabKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.lifecycle.ViewModelKt

import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.viewmodel.ArrMediaDeleteMediaCoroutine
import com.ixdavo.arrmatey.arr.viewmodel.ArrMediaDeleteSelectedCoroutine
import com.ixdavo.arrmatey.arr.viewmodel.ArrMediaViewModel
import com.ixdavo.arrmatey.arr.viewmodel.ProwlarrIndexersViewModel
import com.ixdavo.arrmatey.arr.viewmodel.ProwlarrSearchViewModel
import com.ixdavo.arrmatey.arr.viewmodel.UnifiedLibraryViewModel
import com.ixdavo.arrmatey.bazarr.api.model.BazarrEpisode
import com.ixdavo.arrmatey.bazarr.state.BazarrLibrary
import com.ixdavo.arrmatey.bazarr.state.BazarrSection
import com.ixdavo.arrmatey.compose.DashboardCardService
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.downloadclient.viewmodel.DownloadClientSettingsViewModel
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.model.SmartAddSeerrAction
import com.ixdavo.arrmatey.monitoring.model.PlaybackMediaType
import com.ixdavo.arrmatey.monitoring.viewmodel.MonitoringHistoryViewModel
import com.ixdavo.arrmatey.monitoring.viewmodel.MonitoringViewModel
import com.ixdavo.arrmatey.seerr.api.model.MediaRequest
import com.ixdavo.arrmatey.seerr.state.MediaProvider
import com.ixdavo.arrmatey.shared.CommonMainStrings12
import com.ixdavo.arrmatey.shared.CommonMainStrings19
import com.ixdavo.arrmatey.shared.CommonMainStrings2
import com.ixdavo.arrmatey.tautulli.api.model.TautulliHomeStatSection
import com.ixdavo.arrmatey.tautulli.viewmodel.TautulliStatsViewModel
import com.ixdavo.arrmatey.tracearr.api.model.TracearrMediaType
import com.ixdavo.arrmatey.tracearr.api.model.TracearrUserAccount
import com.ixdavo.arrmatey.tracearr.api.model.TracearrUserDetail
import com.ixdavo.arrmatey.tracearr.api.model.TracearrUserStats
import com.ixdavo.arrmatey.tracearr.viewmodel.TracearrHistoryViewModel
import com.ixdavo.arrmatey.tracearr.viewmodel.TracearrUserViewModel
import com.ixdavo.arrmatey.tracearr.viewmodel.TracearrViewModel
import com.ixdavo.arrmatey.tracearr.viewmodel.TracearrViolationsViewModel
import com.ixdavo.arrmatey.ui.screens.dashboard.AddDashboardCardSheetKt
import com.ixdavo.arrmatey.ui.screens.home.HomeNavItemsKt
import com.ixdavo.arrmatey.ui.screens.onboarding.AddDownloadClientSheetKt
import com.ixdavo.arrmatey.ui.sheets.AddMovieSheetLambda17
import com.ixdavo.arrmatey.utils.MokoKt
import com.ixdavo.arrmatey.utils.MokoStrings
import com.ixdavo.arrmatey.utils.WatchUtilsKt
import com.ixdavo.arrmatey.viewmodel.UnifiedMediaDetailsEditItemCoroutine
import com.ixdavo.arrmatey.viewmodel.UnifiedMediaDetailsViewModel
import com.ixdavo.arrmatey.viewmodel.details.UnifiedMediaDetailsHandlePendingRequestCoroutine

import kotlinx.coroutines.DelayKt

// Shared two-argument lambda: classId selects which of the captured behaviours runs.
class BazarrScreenLambda13(
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?,
    @JvmField val classId: Byte
) : Function2<Any?, Any?, Any?> {

    // The Int argument is ignored.
    constructor(firstCapture: Any?, secondCapture: Any?, unused: Int, classId: Byte) : this(
        firstCapture,
        secondCapture,
        classId
    )

    /**
     * All casts are unchecked against the selector, so a capture or argument of the wrong type for
     * the chosen branch throws ClassCastException. The result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Sentinel returned by rememberedValue when nothing has been stored in that slot yet.
        // Branches 5 and 10 compare against it to build their click handler on first composition.
        val empty = Composer.Companion.Empty
        // The byte is widened to Int. Any value not matched below, including a negative byte, runs
        // the final else branch, which shows the download-client sheet.
        when (classId.toInt()) {
            // Tab or header label for a Bazarr section, with an item count appended when the
            // library has loaded.
            0 -> {
                val sectionLabel = firstCapture as BazarrSection
                val countState = secondCapture as State<*>
                val composer = p1 as GapComposer
                val changed = p2 as Int
                // The body runs only when the composer's change flags call for it. Otherwise
                // skipToGroupEnd keeps the content emitted last time and nothing is recomputed.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val label: String
                    // Each section ordinal looks up its string inside its own replace group, so
                    // the composer can tell the alternatives apart when the section changes. An
                    // ordinal outside 0..4 throws through a helper that is given the composer and
                    // a group key.
                    when (sectionLabel.ordinal) {
                        0 -> {
                            composer.startReplaceGroup(1826161905)
                            label = MokoKt.mokoString(CommonMainStrings2.bazarr_wanted_episodes, composer)
                            composer.end(false)
                        }
                        1 -> {
                            composer.startReplaceGroup(1826165615)
                            label = MokoKt.mokoString(CommonMainStrings2.bazarr_wanted_movies, composer)
                            composer.end(false)
                        }
                        2 -> {
                            composer.startReplaceGroup(1826155617)
                            label = MokoKt.mokoString(CommonMainStrings19.series, composer)
                            composer.end(false)
                        }
                        3 -> {
                            composer.startReplaceGroup(1826158625)
                            label = MokoKt.mokoString(CommonMainStrings12.movies, composer)
                            composer.end(false)
                        }
                        4 -> {
                            composer.startReplaceGroup(1826169163)
                            label = MokoKt.mokoString(CommonMainStrings2.bazarr_providers, composer)
                            composer.end(false)
                        }
                        else -> throw `MenuKt$$ExternalSyntheticOutline0`.m(composer, 1826153639, false)
                    }
                    // The state value is read during composition, so this label recomposes when
                    // the library state changes. Only a Success library gives a count; any other
                    // state leaves count at 0.
                    val library = countState.value as BazarrLibrary
                    var count = 0
                    if (library is BazarrLibrary.Success) {
                        // Ordinal 4 (providers) has no matching case, so its count stays 0 and the
                        // label is shown without a number.
                        when (sectionLabel.ordinal) {
                            0 -> count = library.wantedEpisodes.size
                            1 -> count = library.wantedMovies.size
                            2 -> count = library.series.size
                            3 -> count = library.movies.size
                        }
                    }
                    // For example, with the movies section and 12 movies loaded this shows the
                    // movies label followed by " (12)". An empty list or an unloaded library shows
                    // the label alone, never "(0)".
                    TextKt.Text_Nvy7gAk(
                        if (count > 0) "$label ($count)" else label, null, 0L, 0L, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Confirm handler of the bulk-delete dialog. p1 is whether to delete files and p2 is
            // whether to add to the blocklist.
            1 -> {
                val viewModel = firstCapture as ArrMediaViewModel
                val showDeleteDialog = secondCapture as MutableState<Boolean>
                val deleteFiles = p1 as Boolean
                val blocklist = p2 as Boolean
                // The deletion runs in the view model's scope, so it keeps going after the dialog
                // leaves composition. This call only starts it and does not wait for it.
                DelayKt.`launch$default`(
                    ViewModelKt.getViewModelScope(viewModel), null, null,
                    ArrMediaDeleteSelectedCoroutine(viewModel, deleteFiles, blocklist, null, 0.toByte()),
                    3
                )
                // The dialog is hidden straight after the launch, before deletion finishes. Any
                // success or failure has to come back through the view model's own state.
                showDeleteDialog.value = false
            }
            // Calls BazarrEpisodesSection again with the captured episode list and click handler.
            // p2 is not read; the callee gets a fixed flag value passed through
            // Updater.updateChangedFlags.
            2 -> {
                val episodes = firstCapture as List<*>
                val onEpisodeClick = secondCapture as Function2<Any?, Any?, Unit>
                val composer = p1 as Composer
                BazarrDetailsScreenKt.BazarrEpisodesSection(
                    episodes, onEpisodeClick, composer,
                    Updater.updateChangedFlags(49)
                )
            }
            // Same pattern for one episode row: it calls BazarrEpisodeItem with its captured
            // episode and click handler and ignores p2.
            3 -> {
                val episode = firstCapture as BazarrEpisode
                val onClick = secondCapture as Function0<Unit>
                val composer = p1 as Composer
                BazarrDetailsScreenKt.BazarrEpisodeItem(episode, onClick, composer, Updater.updateChangedFlags(1))
            }
            // Full-size column that shows one text value in monospace. It is used for text such as
            // logs, taken from a State read at composition time.
            4 -> {
                val scrollState = firstCapture as ScrollState
                val filterLabel = secondCapture as State<*>
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Two scroll modifiers are stacked. The outer one is driven by the captured
                    // scrollState with a true flag, the inner one by a scroll state remembered
                    // here with a false flag. The result is then padded 16 dp on every side.
                    val modifier = OffsetKt.padding_3ABfNKs(
                        ImageKt.`scroll$default`(
                            ImageKt.`scroll$default`(SizeKt.FillWholeMaxSize, scrollState, true),
                            ImageKt.rememberScrollState(composer), false
                        ), 16.0f
                    )
                    // Children are stacked from the top and aligned to the start edge.
                    val measurePolicy = ColumnKt.columnMeasurePolicy(
                        OffsetKt.Top,
                        Alignment.Companion.Start, composer, 0
                    )
                    // The layout node is built inline. Key hash, composition locals and the
                    // materialized modifier are taken before the node group opens, then applied to
                    // the node through the updaters that follow.
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val materializedModifier = AbsoluteAlignment.materializeModifier(composer, modifier)
                    composer.startReusableNode()
                    // On first composition a new LayoutNode is created; on later compositions the
                    // existing node in this slot is reused.
                    if (composer.inserting) {
                        composer.createNode(LayoutNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.set_impl(composer, keyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                    // The measure policy, locals and key hash are applied before the modifier,
                    // matching the order used by Compose's own layout setup.
                    Updater.reconcile_impl(composer)
                    Updater.set_impl(composer, materializedModifier, ComposeUiNode.Companion.SetModifier)
                    // The text is read from State here, so a change to it recomposes just this
                    // column's content.
                    val value = filterLabel.value as String
                    // bodySmall from the current typography, copied with only the font family
                    // replaced by Monospace.
                    val style = TextStyle.`copy_p1EtxEg$default`(
                        (composer.consume(TypographyKt.LocalTypography) as Typography).bodySmall,
                        0L, 0L, null, null, FontFamily.Monospace, 0L, null, 0L, null, 16777183
                    )
                    TextKt.Text_Nvy7gAk(
                        value, SizeKt.fillMaxWidth(Modifier, 1.0f),
                        (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurface, 0L, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 131064
                    )
                    // Closes the node group opened by startReusableNode. Without this call the
                    // composer's group structure would be unbalanced.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Row of episode-details tabs built from a list of (tab, title) pairs. An empty list
            // emits no tabs.
            5 -> {
                val tabs = firstCapture as List<*>
                val selectedTab = secondCapture as MutableState<EpisodeDetailsTab>
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Each pair's first value must be an EpisodeDetailsTab and its second a
                    // String, otherwise the cast throws partway through the loop.
                    for (pair in tabs as Iterable<Pair<*, *>>) {
                        val tab = pair.first as EpisodeDetailsTab
                        val title = pair.second as String
                        // A tab shows as selected when it equals the value currently held in the
                        // shared selectedTab state.
                        val selected = selectedTab.value == tab
                        // The click handler is remembered per loop iteration and keyed on the
                        // tab's ordinal. It is rebuilt only on first composition or when a
                        // different tab lands in the same position.
                        val tabChanged = composer.changed(tab.ordinal)
                        var onClick = composer.rememberedValue()
                        if (tabChanged || onClick === empty) {
                            onClick = BazarrScreenLambda12(tab, selectedTab, 6.toByte())
                            composer.updateRememberedValue(onClick)
                        }
                        // The tab's text content comes from a composable lambda built from the
                        // title string.
                        TabKt.Tab_wqdebIU(
                            selected, onClick as Function0<Unit>, null, false,
                            Expect_jvmKt.rememberComposableLambda(
                                -1441766338,
                                AddMovieSheetLambda17(title, 1.toByte()), composer
                            ), 0L,
                            0L, composer, 24576
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Playback handler from monitoring history. It clears the selected session first, then
            // passes the media type and id unchanged, nulls included, to the captured callback.
            6 -> {
                val viewModel = firstCapture as MonitoringHistoryViewModel
                val onPlayInVlc = secondCapture as Function2<Any?, Any?, *>
                val type = p1 as PlaybackMediaType?
                val mediaId = p2 as Long?
                viewModel._selectedSession.value = null
                onPlayInVlc.invoke(type, mediaId)
            }
            // Same as branch 6, but for the live monitoring view model.
            7 -> {
                val viewModel = firstCapture as MonitoringViewModel
                val onPlayInVlc = secondCapture as Function2<Any?, Any?, *>
                val type = p1 as PlaybackMediaType?
                val mediaId = p2 as Long?
                viewModel._selectedSession.value = null
                onPlayInVlc.invoke(type, mediaId)
            }
            // Calls ProwlarrIndexersContent again with its captured modifier and view model. p2 is
            // not read.
            8 -> {
                val modifier = firstCapture as Modifier
                val viewModel = secondCapture as ProwlarrIndexersViewModel
                val composer = p1 as Composer
                ProwlarrIndexersScreenKt.ProwlarrIndexersContent(
                    modifier, viewModel, composer,
                    Updater.updateChangedFlags(65)
                )
            }
            // Calls ProwlarrSearchContent again with its captured modifier and view model. p2 is
            // not read.
            9 -> {
                val modifier = firstCapture as Modifier
                val viewModel = secondCapture as ProwlarrSearchViewModel
                val composer = p1 as Composer
                ProwlarrSearchScreenKt.ProwlarrSearchContent(
                    modifier, viewModel, composer,
                    Updater.updateChangedFlags(65)
                )
            }
            // Text button in settings. Its onClick is built from the context and a mutable state,
            // and its content is a shared composable lambda.
            10 -> {
                val context = firstCapture as Context
                val isDisabled = secondCapture as MutableState<*>
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The handler is rebuilt only on first composition or when a different Context
                    // instance is passed. The mutable state is captured but is not part of the
                    // key.
                    val contextChanged = composer.changedInstance(context)
                    var onClick = composer.rememberedValue()
                    if (contextChanged || onClick === empty) {
                        onClick = SettingsScreenLambda18(context, isDisabled)
                        composer.updateRememberedValue(onClick)
                    }
                    CardKt.TextButton(
                        onClick as Function0<Unit>, null, false, null, null, null,
                        `ComposableSingletons$SettingsScreenKt`.`_lambda$_1239743248`, composer, 805306368, 510
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Top app bar whose title is a shared composable lambda. The navigation icon is built
            // from onBack and the actions from the preferences store.
            11 -> {
                val onBack = firstCapture as Function0<Unit>
                val dataStore = secondCapture as DefaultPreferencesStore
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Both slot lambdas are remembered under fixed keys, so their instances stay
                    // the same across recompositions while the captured values do not change.
                    val navigationIcon = Expect_jvmKt.rememberComposableLambda(
                        528190188,
                        ArrSearchScreenLambda4(onBack, 22.toByte()), composer
                    )
                    val actions = Expect_jvmKt.rememberComposableLambda(
                        -950261675,
                        `SliderDefaults$$ExternalSyntheticLambda3`(dataStore, 29.toByte()), composer
                    )
                    AppBarKt.TopAppBar_gNPyAyM(
                        `ComposableSingletons$TabCustomizationScreenKt`.`_lambda$_1485655190`,
                        null, navigationIcon, actions, 0.0f, null, null, null, null, composer, 3462, 498
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Calls HomeStatSectionCard again with its captured section and instance. p2 is not
            // read.
            12 -> {
                val section = firstCapture as TautulliHomeStatSection
                val instance = secondCapture as Instance
                val composer = p1 as Composer
                TautulliStatsScreenKt.HomeStatSectionCard(
                    section, instance, composer,
                    Updater.updateChangedFlags(9)
                )
            }
            // Calls TautulliStatsScreen again with its captured back callback and view model.
            13 -> {
                val onBack = firstCapture as Function0<Unit>
                val viewModel = secondCapture as TautulliStatsViewModel
                val composer = p1 as Composer
                TautulliStatsScreenKt.TautulliStatsScreen(onBack, viewModel, composer, Updater.updateChangedFlags(1))
            }
            // Calls LegendRow again with its captured items and modifier.
            14 -> {
                val items = firstCapture as List<*>
                val modifier = secondCapture as Modifier
                val composer = p1 as Composer
                TracearrActivityScreenKt.LegendRow(items, modifier, composer, Updater.updateChangedFlags(1))
            }
            // Same pattern as branch 6, for Tracearr history: clear the selected session, then
            // forward the Tracearr media type and id.
            15 -> {
                val viewModel = firstCapture as TracearrHistoryViewModel
                val onPlayInVlc = secondCapture as Function2<Any?, Any?, *>
                val type = p1 as TracearrMediaType?
                val mediaId = p2 as Long?
                viewModel._selectedSession.value = null
                onPlayInVlc.invoke(type, mediaId)
            }
            // Same as branch 15, for the main Tracearr view model.
            16 -> {
                val viewModel = firstCapture as TracearrViewModel
                val onPlayInVlc = secondCapture as Function2<Any?, Any?, *>
                val type = p1 as TracearrMediaType?
                val mediaId = p2 as Long?
                viewModel._selectedSession.value = null
                onPlayInVlc.invoke(type, mediaId)
            }
            // Unlike branches 15 and 16, this passes the type's requestType to the callback rather
            // than the type itself. A null type is still forwarded as null.
            17 -> {
                val viewModel = firstCapture as TracearrUserViewModel
                val onPlayInVlc = secondCapture as Function2<Any?, Any?, *>
                val type = p1 as TracearrMediaType?
                val mediaId = p2 as Long?
                viewModel._selectedSession.value = null
                onPlayInVlc.invoke(if (type != null) type.requestType else null, mediaId)
            }
            // Calls UserStatsCard again with its captured stats and modifier.
            18 -> {
                val stats = firstCapture as TracearrUserStats
                val modifier = secondCapture as Modifier
                val composer = p1 as Composer
                TracearrUserScreenKt.UserStatsCard(stats, modifier, composer, Updater.updateChangedFlags(1))
            }
            // Calls UserInfoCard again with its captured user detail and modifier.
            19 -> {
                val detail = firstCapture as TracearrUserDetail
                val modifier = secondCapture as Modifier
                val composer = p1 as Composer
                TracearrUserScreenKt.UserInfoCard(detail, modifier, composer, Updater.updateChangedFlags(9))
            }
            // Calls AccountChip again with its captured account and modifier.
            20 -> {
                val account = firstCapture as TracearrUserAccount
                val modifier = secondCapture as Modifier
                val composer = p1 as Composer
                TracearrUserScreenKt.AccountChip(account, modifier, composer, Updater.updateChangedFlags(1))
            }
            // Top app bar with a plain title string and a back navigation icon, and no actions
            // slot.
            21 -> {
                val title = firstCapture as String
                val onBack = secondCapture as Function0<Unit>
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    AppBarKt.TopAppBar_gNPyAyM(
                        Expect_jvmKt.rememberComposableLambda(
                            230585942,
                            AddMovieSheetLambda17(title, 5.toByte()), composer
                        ), null,
                        Expect_jvmKt.rememberComposableLambda(
                            173720596,
                            ArrSearchScreenLambda4(onBack, 29.toByte()), composer
                        ), null,
                        0.0f, null, null, null, null, composer, 390, 506
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Calls TracearrViolationsScreen again with its captured back callback and view model.
            22 -> {
                val onBack = firstCapture as Function0<Unit>
                val viewModel = secondCapture as TracearrViolationsViewModel
                val composer = p1 as Composer
                TracearrViolationsScreenKt.TracearrViolationsScreen(
                    onBack, viewModel, composer,
                    Updater.updateChangedFlags(1)
                )
            }
            // Confirm handler for deleting one library item. p1 is whether to delete files and p2
            // is whether to blocklist.
            23 -> {
                val viewModel = firstCapture as UnifiedLibraryViewModel
                val media = secondCapture as ArrMedia
                val deleteFiles = p1 as Boolean
                val blocklist = p2 as Boolean
                val id = media.id
                // An item without an id is skipped without any feedback. Also, unlike branch 24,
                // no dialog state is closed here.
                if (id != null) {
                    DelayKt.`launch$default`(
                        ViewModelKt.getViewModelScope(viewModel), null, null,
                        ArrMediaDeleteMediaCoroutine(viewModel, deleteFiles, blocklist, id, null, 1.toByte()),
                        3
                    )
                }
            }
            // Bulk-delete handler for the unified library. It works like branch 1, but with a
            // different selector byte passed to the coroutine.
            24 -> {
                val viewModel = firstCapture as UnifiedLibraryViewModel
                val showDeleteDialog = secondCapture as MutableState<Boolean>
                val deleteFiles = p1 as Boolean
                val blocklist = p2 as Boolean
                DelayKt.`launch$default`(
                    ViewModelKt.getViewModelScope(viewModel), null, null,
                    ArrMediaDeleteSelectedCoroutine(viewModel, deleteFiles, blocklist, null, 1.toByte()),
                    3
                )
                // The dialog closes right away, without waiting for the deletion started above.
                showDeleteDialog.value = false
            }
            // Handles a pending Seerr media request. p1 is the chosen action and p2 is whether to
            // override an action already handled.
            25 -> {
                val detailsViewModel = firstCapture as UnifiedMediaDetailsViewModel
                val request = secondCapture as MediaRequest
                val action = p1 as SmartAddSeerrAction
                val overrideHandledAction = p2 as Boolean
                // The request id and the view model's dependencies are read now, when the callback
                // fires, and handed to the coroutine as they are.
                val id = request.id
                val arrActionsHandler = detailsViewModel.arrActionsHandler
                val viewModelScope = ViewModelKt.getViewModelScope(detailsViewModel)
                val preferencesStore = detailsViewModel.preferencesStore
                // An edit-item coroutine object built on the details view model and passed to the
                // handler as a step it can use.
                val editItem = UnifiedMediaDetailsEditItemCoroutine(detailsViewModel, null, 12.toByte())
                val setRequestApprovalStatusUseCase = detailsViewModel.setRequestApprovalStatusUseCase
                // Reference to detailsViewModel.refresh()
                val refresh = `FocusableNode$applySemantics$1`(
                    0, detailsViewModel,
                    UnifiedMediaDetailsViewModel::class.java, "refresh", "refresh()V", 0, 19.toByte()
                )
                // The handler runs in the details view model's scope. It receives the dependencies
                // gathered above plus the refresh reference, so it can reload the details after
                // acting on the request.
                DelayKt.`launch$default`(
                    viewModelScope, null, null,
                    UnifiedMediaDetailsHandlePendingRequestCoroutine(
                        overrideHandledAction,
                        preferencesStore, action, editItem, setRequestApprovalStatusUseCase, id, arrActionsHandler,
                        refresh, null
                    ), 3
                )
            }
            // Opens a watch link: the clicked url and its provider are passed to handleWatchClick,
            // together with the captured context and strings.
            26 -> {
                val context = firstCapture as Context
                val strings = secondCapture as MokoStrings
                val url = p1 as String
                val provider = p2 as MediaProvider
                WatchUtilsKt.handleWatchClick(url, provider, context, strings, null)
            }
            // Calls ServiceIcon again with its captured service and modifier.
            27 -> {
                val service = firstCapture as DashboardCardService
                val modifier = secondCapture as Modifier
                val composer = p1 as Composer
                AddDashboardCardSheetKt.ServiceIcon(service, modifier, composer, Updater.updateChangedFlags(1))
            }
            // Draws one navigation tab's content for the captured tab item and window size class,
            // passing false as the third argument.
            28 -> {
                val item = firstCapture as TabItem
                val wsc = secondCapture as WindowSizeClass
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    HomeNavItemsKt.TabItemContent(item, wsc, false, composer, 384)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Default branch for every selector not listed above. It calls
                // AddDownloadClientSheet again with its captured dismiss callback and view model.
                val onDismiss = firstCapture as Function0<Unit>
                val viewModel = secondCapture as DownloadClientSettingsViewModel
                val composer = p1 as Composer
                AddDownloadClientSheetKt.AddDownloadClientSheet(
                    onDismiss, viewModel, composer,
                    Updater.updateChangedFlags(7)
                )
            }
        }
        // Unit is returned for every branch, so this object works both as a composable body and as
        // a callback whose result is ignored.
        return Unit
    }
}
