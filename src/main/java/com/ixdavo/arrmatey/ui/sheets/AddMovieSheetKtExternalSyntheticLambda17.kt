/*
 * Renders one of many small Compose text pieces built around a single nullable string, and classId
 * picks which one. The choices are plain or themed Text, a formatted string resource, a Row
 * holding an image and the text, or a centered Box showing the string's first character in
 * uppercase. invoke receives a Composer and an Int of change flags and casts both. Each branch
 * then asks the composer whether to run its body or skip to the end of its group. The layout
 * branches emit their own node in a fixed sequence, and both constructor values are read-only, so
 * one instance always draws the same variant of the same string.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.camera.camera2.internal.`ZslControlImpl$$ExternalSyntheticLambda0`
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

import com.ixdavo.arrmatey.shared.CommonMainStrings0
import com.ixdavo.arrmatey.shared.CommonMainStrings12
import com.ixdavo.arrmatey.utils.MokoKt

import dev.icerock.moko.resources.StringResource

import java.util.Locale

import kotlin.text.RegexKt

import org.slf4j.helpers.Util

/**
 * Composable content lambdas that render [value]; [classId] selects which variant is drawn.
 */
class AddMovieSheetKtExternalSyntheticLambda17(
    val value: String?,
    val classId: Byte,
) : Function2<Any?, Any?, Any> {
    /**
     * p1 must be a Composer that is also a GapComposer, and p2 must be an Int, or the casts throw
     * ClassCastException. The when lists classId values 0 through 20. Any other byte, including a
     * negative one, falls to the last branch, which draws value as plain Text.
     */
    override fun invoke(p1: Any?, p2: Any?): Any =
        when (classId.toInt()) {
            // Formats the add_to_arr string resource with value as its single argument and shows
            // the result as default-styled Text.
            0 ->
                (p1 as Composer).let { c ->
                    val changed = p2 as Int
                    // skip is true unless the low two bits of changed equal 2. For example,
                    // changed = 2 gives 2 and 3 = 2, so skip is false, while changed = 3 or 0
                    // gives true. shouldExecute receives the lowest bit of changed together with
                    // this flag, and every branch below repeats this gate unchanged.
                    val skip = (changed and 0x3) != 0x2
                    val composer = c as GapComposer
                    // When shouldExecute returns false, no content call is made. In that case
                    // skipToGroupEnd leaves the group's previously composed content as it was.
                    if (composer.shouldExecute(changed and 0x1, skip)) {
                        // A null value is replaced by a fixed fallback literal before formatting,
                        // so the format argument passed to mokoString is never null.
                        TextKt.Text_Nvy7gAk(
                            MokoKt.mokoString(
                                CommonMainStrings0.`add_to_arr$delegate`.value as StringResource,
                                arrayOf<Any?>(value ?: "Radarr"),
                                composer,
                            ),
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 262142,
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                }
            // Plain Text of value with every styling argument at its default; this is the same
            // call the final else branch makes.
            1 ->
                (p1 as Composer).let { c ->
                    val changed = p2 as Int
                    val skip = (changed and 0x3) != 0x2
                    val composer = c as GapComposer
                    if (composer.shouldExecute(changed and 0x1, skip)) {
                        TextKt.Text_Nvy7gAk(
                            value, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 262142,
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                }
            // Small bold chip label: labelSmall typography, bold weight, theme
            // onSecondaryContainer color, and padding around the text.
            2 ->
                (p1 as Composer).let { c ->
                    val changed = p2 as Int
                    val skip = (changed and 0x3) != 0x2
                    val composer = c as GapComposer
                    if (composer.shouldExecute(changed and 0x1, skip)) {
                        // Typography and color scheme are read through composition locals on every
                        // run of this branch, so the text follows whatever theme encloses the
                        // caller.
                        val labelSmall = (composer.consume(TypographyKt.LocalTypography) as Typography).labelSmall
                        val weight = FontWeight.Bold
                        val onSecondaryContainer =
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSecondaryContainer
                        // Adds 7 units of horizontal and 3 units of vertical padding. Branches 7,
                        // 8 and 9 use 6 and 2 instead.
                        val modifier = OffsetKt.padding_VpY3zN4(Modifier, 7.0f, 3.0f)
                        TextKt.Text_Nvy7gAk(
                            value, modifier, onSecondaryContainer, 0L, null, weight, 0L, null, null, 0L, 0, false,
                            0, 0, null, labelSmall, composer, 1572912, 0, 131000,
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                }
            // Row containing a 14-unit image and then the text, both tinted onErrorContainer. The
            // row has 8 by 6 padding, and its children are spaced 6 apart and centered vertically.
            3 ->
                (p1 as Composer).let { c ->
                    val changed = p2 as Int
                    val skip = (changed and 0x3) != 0x2
                    val composer = c as GapComposer
                    if (composer.shouldExecute(changed and 0x1, skip)) {
                        val rowMod = OffsetKt.padding_VpY3zN4(Modifier, 8.0f, 6.0f)
                        // The measure policy is built before the node exists because it is the
                        // first value written onto the node after creation.
                        val policy = RowKt.rowMeasurePolicy(
                            Arrangement.SpacedAligned(6.0f, true, `ZslControlImpl$$ExternalSyntheticLambda0`(11.toByte())),
                            Alignment.CenterVertically,
                            composer,
                            54,
                        )
                        // The key hash, the current composition-local map and the materialized
                        // modifier are all captured before startReusableNode. Each is then written
                        // onto the node by one of the set_impl calls that follow.
                        val hashCode = composer.compositeKeyHashCode.hashCode()
                        val map = composer.currentCompositionLocalScope()
                        val materialized = AbsoluteAlignment.materializeModifier(composer, rowMod)
                        // Row node: emit or reuse it, then apply policy, locals, key hash and modifier
                        composer.startReusableNode()
                        // inserting is true when this group is being composed for the first time,
                        // so a new LayoutNode is built. Otherwise the existing node is reused, and
                        // the set_impl calls only apply values that changed.
                        if (composer.inserting) {
                            composer.createNode(LayoutNode.Constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                        Updater.set_impl(composer, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                        Updater.set_impl(composer, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                        // reconcile_impl runs after the key hash and before the modifier, so the
                        // modifier is always the last value applied to the node.
                        Updater.reconcile_impl(composer)
                        Updater.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                        // The image is emitted before the text, so it sits at the start of the row
                        // with the message after it.
                        val warning = LazyDslKt.getWarning()
                        val iconMod = SizeKt.size_3ABfNKs(Modifier, 14.0f)
                        val local = ColorSchemeKt.LocalColorScheme
                        IconKt.Icon_ww6aTOc_2(
                            warning, null, iconMod,
                            (composer.consume(local) as ColorScheme).onErrorContainer, composer, 432, 0,
                        )
                        // The text uses the same LocalColorScheme handle as the image, so both
                        // share onErrorContainer. It also passes a non-default numeric layout
                        // argument, 2, where the plain branches pass 0.
                        val labelSmall = (composer.consume(TypographyKt.LocalTypography) as Typography).labelSmall
                        val onErrorContainer = (composer.consume(local) as ColorScheme).onErrorContainer
                        TextKt.Text_Nvy7gAk(
                            value, null, onErrorContainer, 0L, null, null, 0L, null, null, 0L, 2, false,
                            0, 0, null, labelSmall, composer, 0, 384, 126970,
                        )
                        // end(true) closes the node opened by startReusableNode, and the image and
                        // text emitted in between become the row's children. Without this call the
                        // composer's groups would not be balanced.
                        composer.end(true)
                    } else {
                        composer.skipToGroupEnd()
                    }
                }
            // Caption text: labelSmall typography in the theme's onSurfaceVariant color, with no
            // padding and no weight change.
            4 ->
                (p1 as Composer).let { c ->
                    val changed = p2 as Int
                    val skip = (changed and 0x3) != 0x2
                    val composer = c as GapComposer
                    if (composer.shouldExecute(changed and 0x1, skip)) {
                        val labelSmall = (composer.consume(TypographyKt.LocalTypography) as Typography).labelSmall
                        val color = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurfaceVariant
                        TextKt.Text_Nvy7gAk(
                            value, null, color, 0L, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, labelSmall, composer, 0, 0, 131066,
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                }
            // Heading text: titleLarge typography with bold weight and the default color.
            5 ->
                (p1 as Composer).let { c ->
                    val changed = p2 as Int
                    val skip = (changed and 0x3) != 0x2
                    val composer = c as GapComposer
                    if (composer.shouldExecute(changed and 0x1, skip)) {
                        val titleLarge = (composer.consume(TypographyKt.LocalTypography) as Typography).titleLarge
                        val weight = FontWeight.Bold
                        TextKt.Text_Nvy7gAk(
                            value, null, 0L, 0L, null, weight, 0L, null, null, 0L, 0, false, 0, 0, null,
                            titleLarge, composer, 1572864, 0, 131006,
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                }
            // Formats the move_files_confirm resource with value and shows it as default-styled
            // Text.
            6 ->
                (p1 as Composer).let { c ->
                    val changed = p2 as Int
                    val skip = (changed and 0x3) != 0x2
                    val composer = c as GapComposer
                    if (composer.shouldExecute(changed and 0x1, skip)) {
                        // Unlike branches 0 and 18 there is no fallback here, so a null value is
                        // passed to mokoString unchanged as the format argument.
                        TextKt.Text_Nvy7gAk(
                            MokoKt.mokoString(
                                CommonMainStrings12.`move_files_confirm$delegate`.value as StringResource,
                                arrayOf<Any?>(value),
                                composer,
                            ),
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 262142,
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                }
            // White labelSmall text with 6 by 2 padding. Color.White is fixed rather than read
            // from the theme, so the text stays white under any color scheme.
            7 ->
                (p1 as Composer).let { c ->
                    val changed = p2 as Int
                    val skip = (changed and 0x3) != 0x2
                    val composer = c as GapComposer
                    if (composer.shouldExecute(changed and 0x1, skip)) {
                        val labelSmall = (composer.consume(TypographyKt.LocalTypography) as Typography).labelSmall
                        val white = Color.White
                        val modifier = OffsetKt.padding_VpY3zN4(Modifier, 6.0f, 2.0f)
                        TextKt.Text_Nvy7gAk(
                            value, modifier, white, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            labelSmall, composer, 432, 0, 131064,
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                }
            // White Medium-weight label with 6 by 2 padding, drawn with an adjusted copy of
            // labelSmall.
            8 ->
                (p1 as Composer).let { c ->
                    val changed = p2 as Int
                    val skip = (changed and 0x3) != 0x2
                    val composer = c as GapComposer
                    if (composer.shouldExecute(changed and 0x1, skip)) {
                        // The copy replaces the font-size argument with RegexKt.getSp(10) and
                        // keeps the other labelSmall fields, so only the size differs from the
                        // theme style.
                        val copy = TextStyle.`copy_p1EtxEg$default`(
                            (composer.consume(TypographyKt.LocalTypography) as Typography).labelSmall,
                            0L, RegexKt.getSp(10), null, null, null, 0L, null, 0L, null, 16777213,
                        )
                        val white = Color.White
                        val weight = FontWeight.Medium
                        val modifier = OffsetKt.padding_VpY3zN4(Modifier, 6.0f, 2.0f)
                        TextKt.Text_Nvy7gAk(
                            value, modifier, white, 0L, null, weight, 0L, null, null, 0L, 0, false, 0, 0,
                            null, copy, composer, 1573296, 0, 131000,
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                }
            // Same 6 by 2 padding and labelSmall style as branches 7 and 8, but using the theme's
            // default color and weight.
            9 ->
                (p1 as Composer).let { c ->
                    val changed = p2 as Int
                    val skip = (changed and 0x3) != 0x2
                    val composer = c as GapComposer
                    if (composer.shouldExecute(changed and 0x1, skip)) {
                        val labelSmall = (composer.consume(TypographyKt.LocalTypography) as Typography).labelSmall
                        val modifier = OffsetKt.padding_VpY3zN4(Modifier, 6.0f, 2.0f)
                        TextKt.Text_Nvy7gAk(
                            value, modifier, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            labelSmall, composer, 48, 0, 131068,
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                }
            // Centered Box with one letter: the first character of value uppercased, in bold white
            // labelSmall. Branches 11, 13, 14, 15 and 17 run this same code, and branch 16 differs
            // only in using titleSmall.
            10 ->
                (p1 as Composer).let { c ->
                    val changed = p2 as Int
                    val skip = (changed and 0x3) != 0x2
                    val composer = c as GapComposer
                    if (composer.shouldExecute(changed and 0x1, skip)) {
                        // The Box centers its content, and the plain Modifier gives it no size or
                        // padding of its own. Its size therefore comes from the letter and the
                        // constraints the caller passes down.
                        val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                        val hashCode = composer.compositeKeyHashCode.hashCode()
                        val map = composer.currentCompositionLocalScope()
                        // The modifier is materialized against this composer before the node is
                        // opened, in the same sequence the Row branches use.
                        val modifier = AbsoluteAlignment.materializeModifier(composer, Modifier)
                        // Box node: emit or reuse it, then apply policy, locals, key hash and modifier
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(LayoutNode.Constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                        Updater.set_impl(composer, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                        Updater.set_impl(composer, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                        Updater.reconcile_impl(composer)
                        Updater.set_impl(composer, modifier, ComposeUiNode.Companion.SetModifier)
                        // value!! throws NullPointerException when value is null. take(1) keeps at
                        // most the first character, and Locale.ROOT makes the uppercasing
                        // independent of the device locale. For example, "drama" gives "D", and
                        // "iris" gives "I" even under a Turkish locale.
                        val initial = value!!.take(1).uppercase(Locale.ROOT)
                        val labelSmall = (composer.consume(TypographyKt.LocalTypography) as Typography).labelSmall
                        TextKt.Text_Nvy7gAk(
                            initial, null, Color.White, 0L, null, FontWeight.Bold, 0L, null, null, 0L, 0,
                            false, 0, 0, null, labelSmall, composer, 1573248, 0, 131002,
                        )
                        // Closes the Box node, so the single letter Text is its only child.
                        composer.end(true)
                    } else {
                        composer.skipToGroupEnd()
                    }
                }
            // Identical body to branch 10; a change to the letter badge has to be repeated here to
            // keep the two alike.
            11 ->
                (p1 as Composer).let { c ->
                    val changed = p2 as Int
                    val skip = (changed and 0x3) != 0x2
                    val composer = c as GapComposer
                    if (composer.shouldExecute(changed and 0x1, skip)) {
                        val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                        val hashCode = composer.compositeKeyHashCode.hashCode()
                        val map = composer.currentCompositionLocalScope()
                        val modifier = AbsoluteAlignment.materializeModifier(composer, Modifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(LayoutNode.Constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                        Updater.set_impl(composer, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                        Updater.set_impl(composer, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                        Updater.reconcile_impl(composer)
                        Updater.set_impl(composer, modifier, ComposeUiNode.Companion.SetModifier)
                        val initial = value!!.take(1).uppercase(Locale.ROOT)
                        val labelSmall = (composer.consume(TypographyKt.LocalTypography) as Typography).labelSmall
                        TextKt.Text_Nvy7gAk(
                            initial, null, Color.White, 0L, null, FontWeight.Bold, 0L, null, null, 0L, 0,
                            false, 0, 0, null, labelSmall, composer, 1573248, 0, 131002,
                        )
                        composer.end(true)
                    } else {
                        composer.skipToGroupEnd()
                    }
                }
            // Row with 20 by 12 padding and 8-unit spacing, children centered vertically. It shows
            // an 18-unit image tinted with the theme primary color, followed by value in SemiBold
            // labelLarge.
            12 ->
                (p1 as Composer).let { c ->
                    val changed = p2 as Int
                    val skip = (changed and 0x3) != 0x2
                    val composer = c as GapComposer
                    if (composer.shouldExecute(changed and 0x1, skip)) {
                        // The padding is larger than in branch 3's row, but the node is emitted
                        // through the same sequence shown there.
                        val rowMod = OffsetKt.padding_VpY3zN4(Modifier, 20.0f, 12.0f)
                        val policy = RowKt.rowMeasurePolicy(
                            Arrangement.SpacedAligned(8.0f, true, `ZslControlImpl$$ExternalSyntheticLambda0`(11.toByte())),
                            Alignment.CenterVertically,
                            composer,
                            54,
                        )
                        val hashCode = composer.compositeKeyHashCode.hashCode()
                        val map = composer.currentCompositionLocalScope()
                        val materialized = AbsoluteAlignment.materializeModifier(composer, rowMod)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(LayoutNode.Constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                        Updater.set_impl(composer, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                        Updater.set_impl(composer, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                        Updater.reconcile_impl(composer)
                        Updater.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                        // The image from Util.getCheckCircle() is emitted first, so it precedes
                        // the text in the row.
                        val checkCircle = Util.getCheckCircle()
                        val primary = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
                        IconKt.Icon_ww6aTOc_2(
                            checkCircle, null, SizeKt.size_3ABfNKs(Modifier, 18.0f), primary,
                            composer, 432, 0,
                        )
                        val labelLarge = (composer.consume(TypographyKt.LocalTypography) as Typography).labelLarge
                        val weight = FontWeight.SemiBold
                        TextKt.Text_Nvy7gAk(
                            value, null, 0L, 0L, null, weight, 0L, null, null, 0L, 0, false, 0, 0, null,
                            labelLarge, composer, 1572864, 0, 131006,
                        )
                        // Ends the Row node after the image and the text, balancing
                        // startReusableNode.
                        composer.end(true)
                    } else {
                        composer.skipToGroupEnd()
                    }
                }
            // These four ids share one body, and it matches branches 10 and 11 call for call. Any
            // edit to the letter badge must be made in all three places to keep them the same.
            13,
            14,
            15,
            17,
            ->
                (p1 as Composer).let { c ->
                    val changed = p2 as Int
                    val skip = (changed and 0x3) != 0x2
                    val composer = c as GapComposer
                    if (composer.shouldExecute(changed and 0x1, skip)) {
                        val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                        val hashCode = composer.compositeKeyHashCode.hashCode()
                        val map = composer.currentCompositionLocalScope()
                        val modifier = AbsoluteAlignment.materializeModifier(composer, Modifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(LayoutNode.Constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                        Updater.set_impl(composer, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                        Updater.set_impl(composer, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                        Updater.reconcile_impl(composer)
                        Updater.set_impl(composer, modifier, ComposeUiNode.Companion.SetModifier)
                        // Same first-letter rule as branch 10, and a null value throws at this
                        // point as well.
                        val initial = value!!.take(1).uppercase(Locale.ROOT)
                        val labelSmall = (composer.consume(TypographyKt.LocalTypography) as Typography).labelSmall
                        TextKt.Text_Nvy7gAk(
                            initial, null, Color.White, 0L, null, FontWeight.Bold, 0L, null, null, 0L, 0,
                            false, 0, 0, null, labelSmall, composer, 1573248, 0, 131002,
                        )
                        composer.end(true)
                    } else {
                        composer.skipToGroupEnd()
                    }
                }
            // Letter badge like the shared branches above, except that the letter is drawn with
            // titleSmall instead of labelSmall.
            16 ->
                (p1 as Composer).let { c ->
                    val changed = p2 as Int
                    val skip = (changed and 0x3) != 0x2
                    val composer = c as GapComposer
                    if (composer.shouldExecute(changed and 0x1, skip)) {
                        val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                        val hashCode = composer.compositeKeyHashCode.hashCode()
                        val map = composer.currentCompositionLocalScope()
                        val modifier = AbsoluteAlignment.materializeModifier(composer, Modifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(LayoutNode.Constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                        Updater.set_impl(composer, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                        Updater.set_impl(composer, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                        Updater.reconcile_impl(composer)
                        Updater.set_impl(composer, modifier, ComposeUiNode.Companion.SetModifier)
                        val initial = value!!.take(1).uppercase(Locale.ROOT)
                        // Only the typography read differs from branch 10. The color, weight and
                        // node sequence are the same.
                        val titleSmall = (composer.consume(TypographyKt.LocalTypography) as Typography).titleSmall
                        TextKt.Text_Nvy7gAk(
                            initial, null, Color.White, 0L, null, FontWeight.Bold, 0L, null, null, 0L, 0,
                            false, 0, 0, null, titleSmall, composer, 1573248, 0, 131002,
                        )
                        composer.end(true)
                    } else {
                        composer.skipToGroupEnd()
                    }
                }
            // Same as branch 0, except that a different fallback literal stands in for a null
            // value.
            18 ->
                (p1 as Composer).let { c ->
                    val changed = p2 as Int
                    val skip = (changed and 0x3) != 0x2
                    val composer = c as GapComposer
                    if (composer.shouldExecute(changed and 0x1, skip)) {
                        // The format argument is value when it is non-null, otherwise the literal.
                        // Either way, add_to_arr receives exactly one argument.
                        TextKt.Text_Nvy7gAk(
                            MokoKt.mokoString(
                                CommonMainStrings0.`add_to_arr$delegate`.value as StringResource,
                                arrayOf<Any?>(value ?: "Sonarr"),
                                composer,
                            ),
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 262142,
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                }
            // labelMedium text with two non-default numeric layout arguments, 2 and 1, in
            // positions where the plain branches pass 0.
            19 ->
                (p1 as Composer).let { c ->
                    val changed = p2 as Int
                    val skip = (changed and 0x3) != 0x2
                    val composer = c as GapComposer
                    if (composer.shouldExecute(changed and 0x1, skip)) {
                        val labelMedium = (composer.consume(TypographyKt.LocalTypography) as Typography).labelMedium
                        TextKt.Text_Nvy7gAk(
                            value, null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                            labelMedium, composer, 0, 24960, 110590,
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                }
            // Default-styled text with a single non-default numeric layout argument, 1, in the
            // same position where branch 19 also passes 1.
            20 ->
                (p1 as Composer).let { c ->
                    val changed = p2 as Int
                    val skip = (changed and 0x3) != 0x2
                    val composer = c as GapComposer
                    if (composer.shouldExecute(changed and 0x1, skip)) {
                        TextKt.Text_Nvy7gAk(
                            value, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                            null, composer, 0, 24576, 245758,
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                }
            else ->
                (p1 as Composer).let { c ->
                    val changed = p2 as Int
                    val skip = (changed and 0x3) != 0x2
                    val composer = c as GapComposer
                    if (composer.shouldExecute(changed and 0x1, skip)) {
                        // Reached for any classId not matched above, this draws value with default
                        // styling using the same call as branch 1.
                        TextKt.Text_Nvy7gAk(
                            value, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 0, 0, 262142,
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                }
        }
}
