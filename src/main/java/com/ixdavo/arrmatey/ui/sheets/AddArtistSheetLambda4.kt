/*
 * Supplies the bodies of many small composable lambdas through one Function3, with the classId
 * fixed at construction choosing the branch that invoke runs. There are two kinds of branch.
 * Branches 0 and 19 to 28, and the else branch, take a model item as receiver and return a String
 * built inside a replace group. Branches 1 to 18 ignore the receiver, read the changed flags as an
 * Int, emit text, icons, a spinner or a row, and return Unit. Two icon vectors are built once and
 * kept in shared static fields, Logger._save and FontKt._lockOpen. Every group a branch opens must
 * be closed with end before it returns.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.camera.core.Logger
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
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
import com.ixdavo.arrmatey.arr.api.model.ArtistMonitorType
import com.ixdavo.arrmatey.arr.api.model.QualityProfile
import com.ixdavo.arrmatey.arr.api.model.RootFolder
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.back
import com.ixdavo.arrmatey.shared.cancel
import com.ixdavo.arrmatey.shared.comments
import com.ixdavo.arrmatey.shared.dashboard_tracearr_overview
import com.ixdavo.arrmatey.shared.default_label
import com.ixdavo.arrmatey.shared.delete_request
import com.ixdavo.arrmatey.shared.description
import com.ixdavo.arrmatey.shared.done
import com.ixdavo.arrmatey.shared.edit
import com.ixdavo.arrmatey.shared.generate
import com.ixdavo.arrmatey.shared.grant_camera_permission
import com.ixdavo.arrmatey.shared.import_data
import com.ixdavo.arrmatey.shared.no
import com.ixdavo.arrmatey.shared.ok
import com.ixdavo.arrmatey.shared.save
import com.ixdavo.arrmatey.shared.yes
import com.ixdavo.arrmatey.utils.MokoKt
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.compose.ImageResourceKt
import com.ixdavo.arrmatey.utils.bytesAsFileSizeString
import okhttp3.Headers
import org.slf4j.helpers.Util
import com.ixdavo.arrmatey.shared.close

/* Composable lambda bodies sharing one class; [classId] selects which body runs. */
class AddArtistSheetLambda4(val classId: Byte) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Every branch casts composerParam to GapComposer. How receiver and changedParam are read
     * depends on the branch: label branches read receiver and never touch changedParam, while
     * content branches do the reverse. A branch given arguments of the wrong type fails with
     * ClassCastException at its first cast. Nothing is cached per instance, so the same classId
     * always runs the same code.
     */
    override fun invoke(receiver: Any?, composerParam: Any?, changedParam: Any?): Any? {
        // Fallback returned by branches 21 and 23 when a quality profile has a null name, so those
        // branches never return null.
        val empty = ""
        // The node setters and the LayoutNode factory are read up front for the branches that
        // build a layout node directly (3, 6 and 18). The other branches leave them unused.
        val setModifier = ComposeUiNode.Companion.SetModifier
        val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
        val setResolvedCompositionLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
        val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
        val nodeFactory = LayoutNode.Constructor
        // Base Modifier that every size, width, padding and materialize call in the branches
        // chains from.
        val companion = Modifier.Companion
        val unit = Unit
        // classId is a Byte widened to Int. Any value outside 0 to 28, negatives included, falls
        // through to the else branch, which expects a Boolean receiver.
        when (classId.toInt()) {
            0 -> {
                // The result is the same as branches 25, 26 and 27; only the replace group key
                // differs.
                val instance = receiver as Instance
                val composer = composerParam as GapComposer
                // Reading the label inside its own replace group gives this lambda its own slot in
                // the composer. The start must be paired with the end(false) before the return, or
                // the group stays open.
                composer.startReplaceGroup(-1557475880)
                val label = instance.label
                composer.end(false)
                return label
            }
            1 -> {
                val changed = changedParam as Int
                val composer = composerParam as GapComposer
                // shouldExecute receives the lowest changed bit and a test on two flag bits. When
                // it returns false, the body is skipped and the output from the previous
                // composition is kept.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Title text for the description string, styled with titleMediumEmphasized
                    // from the LocalTypography composition local. Most other Text arguments are
                    // passed as null or zero.
                    TextKt.Text_Nvy7gAk(
                        MokoKt.mokoString(MR.strings.description, composer), null, 0L, 0L, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null,
                        (composer.consume(TypographyKt.LocalTypography) as Typography).titleMediumEmphasized,
                        composer, 0, 0, 131070
                    )
                } else {
                    // Skipping keeps the text that was emitted last time, without reading the
                    // string resource or the typography again.
                    composer.skipToGroupEnd()
                }
                // Content branches return Unit, because their output is what they emit into the
                // composer, not the return value.
                return unit
            }
            2 -> {
                val changed = changedParam as Int
                val composer = composerParam as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Same layout and style as branch 1, but with the comments string.
                    TextKt.Text_Nvy7gAk(
                        MokoKt.mokoString(MR.strings.comments, composer), null, 0L, 0L, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null,
                        (composer.consume(TypographyKt.LocalTypography) as Typography).titleMediumEmphasized,
                        composer, 0, 0, 131070
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            3 -> {
                val changed = changedParam as Int
                val composer = composerParam as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // A Box that fills the full width, has 16 of padding on every side and centres
                    // its content. The circular indicator below is its only child.
                    val modifier = OffsetKt.padding_3ABfNKs(SizeKt.fillMaxWidth(companion, 1.0f), 16.0f)
                    val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    // The key hash, the current composition locals and the materialized modifier
                    // are collected before the node starts, then written into the node by the set
                    // calls below.
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalScope()
                    val materializedModifier = AbsoluteAlignment.materializeModifier(composer, modifier)
                    // Opens a node group that must be closed by end(true) after the node's
                    // children.
                    composer.startReusableNode()
                    // On first insertion a new LayoutNode is created from the factory. On
                    // recomposition the existing node at this position is reused, and the set
                    // calls update it in place.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // The node is updated in this order: measure policy, composition locals, key
                    // hash, then reconcile, then modifier.
                    Updater.set_impl(composer, policy, setMeasurePolicy)
                    Updater.set_impl(composer, map, setResolvedCompositionLocals)
                    Updater.set_impl(composer, hashCode, setCompositeKeyHash)
                    Updater.reconcile_impl(composer)
                    Updater.set_impl(composer, materializedModifier, setModifier)
                    // Indicator of size 24 inside the centred Box. It is the only child emitted
                    // between the node start and its end.
                    ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(
                        SizeKt.size_3ABfNKs(companion, 24.0f), 0L, 2.5f, 0L, 0, 0.0f, composer, 390, 58
                    )
                    // end(true) closes the node group after its child. It is reached only on the
                    // executing path; the skipping path never opened the node.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            4 -> {
                val changed = changedParam as Int
                val composer = composerParam as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Edit icon with no content description, a spacer 4 wide, then the edit label.
                    // No container is created here, so the composable that calls this lambda
                    // decides how the three items are arranged.
                    IconKt.Icon_ww6aTOc_2(LazyDslKt.getEdit(), null, null, 0L, composer, 48, 12)
                    OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 4.0f))
                    TextKt.Text_Nvy7gAk(
                        MokoKt.mokoString(MR.strings.edit, composer), null, 0L, 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            5 -> {
                val changed = changedParam as Int
                val composer = composerParam as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Same shape as branch 4, but with the icon from getDelete and the
                    // delete_request string.
                    IconKt.Icon_ww6aTOc_2(LazyDslKt.getDelete(), null, null, 0L, composer, 48, 12)
                    OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 4.0f))
                    TextKt.Text_Nvy7gAk(
                        MokoKt.mokoString(MR.strings.delete_request, composer), null, 0L, 0L, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            6 -> {
                val changed = changedParam as Int
                val composer = composerParam as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Identical to branch 3: a full-width padded Box that centres a 24 circular
                    // indicator.
                    val modifier = OffsetKt.padding_3ABfNKs(SizeKt.fillMaxWidth(companion, 1.0f), 16.0f)
                    val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalScope()
                    val materializedModifier = AbsoluteAlignment.materializeModifier(composer, modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, policy, setMeasurePolicy)
                    Updater.set_impl(composer, map, setResolvedCompositionLocals)
                    Updater.set_impl(composer, hashCode, setCompositeKeyHash)
                    Updater.reconcile_impl(composer)
                    Updater.set_impl(composer, materializedModifier, setModifier)
                    ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(
                        SizeKt.size_3ABfNKs(companion, 24.0f), 0L, 2.5f, 0L, 0, 0.0f, composer, 390, 58
                    )
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            7 -> {
                val changed = changedParam as Int
                val composer = composerParam as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Cancel label only. Branches 11, 13 and 17 emit the same text.
                    TextKt.Text_Nvy7gAk(
                        MokoKt.mokoString(MR.strings.cancel, composer), null, 0L, 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            8 -> {
                val changed = changedParam as Int
                val composer = composerParam as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Save icon, built once and cached
                    var vector: ImageVector? = Logger._save
                    // The shared field is read first. The vector is built and stored only when the
                    // field is null, so later calls from any composition reuse one ImageVector
                    // instance.
                    if (vector == null) {
                        // Viewport and default size are both 24 by 24. The name string is a label
                        // only.
                        val builder = ImageVector.Builder(
                            "Filled.Save", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
                        )
                        // Solid black fill shared by every subpath of this icon.
                        val color = SolidColor(Color.Black)
                        val pathBuilder = Headers.Builder()
                        // Three closed subpaths are built in order; each starts with moveTo and
                        // ends with close.
                        pathBuilder.moveTo(17.0f, 3.0f)
                        pathBuilder.lineTo(5.0f, 3.0f)
                        pathBuilder.curveToRelative(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        pathBuilder.verticalLineToRelative(14.0f)
                        pathBuilder.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
                        pathBuilder.horizontalLineToRelative(14.0f)
                        pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        pathBuilder.lineTo(21.0f, 7.0f)
                        pathBuilder.lineToRelative(-4.0f, -4.0f)
                        pathBuilder.close()
                        pathBuilder.moveTo(12.0f, 19.0f)
                        pathBuilder.curveToRelative(-1.66f, 0.0f, -3.0f, -1.34f, -3.0f, -3.0f)
                        pathBuilder.reflectiveCurveToRelative(1.34f, -3.0f, 3.0f, -3.0f)
                        pathBuilder.reflectiveCurveToRelative(3.0f, 1.34f, 3.0f, 3.0f)
                        pathBuilder.reflectiveCurveToRelative(-1.34f, 3.0f, -3.0f, 3.0f)
                        pathBuilder.close()
                        pathBuilder.moveTo(15.0f, 9.0f)
                        pathBuilder.lineTo(5.0f, 9.0f)
                        pathBuilder.lineTo(5.0f, 5.0f)
                        pathBuilder.horizontalLineToRelative(10.0f)
                        pathBuilder.verticalLineToRelative(4.0f)
                        pathBuilder.close()
                        // All three subpaths go into a single addPath call that uses the black
                        // fill.
                        ImageVector.Builder.`addPath_oIyEayM$default`(
                            builder, pathBuilder.namesAndValues, 0, color, 1.0f, 2, 1.0f
                        )
                        // Storing the built vector makes the null check above false on every later
                        // call.
                        vector = builder.build()
                        Logger._save = vector
                    }
                    // Icon at size 18, then a spacer 8 wide, then the save label.
                    IconKt.Icon_ww6aTOc_2(vector, null, SizeKt.size_3ABfNKs(companion, 18.0f), 0L, composer, 432, 8)
                    OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 8.0f))
                    TextKt.Text_Nvy7gAk(
                        MokoKt.mokoString(MR.strings.save, composer), null, 0L, 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            9 -> {
                val changed = changedParam as Int
                val composer = composerParam as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Back label only, with default styling.
                    TextKt.Text_Nvy7gAk(
                        MokoKt.mokoString(MR.strings.back, composer), null, 0L, 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            10 -> {
                val changed = changedParam as Int
                val composer = composerParam as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Done label only, with default styling.
                    TextKt.Text_Nvy7gAk(
                        MokoKt.mokoString(MR.strings.done, composer), null, 0L, 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            11 -> {
                val changed = changedParam as Int
                val composer = composerParam as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Cancel label, the same as branches 7, 13 and 17.
                    TextKt.Text_Nvy7gAk(
                        MokoKt.mokoString(MR.strings.cancel, composer), null, 0L, 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            12 -> {
                val changed = changedParam as Int
                val composer = composerParam as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Icon from Logger.getQrCode at size 18, with the same spacing as branch 8,
                    // followed by the generate label.
                    IconKt.Icon_ww6aTOc_2(
                        Logger.getQrCode(), null, SizeKt.size_3ABfNKs(companion, 18.0f), 0L, composer, 432, 8
                    )
                    OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 8.0f))
                    TextKt.Text_Nvy7gAk(
                        MokoKt.mokoString(MR.strings.generate, composer), null, 0L, 0L, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            13 -> {
                val changed = changedParam as Int
                val composer = composerParam as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Cancel label again; only the classId separates this lambda from the other
                    // cancel branches.
                    TextKt.Text_Nvy7gAk(
                        MokoKt.mokoString(MR.strings.cancel, composer), null, 0L, 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            14 -> {
                val changed = changedParam as Int
                val composer = composerParam as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Open lock icon, built once and cached
                    var vector: ImageVector? = FontKt._lockOpen
                    // Same build-once pattern as branch 8, but cached in its own field,
                    // FontKt._lockOpen, so the two icons never share a cache slot.
                    if (vector == null) {
                        val builder = ImageVector.Builder(
                            "Filled.LockOpen", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
                        )
                        val color = SolidColor(Color.Black)
                        val pathBuilder = Headers.Builder()
                        // Three closed subpaths again, each begun by moveTo and finished by close.
                        pathBuilder.moveTo(12.0f, 17.0f)
                        pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        pathBuilder.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
                        pathBuilder.reflectiveCurveToRelative(-2.0f, 0.9f, -2.0f, 2.0f)
                        pathBuilder.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
                        pathBuilder.close()
                        pathBuilder.moveTo(18.0f, 8.0f)
                        pathBuilder.horizontalLineToRelative(-1.0f)
                        pathBuilder.lineTo(17.0f, 6.0f)
                        pathBuilder.curveToRelative(0.0f, -2.76f, -2.24f, -5.0f, -5.0f, -5.0f)
                        pathBuilder.reflectiveCurveTo(7.0f, 3.24f, 7.0f, 6.0f)
                        pathBuilder.horizontalLineToRelative(1.9f)
                        pathBuilder.curveToRelative(0.0f, -1.71f, 1.39f, -3.1f, 3.1f, -3.1f)
                        pathBuilder.curveToRelative(1.71f, 0.0f, 3.1f, 1.39f, 3.1f, 3.1f)
                        pathBuilder.verticalLineToRelative(2.0f)
                        pathBuilder.lineTo(6.0f, 8.0f)
                        pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        pathBuilder.verticalLineToRelative(10.0f)
                        pathBuilder.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        pathBuilder.horizontalLineToRelative(12.0f)
                        pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        pathBuilder.lineTo(20.0f, 10.0f)
                        pathBuilder.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        pathBuilder.close()
                        pathBuilder.moveTo(18.0f, 20.0f)
                        pathBuilder.lineTo(6.0f, 20.0f)
                        pathBuilder.lineTo(6.0f, 10.0f)
                        pathBuilder.horizontalLineToRelative(12.0f)
                        pathBuilder.verticalLineToRelative(10.0f)
                        pathBuilder.close()
                        // All subpaths are added in one addPath call with the black fill.
                        ImageVector.Builder.`addPath_oIyEayM$default`(
                            builder, pathBuilder.namesAndValues, 0, color, 1.0f, 2, 1.0f
                        )
                        vector = builder.build()
                        // Caches the built vector so it is constructed at most once per null
                        // field.
                        FontKt._lockOpen = vector
                    }
                    IconKt.Icon_ww6aTOc_2(vector, null, SizeKt.size_3ABfNKs(companion, 18.0f), 0L, composer, 432, 8)
                    OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 8.0f))
                    // The ok label sits beside the lock icon, with the same 18 icon size and 8
                    // spacer as branch 8.
                    TextKt.Text_Nvy7gAk(
                        MokoKt.mokoString(MR.strings.ok, composer), null, 0L, 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            15 -> {
                val changed = changedParam as Int
                val composer = composerParam as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Download icon from Util.getDownload, then the import_data label, in the same
                    // icon, spacer and text pattern.
                    IconKt.Icon_ww6aTOc_2(
                        Util.getDownload(), null, SizeKt.size_3ABfNKs(companion, 18.0f), 0L, composer, 432, 8
                    )
                    OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 8.0f))
                    TextKt.Text_Nvy7gAk(
                        MokoKt.mokoString(MR.strings.import_data, composer), null, 0L, 0L, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            16 -> {
                val changed = changedParam as Int
                val composer = composerParam as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // A single text with the grant_camera_permission string and default styling.
                    TextKt.Text_Nvy7gAk(
                        MokoKt.mokoString(MR.strings.grant_camera_permission, composer), null, 0L, 0L, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            17 -> {
                val changed = changedParam as Int
                val composer = composerParam as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Cancel label, the same as branches 7, 11 and 13.
                    TextKt.Text_Nvy7gAk(
                        MokoKt.mokoString(MR.strings.cancel, composer), null, 0L, 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            18 -> {
                val changed = changedParam as Int
                val composer = composerParam as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val centerVertically = Alignment.CenterVertically
                    // Row policy that spaces its children 12 apart, packs them from the start
                    // through the alignment lambda, and centres them vertically.
                    val policy = RowKt.rowMeasurePolicy(
                        Arrangement.SpacedAligned(12.0f, true) { size, layoutDirection ->
                            Alignment.Start.align(0, size, layoutDirection)
                        },
                        centerVertically, composer, 54
                    )
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalScope()
                    // Only the bare companion Modifier is materialized, so the row adds no padding
                    // or size of its own.
                    val modifier = AbsoluteAlignment.materializeModifier(composer, companion)
                    // Same create-or-reuse node sequence as branch 3, but with the row policy
                    // instead of the Box policy.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, policy, setMeasurePolicy)
                    Updater.set_impl(composer, map, setResolvedCompositionLocals)
                    Updater.set_impl(composer, hashCode, setCompositeKeyHash)
                    Updater.reconcile_impl(composer)
                    Updater.set_impl(composer, modifier, setModifier)
                    // Icon of the Tracearr instance type loaded through painterResource at size
                    // 24, with no content description.
                    ImageKt.Image(
                        ImageResourceKt.painterResource(InstanceType.Tracearr.icon, composer, 0), null,
                        SizeKt.size_3ABfNKs(companion, 24.0f), null, null, 0.0f, null, composer, 440, 120
                    )
                    // The string and the titleMedium style are read before the Text call that uses
                    // them.
                    val strMokoString = MokoKt.mokoString(MR.strings.dashboard_tracearr_overview, composer)
                    val titleMedium = (composer.consume(TypographyKt.LocalTypography) as Typography).titleMedium
                    // FontWeight.Bold is passed alongside titleMedium, so this text is bold
                    // whatever weight the style itself carries.
                    TextKt.Text_Nvy7gAk(
                        strMokoString, null, 0L, 0L, null, FontWeight.Bold, 0L, null, null, 0L, 0, false, 0, 0,
                        null, titleMedium, composer, 1572864, 0, 131006
                    )
                    // Closes the row node after both children are emitted.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            19 -> {
                // Returns the localized string for the monitor type's resource. Branch 20 is
                // identical except for its group key.
                val type = receiver as ArtistMonitorType
                val composer = composerParam as GapComposer
                composer.startReplaceGroup(170780189)
                val text = MokoKt.mokoString(type.resource, composer)
                composer.end(false)
                return text
            }
            20 -> {
                val type = receiver as ArtistMonitorType
                val composer = composerParam as GapComposer
                composer.startReplaceGroup(-4806778)
                val text = MokoKt.mokoString(type.resource, composer)
                composer.end(false)
                return text
            }
            21 -> {
                // A null profile name yields the empty fallback. Branch 23 repeats this with a
                // different key.
                val profile = receiver as QualityProfile
                val composer = composerParam as GapComposer
                composer.startReplaceGroup(1219968440)
                val name = profile.name
                val text = name ?: empty
                composer.end(false)
                return text
            }
            22 -> {
                val folder = receiver as RootFolder
                val composer = composerParam as GapComposer
                composer.startReplaceGroup(-472445432)
                // A null freeSpace is formatted as 0L. For example, path "/music" with freeSpace
                // null gives "/music (", then the text bytesAsFileSizeString returns for zero
                // bytes, then ")".
                val text = "${folder.path} (${(folder.freeSpace ?: 0L).bytesAsFileSizeString()})"
                composer.end(false)
                return text
            }
            23 -> {
                val profile = receiver as QualityProfile
                val composer = composerParam as GapComposer
                composer.startReplaceGroup(541316093)
                val name = profile.name
                val text = name ?: empty
                composer.end(false)
                return text
            }
            24 -> {
                val folder = receiver as RootFolder
                val composer = composerParam as GapComposer
                composer.startReplaceGroup(-1314805062)
                // The text is built as the path first, with an optional marker appended.
                val builder = StringBuilder()
                builder.append(folder.path)
                // Each branch opens and closes its own replace group with its own key. When
                // isDefault flips between compositions, one group is replaced by the other instead
                // of the slots getting out of step. For example, path "/data" that is the default
                // gives "/data (", the default_label string and ")"; otherwise the result is just
                // "/data".
                if (folder.isDefault) {
                    composer.startReplaceGroup(-2108263068)
                    builder.append(" (" + MokoKt.mokoString(MR.strings.default_label, composer) + ")")
                    composer.end(false)
                } else {
                    // An empty group keeps the non-default path structured like the default one.
                    composer.startReplaceGroup(-2108143904)
                    composer.end(false)
                }
                val text = builder.toString()
                // Closes the outer group opened for this lambda, after the inner branch group has
                // already ended.
                composer.end(false)
                return text
            }
            25 -> {
                val instance = receiver as Instance
                val composer = composerParam as GapComposer
                composer.startReplaceGroup(-1957123995)
                // Same label lookup as branch 0, under another group key.
                val label = instance.label
                composer.end(false)
                return label
            }
            26 -> {
                val instance = receiver as Instance
                val composer = composerParam as GapComposer
                composer.startReplaceGroup(412682784)
                // Same label lookup as branches 0 and 25, under its own group key.
                val label = instance.label
                composer.end(false)
                return label
            }
            27 -> {
                val instance = receiver as Instance
                val composer = composerParam as GapComposer
                composer.startReplaceGroup(-1367982964)
                // Same label lookup again, with the fourth distinct key.
                val label = instance.label
                composer.end(false)
                return label
            }
            28 -> {
                val folder = receiver as RootFolder
                val composer = composerParam as GapComposer
                composer.startReplaceGroup(-1719908446)
                // Returns the bare path, with no free space and no default marker, unlike branches
                // 22 and 24.
                val path = folder.path
                composer.end(false)
                return path
            }
            else -> {
                // Reached for every classId not matched above. The receiver must be a Boolean, or
                // this cast throws.
                val booleanValue = receiver as Boolean
                val composer = composerParam as GapComposer
                composer.startReplaceGroup(-1390172307)
                val resource: StringResource
                // Each value opens its own group before choosing the yes or no resource, so
                // changing the value swaps groups cleanly.
                if (booleanValue) {
                    composer.startReplaceGroup(-220757625)
                    resource = MR.strings.yes
                } else {
                    composer.startReplaceGroup(-220756602)
                    resource = MR.strings.no
                }
                // The chosen string is looked up while the branch group is still open.
                val text = MokoKt.mokoString(resource, composer)
                // The first end closes the yes or no branch group, and the second closes the outer
                // group. Dropping either one leaves the composer unbalanced.
                composer.end(false)
                composer.end(false)
                return text
            }
        }
    }
}
