package com.ixdavo.arrmatey.ui.screens

import androidx.activity.compose.BackHandlerKt
import androidx.camera.camera2.internal.`ZslControlImpl$$ExternalSyntheticLambda0`
import androidx.collection.`IntIntPair$$ExternalSyntheticOutline0`
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.`MenuKt$$ExternalSyntheticOutline0`
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.composer.gapbuffer.changelist.ChangeList
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.text.font.FontKt
import coil3.network.ConnectivityCheckerKt
import com.ixdavo.arrmatey.downloadclient.model.DownloadClientType
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.model.SeerrAuthType
import com.ixdavo.arrmatey.shared.CommonMainStrings0
import com.ixdavo.arrmatey.shared.CommonMainStrings1
import com.ixdavo.arrmatey.shared.CommonMainStrings13_androidMainKt
import com.ixdavo.arrmatey.shared.CommonMainStrings14
import com.ixdavo.arrmatey.shared.CommonMainStrings15
import com.ixdavo.arrmatey.shared.CommonMainStrings18_androidMainKt
import com.ixdavo.arrmatey.shared.CommonMainStrings20
import com.ixdavo.arrmatey.shared.CommonMainStrings23
import com.ixdavo.arrmatey.shared.CommonMainStrings24
import com.ixdavo.arrmatey.shared.CommonMainStrings25_androidMainKt
import com.ixdavo.arrmatey.shared.CommonMainStrings3_androidMainKt
import com.ixdavo.arrmatey.shared.CommonMainStrings4
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.utils.MokoKt
import dev.icerock.moko.resources.compose.ImageResourceKt

/**
 * Shared body for several composable lambdas of the configuration screens; [classId] selects which one runs.
 */
