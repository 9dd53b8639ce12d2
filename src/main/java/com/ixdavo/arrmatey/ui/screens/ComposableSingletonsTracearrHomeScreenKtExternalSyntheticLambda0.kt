/*
 * Draws the small, fixed pieces of Tracearr screen UI, such as titles, labels and icons, from one
 * function object whose classId picks the piece when it is invoked. Each case casts its two
 * arguments to a GapComposer and an Int, asks the composer through shouldExecute whether to run,
 * and then either emits one Text or Icon call or calls skipToGroupEnd. Strings come from moko
 * StringResource values resolved by MokoKt.mokoString, and styles and colours are read from the
 * typography and colour scheme composition locals. The only shared state is the security vector
 * cached in LazyDslKt._security, which case 15 builds on first use.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.camera.core.Logger
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.SizeKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontKt
import androidx.compose.ui.text.font.FontWeight
import com.ixdavo.arrmatey.shared.CommonMainStrings0
import com.ixdavo.arrmatey.shared.CommonMainStrings0_androidMainKt
import com.ixdavo.arrmatey.shared.CommonMainStrings20
import com.ixdavo.arrmatey.shared.CommonMainStrings21
import com.ixdavo.arrmatey.shared.CommonMainStrings23
import com.ixdavo.arrmatey.shared.CommonMainStrings2_androidMainKt
import com.ixdavo.arrmatey.shared.CommonMainStrings5
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.ui.theme.ArrColoursKt
import com.ixdavo.arrmatey.utils.MokoKt
import dev.icerock.moko.resources.StringResource
import kotlin.math.MathKt
import okhttp3.Headers
import org.slf4j.helpers.Util

// Composable content lambdas of the Tracearr screens; classId selects which one runs.
class `ComposableSingletons$TracearrHomeScreenKt$$ExternalSyntheticLambda0`(
    val classId: Byte
) : Function2<Any?, Any?, Any?> {
    /**
     * Dispatches on classId widened to Int. Cases 0 to 28 have their own branch, and every other
     * Byte value, for example 29 or -1, falls to the else branch. Every branch returns Unit, so
     * callers get nothing back except the calls made on the composer. Because classId is fixed at
     * construction, a given instance always runs the same branch.
     */
    override fun invoke(composerObject: Any?, changed: Any?): Any? = when (this.classId.toInt()) {
        0 -> {
            // The cast throws ClassCastException if the first argument is not a GapComposer. The
            // cast below throws if changed is null or not an Int. Every case repeats both casts.
            val gapComposer = composerObject as GapComposer
            val i = changed as Int
            // Passes the lowest bit of changed and whether its lowest two bits differ from 2. For
            // changed = 2 this gives (0, false), for changed = 3 it gives (1, true), and for
            // changed = 0 it gives (0, true). Only a false result from shouldExecute takes the
            // skip path.
            if (gapComposer.shouldExecute(i and 1, (i and 3) != 2)) {
                // Resolves the Tracearr title through the delegate's value. The cast to
                // StringResource fails at runtime if the delegate holds another type.
                val text = MokoKt.mokoString(CommonMainStrings23.`tracearr$delegate`.value as StringResource, gapComposer)
                // Reads titleLarge from the current typography local, so the title follows
                // whatever theme is in effect where this lambda runs. FontWeight.Bold is set on
                // top of it in the call below.
                val titleLarge: TextStyle = (gapComposer.consume(TypographyKt.LocalTypography) as Typography).titleLarge
                TextKt.Text_Nvy7gAk(text, null, 0L, 0L, null, FontWeight.Bold, 0L, null, null, 0L, 0, false, 0, 0, null, titleLarge, gapComposer, 1572864, 0, 131006)
            } else {
                // Skipping lets the composer move past this group without emitting the Text, which
                // keeps its group structure in step with the previous composition.
                gapComposer.skipToGroupEnd()
            }
            Unit
        }
        1 -> {
            val gapComposer2 = composerObject as GapComposer
            val i2 = changed as Int
            if (gapComposer2.shouldExecute(i2 and 1, (i2 and 3) != 2)) {
                // Plain Text with only the string set. No weight, style or colour argument is
                // given here, unlike the bold title cases.
                TextKt.Text_Nvy7gAk(MokoKt.mokoString(CommonMainStrings5.`customize_navigation$delegate`.value as StringResource, gapComposer2), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, gapComposer2, 0, 0, 262142)
            } else {
                gapComposer2.skipToGroupEnd()
            }
            Unit
        }
        2 -> {
            val gapComposer3 = composerObject as GapComposer
            val i3 = changed as Int
            if (gapComposer3.shouldExecute(i3 and 1, (i3 and 3) != 2)) {
                // The content description is the literal Move Up, not a moko string resource like
                // the Back description used in case 10.
                IconKt.Icon_ww6aTOc_2(Logger.getArrowUpward(), "Move Up", null, 0L, gapComposer3, 48, 12)
            } else {
                gapComposer3.skipToGroupEnd()
            }
            Unit
        }
        3 -> {
            val gapComposer4 = composerObject as GapComposer
            val i4 = changed as Int
            if (gapComposer4.shouldExecute(i4 and 1, (i4 and 3) != 2)) {
                // Pairs with case 2. Cases 7 and 8 draw the same two arrow icons again.
                IconKt.Icon_ww6aTOc_2(SizeKt.getArrowDownward(), "Move Down", null, 0L, gapComposer4, 48, 12)
            } else {
                gapComposer4.skipToGroupEnd()
            }
            Unit
        }
        4 -> {
            val gapComposer5 = composerObject as GapComposer
            val i5 = changed as Int
            if (gapComposer5.shouldExecute(i5 and 1, (i5 and 3) != 2)) {
                // Tints the hide icon with the theme's error colour, read from LocalColorScheme at
                // composition time, so it changes with the active scheme.
                IconKt.Icon_ww6aTOc_2(Util.getVisibilityOff(), "Hide Tab", null, (gapComposer5.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).error, gapComposer5, 48, 4)
            } else {
                gapComposer5.skipToGroupEnd()
            }
            Unit
        }
        5 -> {
            val gapComposer6 = composerObject as GapComposer
            val i6 = changed as Int
            if (gapComposer6.shouldExecute(i6 and 1, (i6 and 3) != 2)) {
                // Uses the same add glyph as cases 26 and 27, but here it carries a description
                // and the scheme's primary colour.
                IconKt.Icon_ww6aTOc_2(FontKt.getAdd(), "Restore Tab", null, (gapComposer6.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary, gapComposer6, 48, 4)
            } else {
                gapComposer6.skipToGroupEnd()
            }
            Unit
        }
        6 -> {
            val gapComposer7 = composerObject as GapComposer
            val i7 = changed as Int
            if (gapComposer7.shouldExecute(i7 and 1, (i7 and 3) != 2)) {
                // Passes 0L as the colour argument, as the move icons do, while the hide and
                // restore icons pass scheme colours.
                IconKt.Icon_ww6aTOc_2(FontKt.getRestartAlt(), "Reset", null, 0L, gapComposer7, 48, 12)
            } else {
                gapComposer7.skipToGroupEnd()
            }
            Unit
        }
        7 -> {
            val gapComposer8 = composerObject as GapComposer
            val i8 = changed as Int
            if (gapComposer8.shouldExecute(i8 and 1, (i8 and 3) != 2)) {
                // Same content as case 2: the upward arrow with the literal Move Up description.
                IconKt.Icon_ww6aTOc_2(Logger.getArrowUpward(), "Move Up", null, 0L, gapComposer8, 48, 12)
            } else {
                gapComposer8.skipToGroupEnd()
            }
            Unit
        }
        8 -> {
            val gapComposer9 = composerObject as GapComposer
            val i9a = changed as Int
            if (gapComposer9.shouldExecute(i9a and 1, (i9a and 3) != 2)) {
                // Same content as case 3.
                IconKt.Icon_ww6aTOc_2(SizeKt.getArrowDownward(), "Move Down", null, 0L, gapComposer9, 48, 12)
            } else {
                gapComposer9.skipToGroupEnd()
            }
            Unit
        }
        9 -> {
            val gapComposer10 = composerObject as GapComposer
            val i9 = changed as Int
            if (gapComposer10.shouldExecute(i9 and 1, (i9 and 3) != 2)) {
                // Statistics title, built the same way as case 0 and differing only in the string
                // delegate.
                val text = MokoKt.mokoString(CommonMainStrings21.`statistics$delegate`.value as StringResource, gapComposer10)
                val titleLarge: TextStyle = (gapComposer10.consume(TypographyKt.LocalTypography) as Typography).titleLarge
                TextKt.Text_Nvy7gAk(text, null, 0L, 0L, null, FontWeight.Bold, 0L, null, null, 0L, 0, false, 0, 0, null, titleLarge, gapComposer10, 1572864, 0, 131006)
            } else {
                gapComposer10.skipToGroupEnd()
            }
            Unit
        }
        10 -> {
            val gapComposer11 = composerObject as GapComposer
            val i12 = changed as Int
            if (gapComposer11.shouldExecute(i12 and 1, (i12 and 3) != 2)) {
                // The back icon's description is the Back string from MR.strings, resolved through
                // mokoString with this composer. Cases 18, 20, 21, 22 and 25 are identical to this
                // one.
                IconKt.Icon_ww6aTOc_2(Logger.getArrowBack(), MokoKt.mokoString(CommonMainStrings2_androidMainKt.getBack(MR.strings), gapComposer11), null, 0L, gapComposer11, 0, 12)
            } else {
                gapComposer11.skipToGroupEnd()
            }
            Unit
        }
        11 -> {
            val gapComposer12 = composerObject as GapComposer
            val i13 = changed as Int
            // Same skip test as the other cases, with the operands of the mask swapped. 1 and i
            // equals i and 1.
            if (gapComposer12.shouldExecute(1 and i13, (i13 and 3) != 2)) {
                // Play icon at size 12 in TautulliOrange with no description. Case 23 draws the
                // same glyph in TracearrBlue.
                IconKt.Icon_ww6aTOc_2(LazyDslKt.getPlayArrow(), null, androidx.compose.foundation.layout.SizeKt.size_3ABfNKs(Modifier, 12.0f), ArrColoursKt.TautulliOrange, gapComposer12, 432, 0)
            } else {
                gapComposer12.skipToGroupEnd()
            }
            Unit
        }
        12 -> {
            val gapComposer13 = composerObject as GapComposer
            val i14 = changed as Int
            if (gapComposer13.shouldExecute(1 and i14, (i14 and 3) != 2)) {
                // Schedule icon at size 12 in TautulliOrange. Case 24 draws the same glyph in
                // TracearrBlue.
                IconKt.Icon_ww6aTOc_2(Util.getSchedule(), null, androidx.compose.foundation.layout.SizeKt.size_3ABfNKs(Modifier, 12.0f), ArrColoursKt.TautulliOrange, gapComposer13, 432, 0)
            } else {
                gapComposer13.skipToGroupEnd()
            }
            Unit
        }
        13 -> {
            val gapComposer14 = composerObject as GapComposer
            val i15 = changed as Int
            if (gapComposer14.shouldExecute(1 and i15, (i15 and 3) != 2)) {
                // Dns icon at size 12, tinted with PlexColor.
                IconKt.Icon_ww6aTOc_2(MathKt.getDns(), null, androidx.compose.foundation.layout.SizeKt.size_3ABfNKs(Modifier, 12.0f), ArrColoursKt.PlexColor, gapComposer14, 432, 0)
            } else {
                gapComposer14.skipToGroupEnd()
            }
            Unit
        }
        14 -> {
            val gapComposer15 = composerObject as GapComposer
            val i16 = changed as Int
            if (gapComposer15.shouldExecute(i16 and 1, (i16 and 3) != 2)) {
                // Admin label, drawn in labelSmall, bold, and coloured with the scheme's primary.
                val text = MokoKt.mokoString(CommonMainStrings0.`admin$delegate`.value as StringResource, gapComposer15)
                val labelSmall: TextStyle = (gapComposer15.consume(TypographyKt.LocalTypography) as Typography).labelSmall
                val weight = FontWeight.Bold
                // The colour is read from LocalColorScheme inside the argument list, so the lookup
                // runs on every execution of this case.
                TextKt.Text_Nvy7gAk(text, null, (gapComposer15.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary, 0L, null, weight, 0L, null, null, 0L, 0, false, 0, 0, null, labelSmall, gapComposer15, 1572864, 0, 131002)
            } else {
                gapComposer15.skipToGroupEnd()
            }
            Unit
        }
        15 -> {
            val gapComposer16 = composerObject as GapComposer
            val i17 = changed as Int
            if (gapComposer16.shouldExecute(1 and i17, (i17 and 3) != 2)) {
                // Reads the shared cached vector. It is null on first use, so the block below
                // builds the vector and stores it for later calls.
                var vector: ImageVector? = LazyDslKt._security
                // Builds the Filled.Security icon once and caches it
                if (vector == null) {
                    // Declares an icon named Filled.Security, 24 by 24 in both default size and
                    // viewport, so the path coordinates below lie in a 0 to 24 square.
                    val builder = Builder("Filled.Security", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val color = SolidColor(Color.Black)
                    // pathBuilder collects the drawing commands below. Its namesAndValues are what
                    // gets handed to addPath.
                    val pathBuilder = Headers.Builder(2.toByte())
                    // Outer shield outline: starts at (12,1), goes to (3,5), down 6 to (3,11),
                    // curves to (12,23), then to (21,11), up to (21,5), and back by (-9,-4) to the
                    // start (12,1) before closing.
                    pathBuilder.moveTo(12.0f, 1.0f)
                    pathBuilder.lineTo(3.0f, 5.0f)
                    pathBuilder.verticalLineToRelative(6.0f)
                    pathBuilder.curveToRelative(0.0f, 5.55f, 3.84f, 10.74f, 9.0f, 12.0f)
                    pathBuilder.curveToRelative(5.16f, -1.26f, 9.0f, -6.45f, 9.0f, -12.0f)
                    pathBuilder.lineTo(21.0f, 5.0f)
                    pathBuilder.lineToRelative(-9.0f, -4.0f)
                    pathBuilder.close()
                    // Inner subpath: starts at (12,11.99), goes right 7 to (19,11.99), curves by
                    // (-7,8.94) to (12,20.93), then to (12,12), (5,12) and (5,6.3), up by
                    // (7,-3.11) to (12,3.19), and down 8.8 back to (12,11.99).
                    pathBuilder.moveTo(12.0f, 11.99f)
                    pathBuilder.horizontalLineToRelative(7.0f)
                    pathBuilder.curveToRelative(-0.53f, 4.12f, -3.28f, 7.79f, -7.0f, 8.94f)
                    pathBuilder.lineTo(12.0f, 12.0f)
                    pathBuilder.lineTo(5.0f, 12.0f)
                    pathBuilder.lineTo(5.0f, 6.3f)
                    pathBuilder.lineToRelative(7.0f, -3.11f)
                    pathBuilder.verticalLineToRelative(8.8f)
                    pathBuilder.close()
                    // Adds the recorded commands as one path filled with the black SolidColor.
                    Builder.`addPath_oIyEayM$default`(builder, pathBuilder.namesAndValues, 0, color, 1.0f, 2, 1.0f)
                    // Storing the built vector means later executions, from this instance or any
                    // other, reuse it instead of rebuilding the path.
                    vector = builder.build()
                    LazyDslKt._security = vector
                }
                // The colour passed with the icon is read from the scheme's primary on each
                // execution, while the cached vector keeps the black fill it was built with.
                val primary = (gapComposer16.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
                IconKt.Icon_ww6aTOc_2(vector, null, androidx.compose.foundation.layout.SizeKt.size_3ABfNKs(Modifier, 12.0f), primary, gapComposer16, 432, 0)
            } else {
                gapComposer16.skipToGroupEnd()
            }
            Unit
        }
        16 -> {
            val gapComposer17 = composerObject as GapComposer
            val i18 = changed as Int
            if (gapComposer17.shouldExecute(1 and i18, (i18 and 3) != 2)) {
                // Video library icon at size 12, tinted with onSurfaceVariant.
                IconKt.Icon_ww6aTOc_2(MathKt.getVideoLibrary(), null, androidx.compose.foundation.layout.SizeKt.size_3ABfNKs(Modifier, 12.0f), (gapComposer17.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurfaceVariant, gapComposer17, 432, 0)
            } else {
                gapComposer17.skipToGroupEnd()
            }
            Unit
        }
        17 -> {
            val gapComposer18 = composerObject as GapComposer
            val i10 = changed as Int
            if (gapComposer18.shouldExecute(i10 and 1, (i10 and 3) != 2)) {
                // Activity label, plain Text like case 1, using the activity getter on MR.strings.
                TextKt.Text_Nvy7gAk(MokoKt.mokoString(CommonMainStrings0_androidMainKt.getActivity(MR.strings), gapComposer18), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, gapComposer18, 0, 0, 262142)
            } else {
                gapComposer18.skipToGroupEnd()
            }
            Unit
        }
        18 -> {
            val gapComposer19 = composerObject as GapComposer
            val i19 = changed as Int
            if (gapComposer19.shouldExecute(i19 and 1, (i19 and 3) != 2)) {
                // Same back icon as case 10.
                IconKt.Icon_ww6aTOc_2(Logger.getArrowBack(), MokoKt.mokoString(CommonMainStrings2_androidMainKt.getBack(MR.strings), gapComposer19), null, 0L, gapComposer19, 0, 12)
            } else {
                gapComposer19.skipToGroupEnd()
            }
            Unit
        }
        19 -> {
            val gapComposer20 = composerObject as GapComposer
            val i11 = changed as Int
            if (gapComposer20.shouldExecute(i11 and 1, (i11 and 3) != 2)) {
                // Sessions title, in the same style as cases 0 and 9: titleLarge and bold.
                val text = MokoKt.mokoString(CommonMainStrings20.`sessions$delegate`.value as StringResource, gapComposer20)
                val titleLarge: TextStyle = (gapComposer20.consume(TypographyKt.LocalTypography) as Typography).titleLarge
                TextKt.Text_Nvy7gAk(text, null, 0L, 0L, null, FontWeight.Bold, 0L, null, null, 0L, 0, false, 0, 0, null, titleLarge, gapComposer20, 1572864, 0, 131006)
            } else {
                gapComposer20.skipToGroupEnd()
            }
            Unit
        }
        20 -> {
            val gapComposer21 = composerObject as GapComposer
            val i20 = changed as Int
            if (gapComposer21.shouldExecute(i20 and 1, (i20 and 3) != 2)) {
                // Same back icon as case 10. Cases 21 and 22 below repeat it as well.
                IconKt.Icon_ww6aTOc_2(Logger.getArrowBack(), MokoKt.mokoString(CommonMainStrings2_androidMainKt.getBack(MR.strings), gapComposer21), null, 0L, gapComposer21, 0, 12)
            } else {
                gapComposer21.skipToGroupEnd()
            }
            Unit
        }
        21 -> {
            val gapComposer22 = composerObject as GapComposer
            val i21 = changed as Int
            if (gapComposer22.shouldExecute(i21 and 1, (i21 and 3) != 2)) {
                IconKt.Icon_ww6aTOc_2(Logger.getArrowBack(), MokoKt.mokoString(CommonMainStrings2_androidMainKt.getBack(MR.strings), gapComposer22), null, 0L, gapComposer22, 0, 12)
            } else {
                gapComposer22.skipToGroupEnd()
            }
            Unit
        }
        22 -> {
            val gapComposer23 = composerObject as GapComposer
            val i22 = changed as Int
            if (gapComposer23.shouldExecute(i22 and 1, (i22 and 3) != 2)) {
                IconKt.Icon_ww6aTOc_2(Logger.getArrowBack(), MokoKt.mokoString(CommonMainStrings2_androidMainKt.getBack(MR.strings), gapComposer23), null, 0L, gapComposer23, 0, 12)
            } else {
                gapComposer23.skipToGroupEnd()
            }
            Unit
        }
        23 -> {
            val gapComposer24 = composerObject as GapComposer
            val i23 = changed as Int
            if (gapComposer24.shouldExecute(1 and i23, (i23 and 3) != 2)) {
                // Play icon in TracearrBlue, the counterpart of case 11.
                IconKt.Icon_ww6aTOc_2(LazyDslKt.getPlayArrow(), null, androidx.compose.foundation.layout.SizeKt.size_3ABfNKs(Modifier, 12.0f), ArrColoursKt.TracearrBlue, gapComposer24, 432, 0)
            } else {
                gapComposer24.skipToGroupEnd()
            }
            Unit
        }
        24 -> {
            val gapComposer25 = composerObject as GapComposer
            val i24 = changed as Int
            if (gapComposer25.shouldExecute(1 and i24, (i24 and 3) != 2)) {
                // Schedule icon in TracearrBlue, the counterpart of case 12.
                IconKt.Icon_ww6aTOc_2(Util.getSchedule(), null, androidx.compose.foundation.layout.SizeKt.size_3ABfNKs(Modifier, 12.0f), ArrColoursKt.TracearrBlue, gapComposer25, 432, 0)
            } else {
                gapComposer25.skipToGroupEnd()
            }
            Unit
        }
        25 -> {
            val gapComposer26 = composerObject as GapComposer
            val i25 = changed as Int
            if (gapComposer26.shouldExecute(i25 and 1, (i25 and 3) != 2)) {
                // Same back icon as case 10.
                IconKt.Icon_ww6aTOc_2(Logger.getArrowBack(), MokoKt.mokoString(CommonMainStrings2_androidMainKt.getBack(MR.strings), gapComposer26), null, 0L, gapComposer26, 0, 12)
            } else {
                gapComposer26.skipToGroupEnd()
            }
            Unit
        }
        26 -> {
            val gapComposer27 = composerObject as GapComposer
            val i26 = changed as Int
            if (gapComposer27.shouldExecute(i26 and 1, (i26 and 3) != 2)) {
                // Add icon with no description and the default 0L colour. Case 27 is identical.
                IconKt.Icon_ww6aTOc_2(FontKt.getAdd(), null, null, 0L, gapComposer27, 48, 12)
            } else {
                gapComposer27.skipToGroupEnd()
            }
            Unit
        }
        27 -> {
            val gapComposer28 = composerObject as GapComposer
            val i27 = changed as Int
            if (gapComposer28.shouldExecute(i27 and 1, (i27 and 3) != 2)) {
                IconKt.Icon_ww6aTOc_2(FontKt.getAdd(), null, null, 0L, gapComposer28, 48, 12)
            } else {
                gapComposer28.skipToGroupEnd()
            }
            Unit
        }
        28 -> {
            val gapComposer29 = composerObject as GapComposer
            val i28 = changed as Int
            // Emits no content. The only call is skipToGroupEnd when shouldExecute returns false,
            // so this lambda fills its content slot with nothing.
            if (!gapComposer29.shouldExecute(i28 and 1, (i28 and 3) != 2)) {
                gapComposer29.skipToGroupEnd()
            }
            Unit
        }
        else -> {
            // Reached for classId 29 and for any value outside 0..28, negative bytes included.
            val gapComposer30 = composerObject as GapComposer
            val i30 = changed as Int
            if (gapComposer30.shouldExecute(i30 and 1, (i30 and 3) != 2)) {
                // Shows the All string from MR.strings as plain Text with no style arguments.
                TextKt.Text_Nvy7gAk(MokoKt.mokoString(CommonMainStrings0_androidMainKt.getAll(MR.strings), gapComposer30), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, gapComposer30, 0, 0, 262142)
            } else {
                gapComposer30.skipToGroupEnd()
            }
            Unit
        }
    }
}
