/*
 * Supplies small composable pieces: texts from localized string resources, Material icons, a
 * padded lock-and-"SSL" row and centred large icons, plus a key selector for a list of Standard
 * tabs. Each NavigationSetupPageSlots instance carries a slot id, and its invoke routes both
 * arguments to the matching private function. Slot 0 maps a list item to its key. Every other slot
 * runs through composeSlot, which either draws the content or tells the composer to skip the
 * group. The home icon is built once and kept in a shared static field, so later calls reuse the
 * same vector.
 */
package com.ixdavo.arrmatey.ui.screens.onboarding

import androidx.activity.compose.BackHandlerKt
import androidx.camera.camera2.internal.`ZslControlImpl$$ExternalSyntheticLambda0`
import androidx.camera.core.Logger
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.TypographyKt
import androidx.compose.material3.Typography
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.composer.gapbuffer.changelist.ChangeList
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.text.font.FontKt
import androidx.compose.ui.text.font.FontWeight

import coil3.network.ConnectivityCheckerKt

import com.ixdavo.arrmatey.compose.TabItem.Standard
import com.ixdavo.arrmatey.shared.CommonMainStrings10
import com.ixdavo.arrmatey.shared.CommonMainStrings11
import com.ixdavo.arrmatey.shared.CommonMainStrings17
import com.ixdavo.arrmatey.shared.CommonMainStrings18
import com.ixdavo.arrmatey.shared.CommonMainStrings18_androidMainKt
import com.ixdavo.arrmatey.shared.CommonMainStrings2
import com.ixdavo.arrmatey.shared.CommonMainStrings20
import com.ixdavo.arrmatey.shared.CommonMainStrings22
import com.ixdavo.arrmatey.shared.CommonMainStrings24
import com.ixdavo.arrmatey.shared.CommonMainStrings3
import com.ixdavo.arrmatey.shared.CommonMainStrings3_androidMainKt
import com.ixdavo.arrmatey.shared.CommonMainStrings9
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.utils.MokoKt

import dev.icerock.moko.resources.StringResource

import kotlin.math.MathKt

import okhttp3.Headers

/**
 * Composable slot lambdas selected by [classId]; slot 0 is a list key selector,
 * every other slot takes a composer and its changed flags.
 */
class NavigationSetupPageSlots(@JvmField val classId: Byte) : Function2<Any?, Any?, Any?> {