class ArrConfigurationScreenLambda40(@JvmField val classId: Byte) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Body of branch 28. It renders the localized "yes" label, like branches 3, 6, 12 and 26, and
     * returns Unit like every content branch.
     */
    private fun yesButtonContent(subject: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val changed = changedArg as Int
        val composer = composerArg as GapComposer
        // When shouldExecute returns false, skipToGroupEnd keeps the Text emitted earlier instead
        // of emitting it again.
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            TextKt.Text_Nvy7gAk(MokoKt.mokoString(CommonMainStrings25_androidMainKt.getYes(MR.strings),
                    composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0,
                    0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Only branches 0, 1 and 14 read subject; the rest ignore it. composerArg must be a
     * GapComposer, and changedArg an Int wherever it is read, or the casts throw
     * ClassCastException. Branches 0 and 1 return a String label; every other branch returns Unit.
     * Any classId outside 0 to 28 falls through to the else branch and renders "no".
     */
    override fun invoke(subject: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (classId.toInt()) {
            0 -> {
                // Display label of a Seerr authentication type
                val type = subject as SeerrAuthType
                val composer = composerArg as GapComposer
                composer.startReplaceGroup(-2081609710)
                val label: String
                // Labels are picked by ordinal, so they depend on the declaration order of
                // SeerrAuthType. Reordering its constants swaps the labels, and a constant with
                // ordinal 5 or higher reaches the else branch and throws.
                when (type.ordinal) {
                    0 -> {
                        composer.startReplaceGroup(1027831610)
                        label = MokoKt.mokoString(CommonMainStrings1.auth_type_api_key, composer)
                        composer.end(false)
                    }
                    1 -> {
                        composer.startReplaceGroup(1027834424)
                        label = MokoKt.mokoString(CommonMainStrings1.auth_type_local, composer)
                        composer.end(false)
                    }
                    2 -> {
                        composer.startReplaceGroup(1027837143)
                        label = MokoKt.mokoString(CommonMainStrings1.auth_type_plex, composer)
                        composer.end(false)
                    }
                    3 -> {
                        composer.startReplaceGroup(1027839963)
                        label = MokoKt.mokoString(CommonMainStrings1.auth_type_jellyfin, composer)
                        composer.end(false)
                    }
                    4 -> {
                        composer.startReplaceGroup(1027843296)
                        label = MokoKt.mokoString(CommonMainStrings1.auth_type_quick_connect, composer)
                        composer.end(false)
                    }
                    else -> throw `MenuKt$$ExternalSyntheticOutline0`.m(composer, 1027830081, false)
                }
                composer.end(false)
                return label
            }
            1 -> {
                val type = subject as DownloadClientType
                val composer = composerArg as GapComposer
                // The group wraps only the displayName read. This branch opens and closes the same
                // single group whatever the type.
                composer.startReplaceGroup(1919101338)
                val displayName = type.displayName
                composer.end(false)
                return displayName
            }
            2 -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextKt.Text_Nvy7gAk(MokoKt.mokoString(CommonMainStrings18_androidMainKt.getSave(MR.strings),
                            composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextKt.Text_Nvy7gAk(MokoKt.mokoString(CommonMainStrings25_androidMainKt.getYes(MR.strings),
                            composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextKt.Text_Nvy7gAk(MokoKt.mokoString(CommonMainStrings13_androidMainKt.getNo(MR.strings),
                            composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextKt.Text_Nvy7gAk(MokoKt.mokoString(CommonMainStrings14.ok, composer), null, 0L, 0L, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextKt.Text_Nvy7gAk(MokoKt.mokoString(CommonMainStrings25_androidMainKt.getYes(MR.strings),
                            composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextKt.Text_Nvy7gAk(MokoKt.mokoString(CommonMainStrings13_androidMainKt.getNo(MR.strings),
                            composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextKt.Text_Nvy7gAk(MokoKt.mokoString(CommonMainStrings15.open_location_permissions, composer),
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                            262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Same content as branch 21: a Wi-Fi icon, then the label with 6 dp of start
                    // padding so the text doesn't touch the icon.
                    IconKt.Icon_ww6aTOc_2(BackHandlerKt.getWifiFind(), null, null, 0L, composer, 48, 12)
                    TextKt.Text_Nvy7gAk(MokoKt.mokoString(CommonMainStrings23.use_current_network, composer),
                            OffsetKt.`padding_qDBjuR0$default`(Modifier, 6.0f, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 262140)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextKt.Text_Nvy7gAk(MokoKt.mokoString(CommonMainStrings18_androidMainKt.getSave(MR.strings),
                            composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // An 18 dp icon, an 8 dp spacer, then the label. Branches 17, 19 and 24 follow
                    // the same layout.
                    IconKt.Icon_ww6aTOc_2(FontKt.getPowerSettingsNew(), null, SizeKt.size_3ABfNKs(Modifier, 18.0f),
                            0L, composer, 432, 8)
                    OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(Modifier, 8.0f))
                    TextKt.Text_Nvy7gAk(MokoKt.mokoString(CommonMainStrings24.wake, composer), null, 0L, 0L, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            12 -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextKt.Text_Nvy7gAk(MokoKt.mokoString(CommonMainStrings25_androidMainKt.getYes(MR.strings),
                            composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextKt.Text_Nvy7gAk(MokoKt.mokoString(CommonMainStrings13_androidMainKt.getNo(MR.strings),
                            composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                // Icon of an instance type
                val type = subject as InstanceType
                val composer = composerArg as GapComposer
                var changed = changedArg as Int
                // If the caller supplied no change information for the type, the bits under mask 6
                // are 0. In that case the ordinal is compared with the composer's remembered
                // value, and the branch records 4 when it differs or 2 when it matches.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(type.ordinal)) 4 else 2
                }
                // Mask 0x13 also covers the bit recorded above, so skipping is possible only when
                // the type was recorded as unchanged. For example, 16 with an unchanged type gives
                // 16 or 2 = 18, which skips. A changed type gives 16 or 4 = 20, and 20 and 0x13 =
                // 16, so the icon is drawn.
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    IconKt.Icon_ww6aTOc(ImageResourceKt.painterResource(type.icon, composer, 0), null,
                            SizeKt.size_3ABfNKs(Modifier, 24.0f), Color.Unspecified, composer, 3512, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                // Content of the "connection failed" card: error icon next to a column with the message
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The row gets 16 dp of padding on every side. Its children sit 12 dp apart
                    // and are centred vertically.
                    val rowModifier = OffsetKt.padding_3ABfNKs(Modifier, 16.0f)
                    val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.SpacedAligned(12.0f, true,
                            `ZslControlImpl$$ExternalSyntheticLambda0`(11.toByte())),
                            Alignment.CenterVertically, composer, 54)
                    val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocals = composer.currentCompositionLocalScope()
                    val rowMaterialized = AbsoluteAlignment.materializeModifier(composer, rowModifier)
                    // Node setup runs in this order: start the reusable node, then create or reuse
                    // it, then set the measure policy, composition locals and key hash, then
                    // reconcile, and only then set the modifier. The column below repeats the same
                    // steps.
                    composer.startReusableNode()
                    val inserting = composer.inserting
                    val constructor = LayoutNode.Constructor
                    // inserting is true when the slot is being filled for the first time, so a new
                    // LayoutNode is created. Otherwise the node already in the slot is reused.
                    if (inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater.set_impl(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater.set_impl(composer, rowLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    Updater.set_impl(composer, rowKeyHash, setKeyHash)
                    Updater.reconcile_impl(composer)
                    val setModifier = ComposeUiNode.SetModifier
                    Updater.set_impl(composer, rowMaterialized, setModifier)
                    val errorOutline = ConnectivityCheckerKt.getErrorOutline()
                    val colorSchemeLocal = ColorSchemeKt.LocalColorScheme
                    // The icon uses onErrorContainer from the current colour scheme, the same
                    // colour the message text uses below.
                    IconKt.Icon_ww6aTOc_2(errorOutline, null, null,
                            (composer.consume(colorSchemeLocal) as ColorScheme).onErrorContainer, composer, 48, 4)
                    // The column stacks from the top, start-aligned, with no modifier of its own.
                    val columnPolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment.Start, composer, 0)
                    val columnKeyHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalScope()
                    val columnMaterialized = AbsoluteAlignment.materializeModifier(composer, Modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, columnPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, columnLocals, setLocals)
                    `IntIntPair$$ExternalSyntheticOutline0`.m(columnKeyHash, composer, setKeyHash, composer)
                    Updater.set_impl(composer, columnMaterialized, setModifier)
                    val message = MokoKt.mokoString(CommonMainStrings4.connection_failed, composer)
                    // titleSmall comes from the current typography. The colour and typography
                    // lookups are read at composition, so they follow theme changes on
                    // recomposition.
                    val titleSmall = (composer.consume(TypographyKt.LocalTypography) as Typography).titleSmall
                    TextKt.Text_Nvy7gAk(message, null, (composer.consume(colorSchemeLocal) as ColorScheme).onErrorContainer,
                            0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleSmall, composer, 0, 0,
                            131066)
                    // The first end closes the column node and the second closes the row node.
                    // Dropping or reordering either call leaves the composer's groups unbalanced.
                    composer.end(true)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            16 -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextKt.Text_Nvy7gAk(MokoKt.mokoString(CommonMainStrings3_androidMainKt.getCancel(MR.strings),
                            composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null,
                            composer, 0, 24576, 245758)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            17 -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    IconKt.Icon_ww6aTOc_2(LazyDslKt.getLogin(), null, SizeKt.size_3ABfNKs(Modifier, 18.0f), 0L,
                            composer, 432, 8)
                    OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(Modifier, 8.0f))
                    TextKt.Text_Nvy7gAk(MokoKt.mokoString(CommonMainStrings20.sign_in_with_plex, composer), null, 0L,
                            0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            18 -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextKt.Text_Nvy7gAk(MokoKt.mokoString(CommonMainStrings3_androidMainKt.getCancel(MR.strings),
                            composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            19 -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    IconKt.Icon_ww6aTOc_2(FontKt.getAdd(), null, null, 0L, composer, 48, 12)
                    OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(Modifier, 8.0f))
                    TextKt.Text_Nvy7gAk(MokoKt.mokoString(CommonMainStrings0.add_header, composer), null, 0L, 0L,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            20 -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextKt.Text_Nvy7gAk(MokoKt.mokoString(CommonMainStrings15.open_location_permissions, composer),
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                            262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            21 -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    IconKt.Icon_ww6aTOc_2(BackHandlerKt.getWifiFind(), null, null, 0L, composer, 48, 12)
                    TextKt.Text_Nvy7gAk(MokoKt.mokoString(CommonMainStrings23.use_current_network, composer),
                            OffsetKt.`padding_qDBjuR0$default`(Modifier, 6.0f, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 262140)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            22 -> {
                // Animated error card
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The card background is errorContainer from the current colour scheme.
                    val colors = CardKt.cardColors_ro_MJ88(
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).errorContainer,
                            0L, composer, 24576, 14)
                    // The card fills the full width. Its content lambda is read from a static
                    // field, so the same instance is passed on every recomposition.
                    CardKt.Card(SizeKt.fillMaxWidth(Modifier, 1.0f), null, colors, null, null,
                            `ComposableSingletons$ArrConfigurationScreenKt`.`_lambda$_1652714879`, composer, 196614,
                            26)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            23 -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextKt.Text_Nvy7gAk(MokoKt.mokoString(CommonMainStrings20.sign_out, composer), null, 0L, 0L,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            24 -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    IconKt.Icon_ww6aTOc_2(ConnectivityCheckerKt.getOpenInNew(), null,
                            SizeKt.size_3ABfNKs(Modifier, 16.0f), 0L, composer, 432, 8)
                    OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(Modifier, 8.0f))
                    TextKt.Text_Nvy7gAk(MokoKt.mokoString(CommonMainStrings15.open_page_again, composer), null, 0L,
                            0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            25 -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The icon is 16 dp with a 6 dp spacer, narrower than the 8 dp spacers in
                    // branches 11, 17, 19 and 24.
                    IconKt.Icon_ww6aTOc_2(ChangeList.getLink(), null, SizeKt.size_3ABfNKs(Modifier, 16.0f), 0L,
                            composer, 432, 8)
                    OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(Modifier, 6.0f))
                    TextKt.Text_Nvy7gAk(MokoKt.mokoString(CommonMainStrings4.copy_link, composer), null, 0L, 0L,
                            null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 0, 24576, 245758)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            26 -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextKt.Text_Nvy7gAk(MokoKt.mokoString(CommonMainStrings25_androidMainKt.getYes(MR.strings),
                            composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            27 -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextKt.Text_Nvy7gAk(MokoKt.mokoString(CommonMainStrings13_androidMainKt.getNo(MR.strings),
                            composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            28 -> return yesButtonContent(subject, composerArg, changedArg)
            else -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextKt.Text_Nvy7gAk(MokoKt.mokoString(CommonMainStrings13_androidMainKt.getNo(MR.strings),
                            composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
