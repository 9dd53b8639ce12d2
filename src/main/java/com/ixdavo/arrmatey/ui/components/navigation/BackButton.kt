/*
 * Builds Compose navigation pieces: an icon back button, a drawer menu button, a back handler
 * built around a remembered long state, a two-pane layout that splits a navigator's back stack
 * into one master entry and the entries above it, two vertical slide-and-fade transforms, and the
 * registration of the monitoring screens' entries. Each composable follows one restart-group
 * protocol: it computes per-parameter change bits, runs or skips its body, then stores its inputs
 * in the restart scope so the runtime can rerun it alone. Injected dependencies are resolved from
 * the current Koin scope inside a defaults group and remembered until that scope changes. In the
 * two-pane layout the back stack drives the master search, the detail list, the divider and the
 * animated pane weight.
 */
package com.ixdavo.arrmatey.ui.components.navigation

import android.content.Context
import androidx.collection.`IntIntPair$$ExternalSyntheticOutline0`
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.CrossfadeKt
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.animation.`EnterExitTransitionKt$slideInVertically$2`
import androidx.compose.animation.EnterTransitionImpl
import androidx.compose.animation.ExitTransitionImpl
import androidx.compose.animation.Slide
import androidx.compose.animation.TransitionData
import androidx.compose.animation.core.AnimateAsStateKt
import androidx.compose.animation.core.ArcSplineKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.`RadioButtonKt$$ExternalSyntheticLambda1`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableLongState
import androidx.compose.runtime.`Recomposer$$ExternalSyntheticLambda4`
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.runtime.snapshots.SnapshotId_jvmKt
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.text.font.FontKt
import androidx.core.os.BundleKt
import androidx.emoji2.text.EmojiProcessor
import androidx.navigation3.runtime.NavKey
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.di.`ModulesKt$$ExternalSyntheticLambda1`
import com.ixdavo.arrmatey.navigation.BaseNavigator
import com.ixdavo.arrmatey.navigation.NavigationContextKt
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.navigation.TracearrScreen
import com.ixdavo.arrmatey.ui.components.`InfoAreaKt$$ExternalSyntheticLambda2`
import com.ixdavo.arrmatey.ui.helpers.`ArrImageLoader$$ExternalSyntheticLambda3`
import com.ixdavo.arrmatey.ui.screens.`ArrSearchScreenKt$$ExternalSyntheticLambda4`
import com.ixdavo.arrmatey.ui.tabs.`ArrTabKt$$ExternalSyntheticLambda2`
import com.ixdavo.arrmatey.ui.tabs.`BazarrTabKt$$ExternalSyntheticLambda4`
import com.ixdavo.arrmatey.ui.tabs.`CalendarTabKt$$ExternalSyntheticLambda4`
import com.ixdavo.arrmatey.ui.tabs.`DownloadsTabKt$$ExternalSyntheticLambda4`
import com.ixdavo.arrmatey.ui.tabs.`SeerrTabKt$$ExternalSyntheticLambda0`
import com.ixdavo.arrmatey.utils.MokoStrings
import io.ktor.http.QueryKt
import io.ktor.util.CharsetKt
import org.koin.compose.KoinApplicationKt
import org.`slf4j`.event.`Level$EnumUnboxingLocalUtility`

// Icon content of the navigation drawer button
@JvmField
val navigationDrawerIcon: ComposableLambdaImpl =
    ComposableLambdaImpl(-999444830, false, `NavigationDrawerButtonKt$$ExternalSyntheticLambda1`(13.toByte()))

/**
 * Wraps an IconButton around the caller's click handler with a fixed icon content; skippable
 * whenever onClick is the same instance as last time.
 */
