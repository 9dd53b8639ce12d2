/*
 * Routes one two-argument callback through a tag byte: each instance holds two captured values and
 * a tag, and invoke casts those captures and its two call arguments to whatever types that tag's
 * branch expects. Most branches are composable bodies that take a Composer and a changed-flags
 * int, either forwarding to a named composable or emitting buttons, icons, text or a box in place.
 * The rest handle slot removal, content-capture updates, layer drawing and media deletion. Any tag
 * outside 0 to 28 falls to the deletion branch, and a tag paired with captures of the wrong types
 * fails with a ClassCastException at the first cast.
 */
package com.ixdavo.arrmatey

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.CrossfadeKt
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.`TextFieldDefaults$decorator$2`
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.material3.internal.`TextFieldImplKt$CommonDecorationBox$3$labelScope$1$1`
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.GapRememberObserverHolder
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.ReusableGapRememberObserverHolder
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.composer.gapbuffer.SlotWriter
import androidx.compose.runtime.composer.gapbuffer.changelist.ChangeList
import androidx.compose.runtime.composer.gapbuffer.changelist.Operation.DeactivateCurrentGroup
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.runtime.internal.RememberEventDispatcher
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.layout.LayoutNodeSubcompositionsState
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.LayoutNodeKt
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.node.`NodeCoordinator$$ExternalSyntheticLambda0`
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.SemanticsNodeCopy
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.semantics.SemanticsNode
import androidx.lifecycle.ViewModelKt

import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.AudiobookFile
import com.ixdavo.arrmatey.arr.api.model.Book
import com.ixdavo.arrmatey.arr.api.model.Episode
import com.ixdavo.arrmatey.arr.api.model.LidarrTrack
import com.ixdavo.arrmatey.arr.api.model.LidarrTrackFile
import com.ixdavo.arrmatey.arr.viewmodel.ArrMediaViewModel
import com.ixdavo.arrmatey.arr.viewmodel.`ArrMediaViewModel$deleteMedia$1`
import com.ixdavo.arrmatey.bazarr.api.model.BazarrSubtitleLanguage
import com.ixdavo.arrmatey.bazarr.state.BazarrMediaTarget
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.downloadclient.viewmodel.DownloadClientSettingsViewModel
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.model.UpdateInfo
import com.ixdavo.arrmatey.model.SettingItem
import com.ixdavo.arrmatey.permissions.`ComposableSingletons$LocalNetworkPermissionHandlerKt`
import com.ixdavo.arrmatey.permissions.`ComposableSingletons$LocationPermissionHandlerKt`
import com.ixdavo.arrmatey.permissions.LocalNetworkPermissionHandler
import com.ixdavo.arrmatey.permissions.`LocationPermissionHandlerKt$$ExternalSyntheticLambda1`
import com.ixdavo.arrmatey.tracearr.api.model.TracearrMediaWatcher
import com.ixdavo.arrmatey.ui.components.AppIconKt
import com.ixdavo.arrmatey.ui.components.AudiobookFileViewKt
import com.ixdavo.arrmatey.ui.components.InfoAreaKt
import com.ixdavo.arrmatey.ui.components.`MediaListKt$$ExternalSyntheticLambda12`
import com.ixdavo.arrmatey.ui.components.MediaViewKt
import com.ixdavo.arrmatey.ui.components.TrackRowKt
import com.ixdavo.arrmatey.ui.components.UpdateCardKt
import com.ixdavo.arrmatey.ui.components.appbar.`ComposableSingletons$FloatingNavigationBarKt`
import com.ixdavo.arrmatey.ui.components.appbar.FloatingBarAction
import com.ixdavo.arrmatey.ui.components.bazarr.BazarrMediaSubtitlesSheetKt
import com.ixdavo.arrmatey.ui.components.downloads.NoDownloadClientsViewKt
import com.ixdavo.arrmatey.ui.components.tracearr.TracearrMediaAnalyticsComponentsKt
import com.ixdavo.arrmatey.ui.menu.`LibraryFilterMenuKt$$ExternalSyntheticLambda5`
import com.ixdavo.arrmatey.ui.screens.`AddEditDownloadClientScreenKt$$ExternalSyntheticLambda28`
import com.ixdavo.arrmatey.ui.screens.`ComposableSingletons$AddEditDownloadClientScreenKt`
import com.ixdavo.arrmatey.ui.screens.`HomeScreenKt$$ExternalSyntheticLambda16`
import com.ixdavo.arrmatey.ui.theme.ViewType