    /**
     * Dispatch depends only on the id. 0 goes to the key selector with both arguments unchanged,
     * and 1 through 28 each go to their numbered function. Every other value falls through to slot
     * 29, including 29 itself, negative bytes and anything above 29. For ids other than 0 the
     * first argument must be a GapComposer, or the cast throws ClassCastException before any
     * composition work begins.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (classId.toInt()) {
        0 -> NavigationSetupPageSlots0(p1, p2)
        1 -> NavigationSetupPageSlots1(p1 as GapComposer, p2)
        2 -> NavigationSetupPageSlots2(p1 as GapComposer, p2)
        3 -> NavigationSetupPageSlots3(p1 as GapComposer, p2)
        4 -> NavigationSetupPageSlots4(p1 as GapComposer, p2)
        5 -> NavigationSetupPageSlots5(p1 as GapComposer, p2)
        6 -> NavigationSetupPageSlots6(p1 as GapComposer, p2)
        7 -> NavigationSetupPageSlots7(p1 as GapComposer, p2)
        8 -> NavigationSetupPageSlots8(p1 as GapComposer, p2)
        9 -> NavigationSetupPageSlots9(p1 as GapComposer, p2)
        10 -> NavigationSetupPageSlots10(p1 as GapComposer, p2)
        11 -> NavigationSetupPageSlots11(p1 as GapComposer, p2)
        12 -> NavigationSetupPageSlots12(p1 as GapComposer, p2)
        13 -> NavigationSetupPageSlots13(p1 as GapComposer, p2)
        14 -> NavigationSetupPageSlots14(p1 as GapComposer, p2)
        15 -> NavigationSetupPageSlots15(p1 as GapComposer, p2)
        16 -> NavigationSetupPageSlots16(p1 as GapComposer, p2)
        17 -> NavigationSetupPageSlots17(p1 as GapComposer, p2)
        18 -> NavigationSetupPageSlots18(p1 as GapComposer, p2)
        19 -> NavigationSetupPageSlots19(p1 as GapComposer, p2)
        20 -> NavigationSetupPageSlots20(p1 as GapComposer, p2)
        21 -> NavigationSetupPageSlots21(p1 as GapComposer, p2)
        22 -> NavigationSetupPageSlots22(p1 as GapComposer, p2)
        23 -> NavigationSetupPageSlots23(p1 as GapComposer, p2)
        24 -> NavigationSetupPageSlots24(p1 as GapComposer, p2)
        25 -> NavigationSetupPageSlots25(p1 as GapComposer, p2)
        26 -> NavigationSetupPageSlots26(p1 as GapComposer, p2)
        27 -> NavigationSetupPageSlots27(p1 as GapComposer, p2)
        28 -> NavigationSetupPageSlots28(p1 as GapComposer, p2)
        else -> NavigationSetupPageSlots29(p1 as GapComposer, p2)
    }
}

/** Runs [content] unless the composer may skip this group. */
private inline fun composeSlot(composer: GapComposer, changed: Any?, content: () -> Unit) {
    // The changed argument must be a boxed Int. Any other type throws ClassCastException here,
    // before the composer is consulted.
    val flags = changed as Int
    // Only the low two bits affect the call. Flags 3 pass 1 and true, flags 1 pass 1 and true,
    // flags 2 pass 0 and false, and flags 0 pass 0 and true. Whatever shouldExecute returns then
    // picks between running content and skipping.
    if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
        content()
    } else {
        // Skipping moves the composer past this slot's whole group, so the previously emitted UI
        // stays in place and content is not called at all.
        composer.skipToGroupEnd()
    }
}

