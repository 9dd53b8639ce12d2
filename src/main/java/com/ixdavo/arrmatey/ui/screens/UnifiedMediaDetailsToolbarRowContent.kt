/*
 * Renders the action area of a media details toolbar row as a Compose row-content callback. On
 * each composition it picks the current success state, falling back to a kept one, and derives
 * monitored, unmonitored and has-files flags from it. It then builds remembered click callbacks
 * bound to the view model, the context and a set of dialog, sheet and menu flags held in
 * MutableState objects. These callbacks feed two menu composables, with up to two optional icon
 * buttons composed between them.
 */
package com.ixdavo.arrmatey.ui.screens

import android.content.Context

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.material3.`NavigationDrawerKt$$ExternalSyntheticLambda12`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.`GapComposer$$ExternalSyntheticLambda0`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.core.os.BundleKt

import com.ixdavo.arrmatey.arr.api.model.ArrMovie
import com.ixdavo.arrmatey.arr.api.model.Audiobook
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.mediaserver.model.MediaServerMediaDetails
import com.ixdavo.arrmatey.model.UnifiedMediaDetailsUiState
import com.ixdavo.arrmatey.seerr.api.model.RequestType
import com.ixdavo.arrmatey.seerr.state.MediaButtonState
import com.ixdavo.arrmatey.ui.components.unifiedmedia.menus.MediaActionsToolbarMenus
import com.ixdavo.arrmatey.ui.components.unifiedmedia.menus.UnifiedMediaDetailsToolbarMenu
import com.ixdavo.arrmatey.ui.sheets.`AddAuthorSheetKt$$ExternalSyntheticLambda16`
import com.ixdavo.arrmatey.ui.sheets.`MediaRequestOrAddSheetKt$$ExternalSyntheticLambda17`
import com.ixdavo.arrmatey.ui.tabs.`CalendarTabKt$$ExternalSyntheticLambda17`
import com.ixdavo.arrmatey.utils.MokoStrings
import com.ixdavo.arrmatey.viewmodel.UnifiedMediaDetailsViewModel

import org.koin.android.ext.koin.`KoinExtKt$$ExternalSyntheticLambda0`

/**
 * Row content that receives everything the toolbar needs as constructor values. These are the view
 * model, the context and strings used by callbacks, read-only State values for request,
 * monitoring, favorite and button status, and MutableState flags that are captured by the
 * callbacks built in invoke.
 */