fun BackButton(onClick: Function0<*>, composer: Composer, changed: Int) {
    val gapComposer = composer as GapComposer
    gapComposer.startRestartGroup(473326998)
    // Bit 4 means onClick is a new instance and 2 means unchanged. For example, the same lambda
    // with changed 0 gives dirty 2, so (dirty and 3) equals 2 and the body may be skipped; a new
    // lambda gives 4, which forces execution.
    val dirty = (if (gapComposer.changedInstance(onClick)) 4 else 2) or changed
    if (gapComposer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        // The low nibble of dirty is forwarded so IconButton sees the same changed state for
        // onClick and can make its own skip decision.
        CardKt.IconButton(
            onClick, null, false, null, null, `ComposableSingletons$BackButtonKt`.`lambda$2119628600`,
            gapComposer, (dirty and 0xe) or 0x180000, 62
        )
    } else {
        // Nothing changed, so the group's previous output is kept as is.
        gapComposer.skipToGroupEnd()
    }
    // endRestartGroup returns null when nothing in the body can invalidate this group, so a
    // restart block is only installed when one can be used.
    val restartScope = gapComposer.endRestartGroup()
    if (restartScope != null) {
        // The block keeps the original changed flags and onClick, so the rerun starts from the
        // same inputs as this call.
        restartScope.block = `ArrSearchScreenKt$$ExternalSyntheticLambda4`(changed, onClick)
    }
}

/**
 * strings and navigationManager are injected dependencies: when the defaults group recomputes them
 * they come from Koin, and the incoming values are only kept on a restart whose defaults are still
 * valid.
 */
fun DoubleBackToExit(
    enabled: Boolean,
    isAuthenticated: Boolean,
    strings: MokoStrings?,
    navigationManager: NavigationManager?,
    composer: Composer,
    changed: Int
) {
    val gapComposer = composer as GapComposer
    gapComposer.startRestartGroup(-2011119553)
    // enabled uses bits 4/2 and isAuthenticated 32/16; 0x480 fills the two dependency slots with
    // fixed bits. Worked case: both flags unchanged gives 2 or 16 or 0x480 = 0x492 = 1170, so the
    // skip test at the next check passes; a changed enabled gives 0x494, masked to 0x490, and the
    // body runs.
    val dirty = changed or (if (gapComposer.changed(enabled)) 4 else 2) or
        (if (gapComposer.changed(isAuthenticated)) 32 else 16) or 0x480
    val currentStrings: MokoStrings?
    val currentNavigationManager: NavigationManager?
    if (gapComposer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        // The defaults group lets the runtime skip re-resolving dependencies on a restart that
        // already has them, while still keeping slot positions aligned.
        gapComposer.startDefaults()
        val empty = Composer.Empty
        val defaultsDirty: Int
        // Bit 1 of changed marks a restart that already carries resolved defaults; if the composer
        // has since invalidated defaults, they are resolved again.
        if ((changed and 1) != 0 && !gapComposer.defaultsInvalid) {
            gapComposer.skipToGroupEnd()
            // Clears the bits of the defaulted slots so the later change checks do not read stale
            // information for them.
            defaultsDirty = dirty and 0x1f80.inv()
            currentStrings = strings
            currentNavigationManager = navigationManager
        } else {
            // Both dependencies are resolved from the current Koin scope
            val stringsScope = KoinApplicationKt.currentKoinScope(gapComposer)
            // Both keys are checked every time (non-short-circuit or) so the slot table is read in
            // the same order on every pass; the null key never changes, so a new Koin scope is
            // what forces a new lookup.
            val stringsInvalid = gapComposer.changed(null) or gapComposer.changed(stringsScope)
            val rememberedStrings = gapComposer.rememberedValue()
            // A remembered instance is reused unless the scope changed or nothing has been stored
            // yet.
            currentStrings = (if (stringsInvalid || rememberedStrings === empty)
                `Level$EnumUnboxingLocalUtility`.m(MokoStrings::class.java, stringsScope, null, gapComposer)
            else rememberedStrings) as MokoStrings?
            val managerScope = KoinApplicationKt.currentKoinScope(gapComposer)
            val managerInvalid = gapComposer.changed(null) or gapComposer.changed(managerScope)
            val rememberedManager = gapComposer.rememberedValue()
            // Same lookup pattern as for strings, with its own slots, so the two dependencies are
            // cached independently.
            currentNavigationManager = (if (managerInvalid || rememberedManager === empty)
                `Level$EnumUnboxingLocalUtility`.m(NavigationManager::class.java, managerScope, null, gapComposer)
            else rememberedManager) as NavigationManager?
            defaultsDirty = dirty and 0x1f80.inv()
        }
        // Must pair with startDefaults before any other group is opened, or the slot table would
        // nest the following calls inside the defaults group.
        gapComposer.endDefaults()
        // The context is passed into the back callback, and a different context instance rebuilds
        // that callback below.
        val context = gapComposer.consume(AndroidCompositionLocals_androidKt.LocalContext) as Context
        // The long state starts at 0 and is remembered with no key, so it survives recompositions
        // and every rebuilt callback receives the same state object.
        var lastBackPress = gapComposer.rememberedValue()
        if (lastBackPress === empty) {
            lastBackPress = ParcelableSnapshotMutableLongState(0L)
            gapComposer.updateRememberedValue(lastBackPress)
        }
        val lastBackPressState = lastBackPress as ParcelableSnapshotMutableLongState
        // Rebuild conditions: bit 32 in the isAuthenticated slot, bit 4 in the enabled slot, or a
        // new manager, context or strings instance. Boolean or evaluates every changed call so
        // each consumes its slot on every pass.
        val handlerInvalid = ((defaultsDirty and 0x70) == 32) or
            (((defaultsDirty and 0xe) == 4) or gapComposer.changed(currentNavigationManager)) or
            gapComposer.changedInstance(context) or gapComposer.changedInstance(currentStrings)
        var onBack = gapComposer.rememberedValue()
        if (handlerInvalid || onBack === empty) {
            // The callback captures the current values, so a rebuild is the only way it sees new
            // inputs; the remembered press state is shared across rebuilds.
            onBack = `DoubleBackToExitKt$DoubleBackToExit$1$1`(
                enabled, currentNavigationManager, isAuthenticated, lastBackPressState, context, currentStrings, null
            )
            gapComposer.updateRememberedValue(onBack)
        }
        // Registration does not receive enabled; the flag reaches the callback instead. The
        // trailing 1 marks the first argument as defaulted, so the false given here is not the
        // value used.
        FontKt.PredictiveBackHandler(false, onBack as Function2<*, *, *>, gapComposer, 0, 1)
    } else {
        // On a skip the incoming dependencies are kept so the restart block below receives the
        // same values.
        gapComposer.skipToGroupEnd()
        currentStrings = strings
        currentNavigationManager = navigationManager
    }
    val restartScope = gapComposer.endRestartGroup()
    if (restartScope != null) {
        // Stores the resolved dependencies rather than Koin lookups, so a rerun starts from the
        // instances already in use.
        restartScope.block = `RadioButtonKt$$ExternalSyntheticLambda1`(
            enabled, isAuthenticated, currentStrings, currentNavigationManager, changed
        )
    }
}

