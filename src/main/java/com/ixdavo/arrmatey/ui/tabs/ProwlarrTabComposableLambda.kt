/*
 * Packs five different composable bodies into one Function2 object, so each can be handed to the
 * Compose runtime as a lambda that takes a composer and a changed-flags integer. Each secondary
 * constructor fixes the kind code and stores its arguments in the generic first-to-fifth slots in
 * a set order. invoke switches on that code, casts the slots back to the types that constructor
 * stored, and calls the matching screen, app bar or row composable. Kinds 0 and 2 check the
 * changed flags and may skip, while kinds 1, 3 and 4 always call their target. Kind 2 builds a
 * poster result card by emitting its layout nodes directly.
 */
package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.internal.throwIllegalArgumentException
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.BookmarkBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.api.model.ComicIssue
import com.ixdavo.arrmatey.arr.viewmodel.InstancesViewModel
import com.ixdavo.arrmatey.arr.viewmodel.ProwlarrIndexersViewModel
import com.ixdavo.arrmatey.arr.viewmodel.ProwlarrSearchViewModel
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.monitoring.viewmodel.MonitoringHistoryViewModel
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.ui.components.BasePosterItem
import com.ixdavo.arrmatey.ui.components.ComicIssueRow
import com.ixdavo.arrmatey.ui.components.appbar.FullScreenSearchAppBar
import com.ixdavo.arrmatey.ui.screens.MonitoringHistoryScreen
import com.ixdavo.arrmatey.ui.screens.home.HomeMainContent
import com.ixdavo.arrmatey.utils.AspectRatio
import com.ixdavo.arrmatey.utils.mokoString
import io.ktor.http.rememberRemoteImageData
import kotlinx.coroutines.sync.`MutexImpl$$ExternalSyntheticLambda0`
import com.ixdavo.arrmatey.shared.prowlarr_search_hint

/**
 * Composable bodies and recomposition callbacks shared by several screens; [kind] selects which one runs.
 */
