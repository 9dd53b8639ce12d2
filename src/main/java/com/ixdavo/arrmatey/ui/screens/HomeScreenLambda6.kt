/*
 * Lays out the home screen body in one of three ways. When isRail is true it builds a Row with a
 * navigation rail before the content; otherwise, when useFloating holds true, it builds a
 * full-size Box with a floating bar over the content; otherwise it builds a Scaffold from
 * AppLambda1 and HomeScreenLambda16. In the Row and Box layouts, the rail or bar is composed only
 * while state holds no TabItem and there is more than one tab. Callbacks for the rail and bar are
 * kept in the composer's remembered slots, and those that capture the manager are rebuilt when the
 * manager changes.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.FixedDpInsets
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.`NavigationBarKt$$ExternalSyntheticLambda2`
import androidx.compose.material3.TabRowKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.RulerKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode
import com.ixdavo.arrmatey.AppLambda1
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.ui.screens.home.HomeNavItemsKt
import com.ixdavo.arrmatey.ui.tabs.DashboardTabLambda36
import com.ixdavo.arrmatey.ui.tabs.DownloadsTabLambda4

/**
 * useFloating is read only when isRail is false; floatingVisible and barHeight are used only by
 * the floating branch, and items only by the rail.
 */
class HomeScreenLambda6(private val isRail: Boolean, private val tabs: List<*>, private val manager: NavigationManager, private val content: ComposableLambdaImpl, private val state: MutableState<*>, private val selectedItem: MutableState<*>, private val items: State<*>, private val showLabels: State<*>, private val selectedIndex: State<*>, private val navVisible: MutableState<*>, private val useFloating: State<*>, private val floatingVisible: State<*>, private val barHeight: ParcelableSnapshotMutableIntState) : Function2<Any?, Any?, Unit> {
    override fun invoke(param1: Any?, param2: Any?) {
        val composer = param1 as Composer
        val changed = param2 as Int
        // This is the same skip test as the drawer lambda: low bits equal to 2 mean unchanged
        // arguments, so changed = 2 yields false; bit 0 also goes to shouldExecute.
        val shouldRun = (changed and 3) != 2
        val composer1 = composer as GapComposer
        if (composer1.shouldExecute(changed and 1, shouldRun)) {
            // These setters and the node factory are shared by the Row and Box branches, which
            // emit their layout node directly.
            val setModifier = ComposeUiNode.Companion.SetModifier
            val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
            val setResolvedCompositionLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
            val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
            val nodeFactory = LayoutNode.Constructor
            val empty = Composer.Companion.Empty
            // isRail takes priority over useFloating: when both are true, the Row is built and
            // useFloating is never read.
            if (isRail) {
                // Row: navigation rail beside the content
                composer1.startReplaceGroup(-601240243)
                val element = SizeKt.FillWholeMaxSize
                val measurePolicy = RowKt.rowMeasurePolicy(OffsetKt.Start_2, Alignment.Companion.Top, composer1, 0)
                val keyHash = composer1.compositeKeyHashCode.hashCode()
                val localMap = composer1.currentCompositionLocalScope()
                val modifier = AbsoluteAlignment.materializeModifier(composer1, element)
                // On the first composition a new LayoutNode is created from nodeFactory; on later
                // passes the existing node is reused. The set_impl calls below then write the
                // measure policy, composition locals, key hash and modifier into that node.
                composer1.startReusableNode()
                if (composer1.inserting) {
                    composer1.createNode(nodeFactory)
                } else {
                    composer1.useNode()
                }
                Updater.set_impl(composer1, measurePolicy, setMeasurePolicy)
                Updater.set_impl(composer1, localMap, setResolvedCompositionLocals)
                Updater.set_impl(composer1, keyHash, setCompositeKeyHash)
                Updater.reconcile_impl(composer1)
                Updater.set_impl(composer1, modifier, setModifier)
                // The rail appears only when state holds no TabItem and there are at least two
                // tabs. With one tab, or once a TabItem is held, the empty group below is emitted
                // instead, so the group structure stays balanced.
                if (state.value as TabItem? == null && tabs.size > 1) {
                    composer1.startReplaceGroup(2044630287)
                    val selected = selectedItem.value as TabItem?
                    val current = state.value as TabItem?
                    val itemList = items.value as List<*>
                    val labels = showLabels.value as Boolean
                    val index = (selectedIndex.value as Number).toInt()
                    val managerChanged = composer1.changed(manager)
                    // Remembered slots are read in a fixed order on each pass, so the reads below
                    // must keep their order and count. railAction is rebuilt whenever manager
                    // differs from the one seen in the last composition.
                    var railAction = composer1.rememberedValue()
                    if (managerChanged || railAction === empty) {
                        railAction = DownloadsTabLambda4(manager, 7.toByte())
                        composer1.updateRememberedValue(railAction)
                    }
                    val managerChanged1 = composer1.changed(manager)
                    var railSelect = composer1.rememberedValue()
                    if (managerChanged1 || railSelect === empty) {
                        railSelect = DashboardTabLambda36(manager, 1.toByte())
                        composer1.updateRememberedValue(railSelect)
                    }
                    // This callback is not keyed on anything, so it is built only once; as
                    // HomeScreenLambda7 case 18, it writes true into navVisible.
                    var showNav = composer1.rememberedValue()
                    if (showNav === empty) {
                        showNav = HomeScreenLambda7(navVisible, 18.toByte())
                        composer1.updateRememberedValue(showNav)
                    }
                    HomeNavItemsKt.HomeNavigationRail(tabs, selected, current, itemList, manager, labels, index, railAction as Function0<*>, railSelect as Function1<*, *>, showNav as Function0<*>, null, composer1, 805306368)
                    composer1.end(false)
                } else {
                    composer1.startReplaceGroup(2045367374)
                    composer1.end(false)
                }
                // The content is emitted after the rail, so the Row places it after the rail; when
                // there is no rail, the content is the only child.
                content.invoke(composer1, 6)
                // end(true) closes the layout node and end(false) closes the replace group, in the
                // reverse of the order they were opened.
                composer1.end(true)
                composer1.end(false)
            } else if (useFloating.value as Boolean) {
                // Box: floating navigation bar over the content
                composer1.startReplaceGroup(-600251188)
                val element = SizeKt.FillWholeMaxSize
                val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
                val keyHash = composer1.compositeKeyHashCode.hashCode()
                val localMap = composer1.currentCompositionLocalScope()
                val modifier = AbsoluteAlignment.materializeModifier(composer1, element)
                composer1.startReusableNode()
                if (composer1.inserting) {
                    composer1.createNode(nodeFactory)
                } else {
                    composer1.useNode()
                }
                Updater.set_impl(composer1, measurePolicy, setMeasurePolicy)
                Updater.set_impl(composer1, localMap, setResolvedCompositionLocals)
                Updater.set_impl(composer1, keyHash, setCompositeKeyHash)
                Updater.reconcile_impl(composer1)
                Updater.set_impl(composer1, modifier, setModifier)
                // The content is emitted before the bar, so the bar is drawn on top of it.
                content.invoke(composer1, 6)
                if (state.value as TabItem? == null && tabs.size > 1) {
                    composer1.startReplaceGroup(574721379)
                    val selected = selectedItem.value as TabItem?
                    val labels = showLabels.value as Boolean
                    val visible = floatingVisible.value as Boolean
                    val index = (selectedIndex.value as Number).toInt()
                    val managerChanged = composer1.changed(manager)
                    var onSelect = composer1.rememberedValue()
                    // Rebuilt when manager changes; unlike the rail branch, only one manager-keyed
                    // callback is remembered here.
                    if (managerChanged || onSelect === empty) {
                        onSelect = DashboardTabLambda36(manager, 2.toByte())
                        composer1.updateRememberedValue(onSelect)
                    }
                    var showNav = composer1.rememberedValue()
                    // Built once; as HomeScreenLambda7 case 19, it sets navVisible to true.
                    if (showNav === empty) {
                        showNav = HomeScreenLambda7(navVisible, 19.toByte())
                        composer1.updateRememberedValue(showNav)
                    }
                    val alignment = Alignment.Companion.BottomCenter
                    // Places the bar at the bottom centre of the Box.
                    val alignedModifier = BoxScopeInstance.INSTANCE.align(Modifier.Companion, alignment)
                    var onSizeChanged = composer1.rememberedValue()
                    if (onSizeChanged === empty) {
                        // Created once with barHeight and attached through onSizeChanged below, so
                        // size changes of the aligned bar reach it.
                        onSizeChanged = `NavigationBarKt$$ExternalSyntheticLambda2`(barHeight, 3.toByte())
                        composer1.updateRememberedValue(onSizeChanged)
                    }
                    HomeNavItemsKt.HomeFloatingNavBar(tabs, selected, labels, visible, index, onSelect as Function1<*, *>, showNav as Function0<*>, RulerKt.onSizeChanged(alignedModifier, onSizeChanged as Function1<*, *>), composer1, 1572864)
                    composer1.end(false)
                } else {
                    composer1.startReplaceGroup(575490179)
                    composer1.end(false)
                }
                composer1.end(true)
                composer1.end(false)
            } else {
                // Scaffold layout around the content
                composer1.startReplaceGroup(-599244184)
                // A new FixedDpInsets with its defaults is passed on every composition of this
                // branch.
                val insets = FixedDpInsets()
                // AppLambda1 receives the tab list, the manager and the navigation state, and
                // HomeScreenLambda16 case 0 wraps the content; both lambdas are remembered under
                // fixed keys. No check on state or tab count is made in this branch itself.
                TabRowKt.Scaffold_TvnljyQ(
                    null, null,
                    Expect_jvmKt.rememberComposableLambda(
                        -233830082,
                        AppLambda1(tabs, manager, state, selectedItem, showLabels, selectedIndex, navVisible),
                        composer1
                    ),
                    null, null, 0, 0L, 0L, insets,
                    Expect_jvmKt.rememberComposableLambda(34659720, HomeScreenLambda16(content, 0.toByte()), composer1),
                    composer1, 805306752, 251
                )
                composer1.end(false)
            }
        } else {
            composer1.skipToGroupEnd()
        }
    }
}
