/*
 * Packs many small two-argument callbacks into one Function2 that picks its body by the byte
 * classId and casts the captured object to the type that body expects. Most branches are
 * composable bodies that take the Composer as p1; those that also read p2 treat it as changed
 * flags and run only when the composer says they must, otherwise skipping to the group end. Branch
 * 0 works out a WindowSizeClass from the activity's current window bounds and hands it to App.
 * Branches 1 to 3 react to a set of changed snapshot objects by queueing invalidations, signalling
 * a channel or storing pending changes, and branches 4 and 7 are a modifier fold step and a
 * rectangle test. No state is shared between branches beyond the captured object, so each classId
 * must come with an object of the matching type or the cast throws ClassCastException.
 */
package com.ixdavo.arrmatey

import android.graphics.RectF
import android.os.Build
import androidx.activity.compose.BackHandlerKt
import androidx.camera.camera2.internal.`ZslControlImpl$$ExternalSyntheticLambda0`
import androidx.camera.core.Logger
import androidx.compose.animation.CrossfadeKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.Shapes
import androidx.compose.material3.ShapesKt
import androidx.compose.material3.`SliderDefaults$$ExternalSyntheticLambda3`
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.SingleSubscriptionSnapshotFlowManager
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collection.ScatterSetWrapper
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.runtime.snapshots.StateObjectImpl
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.SizeKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.window.DialogLayout
import androidx.compose.ui.window.PopupLayout
import androidx.navigation3.scene.Scene
import androidx.navigation3.scene.SinglePaneScene
import androidx.room.`RoomDatabase$$ExternalSyntheticLambda1`
import androidx.window.layout.WindowMetricsCalculator
import androidx.window.layout.util.BoundsHelperApi24Impl
import androidx.window.layout.util.BoundsHelperApi30Impl
import androidx.window.layout.util.DensityCompatHelperApi34Impl
import com.ixdavo.arrmatey.arr.api.model.ArrDiskSpace
import com.ixdavo.arrmatey.arr.api.model.ArrHealth
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.ArtistMonitorType
import com.ixdavo.arrmatey.arr.api.model.AuthorMonitorType
import com.ixdavo.arrmatey.arr.api.model.Book
import com.ixdavo.arrmatey.arr.api.model.ComicIssue
import com.ixdavo.arrmatey.arr.api.model.DownloadedMediaItem
import com.ixdavo.arrmatey.arr.api.model.Episode
import com.ixdavo.arrmatey.arr.api.model.ExtraFile
import com.ixdavo.arrmatey.arr.api.model.FinaleType
import com.ixdavo.arrmatey.arr.api.model.MediaFile
import com.ixdavo.arrmatey.arr.api.model.RatingItem
import com.ixdavo.arrmatey.arr.api.model.SeriesMonitorType
import com.ixdavo.arrmatey.arr.api.model.WantedMediaItem
import com.ixdavo.arrmatey.mediaserver.model.WatchedFilter
import com.ixdavo.arrmatey.model.UnifiedMediaDetailsUiState
import com.ixdavo.arrmatey.seerr.state.WatchOption
import com.ixdavo.arrmatey.shared.CommonMainStrings12_androidMainKt
import com.ixdavo.arrmatey.shared.CommonMainStrings21_androidMainKt
import com.ixdavo.arrmatey.shared.CommonMainStrings23_androidMainKt
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.ui.components.AppIconKt
import com.ixdavo.arrmatey.ui.components.ArrHealthCardKt
import com.ixdavo.arrmatey.ui.components.DiskSpaceSectionKt
import com.ixdavo.arrmatey.ui.components.`MediaListKt$$ExternalSyntheticLambda12`
import com.ixdavo.arrmatey.ui.components.MediaViewKt
import com.ixdavo.arrmatey.ui.screens.`UnifiedMediaDetailsScreenKt$$ExternalSyntheticLambda135`
import com.ixdavo.arrmatey.ui.theme.ArrColoursKt
import com.ixdavo.arrmatey.utils.MokoKt
import com.patrykandpatrick.vico.compose.cartesian.`AutoScrollCondition$Companion$$ExternalSyntheticLambda0`
import dev.icerock.moko.resources.compose.ImageResourceKt
import io.ktor.http.QueryKt
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.channels.SendChannel
import org.slf4j.event.`Level$EnumUnboxingLocalUtility`
import org.slf4j.helpers.Util

/**
 * captured is the one object each branch works on, and classId picks the branch. Neither is
 * checked against the other when the instance is built, so a wrong pairing only shows up as a
 * failed cast the first time invoke runs.
 */
