/*
 * Bundles thirty unrelated zero-argument callbacks into one class: each instance holds three
 * captured values and a classId byte, and invoke dispatches on that id to one private body. Each
 * body casts the captured values to the types it needs and runs. The bodies cover Compose
 * internals (bring-into-view scrolling, lazy and pager content, sheet motion, slot-table error
 * traces, ruler scopes and graphics-layer outlines) and app handlers for instances, downloads,
 * media and navigation. No state is shared between bodies beyond what the captured objects hold. A
 * caller must pair each classId with values of the types its body casts to, or the cast fails when
 * invoke runs.
 */
package com.ixdavo.arrmatey

import android.os.Build
import android.view.View
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.buildTrace
import androidx.collection.MutableScatterMap
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpecImpl
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.internal.throwIllegalStateException
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListItemProviderImpl
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerLayoutIntervalContent
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.material3.EnterAlwaysSearchBarScrollBehavior
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.TooltipStateImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DerivedSnapshotState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.composer.gapbuffer.GapAnchor
import androidx.compose.runtime.composer.gapbuffer.SlotWriter
import androidx.compose.runtime.composer.gapbuffer.changelist.OperationErrorContext
import androidx.compose.runtime.internal.AtomicInt
import androidx.compose.runtime.internal.AwaiterQueue.Awaiter
import androidx.compose.runtime.tooling.ComposeStackTrace
import androidx.compose.runtime.tooling.ComposeStackTraceFrame
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope
import androidx.compose.ui.layout.Ruler
import androidx.compose.ui.layout.RulerScope
import androidx.compose.ui.layout.VerticalRuler
import androidx.compose.ui.node.LookaheadCapablePlaceable
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.IntSize
import androidx.customview.poolingcontainer.PoolingContainerListener
import androidx.navigation3.scene.Scene
import androidx.room.BaseRoomConnectionManager
import com.ixdavo.arrmatey.arr.api.model.ArrAlbum
import com.ixdavo.arrmatey.arr.api.model.ArtistMonitorType
import com.ixdavo.arrmatey.arr.api.model.Author
import com.ixdavo.arrmatey.arr.api.model.Book
import com.ixdavo.arrmatey.bazarr.api.model.BazarrSubtitle
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.downloadclient.model.DownloadClient
import com.ixdavo.arrmatey.downloadclient.model.DownloadItem
import com.ixdavo.arrmatey.downloadclient.model.DownloadItemStatus
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.mediaserver.model.MediaServerMediaDetails
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.permissions.LocalNetworkPermissionRequest
import com.ixdavo.arrmatey.seerr.state.MediaButtonState
import com.ixdavo.arrmatey.seerr.state.MediaProvider
import com.ixdavo.arrmatey.seerr.state.WatchOption
import io.ktor.util.poolingContainerListenerHolder
import io.ktor.util.roundToIntRect
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.internal.http.StatusLine
import org.koin.core.Koin

/**
 * The three fields are read by position in each body, so what a slot holds depends on classId: the
 * same field may be a state, a callback or a model.
 */