/**
 * Has no parameters of its own, so it can be skipped only when changed is 0.
 */
fun NavigationDrawerButton(composer: Composer, changed: Int) {
    val gapComposer = composer as GapComposer
    gapComposer.startRestartGroup(1301543044)
    if (gapComposer.shouldExecute(changed and 1, changed != 0)) {
        // The navigation manager is taken from the composition, not injected, and keys the click
        // handler below.
        val navigationManager = NavigationContextKt.getNavigationManager(gapComposer)
        val managerChanged = gapComposer.changed(navigationManager)
        var onMenuClick = gapComposer.rememberedValue()
        // The click lambda is rebuilt only when the manager instance differs, giving IconButton a
        // stable onClick otherwise.
        if (managerChanged || onMenuClick === Composer.Empty) {
            onMenuClick = `DownloadsTabKt$$ExternalSyntheticLambda4`(navigationManager, 5.toByte())
            gapComposer.updateRememberedValue(onMenuClick)
        }
        // The icon content is the shared navigationDrawerIcon lambda, so this button emits no icon
        // composition of its own.
        CardKt.IconButton(
            onMenuClick as Function0<*>, null, false, null, null, navigationDrawerIcon, gapComposer, 1572864, 62
        )
    } else {
        gapComposer.skipToGroupEnd()
    }
    val restartScope = gapComposer.endRestartGroup()
    if (restartScope != null) {
        restartScope.block = `NavigationDrawerButtonKt$$ExternalSyntheticLambda1`(changed)
    }
}

