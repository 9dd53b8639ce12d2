/*
 * Packs the arguments of one of seven composable calls into one Function2 object, which runs the
 * chosen call later when it is given a composer and flags. The four public constructors each
 * spread their parameters over the same six untyped slots plus changed. invoke then casts those
 * slots back according to classId. Cases 0 and the fallback draw the calendar and discover tabs,
 * case 1 a search result list, case 2 a header item, and cases 4 and 5 edit sheets. Case 3 lays
 * out a bottom navigation row inline. What a slot means depends entirely on classId, so each
 * constructor and its case must agree on slot positions.
 */
package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.LimitInsets
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.UnionInsets
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.internal.ShapeUtilKt
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode
import androidx.lifecycle.ViewModel
import coil3.util.UtilsKt
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.ComicVolume
import com.ixdavo.arrmatey.arr.viewmodel.CalendarViewModel
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.discover.viewmodel.DiscoverViewModel
import com.ixdavo.arrmatey.entensions.TabItemExtensionsKtExternalSyntheticLambda2
import com.ixdavo.arrmatey.instances.model.InstanceHeader
import com.ixdavo.arrmatey.navigation.BaseNavigator
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.ui.components.MediaListKt
import com.ixdavo.arrmatey.ui.screens.ArrConfigurationScreenKt
import com.ixdavo.arrmatey.ui.screens.home.HomeBottomNavBarKtExternalSyntheticLambda0
import com.ixdavo.arrmatey.ui.screens.home.HomeNavItemsKt
import com.ixdavo.arrmatey.ui.screens.home.HomeNavItemsKtExternalSyntheticLambda0
import com.ixdavo.arrmatey.ui.sheets.EditComicSheetKt
import com.ixdavo.arrmatey.ui.sheets.EditPathSheetKt
import io.ktor.util.TextKt
import kotlin.Function
import kotlin.Unit
import org.slf4j.event.`Level$EnumUnboxingLocalUtility`

