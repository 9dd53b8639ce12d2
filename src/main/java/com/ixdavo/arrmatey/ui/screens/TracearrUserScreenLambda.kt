/*
 * Packs many small two-argument callbacks into one Function2, and classId picks which body runs on
 * each invoke call. Most branches are composable content slots. They take the composer from the
 * first argument and change flags from the second, then either emit an icon, a text, or a Box node
 * built by hand through the composer, or skip the group. Other branches ignore the first argument
 * and map a shortcut item, a tab item or a DashboardCards value from the second to a result, and
 * two branches do nothing. classId is fixed at construction, so an instance always runs the same
 * branch, and arguments are cast without checks, so callers must pass the types their branch
 * expects.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.camera.core.Logger
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.composer.gapbuffer.changelist.ChangeList
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.SizeKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.text.font.FontKt
import androidx.compose.ui.text.font.FontWeight
import coil3.network.ConnectivityCheckerKt
import com.ixdavo.arrmatey.compose.DashboardCards
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.shared.CommonMainStrings0
import com.ixdavo.arrmatey.shared.CommonMainStrings17
import com.ixdavo.arrmatey.shared.CommonMainStrings5
import com.ixdavo.arrmatey.shared.CommonMainStrings7
import com.ixdavo.arrmatey.shortcuts.AppShortcutManager
import com.ixdavo.arrmatey.utils.MokoKt
import dev.icerock.moko.resources.StringResource
import kotlin.math.MathKt
import okhttp3.Headers
import org.slf4j.helpers.Util

// Each value of classId selects a separate lambda body in invoke.
class TracearrUserScreenLambda(val classId: Byte) : Function2<Any?, Any?, Any?> {

    /**
     * Whatever Int is passed, this builds an instance fixed to classId 14, which renders the empty
     * chart placeholder; the argument itself is not stored.
     */
    constructor(ignored: Int) : this(14.toByte())

    /**
     * Each branch casts first and second to the types it needs, and a mismatched or null argument
     * makes the cast throw before anything is emitted. Every branch returns Unit except 9 to 13
     * and 15, which return a value computed from second.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        // These node setters and the layout-node constructor are read on every call, but only the
        // three Box branches (25, 27 and the else branch) use them.
        val setModifier = ComposeUiNode.SetModifier
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        val setResolvedCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        val nodeConstructor = LayoutNode.Constructor
        val companion = Modifier.Companion
        // classId is a Byte, so toInt gives -128 to 127; any value outside 0 to 28, negative
        // values included, falls into the else branch.
        when (classId.toInt()) {
            0 -> {
                // No-op callback
                return Unit
            }
            1 -> {
                // second holds the change flags and first the composer. shouldExecute gets the low
                // bit of changed and whether its two low bits differ from 2: changed = 2 gives (0,
                // false), changed = 3 gives (1, true), changed = 0 gives (0, true).
                val changed = second as Int
                val composer = first as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Draws the icon returned by Logger.getArrowBack() with no content
                    // description, modifier or explicit tint.
                    IconKt.Icon_ww6aTOc_2(Logger.getArrowBack(), null, null, 0L, composer, 48, 12)
                } else {
                    // When shouldExecute says no, skipToGroupEnd keeps what the previous
                    // composition emitted for this group instead of drawing again; every
                    // composable branch below uses this same rule.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Renders exactly as case 1.
            2 -> {
                val changed = second as Int
                val composer = first as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconKt.Icon_ww6aTOc_2(Logger.getArrowBack(), null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val changed = second as Int
                val composer = first as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Same as case 1 but with the icon from Util.getArrowForward().
                    IconKt.Icon_ww6aTOc_2(Util.getArrowForward(), null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val changed = second as Int
                val composer = first as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Same pattern, drawing the icon from SizeKt.getMoreVert().
                    IconKt.Icon_ww6aTOc_2(SizeKt.getMoreVert(), null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val changed = second as Int
                val composer = first as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The label comes from the refresh$delegate string resource, resolved through
                    // MokoKt.mokoString with this composer; every styling argument is left at its
                    // default.
                    TextKt.Text_Nvy7gAk(
                        MokoKt.mokoString(CommonMainStrings17.`refresh$delegate`.value as StringResource, composer),
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val changed = second as Int
                val composer = first as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Same pattern, drawing the icon from ChangeList.getRefresh().
                    IconKt.Icon_ww6aTOc_2(ChangeList.getRefresh(), null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val changed = second as Int
                val composer = first as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Draws the icon from MathKt.getClose(); case 17 renders the same.
                    IconKt.Icon_ww6aTOc_2(MathKt.getClose(), null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                // No-op callback
                return Unit
            }
            9 -> {
                // Returns the shortcut item's id unchanged; first is never read, and case 10
                // behaves the same.
                val item = second as AppShortcutManager.ShortcutItem
                return item.id
            }
            10 -> {
                val item = second as AppShortcutManager.ShortcutItem
                return item.id
            }
            11 -> {
                // Prefixes the tab key so one TabItem yields a different string in each list: a
                // key of "movies" becomes "visible_movies" here, "drawer_movies" in case 12 and
                // "hidden_movies" in case 13.
                val item = second as TabItem
                return "visible_" + item.key
            }
            12 -> {
                val item = second as TabItem
                return "drawer_" + item.key
            }
            13 -> {
                val item = second as TabItem
                return "hidden_" + item.key
            }
            14 -> {
                val composer = first as Composer
                // Only first is read and second is ignored; updateChangedFlags(1) hands the
                // placeholder a changed value of 1 no matter what flags the caller had.
                TracearrActivityScreenKt.EmptyChartPlaceholder(composer, Updater.updateChangedFlags(1))
                return Unit
            }
            15 -> {
                // Returns the same DashboardCards object it was given; the cast only checks its
                // type, and first is not read.
                val cards = second as DashboardCards
                return cards
            }
            16 -> {
                val changed = second as Int
                val composer = first as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The add icon gets a content description from the add$delegate resource and
                    // an 18 size applied to a fresh Modifier.
                    val add = FontKt.getAdd()
                    IconKt.Icon_ww6aTOc_2(
                        add,
                        MokoKt.mokoString(CommonMainStrings0.`add$delegate`.value as StringResource, composer),
                        androidx.compose.foundation.layout.SizeKt.size_3ABfNKs(companion, 18.0f),
                        0L, composer, 384, 8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            17 -> {
                val changed = second as Int
                val composer = first as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconKt.Icon_ww6aTOc_2(MathKt.getClose(), null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            18 -> {
                val changed = second as Int
                val composer = first as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Unlike case 16, the content description here is a fixed English literal
                    // rather than a string resource; case 26 does the same for the upward arrow.
                    IconKt.Icon_ww6aTOc_2(
                        SizeKt.getArrowDownward(), "Move Card Down",
                        androidx.compose.foundation.layout.SizeKt.size_3ABfNKs(companion, 18.0f), 0L, composer,
                        432, 8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            19 -> {
                val changed = second as Int
                val composer = first as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Same close icon as case 7, but sized to 18 and without a content
                    // description.
                    IconKt.Icon_ww6aTOc_2(
                        MathKt.getClose(), null,
                        androidx.compose.foundation.layout.SizeKt.size_3ABfNKs(companion, 18.0f), 0L, composer,
                        432, 8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            20 -> {
                val changed = second as Int
                val composer = first as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Same pattern, drawing the icon from ConnectivityCheckerKt.getRestore().
                    IconKt.Icon_ww6aTOc_2(ConnectivityCheckerKt.getRestore(), null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            21 -> {
                val changed = second as Int
                val composer = first as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Lazily build and cache the "DashboardCustomize" icon
                    var vector = Util._dashboardCustomize
                    // Util._dashboardCustomize is shared by all instances and calls. The first
                    // render that finds it null builds the vector, and every later render reuses
                    // it; setting it back to null forces a rebuild.
                    if (vector == null) {
                        // The name and the 24 by 24 size and viewport define the coordinate space
                        // the path below is drawn in.
                        val builder = ImageVector.Builder(
                            "Filled.DashboardCustomize", 24.0f,
                            24.0f, 24.0f, 24.0f, 0L, 0, false, 96
                        )
                        val color = SolidColor(Color.Black)
                        val pathBuilder = Headers.Builder(2.toByte())
                        // First subpath: from (3,3) right 8 to (11,3), down 8 to (11,11), then to
                        // (3,11) and closed, an 8 by 8 square at top left.
                        pathBuilder.moveTo(3.0f, 3.0f)
                        pathBuilder.horizontalLineToRelative(8.0f)
                        pathBuilder.verticalLineToRelative(8.0f)
                        pathBuilder.lineTo(3.0f, 11.0f)
                        pathBuilder.close()
                        // Second square, top right: (13,3), (21,3), (21,11), (13,11).
                        pathBuilder.moveTo(13.0f, 3.0f)
                        pathBuilder.horizontalLineToRelative(8.0f)
                        pathBuilder.verticalLineToRelative(8.0f)
                        pathBuilder.horizontalLineToRelative(-8.0f)
                        pathBuilder.close()
                        // Third square, bottom left: (3,13), (11,13), (11,21), (3,21).
                        pathBuilder.moveTo(3.0f, 13.0f)
                        pathBuilder.horizontalLineToRelative(8.0f)
                        pathBuilder.verticalLineToRelative(8.0f)
                        pathBuilder.lineTo(3.0f, 21.0f)
                        pathBuilder.close()
                        // Starting at (18,13), the outline walks (16,13), (16,16), (13,16),
                        // (13,18), (16,18), (16,21), (18,21), (18,18), (21,18), (21,16), (18,16)
                        // and closes. That gives a cross spanning 13 to 21 on both axes with arms
                        // 2 units wide, filling the bottom-right quadrant.
                        pathBuilder.moveTo(18.0f, 13.0f)
                        pathBuilder.horizontalLineToRelative(-2.0f)
                        pathBuilder.verticalLineToRelative(3.0f)
                        pathBuilder.horizontalLineToRelative(-3.0f)
                        pathBuilder.verticalLineToRelative(2.0f)
                        pathBuilder.horizontalLineToRelative(3.0f)
                        pathBuilder.verticalLineToRelative(3.0f)
                        pathBuilder.horizontalLineToRelative(2.0f)
                        pathBuilder.verticalLineToRelative(-3.0f)
                        pathBuilder.horizontalLineToRelative(3.0f)
                        pathBuilder.verticalLineToRelative(-2.0f)
                        pathBuilder.horizontalLineToRelative(-3.0f)
                        pathBuilder.close()
                        // All four subpaths go in as one path, using the nodes collected in
                        // pathBuilder.namesAndValues and filled with the solid black brush.
                        ImageVector.Builder.`addPath_oIyEayM$default`(
                            builder, pathBuilder.namesAndValues, 0, color,
                            1.0f, 2, 1.0f
                        )
                        vector = builder.build()
                        // The field is written only after build succeeds, so if building throws,
                        // the cache stays null and the next render tries again.
                        Util._dashboardCustomize = vector
                    }
                    IconKt.Icon_ww6aTOc_2(
                        vector,
                        MokoKt.mokoString(CommonMainStrings7.`edit$delegate`.value as StringResource, composer),
                        null, 0L, composer, 0, 12
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            22 -> {
                val changed = second as Int
                val composer = first as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Same pattern, drawing the icon from FontKt.getAdd() with no content
                    // description; case 24 renders the same.
                    IconKt.Icon_ww6aTOc_2(FontKt.getAdd(), null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            23 -> {
                val changed = second as Int
                val composer = first as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The label comes from the add$delegate resource, the same string that case 16
                    // uses as a content description.
                    TextKt.Text_Nvy7gAk(
                        MokoKt.mokoString(CommonMainStrings0.`add$delegate`.value as StringResource, composer),
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            24 -> {
                val changed = second as Int
                val composer = first as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconKt.Icon_ww6aTOc_2(FontKt.getAdd(), null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            25 -> {
                val changed = second as Int
                val composer = first as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Full-size centered box holding a loading indicator
                    val alignment = Alignment.Center
                    // FillWholeMaxSize lets the box take all the space its parent allows, and
                    // Center alignment places its child in the middle.
                    val element = androidx.compose.foundation.layout.SizeKt.FillWholeMaxSize
                    val policy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false)
                    // The key hash, the composition locals and the materialized modifier are
                    // computed before the node opens and are written into it just after.
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalScope()
                    val modifier = AbsoluteAlignment.materializeModifier(composer, element)
                    // Opens a reusable node group. While inserting, a new LayoutNode is made with
                    // nodeConstructor; otherwise the existing node is reused. Anything emitted
                    // before the matching end(true) becomes a child of this box.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    // Updater.set_impl writes the measure policy, locals and key hash into the
                    // node through their setters, then reconcile_impl runs before the modifier is
                    // set.
                    Updater.set_impl(composer, policy, setMeasurePolicy)
                    Updater.set_impl(composer, map, setResolvedCompositionLocals)
                    Updater.set_impl(composer, hashCode, setCompositeKeyHash)
                    Updater.reconcile_impl(composer)
                    Updater.set_impl(composer, modifier, setModifier)
                    // A LoadingIndicator with all default arguments is the box's only child.
                    CardKt.LoadingIndicator_3IgeMak(null, 0L, null, composer, 0, 7)
                    // Closes the node group opened by startReusableNode; without it the node would
                    // stay open and later emissions would nest inside it.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            26 -> {
                val changed = second as Int
                val composer = first as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconKt.Icon_ww6aTOc_2(
                        Logger.getArrowUpward(), "Move Card Up",
                        androidx.compose.foundation.layout.SizeKt.size_3ABfNKs(companion, 18.0f), 0L, composer,
                        432, 8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            27 -> {
                val changed = second as Int
                val composer = first as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Full-size centered box holding a white play icon
                    val alignment = Alignment.Center
                    val element = androidx.compose.foundation.layout.SizeKt.FillWholeMaxSize
                    val policy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalScope()
                    val modifier = AbsoluteAlignment.materializeModifier(composer, element)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, policy, setMeasurePolicy)
                    Updater.set_impl(composer, map, setResolvedCompositionLocals)
                    Updater.set_impl(composer, hashCode, setCompositeKeyHash)
                    Updater.reconcile_impl(composer)
                    Updater.set_impl(composer, modifier, setModifier)
                    // The icon from LazyDslKt.getPlayArrow() is sized to 24 and tinted with a
                    // fixed White, not a theme color.
                    val playArrow = LazyDslKt.getPlayArrow()
                    val white = Color.White
                    IconKt.Icon_ww6aTOc_2(
                        playArrow, "Play",
                        androidx.compose.foundation.layout.SizeKt.size_3ABfNKs(companion, 24.0f), white, composer,
                        3504, 0
                    )
                    // Closes the box node opened above, after its single icon child.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            28 -> {
                val changed = second as Int
                val composer = first as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The text comes from the dashboard_discover_spotlight$delegate resource.
                    val text = MokoKt.mokoString(
                        CommonMainStrings5.`dashboard_discover_spotlight$delegate`.value as StringResource,
                        composer
                    )
                    // labelSmall is read from LocalTypography at this point in composition, so the
                    // text follows the current theme. The Bold weight passed separately to Text
                    // takes precedence over the weight in that style.
                    val labelSmall = (composer.consume(TypographyKt.LocalTypography) as Typography).labelSmall
                    val weight = FontWeight.Bold
                    // Padding is 8 horizontally and 4 vertically around the label.
                    TextKt.Text_Nvy7gAk(
                        text, OffsetKt.padding_VpY3zN4(companion, 8.0f, 4.0f), 0L, 0L, null, weight,
                        0L, null, null, 0L, 0, false, 0, 0, null, labelSmall, composer, 1572912, 0, 131004
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val changed = second as Int
                val composer = first as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Padded box holding a check-circle icon tinted with the primary color
                    val padding = OffsetKt.padding_3ABfNKs(companion, 4.0f)
                    val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalScope()
                    val modifier = AbsoluteAlignment.materializeModifier(composer, padding)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, policy, setMeasurePolicy)
                    Updater.set_impl(composer, map, setResolvedCompositionLocals)
                    Updater.set_impl(composer, hashCode, setCompositeKeyHash)
                    Updater.reconcile_impl(composer)
                    Updater.set_impl(composer, modifier, setModifier)
                    val checkCircle = Util.getCheckCircle()
                    // The tint is the primary color read from LocalColorScheme, so it follows the
                    // active color scheme.
                    val primary = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
                    IconKt.Icon_ww6aTOc_2(
                        checkCircle, null,
                        androidx.compose.foundation.layout.SizeKt.size_3ABfNKs(companion, 16.0f), primary,
                        composer, 432, 0
                    )
                    // Closes the box node opened above; it must pair with startReusableNode in
                    // this branch.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
