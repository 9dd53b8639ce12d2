/*
 * Holds one string and a byte classId, and when Compose invokes it with a receiver scope, a
 * Composer and changed flags, runs one of twelve small composable bodies, all built around that
 * string: two tooltip wrappers, several plain or styled Text calls, a hand-built icon-and-text
 * row, two icon-spacer-text bodies and a padded Text. Every branch follows the same path: cast the
 * three arguments, ask shouldExecute whether the group may be skipped, then either emit content or
 * call skipToGroupEnd. Branches 0 and 1 nest a further remembered lambda made from the same text,
 * while branch 4 creates and configures its own layout node. Nothing is stored between calls
 * beyond the two constructor fields.
 */
package androidx.compose.material3

import androidx.camera.camera2.internal.`ZslControlImpl$$ExternalSyntheticLambda0`
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.grid.LazyGridItemScopeImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.text.font.FontKt
import androidx.compose.ui.text.style.TextAlign
import com.ixdavo.arrmatey.shared.CommonMainStrings17
import com.ixdavo.arrmatey.utils.MokoKt
import dev.icerock.moko.resources.StringResource
import kotlin.jvm.functions.Function3

// classId selects which of the merged composable lambdas runs.
public class `SnackbarKt$$ExternalSyntheticLambda4`(
    @JvmField val text: String,
    @JvmField val classId: Byte,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * p1 is the receiver scope, p2 the Composer and p3 the changed flags. A receiver that doesn't
     * match the scope cast for the given classId throws ClassCastException. Every branch returns
     * Unit.
     */
    public override operator fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        // Modifier.Companion is the empty modifier chain that branches 4, 8, 9 and the else branch
        // extend with padding, width or size; the other branches pass no modifier.
        val companion = Modifier.Companion
        // Dispatch depends only on the byte: 0 to 10 have their own branches, and any other value,
        // including negative bytes, reaches the else branch.
        return when (classId) {
            // The old default was about-libraries' own row lambda; its jar holds it, so it is dropped
            // here, and 11, the last app body, is the default.
            0.toByte() -> {
                // Branches 0 and 1 match line for line except for the key given to
                // rememberComposableLambda and the classId given to
                // `SnackbarKt$$ExternalSyntheticLambda11`; the distinct keys keep the two
                // remembered inner lambdas apart in the composition.
                val tooltipScope = p1 as TooltipScopeImpl
                val composer = p2 as Composer

                // changed is a var because the scope check below may OR in 2 or 4 before the skip
                // test reads it.
                var changed = p3 as Int
                // This cast narrows composer for the GapComposer calls that follow; any other
                // Composer implementation would throw ClassCastException here.
                composer as GapComposer
                // Records whether the tooltip scope changed when the caller left it undetermined.
                if ((changed and 6) == 0) {
                    // Bit 8 selects the comparison: when clear, composer.changed compares the
                    // scope by equality, and when set, changedInstance compares it by identity;
                    // either way 4 marks it changed and 2 marks it unchanged.
                    changed = changed or if ((changed and 8) == 0) {
                        if (composer.changed(tooltipScope)) {
                            4
                        } else {
                            2
                        }
                    } else {
                        if (composer.changedInstance(tooltipScope)) {
                            4
                        } else {
                            2
                        }
                    }
                }

                // Worked through with incoming changed = 16: the bits under 6 are clear, so 2 or 4
                // is added; 16 or 2 = 18 gives 18 and 19 = 18, so the second argument is false and
                // the composer may skip, while 16 or 4 = 20 gives 20 and 19 = 16, which makes the
                // body run.
                if (composer.shouldExecute(changed and 1, (changed and 19) != 18)) {
                    // Kotlin infix functions share one precedence and associate left, so the flags
                    // are (changed and 14) or 805306368: only the scope bits of changed are
                    // forwarded, combined with that fixed constant, and the inner lambda is
                    // remembered under key -132223210 rather than rebuilt on each run.
                    TooltipKt.PlainTooltip_gv3ox5I(tooltipScope, null, 0.0f, null, 0L, 0L, Expect_jvmKt.rememberComposableLambda(-132223210, `SnackbarKt$$ExternalSyntheticLambda11`(text, 0.toByte()), composer), composer, changed and 14 or 805306368)
                } else {
                    // Skipping keeps the tooltip content emitted earlier; the composer needs this
                    // call to move past the group when the body does not run.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1.toByte() -> {
                val tooltipScope = p1 as TooltipScopeImpl
                val composer = p2 as Composer

                var changed = p3 as Int
                composer as GapComposer
                if ((changed and 6) == 0) {
                    changed = changed or if ((changed and 8) == 0) {
                        if (composer.changed(tooltipScope)) {
                            4
                        } else {
                            2
                        }
                    } else {
                        if (composer.changedInstance(tooltipScope)) {
                            4
                        } else {
                            2
                        }
                    }
                }

                if (composer.shouldExecute(changed and 1, (changed and 19) != 18)) {
                    // Same call as branch 0, but with key 435848468 and inner classId 1, so this
                    // branch's inner content is a separate remembered lambda.
                    TooltipKt.PlainTooltip_gv3ox5I(tooltipScope, null, 0.0f, null, 0L, 0L, Expect_jvmKt.rememberComposableLambda(435848468, `SnackbarKt$$ExternalSyntheticLambda11`(text, 1.toByte()), composer), composer, changed and 14 or 805306368)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2.toByte() -> {
                // Branches 2, 3 and 5 are identical: the RowScope receiver is only cast, and the
                // text is drawn with nulls and zeros for every other Text argument.
                val scope = p1 as RowScope
                val composer = p2 as Composer

                val changed = p3 as Int
                composer as GapComposer
                // Without a scope check, these branches test (changed and 17) != 16: changed = 16
                // gives false and lets the composer skip, and any other combination of bits 1 and
                // 16, such as 0 or 17, runs the body.
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    TextKt.Text_Nvy7gAk(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3.toByte() -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer

                val changed = p3 as Int
                composer as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    TextKt.Text_Nvy7gAk(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            4.toByte() -> {
                // Branch 4 builds the row inline instead of calling a Row composable: it first
                // prepares spacing, vertical centering and padding, then reads the measure policy,
                // key hash, composition locals and materialized modifier, and only then starts the
                // node.
                val scope = p1 as ColumnScope
                val composer = p2 as Composer

                val changed = p3 as Int
                composer as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    val vertical = Alignment.Companion.CenterVertically
                    // SpacedAligned gets 12 as the gap, true as its second argument, and
                    // `ZslControlImpl$$ExternalSyntheticLambda0` built with 11 as its third.
                    val aligned = Arrangement.SpacedAligned(
                        12.0f,
                        true,
                        `ZslControlImpl$$ExternalSyntheticLambda0`(11.toByte())
                    )
                    // The padding from padding_3ABfNKs with a single 12 value reaches the node
                    // only through materializeModifier below, not through the measure policy.
                    val padding = OffsetKt.padding_3ABfNKs(companion, 12.0f)
                    val rowMeasurePolicy = RowKt.rowMeasurePolicy(
                        aligned,
                        vertical,
                        composer,
                        54
                    )
                    // The key hash, locals and modifier are captured before startReusableNode,
                    // then written into the node by the Updater calls once the node exists.
                    val currentCompositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalScope = composer.currentCompositionLocalScope()
                    val materializeModifier = AbsoluteAlignment.materializeModifier(composer, padding)
                    // Emits the row's layout node and applies its policy, locals and modifier.
                    composer.startReusableNode()
                    // inserting is true on first composition, when a new LayoutNode must be
                    // created; on later recompositions the existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(LayoutNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, rowMeasurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, currentCompositionLocalScope, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.set_impl(composer, currentCompositeKeyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer)
                    Updater.set_impl(composer, materializeModifier, ComposeUiNode.Companion.SetModifier)
                    val localColorScheme = ColorSchemeKt.LocalColorScheme
                    // The icon tint and the text color both come from onSurfaceVariant in
                    // LocalColorScheme, which is read once here and again for the text.
                    IconKt.Icon_ww6aTOc_2(
                        FontKt.getInfo(),
                        null,
                        null,
                        (composer.consume(localColorScheme) as ColorScheme).onSurfaceVariant,
                        composer,
                        48,
                        4
                    )
                    // bodyMedium from LocalTypography becomes the Text style, while the explicit
                    // onSurfaceVariant color is passed alongside it.
                    val bodyMedium = (composer.consume(TypographyKt.LocalTypography) as Typography).bodyMedium
                    val onSurfaceVariant = (composer.consume(localColorScheme) as ColorScheme).onSurfaceVariant
                    TextKt.Text_Nvy7gAk(
                        text,
                        null,
                        onSurfaceVariant,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        bodyMedium,
                        composer,
                        0,
                        0,
                        131066
                    )
                    // end(true) closes the node opened by startReusableNode; without it the node
                    // group would stay open and the composer's groups would no longer balance.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            5.toByte() -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer

                val changed = p3 as Int
                composer as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    TextKt.Text_Nvy7gAk(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            6.toByte() -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer

                val changed = p3 as Int
                composer as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    // Branches 6 and 7 are identical: TextAlign(3) and the labelMedium typography
                    // style are passed as the Text alignment and style.
                    val align = TextAlign(3)
                    // Reading LocalTypography through consume makes this group recompose when the
                    // provided typography changes.
                    val labelMedium = (composer.consume(TypographyKt.LocalTypography) as Typography).labelMedium
                    TextKt.Text_Nvy7gAk(text, null, 0L, 0L, null, null, 0L, null, align, 0L, 0, false, 0, 0, null, labelMedium, composer, 0, 0, 130046)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            7.toByte() -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer

                val changed = p3 as Int
                composer as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    val align = TextAlign(3)
                    val labelMedium = (composer.consume(TypographyKt.LocalTypography) as Typography).labelMedium
                    TextKt.Text_Nvy7gAk(text, null, 0L, 0L, null, null, 0L, null, align, 0L, 0, false, 0, 0, null, labelMedium, composer, 0, 0, 130046)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            8.toByte() -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer

                val changed = p3 as Int
                composer as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    // Branch 8 emits, in order, the icon from LazyDslKt.getDelete(), a spacer 4
                    // wide and a localized Text.
                    IconKt.Icon_ww6aTOc_2(
                        LazyDslKt.getDelete(),
                        null,
                        null,
                        0L,
                        composer,
                        48,
                        12
                    )
                    OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 4.0f))
                    // The shown string comes from the remove_from_service resource, which
                    // MokoKt.mokoString formats with text as its only argument, so the raw text is
                    // not shown on its own here.
                    TextKt.Text_Nvy7gAk(
                        MokoKt.mokoString(
                            CommonMainStrings17.`remove_from_service$delegate`.value as StringResource,
                            arrayOf<Any?>(text),
                            composer
                        ),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            9.toByte() -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer

                val changed = p3 as Int
                composer as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    // Branch 9 differs from branch 8: the icon is limited by size_3ABfNKs to 18,
                    // the spacer is 8 wide, and text is shown as given rather than through a
                    // string resource.
                    IconKt.Icon_ww6aTOc_2(
                        LazyDslKt.getDelete(),
                        null,
                        SizeKt.size_3ABfNKs(companion, 18.0f),
                        0L,
                        composer,
                        432,
                        8
                    )
                    OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 8.0f))
                    TextKt.Text_Nvy7gAk(
                        text,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            10.toByte() -> {
                val scope = p1 as LazyGridItemScopeImpl
                val composer = p2 as Composer

                val changed = p3 as Int
                composer as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    // Branch 10 is cast to a grid item receiver and draws the text in the
                    // bodyMedium style read from LocalTypography.
                    val bodyMedium = (composer.consume(TypographyKt.LocalTypography) as Typography).bodyMedium
                    TextKt.Text_Nvy7gAk(
                        text,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        bodyMedium,
                        composer,
                        0,
                        0,
                        131070
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer

                val changed = p3 as Int
                composer as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    // This is the only Text call in this class that is given a modifier:
                    // padding_VpY3zN4 with 16 and 8, built on the empty chain.
                    TextKt.Text_Nvy7gAk(
                        text,
                        OffsetKt.padding_VpY3zN4(companion, 16.0f, 8.0f),
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        48,
                        0,
                        262140
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