class UnifiedMediaDetailsToolbarRowContent(
    val model: UnifiedMediaDetailsViewModel,
    val context: Context,
    val strings: MokoStrings,
    val requestState: State<*>,
    val details: MediaServerMediaDetails?,
    val requestType: RequestType?,
    val uiState: MutableState<UnifiedMediaDetailsUiState>,
    val fallbackUiState: MutableState<UnifiedMediaDetailsUiState.Success?>,
    val arrMonitoredState: State<Boolean>,
    val buttonState: State<MediaButtonState>,
    val requestingState: State<Boolean>,
    val sheetVisibleState: MutableState<Boolean>,
    val favoriteState: State<Boolean>,
    val monitoredState: State<Boolean>,
    val typeSheetState: MutableState<Boolean>,
    val pendingTypeState: MutableState<InstanceType?>,
    val editDialogState: MutableState<Boolean>,
    val deleteDialogState: MutableState<Boolean>,
    val bannerDialogState: MutableState<Boolean>,
    val confirmDialogState: MutableState<Boolean>,
    val menuStateA: MutableState<Boolean>,
    val menuStateB: MutableState<Boolean>,
    val menuStateC: MutableState<Boolean>,
) : Function3<RowScope, androidx.compose.runtime.Composer, Int, Unit> {
    /**
     * Called by the row with its scope, the composer and the change bits. Every remembered value
     * and group below is read from the composer's slot table in a fixed order, so adding, removing
     * or reordering rememberedValue, changed or group calls shifts which slot each later call
     * reads.
     */
    override fun invoke(
        scope: RowScope,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        // The first argument is the masked bits compared with 16. For example, changed = 16 gives
        // 16 and 0x11 = 16, so it is false, while changed = 17 gives 17, so it is true. When
        // shouldExecute declines, the else branch skips the whole body.
        if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
            val currentState = uiState.value
            // A uiState that is not Success falls back to fallbackUiState. If that is also null,
            // the run branch at the end emits an empty group and nothing is drawn.
            val resolvedState = currentState as? UnifiedMediaDetailsUiState.Success
                ?: fallbackUiState.value
            // The let ends with endReplaceGroup, which yields Unit rather than null, so the run
            // branch is taken only when resolvedState itself is null.
            resolvedState?.let { resolvedUiState ->
                val arrMedia = resolvedUiState.arrMedia
                // Opens the group that wraps all content for a resolved state. It is closed just
                // before the let returns.
                composer.startReplaceGroup(-1242410903)
                // Without an arr id the monitored flag is forced to false whatever
                // arrMonitoredState holds, which also hides the first icon button below.
                val monitored = if (resolvedUiState.hasArrId) arrMonitoredState.value else false
                // Counterpart for media that has arr data but no arr id. For example, hasArrId
                // false, arrMedia set and arrMonitoredState true give monitored false and
                // showUnmonitored true.
                val showUnmonitored =
                    resolvedUiState.hasArrId.not() && arrMedia != null && arrMonitoredState.value
                // May be null. Below it decides which file check applies, is passed to the second
                // menu and, as its ordinal or -1, keys two callbacks.
                val orchestratorType = model.resolvedInstanceType
                val mediaToolbarState = buttonState.value
                val requesting = requestingState.value
                // Each callback uses the same remember pattern. Key checks run first, then
                // rememberedValue reads the slot, and a new callback is stored only if a key
                // changed or the slot is still Composer.Empty on first composition. Here a new
                // context or strings instance rebuilds the first callback, and the
                // non-short-circuit or makes both checks run on every pass.
                val requestRestriction =
                    composer.changedInstance(context) or
                            composer.changedInstance(strings)
                var value = composer.rememberedValue()
                if (requestRestriction || value === Composer.Empty) {
                    value =
                        `BazarrScreenKt$$ExternalSyntheticLambda13`(context, strings, 26)
                    composer.updateRememberedValue(value)
                }
                val onRequestLockedCopy =
                    value as (Any?, Any?) -> Unit
                // The next callback captures only context, so only a different context instance
                // rebuilds it.
                val isOffline =
                    composer.changedInstance(context)
                var value2 = composer.rememberedValue()
                if (isOffline || value2 === Composer.Empty) {
                    value2 =
                        `KoinExtKt$$ExternalSyntheticLambda0`(context, 2)
                    composer.updateRememberedValue(value2)
                }
                val onRequestOfflineCopy =
                    value2 as (Any?) -> Unit
                // The next four callbacks each capture only model with a different integer (19 to
                // 22). Each is rebuilt only when model is a different instance, and each owns its
                // own slot, so the four blocks must keep this order.
                val onAdd =
                    composer.changedInstance(model)
                var value3 = composer.rememberedValue()
                if (onAdd || value3 === Composer.Empty) {
                    value3 =
                        `MediaRequestOrAddSheetKt$$ExternalSyntheticLambda17`(model, 19)
                    composer.updateRememberedValue(value3)
                }
                val onDiscover =
                    value3 as (Any?) -> Unit
                val show =
                    composer.changedInstance(model)
                var value4 = composer.rememberedValue()
                if (show || value4 === Composer.Empty) {
                    value4 =
                        `MediaRequestOrAddSheetKt$$ExternalSyntheticLambda17`(model, 20)
                    composer.updateRememberedValue(value4)
                }
                val onDetails =
                    value4 as (Any?) -> Unit
                val hide =
                    composer.changedInstance(model)
                var value5 = composer.rememberedValue()
                if (hide || value5 === Composer.Empty) {
                    value5 =
                        `MediaRequestOrAddSheetKt$$ExternalSyntheticLambda17`(model, 21)
                    composer.updateRememberedValue(value5)
                }
                val onToggleManual =
                    value5 as (Any?) -> Unit
                val changed =
                    composer.changedInstance(model)
                var value6 = composer.rememberedValue()
                if (changed || value6 === Composer.Empty) {
                    value6 =
                        `MediaRequestOrAddSheetKt$$ExternalSyntheticLambda17`(model, 22)
                    composer.updateRememberedValue(value6)
                }
                val onToggleNotification =
                    value6 as (Any?) -> Unit
                // The request callback captures the resolved state, model, requestState and
                // sheetVisibleState. requestState is compared with changed, which uses equality,
                // while the state and model are compared by instance. sheetVisibleState is not a
                // key.
                val changedInstance =
                    composer.changedInstance(resolvedUiState)
                val changedRequest =
                    (composer.changed(requestState) or composer.changedInstance(model))
                var value7 = composer.rememberedValue()
                // All three checks are combined with the non-short-circuit or, so each one runs on
                // every pass and their slots stay in step even when an earlier key has already
                // changed.
                if (changedInstance or changedRequest || value7 === Composer.Empty) {
                    value7 =
                        `GapComposer$$ExternalSyntheticLambda0`(
                            resolvedUiState,
                            model,
                            requestState,
                            sheetVisibleState,
                            15
                        )
                    composer.updateRememberedValue(value7)
                }
                val onRequest =
                    value7 as () -> Unit
                // The first menu receives the button state read from buttonState, the unmonitored
                // flag, the six one-argument or two-argument callbacks, the request callback and
                // the requesting flag.
                MediaActionsToolbarMenus(
                    mediaToolbarState,
                    showUnmonitored,
                    onRequestLockedCopy,
                    onRequestOfflineCopy,
                    onDiscover,
                    onDetails,
                    onToggleManual,
                    onToggleNotification,
                    onRequest,
                    requesting,
                    composer,
                    8
                )
                // Both branches open their own replace group with a distinct key. The else branch
                // opens and closes an empty one, so the group structure stays aligned when the
                // monitored flag flips between passes.
                if (monitored) {
                    composer.startReplaceGroup(-1240801724)
                    val accountForActions =
                        composer.changedInstance(model)
                    var value8 = composer.rememberedValue()
                    if (accountForActions || value8 === Composer.Empty) {
                        value8 =
                            `UnifiedMediaDetailsScreenKt$$ExternalSyntheticLambda5`(
                                model,
                                12
                            )
                        composer.updateRememberedValue(value8)
                    }
                    // The click is the model-bound callback remembered above. The content is a
                    // composable lambda remembered under its own key and built from favoriteState.
                    IconButton(
                        value8 as () -> Unit,
                        null,
                        false,
                        colors = BundleKt.headerBarColors_zf8z9n0(0L, 0L, 0L, 0L, composer, 15),
                        null,
                        rememberComposableLambda(
                            927563542,
                            `CalendarTabKt$$ExternalSyntheticLambda17`(favoriteState, 11),
                            composer
                        ),
                        composer,
                        1572864,
                        54
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1239952200)
                    composer.endReplaceGroup()
                }
                val track =
                    details
                // The second button appears only when media server details are present and
                // totalEpisodesCount is null. Details with any episode count, even zero, take the
                // empty group branch.
                if (track != null && track.totalEpisodesCount == null) {
                    composer.startReplaceGroup(-1239815645)
                    val token = track.played
                    // The click callback is rebuilt when model or the details object is a
                    // different instance, or when played changes by equality, so it captures the
                    // played value of the current pass. The button content is built from that same
                    // value.
                    val file = composer.changedInstance(model) or
                            composer.changedInstance(track) or composer.changed(token)
                    var value9 = composer.rememberedValue()
                    if (file || value9 === Composer.Empty) {
                        value9 =
                            `NavigationDrawerKt$$ExternalSyntheticLambda12`(model, track, token, 9)
                        composer.updateRememberedValue(value9)
                    }
                    IconButton(
                        value9 as () -> Unit,
                        null,
                        false,
                        colors = BundleKt.headerBarColors_zf8z9n0(0L, 0L, 0L, 0L, composer, 15),
                        null,
                        rememberComposableLambda(
                            1499795775,
                            `UnifiedMediaDetailsScreenKt$$ExternalSyntheticLambda65`(0, token),
                            composer
                        ),
                        composer,
                        1572864,
                        54
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1238749896)
                    composer.endReplaceGroup()
                }
                // Whether the media has a file on disk for its (resolved or inferred) instance type
                val hasFiles =
                    (orchestratorType ?: when (arrMedia) {
                        is ArrMovie -> InstanceType.Radarr
                        is Audiobook -> InstanceType.Listenarr
                        else -> null
                    })
                        .let { type ->
                            when (type) {
                                // A resolved type wins over the inferred one. For example,
                                // resolvedInstanceType Radarr with an Audiobook as arrMedia makes
                                // the cast yield null, so hasFiles is false. A movie counts as
                                // having files when movieFile or movieFileId is non-null, and a
                                // null or other type falls through to false.
                                InstanceType.Radarr -> {
                                    (arrMedia as? ArrMovie)?.let { movie ->
                                        movie.movieFile != null || movie.movieFileId != null
                                    } == true
                                }

                                // An audiobook counts as having files when any one of three
                                // signals holds: a non-empty files list, a fileCount above zero,
                                // or a non-blank filePath. With files empty, fileCount 0 and a
                                // filePath of spaces, the result is false.
                                InstanceType.Listenarr -> {
                                    (arrMedia as? Audiobook)?.let { book ->
                                        book.files.isNotEmpty() ||
                                                book.fileCount > 0 ||
                                                book.filePath.isNullOrBlank().not()
                                    } == true
                                }

                                else -> false
                            }
                        }
                val mediaToolbarState2 =
                    buttonState.value
                // Prefers the model's resolved request type and uses the constructor's requestType
                // only when that is null.
                val type2 =
                    model.resolvedRequestType ?: requestType
                val arrMonitored =
                    arrMonitoredState.value
                val mediaMonitored =
                    monitoredState.value
                val favorite =
                    favoriteState.value
                // selectionSheet is a callback only when hasFiles is true and null otherwise, so
                // the second menu gets null for media without files. The callback captures
                // orchestratorType, typeSheetState and pendingTypeState and is keyed on the type's
                // ordinal, with -1 for a null type.
                val selectionSheet =
                    if (hasFiles) {
                        composer.startReplaceGroup(-1237557977)
                        val changedNullable =
                            composer.changed(orchestratorType?.ordinal ?: -1)
                        var value10 = composer.rememberedValue()
                        if (changedNullable || value10 === Composer.Empty) {
                            value10 =
                                `AddAuthorSheetKt$$ExternalSyntheticLambda16`(
                                    orchestratorType,
                                    typeSheetState,
                                    pendingTypeState,
                                    16
                                )
                            composer.updateRememberedValue(value10)
                        }
                        val onExecuteQuickRequest =
                            value10 as () -> Unit
                        composer.endReplaceGroup()
                        onExecuteQuickRequest
                    } else {
                        // The empty group keeps the group layout of this if/else balanced, so the
                        // remembered slot inside the true branch stays out of the way when
                        // hasFiles is false.
                        composer.startReplaceGroup(-1237164556)
                        composer.endReplaceGroup()
                        null
                    }
                // Four callbacks from here on capture model with the integers 6, 7, 9 and 10 and
                // are keyed only on model. onChangeMapping also captures sheetVisibleState and
                // takes one argument.
                val onSuccess =
                    composer.changedInstance(model)
                var value11 = composer.rememberedValue()
                if (onSuccess || value11 === Composer.Empty) {
                    value11 =
                        `UnifiedMediaDetailsScreenKt$$ExternalSyntheticLambda5`(
                            model,
                            6
                        )
                    composer.updateRememberedValue(value11)
                }
                val onToggleMonitored =
                    value11 as () -> Unit
                val onCommand =
                    composer.changedInstance(model)
                var value12 = composer.rememberedValue()
                if (onCommand || value12 === Composer.Empty) {
                    value12 =
                        `UnifiedMediaDetailsScreenKt$$ExternalSyntheticLambda5`(
                            model,
                            7
                        )
                    composer.updateRememberedValue(value12)
                }
                val onToggleFavorite =
                    value12 as () -> Unit
                val showManualAction =
                    composer.changedInstance(model)
                var value13 = composer.rememberedValue()
                if (showManualAction || value13 === Composer.Empty) {
                    value13 =
                        `UnifiedMediaDetailsScreenKt$$ExternalSyntheticLambda69`(
                            model,
                            sheetVisibleState,
                            0
                        )
                    composer.updateRememberedValue(value13)
                }
                val onChangeMapping =
                    value13 as (Any?) -> Unit
                // This callback and the three similar ones below have no keys. Each is created on
                // the first composition and then reused, holding the dialog flag object
                // (editDialogState, deleteDialogState, bannerDialogState or confirmDialogState)
                // captured at that time.
                var value14 = composer.rememberedValue()
                if (value14 === Composer.Empty) {
                    value14 =
                        `WebViewScreenKt$$ExternalSyntheticLambda1`(
                            editDialogState,
                            10
                        )
                    composer.updateRememberedValue(value14)
                }
                val onClearMapping =
                    value14 as () -> Unit
                var value15 = composer.rememberedValue()
                if (value15 === Composer.Empty) {
                    value15 =
                        `WebViewScreenKt$$ExternalSyntheticLambda1`(
                            deleteDialogState,
                            11
                        )
                    composer.updateRememberedValue(value15)
                }
                val onOpenArrDetails =
                    value15 as () -> Unit
                val onOpenMediaDetails =
                    composer.changedInstance(model)
                var value16 = composer.rememberedValue()
                if (onOpenMediaDetails || value16 === Composer.Empty) {
                    value16 =
                        `UnifiedMediaDetailsScreenKt$$ExternalSyntheticLambda5`(
                            model,
                            9
                        )
                    composer.updateRememberedValue(value16)
                }
                val onInteractiveSearch =
                    value16 as () -> Unit
                var value17 = composer.rememberedValue()
                if (value17 === Composer.Empty) {
                    value17 =
                        `WebViewScreenKt$$ExternalSyntheticLambda1`(
                            bannerDialogState,
                            12
                        )
                    composer.updateRememberedValue(value17)
                }
                val onShowManualAction =
                    value17 as () -> Unit
                var value18 = composer.rememberedValue()
                if (value18 === Composer.Empty) {
                    value18 =
                        `WebViewScreenKt$$ExternalSyntheticLambda1`(
                            confirmDialogState,
                            13
                        )
                    composer.updateRememberedValue(value18)
                }
                val onBack =
                    value18 as () -> Unit
                val onSaveNewMetadata =
                    composer.changedInstance(model)
                var value19 = composer.rememberedValue()
                if (onSaveNewMetadata || value19 === Composer.Empty) {
                    value19 =
                        `UnifiedMediaDetailsScreenKt$$ExternalSyntheticLambda5`(
                            model,
                            10
                        )
                    composer.updateRememberedValue(value19)
                }
                val closeDetailsSheet =
                    value19 as () -> Unit
                // The ordinal, or -1 for a null type, is the only key. Moving between two non-null
                // types, or between null and a type, rebuilds the callback, while the three menu
                // flag objects it captures are not keys.
                val scrollToSearchResults =
                    orchestratorType?.ordinal ?: -1
                val automationVm =
                    composer.changed(scrollToSearchResults)
                var value20 = composer.rememberedValue()
                if (automationVm || value20 === Composer.Empty) {
                    value20 =
                        `GapComposer$$ExternalSyntheticLambda0`(
                            orchestratorType, menuStateA, menuStateB, menuStateC, 14
                        )
                    composer.updateRememberedValue(value20)
                }
                val onToggleSeasonExpanded =
                    value20 as () -> Unit
                // The second menu receives the resolved state, a fresh read of the button state,
                // the instance and request types, the arr-monitored, monitored and favorite flags,
                // and the callbacks built above. The argument after closeDetailsSheet is null
                // here, and selectionSheet is null whenever hasFiles is false.
                UnifiedMediaDetailsToolbarMenu(
                    resolvedUiState,
                    mediaToolbarState2,
                    orchestratorType,
                    type2,
                    arrMonitored,
                    mediaMonitored,
                    favorite,
                    onToggleMonitored,
                    onToggleFavorite,
                    onChangeMapping,
                    onClearMapping,
                    onOpenArrDetails,
                    onInteractiveSearch,
                    onShowManualAction,
                    onBack,
                    closeDetailsSheet,
                    null,
                    selectionSheet,
                    onToggleSeasonExpanded,
                    composer,
                    64
                )
                // Must stay paired with the startReplaceGroup at the top of the let. Every inner
                // branch has already balanced its own group by this point.
                composer.endReplaceGroup()
            } ?: run {
                // Reached only when neither uiState nor fallbackUiState holds a Success. An empty
                // group is still emitted, so both outcomes leave one group here.
                composer.startReplaceGroup(-1236123080)
                composer.endReplaceGroup()
            }
        } else {
            // When the body is skipped, the previously composed content for this group is kept,
            // and none of the remember or group calls above run.
            composer.skipToGroupEnd()
        }
    }
}