/**
 * Each parameter owns a three-bit slot in changed. defaults bit 0x20 marks isMaster as omitted, in
 * which case a remembered default predicate is used. navigator.backStack must hold at least one
 * entry, because the master lookup ends by reading index 0 or higher.
 */
fun TwoPaneMasterDetailNavDisplay(
    navigator: BaseNavigator,
    isExpanded: Boolean,
    isCompactHeight: Boolean,
    entryProvider: `Recomposer$$ExternalSyntheticLambda4`,
    modifier: Modifier?,
    isMaster: Function1<Any?, Any?>?,
    defaultPreferencesStore: DefaultPreferencesStore?,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    // Read before the restart group opens, so every pass scans the list as it stands at that
    // moment.
    val backStack = navigator.backStack
    val gapComposer = composer as GapComposer
    gapComposer.startRestartGroup(1442960799)
    // Change bits are computed only for slots the caller left open; a slot already set by the
    // caller is trusted as given.
    var paramsChanged = if ((changed and 6) == 0) {
        (if (gapComposer.changed(navigator)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        // For example, isExpanded switching from false to true adds 32; an unchanged value adds
        // 16.
        paramsChanged = paramsChanged or (if (gapComposer.changed(isExpanded)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        paramsChanged = paramsChanged or (if (gapComposer.changed(isCompactHeight)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        paramsChanged = paramsChanged or (if (gapComposer.changedInstance(entryProvider)) 2048 else 1024)
    }
    // 0x6000 fixes the modifier slot and 0x80000 below fixes the store slot, so those two never
    // count as changed here.
    var dirty = paramsChanged or 0x6000
    val isMasterDefaulted = defaults and 0x20
    var currentIsMaster = isMaster
    if (isMasterDefaulted != 0) {
        // An omitted isMaster gets the fixed pattern 0x30000 instead of an instance comparison,
        // since its value comes from the remembered default.
        dirty = 0x36000 or paramsChanged
    } else if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (gapComposer.changedInstance(isMaster)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or 0x80000
    }
    val resultModifier: Modifier?
    val resultStore: DefaultPreferencesStore?
    if (gapComposer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
        gapComposer.startDefaults()
        val emptyModifier: Modifier = Modifier
        val empty = Composer.Empty
        val defaultsDirty: Int
        if ((changed and 1) != 0 && !gapComposer.defaultsInvalid) {
            gapComposer.skipToGroupEnd()
            resultModifier = modifier
            defaultsDirty = dirty and 0x380000.inv()
            resultStore = defaultPreferencesStore
        } else {
            if (isMasterDefaulted != 0) {
                // The default predicate is remembered with no key, so its identity stays fixed
                // across recompositions and across the restart block.
                var defaultIsMaster = gapComposer.rememberedValue()
                if (defaultIsMaster === empty) {
                    defaultIsMaster = `ArrImageLoader$$ExternalSyntheticLambda3`(6.toByte())
                    gapComposer.updateRememberedValue(defaultIsMaster)
                }
                currentIsMaster = defaultIsMaster as Function1<Any?, Any?>
            }
            val storeScope = KoinApplicationKt.currentKoinScope(gapComposer)
            val storeInvalid = gapComposer.changed(null) or gapComposer.changed(storeScope)
            val rememberedStore = gapComposer.rememberedValue()
            // The preferences store follows the same scope-keyed caching as the dependencies of
            // DoubleBackToExit.
            resultStore = (if (storeInvalid || rememberedStore === empty)
                `Level$EnumUnboxingLocalUtility`.m(DefaultPreferencesStore::class.java, storeScope, null, gapComposer)
            else rememberedStore) as DefaultPreferencesStore?
            defaultsDirty = dirty and 0x380000.inv()
            resultModifier = emptyModifier
        }
        gapComposer.endDefaults()
        // Collected tied to the lifecycle; its Boolean value is read each pass when deciding
        // whether the detail pane shows.
        val dualPanelSupport =
            CharsetKt.collectAsStateWithLifecycle(resultStore!!.dualPanelSupport, true, gapComposer, 48)

        // Index of the last master entry in the back stack, or 0 when there is none
        var masterIndex = backStack.size - 1
        val structure = SnapshotId_jvmKt.getStructure(backStack)
        while (true) {
            if (masterIndex < 0) {
                masterIndex = -1
                break
            }
            // A different structure value means the snapshot list changed during the scan, which
            // would make the indices invalid.
            if (SnapshotId_jvmKt.getStructure(backStack) != structure) {
                throw ConcurrentModificationException()
            }
            SnapshotId_jvmKt.validateRange(masterIndex, backStack.size)
            val entry = backStack[masterIndex]
            masterIndex--
            if (currentIsMaster!!.invoke(entry) as Boolean) {
                masterIndex++
                break
            }
        }
        // No master found: the bottom entry serves as master, so every entry above it becomes a
        // detail entry.
        if (masterIndex < 0) {
            masterIndex = 0
        }
        val masterScreen = backStack[masterIndex] as NavKey

        // Every entry above the master forms the detail pane
        val detailScreens = ArrayList<Any?>()
        // Keeps entries strictly above masterIndex in stack order; for [A, B, C] with master 0
        // that gives [B, C]. The overflow check only trips if the counter wraps past
        // Int.MAX_VALUE.
        val iterator = backStack.listIterator()
        var index = 0
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val nextIndex = index + 1
            if (index < 0) {
                QueryKt.throwIndexOverflow()
            }
            if (index > masterIndex) {
                detailScreens.add(entry)
            }
            index = nextIndex
        }
        // All three are required: a wide layout, dual panel enabled in preferences, and at least
        // one detail entry. A stack holding only the master always gives false.
        val secondaryVisible = isExpanded && (dualPanelSupport.value as Boolean) && !detailScreens.isEmpty()
        // The master pane has weight 1, so the details take 1.25/2.25, about 56% of the width, at
        // compact height, and half otherwise. When hidden, the weight animates to 0.001 rather
        // than 0 because Compose requires a positive weight.
        val detailsWeight = AnimateAsStateKt.animateFloatAsState(
            if (secondaryVisible) (if (isCompactHeight) 1.25f else 1.0f) else 0.001f,
            null, "DetailsWeight", gapComposer, 3072, 22
        )

        // The row fills the whole space given to it; the following calls emit the Row node inline.
        val rowModifier = resultModifier!!.then(SizeKt.FillWholeMaxSize)
        val rowMeasurePolicy = RowKt.rowMeasurePolicy(OffsetKt.Start_2, Alignment.Top, gapComposer, 0)
        val rowKeyHash = gapComposer.compositeKeyHashCode.hashCode()
        val rowLocals = gapComposer.currentCompositionLocalScope()
        val materializedRowModifier = AbsoluteAlignment.materializeModifier(gapComposer, rowModifier)
        gapComposer.startReusableNode()
        val nodeConstructor = LayoutNode.Constructor
        // On first composition a new layout node is created; on later passes the existing node is
        // reused.
        if (gapComposer.inserting) {
            gapComposer.createNode(nodeConstructor)
        } else {
            gapComposer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater.set_impl(gapComposer, rowMeasurePolicy, setMeasurePolicy)
        val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater.set_impl(gapComposer, rowLocals, setCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        Updater.set_impl(gapComposer, rowKeyHash, setCompositeKeyHash)
        // Reconcile runs after the key hash is set and before the modifier is applied, in the
        // order Compose's own Row emission uses.
        Updater.reconcile_impl(gapComposer)
        val setModifier = ComposeUiNode.SetModifier
        Updater.set_impl(gapComposer, materializedRowModifier, setModifier)
        val rowScope = RowScopeInstance

        // Fill is true, so the master pane takes its whole weighted share even when its content is
        // smaller.
        val masterModifier = with(rowScope) { emptyModifier.weight(1.0f, true) }
        val boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val boxKeyHash = gapComposer.compositeKeyHashCode.hashCode()
        val boxLocals = gapComposer.currentCompositionLocalScope()
        val materializedBoxModifier = AbsoluteAlignment.materializeModifier(gapComposer, masterModifier)
        gapComposer.startReusableNode()
        if (gapComposer.inserting) {
            gapComposer.createNode(nodeConstructor)
        } else {
            gapComposer.useNode()
        }
        Updater.set_impl(gapComposer, boxMeasurePolicy, setMeasurePolicy)
        Updater.set_impl(gapComposer, boxLocals, setCompositionLocals)
        `IntIntPair$$ExternalSyntheticOutline0`.m(boxKeyHash, gapComposer, setCompositeKeyHash, gapComposer)
        Updater.set_impl(gapComposer, materializedBoxModifier, setModifier)
        // With the detail pane visible the master pane only shows the master entry
        val masterBackStack: List<*> = if (secondaryVisible) QueryKt.listOf(masterScreen) else backStack
        // Bit 4 in the navigator slot means a new navigator, which must replace the remembered
        // back callback that captured the old one.
        val navigatorChanged = (defaultsDirty and 0xe) == 4
        var onBack = gapComposer.rememberedValue()
        if (navigatorChanged || onBack === empty) {
            onBack = `SeerrTabKt$$ExternalSyntheticLambda0`(navigator, 2.toByte())
            gapComposer.updateRememberedValue(onBack)
        }
        // The three transition specs are remembered without keys and built once for the lifetime
        // of this composition.
        var transitionSpec = gapComposer.rememberedValue()
        if (transitionSpec === empty) {
            transitionSpec = `ArrImageLoader$$ExternalSyntheticLambda3`(8.toByte())
            gapComposer.updateRememberedValue(transitionSpec)
        }
        var popTransitionSpec = gapComposer.rememberedValue()
        if (popTransitionSpec === empty) {
            popTransitionSpec = `ArrImageLoader$$ExternalSyntheticLambda3`(9.toByte())
            gapComposer.updateRememberedValue(popTransitionSpec)
        }
        var predictivePopTransitionSpec = gapComposer.rememberedValue()
        if (predictivePopTransitionSpec === empty) {
            predictivePopTransitionSpec = `NavigationDrawerButtonKt$$ExternalSyntheticLambda1`(15.toByte())
            gapComposer.updateRememberedValue(predictivePopTransitionSpec)
        }
        // The master NavDisplay receives the navigator's back callback, the three remembered specs
        // and the caller's entryProvider.
        BundleKt.NavDisplay(
            masterBackStack, null, null, onBack as Function0<*>, null, null, null,
            transitionSpec as Function1<*, *>, popTransitionSpec as Function1<*, *>,
            predictivePopTransitionSpec as Function2<*, *, *>, entryProvider, gapComposer, 805306368,
            ((defaultsDirty shr 3) and 0x380) or 0x36
        )
        // Closes the master Box node opened above.
        gapComposer.end(true)
        // Each branch opens its own replace group with a distinct key, so switching between them
        // replaces only the divider's slots.
        if (secondaryVisible) {
            gapComposer.startReplaceGroup(1991729038)
            CardKt.VerticalDivider_9IZ8Weo(
                null, 0.0f,
                (gapComposer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).outlineVariant, gapComposer, 0,
                3
            )
            gapComposer.end(false)
        } else {
            gapComposer.startReplaceGroup(1991814567)
            gapComposer.end(false)
        }
        // Keeps the last detail entries so the pane still has content while it animates out
        var lastDetailScreens = gapComposer.rememberedValue()
        if (lastDetailScreens === empty) {
            lastDetailScreens = Updater.`mutableStateOf$default`(emptyList<Any?>())
            gapComposer.updateRememberedValue(lastDetailScreens)
        }
        val lastDetailScreensState = lastDetailScreens as MutableState<Any?>
        // Updated only while details exist, so when the stack shrinks back to the master the state
        // still holds the previous list while the pane animates out.
        if (!detailScreens.isEmpty()) {
            lastDetailScreensState.value = detailScreens
        }
        // Like the specs, both offset lambdas are remembered without keys, so the enter and exit
        // transitions built from them keep stable inputs.
        var slideInOffset = gapComposer.rememberedValue()
        if (slideInOffset === empty) {
            slideInOffset = `ModulesKt$$ExternalSyntheticLambda1`(26.toByte())
            gapComposer.updateRememberedValue(slideInOffset)
        }
        val enterTransition: EnterTransitionImpl =
            EnterExitTransitionKt.`slideInHorizontally$default`(slideInOffset as Function1<*, *>)
        var slideOutOffset = gapComposer.rememberedValue()
        if (slideOutOffset === empty) {
            slideOutOffset = `ModulesKt$$ExternalSyntheticLambda1`(26.toByte())
            gapComposer.updateRememberedValue(slideOutOffset)
        }
        val exitTransition: ExitTransitionImpl =
            EnterExitTransitionKt.`slideOutHorizontally$default`(slideOutOffset as Function1<*, *>)
        // The pane shows and hides with secondaryVisible, and its weight follows the animated
        // value. Its content receives the remembered detail list, the navigator and entryProvider,
        // and rememberComposableLambda keeps that content lambda stable across passes.
        CrossfadeKt.AnimatedVisibility(
            rowScope, secondaryVisible,
            with(rowScope) { emptyModifier.weight((detailsWeight.value as Number).toFloat(), true) },
            enterTransition, exitTransition, null,
            Expect_jvmKt.rememberComposableLambda(
                361667555,
                `InfoAreaKt$$ExternalSyntheticLambda2`(lastDetailScreensState, navigator, entryProvider, 11.toByte()),
                gapComposer
            ),
            gapComposer, 1600518, 16
        )
        // Closes the Row node; the box, divider and pane must all have been emitted before this
        // point.
        gapComposer.end(true)
    } else {
        gapComposer.skipToGroupEnd()
        resultStore = defaultPreferencesStore
        resultModifier = modifier
    }
    val restartScope = gapComposer.endRestartGroup()
    if (restartScope != null) {
        // Stores the resolved modifier, predicate and store, so a restart reuses them instead of
        // resolving defaults again.
        restartScope.block = `TwoPaneMasterDetailNavDisplayKt$$ExternalSyntheticLambda6`(
            navigator, isExpanded, isCompactHeight, entryProvider, resultModifier, currentIsMaster, resultStore,
            changed, defaults
        )
    }
}

/**
 * Builds a transform whose enter combines a vertical slide with a fade in and whose exit combines
 * a slide with a fade out. All four animations use a 300 ms tween, so they start and finish
 * together.
 */
fun forwardSlideTransform(): ContentTransform {
    val enterSpec = ArcSplineKt.`tween$default`(300, 0, null, 6)
    val enterOffset = `ModulesKt$$ExternalSyntheticLambda1`(26.toByte())
    val enterSlide = `EnterExitTransitionKt$slideInVertically$2`(enterOffset, 1.toByte())
    val enter = EnterTransitionImpl(
        TransitionData(null, Slide(enterSlide, enterSpec), null, null, null, 125)
    ).plus(EnterExitTransitionKt.`fadeIn$default`(ArcSplineKt.`tween$default`(300, 0, null, 6), 2))
    val exitSpec = ArcSplineKt.`tween$default`(300, 0, null, 6)
    val exitOffset = `ArrImageLoader$$ExternalSyntheticLambda3`(4.toByte())
    val exitSlide = `EnterExitTransitionKt$slideInVertically$2`(exitOffset, 2.toByte())
    val exit = ExitTransitionImpl(
        TransitionData(null, Slide(exitSlide, exitSpec), null, null, null, 125)
    ).plus(EnterExitTransitionKt.`fadeOut$default`(ArcSplineKt.`tween$default`(300, 0, null, 6), 2))
    return ContentTransform(enter, exit)
}

/**
 * Same structure and timing as forwardSlideTransform; only the offset lambdas that feed the two
 * slides differ.
 */
fun popSlideTransform(): ContentTransform {
    val enterSpec = ArcSplineKt.`tween$default`(300, 0, null, 6)
    val enterOffset = `ArrImageLoader$$ExternalSyntheticLambda3`(5.toByte())
    val enterSlide = `EnterExitTransitionKt$slideInVertically$2`(enterOffset, 1.toByte())
    val enter = EnterTransitionImpl(
        TransitionData(null, Slide(enterSlide, enterSpec), null, null, null, 125)
    ).plus(EnterExitTransitionKt.`fadeIn$default`(ArcSplineKt.`tween$default`(300, 0, null, 6), 2))
    val exitSpec = ArcSplineKt.`tween$default`(300, 0, null, 6)
    val exitOffset = `ModulesKt$$ExternalSyntheticLambda1`(26.toByte())
    val exitSlide = `EnterExitTransitionKt$slideInVertically$2`(exitOffset, 2.toByte())
    val exit = ExitTransitionImpl(
        TransitionData(null, Slide(exitSlide, exitSpec), null, null, null, 125)
    ).plus(EnterExitTransitionKt.`fadeOut$default`(ArcSplineKt.`tween$default`(300, 0, null, 6), 2))
    return ContentTransform(enter, exit)
}

/**
 * Registers entries for seven TracearrScreen destinations on the processor, each keyed by the
 * screen class. Each entry gets a shared metadata instance, a second lambda and tracked composable
 * content built from the inputs it needs. Only Main receives isFiltered and onRefresh,
 * isRefreshing reaches Main and History, and isCompactWidth reaches only Activity.
 */
fun monitoringNavEntries(
    processor: EmojiProcessor,
    navigator: BaseNavigator,
    isCompactWidth: Boolean,
    isRefreshing: Boolean,
    isFiltered: Boolean,
    onRefresh: Function0<*>
) {
    // The content lambda captures the filter, refresh state and refresh callback, so calling this
    // function again is what gives Main new values.
    val mainComp = ComposableLambdaImpl(
        -819342572, true,
        `CalendarTabKt$$ExternalSyntheticLambda4`(isFiltered, navigator, isRefreshing, onRefresh)
    )
    processor.addEntryProvider(
        TracearrScreen.Main::class,
        `MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1`.`INSTANCE$17`,
        `MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$2`(10.toByte()),
        mainComp
    )

    // History content captures the navigator and refresh state only.
    val historyComp = ComposableLambdaImpl(
        1195189392, true,
        `BazarrTabKt$$ExternalSyntheticLambda4`(navigator, isRefreshing, 2.toByte())
    )
    processor.addEntryProvider(
        TracearrScreen.History::class,
        `MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1`.`INSTANCE$18`,
        `MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$2`(11.toByte()),
        historyComp
    )

    // User, Users, Violations and Stats content capture only the navigator, each with its own
    // lambda tag.
    val userComp = ComposableLambdaImpl(-1051483106, true, `ArrTabKt$$ExternalSyntheticLambda2`(navigator, 15.toByte()))
    processor.addEntryProvider(
        TracearrScreen.User::class,
        `MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1`.`INSTANCE$19`,
        `MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$2`(12.toByte()),
        userComp
    )

    val usersComp = ComposableLambdaImpl(-714650042, true, `ArrTabKt$$ExternalSyntheticLambda2`(navigator, 16.toByte()))
    processor.addEntryProvider(
        TracearrScreen.Users::class,
        `MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1`.`INSTANCE$20`,
        `MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$2`(13.toByte()),
        usersComp
    )

    val violationsComp =
        ComposableLambdaImpl(-1661773949, true, `ArrTabKt$$ExternalSyntheticLambda2`(navigator, 17.toByte()))
    processor.addEntryProvider(
        TracearrScreen.Violations::class,
        `MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1`.`INSTANCE$21`,
        `MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$2`(7.toByte()),
        violationsComp
    )

    // Activity is the only entry whose content depends on isCompactWidth.
    val activityComp = ComposableLambdaImpl(
        1663093605, true,
        `BazarrTabKt$$ExternalSyntheticLambda4`(navigator, isCompactWidth, 3.toByte())
    )
    processor.addEntryProvider(
        TracearrScreen.Activity::class,
        `MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1`.`INSTANCE$15`,
        `MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$2`(8.toByte()),
        activityComp
    )

    // Stats is registered last; each entry uses a distinct key in its ComposableLambdaImpl.
    val statsComp = ComposableLambdaImpl(1800065248, true, `ArrTabKt$$ExternalSyntheticLambda2`(navigator, 18.toByte()))
    processor.addEntryProvider(
        TracearrScreen.Stats::class,
        `MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$1`.`INSTANCE$16`,
        `MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$2`(9.toByte()),
        statsComp
    )
}
