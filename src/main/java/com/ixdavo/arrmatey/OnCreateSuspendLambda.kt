/*
 * Runs one of thirty coroutine bodies, chosen by a byte id, against one shared target object that
 * each body casts to its own concrete type. The bodies start a single suspending call on the
 * target: a flow collection, an animation, a database or network read, a clipboard write or a
 * paged load. create builds a fresh instance with the id clamped into range, and invoke starts
 * that instance's invokeSuspend with a Unit result. The boolean label is the only per-instance
 * state. Each body sets it just before the call, so that when the call resumes this coroutine, the
 * body skips the call and runs only the code after it.
 */
package com.ixdavo.arrmatey

import androidx.camera.core.`SurfaceRequest$1`
import androidx.collection.MutableObjectList
import androidx.compose.animation.core.animateTo
import androidx.compose.foundation.DefaultDebugIndication
import androidx.compose.foundation.FocusableNode
import androidx.compose.foundation.gestures.MouseWheelScrollingLogic
import androidx.compose.foundation.internal.ClipboardUtils
import androidx.compose.foundation.relocation.bringIntoView
import androidx.compose.foundation.text.`CoreTextFieldKt$CoreTextField$5$1$2`
import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.LinkStateInteractionSourceObserver
import androidx.compose.foundation.text.input.internal.CursorAnchorInfoController
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode
import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.DrawerPredictiveBackState
import androidx.compose.material3.`ScrollableTabData$onLaidOut$1$1`
import androidx.compose.material3.`SearchBarKt$$ExternalSyntheticLambda0`
import androidx.compose.material3.`SheetState$$ExternalSyntheticLambda0`
import androidx.compose.material3.`SliderKt$Thumb$1$1`
import androidx.compose.material3.ThumbNode
import androidx.compose.runtime.`ComposerKt$$ExternalSyntheticLambda0`
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.text.font.AsyncFontListLoader
import androidx.compose.ui.text.input.getSelectedText
import androidx.compose.ui.text.input.getTextAfterSelection
import androidx.compose.ui.text.input.getTextBeforeSelection
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.`DataStoreImpl$data$1$3`
import androidx.datastore.core.`DataStoreImpl$doWithWriteFileLock$2`
import coil3.ImageLoader
import com.ixdavo.arrmatey.arr.api.client.logging.DynamicLogger
import com.ixdavo.arrmatey.arr.service.CalendarService
import com.ixdavo.arrmatey.arr.viewmodel.EditInstanceViewModel
import com.ixdavo.arrmatey.arr.viewmodel.ProwlarrIndexersViewModel
import com.ixdavo.arrmatey.arr.viewmodel.ProwlarrSearchViewModel
import com.ixdavo.arrmatey.backup.viewmodel.BackupViewModel
import com.ixdavo.arrmatey.client.paging.BasePagingSource
import com.ixdavo.arrmatey.client.paging.LoadResult
import com.ixdavo.arrmatey.client.paging.PagedData
import com.ixdavo.arrmatey.compose.DashboardManager
import com.ixdavo.arrmatey.compose.DashboardManagerCollector
import com.ixdavo.arrmatey.discover.viewmodel.UnifiedSearchViewModel
import com.ixdavo.arrmatey.downloadclient.api.NzbgetClient
import com.ixdavo.arrmatey.downloadclient.repository.DownloadClientRepository
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.repository.InstanceManagerFlatMapLatest
import com.ixdavo.arrmatey.ui.tabs.ProwlarrTabAction
import com.ixdavo.arrmatey.utils.MultiSelectStateMapCollector
import com.ixdavo.arrmatey.wol.model.WolDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.`FlowKt__LimitKt$drop$$inlined$unsafeFlow$1`
import kotlinx.coroutines.flow.`FlowKt__LimitKt$drop$2$1`
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import io.ktor.utils.io.jvm.javaio.`RawSourceChannel$awaitContent$2`
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.milliseconds

/**
 * Runs one of several coroutine bodies, selected by [classId], against [target].
 */