// classId selects which composable call this shared lambda class performs
class CalendarTabKtExternalSyntheticLambda5 private constructor(
    val classId: Byte,
    val list: Any?,
    val darkTheme: Boolean,
    val header: Any?,
    val function: Any?,
    val function1: Any?,
    val changed: Int
) : Function2<Composer?, Int, Unit> {

    /**
     * Always produces classId 2. list, header and both functions land in the slots that case 2
     * reads back in the same positions.
     */
    constructor(
        darkTheme: Boolean,
        list: List<*>,
        header: InstanceHeader,
        function: Function1<*, *>,
        function1: Function0<*>,
        changed: Int
    ) : this(2, list, darkTheme, header, function, function1, changed)

    /**
     * Puts media in the list slot and list in the header slot, matching cases 4 and 5. Those cases
     * read list as ComicVolume or ArrMedia and header as a List. With classId 4, media must really
     * be a ComicVolume, or the cast in invoke throws ClassCastException.
     */
    constructor(
        media: ArrMedia,
        list: List<*>,
        darkTheme: Boolean,
        function: Function<*>,
        function1: Function0<*>,
        changed: Int,
        classId: Byte
    ) : this(classId, media, darkTheme, list, function, function1, changed)

    /**
     * Serves classId 1 and classId 3. For 1, header must be a Modifier and function1 a
     * LazyListState. For 3, header is the currently selected TabItem, function a Function1 and
     * function1 a Function0.
     */
    constructor(
        list: List<*>,
        header: Any?,
        function: Any?,
        function1: Any?,
        darkTheme: Boolean,
        changed: Int,
        classId: Byte
    ) : this(classId, list, darkTheme, header, function, function1, changed)

    /**
     * Serves classId 0 and any id not matched by 0 to 5. model goes in header, manager in function
     * and navigator in function1, and the matching case's cast decides whether model must be a
     * CalendarViewModel or a DiscoverViewModel.
     */
    constructor(
        wsc: WindowSizeClass,
        darkTheme: Boolean,
        model: ViewModel,
        manager: NavigationManager,
        navigator: BaseNavigator,
        changed: Int,
        classId: Byte
    ) : this(classId, wsc, darkTheme, model, manager, navigator, changed)

    /**
     * Only case 3 reads flags. Every other case forwards the stored changed value with its lowest
     * bit set, e.g. changed 6 becomes 7, before Updater.updateChangedFlags processes it.
     */
    override fun invoke(composer: Composer?, flags: Int): Unit {
        when (classId.toInt()) {
            0 -> {
                // Slots are cast back in the order the constructor with WindowSizeClass stored
                // them: list, header, function, function1.
                val wsc = list as WindowSizeClass
                val model = header as CalendarViewModel
                val manager = function as NavigationManager
                val navigator = function1 as BaseNavigator
                UtilsKt.CalendarTab(
                    wsc,
                    darkTheme,
                    model,
                    manager,
                    navigator,
                    composer,
                    Updater.updateChangedFlags(0x1 or changed)
                )
            }
            1 -> {
                val list = this.list as List<*>
                val function = this.function as Function1<*, *>
                val modifier = header as Modifier
                val state = function1 as LazyListState
                MediaListKt.SearchResultList(
                    list,
                    function,
                    modifier,
                    state,
                    darkTheme,
                    composer,
                    Updater.updateChangedFlags(0x1 or changed)
                )
            }
            2 -> {
                ArrConfigurationScreenKt.HeaderItem(
                    darkTheme,
                    list as List<*>,
                    header as InstanceHeader,
                    function as Function1<*, *>,
                    function1 as Function0<*>,
                    composer,
                    Updater.updateChangedFlags(changed or 0x1)
                )
            }
            3 -> {
                val list = this.list as List<*>
                val item = header as TabItem
                val function = this.function as Function1<*, *>
                val function1 = this.function1 as Function0<*>
                // This is false only when the low two bits of flags are exactly 2. For example,
                // flags 2 gives false, while 0, 1 or 3 give true.
                val shouldRender = (flags and 0x3) != 0x2
                val composer1 = composer as GapComposer
                // Together with the lowest flag bit, this decides between emitting the row and
                // skipToGroupEnd, which keeps the previously composed output.
                if (composer1.shouldExecute(flags and 0x1, shouldRender)) {
                    val modifier = SizeKt.fillMaxWidth(Modifier, 1.0f)
                    // The system bar insets are read from the composer and wrapped in LimitInsets
                    // below, so the row's padding follows the visible bars.
                    val systemBarsForVisualComponents: UnionInsets =
                        ShapeUtilKt.getSystemBarsForVisualComponents(composer1)
                    val horizontal = OffsetKt.Horizontal
                    // The row fills the width, is padded by the limited insets, is fixed at 80
                    // high and then gets 8 of horizontal padding, in that order of wrapping.
                    val modifier1 = OffsetKt.`padding_VpY3zN4$default`(
                        SizeKt.height_3ABfNKs(
                            OffsetKt.windowInsetsPadding(
                                modifier,
                                LimitInsets(systemBarsForVisualComponents, 0xf or 0x20)
                            ),
                            80.0f
                        ),
                        8.0f,
                        0.0f,
                        2
                    )
                    // Children are spaced evenly along the row and centred vertically.
                    val policy: RowMeasurePolicy = RowKt.rowMeasurePolicy(
                        OffsetKt.SpaceEvenly,
                        Alignment.CenterVertically,
                        composer1,
                        54
                    )
                    // The key hash, composition locals and materialized modifier are gathered
                    // before the node is started, so they can be written into it straight after.
                    val hashCode = composer1.compositeKeyHashCode.hashCode()
                    val map: PersistentCompositionLocalHashMap = composer1.currentCompositionLocalScope()
                    val modifier2 = AbsoluteAlignment.materializeModifier(composer1, modifier1)
                    composer1.startReusableNode()
                    // On first composition a new LayoutNode is created, and otherwise the existing
                    // node is reused. The setters below run in both cases, so a reused node picks
                    // up current values.
                    if (composer1.inserting) {
                        composer1.createNode(LayoutNode.Constructor)
                    } else {
                        composer1.useNode()
                    }
                    Updater.set_impl(composer1, policy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(composer1, map, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater.set_impl(composer1, hashCode, ComposeUiNode.SetCompositeKeyHash)
                    // Reconciles the node after the policy, locals and key hash are set, before
                    // the modifier and children follow.
                    Updater.reconcile_impl(composer1)
                    // Level$EnumUnboxingLocalUtility.m receives the composer, modifier,
                    // SetModifier and the tab list, and returns the iterator the loop walks.
                    val iterator = `Level$EnumUnboxingLocalUtility`.m(
                        composer1,
                        modifier2,
                        ComposeUiNode.SetModifier,
                        909211748,
                        list
                    )
                    while (iterator.hasNext()) {
                        val item1 = iterator.next() as TabItem
                        // Selection is by equality with the stored tab, so if the list holds
                        // several equal items, each of them shows as selected.
                        val selected = item1 == item
                        // The click lambda is rebuilt only when function changed or item1 is a
                        // different instance. Otherwise the remembered one is reused across
                        // recompositions.
                        val invalid = composer1.changed(function) or composer1.changedInstance(item1)
                        var onClick = composer1.rememberedValue()
                        if (invalid || onClick == Composer.Empty) {
                            // The new lambda captures function and item1, so tapping calls
                            // function for this tab.
                            onClick = HomeBottomNavBarKtExternalSyntheticLambda0(function, item1, 0.toByte())
                            composer1.updateRememberedValue(onClick)
                        }
                        // Every item gets weight 1 with fill, so the tabs split the row width
                        // equally.
                        HomeNavItemsKt.HomeBottomNavItem(
                            selected,
                            onClick as Function0<*>,
                            function1,
                            Expect_jvmKt.rememberComposableLambda(
                                -647920003,
                                TabItemExtensionsKtExternalSyntheticLambda2(item1, darkTheme, changed, 1.toByte()),
                                composer1
                            ),
                            Expect_jvmKt.rememberComposableLambda(
                                1512636542,
                                HomeNavItemsKtExternalSyntheticLambda0(item1, 1.toByte()),
                                composer1
                            ),
                            LayoutWeightElement(1.0f, true),
                            composer1,
                            27648
                        )
                    }
                    // These two end calls close the groups opened for the row before its children.
                    // Dropping either leaves the composer's group stack unbalanced.
                    composer1.end(false)
                    composer1.end(true)
                } else {
                    composer1.skipToGroupEnd()
                }
            }
            4 -> {
                val volume = list as ComicVolume
                val list = header as List<*>
                val function = this.function as Function1<*, *>
                val function1 = this.function1 as Function0<*>
                EditComicSheetKt.EditComicSheet(
                    volume,
                    list,
                    darkTheme,
                    function,
                    function1,
                    composer,
                    Updater.updateChangedFlags(0x1 or changed)
                )
            }
            5 -> {
                val media = list as ArrMedia
                val list = header as List<*>
                val function = this.function as Function2<*, *, *>
                val function1 = this.function1 as Function0<*>
                // Unlike case 4, case 5 needs a two-argument function in the function slot.
                EditPathSheetKt.EditPathSheet(
                    media,
                    list,
                    darkTheme,
                    function,
                    function1,
                    composer,
                    Updater.updateChangedFlags(changed or 0x1)
                )
            }
            else -> {
                val wsc = list as WindowSizeClass
                val model = header as DiscoverViewModel
                val manager = function as NavigationManager
                val navigator = function1 as BaseNavigator
                // Fallback for every classId other than 0 to 5. It needs header to be a
                // DiscoverViewModel.
                TextKt.DiscoverTab(
                    wsc,
                    darkTheme,
                    model,
                    manager,
                    navigator,
                    composer,
                    Updater.updateChangedFlags(changed or 0x1)
                )
            }
        }
        return Unit
    }
}
