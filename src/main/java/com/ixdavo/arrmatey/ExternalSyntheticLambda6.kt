/*
 * Packs many small no-argument actions into one function object. Each instance carries two
 * captured values and a Byte id, and invoke switches on the id, casts the two values to the types
 * that branch expects and runs the matching action. The actions cover Compose runtime work
 * (recording writes, finding a failed object in the slot table), node walks for semantics and
 * focus, accessibility scroll updates and animated image decoding. They also cover app actions
 * such as preference coroutines, log messages, paging sources and opening links. Branches that
 * compute something return it directly; all other branches fall through to return Unit.
 */
package com.ixdavo.arrmatey

import android.content.Context
import android.graphics.ImageDecoder
import android.os.Build
import android.view.KeyEvent
import android.view.accessibility.AccessibilityManager
import androidx.activity.compose.traceForGroup
import androidx.collection.MutableScatterSet
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.TooltipStateImpl
import androidx.compose.material3.internal.Listener
import androidx.compose.material3.internal.Listener.Api33Impl
import androidx.compose.runtime.CompositionImpl
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.GapRememberObserverHolder
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.composer.gapbuffer.SlotReader
import androidx.compose.runtime.composer.gapbuffer.SlotTable
import androidx.compose.runtime.composer.gapbuffer.slotAnchor
import androidx.compose.runtime.internal.AtomicInt
import androidx.compose.runtime.tooling.ComposeStackTrace
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import androidx.compose.runtime.tooling.ObjectLocation
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawModifierNodeImpl
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.HitPathTracker
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.layout.PinnableContainer
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeChain
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.pop
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.compose.ui.platform.ScrollObservationScope
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNodeWithAdjustedBounds
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.viewinterop.FocusTargetInteropNode
import androidx.core.os.maybeWrapImageSourceToRewriteFrameDelay
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.emoji2.text.EmojiProcessor
import coil3.fetch.Fetcher
import coil3.gif.AnimatedImageDecoder
import com.ixdavo.arrmatey.arr.api.model.ArrHealth
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.Audiobook
import com.ixdavo.arrmatey.arr.api.model.ComicIssue
import com.ixdavo.arrmatey.arr.api.model.RatingItem
import com.ixdavo.arrmatey.arr.state.CalendarState
import com.ixdavo.arrmatey.arr.viewmodel.MediaPreviewViewModel
import com.ixdavo.arrmatey.client.paging.BasePagingSource
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.instances.repository.ArrInstanceRepository
import com.ixdavo.arrmatey.instances.repository.SeerrInstanceRepository
import com.ixdavo.arrmatey.permissions.LocalNetworkPermissionHandler
import com.ixdavo.arrmatey.seerr.api.model.IssueState
import com.ixdavo.arrmatey.seerr.api.model.RequestState
import java.nio.ByteBuffer
import kotlin.jvm.internal.ClassReference
import kotlin.jvm.internal.Ref
import kotlin.text.toImageDecoderSourceOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate

/**
 * The id alone picks the branch, and the branch decides how first and second are cast. A pair that
 * does not match the id's expected types fails with ClassCastException at the cast, before any
 * work is done.
 */