/** Returns the cached filled home icon, building it on first use. */
private fun homeIcon(): ImageVector {
    // The cache is a static field on another class, shared by every caller. Null means the vector
    // has not been built yet.
    var vector = ChangeList._home
    if (vector == null) {
        // Default size and viewport are both 24 by 24, so the path coordinates below map one to
        // one onto the icon's units.
        val builder = ImageVector.Builder("Filled.Home", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val color = SolidColor(Color.Black)
        val path = Headers.Builder(2.toByte())
        // The outline is traced from (10,20). It goes up to (10,14), right to (14,14), down to
        // (14,20), right to (19,20), up to (19,12), right to (22,12), across to the peak at
        // (12,3), down to (2,12), right to (5,12) and down to (5,20). Close then returns to the
        // start, leaving a gap along the bottom edge between x 10 and 14.
        path.moveTo(10.0f, 20.0f)
        path.verticalLineToRelative(-6.0f)
        path.horizontalLineToRelative(4.0f)
        path.verticalLineToRelative(6.0f)
        path.horizontalLineToRelative(5.0f)
        path.verticalLineToRelative(-8.0f)
        path.horizontalLineToRelative(3.0f)
        path.lineTo(12.0f, 3.0f)
        path.lineTo(2.0f, 12.0f)
        path.horizontalLineToRelative(3.0f)
        path.verticalLineToRelative(8.0f)
        path.close()
        // The collected path commands go to the builder together with the solid black fill brush.
        ImageVector.Builder.`addPath_oIyEayM$default`(builder, path.namesAndValues, 0, color, 1.0f, 2, 1.0f)
        vector = builder.build()
        // Storing the built vector means every later call returns this same instance instead of
        // tracing the path again.
        ChangeList._home = vector
    }
    return vector
}

private fun NavigationSetupPageSlots0(index: Any?, item: Any?): Any? {
    // Every list item must be a Standard tab, or the cast throws. The index argument is ignored,
    // so the returned key depends only on the tab and stays with it when tabs change position.
    val tab = item as Standard
    return tab.key
}

/**
 * The label comes from the string delegate's value, cast to StringResource and resolved through
 * mokoString with the composer. All other Text parameters keep their defaults.
 */
private fun NavigationSetupPageSlots1(composer: GapComposer, changed: Any?) = composeSlot(composer, changed) {
    TextKt.Text_Nvy7gAk(
        MokoKt.mokoString(CommonMainStrings9.`home$delegate`.value as StringResource, composer),
        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
        composer, 0, 0, 262142,
    )
}

private fun NavigationSetupPageSlots2(composer: GapComposer, changed: Any?) = composeSlot(composer, changed) {
    // The icon is the lazily built home vector from homeIcon and has a null content description,
    // so it is treated as decorative.
    IconKt.Icon_ww6aTOc_2(homeIcon(), null, null, 0L, composer, 48, 12)
}

private fun NavigationSetupPageSlots3(composer: GapComposer, changed: Any?) = composeSlot(composer, changed) {
    // The same pattern as slot 1, with a different string resource.
    TextKt.Text_Nvy7gAk(
        MokoKt.mokoString(CommonMainStrings20.`settings$delegate`.value as StringResource, composer),
        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
        composer, 0, 0, 262142,
    )
}

private fun NavigationSetupPageSlots4(composer: GapComposer, changed: Any?) = composeSlot(composer, changed) {
    // The settings vector comes from a getter rather than the local cache. Like the home icon, it
    // carries no content description.
    IconKt.Icon_ww6aTOc_2(ConnectivityCheckerKt.getSettings(), null, null, 0L, composer, 48, 12)
}

private fun NavigationSetupPageSlots5(composer: GapComposer, changed: Any?) = composeSlot(composer, changed) {
    // This text is a separate slot from the confirmation message in slot 6, so each can be placed
    // independently by whatever consumes these slots.
    TextKt.Text_Nvy7gAk(
        MokoKt.mokoString(CommonMainStrings17.`remove$delegate`.value as StringResource, composer),
        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
        composer, 0, 0, 262142,
    )
}

private fun NavigationSetupPageSlots6(composer: GapComposer, changed: Any?) = composeSlot(composer, changed) {
    TextKt.Text_Nvy7gAk(
        MokoKt.mokoString(CommonMainStrings18.`remove_navigation_tab_confirm$delegate`.value as StringResource, composer),
        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
        composer, 0, 0, 262142,
    )
}

private fun NavigationSetupPageSlots7(composer: GapComposer, changed: Any?) = composeSlot(composer, changed) {
    // Decorative menu icon with no description.
    IconKt.Icon_ww6aTOc_2(ConnectivityCheckerKt.getMenu(), null, null, 0L, composer, 48, 12)
}

private fun NavigationSetupPageSlots8(composer: GapComposer, changed: Any?) = composeSlot(composer, changed) {
    // Decorative add icon with no description.
    IconKt.Icon_ww6aTOc_2(FontKt.getAdd(), null, null, 0L, composer, 48, 12)
}

private fun NavigationSetupPageSlots9(composer: GapComposer, changed: Any?) = composeSlot(composer, changed) {
    // This is the only text in this set given an explicit weight, bold. Its trailing integer
    // arguments differ from those of the plain text slots.
    TextKt.Text_Nvy7gAk(
        MokoKt.mokoString(CommonMainStrings22.`terminate_stream_dialog_title$delegate`.value as StringResource, composer),
        null, 0L, 0L, null, FontWeight.Bold, 0L, null, null, 0L, 0, false, 0, 0, null, null,
        composer, 1572864, 0, 262078,
    )
}

private fun NavigationSetupPageSlots10(composer: GapComposer, changed: Any?) = composeSlot(composer, changed) {
    // Plain text with default styling, resolved like the other delegate-backed labels.
    TextKt.Text_Nvy7gAk(
        MokoKt.mokoString(CommonMainStrings11.`message_optional$delegate`.value as StringResource, composer),
        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
        composer, 0, 0, 262142,
    )
}

private fun NavigationSetupPageSlots11(composer: GapComposer, changed: Any?) = composeSlot(composer, changed) {
    // Unlike the decorative icons, this close icon takes a cancel string as its content
    // description. That string is read through the MR.strings accessor rather than a lazy
    // delegate.
    IconKt.Icon_ww6aTOc_2(
        MathKt.getClose(),
        MokoKt.mokoString(CommonMainStrings3_androidMainKt.getCancel(MR.strings.INSTANCE), composer),
        null, 0L, composer, 0, 12,
    )
}

private fun NavigationSetupPageSlots12(composer: GapComposer, changed: Any?) = composeSlot(composer, changed) {
    TextKt.Text_Nvy7gAk(
        MokoKt.mokoString(CommonMainStrings3.`client_type$delegate`.value as StringResource, composer),
        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
        composer, 0, 0, 262142,
    )
}

private fun NavigationSetupPageSlots13(composer: GapComposer, changed: Any?) = composeSlot(composer, changed) {
    // Same close icon and cancel description as slot 11.
    IconKt.Icon_ww6aTOc_2(
        MathKt.getClose(),
        MokoKt.mokoString(CommonMainStrings3_androidMainKt.getCancel(MR.strings.INSTANCE), composer),
        null, 0L, composer, 0, 12,
    )
}

private fun NavigationSetupPageSlots14(composer: GapComposer, changed: Any?) = composeSlot(composer, changed) {
    // The text style is labelLarge from the theme's typography, read through the LocalTypography
    // composition local. A different typography provided higher in the tree changes this text too.
    TextKt.Text_Nvy7gAk(
        MokoKt.mokoString(CommonMainStrings10.`instance_type$delegate`.value as StringResource, composer),
        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
        (composer.consume(TypographyKt.LocalTypography) as Typography).labelLarge,
        composer, 0, 0, 131070,
    )
}

private fun NavigationSetupPageSlots15(composer: GapComposer, changed: Any?) = composeSlot(composer, changed) {
    // The row gets padding of 6 horizontally and 2 vertically around the lock and the label.
    val modifier = OffsetKt.padding_VpY3zN4(Modifier, 6.0f, 2.0f)
    // The row measure policy spaces its children 2 apart and centres them vertically.
    val policy = RowKt.rowMeasurePolicy(
        Arrangement.SpacedAligned(2.0f, true, `ZslControlImpl$$ExternalSyntheticLambda0`(11.toByte())),
        Alignment.CenterVertically, composer, 54,
    )
    // The key hash, the composition locals and the materialized modifier are captured before the
    // node group opens, and are pushed into the node after it is created or reused.
    val hashCode = composer.compositeKeyHashCode.hashCode()
    val locals = composer.currentCompositionLocalScope()
    val materialized = AbsoluteAlignment.materializeModifier(composer, modifier)
    // A fresh LayoutNode is created only while the composer is inserting. Otherwise the existing
    // node is reused, and the Updater calls below push values into it.
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(LayoutNode.Constructor)
    } else {
        composer.useNode()
    }
    Updater.set_impl(composer, policy, ComposeUiNode.SetMeasurePolicy)
    Updater.set_impl(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
    Updater.set_impl(composer, hashCode, ComposeUiNode.SetCompositeKeyHash)
    Updater.reconcile_impl(composer)
    Updater.set_impl(composer, materialized, ComposeUiNode.SetModifier)
    // The lock icon is drawn 10 square and tinted with the theme's primary colour, the same colour
    // consumed again for the SSL text beside it.
    val lock = BackHandlerKt.getLock()
    val iconModifier = SizeKt.size_3ABfNKs(Modifier, 10.0f)
    val colorScheme = ColorSchemeKt.LocalColorScheme
    IconKt.Icon_ww6aTOc_2(lock, null, iconModifier, (composer.consume(colorScheme) as ColorScheme).primary, composer, 432, 0)
    val labelSmall = (composer.consume(TypographyKt.LocalTypography) as Typography).labelSmall
    // The SSL label is a literal, not a string resource. It uses the labelSmall style from the
    // current typography.
    TextKt.Text_Nvy7gAk(
        "SSL", null, (composer.consume(colorScheme) as ColorScheme).primary, 0L, null,
        null, 0L, null, null, 0L, 0, false, 0, 0, null, labelSmall, composer, 6, 0, 131066,
    )
    // This closes the node group opened by startReusableNode. Every such start needs this matching
    // end, or the composer's group structure stays unbalanced.
    composer.end(true)
}

private fun NavigationSetupPageSlots16(composer: GapComposer, changed: Any?) = composeSlot(composer, changed) {
    // Identical to slot 15, so a change to the badge has to be repeated in slots 15, 16 and 17.
    val modifier = OffsetKt.padding_VpY3zN4(Modifier, 6.0f, 2.0f)
    val policy = RowKt.rowMeasurePolicy(
        Arrangement.SpacedAligned(2.0f, true, `ZslControlImpl$$ExternalSyntheticLambda0`(11.toByte())),
        Alignment.CenterVertically, composer, 54,
    )
    val hashCode = composer.compositeKeyHashCode.hashCode()
    val locals = composer.currentCompositionLocalScope()
    val materialized = AbsoluteAlignment.materializeModifier(composer, modifier)
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(LayoutNode.Constructor)
    } else {
        composer.useNode()
    }
    Updater.set_impl(composer, policy, ComposeUiNode.SetMeasurePolicy)
    Updater.set_impl(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
    Updater.set_impl(composer, hashCode, ComposeUiNode.SetCompositeKeyHash)
    Updater.reconcile_impl(composer)
    Updater.set_impl(composer, materialized, ComposeUiNode.SetModifier)
    val lock = BackHandlerKt.getLock()
    val iconModifier = SizeKt.size_3ABfNKs(Modifier, 10.0f)
    val colorScheme = ColorSchemeKt.LocalColorScheme
    IconKt.Icon_ww6aTOc_2(lock, null, iconModifier, (composer.consume(colorScheme) as ColorScheme).primary, composer, 432, 0)
    val labelSmall = (composer.consume(TypographyKt.LocalTypography) as Typography).labelSmall
    TextKt.Text_Nvy7gAk(
        "SSL", null, (composer.consume(colorScheme) as ColorScheme).primary, 0L, null,
        null, 0L, null, null, 0L, 0, false, 0, 0, null, labelSmall, composer, 6, 0, 131066,
    )
    composer.end(true)
}

private fun NavigationSetupPageSlots17(composer: GapComposer, changed: Any?) = composeSlot(composer, changed) {
    // The third copy of the padded lock-and-SSL row.
    val modifier = OffsetKt.padding_VpY3zN4(Modifier, 6.0f, 2.0f)
    val policy = RowKt.rowMeasurePolicy(
        Arrangement.SpacedAligned(2.0f, true, `ZslControlImpl$$ExternalSyntheticLambda0`(11.toByte())),
        Alignment.CenterVertically, composer, 54,
    )
    val hashCode = composer.compositeKeyHashCode.hashCode()
    val locals = composer.currentCompositionLocalScope()
    val materialized = AbsoluteAlignment.materializeModifier(composer, modifier)
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(LayoutNode.Constructor)
    } else {
        composer.useNode()
    }
    Updater.set_impl(composer, policy, ComposeUiNode.SetMeasurePolicy)
    Updater.set_impl(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
    Updater.set_impl(composer, hashCode, ComposeUiNode.SetCompositeKeyHash)
    Updater.reconcile_impl(composer)
    Updater.set_impl(composer, materialized, ComposeUiNode.SetModifier)
    val lock = BackHandlerKt.getLock()
    val iconModifier = SizeKt.size_3ABfNKs(Modifier, 10.0f)
    val colorScheme = ColorSchemeKt.LocalColorScheme
    IconKt.Icon_ww6aTOc_2(lock, null, iconModifier, (composer.consume(colorScheme) as ColorScheme).primary, composer, 432, 0)
    val labelSmall = (composer.consume(TypographyKt.LocalTypography) as Typography).labelSmall
    TextKt.Text_Nvy7gAk(
        "SSL", null, (composer.consume(colorScheme) as ColorScheme).primary, 0L, null,
        null, 0L, null, null, 0L, 0, false, 0, 0, null, labelSmall, composer, 6, 0, 131066,
    )
    composer.end(true)
}

private fun NavigationSetupPageSlots18(composer: GapComposer, changed: Any?) = composeSlot(composer, changed) {
    // The content descriptions for the move arrows are fixed English literals, not localized
    // resources.
    IconKt.Icon_ww6aTOc_2(Logger.getArrowUpward(), "Move Up", null, 0L, composer, 48, 12)
}

private fun NavigationSetupPageSlots19(composer: GapComposer, changed: Any?) = composeSlot(composer, changed) {
    // The down-arrow vector comes from a getter in another package and is described as Move Down.
    IconKt.Icon_ww6aTOc_2(
        androidx.compose.ui.geometry.SizeKt.getArrowDownward(), "Move Down", null,
        0L, composer, 48, 12,
    )
}

private fun NavigationSetupPageSlots20(composer: GapComposer, changed: Any?) = composeSlot(composer, changed) {
    // The box centres its child without passing its minimum constraints down. FillWholeMaxSize
    // makes the box take all the space it is offered.
    val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
    val hashCode = composer.compositeKeyHashCode.hashCode()
    val locals = composer.currentCompositionLocalScope()
    val modifier = AbsoluteAlignment.materializeModifier(composer, SizeKt.FillWholeMaxSize)
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(LayoutNode.Constructor)
    } else {
        composer.useNode()
    }
    Updater.set_impl(composer, policy, ComposeUiNode.SetMeasurePolicy)
    Updater.set_impl(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
    Updater.set_impl(composer, hashCode, ComposeUiNode.SetCompositeKeyHash)
    Updater.reconcile_impl(composer)
    Updater.set_impl(composer, modifier, ComposeUiNode.SetModifier)
    // A warning icon 36 square in the primary colour, centred by the enclosing box.
    IconKt.Icon_ww6aTOc_2(
        ChangeList.getWarningAmber(), null, SizeKt.size_3ABfNKs(Modifier, 36.0f),
        (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary, composer,
        432, 0,
    )
    composer.end(true)
}

private fun NavigationSetupPageSlots21(composer: GapComposer, changed: Any?) = composeSlot(composer, changed) {
    // The same full-size centred box as slot 20, holding an inbox icon instead.
    val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
    val hashCode = composer.compositeKeyHashCode.hashCode()
    val locals = composer.currentCompositionLocalScope()
    val modifier = AbsoluteAlignment.materializeModifier(composer, SizeKt.FillWholeMaxSize)
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(LayoutNode.Constructor)
    } else {
        composer.useNode()
    }
    Updater.set_impl(composer, policy, ComposeUiNode.SetMeasurePolicy)
    Updater.set_impl(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
    Updater.set_impl(composer, hashCode, ComposeUiNode.SetCompositeKeyHash)
    Updater.reconcile_impl(composer)
    Updater.set_impl(composer, modifier, ComposeUiNode.SetModifier)
    IconKt.Icon_ww6aTOc_2(
        BackHandlerKt.getInbox(), null, SizeKt.size_3ABfNKs(Modifier, 36.0f),
        (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary, composer,
        432, 0,
    )
    composer.end(true)
}

private fun NavigationSetupPageSlots22(composer: GapComposer, changed: Any?) = composeSlot(composer, changed) {
    // The close icon is tinted with onErrorContainer from the current colour scheme and has no
    // description.
    IconKt.Icon_ww6aTOc_2(
        MathKt.getClose(), null, null,
        (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onErrorContainer,
        composer, 48, 4,
    )
}

private fun NavigationSetupPageSlots23(composer: GapComposer, changed: Any?) = composeSlot(composer, changed) {
    // Decorative check-circle icon with default tint.
    IconKt.Icon_ww6aTOc_2(ChangeList.getCheckCircleOutline(), null, null, 0L, composer, 48, 12)
}

private fun NavigationSetupPageSlots24(composer: GapComposer, changed: Any?) = composeSlot(composer, changed) {
    // Plain text from a string resource, with all other parameters at their defaults.
    TextKt.Text_Nvy7gAk(
        MokoKt.mokoString(CommonMainStrings3.`comment$delegate`.value as StringResource, composer),
        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
        composer, 0, 0, 262142,
    )
}

private fun NavigationSetupPageSlots25(composer: GapComposer, changed: Any?) = composeSlot(composer, changed) {
    // The refresh vector is drawn 20 square, tinted primary, with the localized retry string as
    // its content description. Slot 27 repeats this exactly.
    val refresh = ChangeList.getRefresh()
    val description = MokoKt.mokoString(CommonMainStrings18_androidMainKt.getRetry(MR.strings.INSTANCE), composer)
    val primary = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
    IconKt.Icon_ww6aTOc_2(refresh, description, SizeKt.size_3ABfNKs(Modifier, 20.0f), primary, composer, 384, 0)
}

private fun NavigationSetupPageSlots26(composer: GapComposer, changed: Any?) = composeSlot(composer, changed) {
    // The visibility icon is described by the view-request string, resolved through its lazy
    // delegate.
    val visibility = Logger.getVisibility()
    IconKt.Icon_ww6aTOc_2(
        visibility,
        MokoKt.mokoString(CommonMainStrings24.`view_request$delegate`.value as StringResource, composer),
        null, 0L, composer, 0, 12,
    )
}

private fun NavigationSetupPageSlots27(composer: GapComposer, changed: Any?) = composeSlot(composer, changed) {
    val refresh = ChangeList.getRefresh()
    val description = MokoKt.mokoString(CommonMainStrings18_androidMainKt.getRetry(MR.strings.INSTANCE), composer)
    val primary = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
    IconKt.Icon_ww6aTOc_2(refresh, description, SizeKt.size_3ABfNKs(Modifier, 20.0f), primary, composer, 384, 0)
}

private fun NavigationSetupPageSlots28(composer: GapComposer, changed: Any?) = composeSlot(composer, changed) {
    // Plain text label from a delegate-backed string resource.
    TextKt.Text_Nvy7gAk(
        MokoKt.mokoString(CommonMainStrings2.`backup_restore$delegate`.value as StringResource, composer),
        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
        composer, 0, 0, 262142,
    )
}

private fun NavigationSetupPageSlots29(composer: GapComposer, changed: Any?) = composeSlot(composer, changed) {
    // The backup icon has 12 of padding on every side, which adds 24 to both its measured width
    // and height. It is tinted with the theme's onPrimaryContainer colour and has no content
    // description.
    val backup = BackHandlerKt.getBackup()
    val onPrimaryContainer = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimaryContainer
    IconKt.Icon_ww6aTOc_2(backup, null, OffsetKt.padding_3ABfNKs(Modifier, 12.0f), onPrimaryContainer, composer, 432, 0)
}
