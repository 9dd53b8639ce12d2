package com.ixdavo.arrmatey.ui.components.navigation

import androidx.activity.compose.BackHandlerKt
import androidx.camera.core.Logger
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.`MenuKt$$ExternalSyntheticOutline0`
import androidx.compose.material3.TextKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.composer.gapbuffer.changelist.ChangeList
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode

import coil3.network.ConnectivityCheckerKt

import com.ixdavo.arrmatey.shared.CommonMainImages0
import com.ixdavo.arrmatey.shared.CommonMainStrings10
import com.ixdavo.arrmatey.shared.CommonMainStrings2
import com.ixdavo.arrmatey.shared.CommonMainStrings25_androidMainKt
import com.ixdavo.arrmatey.shared.CommonMainStrings2_androidMainKt
import com.ixdavo.arrmatey.shared.CommonMainStrings3
import com.ixdavo.arrmatey.shared.CommonMainStrings6
import com.ixdavo.arrmatey.shared.CommonMainStrings8
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.utils.MokoKt

import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.compose.ImageResourceKt

import kotlin.math.MathKt

import okhttp3.Headers

import org.slf4j.helpers.Util

/**
 * Shared composable bodies; [classId] selects which one [invoke] runs.
 */
class NavigationDrawerButtonLambda1(val classId: Byte) : Function2<Any?, Any?, Any?> {

    // The argument is ignored; this always selects the first body.
    constructor(unused: Int) : this(0.toByte())