public class ExternalSyntheticLambda6(
    @JvmField public val first: Any?,
    @JvmField public val second: Any?,
    @JvmField public val id: Byte,
) : () -> Any? {

  /**
   * Takes the scope first but stores the preferences store in first and the scope in second, with
   * id 17, which is the order branch 17 reads them back in.
   */
  public constructor(scope: CoroutineScope, store: DefaultPreferencesStore) : this(store, scope, 17)

  /**
   * Branches that return a value exit early; the rest reach the final return Unit, so callers of
   * side-effect branches always get Unit.
   */
  public override operator fun invoke(): Any? {
    when (id.toInt()) {
      0 -> {
        val store: DefaultPreferencesStore = first as DefaultPreferencesStore
        val isDashboardJustAdded: MutableState<Boolean> = second as MutableState<Boolean>
        // The flag is cleared synchronously before the coroutine is launched, so the UI stops
        // treating the dashboard as just added even if markDashboardAsSeen has not run yet.
        isDashboardJustAdded.value = false
        store.scope.launch {
          markDashboardAsSeen(store)
        }
      }
      1 -> {
        val listener: Listener = first as Listener
        val manager: AccessibilityManager = second as AccessibilityManager
        // Removes the listener from each registration separately; the touch-exploration and
        // services listeners are only removed when present, so a null one is skipped instead of
        // passed to the manager.
        manager.removeAccessibilityStateChangeListener(listener)
        val touchExplorationEnabledListener = listener.touchExplorationListener
        if (touchExplorationEnabledListener != null) {
          manager.removeTouchExplorationStateChangeListener(touchExplorationEnabledListener)
        }
        // The services-state listener API exists only from API 33, so older devices never reach
        // Api33Impl.
        if (Build.VERSION.SDK_INT >= 33) {
          val otherA11yServicesListener = listener.otherA11yServicesListener
          if (otherA11yServicesListener != null) {
            Api33Impl.removeAccessibilityServicesStateChangeListener(
                manager,
                otherA11yServicesListener,
            )
          }
        }
      }
      2 -> {
        val coroutineScope: CoroutineScope = first as CoroutineScope
        val tooltipState: TooltipStateImpl = second as TooltipStateImpl
        // The anchor semantics call runs later in the coroutine; true is returned at once,
        // regardless of what that call does.
        coroutineScope.launch {
          tooltipState.anchorSemantics()
        }
        return true
      }
      3 -> {
        val composer: GapComposer = first as GapComposer
        val reference: MovableContentStateReference = second as MovableContentStateReference
        // Re-runs the movable content with the locals and parameter saved in the reference,
        // passing true as the final flag.
        composer.invokeMovableContentLambda(reference.content, reference.locals, reference.parameter, true)
      }
      4 -> {
        val watchingLock: EmojiProcessor = first as EmojiProcessor
        val flush: () -> Unit = second as () -> Unit
        // flush runs only when the AtomicInt held in mSpanFactory reads zero; any other count
        // skips it.
        if ((watchingLock.mSpanFactory as AtomicInt).get() == 0) {
          flush()
        }
      }
      5 -> {
        // Records a write for every element of the set
        val set: MutableScatterSet<Any> = first as MutableScatterSet<Any>
        val composition: CompositionImpl = second as CompositionImpl
        val elements: Array<Any?> = set.elements
        val metadata: LongArray = set.metadata
        // The last metadata word is not scanned for a full eight slots; with three words,
        // lastIndex is 1, so word 0 covers slots 0 to 7 and word 1 covers slots 8 to 14.
        val lastIndex: Int = metadata.size - 2
        if (0 <= lastIndex) {
          var i: Int = 0
          while (true) {
            var slot: Long = metadata[i]
            // A whole word is skipped when this mask test shows no byte worth visiting, which
            // avoids checking eight slots one by one.
            if (slot.inv() shl 7 and slot and -9187201950435737472L != -9187201950435737472L) {
              // Evaluates to 8 while i is below lastIndex, because the sign bit of the inverted
              // negative difference is 0. At i equal to lastIndex the difference is 0, its inverse
              // is -1 and the shift yields 1, giving 7.
              val bitCount: Int = 8 - ((i - lastIndex).inv() ushr 31)
              for (j: Int in 0..<bitCount) {
                val result: Long = slot and 255L
                // A low byte below 128 marks an occupied slot; its element index is word times
                // eight plus the byte position, so byte 3 of word 2 is element 19.
                if (result < 128) {
                  val index: Int = (i shl 3) + j
                  val value: Any = elements[index] as Any
                  composition.recordWriteOf(value)
                }
                slot = slot shr 8
              }
              // Only the last word has a count other than 8, so this ends the loop after it has
              // been scanned.
              if (bitCount != 8) break
            }
            if (i == lastIndex) break
            i++
          }
        }
      }
      6 -> {
        // Finds where the failed object sits in the slot table and builds its stack trace
        val errorContext: CompositionErrorContextImpl = first as CompositionErrorContextImpl
        val failed: Any? = second
        val composer: GapComposer = errorContext.composer
        val slotTable: SlotTable = composer.slotTable
        val slotTableReader: SlotReader = slotTable.openReader()
        var location: ObjectLocation? = null
        try {
          var index: Int = 0
          // Scans groups in order and stops at the first match, checking the group's node before
          // its slots. A GapRememberObserverHolder is matched through the object it wraps, so a
          // failure reported on the wrapped value is still found.
          search@ while (index < slotTable.groupsSize) {
            if (slotTableReader.isNode(index)) {
              val node = slotTableReader.node(index)
              if (node === failed || (node as? GapRememberObserverHolder)?.wrapped === failed) {
                location = ObjectLocation(index, null)
                break
              }
            }
            val slotsArray: IntArray = slotTableReader.groups
            val slotStart: Int = slotAnchor(slotsArray, index)
            // Groups take five ints each, and the fifth int of the next group's entry marks where
            // that group's slots begin. For index 2 this reads groups[19]; the last group's slots
            // run to slotsSize instead.
            val slotEnd: Int =
                if (index + 1 < slotTableReader.groupsSize) slotsArray[(index + 1) * 5 + 4]
                else slotTableReader.slotsSize
            val slotSize: Int = slotEnd - slotStart
            for (slotIndex: Int in 0..<slotSize) {
              val slotValue = slotTableReader.groupGet(index, slotIndex)
              if (slotValue === failed ||
                  (slotValue as? GapRememberObserverHolder)?.wrapped === failed) {
                location = ObjectLocation(index, slotIndex)
                break@search
              }
            }
            index += 1
          }
        } finally {
          // The reader is closed in finally so the slot table is released even if a lookup throws.
          slotTableReader.close()
        }
        // When no match is found, the trace is empty and the parent trace is not added; otherwise
        // the group trace comes first, followed by the parent composer's trace.
        val elements = if (location != null) {
          val group: Int = location.group
          val dataOffset: Int? = location.dataOffset
          // A fresh reader is opened because the search reader was already closed.
          val reader: SlotReader = slotTable.openReader()
          val result =
              try {
                reader.traceForGroup(group, dataOffset)
              } finally {
                reader.close()
              }
          result.plus(composer.parentStackTrace())
        } else {
          emptyList()
        }
        return ComposeStackTrace(elements, composer.sourceMarkersEnabled)
      }
      7 -> {
        val delegatedNode: CacheDrawModifierNodeImpl = first as CacheDrawModifierNodeImpl
        val cacheDrawScope: CacheDrawScope = second as CacheDrawScope
        // Runs the node's stored block with the cache scope passed in as receiver, so whatever the
        // block caches is tied to that scope.
        delegatedNode.block(cacheDrawScope)
      }
      8 -> {
        val focusProperties: Ref.ObjectRef<Any?> = first as Ref.ObjectRef<Any?>
        val focusTargetNode: FocusTargetNode = second as FocusTargetNode
        // The result is written into the shared ref instead of returned, so the caller reads it
        // after invoking this.
        focusProperties.element = focusTargetNode.fetchFocusProperties()
      }
      9 -> {
        val hitPathTracker: HitPathTracker = first as HitPathTracker
        val n: Modifier.Node = second as Modifier.Node
        hitPathTracker.removePointerInputModifierNode(n)
      }
      10 -> {
        val layoutNode: LayoutNode = first as LayoutNode
        val outSemanticsConfiguration: Ref.ObjectRef<SemanticsConfiguration> =
            second as Ref.ObjectRef<SemanticsConfiguration>
        val nodes: NodeChain = layoutNode.nodes
        // 8 is the semantics node kind
        if ((nodes.head.aggregateChildKindSet and 8) != 0) {
          // Walks from the tail toward the head through parent links, visiting only nodes whose
          // own kind set has the bit.
          var tail: Modifier.Node? = nodes.tail
          while (tail != null) {
            if ((tail.kindSet and 8) != 0) {
              var node: Modifier.Node? = tail
              var stack: MutableVector<Modifier.Node>? = null
              while (node != null) {
                if (node is SemanticsModifierNode) {
                  // Clearing replaces the configuration in the ref with a new one, so anything
                  // earlier nodes in this walk applied is dropped.
                  if (node.shouldClearDescendantSemantics) {
                    val configuration = SemanticsConfiguration()
                    outSemanticsConfiguration.element = configuration
                    // Keep track of if the descendants want to be cleared
                    configuration.isClearingSemantics = true
                  }
                  if (node.shouldMergeDescendantSemantics) {
                    // Reads the ref's element without a null check, so the caller must put a
                    // configuration in the ref before invoking.
                    outSemanticsConfiguration.element.isMergingSemanticsOfDescendants = true
                  }
                  with(node) { outSemanticsConfiguration.element.applySemantics() }
                } else if ((node.kindSet and 8) != 0 && node is DelegatingNode) {
                  var count = 0
                  var delegate: Modifier.Node? = node.delegate
                  while (delegate != null) {
                    if ((delegate.kindSet and 8) != 0) {
                      count++
                      if (count == 1) {
                        node = delegate
                      } else {
                        if (stack == null) {
                          stack = MutableVector<Modifier.Node>(16)
                        }
                        if (node != null) {
                          stack.add(node)
                          node = null
                        }
                        stack.add(delegate)
                      }
                    }
                    delegate = delegate.child
                  }
                  if (count == 1) {
                    // With exactly one matching delegate, the loop continues into it instead of
                    // popping; with none or several, the next node comes from the stack.
                    continue
                  }
                }
                node = pop(stack)
              }
            }
            tail = tail.parent
          }
        }
      }
      11 -> {
        val view: AndroidComposeView = first as AndroidComposeView
        val keyEvent: KeyEvent = second as KeyEvent
        return AndroidComposeView.`dispatchKeyEvent$lambda$0`(view, keyEvent)
      }
      12 -> {
        val scrollObservationScope: ScrollObservationScope = first as ScrollObservationScope
        val accessibilityDelegate: AndroidComposeViewAccessibilityDelegateCompat =
            second as AndroidComposeViewAccessibilityDelegateCompat
        val horizontalScrollAxisRange: ScrollAxisRange? =
            scrollObservationScope.horizontalScrollAxisRange
        val verticalScrollAxisRange: ScrollAxisRange? =
            scrollObservationScope.verticalScrollAxisRange
        val oldXValue: Float? = scrollObservationScope.oldXValue
        val oldYValue: Float? = scrollObservationScope.oldYValue
        // Each delta is the current scroll value minus the last one seen, so moving from 10 to 25
        // gives 15. A missing range or missing old value counts as 0.
        val deltaX: Float =
            if (horizontalScrollAxisRange != null && oldXValue != null)
                (horizontalScrollAxisRange.value() as Number).toFloat() - oldXValue
            else 0.0f
        val deltaY: Float =
            if (verticalScrollAxisRange != null && oldYValue != null)
                (verticalScrollAxisRange.value() as Number).toFloat() - oldYValue
            else 0.0f
        // Notifications are sent only when either axis actually moved, but the old values below
        // are updated in every case.
        if (deltaX != 0.0f || deltaY != 0.0f) {
          val virtualNodeId: Int =
              accessibilityDelegate.semanticsNodeIdToAccessibilityVirtualNodeId(
                  scrollObservationScope.semanticsNodeId
              )
          val localCache: SemanticsNodeWithAdjustedBounds? =
              accessibilityDelegate.currentSemanticsNodes[accessibilityDelegate.accessibilityFocusedVirtualViewId]
          if (localCache != null) {
            // Refreshes the screen bounds of the node holding accessibility focus so they follow
            // the scroll; an IllegalStateException from the node info is ignored and the update
            // continues.
            try {
              val anchorA11yNode: AccessibilityNodeInfoCompat? =
                  accessibilityDelegate.currentlyAccessibilityFocusedANI
              if (anchorA11yNode != null) {
                anchorA11yNode.mInfo.setBoundsInScreen(accessibilityDelegate.boundsInScreen(localCache))
              }
            } catch (_: IllegalStateException) {}
          }
          val localCache2: SemanticsNodeWithAdjustedBounds? =
              accessibilityDelegate.currentSemanticsNodes[accessibilityDelegate.focusedVirtualViewId]
          // Does the same for the node that holds input focus, which is found through a separate
          // id.
          if (localCache2 != null) {
            try {
              val anchorKeyboardNode: AccessibilityNodeInfoCompat? =
                  accessibilityDelegate.currentlyFocusedANI
              if (anchorKeyboardNode != null) {
                anchorKeyboardNode.mInfo.setBoundsInScreen(accessibilityDelegate.boundsInScreen(localCache2))
              }
            } catch (_: IllegalStateException) {}
          }
          accessibilityDelegate.view.invalidate()
          val toNotify: SemanticsNodeWithAdjustedBounds? =
              accessibilityDelegate.currentSemanticsNodes[virtualNodeId]
          val toNotifyLayoutNode: LayoutNode? = toNotify?.semanticsNode?.layoutNode
          if (toNotifyLayoutNode != null) {
            if (horizontalScrollAxisRange != null) {
              // Pending scroll events are stored under the scrolled node's virtual id, and only
              // when that node still has a layout node.
              accessibilityDelegate.pendingHorizontalScrollEvents.set(virtualNodeId, horizontalScrollAxisRange)
            }
            if (verticalScrollAxisRange != null) {
              accessibilityDelegate.pendingVerticalScrollEvents.set(virtualNodeId, verticalScrollAxisRange)
            }
            accessibilityDelegate.notifySubtreeAccessibilityStateChangedIfNeeded(toNotifyLayoutNode)
          }
        }
        if (horizontalScrollAxisRange != null) {
          // Saves the current values as the baseline for the next delta.
          scrollObservationScope.oldXValue = horizontalScrollAxisRange.value() as Float?
        }
        if (verticalScrollAxisRange != null) {
          scrollObservationScope.oldYValue = verticalScrollAxisRange.value() as Float?
        }
      }
      13 -> {
        val block: (() -> Rect?)? = first as (() -> Rect?)?
        val coordinator: NodeCoordinator = second as NodeCoordinator
        // The block's rectangle wins when the block exists and returns one. Otherwise an attached
        // coordinator yields a rectangle from the origin with its measured size, so 100 by 40
        // gives Rect(0, 0, 100, 40). A detached coordinator yields null.
        return block?.invoke()
            ?: coordinator.takeIf { it.tail.isAttached }?.let { Rect(Offset.Zero, it.measuredSize.toSize()) }
      }
      14 -> {
        val pinnableContainer: Ref.ObjectRef<PinnableContainer?> = first as Ref.ObjectRef<PinnableContainer?>
        val node: FocusTargetInteropNode = second as FocusTargetInteropNode
        // Writes the pinnable container read at this node's position into the shared ref.
        pinnableContainer.element = node.currentValueOf(LocalPinnableContainer)
      }
      15 -> {
        val f: Fetcher.Factory<*> = first as Fetcher.Factory<*>
        val t: ClassReference = second as ClassReference
        // Returns a one-element list pairing the factory with its class reference.
        return listOf(f to t)
      }
      16 -> {
        val animatedDecoder: AnimatedImageDecoder = first as AnimatedImageDecoder
        val isFirstFrame: Ref.BooleanRef = second as Ref.BooleanRef
        // Prefers a direct decoder source. Only when none can be made are the source's bytes
        // copied into a direct ByteBuffer, and the source is closed by use either way.
        return animatedDecoder.source
            .maybeWrapImageSourceToRewriteFrameDelay(animatedDecoder.enforceMinimumFrameDelay)
            .use { source ->
              val decoderSource =
                  source.toImageDecoderSourceOrNull(animatedDecoder.options, true)
                      ?: source.source().use { bufferedSource ->
                        bufferedSource.request(Long.MAX_VALUE)
                        // request with Long.MAX_VALUE pulls all remaining bytes into the buffer
                        // first, so its size is the full length when the ByteBuffer is allocated.
                        val buffer: ByteBuffer = ByteBuffer.allocateDirect(bufferedSource.buffer.size.toInt())
                        while (!bufferedSource.buffer.exhausted()) {
                          bufferedSource.buffer.read(buffer)
                        }
                        // flip sets the limit to the bytes written and resets the position to 0,
                        // so the decoder reads from the start.
                        buffer.flip()
                        return@use ImageDecoder.createSource(buffer)
                      }
              // The header callback hands the ImageDecoder to decodeBitmap along with the
              // first-frame ref, which is shared between calls through the ref.
              ImageDecoder.decodeDrawable(decoderSource) { imageDecoder, _, _ ->
                animatedDecoder.decodeBitmap(imageDecoder, isFirstFrame)
              }
            }
      }
      17 -> {
        val scope: CoroutineScope = second as CoroutineScope
        val preferencesStore: DefaultPreferencesStore = first as DefaultPreferencesStore
        scope.launch {
          // The cleanup runs in the given scope, not in the store's own scope as branch 0 does.
          launchCleanup(preferencesStore)
        }
      }
      18 -> {
        val viewModel: MediaPreviewViewModel = first as MediaPreviewViewModel
        val item: ArrMedia = second as ArrMedia
        // Only builds the message text; nothing is logged or added here.
        return "MediaPreviewViewModel.addItem: selectedRepository is null (type=${viewModel.instanceType}); cannot add '${item.title}'"
      }
      19 -> {
        val item: ArrMedia = first as ArrMedia
        val repository: ArrInstanceRepository = second as ArrInstanceRepository
        return "MediaPreviewViewModel.addItem: adding '${item.title}' to instance ${repository.instance.id} (${repository.instance.label})"
      }
      20 -> {
        val permissionHandler: LocalNetworkPermissionHandler = first as LocalNetworkPermissionHandler
        val showRationale: MutableState<Boolean> = second as MutableState<Boolean>
        // The rationale is hidden before the permission request, and on SDK levels below 37 the
        // request is skipped entirely.
        showRationale.value = false
        if (Build.VERSION.SDK_INT >= 37) {
          permissionHandler.permissionLauncher.launch(permissionHandler.localNetworkPermission)
        }
      }
      21 -> {
        val repository: SeerrInstanceRepository = first as SeerrInstanceRepository
        val state: IssueState = second as IssueState
        // The first lambda supplies the load state and the second refreshes counts; neither
        // repository call happens until the paging source invokes them.
        return BasePagingSource({
          repository.lazyState(state)
        }, {
          repository.refreshCounts()
        })
      }
      22 -> {
        val repository: SeerrInstanceRepository = first as SeerrInstanceRepository
        val state: RequestState = second as RequestState
        // Identical to branch 21 except that it is keyed by a request state instead of an issue
        // state.
        return BasePagingSource({
          repository.lazyState(state)
        }, {
          repository.refreshCounts()
        })
      }
      23 -> {
        val listState: LazyListState = first as LazyListState
        val calendarState: CalendarState = second as CalendarState
        val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()
        // True once the last visible item reaches the last date's index, so with 30 dates an index
        // of 29 returns true. With no visible items the result is false.
        return lastVisible != null && lastVisible.index >= calendarState.dates.size - 1
      }
      24 -> {
        val onEventSelect: (LocalDate) -> Unit = first as (LocalDate) -> Unit
        val localDateEvent: LocalDate = second as LocalDate
        onEventSelect(localDateEvent)
      }
      25 -> {
        val arrHealth: ArrHealth = first as ArrHealth
        val context: Context = second as Context
        // A null wiki URL does nothing; otherwise the link is opened with the given context.
        arrHealth.wikiUrl?.let { url: String ->
          context.openLink(url)
        }
      }
      26 -> {
        val onCopyAuthorsKey: (Any, String) -> Unit = first as (Any, String) -> Unit
        val audiobook: Audiobook = second as Audiobook
        // Builds the title, a space, a literal dollar sign, then the authors joined by spaces, so
        // "Dune" by ["Frank", "Herbert"] gives "Dune $Frank Herbert".
        onCopyAuthorsKey(audiobook.id, "${audiobook.title} \$${audiobook.authors.joinToString(" ")}")
      }
      27 -> {
        val onMediaIdsChanged: (List<Any>) -> Unit = first as (List<Any>) -> Unit
        val elements: List<Any> = second as List<Any>
        onMediaIdsChanged(elements)
      }
      28 -> {
        val onIssueChanged: (ComicIssue) -> Unit = first as (ComicIssue) -> Unit
        val issue: ComicIssue = second as ComicIssue
        onIssueChanged(issue)
      }
      else -> {
        // Every id not matched above, including negative ones, lands here and is treated as a
        // rating item with a context; a missing URL does nothing.
        val item: RatingItem = first as RatingItem
        val context: Context = second as Context
        item.url?.let { url: String ->
          context.openLink(url)
        }
      }
    }
    return Unit
  }
}