import kotlin.math.MathKt
import kotlin.text.CharsKt
import kotlin.text.`StringsKt__IndentKt$$ExternalSyntheticLambda0`

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelayKt

/** Function2 shared by several composable and callback lambdas, selected by [classId]. */
class AppLambdaDispatcher(private val first: Any?, private val second: Any?, private val classId: Byte) : Function2<Any?, Any?, Any?> {

    /**
     * Drops its Int argument, so an instance built this way behaves exactly like one from the
     * primary constructor with the same two captures and tag.
     */
    constructor(first: Any?, second: Any?, ignored: Int, classId: Byte) : this(first, second, classId)

    /**
     * The casts to Function, MutableState and MutableVector types check only the raw class at run
     * time, so a wrong type argument shows up later, at the point where a value is used, rather
     * than at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The byte is widened before matching, so a negative tag is matched as a negative Int;
        // every value without its own branch, negative ones included, reaches the deletion branch
        // at the end.
        when (classId.toInt()) {
            // Forwarding branch: p2 is ignored and the changed mask handed on is rebuilt with
            // updateChangedFlags, the same pattern used by the other branches that only call one
            // named composable with their two captures.
            0 -> {
                val windowSizeClass = first as WindowSizeClass
                val preferencesStore = second as DefaultPreferencesStore
                val composer = p1 as Composer
                App(windowSizeClass, preferencesStore, composer, Updater.updateChangedFlags(1))
                return Unit
            }
            1 -> {
                // The captured decorator draws its Decoration around the captured inner content;
                // only the composer comes from the call, and p2 is unused.
                val decorator = first as `TextFieldDefaults$decorator$2`
                val composableLambda = second as ComposableLambdaImpl
                val composer = p1 as Composer
                decorator.Decoration(composableLambda, composer, Updater.updateChangedFlags(7))
                return Unit
            }
            // Emits one box-shaped layout node whose semantics come from the captured markdown
            // string, then composes the captured content inside it.
            2 -> {
                val markdown = first as String
                val composableLambda = second as ComposableLambdaImpl
                val composer = p1 as Composer
                val int = p2 as Int
                // The low two bits of the incoming mask and its lowest bit go to shouldExecute;
                // when it declines, skipToGroupEnd keeps everything composed on the previous pass,
                // so none of the body below runs.
                val skipping = (int and 3) != 2
                val flags = int and 1
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(flags, skipping)) {
                    val changed = gapComposer.changed(markdown)
                    var semanticsBlock = gapComposer.rememberedValue()
                    // The semantics block is rebuilt only when markdown differs from the last pass
                    // or nothing is stored yet; for example recomposing with the same text reuses
                    // the stored block, while a new text creates and stores a fresh one.
                    if (changed || semanticsBlock === Composer.Companion.Empty) {
                        semanticsBlock = `StringsKt__IndentKt$$ExternalSyntheticLambda0`(markdown, 6)
                        gapComposer.updateRememberedValue(semanticsBlock)
                    }
                    val modifier = SemanticsModifierKt.semantics(Modifier.Companion, false, semanticsBlock as Function1<Any?, Unit>)
                    // A top-start box measure policy; because it is set on every pass it stays in
                    // step with the node even when the node is reused.
                    val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
                    val compositeKeyHash = Updater.getCurrentCompositeKeyHash(gapComposer)
                    val compositionLocalMap = gapComposer.currentCompositionLocalScope()
                    val materialized = AbsoluteAlignment.materializeModifier(gapComposer, modifier)
                    // Opening a reusable node group; inserting means this position has no node
                    // yet, so a new LayoutNode is created, otherwise the existing one is reused
                    // and only updated below.
                    gapComposer.startReusableNode()
                    if (gapComposer.inserting) {
                        gapComposer.createNode(LayoutNode.Constructor)
                    } else {
                        gapComposer.useNode()
                    }
                    Updater.set_impl(gapComposer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(gapComposer, compositionLocalMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    // The composite key hash is written only on insertion or when it differs from
                    // the stored value, which avoids an extra node update on ordinary
                    // recompositions.
                    if (gapComposer.inserting || gapComposer.rememberedValue() != compositeKeyHash) {
                        gapComposer.updateRememberedValue(compositeKeyHash)
                        gapComposer.apply(compositeKeyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                    }
                    Updater.set_impl(gapComposer, materialized, ComposeUiNode.Companion.SetModifier)
                    // Content must be composed after the node's properties are set and before
                    // end(true) closes the node group; composing it after end would attach its
                    // nodes to the parent instead of this box.
                    composableLambda.invoke(gapComposer, 0)
                    gapComposer.end(true)
                } else {
                    gapComposer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                // Runs the captured three-argument content with the captured label scope as its
                // receiver argument, after the same skip check as the other composable branches.
                val function3 = first as Function3<Any?, Any?, Any?, Any?>
                val textFieldImpl = second as `TextFieldImplKt$CommonDecorationBox$3$labelScope$1$1`
                val composer = p1 as Composer
                val int = p2 as Int
                val skipping = (int and 3) != 2
                val flags = int and 1
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(flags, skipping)) {
                    function3.invoke(textFieldImpl, gapComposer, 6)
                } else {
                    gapComposer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                // Visits one removed slot: index locates it in the writer and p2 is the value
                // stored there.
                val remember = first as RememberEventDispatcher
                val writer = second as SlotWriter
                val index = p1 as Int
                val instance = p2
                when {
                    // Node lifecycle callbacks are only queued on the dispatcher's leaving list
                    // here; nothing is removed from the writer for them in this branch.
                    instance is ComposeNodeLifecycleCallback -> (remember.leaving as MutableVector<Any>).add(instance)
                    // Reusable holders stay in place.
                    instance is ReusableGapRememberObserverHolder -> Unit
                    // Plain remember holders are removed from the writer at index first and then
                    // reported to the dispatcher as forgotten.
                    instance is GapRememberObserverHolder -> {
                        Updater.removeData(writer, index, instance)
                        remember.forgetting(instance)
                    }
                    // A recompose scope is removed from the slot and then released; any other kind
                    // of value falls through every branch and is left as it is.
                    instance is RecomposeScopeImpl -> {
                        Updater.removeData(writer, index, instance)
                        instance.release()
                    }
                }
                return Unit
            }
            5 -> {
                // Handles one semantics node during a content-capture pass; the int from p1 is
                // passed straight through to the buffer update.
                val semanticsNodeCopy = first as SemanticsNodeCopy
                val result = second as AndroidContentCaptureManager
                val int = p1 as Int
                val node = p2 as SemanticsNode
                // A node counts as newly appeared only when its id is absent from the previous
                // copy's children; for example a child with id 12 that was already listed triggers
                // nothing.
                if (node.id !in semanticsNodeCopy.children) {
                    result.updateBuffersOnAppeared(int, node)
                    // trySend never suspends; if the channel cannot take the value, the result is
                    // dropped and the buffer update above still stands.
                    result.boundsUpdateChannel.trySend_JP2dKIU(Unit)
                }
                return Unit
            }
            6 -> {
                // Composes subcomposed content only while the node state is active; an inactive
                // group keeps its slots but is deactivated instead of recomposed.
                val nodeState = first as LayoutNodeSubcompositionsState.NodeState
                val function2 = second as Function2<Any?, Any?, Any?>
                val composer = p1 as Composer
                val int = p2 as Int
                val skipping = (int and 3) != 2
                val flags = int and 1
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(flags, skipping)) {
                    // Read once per pass, so the activity state seen by the group and by
                    // changed(active) is the same value.
                    val active = nodeState.activeState.value as Boolean
                    gapComposer.startReusableGroup(active)
                    val changed = gapComposer.changed(active)
                    if (active) {
                        function2.invoke(gapComposer, 0)
                    } else {
                        // Deactivating has to happen before any node is emitted in this group,
                        // otherwise the runtime error is raised.
                        if (gapComposer.groupNodeCount != 0) {
                            ComposerKt.composeImmediateRuntimeError("No nodes can be emitted before calling deactivateToEndGroup")
                        }
                        // While inserting, an inactive group composes nothing and records no
                        // change, so the group is simply left empty.
                        if (!gapComposer.inserting) {
                            if (!changed) {
                                // Unchanged and still inactive: the reader jumps past the group,
                                // leaving its earlier deactivation in effect.
                                gapComposer.skipReaderToGroupEnd()
                            } else {
                                val reader = gapComposer.reader
                                val currentGroup = reader.currentGroup
                                val currentEnd = reader.currentEnd
                                val changeListWriter = gapComposer.changeListWriter
                                // On the change from active to inactive, a DeactivateCurrentGroup
                                // operation is queued at the current location in the change list.
                                changeListWriter.realizeOperationLocation(false)
                                changeListWriter.changeList.operations.pushOp(DeactivateCurrentGroup)
                                // Pending invalidations between the group's start and end are
                                // dropped so nothing inside the deactivated group is recomposed
                                // later.
                                Updater.removeRange(gapComposer.invalidations, currentGroup, currentEnd)
                                gapComposer.reader.skipToGroupEnd()
                            }
                        }
                    }
                    // Leaving the group that started reuse ends reuse mode, so siblings after it
                    // are composed normally; the sentinel written for the group is -1.
                    if (gapComposer.reusing && gapComposer.reader.parent == gapComposer.reusingGroup) {
                        gapComposer.reusingGroup = -1
                        gapComposer.reusing = false
                    }
                    gapComposer.end(false)
                } else {
                    gapComposer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                // Draw block for a coordinator's layer: p1 is the canvas and p2 the parent layer
                // for this draw.
                val nodeCoordinator = first as NodeCoordinator
                val onCommitAffectingLayerParams = second as `NodeCoordinator$$ExternalSyntheticLambda0`
                val canvas = p1 as Canvas
                val graphicsLayer = p2 as GraphicsLayer
                val layoutNode = nodeCoordinator.layoutNode
                // An unplaced node draws nothing and records that its last layer draw was skipped.
                if (layoutNode.isPlaced) {
                    // Canvas and parent layer are stored on the coordinator before the draw so the
                    // observed block can reach them.
                    nodeCoordinator.drawBlockCanvas = canvas
                    nodeCoordinator.drawBlockParentLayer = graphicsLayer
                    // State reads inside the captured block are tracked with the coordinator as
                    // scope, so a later change to them triggers onCommitAffectingLayer; the owner
                    // cast throws if the owner is not an AndroidComposeView.
                    val snapshotObserver = (LayoutNodeKt.requireOwner(layoutNode) as AndroidComposeView).snapshotObserver
                    snapshotObserver.observer.observeReads(nodeCoordinator, NodeCoordinator.onCommitAffectingLayer, onCommitAffectingLayerParams)
                    nodeCoordinator.lastLayerDrawingWasSkipped = false
                } else {
                    nodeCoordinator.lastLayerDrawingWasSkipped = true
                }
                return Unit
            }
            8 -> {
                // A text button whose click handler captures the permission handler and the
                // Boolean state.
                val permissionHandler = first as LocalNetworkPermissionHandler
                val mutableState = second as MutableState<Boolean>
                val composer = p1 as Composer
                val int = p2 as Int
                val skipping = (int and 3) != 2
                val flags = int and 1
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(flags, skipping)) {
                    var onClick = gapComposer.rememberedValue()
                    // The handler is built only when no value is stored yet; later passes reuse
                    // the first handler whatever captures this instance holds.
                    if (onClick === Composer.Companion.Empty) {
                        onClick = `AppKt$$ExternalSyntheticLambda6`(permissionHandler, mutableState, 20)
                        gapComposer.updateRememberedValue(onClick)
                    }
                    CardKt.TextButton(onClick as Function0<Unit>, null, false, null, null, null,
                        `ComposableSingletons$LocalNetworkPermissionHandlerKt`.`_lambda$_1294029507`, gapComposer,
                        805306374, 510)
                } else {
                    gapComposer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                // A text button whose click handler captures the callback and the Boolean state.
                val function = first as Function0<Unit>
                val mutableState = second as MutableState<Boolean>
                val composer = p1 as Composer
                val int = p2 as Int
                val skipping = (int and 3) != 2
                val flags = int and 1
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(flags, skipping)) {
                    val changed = gapComposer.changed(function)
                    var onClick = gapComposer.rememberedValue()
                    // The handler is rebuilt when the callback differs from the one stored on the
                    // last pass; a change to mutableState alone keeps the stored handler.
                    if (changed || onClick === Composer.Companion.Empty) {
                        onClick = `LibraryFilterMenuKt$$ExternalSyntheticLambda5`(function, mutableState, 1)
                        gapComposer.updateRememberedValue(onClick)
                    }
                    CardKt.TextButton(onClick as Function0<Unit>, null, false, null, null, null,
                        `ComposableSingletons$LocalNetworkPermissionHandlerKt`.`lambda$1864993343`, gapComposer,
                        805306368, 510)
                } else {
                    gapComposer.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                // A text button whose click handler captures the activity result launcher and the
                // Boolean state.
                val managedActivityResultLauncher = first as ManagedActivityResultLauncher<*, *>
                val mutableState = second as MutableState<Boolean>
                val composer = p1 as Composer
                val int = p2 as Int
                val skipping = (int and 3) != 2
                val flags = int and 1
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(flags, skipping)) {
                    // changedInstance compares the launcher object itself, so the handler is
                    // rebuilt only when a different launcher instance arrives.
                    val changedInstance = gapComposer.changedInstance(managedActivityResultLauncher)
                    var onClick = gapComposer.rememberedValue()
                    if (changedInstance || onClick === Composer.Companion.Empty) {
                        onClick = `LocationPermissionHandlerKt$$ExternalSyntheticLambda1`(managedActivityResultLauncher, mutableState, 0)
                        gapComposer.updateRememberedValue(onClick)
                    }
                    CardKt.TextButton(onClick as Function0<Unit>, null, false, null, null, null,
                        `ComposableSingletons$LocationPermissionHandlerKt`.`lambda$1635322131`, gapComposer,
                        805306368, 510)
                } else {
                    gapComposer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                // Forwards the captured audiobook file and modifier to its card composable.
                val audiobookFile = first as AudiobookFile
                val modifier = second as Modifier
                val composer = p1 as Composer
                AudiobookFileViewKt.AudiobookFileCard(audiobookFile, modifier, composer, Updater.updateChangedFlags(9))
                return Unit
            }
            12 -> {
                // Shows a spinner or a search icon for one book, depending on what the captured
                // predicate returns for the book's id.
                val function1 = first as Function1<Any?, Any?>
                val book = second as Book
                val composer = p1 as Composer
                val int = p2 as Int
                val skipping = (int and 3) != 2
                val flags = int and 1
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(flags, skipping)) {
                    // The predicate must return a Boolean for the id; for example true shows an
                    // 18-unit spinner and false the search icon.
                    if (function1.invoke(book.id) as Boolean) {
                        // Each outcome has its own replace group key, so switching between spinner
                        // and icon replaces that part instead of matching one outcome's slots
                        // against the other's.
                        gapComposer.startReplaceGroup(1623372047)
                        ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(SizeKt.size_3ABfNKs(Modifier.Companion, 18.0f),
                            0L, 2.0f, 0L, 0, 0.0f, gapComposer, 390, 58)
                        gapComposer.end(false)
                    } else {
                        gapComposer.startReplaceGroup(1623545306)
                        IconKt.Icon_ww6aTOc_2(ChangeList.getSearch(), null, null, 0L, gapComposer, 48, 12)
                        gapComposer.end(false)
                    }
                } else {
                    gapComposer.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                // Shows text produced by the captured three-argument function, called with the
                // second capture and the composer.
                val function3 = first as Function3<Any?, Any?, Any?, Any?>
                val composer = p1 as Composer
                val int = p2 as Int
                val skipping = (int and 3) != 2
                val flags = int and 1
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(flags, skipping)) {
                    // The function's result must be a String, and the text style is bodyLarge from
                    // the Typography in LocalTypography at this point.
                    TextKt.Text_Nvy7gAk(function3.invoke(second, gapComposer, 0) as String, null, 0L, 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null,
                        (gapComposer.consume(TypographyKt.LocalTypography) as Typography).bodyLarge, gapComposer, 0,
                        0, 131070)
                } else {
                    gapComposer.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                // Like the book variant but for an episode: a 16-unit spinner while the predicate
                // is true for the episode id, otherwise a tinted search icon.
                val function1 = first as Function1<Any?, Any?>
                val episode = second as Episode
                val composer = p1 as Composer
                val int = p2 as Int
                val skipping = (int and 3) != 2
                val flags = int and 1
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(flags, skipping)) {
                    if (function1.invoke(episode.id) as Boolean) {
                        gapComposer.startReplaceGroup(-180540321)
                        ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(SizeKt.size_3ABfNKs(Modifier.Companion, 16.0f),
                            0L, 2.0f, 0L, 0, 0.0f, gapComposer, 390, 58)
                        gapComposer.end(false)
                    } else {
                        gapComposer.startReplaceGroup(-180338170)
                        val search = ChangeList.getSearch()
                        // Monitored episodes use onSurfaceVariant from LocalColorScheme as the
                        // tint; unmonitored ones use a copy of that color made with 0.38f; each
                        // case has its own replace group.
                        val tint = if (episode.monitored) {
                            gapComposer.startReplaceGroup(-180171762)
                            val color = (gapComposer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurfaceVariant
                            gapComposer.end(false)
                            color
                        } else {
                            gapComposer.startReplaceGroup(-180074205)
                            val color = Color.`copy_wmQWz5c$default`(0.38f,
                                (gapComposer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurfaceVariant)
                            gapComposer.end(false)
                            color
                        }
                        // Unlike the book variant, this icon carries a "Search" description and a
                        // fixed size of 20.
                        IconKt.Icon_ww6aTOc_2(search, "Search", SizeKt.size_3ABfNKs(Modifier.Companion, 20.0f),
                            tint, gapComposer, 432, 0)
                        gapComposer.end(false)
                    }
                } else {
                    gapComposer.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                // Forwards the captured instance and modifier to the info card footer.
                val instance = first as Instance
                val modifier = second as Modifier
                val composer = p1 as Composer
                InfoAreaKt.InfoCardInstanceFooter(instance, modifier, composer, Updater.updateChangedFlags(1))
                return Unit
            }
            16 -> {
                // Forwards the instance type and callback to the instance info card.
                val instanceType = first as InstanceType
                val function0 = second as Function0<Unit>
                val composer = p1 as Composer
                AppIconKt.InstanceInfoCard(instanceType, function0, composer, Updater.updateChangedFlags(1))
                return Unit
            }
            17 -> {
                // Shows the captured content with a fade while the state's number is above 0.9;
                // for example 0.95 shows it, and exactly 0.9 hides it.
                val state = first as State<*>
                val composableLambda = second as ComposableLambdaImpl
                val composer = p1 as Composer
                val int = p2 as Int
                val skipping = (int and 3) != 2
                val flags = int and 1
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(flags, skipping)) {
                    // The state value must be a Number; it is read during composition, so a change
                    // to it recomposes this lambda.
                    CrossfadeKt.AnimatedVisibility((state.value as Number).toFloat() > 0.9f, null,
                        EnterExitTransitionKt.`fadeIn$default`(null, 3),
                        EnterExitTransitionKt.`fadeOut$default`(null, 3), null,
                        Expect_jvmKt.rememberComposableLambda(1821483145,
                            `HomeScreenKt$$ExternalSyntheticLambda16`(composableLambda, 2), gapComposer), gapComposer,
                        200064, 18)
                } else {
                    gapComposer.skipToGroupEnd()
                }
                return Unit
            }
            18 -> {
                // Forwards the setting item and its shape to the settings row.
                val settingItem = first as SettingItem
                val shape = second as Shape
                val composer = p1 as Composer
                MediaViewKt.SettingsRow(settingItem, shape, composer, Updater.updateChangedFlags(9))
                return Unit
            }
            19 -> {
                // Forwards the track and its file to the track row.
                val lidarrTrack = first as LidarrTrack
                val trackFile = second as LidarrTrackFile
                val composer = p1 as Composer
                TrackRowKt.TrackRow(lidarrTrack, trackFile, composer, Updater.updateChangedFlags(1))
                return Unit
            }
            20 -> {
                // Forwards the update info and modifier to the update card.
                val updateInfo = first as UpdateInfo
                val modifier = second as Modifier
                val composer = p1 as Composer
                UpdateCardKt.UpdateCard(updateInfo, modifier, composer, Updater.updateChangedFlags(1))
                return Unit
            }
            21 -> {
                // Draws the icon for the current view type and describes it with the name of the
                // target type.
                val viewType = first as ViewType
                val targetViewType = second as ViewType
                val composer = p1 as Composer
                val int = p2 as Int
                val skipping = (int and 3) != 2
                val flags = int and 1
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(flags, skipping)) {
                    // Chosen by ordinal: 0 gets the list icon and 1 the grid icon; any other
                    // ordinal throws NoWhenBranchMatchedException.
                    val icon = when (viewType.ordinal) {
                        0 -> ChangeList.getList()
                        1 -> MathKt.getGridView()
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // For a target whose name is GRID, the description reads "Switch to GRID
                    // view".
                    IconKt.Icon_ww6aTOc_2(icon, "Switch to ${targetViewType.name} view", null, 0L,
                        gapComposer, 0, 12)
                } else {
                    gapComposer.skipToGroupEnd()
                }
                return Unit
            }
            22 -> {
                // Forwards the view type and its change callback to the menu button.
                val viewType = first as ViewType
                val function1 = second as Function1<Any?, Unit>
                val composer = p1 as Composer
                MediaViewKt.ViewTypeMenuButton(viewType, function1, composer, Updater.updateChangedFlags(1))
                return Unit
            }
            23 -> {
                // Animates the floating bar icon between actions.
                val action = first as FloatingBarAction?
                val mutableState = second as MutableState<FloatingBarAction?>
                val composer = p1 as Composer
                val int = p2 as Int
                val skipping = (int and 3) != 2
                val flags = int and 1
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(flags, skipping)) {
                    // The captured action wins when present; a null capture falls back to the
                    // state's current action, for example null plus a state holding X animates to
                    // X.
                    val targetAction = action ?: mutableState.value
                    var transitionSpec = gapComposer.rememberedValue()
                    // The transition spec takes no captures, so it is stored once and reused on
                    // every later pass.
                    if (transitionSpec === Composer.Companion.Empty) {
                        transitionSpec = `MediaListKt$$ExternalSyntheticLambda12`(25)
                        gapComposer.updateRememberedValue(transitionSpec)
                    }
                    CrossfadeKt.AnimatedContent(targetAction, null, transitionSpec as Function1<Any?, Any?>, Alignment.Companion.Center,
                        "FloatingBarActionIconAnimation", null,
                        `ComposableSingletons$FloatingNavigationBarKt`.`_lambda$_1562075958`, gapComposer, 1600896,
                        34)
                } else {
                    gapComposer.skipToGroupEnd()
                }
                return Unit
            }
            24 -> {
                // Forwards the media target and dismiss callback to the subtitles sheet.
                val bazarrMediaTarget = first as BazarrMediaTarget
                val function0 = second as Function0<Unit>
                val composer = p1 as Composer
                BazarrMediaSubtitlesSheetKt.BazarrMediaSubtitlesSheet(bazarrMediaTarget, function0, composer,
                    Updater.updateChangedFlags(49))
                return Unit
            }
            25 -> {
                // Forwards the subtitle language and modifier to the language chip.
                val bazarrSubtitleLanguage = first as BazarrSubtitleLanguage
                val modifier = second as Modifier
                val composer = p1 as Composer
                CharsKt.SubtitleLanguageChip(bazarrSubtitleLanguage, modifier, composer, Updater.updateChangedFlags(1))
                return Unit
            }
            26 -> {
                // Forwards the modifier and callback to the empty download-clients view.
                val modifier = first as Modifier
                val function = second as Function0<Unit>
                val composer = p1 as Composer
                NoDownloadClientsViewKt.NoDownloadClientsView(modifier, function, composer,
                    Updater.updateChangedFlags(1))
                return Unit
            }
            27 -> {
                // Forwards the watcher and modifier to the watcher card.
                val tracearrMediaWatcher = first as TracearrMediaWatcher
                val modifier = second as Modifier
                val composer = p1 as Composer
                TracearrMediaAnalyticsComponentsKt.WatcherCard(tracearrMediaWatcher, modifier, composer,
                    Updater.updateChangedFlags(1))
                return Unit
            }
            28 -> {
                // A text button whose click handler captures the coroutine scope and the settings
                // view model.
                val coroutineScope = first as CoroutineScope
                val downloadClientSettingsViewModel = second as DownloadClientSettingsViewModel
                val composer = p1 as Composer
                val int = p2 as Int
                val skipping = (int and 3) != 2
                val flags = int and 1
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(flags, skipping)) {
                    // The non-short-circuit or makes both comparisons run on every pass; each
                    // reads and updates its own stored value, so skipping the second would leave
                    // its slot out of step.
                    val changed = gapComposer.changedInstance(coroutineScope) or
                        gapComposer.changedInstance(downloadClientSettingsViewModel)
                    var onClick = gapComposer.rememberedValue()
                    if (changed || onClick === Composer.Companion.Empty) {
                        onClick = `AddEditDownloadClientScreenKt$$ExternalSyntheticLambda28`(coroutineScope, downloadClientSettingsViewModel, 0)
                        gapComposer.updateRememberedValue(onClick)
                    }
                    CardKt.TextButton(onClick as Function0<Unit>, null, false, null, null, null,
                        `ComposableSingletons$AddEditDownloadClientScreenKt`.`_lambda$_1959282134`, gapComposer,
                        805306368, 510)
                } else {
                    gapComposer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val viewModel = first as ArrMediaViewModel
                val media = second as ArrMedia
                val deleteFiles = p1 as Boolean
                val addExclusion = p2 as Boolean
                val id = media.id
                // Media without an id is left alone; otherwise the deletion coroutine is launched
                // in the view model's scope and invoke returns before it finishes.
                if (id != null) {
                    DelayKt.`launch$default`(ViewModelKt.getViewModelScope(viewModel), null, null,
                        `ArrMediaViewModel$deleteMedia$1`(viewModel, deleteFiles, addExclusion, id, null, 0), 3)
                }
                return Unit
            }
        }
    }
}