@Suppress("UNCHECKED_CAST")
class AppLambda8(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val classId: Byte,
) : () -> Any? {
    /**
     * Builds the id 6 callback, in which body 6 receives second as the show spec and fourth as the
     * hide spec.
     */
    constructor(
        first: SheetState,
        second: FiniteAnimationSpec<*>,
        third: FiniteAnimationSpec<*>,
        fourth: FiniteAnimationSpec<*>,
    ) : this(first, second, fourth, 6)

    /**
     * Builds the id 3 callback and reorders its arguments: gridItemLambda goes to first, content
     * to second and contentLambda to third, which is where body 3 reads them back.
     */
    constructor(
        contentLambda: MutableState<*>,
        gridItemLambda: MutableState<*>,
        content: Function0<*>,
    ) : this(gridItemLambda, content, contentLambda, 3)

    /**
     * Any classId outside 0..28 falls to body 29, including negative bytes.
     */
    override fun invoke(): Any? = when (classId.toInt()) {
        0 -> invokeInternal_0()
        1 -> invokeInternal_1()
        2 -> invokeInternal_2()
        3 -> invokeInternal_3()
        4 -> invokeInternal_4()
        5 -> invokeInternal_5()
        6 -> invokeInternal_6()
        7 -> invokeInternal_7()
        8 -> invokeInternal_8()
        9 -> invokeInternal_9()
        10 -> invokeInternal_10()
        11 -> invokeInternal_11()
        12 -> invokeInternal_12()
        13 -> invokeInternal_13()
        14 -> invokeInternal_14()
        15 -> invokeInternal_15()
        16 -> invokeInternal_16()
        17 -> invokeInternal_17()
        18 -> invokeInternal_18()
        19 -> invokeInternal_19()
        20 -> invokeInternal_20()
        21 -> invokeInternal_21()
        22 -> invokeInternal_22()
        23 -> invokeInternal_23()
        24 -> invokeInternal_24()
        25 -> invokeInternal_25()
        26 -> invokeInternal_26()
        27 -> invokeInternal_27()
        28 -> invokeInternal_28()
        else -> invokeInternal_29()
    }

    /**
     * Dismiss handler for the local network permission dialog. It hides the dialog, records in the
     * store that the dashboard was seen, and launches the permission request only on SDK level 37
     * or later.
     */
    private fun invokeInternal_0(): Any? {
        val preferencesStore = first as DefaultPreferencesStore
        val localNetworkPermission = second as LocalNetworkPermissionRequest
        val showLocalNetworkPermissionDialog = third as MutableState<Boolean>

        showLocalNetworkPermissionDialog.value = false
        // The store write runs in a coroutine on the store's own scope, so it may finish after
        // this method has returned Unit.
        preferencesStore.scope.launch {
            preferencesStore.markDashboardAsSeen()
        }
        if (Build.VERSION.SDK_INT >= 37) {
            localNetworkPermission.permissionLauncher.launch(localNetworkPermission.localNetworkPermission)
        }
        return Unit
    }

    /**
     * Runs one step of the content-in-view scroll. It settles requests that no longer need
     * scrolling, stops tracking the focused child once that child is fully visible, and then
     * stores the remaining scroll delta in the animation state.
     */
    private fun invokeInternal_1(): Any? {
        val node = first as ContentInViewNode
        val animationState = second as UpdatableAnimationState
        val orientation = third as BringIntoViewSpec

        val bringIntoViewRequests = node.bringIntoViewRequests
        // Resume the pending requests, from the last one, while their bounds are unknown or fully visible
        while (true) {
            val requests = bringIntoViewRequests.beyondBoundsItems
            if (requests.size == 0) {
                break
            }
            // A request whose bounds lambda returns null is treated as done and resumed, the same
            // as a request already fully in view.
            val bounds = (requests.last() as ContentInViewNode.Request).currentBounds.invoke()
            // The loop stops at the last request that is still out of view, so requests queued
            // before it stay pending even if they are visible. For example, with [A visible, B
            // hidden], B is checked first and the loop breaks at once.
            if (bounds != null && !node.isMaxVisible(bounds)) {
                break
            }
            (requests.removeAt(requests.size - 1) as ContentInViewNode.Request).continuation
                .resumeWith(Result.success(Unit))
        }
        // A null focused rect leaves tracking on; only a rect that is fully visible switches it
        // off.
        if (node.trackingFocusedChild) {
            val focusRect = node.getFocusedRect.invoke() as Rect?
            if (focusRect != null && node.isMaxVisible(focusRect)) {
                node.trackingFocusedChild = false
            }
        }
        // Offset.Zero is passed as the offset argument to the delta calculation, and the result
        // becomes the animation state's value.
        animationState.value = node.calculateScrollDelta(orientation, Offset.Zero)
        return Unit
    }

    /**
     * Builds a new item provider on every call, from the current derived interval content and a
     * StatusLine built from the state's nearest range and that content, which the provider takes
     * as its key-index map.
     */
    private fun invokeInternal_2(): Any? {
        val intervalContentState = first as DerivedSnapshotState<*>
        val state = second as LazyListState
        val beyondBoundsInfo = third as LazyItemScopeImpl

        val intervalContent = intervalContentState.value as LazyListIntervalContent
        val keyIndexMap = StatusLine(state.scrollPosition.nearestRangeState.value as IntRange, intervalContent)
        return LazyListItemProviderImpl(state, intervalContent, beyondBoundsInfo, keyIndexMap)
    }

    /**
     * The page count comes from content, which must return a Number; toInt truncates it, so 3.7
     * gives 3. The value of gridItemLambda may be null.
     */
    private fun invokeInternal_3(): Any? {
        val contentLambda = third as MutableState<*>
        val gridItemLambda = first as MutableState<*>
        val content = second as Function0<*>

        return PagerLayoutIntervalContent(
            contentLambda.value as Function4<PagerScope, Int, Any?, Composer?, Unit>,
            gridItemLambda.value as Function1<Int, Any?>?,
            (content.invoke() as Number).toInt()
        )
    }

    /**
     * Computes the rect to bring into view. The helper supplies the local rect, and if it yields
     * null the method returns null at once.
     */
    private fun invokeInternal_4(): Any? {
        val responderNode = first as BringIntoViewResponderNode
        val viewBounds = second as NodeCoordinator
        val localRectLambda = third as AppLambda6

        val localRect = BringIntoViewResponderNode.`bringIntoView$localRect`(
            responderNode,
            viewBounds,
            localRectLambda
        ) ?: return null
        val responder = responderNode.responder
        // A viewport size of (-1, -1) means the responder has no size yet, so the method throws
        // instead of computing an offset against it.
        if (responder.viewportSize == IntSize(-1, -1)) {
            throwIllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.")
        }
        // The rect is shifted against the relocation offset: an offset of (0, 40) moves a rect
        // whose top is at 100 to a top of 60.
        return localRect.translate(
            -responder.relocationOffset(localRect, responder.getViewportSizeOrZero(), Offset.Zero)
        )
    }

    /**
     * Asks the sheet whether PartiallyExpanded is allowed, and if it is, runs partialExpand in a
     * coroutine on the captured scope.
     */
    private fun invokeInternal_5(): Any? {
        val state = first as SheetState
        val scope = second as CoroutineScope
        val partialExpandState = third as SheetState

        // The partial expand is launched only when the sheet accepts PartiallyExpanded. The result is true
        // either way.
        if (state.confirmValueChange(SheetValue.PartiallyExpanded) == true) {
            scope.launch {
                partialExpandState.partialExpand()
            }
        }
        return true
    }

    /**
     * Copies the two captured specs onto the sheet: second becomes the show spec and third becomes
     * the hide spec.
     */
    private fun invokeInternal_6(): Any? {
        val sheetState = first as SheetState
        val showMotionSpec = second as FiniteAnimationSpec<Float>
        val showGestureMotionSpec = third as FiniteAnimationSpec<Float>

        sheetState.showMotionSpec = showMotionSpec
        sheetState.hideMotionSpec = showGestureMotionSpec
        return Unit
    }

    /**
     * Only canScroll and the two specs come from the captured values; the fixed numbers and the
     * false flag are passed to the constructor by position.
     */
    private fun invokeInternal_7(): Any? {
        val canScroll = first as () -> Boolean
        val decayAnimationSpec = second as AnimationSpec<Float>
        val floatDecayAnimationSpec = third as DecayAnimationSpecImpl<Float>

        return EnterAlwaysSearchBarScrollBehavior(
            0f,
            -Float.MAX_VALUE,
            0f,
            canScroll,
            false,
            decayAnimationSpec,
            floatDecayAnimationSpec,
        )
    }

    /**
     * Dismisses a visible tooltip. The dismiss runs in a coroutine while the flag is cleared at
     * once, so the flag can read false before the tooltip has finished hiding. A hidden tooltip is
     * left alone and its flag is not touched.
     */
    private fun invokeInternal_8(): Any? {
        val tooltipState = first as TooltipStateImpl
        val scope = second as CoroutineScope
        val isTooltipVisible = third as MutableState<Boolean>

        if (tooltipState.isVisible) {
            scope.launch {
                tooltipState.dismiss()
            }
            isTooltipVisible.value = false
        }
        return Unit
    }

    /**
     * Builds a composition stack trace for an error. It moves the writer to the anchor's group
     * when there is an anchor, collects frames from the slot table at that point, and then appends
     * the frames from the error context.
     */
    private fun invokeInternal_9(): Any? {
        val anchor: GapAnchor? = first as GapAnchor?
        val slotWriter = second as SlotWriter
        val context = third as OperationErrorContext
        if (anchor != null) {
            // advanceBy takes a relative distance, so the anchor index becomes an offset from the
            // current group: with current group 10 and anchor index 14, the writer advances by 4.
            val nodeIndex: Int = slotWriter.anchorIndex(anchor)
            slotWriter.advanceBy(nodeIndex - slotWriter.currentGroup) // Move group element to the error location if we have one.
        }

        val trace: List<ComposeStackTraceFrame> = buildTrace(slotWriter, null, slotWriter.currentGroup, null)
        // The last slot-table frame supplies the group offset for the activation-tree trace; the
        // offset is null when the slot trace is empty, and then the activation-tree frames are
        // used unchanged.
        val originalGroupOffset = trace.lastOrNull()?.groupOffset
        val traceFromActivationTree: List<ComposeStackTraceFrame> = context.buildStackTrace(originalGroupOffset)

        // Replace the first frame with one at the original group offset
        val fixedTraceFromActivationTree =
            if (originalGroupOffset != null && traceFromActivationTree.isNotEmpty()) {
                // The substitute frame keeps the first frame's group key and passes null as its
                // second argument.
                val newLastFrame: ComposeStackTraceFrame =
                    traceFromActivationTree.first()
                        .run { ComposeStackTraceFrame(groupKey, null, originalGroupOffset) }
                listOf(newLastFrame) + traceFromActivationTree.drop(1)
            } else {
                traceFromActivationTree
            }
        // The slot-table frames come first, followed by the adjusted activation-tree frames.
        return ComposeStackTrace(
            trace + fixedTraceFromActivationTree,
            context.sourceInformationEnabled
        )
    }

    /**
     * Cancels the awaiter, then decrements the shared counter only when bits 27..30 still equal
     * the captured count.
     */
    private fun invokeInternal_10(): Any? {
        val newJob = first as Awaiter
        val koin = second as Koin
        val recursionCount = third as Ref.IntRef

        newJob.cancel()
        val counter = koin.scopeRegistry as AtomicInt
        val expected = recursionCount.element
        // Decrement the counter only while bits 27..30 hold the captured value
        var current: Int
        do {
            current = counter.get()
        } while (!counter.compareAndSet(current, if (((current ushr 27) and 0xf) == expected) current - 1 else current))
        return Unit
    }

    /**
     * Runs ruler content against a scope kept per ruler on the placeable. The map and the scope
     * are each created on first use and reused afterward, so each ruler keeps a single scope
     * object.
     */
    private fun invokeInternal_11(): Any? {
        val content = first as Function2<RulerScope, Ruler, Unit>
        val link = second as Ref.ObjectRef<LookaheadCapablePlaceable>
        val ruler = third as VerticalRuler

        // link.element is read when invoke runs, so the placeable used is whatever the ref holds
        // at that moment, not what it held when the callback was built.
        val placeable = link.element
        var scopesMap = placeable._rulerScopes
        if (scopesMap == null) {
            scopesMap = MutableScatterMap()
            placeable._rulerScopes = scopesMap
        }
        var functionRuler = scopesMap[ruler]
        if (functionRuler == null) {
            functionRuler = LookaheadCapablePlaceable.ResettableRulerScope(placeable)
            scopesMap[ruler] = functionRuler
        }
        // The flag is cleared before every run, so after content returns it shows only accesses
        // made during this call.
        functionRuler.coordinatesAccessed = false
        content(functionRuler, ruler)
        return Unit
    }

    /**
     * Runs the layer block on the shared graphics layer scope, then compares the resulting shape,
     * clip and outline bounds with the coordinator's last values. The outline result is written
     * through the ref so the caller can read it afterward.
     */
    private fun invokeInternal_12(): Any? {
        val layerBlock = first as Function1<ReusableGraphicsLayerScope, Unit>
        val coordinator = second as NodeCoordinator
        val outlineChanged = third as Ref.BooleanRef

        val scope = NodeCoordinator.graphicsLayerScope
        layerBlock.invoke(scope)
        val shapeChanged = coordinator.lastShape != scope.shape
        val clipChanged = coordinator.lastClip != scope.clip

        val outline = scope.shape.createOutline(scope.size, scope.layoutDirection, scope.graphicsDensity)
        scope.outline = outline
        // A null outline has null bounds, which differ from any stored Rect, so a missing outline
        // counts as a change.
        outlineChanged.element = coordinator.graphicsOutlineBoundsCache != outline?.bounds
        if (shapeChanged || clipChanged || outlineChanged.element) {
            coordinator.lastShape = scope.shape
            coordinator.lastClip = scope.clip

            // With no outline, Rect.Zero is stored as both the cached bounds and the last bounds.
            coordinator.graphicsOutlineBoundsCache = if (scope.outline != null) scope.outline?.bounds ?: Rect.Zero else Rect.Zero
            // The last bounds are rounded to whole pixels: bounds of (0.4, 1.6, 10.6, 20.2) are
            // stored as (0, 2, 11, 20).
            coordinator.lastOutlineBounds = if (scope.outline != null) (scope.outline?.bounds?.roundToIntRect()?.run { Rect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat()) } ?: Rect.Zero) else Rect.Zero

            // Semantics are invalidated only after the block has run once before, and only when
            // the clip toggles or when the shape changes while clipping is on.
            if (coordinator.wasLayerBlockInvoked && (clipChanged || (coordinator.lastClip && shapeChanged))) {
                coordinator.layoutNode.invalidateSemantics()
            }
        }

        coordinator.wasLayerBlockInvoked = true

        return Unit
    }

    /**
     * Removes both the attach-state listener and the pooling-container listener from the view.
     */
    private fun invokeInternal_13(): Any? {
        val view = first as AbstractComposeView
        val listeners = second as View.OnAttachStateChangeListener
        val closeListeners = third as PoolingContainerListener

        view.removeOnAttachStateChangeListener(listeners)
        view.poolingContainerListenerHolder.listeners.remove(closeListeners)
        return Unit
    }

    /**
     * Pops one entry for each entry beyond the scene's previous entries: 5 entries against 3
     * previous entries pops twice. A difference of zero or less pops nothing.
     */
    private fun invokeInternal_14(): Any? {
        val entries = first as ArrayList<*>
        val transitionScene = second as Scene<*>
        val popEntryAfterAnimation = third as Function0<*>
        repeat(entries.size - transitionScene.previousEntries.size) {
            popEntryAfterAnimation()
        }
        return Unit
    }

    /**
     * Delegates to the DriverWrapper helper with the manager, wrapper and file name, and returns
     * its result unchanged.
     */
    private fun invokeInternal_15(): Any? {
        val connectionManager = first as BaseRoomConnectionManager
        val driverWrapper = second as BaseRoomConnectionManager.DriverWrapper
        val fileName = third as String
        return BaseRoomConnectionManager.DriverWrapper.`$r8$lambda$npawJpzGW_LQCHyPkGm5j4d35mo`(
            connectionManager,
            driverWrapper,
            fileName
        )
    }

    /**
     * With more than one pane, a tap toggles single-pane mode. Otherwise it forwards the first
     * pane, or null when the list is empty.
     */
    private fun invokeInternal_16(): Any? {
        val panes = first as List<*>
        val triggerPaneClickback = second as Function1<Any?, Any?>
        val showSinglePaneInDualScreen = third as MutableState<Boolean>

        when {
            panes.size > 1 -> {
                showSinglePaneInDualScreen.value = !showSinglePaneInDualScreen.value
            }

            else -> {
                triggerPaneClickback(panes.firstOrNull())
            }
        }
        return Unit
    }

    /**
     * Opens artist details only when an artist id was captured; with a null id the tap does
     * nothing.
     */
    private fun invokeInternal_17(): Any? {
        val artistId = first as Long?
        val openArtistDetails = second as Function2<Any?, Any?, Any?>
        val album = third as ArrAlbum

        artistId?.let {
            openArtistDetails(artistId, album.id)
        }
        return Unit
    }

    private fun invokeInternal_18(): Any? {
        val openEditBookScreen = first as Function2<Any?, Any?, Any?>
        val author = second as Author
        val book = third as Book

        openEditBookScreen(author, book)
        return Unit
    }

    /**
     * Closes the menu before running the action, so the menu is already hidden when the handler
     * executes. The action is passed on without a cast.
     */
    private fun invokeInternal_19(): Any? {
        val handleArtistAction = first as Function1<Any?, Any?>
        val showMoreMenu = third as MutableState<Boolean>
        val action = second

        showMoreMenu.value = false
        handleArtistAction(action)
        return Unit
    }

    /**
     * Hides the sheet and then opens the new-instance screen for the captured type.
     */
    private fun invokeInternal_20(): Any? {
        val navigationManager = first as NavigationManager
        val type = second as InstanceType
        val showManageInstancesSheet = third as MutableState<Boolean>

        showManageInstancesSheet.value = false
        navigationManager.openNewInstanceScreen(type)
        return Unit
    }

    /**
     * Marks the subtitle as the one being exported, then launches with a suggested name. The name
     * is the part of the path after the last slash, the whole path when it has no slash, or the
     * subtitle name when the path is null. For example, /subs/movie.en.srt gives movie.en.srt.
     */
    private fun invokeInternal_21(): Any? {
        val subtitle = first as BazarrSubtitle
        val exportSubtitle = second as ManagedActivityResultLauncher<String, *>
        val subtitleBeingExported = third as MutableState<BazarrSubtitle?>

        subtitleBeingExported.value = subtitle
        val path = subtitle.path
        val fileName = path?.substringAfterLast('/', path) ?: subtitle.name
        exportSubtitle.launch(fileName)
        return Unit
    }

    private fun invokeInternal_22(): Any? {
        val prefsManager = first as DefaultPreferencesStore
        val highlightMessage = second as Function1<Any?, Any?>
        val userPrefersDualPane = third as MutableState<Boolean>

        // The setting is read once, before the launch, so the coroutine saves the value seen at
        // tap time. The message callback reads the state again.
        val dualPaneSupport = userPrefersDualPane.value

        prefsManager.scope.launch { prefsManager.setDualPanelSupport(dualPaneSupport) }
        highlightMessage(userPrefersDualPane.value)
        return Unit
    }

    /**
     * Toggles a download: downloads paused while downloading or uploading are resumed, and every
     * other status is paused.
     */
    private fun invokeInternal_23(): Any? {
        val torrent = first as DownloadItem
        val pauseClientTorrent = second as Function0<*>
        val resumeClientTorrent = third as Function0<*>

        when (torrent.status) {
            DownloadItemStatus.DownloadingPaused, DownloadItemStatus.UploadingPaused -> resumeClientTorrent()

            else -> pauseClientTorrent()
        }
        return Unit
    }

    /**
     * A client is selected only when more than one is listed; with a single client the tap does
     * nothing.
     */
    private fun invokeInternal_24(): Any? {
        val clients = first as List<*>
        val selectClient = second as Function1<Any?, Unit>
        val client = third as DownloadClient

        if (clients.size > 1) {
            selectClient(client.id)
        }
        return Unit
    }

    /**
     * Does nothing when no play callback was supplied. Otherwise it passes the deep link, the
     * provider and the web fallback URL, in that order.
     */
    private fun invokeInternal_25(): Any? {
        val playContentProvider = first as Function3<Any?, Any?, Any?, Any?>?
        val mediaDetails = second as MediaServerMediaDetails
        val provider = third as MediaProvider

        playContentProvider?.invoke(
            mediaDetails.deepLinkUrl,
            provider,
            mediaDetails.webFallbackUrl
        )
        return Unit
    }

    /**
     * Opens the option's URL with its provider, then clears the captured flag.
     */
    private fun invokeInternal_26(): Any? {
        val openUrl = first as Function2<Any?, Any?, Any?>
        val button = second as WatchOption
        val media = third as MutableState<Boolean>

        openUrl(button.url, button.provider)
        media.value = false
        return Unit
    }

    /**
     * Opens the watch URL only when one exists, but clears the flag either way.
     */
    private fun invokeInternal_27(): Any? {
        val watchButtonState = first as MediaButtonState
        val openUrl = second as Function2<Any?, Any?, Any?>
        val media = third as MutableState<Boolean>

        watchButtonState.watchButtonUrl?.let { url ->
            openUrl(url, watchButtonState.mediaProvider)
        }
        media.value = false
        return Unit
    }

    /**
     * Applies the selected instance first and then runs the hide callback.
     */
    private fun invokeInternal_28(): Any? {
        val updateSelectedInstance = first as Function1<Instance, Unit>
        val inst = second as Instance
        val hideManageInstances = third as Function0<Unit>

        updateSelectedInstance(inst)
        hideManageInstances()
        return Unit
    }

    /**
     * Runs for classId 29 and for any other id not matched above: it applies the chosen monitor
     * type and then dismisses.
     */
    private fun invokeInternal_29(): Any? {
        val selectMonitorType = first as Function1<ArtistMonitorType, Unit>
        val artistType = second as ArtistMonitorType
        val dismiss = third as Function0<Unit>

        selectMonitorType(artistType)
        dismiss()
        return Unit
    }
}