    /**
     * p1 must be the GapComposer in every branch that composes. p2 must be a non-null Int of
     * changed flags in every branch except 0, 14 and 15, which never read it; elsewhere a null or
     * non-Int p2 fails the cast before anything is emitted. Composing branches return Unit, while
     * 14 and 15 return the transform.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // These node setters and the layout-node factory are only used by branches 10 and 11,
        // which emit their own Box node, but they are read on every call.
        val setModifier = ComposeUiNode.Companion.SetModifier
        val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
        val setResolvedCompositionLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
        val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
        val nodeFactory = LayoutNode.Constructor
        val companion = Modifier.Companion
        val unit = Unit
        // classId is a Byte, so 29 up to 127 and every negative value reach the else branch and
        // draw the schedule icon.
        when (classId.toInt()) {
            0 -> {
                // p2 is ignored here; only bit 0, the force flag, is passed through
                // updateChangedFlags, so this call is never skipped on its own flags.
                BackButtonKt.NavigationDrawerButton(p1 as GapComposer, Updater.updateChangedFlags(1))
                return unit
            }
            1 -> {
                val changed = p2 as Int
                // Only the low two bits decide skipping: changed = 2 gives false, so with bit 0
                // clear the body may be skipped; changed = 0 or 3 gives true and the body runs.
                val shouldCompose = (changed and 3) != 2
                val composer = p1 as GapComposer
                // When shouldExecute refuses, skipToGroupEnd must run so the group this lambda
                // occupies keeps its earlier content instead of being left empty.
                if (composer.shouldExecute(changed and 1, shouldCompose)) {
                    IconKt.Icon_ww6aTOc_2(ChangeList.getSearch(), null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            2 -> {
                val changed = p2 as Int
                val shouldCompose = (changed and 3) != 2
                val composer = p1 as GapComposer
                // This body emits nothing when it runs; the call only skips the group when
                // execution is refused.
                if (!composer.shouldExecute(changed and 1, shouldCompose)) {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            3 -> {
                val changed = p2 as Int
                val shouldCompose = (changed and 3) != 2
                val composer = p1 as GapComposer
                if (composer.shouldExecute(changed and 1, shouldCompose)) {
                    // No content description, so the arrow carries no label of its own; branch 12
                    // draws the same arrow with the localized back label.
                    IconKt.Icon_ww6aTOc_2(Logger.getArrowBack(), null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            4 -> {
                val changed = p2 as Int
                val shouldCompose = (changed and 3) != 2
                val composer = p1 as GapComposer
                if (composer.shouldExecute(changed and 1, shouldCompose)) {
                    IconKt.Icon_ww6aTOc_2(MathKt.getClose(), null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            5 -> {
                val changed = p2 as Int
                val shouldCompose = (changed and 3) != 2
                val composer = p1 as GapComposer
                if (composer.shouldExecute(changed and 1, shouldCompose)) {
                    // The tint is read from LocalColorScheme during composition, so a theme change
                    // recomposes this icon with the new primary color. The description is the
                    // localized download-subtitle string.
                    val download = Util.getDownload()
                    IconKt.Icon_ww6aTOc_2(
                        download,
                        MokoKt.mokoString(
                            CommonMainStrings2.`bazarr_download_subtitle$delegate`.value as StringResource,
                            composer
                        ),
                        null,
                        (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary,
                        composer,
                        0,
                        4
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            6 -> {
                val changed = p2 as Int
                val shouldCompose = (changed and 3) != 2
                val composer = p1 as GapComposer
                if (composer.shouldExecute(changed and 1, shouldCompose)) {
                    // Same shape as branch 5, but tinted with the scheme's error color and
                    // labelled with the delete-subtitle string.
                    val delete = LazyDslKt.getDelete()
                    IconKt.Icon_ww6aTOc_2(
                        delete,
                        MokoKt.mokoString(
                            CommonMainStrings2.`bazarr_delete_subtitle$delegate`.value as StringResource,
                            composer
                        ),
                        null,
                        (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).error,
                        composer,
                        0,
                        4
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            7 -> {
                val changed = p2 as Int
                val shouldCompose = (changed and 3) != 2
                val composer = p1 as GapComposer
                if (composer.shouldExecute(changed and 1, shouldCompose)) {
                    // Draws the same undescribed close icon as branch 4.
                    IconKt.Icon_ww6aTOc_2(MathKt.getClose(), null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            8 -> {
                val changed = p2 as Int
                val shouldCompose = (changed and 3) != 2
                val composer = p1 as GapComposer
                if (composer.shouldExecute(changed and 1, shouldCompose)) {
                    // Branches 8 and 9 draw the same 16 dp check icon.
                    IconKt.Icon_ww6aTOc_2(LazyDslKt.getCheck(), null, SizeKt.size_3ABfNKs(companion, 16.0f), 0L,
                        composer, 432, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            9 -> {
                val changed = p2 as Int
                val shouldCompose = (changed and 3) != 2
                val composer = p1 as GapComposer
                if (composer.shouldExecute(changed and 1, shouldCompose)) {
                    IconKt.Icon_ww6aTOc_2(LazyDslKt.getCheck(), null, SizeKt.size_3ABfNKs(companion, 16.0f), 0L,
                        composer, 432, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            10 -> {
                val changed = p2 as Int
                val shouldCompose = (changed and 3) != 2
                val composer = p1 as GapComposer
                if (composer.shouldExecute(changed and 1, shouldCompose)) {
                    // Centered box holding the "watched" check icon
                    val modifier = OffsetKt.padding_3ABfNKs(companion, 4.0f)
                    // Center alignment, with minimum constraints not propagated to the child, so
                    // the icon keeps its own 16 dp size inside the padded box.
                    val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.Center, false)
                    // Key hash, locals and the materialized modifier are all taken before the node
                    // is opened, from the composer's current position.
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalScope()
                    val materialized = AbsoluteAlignment.materializeModifier(composer, modifier)
                    // From here until end(true) one layout node is open, and the icon below
                    // becomes its child.
                    composer.startReusableNode()
                    // On the first composition the node is created; on later ones the existing
                    // node at this slot is reused.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // The setters apply only values that changed, and the modifier is set after
                    // the measure policy, locals and key hash.
                    Updater.set_impl(composer, policy, setMeasurePolicy)
                    Updater.set_impl(composer, locals, setResolvedCompositionLocals)
                    Updater.set_impl(composer, hashCode, setCompositeKeyHash)
                    Updater.reconcile_impl(composer)
                    Updater.set_impl(composer, materialized, setModifier)
                    val checkCircle = Util.getCheckCircle()
                    val description = MokoKt.mokoString(
                        CommonMainStrings25_androidMainKt.getWatched(MR.strings.INSTANCE),
                        composer
                    )
                    // A fixed packed ARGB tint rather than a scheme color, so unlike branches 5
                    // and 6 this icon does not follow the theme.
                    val tint = ColorKt.Color(4283486845L)
                    // The box wraps its child, giving 16 + 2 × 4 = 24 dp across.
                    IconKt.Icon_ww6aTOc_2(checkCircle, description, SizeKt.size_3ABfNKs(companion, 16.0f), tint,
                        composer, 3456, 0)
                    // Closes the node opened by startReusableNode; the executing path must always
                    // reach it or the node group stays unbalanced.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            11 -> {
                val changed = p2 as Int
                val shouldCompose = (changed and 3) != 2
                val force = changed and 1
                val composer = p1 as GapComposer
                if (composer.shouldExecute(force, shouldCompose)) {
                    // Centered box holding a smaller "watched" check icon
                    val modifier = OffsetKt.padding_3ABfNKs(companion, 3.0f)
                    // Same Box layout as branch 10, with 3 dp padding and a 12 dp icon.
                    val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.Center, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalScope()
                    val materialized = AbsoluteAlignment.materializeModifier(composer, modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, policy, setMeasurePolicy)
                    Updater.set_impl(composer, locals, setResolvedCompositionLocals)
                    Updater.set_impl(composer, hashCode, setCompositeKeyHash)
                    Updater.reconcile_impl(composer)
                    Updater.set_impl(composer, materialized, setModifier)
                    val checkCircle = Util.getCheckCircle()
                    val description = MokoKt.mokoString(
                        CommonMainStrings25_androidMainKt.getWatched(MR.strings.INSTANCE),
                        composer
                    )
                    val tint = ColorKt.Color(4283486845L)
                    // 12 + 2 × 3 = 18 dp across, smaller than branch 10's 24 dp.
                    IconKt.Icon_ww6aTOc_2(checkCircle, description, SizeKt.size_3ABfNKs(companion, 12.0f), tint,
                        composer, 3456, 0)
                    // Must pair with the startReusableNode above, as in branch 10.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            12 -> {
                val changed = p2 as Int
                val shouldCompose = (changed and 3) != 2
                val force = changed and 1
                val composer = p1 as GapComposer
                if (composer.shouldExecute(force, shouldCompose)) {
                    // Unlike branch 3, this arrow is labelled with the localized back string.
                    IconKt.Icon_ww6aTOc_2(
                        Logger.getArrowBack(),
                        MokoKt.mokoString(CommonMainStrings2_androidMainKt.getBack(MR.strings.INSTANCE), composer),
                        null,
                        0L,
                        composer,
                        0,
                        12
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            13 -> {
                val changed = p2 as Int
                val shouldCompose = (changed and 3) != 2
                val force = changed and 1
                val composer = p1 as GapComposer
                if (composer.shouldExecute(force, shouldCompose)) {
                    IconKt.Icon_ww6aTOc_2(ConnectivityCheckerKt.getMenu(), null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            14 -> {
                // Branches 14 and 15 ignore both arguments and return the transform itself, not
                // Unit.
                return BackButtonKt.popSlideTransform()
            }
            15 -> {
                return BackButtonKt.popSlideTransform()
            }
            16 -> {
                val changed = p2 as Int
                val shouldCompose = (changed and 3) != 2
                val force = changed and 1
                val composer = p1 as GapComposer
                if (composer.shouldExecute(force, shouldCompose)) {
                    // Only the localized text is supplied; every other Text parameter keeps its
                    // default.
                    TextKt.Text_Nvy7gAk(
                        MokoKt.mokoString(CommonMainStrings3.`changelog$delegate`.value as StringResource, composer),
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            17 -> {
                val changed = p2 as Int
                val shouldCompose = (changed and 3) != 2
                val force = changed and 1
                val composer = p1 as GapComposer
                if (composer.shouldExecute(force, shouldCompose)) {
                    TextKt.Text_Nvy7gAk(
                        MokoKt.mokoString(CommonMainStrings8.`github$delegate`.value as StringResource, composer),
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            18 -> {
                val changed = p2 as Int
                val shouldCompose = (changed and 3) != 2
                val force = changed and 1
                val composer = p1 as GapComposer
                if (composer.shouldExecute(force, shouldCompose)) {
                    // Draws a painter from an image resource instead of an ImageVector, sized to
                    // 18 dp.
                    IconKt.Icon_ww6aTOc(
                        ImageResourceKt.painterResource(
                            CommonMainImages0.`github$delegate`.value as ImageResource,
                            composer,
                            0
                        ),
                        null,
                        SizeKt.size_3ABfNKs(companion, 18.0f),
                        0L,
                        composer,
                        440,
                        8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            19 -> {
                val changed = p2 as Int
                val shouldCompose = (changed and 3) != 2
                val force = changed and 1
                val composer = p1 as GapComposer
                if (composer.shouldExecute(force, shouldCompose)) {
                    TextKt.Text_Nvy7gAk(
                        MokoKt.mokoString(CommonMainStrings10.`libraries$delegate`.value as StringResource, composer),
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            20 -> {
                val changed = p2 as Int
                val shouldCompose = (changed and 3) != 2
                val force = changed and 1
                val composer = p1 as GapComposer
                if (composer.shouldExecute(force, shouldCompose)) {
                    // Built once and cached
                    var vector = ChangeList._code
                    // The field is shared process-wide. After the first build every later
                    // composition reuses this same vector and never rebuilds it.
                    if (vector == null) {
                        // 24 dp default size over a 24 × 24 viewport, so path coordinates below
                        // map one unit to one dp.
                        val imageBuilder = ImageVector.Builder("Filled.Code", 24.0f, 24.0f, 24.0f,
                            24.0f, 0L, 0, false, 96)
                        val fill = SolidColor(Color.Black)
                        // Left chevron: from (4.8, 12) the relative step reaches (9.4, 7.4); then
                        // (8, 6), then (2, 12), (8, 18) and (9.4, 16.6), which is back at the
                        // start.
                        val pathBuilder = `MenuKt$$ExternalSyntheticOutline0`.m(9.4f, 16.6f, 4.8f, 12.0f)
                        pathBuilder.lineToRelative(4.6f, -4.6f)
                        pathBuilder.lineTo(8.0f, 6.0f)
                        pathBuilder.lineToRelative(-6.0f, 6.0f)
                        pathBuilder.lineToRelative(6.0f, 6.0f)
                        pathBuilder.lineToRelative(1.4f, -1.4f)
                        pathBuilder.close()
                        // The right chevron mirrors the left around x = 12; for example 14.6 = 24
                        // − 9.4 and 16 = 24 − 8.
                        pathBuilder.moveTo(14.6f, 16.6f)
                        pathBuilder.lineToRelative(4.6f, -4.6f)
                        pathBuilder.lineToRelative(-4.6f, -4.6f)
                        pathBuilder.lineTo(16.0f, 6.0f)
                        pathBuilder.lineToRelative(6.0f, 6.0f)
                        pathBuilder.lineToRelative(-6.0f, 6.0f)
                        pathBuilder.lineToRelative(-1.4f, -1.4f)
                        pathBuilder.close()
                        ImageVector.Builder.`addPath_oIyEayM$default`(imageBuilder, pathBuilder.namesAndValues, 0, fill,
                            1.0f, 2, 1.0f)
                        vector = imageBuilder.build()
                        // Stored only after build() finishes, so a half-built vector is never
                        // cached.
                        ChangeList._code = vector
                    }
                    IconKt.Icon_ww6aTOc_2(vector, null, SizeKt.size_3ABfNKs(companion, 18.0f), 0L, composer, 432,
                        8)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            21 -> {
                val changed = p2 as Int
                val shouldCompose = (changed and 3) != 2
                val force = changed and 1
                val composer = p1 as GapComposer
                if (composer.shouldExecute(force, shouldCompose)) {
                    // Built once and cached
                    var vector = androidx.compose.ui.geometry.SizeKt._publishedWithChanges
                    // Same caching rule as branch 20, in its own field.
                    if (vector == null) {
                        val imageBuilder = ImageVector.Builder("Filled.PublishedWithChanges", 24.0f,
                            24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = SolidColor(Color.Black)
                        val pathBuilder = Headers.Builder(2.toByte())
                        // Check mark: (17.66, 9.53) → (10.59, 16.6) → (6.35, 12.36) → (7.76,
                        // 10.95) → (10.59, 13.78), then a 5.66 step up-right to (16.25, 8.12)
                        // closes back at the start.
                        pathBuilder.moveTo(17.66f, 9.53f)
                        pathBuilder.lineToRelative(-7.07f, 7.07f)
                        pathBuilder.lineToRelative(-4.24f, -4.24f)
                        pathBuilder.lineToRelative(1.41f, -1.41f)
                        pathBuilder.lineToRelative(2.83f, 2.83f)
                        `MenuKt$$ExternalSyntheticOutline0`.`m$2`(pathBuilder, 5.66f, -5.66f, 17.66f, 9.53f)
                        // Left arc with its arrowhead toward the top-left, from x = 4 out to the
                        // outer radius at x = 2.
                        pathBuilder.moveTo(4.0f, 12.0f)
                        pathBuilder.curveToRelative(0.0f, -2.33f, 1.02f, -4.42f, 2.62f, -5.88f)
                        pathBuilder.lineTo(9.0f, 8.5f)
                        pathBuilder.verticalLineToRelative(-6.0f)
                        pathBuilder.horizontalLineTo(3.0f)
                        pathBuilder.lineToRelative(2.2f, 2.2f)
                        pathBuilder.curveTo(3.24f, 6.52f, 2.0f, 9.11f, 2.0f, 12.0f)
                        pathBuilder.curveToRelative(0.0f, 5.19f, 3.95f, 9.45f, 9.0f, 9.95f)
                        pathBuilder.verticalLineToRelative(-2.02f)
                        pathBuilder.curveTo(7.06f, 19.44f, 4.0f, 16.07f, 4.0f, 12.0f)
                        pathBuilder.close()
                        // Right arc, the point-mirror of the left one, ending in the arrowhead
                        // near the bottom-right.
                        pathBuilder.moveTo(22.0f, 12.0f)
                        pathBuilder.curveToRelative(0.0f, -5.19f, -3.95f, -9.45f, -9.0f, -9.95f)
                        pathBuilder.verticalLineToRelative(2.02f)
                        pathBuilder.curveToRelative(3.94f, 0.49f, 7.0f, 3.86f, 7.0f, 7.93f)
                        pathBuilder.curveToRelative(0.0f, 2.33f, -1.02f, 4.42f, -2.62f, 5.88f)
                        pathBuilder.lineTo(15.0f, 15.5f)
                        pathBuilder.verticalLineToRelative(6.0f)
                        pathBuilder.horizontalLineToRelative(6.0f)
                        pathBuilder.lineToRelative(-2.2f, -2.2f)
                        pathBuilder.curveTo(20.76f, 17.48f, 22.0f, 14.89f, 22.0f, 12.0f)
                        pathBuilder.close()
                        ImageVector.Builder.`addPath_oIyEayM$default`(imageBuilder, pathBuilder.namesAndValues, 0, fill,
                            1.0f, 2, 1.0f)
                        vector = imageBuilder.build()
                        androidx.compose.ui.geometry.SizeKt._publishedWithChanges = vector
                    }
                    IconKt.Icon_ww6aTOc_2(vector, null, SizeKt.size_3ABfNKs(companion, 18.0f), 0L, composer, 432,
                        8)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            22 -> {
                val changed = p2 as Int
                val shouldCompose = (changed and 3) != 2
                val force = changed and 1
                val composer = p1 as GapComposer
                if (composer.shouldExecute(force, shouldCompose)) {
                    TextKt.Text_Nvy7gAk(
                        MokoKt.mokoString(CommonMainStrings3.`bug_report$delegate`.value as StringResource, composer),
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            23 -> {
                val changed = p2 as Int
                val shouldCompose = (changed and 3) != 2
                val force = changed and 1
                val composer = p1 as GapComposer
                if (composer.shouldExecute(force, shouldCompose)) {
                    IconKt.Icon_ww6aTOc_2(LazyDslKt.getBugReport(), null, SizeKt.size_3ABfNKs(companion, 18.0f), 0L,
                        composer, 432, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            24 -> {
                val changed = p2 as Int
                val shouldCompose = (changed and 3) != 2
                val force = changed and 1
                val composer = p1 as GapComposer
                if (composer.shouldExecute(force, shouldCompose)) {
                    TextKt.Text_Nvy7gAk(
                        MokoKt.mokoString(
                            CommonMainStrings8.`feature_request$delegate`.value as StringResource,
                            composer
                        ),
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            25 -> {
                val changed = p2 as Int
                val shouldCompose = (changed and 3) != 2
                val force = changed and 1
                val composer = p1 as GapComposer
                if (composer.shouldExecute(force, shouldCompose)) {
                    // Built once and cached
                    var vector = BackHandlerKt._newReleases
                    // Same caching rule as branch 20, in its own field.
                    if (vector == null) {
                        val imageBuilder = ImageVector.Builder("Filled.NewReleases", 24.0f, 24.0f,
                            24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = SolidColor(Color.Black)
                        val pathBuilder = Headers.Builder(2.toByte())
                        // Outer badge outline, traced around the centre (12, 12) from its
                        // rightmost point (23, 12) and back.
                        pathBuilder.moveTo(23.0f, 12.0f)
                        pathBuilder.lineToRelative(-2.44f, -2.78f)
                        pathBuilder.lineToRelative(0.34f, -3.68f)
                        pathBuilder.lineToRelative(-3.61f, -0.82f)
                        pathBuilder.lineToRelative(-1.89f, -3.18f)
                        pathBuilder.lineTo(12.0f, 3.0f)
                        pathBuilder.lineTo(8.6f, 1.54f)
                        pathBuilder.lineTo(6.71f, 4.72f)
                        pathBuilder.lineToRelative(-3.61f, 0.81f)
                        pathBuilder.lineToRelative(0.34f, 3.68f)
                        pathBuilder.lineTo(1.0f, 12.0f)
                        pathBuilder.lineToRelative(2.44f, 2.78f)
                        pathBuilder.lineToRelative(-0.34f, 3.69f)
                        pathBuilder.lineToRelative(3.61f, 0.82f)
                        pathBuilder.lineToRelative(1.89f, 3.18f)
                        pathBuilder.lineTo(12.0f, 21.0f)
                        pathBuilder.lineToRelative(3.4f, 1.46f)
                        pathBuilder.lineToRelative(1.89f, -3.18f)
                        pathBuilder.lineToRelative(3.61f, -0.82f)
                        `MenuKt$$ExternalSyntheticOutline0`.`m$2`(pathBuilder, -0.34f, -3.68f, 23.0f, 12.0f)
                        `MenuKt$$ExternalSyntheticOutline0`.`m$1`(pathBuilder, 13.0f, 17.0f, -2.0f, -2.0f)
                        pathBuilder.horizontalLineToRelative(2.0f)
                        pathBuilder.verticalLineToRelative(2.0f)
                        pathBuilder.close()
                        // Exclamation bar from x = 11 to 13 and y = 7 to 13, which is 2 wide and 6
                        // tall, above the 2 × 2 dot ending at (13, 17).
                        pathBuilder.moveTo(13.0f, 13.0f)
                        pathBuilder.horizontalLineToRelative(-2.0f)
                        pathBuilder.lineTo(11.0f, 7.0f)
                        pathBuilder.horizontalLineToRelative(2.0f)
                        pathBuilder.verticalLineToRelative(6.0f)
                        pathBuilder.close()
                        ImageVector.Builder.`addPath_oIyEayM$default`(imageBuilder, pathBuilder.namesAndValues, 0, fill,
                            1.0f, 2, 1.0f)
                        vector = imageBuilder.build()
                        BackHandlerKt._newReleases = vector
                    }
                    IconKt.Icon_ww6aTOc_2(vector, null, SizeKt.size_3ABfNKs(companion, 18.0f), 0L, composer, 432,
                        8)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            26 -> {
                val changed = p2 as Int
                val shouldCompose = (changed and 3) != 2
                val force = changed and 1
                val composer = p1 as GapComposer
                if (composer.shouldExecute(force, shouldCompose)) {
                    TextKt.Text_Nvy7gAk(
                        MokoKt.mokoString(CommonMainStrings6.`donate$delegate`.value as StringResource, composer),
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            27 -> {
                val changed = p2 as Int
                val shouldCompose = (changed and 3) != 2
                val force = changed and 1
                val composer = p1 as GapComposer
                if (composer.shouldExecute(force, shouldCompose)) {
                    // Built once and cached
                    var vector = Logger._favoriteBorder
                    // Same caching rule as branch 20, in its own field.
                    if (vector == null) {
                        val imageBuilder = ImageVector.Builder("Filled.FavoriteBorder", 24.0f, 24.0f,
                            24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = SolidColor(Color.Black)
                        // Outer heart outline from the top of the right lobe at (16.5, 3) to the
                        // bottom point at (12, 21.35).
                        val pathBuilder = `MenuKt$$ExternalSyntheticOutline0`.m(16.5f, 3.0f)
                        pathBuilder.curveToRelative(-1.74f, 0.0f, -3.41f, 0.81f, -4.5f, 2.09f)
                        pathBuilder.curveTo(10.91f, 3.81f, 9.24f, 3.0f, 7.5f, 3.0f)
                        pathBuilder.curveTo(4.42f, 3.0f, 2.0f, 5.42f, 2.0f, 8.5f)
                        pathBuilder.curveToRelative(0.0f, 3.78f, 3.4f, 6.86f, 8.55f, 11.54f)
                        pathBuilder.lineTo(12.0f, 21.35f)
                        pathBuilder.lineToRelative(1.45f, -1.32f)
                        pathBuilder.curveTo(18.6f, 15.36f, 22.0f, 12.28f, 22.0f, 8.5f)
                        pathBuilder.curveTo(22.0f, 5.42f, 19.58f, 3.0f, 16.5f, 3.0f)
                        pathBuilder.close()
                        // Inner heart, 2 units inside the outer one, so only the border between
                        // the two subpaths stays visible.
                        pathBuilder.moveTo(12.1f, 18.55f)
                        pathBuilder.lineToRelative(-0.1f, 0.1f)
                        pathBuilder.lineToRelative(-0.1f, -0.1f)
                        pathBuilder.curveTo(7.14f, 14.24f, 4.0f, 11.39f, 4.0f, 8.5f)
                        pathBuilder.curveTo(4.0f, 6.5f, 5.5f, 5.0f, 7.5f, 5.0f)
                        pathBuilder.curveToRelative(1.54f, 0.0f, 3.04f, 0.99f, 3.57f, 2.36f)
                        pathBuilder.horizontalLineToRelative(1.87f)
                        pathBuilder.curveTo(13.46f, 5.99f, 14.96f, 5.0f, 16.5f, 5.0f)
                        pathBuilder.curveToRelative(2.0f, 0.0f, 3.5f, 1.5f, 3.5f, 3.5f)
                        pathBuilder.curveToRelative(0.0f, 2.89f, -3.14f, 5.74f, -7.9f, 10.05f)
                        pathBuilder.close()
                        ImageVector.Builder.`addPath_oIyEayM$default`(imageBuilder, pathBuilder.namesAndValues, 0, fill,
                            1.0f, 2, 1.0f)
                        vector = imageBuilder.build()
                        Logger._favoriteBorder = vector
                    }
                    IconKt.Icon_ww6aTOc_2(vector, null, SizeKt.size_3ABfNKs(companion, 18.0f), 0L, composer, 432,
                        8)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            28 -> {
                val changed = p2 as Int
                val shouldCompose = (changed and 3) != 2
                val force = changed and 1
                val composer = p1 as GapComposer
                if (composer.shouldExecute(force, shouldCompose)) {
                    // Size is taken from AssistChipDefaults.IconSize, so it matches the chip icon
                    // slot rather than a fixed dp.
                    IconKt.Icon_ww6aTOc_2(LazyDslKt.getPlayArrow(), null,
                        SizeKt.size_3ABfNKs(companion, AssistChipDefaults.IconSize), 0L, composer, 48, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                val changed = p2 as Int
                val shouldCompose = (changed and 3) != 2
                val force = changed and 1
                val composer = p1 as GapComposer
                if (composer.shouldExecute(force, shouldCompose)) {
                    // Default for every classId not matched above, drawn at the same chip icon
                    // size as branch 28.
                    IconKt.Icon_ww6aTOc_2(Util.getSchedule(), null,
                        SizeKt.size_3ABfNKs(companion, AssistChipDefaults.IconSize), 0L, composer, 48, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