class OnCreateSuspendLambda(
    val classId: Byte,
    val target: Any?,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    // Set once the body has been started; a later call is a resume.
    var label: Boolean = false

    /**
     * Builds a fresh coroutine bound to the same target. Ids 0 through 28 are kept as they are,
     * and any other id becomes 29. For example, 5 stays 5, while 30 or -1 becomes 29 and reaches
     * the DownloadClientRepository body.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The constructor wants a Continuation<Any?>, and the platform hands a star-projected one,
        // so the unchecked cast only restates the type.
        @Suppress("UNCHECKED_CAST")
        val continuation = completion as Continuation<Any?>
        // Any id outside the known bodies runs the last one.
        val id = if (classId.toInt() in 0..28) classId else 29.toByte()
        // The new instance starts with label false, so its first invokeSuspend always enters its
        // body from the top.
        return OnCreateSuspendLambda(id, target, continuation)
    }

    /**
     * The second argument must be a Continuation, or the cast throws ClassCastException before any
     * body runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Starting with Result.success(Unit) means r is Unit on the first pass. Only a later
        // resume carries the awaited call's real value.
        val result = (create(p1, p2 as Continuation<*>) as OnCreateSuspendLambda).invokeSuspend(Result.success(Unit))
        // The calendar collector never returns, so its start always reports suspension.
        return if (classId.toInt() == 19) COROUTINE_SUSPENDED else result
    }

    /**
     * Called once to start and again each time the awaited call resumes this coroutine. label
     * tells the two passes apart.
     */
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        // getOrThrow rethrows a failure from the awaited call, so an exception raised inside any
        // body's suspending call surfaces here before the when is reached.
        val r = `$result`.getOrThrow()
        // The constructor does not clamp, so an instance built directly with an id above 28 or
        // below 0 also lands in the else branch.
        return when (classId.toInt()) {
            0 -> {
                val activity = target as com.ixdavo.arrmatey.MainActivity
                // Shared shape of most bodies. On the first pass, mark started, run the call, and
                // return the suspension marker if it suspends. On the resume, skip the call and
                // finish with Unit.
                if (!label) {
                    label = true
                    // The call is wrapped in a suspend lambda started with this as its completion,
                    // so when the call finishes, the result re-enters invokeSuspend rather than
                    // returning to a caller.
                    val r0 = suspend { activity.shortcutManager.updateShortcuts() }
                        .startCoroutineUninterceptedOrReturn(this)
                    if (r0 === suspended) return suspended
                }
                Unit
            }
            1 -> {
                // The star projection lets one body drive a seekable transition of any state type.
                val transitionState = target as androidx.compose.animation.core.SeekableTransitionState<*>
                if (!label) {
                    label = true
                    val r0 = suspend { transitionState.runAnimations() }
                        .startCoroutineUninterceptedOrReturn(this)
                    if (r0 === suspended) return suspended
                }
                Unit
            }
            2 -> {
                val indication = target as DefaultDebugIndication.DefaultDebugIndicationInstance
                if (!label) {
                    // Three fresh counters start at 0 each time the body starts. The collector
                    // below holds them, together with the indication instance and selector 1.
                    val pressCount = Ref.IntRef()
                    val hoverCount = Ref.IntRef()
                    val focusCount = Ref.IntRef()
                    val collector = `CoreTextFieldKt$CoreTextField$5$1$2`(pressCount, hoverCount, focusCount, indication, 1)
                    // label is set after the collector is built but before collection starts, so a
                    // resume never builds a second set of counters.
                    label = true
                    val r0 = suspend { indication.interactionSource.interactions.collect(collector) }
                        .startCoroutineUninterceptedOrReturn(this)
                    if (r0 === suspended) return suspended
                }
                Unit
            }
            3 -> {
                val focusableNode = target as FocusableNode
                if (!label) {
                    label = true
                    // null is passed in place of a rectangle to bringIntoView.
                    val r0 = suspend { focusableNode.bringIntoView(null) }
                        .startCoroutineUninterceptedOrReturn(this)
                    if (r0 === suspended) return suspended
                }
                Unit
            }
            4 -> {
                val logic = target as MouseWheelScrollingLogic
                // Unlike most bodies, this one returns the value of coroutineScope itself on
                // resume, so that value becomes this coroutine's result instead of Unit.
                if (label) return r
                // The channel is read from the scrolling logic before label is set and is handed
                // to the block built with selector 6.
                val channel = logic.channel
                label = true
                // coroutineScope returns only after every child that the block launches has
                // finished, so this body stays suspended for that whole time.
                @Suppress("UNCHECKED_CAST")
                val block = `SliderKt$Thumb$1$1`(6, channel, null) as suspend CoroutineScope.() -> Any?
                return suspend { coroutineScope(block) }.startCoroutineUninterceptedOrReturn(this)
            }
            5 -> {
                // The AnimationState is pulled from a field of the target rather than being the
                // target itself.
                @Suppress("UNCHECKED_CAST")
                val animationState = (target as `SurfaceRequest$1`).`val$requestCancellationFuture`
                    as androidx.compose.animation.core.AnimationState<kotlin.Float, androidx.compose.animation.core.AnimationVector1D>
                if (!label) {
                    label = true
                    // Animates the float to 0 with a spring of stiffness 400. The 0.5 visibility
                    // threshold lets the spring settle once it is within 0.5 of 0, so it does not
                    // chase smaller and smaller movements.
                    val r0 = suspend {
                        animationState.animateTo(
                            0f,
                            androidx.compose.animation.core.spring(
                                stiffness = 400f,
                                visibilityThreshold = 0.5f,
                            ),
                            true,
                        )
                    }.startCoroutineUninterceptedOrReturn(this)
                    if (r0 === suspended) return suspended
                }
                Unit
            }
            6 -> {
                val cursorAnimationState = target as CursorAnimationState
                if (!label) {
                    label = true
                    // The block is built with selector 1 around the cursor animation state.
                    // coroutineScope keeps this body suspended until the block and its children
                    // complete.
                    @Suppress("UNCHECKED_CAST")
                    val block = `DataStoreImpl$data$1$3`(1, cursorAnimationState, null) as suspend CoroutineScope.() -> Any?
                    val r0 = suspend { coroutineScope(block) }.startCoroutineUninterceptedOrReturn(this)
                    if (r0 === suspended) return suspended
                }
                Unit
            }
            7 -> {
                val observer = target as LinkStateInteractionSourceObserver
                if (!label) {
                    label = true
                    // A new empty list is created on every start and shared only with the
                    // collector, so entries never carry over between runs.
                    val activeInteractions = MutableObjectList<Any?>()
                    val r0 = suspend {
                        observer.interactionSource.interactions.collect(
                            `FlowKt__LimitKt$drop$2$1`(activeInteractions, observer, 1),
                        )
                    }.startCoroutineUninterceptedOrReturn(this)
                    if (r0 === suspended) return suspended
                }
                Unit
            }
            8 -> {
                val controller = target as CursorAnchorInfoController
                if (!label) {
                    // snapshotFlow reruns the lambda whenever snapshot state that it reads
                    // changes, and emits only values that differ from the previous one.
                    val flow = snapshotFlow(`SheetState$$ExternalSyntheticLambda0`(controller, 18))
                    // The DashboardManagerCollector built with selector 3 is wrapped in a
                    // MultiSelectStateMapCollector with 16, and then in a collector that has its
                    // own counter starting at 0 and selector 0.
                    val collector = MultiSelectStateMapCollector(DashboardManagerCollector(controller, 3), 16)
                    label = true
                    val count = Ref.IntRef()
                    val r0 = suspend { flow.collect(`FlowKt__LimitKt$drop$2$1`(count, collector, 0)) }
                        .startCoroutineUninterceptedOrReturn(this)
                    if (r0 === suspended) return suspended
                }
                Unit
            }
            9 -> {
                val modifierNode = target as TextFieldCoreModifierNode
                if (!label) {
                    val counter = Ref.IntRef()
                    // This counter starts at 1, not 0, before the snapshotFlow lambda first reads
                    // it.
                    counter.element = 1
                    val flow = snapshotFlow(`SearchBarKt$$ExternalSyntheticLambda0`(modifierNode, counter, 18))
                    @Suppress("UNCHECKED_CAST")
                    val action = `ScrollableTabData$onLaidOut$1$1`(modifierNode, null) as suspend (Any?) -> Unit
                    label = true
                    // collectLatest cancels an action that is still running when a newer value
                    // arrives, so only the latest value's action runs to completion.
                    val r0 = suspend { flow.collectLatest(action) }.startCoroutineUninterceptedOrReturn(this)
                    if (r0 === suspended) return suspended
                }
                Unit
            }
            10 -> {
                val impl = target as TextFieldMagnifierNodeImpl28
                if (!label) {
                    label = true
                    // snapTo jumps the animatable to Offset.Unspecified with no animation.
                    val r0 = suspend { impl.animatable.snapTo(androidx.compose.ui.geometry.Offset.Unspecified) }
                        .startCoroutineUninterceptedOrReturn(this)
                    if (r0 === suspended) return suspended
                }
                Unit
            }
            11 -> {
                val manager = target as SelectionManager
                if (!label) {
                    // If either the text-and-selection pair or the behaviors object is null, the
                    // body returns Unit without setting label or suspending.
                    val pair = manager.contextTextAndSelection
                        ?: return Unit
                    val phase = manager.platformSelectionBehaviors
                        ?: return Unit
                    label = true
                    val r0 = suspend {
                        phase.onShowContextMenuOrSelectionToolbar(
                            pair.first,
                            pair.second,
                        )
                    }.startCoroutineUninterceptedOrReturn(this)
                    if (r0 === suspended) return suspended
                }
                Unit
            }
            12 -> {
                val manager = target as TextFieldSelectionManager
                if (!label) {
                    // Text is cut only when the selection is not collapsed, the field is editable,
                    // and the transformation is not a PasswordVisualTransformation. Otherwise text
                    // is null.
                    val text = if (
                        !(!manager.value.selection.collapsed && manager.editable) ||
                        manager.visualTransformation is androidx.compose.ui.text.input.PasswordVisualTransformation
                    ) {
                        null
                    } else {
                        val selected = manager.value.getSelectedText()
                        // Passing the full length as the limit takes all text on each side of the
                        // selection, not just a window around it.
                        val before = manager.value.getTextBeforeSelection(manager.value.annotatedString.length)
                        val after = manager.value.getTextAfterSelection(manager.value.annotatedString.length)
                        val builder = androidx.compose.ui.text.AnnotatedString.Builder(before)
                        builder.append(after)
                        // Worked example: for "hello" with selection 1 to 3, selected is "el",
                        // before is "h" and after is "lo". The field becomes "hlo" with the cursor
                        // collapsed at 1.
                        manager.onValueChange.invoke(
                            TextFieldSelectionManager.createTextFieldValue(
                                builder.toAnnotatedString(),
                                androidx.compose.ui.text.TextRange(manager.value.selection.min),
                            ),
                        )
                        // The edit, the handle reset and the undo flag all happen before the
                        // clipboard check, so the text is removed even when the clipboard is null.
                        manager.setHandleState(HandleState.None)
                        // Forces undo to record the cut as its own snapshot instead of merging it
                        // with nearby edits.
                        manager.undoManager.forceNextSnapshot = true
                        selected
                    }
                    // Null means nothing was cut, so there is nothing to copy.
                    if (text == null) return Unit
                    val clipboard = manager.clipboard
                        ?: return Unit
                    // The clip entry is built before label is set, so a resume does not rebuild
                    // it.
                    val clipEntry = ClipboardUtils.toClipEntry(text)
                    label = true
                    val r0 = suspend { clipboard.setClipEntry(clipEntry) }
                        .startCoroutineUninterceptedOrReturn(this)
                    if (r0 === suspended) return suspended
                }
                Unit
            }
            13 -> {
                val state = target as DrawerPredictiveBackState
                if (!label) {
                    // The per-frame block is built with selector 26 around the drawer state and
                    // receives each animated value.
                    val block = `ComposerKt$$ExternalSyntheticLambda0`(state, 26)
                    label = true
                    val r0 = suspend {
                        // Animates from the current scaleXDistance down to 0, handing each frame's
                        // value to the block.
                        androidx.compose.animation.core.animate(
                            state.scaleXDistance,
                            0f,
                            block = block,
                        )
                    }.startCoroutineUninterceptedOrReturn(this)
                    if (r0 === suspended) return suspended
                }
                // This reset runs after the animation on either pass, because it sits outside the
                // started check. scaleYDistance is zeroed at once, without animating.
                state.swipeEdgeMatchesDrawer = true
                state.scaleXDistance = 0f
                state.scaleYDistance = 0f
                Unit
            }
            14 -> {
                val thumb = target as ThumbNode
                if (!label) {
                    val interactionCount = Ref.IntRef()
                    // The counter starts at 0 and is shared with a collector built with selector 5
                    // around the thumb node.
                    val collector = `FlowKt__LimitKt$drop$2$1`(interactionCount, thumb, 5)
                    label = true
                    val r0 = suspend { thumb.interactionSource.interactions.collect(collector) }
                        .startCoroutineUninterceptedOrReturn(this)
                    if (r0 === suspended) return suspended
                }
                Unit
            }
            15 -> {
                val doWithWriteFileLock = target as `DataStoreImpl$doWithWriteFileLock$2`
                if (!label) {
                    label = true
                    // The target is itself a suspend function object, so it is invoked with this
                    // as its continuation and needs no wrapping lambda.
                    val r0 = doWithWriteFileLock.invoke(this)
                    if (r0 === suspended) return suspended
                }
                Unit
            }
            16 -> {
                val loader = target as AsyncFontListLoader
                if (!label) {
                    label = true
                    // When the loader's load suspends, this coroutine suspends with it and
                    // completes with Unit on resume.
                    val r0 = suspend { loader.load() }.startCoroutineUninterceptedOrReturn(this)
                    if (r0 === suspended) return suspended
                }
                Unit
            }
            17 -> {
                val dataStore = target as DataStoreImpl<Any?>
                if (!label) {
                    label = true
                    // Registers one more collector on the data store and then finishes with Unit.
                    val r0 = suspend { dataStore.incrementCollector() }.startCoroutineUninterceptedOrReturn(this)
                    if (r0 === suspended) return suspended
                }
                Unit
            }
            18 -> {
                val logger = target as DynamicLogger
                if (!label) {
                    label = true
                    // Each HTTP log level the preference emits goes to a collector built with
                    // selector 11 around the logger.
                    val r0 = suspend {
                        logger.preferencesStore.httpLogLevel.collect(DashboardManagerCollector(logger, 11))
                    }.startCoroutineUninterceptedOrReturn(this)
                    if (r0 === suspended) return suspended
                }
                Unit
            }
            19 -> {
                val calendarService = target as CalendarService
                if (!label) {
                    // The value returned by the start is not checked. The body returns the
                    // suspension marker whether or not collection suspended.
                    label = true
                    suspend {
                        calendarService.instanceManager.instanceRepositories.collect(
                            DashboardManagerCollector(calendarService, 13),
                        )
                    }.startCoroutineUninterceptedOrReturn(this)
                }
                // Collecting a state flow never completes normally.
                suspended
            }
            20 -> {
                val device = target as WolDevice
                if (!label) {
                    // The MAC address, IP address and port are read once before starting, so the
                    // block works with the values present at that moment.
                    val macAddress = device.macAddress
                    val ipAddress = device.ipAddress
                    val port = device.port
                    label = true
                    @Suppress("UNCHECKED_CAST")
                    val block = `RawSourceChannel$awaitContent$2`(macAddress, ipAddress, port, null)
                        as suspend CoroutineScope.() -> Any?
                    val r0 = suspend { withContext(Dispatchers.IO, block) }.startCoroutineUninterceptedOrReturn(this)
                    if (r0 === suspended) return suspended
                }
                Unit
            }
            21 -> {
                val editInstanceViewModel = target as EditInstanceViewModel
                // On resume, the looked-up Instance, or null, arrives as r. On the first pass, a
                // value returned without suspending is used directly.
                val loaded = if (label) {
                    r
                } else {
                    label = true
                    // Reaches through the use case, the repository and the DAO to load the
                    // instance whose id the view model holds.
                    val r0 = suspend {
                        editInstanceViewModel.getInstanceByIdUseCase.instanceRepository.instanceDao.getInstanceById(
                            editInstanceViewModel.instanceId,
                        )
                    }.startCoroutineUninterceptedOrReturn(this)
                    if (r0 === suspended) return suspended
                    r0
                }
                // A null result means no instance has that id. Both flows are then left as they
                // are, and the body ends with Unit.
                val instance = loaded as Instance?
                if (instance != null) {
                    // The raw instance is published before the UI state is rebuilt from it.
                    editInstanceViewModel._instance.value = instance
                    // update applies the copy atomically and may rerun the lambda if the state
                    // changes concurrently. For example, a null local endpoint becomes "", an
                    // empty session token gives a null status, and a token such as "abc" gives
                    // "Active Session". validate is applied to every rebuilt state.
                    editInstanceViewModel._uiState.update { state ->
                        state.copy(
                            url = instance.url,
                            apiKey = instance.apiKey,
                            noApiKeyRequired = instance.noApiKeyRequired,
                            label = instance.label,
                            slowInstance = instance.slowInstance,
                            customTimeout = instance.customTimeout,
                            headers = instance.headers,
                            localNetworkEnabled = instance.localNetworkEnabled,
                            localNetworkEndpoint = instance.localNetworkEndpoint ?: "",
                            localNetworkSsids = instance.localNetworkSsids,
                            notificationsEnabled = instance.notificationsEnabled,
                            seerrAuthType = instance.seerrAuthType,
                            sessionToken = instance.sessionToken,
                            sessionStatus = if (instance.sessionToken.length > 0) "Active Session" else null,
                        ).validate()
                    }
                }
                Unit
            }
            22 -> {
                val indexersViewModel = target as ProwlarrIndexersViewModel
                if (!label) {
                    val manager = indexersViewModel.getProwlarrInstanceRepositoryUseCase.instanceManager
                    // transformLatest cancels the transform for the previously selected Prowlarr
                    // instance when a new selection is emitted.
                    @Suppress("UNCHECKED_CAST")
                    val transform = InstanceManagerFlatMapLatest(null, manager, 2)
                        as suspend FlowCollector<Any?>.(Any?) -> Unit
                    val latest = manager.instanceRepository.instanceDao
                        .observeSelectedInstance(InstanceType.Prowlarr)
                        .transformLatest(transform)
                    // The latest flow is wrapped with selector 25 before it is collected.
                    val flow = `FlowKt__LimitKt$drop$$inlined$unsafeFlow$1`(latest, 25)
                    // The action is built with selector 14 around the indexers view model.
                    // collectLatest restarts it for each newer emission.
                    @Suppress("UNCHECKED_CAST")
                    val action = `DataStoreImpl$data$1$3`(14, indexersViewModel, null) as suspend (Any?) -> Unit
                    label = true
                    val r0 = suspend { flow.collectLatest(action) }.startCoroutineUninterceptedOrReturn(this)
                    if (r0 === suspended) return suspended
                }
                Unit
            }
            23 -> {
                val searchViewModel = target as ProwlarrSearchViewModel
                if (!label) {
                    val selected = searchViewModel.observeSelectedInstanceUseCase.instanceRepository.instanceDao
                        .observeSelectedInstance(InstanceType.Prowlarr)
                    // Same wrapping with selector 25 as the indexers body, but over the raw
                    // selection flow, with no transform.
                    val flow = `FlowKt__LimitKt$drop$$inlined$unsafeFlow$1`(selected, 25)
                    // The action is built with selector 15 around the search view model. An
                    // unfinished run is cancelled when a newer selection arrives.
                    @Suppress("UNCHECKED_CAST")
                    val action = `DataStoreImpl$data$1$3`(15, searchViewModel, null) as suspend (Any?) -> Unit
                    label = true
                    val r0 = suspend { flow.collectLatest(action) }.startCoroutineUninterceptedOrReturn(this)
                    if (r0 === suspended) return suspended
                }
                Unit
            }
            24 -> {
                val backupViewModel = target as BackupViewModel
                if (!label) {
                    label = true
                    val r0 = suspend { backupViewModel.loadExportableData() }.startCoroutineUninterceptedOrReturn(this)
                    if (r0 === suspended) return suspended
                }
                Unit
            }
            25 -> {
                val deferredManager = target as ImageLoader.Builder
                // The builder's fields are reused here: diskCacheLazy as the state flow of paged
                // data, extras as the paging source, and defaults as the key selector.
                @Suppress("UNCHECKED_CAST")
                val pagedState = deferredManager.diskCacheLazy as MutableStateFlow<PagedData>
                val result = if (label) {
                    r as LoadResult<*>?
                } else {
                    // The loading state replaces any previous items or error before the source is
                    // checked, so a failed start still clears old data.
                    pagedState.update { PagedData(isLoading = true) }
                    val source = deferredManager.extras as BasePagingSource<*>?
                    if (source == null) {
                        // A missing source yields a null result, which is reported below as a
                        // creation error.
                        null
                    } else {
                        label = true
                        // Always requests page 1. A value returned without suspending is cast and
                        // used directly.
                        val r0 = suspend { source.load(1) }.startCoroutineUninterceptedOrReturn(this)
                        if (r0 === suspended) return suspended
                        r0 as LoadResult<*>?
                    }
                }
                when (result) {
                    is LoadResult.Page -> {
                        // distinctBy keeps the first item for each key. For example, keys a, b, a
                        // keep only the first two items, in their original order.
                        @Suppress("UNCHECKED_CAST")
                        val keySelector = deferredManager.defaults as (Any?) -> Any?
                        // Keeps the first item for each key.
                        val items = result.data.distinctBy(keySelector)
                        pagedState.update {
                            // The page replaces the whole state, and isLoading is set back to
                            // false.
                            PagedData(items, result.totalItemCount, result.currentPage, result.hasNextPage, false)
                        }
                    }
                    is LoadResult.Error -> pagedState.update {
                        // The error text comes from formatError with false as its second argument,
                        // and no items are kept.
                        PagedData(
                            isLoading = false,
                            error = ImageLoader.Builder.formatError(result.throwable, false),
                        )
                    }
                    null -> pagedState.update {
                        PagedData(isLoading = false, error = "Failed to create paging source")
                    }
                }
                Unit
            }
            26 -> {
                val manager = target as DashboardManager
                if (!label) {
                    // The card-order preference flow is wrapped with selector 24 before
                    // collection.
                    val flow = `FlowKt__LimitKt$drop$$inlined$unsafeFlow$1`(manager.preferencesStore.dashboardCardsOrder, 24)
                    // Each emitted card order goes to the collector built with selector 0 around
                    // the dashboard manager.
                    val collector = DashboardManagerCollector(manager, 0)
                    label = true
                    val r0 = suspend { flow.collect(collector) }.startCoroutineUninterceptedOrReturn(this)
                    if (r0 === suspended) return suspended
                }
                Unit
            }
            27 -> {
                val searchViewModel = target as UnifiedSearchViewModel
                if (!label) {
                    // The action is built with selector 1 around the unified search view model.
                    @Suppress("UNCHECKED_CAST")
                    val action = ProwlarrTabAction(1, searchViewModel, null) as suspend (Any?) -> Unit
                    label = true
                    // A query is emitted only after 500 ms without a newer one, so typing "a" then
                    // "ab" within that window emits only "ab". distinctUntilChanged then drops a
                    // value equal to the last one emitted, and collectLatest cancels a search
                    // still running when a new query passes through.
                    val r0 = suspend {
                        searchViewModel.searchQuery.debounce(500.milliseconds).distinctUntilChanged().collectLatest(action)
                    }.startCoroutineUninterceptedOrReturn(this)
                    if (r0 === suspended) return suspended
                }
                Unit
            }
            28 -> {
                val nzbgetClient = target as NzbgetClient
                // On resume, the downloads returned by the client become this coroutine's result
                // unchanged.
                if (label) return r
                label = true
                // When getDownloads does not suspend, its value is returned at once as the result.
                return suspend { nzbgetClient.getDownloads() }.startCoroutineUninterceptedOrReturn(this)
            }
            else -> {
                // Reached for id 29, which create also uses for any id outside 0 to 28.
                val repository = target as DownloadClientRepository
                if (!label) {
                    label = true
                    // Asks the DAO to make sure one download client is selected when none is, then
                    // finishes with Unit.
                    val r0 = suspend { repository.downloadClientDao.ensureFirstSelectedIfNone() }
                        .startCoroutineUninterceptedOrReturn(this)
                    if (r0 === suspended) return suspended
                }
                Unit
            }
        }
    }
}