class ProwlarrTabComposableLambda private constructor(
    val kind: Byte,
    val first: Any?,
    val second: Any?,
    val flag: Boolean,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Kind 0 holds the search field state, navigation callback, view models and selection state
     * for the search app bar. The slot order here must match the casts in invoke's kind 0 branch,
     * or invoke throws ClassCastException when the runtime calls it.
     */
    constructor(
        searchState: TextFieldState,
        onNavigate: () -> Unit,
        flag: Boolean,
        indexersViewModel: ProwlarrIndexersViewModel,
        selectionState: MutableState<*>,
        searchViewModel: ProwlarrSearchViewModel,
    ) : this(0, searchState, onNavigate, flag, indexersViewModel, selectionState, searchViewModel)

    /**
     * Kind 1 wraps a comic issue row: the three actions go to the second, third and fourth slots
     * and the modifier to the fifth. The changed argument is not stored, so invoke passes its own
     * flags instead.
     */
    constructor(
        issue: ComicIssue,
        flag: Boolean,
        primaryAction: () -> Unit,
        secondaryAction: () -> Unit,
        tertiaryAction: () -> Unit,
        modifier: Modifier,
        changed: Int,
    ) : this(1, issue, primaryAction, flag, secondaryAction, tertiaryAction, modifier)

    /**
     * Kind 4 holds the home main content: pagerState goes to the third slot and windowSizeClass to
     * the fourth. invoke reads it in its else branch, so that layout is assumed for any code other
     * than 0 to 3.
     */
    constructor(
        item: TabItem,
        list: List<*>,
        pagerState: PagerState,
        windowSizeClass: WindowSizeClass,
        flag: Boolean,
        modifier: Modifier,
        changed: Int,
    ) : this(4, item, list, flag, pagerState, windowSizeClass, modifier)

    /**
     * Kind 2 builds a result card. bookmarked becomes flag and picks the bookmark icon, while
     * subtitle, title and detail fill the third, fourth and fifth slots in parameter order.
     */
    constructor(
        imageUrl: String,
        extraContent: ComposableLambdaImpl,
        subtitle: String,
        bookmarked: Boolean,
        title: String,
        detail: String,
    ) : this(2, imageUrl, extraContent, bookmarked, subtitle, title, detail)

    /**
     * Kind 3 holds the monitoring history screen. onNavigate is stored in the first slot and
     * onBack in the second, the reverse of the parameter order, and invoke reads them back the
     * same swapped way.
     */
    constructor(
        onBack: () -> Unit,
        onNavigate: Function2<*, *, *>,
        flag: Boolean,
        historyViewModel: MonitoringHistoryViewModel,
        instancesViewModel: InstancesViewModel,
        preferencesStore: DefaultPreferencesStore,
        changed: Int,
    ) : this(3, onNavigate, onBack, flag, historyViewModel, instancesViewModel, preferencesStore)

    /**
     * The runtime calls this with p1 as the composer and p2 as the changed-flags integer. Every
     * branch returns Unit, and each branch casts only the slots its own constructor filled.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        // Only codes 0 to 3 have their own branch; any other value falls through to the kind 4
        // body.
        when (kind.toInt()) {
            0 -> {
                val searchState = first as TextFieldState
                val onNavigate = second as () -> Unit
                val indexersViewModel = third as ProwlarrIndexersViewModel
                val selectionState = fourth as State<*>
                val searchViewModel = fifth as ProwlarrSearchViewModel
                val changed = p2 as Int
                val composer = p1 as GapComposer
                // The low two bits of changed equal 2 when the caller reports the arguments as
                // unchanged. For example, changed = 2 gives (2 and 3) = 2, so the first argument
                // is false and the composer may skip. changed = 0 passes true, so the body runs.
                // Bit 0 is passed as the second argument.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Each slot lambda is wrapped with rememberComposableLambda under a fixed key,
                    // so the same wrapper object is kept across recompositions and only its
                    // captured values are refreshed. The hint text is resolved from resources
                    // through mokoString with this composer.
                    FullScreenSearchAppBar(
                        searchState, null, null,
                        mokoString(MR.strings.prowlarr_search_hint, composer), null, null,
                        rememberComposableLambda(228358374, ProwlarrTabAppBarLambda(onNavigate, flag, 0), composer),
                        rememberComposableLambda(1448209935,
                            DiscoverTabComposableLambda(indexersViewModel, selectionState, 28), composer), null,
                        null,
                        rememberComposableLambda(848922919,
                            `MutexImpl$$ExternalSyntheticLambda0`(searchViewModel, 15), composer), composer,
                        14155776,
                    )
                } else {
                    // Skipping keeps the app bar emitted last time, but the group must still be
                    // closed so the composer stays in step with its slot table.
                    composer.skipToGroupEnd()
                }
                return unit
            }
            1 -> {
                val issue = first as ComicIssue
                val primaryAction = second as () -> Unit
                val secondaryAction = third as () -> Unit
                val tertiaryAction = fourth as () -> Unit
                val modifier = fifth as Modifier
                // p2 is not read here. updateChangedFlags(9) supplies the flags for ComicIssueRow,
                // so this branch never skips by itself and leaves that decision to the row.
                val composer = p1 as Composer
                ComicIssueRow(issue, flag, primaryAction, secondaryAction, tertiaryAction, modifier, composer,
                    updateChangedFlags(9))
                return unit
            }
            2 -> {
                val imageUrl = first as String
                val extraContent = second as ComposableLambdaImpl
                val subtitle = third as String
                val title = fourth as String
                val detail = fifth as String
                val changed = p2 as Int
                val composer = p1 as GapComposer
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Outer column holding the whole result card
                    val outerModifier = Modifier.fillMaxWidth().wrapContentHeight()
                    val top = Arrangement.Top
                    val start = Alignment.Start
                    // Every node in this branch follows the same sequence. It computes the measure
                    // policy, key hash, locals and materialized modifier, then opens a reusable
                    // node and creates or reuses it. After that it sets the policy, locals and
                    // hash, reconciles, and applies the modifier last.
                    val outerPolicy = columnMeasurePolicy(top, start, composer, 0)
                    val outerHash = composer.compositeKeyHashCode.hashCode()
                    val outerLocals = composer.currentCompositionLocalScope()
                    val outerMaterialized = composer.materializeModifier(outerModifier)
                    // This branch opens four nodes (outer column, row, text column and title row),
                    // and exactly four end(true) calls close them, innermost first. A missing end
                    // would leave later content nested inside the wrong node.
                    composer.startReusableNode()
                    val constructor = ComposeUiNode.Constructor
                    // inserting is true only when this node does not yet exist in the composition.
                    // On recomposition, useNode moves onto the node that is already there instead
                    // of creating a new one.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater.set_impl(composer, outerPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater.set_impl(composer, outerLocals, setLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    Updater.set_impl(composer, outerHash, setCompositeKeyHash)
                    Updater.reconcile_impl(composer)
                    val setModifier = ComposeUiNode.SetModifier
                    Updater.set_impl(composer, outerMaterialized, setModifier)

                    // Row with poster and text column
                    val spacing = Arrangement.spacedBy(18.dp, Alignment.Start)
                    val topAlignment = Alignment.Top
                    val rowModifier = Modifier.padding(12.dp).fillMaxWidth().wrapContentHeight()
                    // Row children are top-aligned and spaced 18 dp apart, inside the 12 dp
                    // padding set on the row modifier.
                    val rowPolicy = rowMeasurePolicy(spacing, topAlignment, composer, 54)
                    val rowHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocals = composer.currentCompositionLocalScope()
                    val rowMaterialized = composer.materializeModifier(rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, rowPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, rowLocals, setLocals)
                    Updater.set_impl(composer, rowHash, setCompositeKeyHash)
                    Updater.reconcile_impl(composer)
                    Updater.set_impl(composer, rowMaterialized, setModifier)
                    // Builds the image request from imageUrl for the poster, which is drawn 100 dp
                    // tall with the poster aspect ratio and no click or overlay content.
                    val request = rememberRemoteImageData(imageUrl, null, null, composer, 0, 254)
                    val posterModifier = Modifier.height(100.dp)
                    val ratio = AspectRatio.Poster
                    // This weight is not applied to the poster; it is reused further down as the
                    // layout weight of the title text.
                    val weight = 1.0f
                    BasePosterItem(request, posterModifier, false, false, null, null, ratio, null,
                        null, null, null, null, false, composer, 12582960, 0, 16252)

                    // Text column taking the remaining width
                    if (!(1.0f > 0.0)) {
                        throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // A weight of 1.0 with fill set to true makes the text column take all the
                    // width the row has left after the poster and the 18 dp gap. Weights above
                    // Float.MAX_VALUE would be clamped, and 1.0 is kept as is.
                    val textColumnModifier = LayoutWeightElement(
                        if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE, true
                    ).wrapContentHeight()
                    val textColumnPolicy = columnMeasurePolicy(top, start, composer, 6)
                    val textColumnHash = composer.compositeKeyHashCode.hashCode()
                    val textColumnLocals = composer.currentCompositionLocalScope()
                    val textColumnMaterialized = composer.materializeModifier(textColumnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, textColumnPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, textColumnLocals, setLocals)
                    Updater.set_impl(composer, textColumnHash, setCompositeKeyHash)
                    Updater.reconcile_impl(composer)
                    Updater.set_impl(composer, textColumnMaterialized, setModifier)

                    // Title row with bookmark icon
                    val titleRowModifier = Modifier.fillMaxWidth()
                    // SpaceBetween places the title at the start and the bookmark icon at the end
                    // of this full-width row.
                    val titleRowPolicy = rowMeasurePolicy(Arrangement.SpaceBetween, topAlignment, composer, 6)
                    val titleRowHash = composer.compositeKeyHashCode.hashCode()
                    val titleRowLocals = composer.currentCompositionLocalScope()
                    val titleRowMaterialized = composer.materializeModifier(titleRowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, titleRowPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, titleRowLocals, setLocals)
                    Updater.set_impl(composer, titleRowHash, setCompositeKeyHash)
                    Updater.reconcile_impl(composer)
                    Updater.set_impl(composer, titleRowMaterialized, setModifier)
                    // For example, title Alpha and detail B give the line Alpha (B).
                    val titleText = "$title ($detail)"
                    val titleMedium = (composer.consume(LocalTypography) as Typography).titleMedium
                    val bold = FontWeight.Bold
                    if (!(1.0f > 0.0)) {
                        throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // The weighted title fills the row except for the icon's width, so a long
                    // title takes only the space the icon leaves. It is drawn bold in the theme's
                    // titleMedium style, read from LocalTypography.
                    Text(titleText,
                        LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true), 0L, 0L,
                        null, bold, 0L, null, null, 0L, 2, false, 2, 0, null, titleMedium, composer, 1572864,
                        24960, 110524)
                    // flag true shows the filled bookmark and false the outlined one; no content
                    // description is given.
                    Icon(if (flag) Icons.Filled.Bookmark else Icons.Filled.BookmarkBorder, null, null, 0L,
                        composer, 48, 12)
                    // Closing the title row here makes the extra content and the subtitle stack
                    // below it inside the text column.
                    composer.end(true)
                    // The caller's composable content runs between the title row and the subtitle,
                    // with changed flags 0.
                    extraContent.invoke(composer, 0)
                    // The subtitle uses the theme's bodySmall style, again read from
                    // LocalTypography at this point.
                    Text(subtitle, null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 3, 0, null,
                        (composer.consume(LocalTypography) as Typography).bodySmall, composer, 0, 24960, 110590)
                    // Close the text column, the row and the outer column
                    composer.end(true)
                    composer.end(true)
                    composer.end(true)
                } else {
                    // When skipping, no nodes are emitted and the card from the previous
                    // composition stays in place.
                    composer.skipToGroupEnd()
                }
                return unit
            }
            3 -> {
                // The slots are read back in the swapped order that the kind 3 constructor stored
                // them.
                val onBack = second as () -> Unit
                val onNavigate = first as Function2<Any?, Any?, Any?>
                val historyViewModel = third as MonitoringHistoryViewModel
                val instancesViewModel = fourth as InstancesViewModel
                val preferencesStore = fifth as DefaultPreferencesStore
                val composer = p1 as Composer
                // As in kind 1, p2 is not read. The fixed flags from updateChangedFlags(1) are
                // passed on, so the screen decides for itself whether to skip.
                MonitoringHistoryScreen(onBack, onNavigate, flag, historyViewModel, instancesViewModel,
                    preferencesStore, composer, updateChangedFlags(1))
                return unit
            }
            else -> {
                // The casts assume the kind 4 slot layout: item, list, pager state, window size
                // class, then modifier.
                val item = first as TabItem
                val list = second as List<*>
                val pagerState = third as PagerState
                val windowSizeClass = fourth as WindowSizeClass
                val modifier = fifth as Modifier
                val composer = p1 as Composer
                // HomeMainContent receives flag and the stored modifier, with flags from
                // updateChangedFlags(1) in place of p2.
                HomeMainContent(item, list, pagerState, windowSizeClass, flag, modifier, composer,
                    updateChangedFlags(1))
                return unit
            }
        }
    }
}