class MainActivityLambda1(
    val captured: Any,
    val classId: Byte,
) : Function2<Any?, Any?, Any?> {
    /**
     * Takes an extra Int and drops it, so callers that pass three arguments end up with the same
     * instance as the primary constructor built from captured and classId alone.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(captured: Any, extra: Int, classId: Byte) : this(captured, classId)

    /**
     * Returns Unit for the composable and notification branches, the grown Modifier for branch 4
     * and a Boolean for branch 7. A negative window width or height, an empty size-class set or an
     * unexpected pending-change value makes it return null instead.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        return when (classId) {
            // Composes App with a size class measured from the activity window. LocalConfiguration
            // is read only so that this body is invalidated when the configuration changes, which
            // makes the bounds get measured again.
            0.toByte() -> {
                val activity = captured as MainActivity
                val changed = p2 as Int
                val composer = p1 as GapComposer
                // Runs the body unless the low two bits of changed equal 2 and the composer allows
                // skipping. In that case skipToGroupEnd keeps what the previous composition
                // produced, and the same check guards every branch below that reads p2.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composer.consume(AndroidCompositionLocals_androidKt.LocalConfiguration)
                    val density = composer.consume(CompositionLocalsKt.LocalDensity) as Density
                    // Only densityCompatHelper is taken from the shared calculator; the bounds
                    // themselves come from the helper picked by API level below.
                    val calculatorCompat = WindowMetricsCalculator.Companion.windowMetricsCalculatorCompat
                    // Computes the window size class from the current window bounds.
                    val sdk = Build.VERSION.SDK_INT
                    // Picks the bounds helper by API level: 34 and above, 30 to 33, and everything
                    // below 30 each get a different implementation, so a device on API 31 takes
                    // the middle branch.
                    val boundsHelper =
                        if (sdk >= 34) {
                            DensityCompatHelperApi34Impl.`INSTANCE$1`
                        } else if (sdk >= 30) {
                            BoundsHelperApi30Impl.`INSTANCE$1`
                        } else {
                            BoundsHelperApi24Impl.`INSTANCE$4`
                        }
                    // Converts the window bounds in pixels to a Compose Rect, takes its size and
                    // turns it into dp with the current density. The width and height compared
                    // against breakpoints below are therefore in dp.
                    val dpSize =
                        density.toDpSize_k_rfVVM(
                            ColorKt
                                .toComposeRect(
                                    boundsHelper
                                        .currentWindowMetrics(activity, calculatorCompat.densityCompatHelper)
                                        .bounds,
                                ).getSize_NH_jbRc(),
                        )
                    val widthClasses = WindowWidthSizeClass.DefaultSizeClasses
                    val heightClasses = WindowHeightSizeClass.DefaultSizeClasses
                    val width = DpSize.getWidth_D9Ej5fM(dpSize)
                    // A negative width stops here: after the call with the message, invoke returns
                    // null and App is not composed in this pass.
                    if (Dp.compareTo_0680j_4(width, 0.0f) < 0) {
                        `AutoScrollCondition$Companion$$ExternalSyntheticLambda0`.`m$4`("Width must not be negative")
                        return null
                    }
                    // An empty set of default width classes also ends composition of App with a
                    // null result, so the loop below always has at least one class it may choose.
                    if (widthClasses.isEmpty()) {
                        `AutoScrollCondition$Companion$$ExternalSyntheticLambda0`.`m$4`("Must support at least one size class")
                        return null
                    }
                    val widthList = WindowWidthSizeClass.AllSizeClassList
                    val widthCount = widthList.size
                    var widthValue: Byte = 0
                    // Walks AllSizeClassList in its own order and considers only classes that are
                    // also in DefaultSizeClasses. The first supported class whose breakpoint the
                    // width reaches wins and ends the loop. Each supported class that is not
                    // reached still overwrites widthValue, so when none is reached the result is
                    // the last supported class visited, and if none is visited it stays 0.
                    for (index in 0 until widthCount) {
                        val sizeClass = widthList[index] as WindowWidthSizeClass
                        val value = sizeClass.value
                        if (widthClasses.contains(sizeClass)) {
                            // Example: if a supported class has a breakpoint of 600 dp, a width of
                            // 640 dp selects it at once, while a width of 400 dp only records it
                            // as the fallback and moves on to the next class.
                            if (Dp.compareTo_0680j_4(width, Logger.breakpoint_fhkHA5s(value)) >= 0) {
                                widthValue = value
                                break
                            }
                            widthValue = value
                        }
                    }
                    val height = DpSize.getHeight_D9Ej5fM(dpSize)
                    // The height gets the same guards as the width: a negative height or an empty
                    // set of default height classes returns null before App is reached.
                    if (Dp.compareTo_0680j_4(height, 0.0f) < 0) {
                        `AutoScrollCondition$Companion$$ExternalSyntheticLambda0`.`m$4`("Width must not be negative")
                        return null
                    }
                    if (heightClasses.isEmpty()) {
                        `AutoScrollCondition$Companion$$ExternalSyntheticLambda0`.`m$4`("Must support at least one size class")
                        return null
                    }
                    // Selects the height class with a while loop instead of a for loop:
                    // heightValue is set from every class visited, a reached breakpoint breaks
                    // with that value, and previousValue tracks the last supported class that was
                    // not reached.
                    val heightList = WindowHeightSizeClass.AllSizeClassList
                    val heightCount = heightList.size
                    var index = 0
                    // The fallback starts at 2, so if the list runs out before any supported class
                    // is seen, 2 becomes the height value.
                    var previousValue: Byte = 2
                    var heightValue: Byte
                    while (true) {
                        // Running off the end of the list without a match uses previousValue
                        // rather than the value of the class looked at last, because that class
                        // may not be in the supported set.
                        if (index >= heightCount) {
                            heightValue = previousValue
                            break
                        }
                        val sizeClass = heightList[index] as WindowHeightSizeClass
                        heightValue = sizeClass.value
                        if (heightClasses.contains(sizeClass)) {
                            if (Dp.compareTo_0680j_4(height, SizeKt.breakpoint_sr04XMo(heightValue)) >= 0) {
                                break
                            }
                            previousValue = heightValue
                        }
                        index++
                    }
                    // Builds the WindowSizeClass from the two raw values found above and composes
                    // App with it, passing null and 0 for the remaining arguments.
                    AppKt.App(WindowSizeClass(widthValue, heightValue), null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Handles a set of applied snapshot changes for the Recomposer. Under stateLock, the
            // changes are queued into snapshotInvalidations only while the state compares at or
            // after Idle in the State ordering; otherwise they are dropped and nothing is resumed.
            1.toByte() -> {
                val recomposer = captured as Recomposer
                val changes = p1 as Set<Any?>
                val continuation: CancellableContinuation<Unit>? =
                    synchronized(recomposer.stateLock) {
                        if ((recomposer._state.value as Recomposer.State).compareTo(Recomposer.State.Idle) >= 0) {
                            val invalidations = recomposer.snapshotInvalidations
                            // A ScatterSetWrapper is read through its backing set's arrays instead
                            // of through the Set iterator. Both paths apply the same filter and
                            // add to the same invalidations collection.
                            if (changes is ScatterSetWrapper<*>) {
                                // Visits every occupied slot of the scatter set.
                                val scatterSet = changes.set
                                val elements = scatterSet.elements
                                val metadata = scatterSet.metadata
                                // metadata holds one Long per group of eight slots. Scanning stops
                                // at index size minus 2, so the final entry is never read, and
                                // metadata with fewer than two entries means there is nothing to
                                // visit.
                                val lastIndex = metadata.size - 2
                                if (lastIndex >= 0) {
                                    var groupIndex = 0
                                    while (true) {
                                        var group = metadata[groupIndex]
                                        // Tests all eight metadata bytes of the group at once, so
                                        // a group whose bytes all fail this mask test is skipped
                                        // without walking its slots.
                                        if (((group.inv() shl 7) and group and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                            // Visits 8 slots in every group before the last and 7
                                            // in the last. For groupIndex 2 and lastIndex 2 the
                                            // difference is 0, its inverse is -1 and the unsigned
                                            // shift gives 1, so 7; for groupIndex 1 the difference
                                            // is negative, its inverse is non-negative and the
                                            // shift gives 0, so 8.
                                            val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                                            for (slot in 0 until slotCount) {
                                                // A slot holds an element when its metadata byte,
                                                // the lowest byte of group, is below 128. group is
                                                // shifted right by 8 after each slot so the next
                                                // byte moves into place, and the element index is
                                                // groupIndex times 8 plus slot.
                                                if ((group and 0xffL) < 128L) {
                                                    val element = elements[(groupIndex shl 3) + slot]
                                                    // Objects that are not StateObjectImpl are always
                                                    // queued. A StateObjectImpl is queued only when its
                                                    // isReadIn check with 1 returns true, which matches
                                                    // the filter on the iterator path below.
                                                    if (element !is StateObjectImpl ||
                                                        element.`isReadIn_h_f27i8$runtime`(1)
                                                    ) {
                                                        invalidations.add(element)
                                                    }
                                                }
                                                group = group shr 8
                                            }
                                            // A slot count below 8 only happens on the last group,
                                            // so this ends the scan once that group has been
                                            // walked.
                                            if (slotCount != 8) {
                                                break
                                            }
                                        }
                                        if (groupIndex == lastIndex) {
                                            break
                                        }
                                        groupIndex++
                                    }
                                }
                            } else {
                                // The plain-set path does the same filtering one element at a
                                // time: a StateObjectImpl failing the isReadIn check is skipped,
                                // and everything else is added.
                                for (element in changes) {
                                    if (element is StateObjectImpl && !element.`isReadIn_h_f27i8$runtime`(1)) {
                                        continue
                                    }
                                    invalidations.add(element)
                                }
                            }
                            // deriveStateLocked runs while stateLock is held and may return a
                            // continuation to wake. That continuation is resumed only after the
                            // synchronized block has released the lock.
                            recomposer.deriveStateLocked()
                        } else {
                            null
                        }
                    }
                // A null continuation means no resume happens; a non-null one is resumed with
                // Unit.
                continuation?.resumeWith(Result.success(Unit))
                Unit
            }

            // Signals the subscribed channel when a change set touches anything this manager
            // watches. A single watched object is compared directly when watchSet is null;
            // otherwise every occupied slot of watchSet is looked up in changes.
            2.toByte() -> {
                val manager = captured as SingleSubscriptionSnapshotFlowManager
                val changes = p1 as Set<Any?>
                val subscribedChannel: SendChannel<Unit>? =
                    synchronized(manager.values) {
                        val watchSet = manager.watchSet
                        if (watchSet == null) {
                            // With no watch set only soleWatchedObject matters, and a miss yields
                            // null so nothing is sent.
                            if (changes.contains(manager.soleWatchedObject)) {
                                manager.subscribedChannel
                            } else {
                                null
                            }
                        } else {
                            // Looks for any watched object among the changes.
                            var channel: SendChannel<Unit>? = null
                            val elements = watchSet.elements
                            val metadata = watchSet.metadata
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var groupIndex = 0
                                groups@ while (true) {
                                    var group = metadata[groupIndex]
                                    if (((group.inv() shl 7) and group and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                                        for (slot in 0 until slotCount) {
                                            // Slots are walked as in branch 1. The first watched
                                            // object found in changes takes subscribedChannel, and
                                            // break@groups leaves both loops at once because one
                                            // match is enough.
                                            if ((group and 0xffL) < 128L &&
                                                changes.contains(elements[(groupIndex shl 3) + slot])
                                            ) {
                                                channel = manager.subscribedChannel
                                                break@groups
                                            }
                                            group = group shr 8
                                        }
                                        if (slotCount != 8) {
                                            break
                                        }
                                    }
                                    if (groupIndex == lastIndex) {
                                        break
                                    }
                                    groupIndex++
                                }
                            }
                            // channel stays null when no watched object appears in changes,
                            // including when watchSet has no groups to scan.
                            channel
                        }
                    }
                // trySend is called after the lock on manager.values has been released. It does
                // not suspend, and its result is not checked, so a send the channel cannot take is
                // simply dropped.
                subscribedChannel?.trySend_JP2dKIU(Unit)
                Unit
            }

            // Stores a change set on the observer and, when draining reports work, posts a task
            // through onChangedExecutor.
            3.toByte() -> {
                val observer = captured as SnapshotStateObserver
                val changes = p1 as Set<Any?>
                val pendingChanges = observer.pendingChanges
                // Appends the change set to the pending notifications, retrying on contention.
                retry@ while (true) {
                    // pendingChanges holds null, a single Set or a List of Sets. null becomes the
                    // new set itself, a Set becomes a two-element list of the old set then the new
                    // one, and a List gets the new set appended. For a stored list [A, B] and new
                    // set C the result is [A, B, C].
                    val old = pendingChanges.get()
                    val updated: Collection<Any?> =
                        if (old == null) {
                            changes
                        } else if (old is Set<*>) {
                            QueryKt.listOf(old, changes)
                        } else {
                            // Any other stored value goes to composeRuntimeError, and invoke
                            // returns null without storing the change set.
                            if (old !is List<*>) {
                                ComposerKt.composeRuntimeError("Unexpected notification")
                                `AutoScrollCondition$Companion$$ExternalSyntheticLambda0`.`m$2`()
                                return null
                            }
                            old + QueryKt.listOf(changes)
                        }
                    // A failed compareAndSet is tried again with the same value as long as the
                    // reference still holds old. Once another writer has replaced it, control goes
                    // back to retry, so the update is rebuilt on top of the newer value and no
                    // earlier change set is lost.
                    while (!pendingChanges.compareAndSet(old, updated)) {
                        if (pendingChanges.get() !== old) {
                            continue@retry
                        }
                    }
                    // drainChanges runs only after the set is stored. When it returns true, a
                    // RoomDatabase$$ExternalSyntheticLambda1 built from the observer with class id
                    // 5 is handed to onChangedExecutor.
                    if (observer.drainChanges()) {
                        observer.onChangedExecutor.invoke(
                            `RoomDatabase$$ExternalSyntheticLambda1`(observer, 5.toByte()),
                        )
                    }
                    // Returns from invoke right after one successful store, so the loop only goes
                    // round again on contention.
                    return Unit
                }
                Unit
            }

            // Works as a fold step over modifier elements: accumulated is the result so far, and
            // each element is appended to it with then, so the order of elements is kept.
            4.toByte() -> {
                val composer = captured as Composer
                val accumulated = p1 as Modifier
                var element: Modifier = p2 as Modifier.Element
                // A ComposedModifier is replaced by the modifier its factory produces for this
                // composer. That result is passed through materializeImpl before it is appended,
                // while any other element is appended as it is.
                if (element is ComposedModifier) {
                    val factory = element.factory
                    element =
                        AbsoluteAlignment.materializeImpl(
                            composer,
                            factory.invoke(Modifier, composer, 0) as Modifier,
                        )
                }
                accumulated.then(element)
            }

            // Composes the view's Content under the skip check, passing 0 as its changed flags.
            5.toByte() -> {
                val view = captured as AbstractComposeView
                val changed = p2 as Int
                val composer = p1 as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    view.Content(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Calls the view's Content with updateChangedFlags(1) and never reads p2, so this
            // branch has no skip path of its own. Branches 8, 9, 12, 16 and 22 follow the same
            // shape for their own targets.
            6.toByte() -> {
                val view = captured as ComposeView
                view.Content(p1 as Composer, Updater.updateChangedFlags(1))
                Unit
            }

            // Compares two RectF values after converting both to Compose Rects; the class id of
            // the captured lambda picks the test.
            7.toByte() -> {
                val condition = captured as `ZslControlImpl$$ExternalSyntheticLambda0`
                val first = ColorKt.toComposeRect(p1 as RectF)
                val second = ColorKt.toComposeRect(p2 as RectF)
                val matches =
                    when (condition.`$r8$classId`.toInt()) {
                        25 -> first.overlaps(second)
                        else -> second.contains_k_4lQ0M(first.getCenter_F1C5BW0())
                    }
                matches
            }

            8.toByte() -> {
                val layout = captured as DialogLayout
                layout.Content(p1 as Composer, Updater.updateChangedFlags(1))
                Unit
            }

            9.toByte() -> {
                val layout = captured as PopupLayout
                layout.Content(p1 as Composer, Updater.updateChangedFlags(1))
                Unit
            }

            // Composes the scene's single entry when the skip check allows it, passing 0 as the
            // entry's changed flags.
            10.toByte() -> {
                val scene = captured as SinglePaneScene<*>
                val changed = p2 as Int
                val composer = p1 as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    scene.entry.Content(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Invokes the scene's content lambda with the composer and changed flags 0 under the
            // same skip check.
            11.toByte() -> {
                val scene = captured as Scene<*>
                val changed = p2 as Int
                val composer = p1 as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    scene.content.invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            12.toByte() -> {
                val health = captured as ArrHealth
                ArrHealthCardKt.ArrHealthCard(health, p1 as Composer, Updater.updateChangedFlags(1))
                Unit
            }

            // Shows a filled bookmark for a monitored book and a bordered one otherwise, with no
            // content description and default size and tint.
            13.toByte() -> {
                val book = captured as Book
                val changed = p2 as Int
                val composer = p1 as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconKt.Icon_ww6aTOc_2(
                        if (book.monitored) Util.getBookmark() else Logger.getBookmarkBorder(),
                        null,
                        null,
                        0L,
                        composer,
                        48,
                        12,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Issues use the same two icons as books, again chosen by the monitored flag.
            14.toByte() -> {
                val issue = captured as ComicIssue
                val changed = p2 as Int
                val composer = p1 as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconKt.Icon_ww6aTOc_2(
                        if (issue.monitored) Util.getBookmark() else Logger.getBookmarkBorder(),
                        null,
                        null,
                        0L,
                        composer,
                        48,
                        12,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Lays out a rating as a row: an optional 16 dp icon followed by the bold score,
            // spaced 6 dp apart, centered vertically, and padded 8 dp horizontally and 4 dp
            // vertically.
            15.toByte() -> {
                val item = captured as RatingItem
                val changed = p2 as Int
                val composer = p1 as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val vertical = Alignment.CenterVertically
                    val horizontalArrangement =
                        Arrangement.SpacedAligned(6.0f, true, `ZslControlImpl$$ExternalSyntheticLambda0`(11.toByte()))
                    val modifier = OffsetKt.padding_VpY3zN4(Modifier, 8.0f, 4.0f)
                    val policy = RowKt.rowMeasurePolicy(horizontalArrangement, vertical, composer, 54)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalScope()
                    val materialized = AbsoluteAlignment.materializeModifier(composer, modifier)
                    val constructor = LayoutNode.Constructor
                    // Emits the row's layout node by hand. A new node is created while the
                    // composer is inserting and the existing one is reused otherwise; then the
                    // measure policy, composition locals, key hash and modifier are set on it, and
                    // the node stays open for its children until end(true).
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, locals, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.set_impl(composer, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer)
                    Updater.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                    val icon = item.icon
                    // iconShown records whether the rating's own icon was drawn. Each branch uses
                    // its own replace-group key, so switching between them replaces the other
                    // branch's contents instead of reusing them.
                    val iconShown: Unit?
                    if (icon == null) {
                        composer.startReplaceGroup(-256524845)
                        composer.end(false)
                        iconShown = null
                    } else {
                        composer.startReplaceGroup(-256524844)
                        // The icon resource is turned into a painter and drawn with an unspecified
                        // tint, so its own colours are kept.
                        val painter = ImageResourceKt.painterResource(icon, composer, 0)
                        IconKt.Icon_ww6aTOc(
                            painter,
                            null,
                            androidx.compose.foundation.layout.SizeKt.size_3ABfNKs(Modifier, 16.0f),
                            Color.Unspecified,
                            composer,
                            3512,
                            0,
                        )
                        composer.end(false)
                        iconShown = Unit
                    }
                    // Falls back to a star when the rating has no icon of its own.
                    if (iconShown == null) {
                        composer.startReplaceGroup(-256176621)
                        val star = BackHandlerKt.getStar()
                        IconKt.Icon_ww6aTOc_2(
                            star,
                            null,
                            androidx.compose.foundation.layout.SizeKt.size_3ABfNKs(Modifier, 16.0f),
                            ArrColoursKt.ArrOrange,
                            composer,
                            432,
                            0,
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1100103518)
                        composer.end(false)
                    }
                    // The score is drawn as a bold labelSmall in the theme's onSurface colour,
                    // after whichever icon was chosen above.
                    val score = item.score
                    val labelSmall = (composer.consume(TypographyKt.LocalTypography) as Typography).labelSmall
                    TextKt.Text_Nvy7gAk(
                        score,
                        null,
                        (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurface,
                        0L,
                        null,
                        FontWeight.Bold,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        labelSmall,
                        composer,
                        1572864,
                        0,
                        131002,
                    )
                    // Closes the row node opened with startReusableNode, after all its children
                    // have been emitted.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Draws the disk space entry without reading p2, so the item itself decides whether to
            // skip.
            16.toByte() -> {
                val diskSpace = captured as ArrDiskSpace
                DiskSpaceSectionKt.DiskSpaceItem(diskSpace, p1 as Composer, Updater.updateChangedFlags(1))
                Unit
            }

            // Shows the download's instance name as a small label in onSurfaceVariant, padded 6 dp
            // horizontally and 2 dp vertically.
            17.toByte() -> {
                val item = captured as DownloadedMediaItem
                val changed = p2 as Int
                val composer = p1 as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val instanceName = item.instanceName
                    val labelSmall = (composer.consume(TypographyKt.LocalTypography) as Typography).labelSmall
                    val onSurfaceVariant =
                        (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurfaceVariant
                    TextKt.Text_Nvy7gAk(
                        instanceName,
                        OffsetKt.padding_VpY3zN4(Modifier, 6.0f, 2.0f),
                        onSurfaceVariant,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        labelSmall,
                        composer,
                        48,
                        0,
                        131064,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Animates between the two bookmark states whenever monitored changes. The transition
            // spec is created on the first composition, when rememberedValue returns
            // Composer.Empty, stored in the slot table and reused afterwards, so recomposition
            // does not build a new one.
            18.toByte() -> {
                val episode = captured as Episode
                val changed = p2 as Int
                val composer = p1 as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val monitored = episode.monitored
                    var transitionSpec = composer.rememberedValue()
                    if (transitionSpec === Composer.Empty) {
                        transitionSpec = `MediaListKt$$ExternalSyntheticLambda12`(8.toByte())
                        composer.updateRememberedValue(transitionSpec)
                    }
                    CrossfadeKt.AnimatedContent(
                        monitored,
                        null,
                        transitionSpec as Function1<*, *>,
                        null,
                        "EpisodeBookmarkIconAnimation",
                        null,
                        AppIconKt.`_lambda$_613441314`,
                        composer,
                        1597824,
                        42,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Shows the finale type's string resource as a medium-weight labelSmall, padded 6 dp
            // horizontally and 2 dp vertically.
            19.toByte() -> {
                val finaleType = captured as FinaleType
                val changed = p2 as Int
                val composer = p1 as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val text = MokoKt.mokoString(finaleType.resource, composer)
                    val labelSmall = (composer.consume(TypographyKt.LocalTypography) as Typography).labelSmall
                    TextKt.Text_Nvy7gAk(
                        text,
                        OffsetKt.padding_VpY3zN4(Modifier, 6.0f, 2.0f),
                        0L,
                        0L,
                        null,
                        FontWeight.Medium,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        labelSmall,
                        composer,
                        1572912,
                        0,
                        131004,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Wraps the file's details in a full-width card with the surfaceContainerHigh colour
            // and the theme's large shape.
            20.toByte() -> {
                val file = captured as MediaFile
                val changed = p2 as Int
                val composer = p1 as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val colors =
                        CardKt.cardColors_ro_MJ88(
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).surfaceContainerHigh,
                            0L,
                            composer,
                            24576,
                            14,
                        )
                    val large = (composer.consume(ShapesKt.LocalShapes) as Shapes).large
                    AppIconKt.ContainerCard(
                        androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier, 1.0f),
                        colors,
                        large,
                        null,
                        null,
                        null,
                        null,
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            1040818927,
                            `SliderDefaults$$ExternalSyntheticLambda3`(file, 11.toByte()),
                            composer,
                        ),
                        composer,
                        100663302,
                        248,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Draws a 12 dp monitored indicator centered in a box with 3 dp padding; the icon,
            // content description and tint all follow media.monitored.
            21.toByte() -> {
                val media = captured as ArrMedia
                val changed = p2 as Int
                val composer = p1 as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val modifier = OffsetKt.padding_3ABfNKs(Modifier, 3.0f)
                    val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalScope()
                    val materialized = AbsoluteAlignment.materializeModifier(composer, modifier)
                    val constructor = LayoutNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, locals, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.set_impl(composer, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer)
                    Updater.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                    val vector = if (media.monitored) Util.getBookmark() else Logger.getBookmarkBorder()
                    val description =
                        MokoKt.mokoString(
                            if (media.monitored) {
                                CommonMainStrings12_androidMainKt.getMonitored(MR.strings)
                            } else {
                                CommonMainStrings23_androidMainKt.getUnmonitored(MR.strings)
                            },
                            composer,
                        )
                    // The tint is primary when monitored and onSurfaceVariant otherwise, each read
                    // inside its own replace group so the two branches keep separate group keys.
                    val tint =
                        if (media.monitored) {
                            composer.startReplaceGroup(1043262878)
                            val primary = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
                            composer.end(false)
                            primary
                        } else {
                            composer.startReplaceGroup(1043397077)
                            val onSurfaceVariant =
                                (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurfaceVariant
                            composer.end(false)
                            onSurfaceVariant
                        }
                    IconKt.Icon_ww6aTOc_2(
                        vector,
                        description,
                        androidx.compose.foundation.layout.SizeKt.size_3ABfNKs(Modifier, 12.0f),
                        tint,
                        composer,
                        384,
                        0,
                    )
                    // Closes the box node opened with startReusableNode once the icon has been
                    // emitted.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Draws the extra file card with updateChangedFlags(9) and never reads p2.
            22.toByte() -> {
                val file = captured as ExtraFile
                MediaViewKt.ExtraFileCard(file, p1 as Composer, Updater.updateChangedFlags(9))
                Unit
            }

            // Shows the wanted item's instance name as a padded labelSmall in onSurfaceVariant.
            23.toByte() -> {
                val item = captured as WantedMediaItem
                val changed = p2 as Int
                val composer = p1 as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // A null instanceName is replaced by the result of a call on MR.strings made
                    // inside a replace group. A non-null name opens and closes an empty group
                    // under another key, so both cases leave a group behind.
                    var instanceName = item.instanceName
                    if (instanceName == null) {
                        composer.startReplaceGroup(564983303)
                        instanceName = `Level$EnumUnboxingLocalUtility`.m(MR.strings, composer, false)
                    } else {
                        composer.startReplaceGroup(564982652)
                        composer.end(false)
                    }
                    val labelSmall = (composer.consume(TypographyKt.LocalTypography) as Typography).labelSmall
                    val onSurfaceVariant =
                        (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurfaceVariant
                    TextKt.Text_Nvy7gAk(
                        instanceName,
                        OffsetKt.padding_VpY3zN4(Modifier, 6.0f, 2.0f),
                        onSurfaceVariant,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        labelSmall,
                        composer,
                        48,
                        0,
                        131064,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Shows the filter's string resource in the default text style.
            24.toByte() -> {
                val filter = captured as WatchedFilter
                val changed = p2 as Int
                val composer = p1 as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextKt.Text_Nvy7gAk(
                        MokoKt.mokoString(filter.resource, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // The label is the resolved string followed by the server name in parentheses, so a
            // label Watch on a server named Home reads Watch (Home).
            25.toByte() -> {
                val option = captured as WatchOption
                val changed = p2 as Int
                val composer = p1 as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextKt.Text_Nvy7gAk(
                        MokoKt.mokoString(option.label, composer) + " (" + option.serverName + ")",
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Shows the artist monitor type's string resource in the default text style.
            26.toByte() -> {
                val monitorType = captured as ArtistMonitorType
                val changed = p2 as Int
                val composer = p1 as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextKt.Text_Nvy7gAk(
                        MokoKt.mokoString(monitorType.resource, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Shows the author monitor type's string resource in the default text style.
            27.toByte() -> {
                val monitorType = captured as AuthorMonitorType
                val changed = p2 as Int
                val composer = p1 as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextKt.Text_Nvy7gAk(
                        MokoKt.mokoString(monitorType.resource, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Shows the series monitor type's string resource in the default text style.
            28.toByte() -> {
                val monitorType = captured as SeriesMonitorType
                val changed = p2 as Int
                val composer = p1 as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextKt.Text_Nvy7gAk(
                        MokoKt.mokoString(monitorType.resource, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            else -> {
                // Every classId not matched above lands here, so an unexpected id whose captured
                // object is not a Success fails at this cast.
                val success = captured as UnifiedMediaDetailsUiState.Success
                val changed = p2 as Int
                val composer = p1 as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Fills the width and adds 4 dp of vertical padding; the first default mask
                    // bit leaves the horizontal padding at its default.
                    val modifier =
                        OffsetKt.`padding_VpY3zN4$default`(
                            androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier, 1.0f),
                            0.0f,
                            4.0f,
                            1,
                        )
                    // Stacks the children in a start-aligned column spaced 8 dp apart, with the
                    // node emitted the same way as the rating row.
                    val policy =
                        ColumnKt.columnMeasurePolicy(
                            Arrangement.SpacedAligned(8.0f, true, `ZslControlImpl$$ExternalSyntheticLambda0`(11.toByte())),
                            Alignment.Start,
                            composer,
                            6,
                        )
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalScope()
                    val materialized = AbsoluteAlignment.materializeModifier(composer, modifier)
                    val constructor = LayoutNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, locals, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.set_impl(composer, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer)
                    Updater.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                    // Draws the tags heading in bodyMedium above the tag row.
                    TextKt.Text_Nvy7gAk(
                        MokoKt.mokoString(CommonMainStrings21_androidMainKt.getTags(MR.strings), composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        (composer.consume(TypographyKt.LocalTypography) as Typography).bodyMedium,
                        composer,
                        0,
                        0,
                        131070,
                    )
                    // Wraps the tags in a FlowRow with 6 dp spacing in both directions; the items
                    // come from a remembered lambda built from the success state.
                    OffsetKt.FlowRow(
                        null,
                        Arrangement.SpacedAligned(6.0f, true, `ZslControlImpl$$ExternalSyntheticLambda0`(11.toByte())),
                        Arrangement.SpacedAligned(6.0f, true, `ZslControlImpl$$ExternalSyntheticLambda0`(11.toByte())),
                        null,
                        0,
                        0,
                        Expect_jvmKt.rememberComposableLambda(
                            -290645595,
                            `UnifiedMediaDetailsScreenKt$$ExternalSyntheticLambda135`(success, 1.toByte()),
                            composer,
                        ),
                        composer,
                        1573296,
                        57,
                    )
                    // Closes the column node so the heading and the tag row end up as its only
                    // children.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
