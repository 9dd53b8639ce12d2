/*
 * Supplies composable content lambdas for a dropdown menu and a header icon button, called with
 * the scope, the Composer and the changed-flags int, and picked by the byte given at construction.
 * Group branches 0 and 1 build a DropdownMenuGroup whose content is another instance of this class
 * with the same two holders and selector 4 or 2, which passes the holders down to the item
 * branches. Item branches build a DropdownMenuItem whose click handler is made once per slot and
 * kept by the composer. Branch 3 reads a MediaPreviewUiState from first to enable or disable an
 * icon button. Every branch returns Unit.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.collection.`IntIntPair$$ExternalSyntheticOutline0`
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.MenuKt
import androidx.compose.material3.`SegmentedButtonKt$$ExternalSyntheticLambda1`
import androidx.compose.material3.`TooltipKt$$ExternalSyntheticLambda2`
import androidx.compose.material3.tokens.ScrimTokens
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.core.os.BundleKt
import com.ixdavo.arrmatey.arr.state.MediaPreviewUiState
import com.ixdavo.arrmatey.model.OperationStatus

// Composable content blocks (scope, composer, changed flags); classId selects the block.
class WebViewScreenMenu(
    private val first: MutableState<Any?>,
    private val second: MutableState<Any?>,
    private val classId: Byte
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // rememberedValue returns this sentinel when nothing has been stored at the current slot
        // yet; the branches below compare against it to decide whether to create a value.
        val empty = Composer.Companion.Empty
        when (classId) {
            0.toByte() -> {
                val composer = p2 as GapComposer
                // Only two bits of the changed flags are kept. The masked value is compared with
                // 16 and bit 0 is passed on its own. From these, shouldExecute decides whether the
                // body runs; if it does not, skipToGroupEnd keeps the earlier output.
                val i = (p3 as Int) and 0x11
                if (!composer.shouldExecute(
                        p3 and 1,
                        i != 16
                    )
                ) {
                    composer.skipToGroupEnd()
                } else {
                    val dropdownMenuGroupShape = MenuDefaults.groupShape(
                        0,
                        composer,
                        1
                    )
                    // The trailing integers are the packed changed and default masks tied to each
                    // argument position, so changing which arguments are passed means recomputing
                    // them; the fixed key given to rememberComposableLambda keeps the same content
                    // lambda across recompositions.
                    MenuKt.DropdownMenuGroup_BfByrIA(
                        dropdownMenuGroupShape,
                        null,
                        0L,
                        0.0f,
                        null,
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            54530593,
                            WebViewScreenMenu(first, second, 4.toByte()),
                            composer
                        ),
                        composer,
                        100663296,
                        254
                    )
                }
                return Unit
            }

            1.toByte() -> {
                val composer = p2 as GapComposer
                val i = (p3 as Int) and 0x11
                if (!composer.shouldExecute(
                        p3 and 1,
                        i != 16
                    )
                ) {
                    composer.skipToGroupEnd()
                } else {
                    val dropdownMenuGroupShape = MenuDefaults.groupShape(
                        0,
                        composer,
                        1
                    )
                    // The slot is read first and a new MutableInteractionSource is obtained only
                    // when it holds the empty sentinel; otherwise the stored source is reused, so
                    // press state carries across recompositions.
                    val remembered = composer.rememberedValue()
                    val menuInteractionSource = (if (remembered == empty) {
                        `IntIntPair$$ExternalSyntheticOutline0`.m(composer)
                    } else {
                        remembered
                    }) as MutableInteractionSource
                    // Unlike branch 0, this group passes a colour from ScrimTokens, the remembered
                    // interaction source and content with selector 2, so its masks differ from
                    // branch 0's.
                    MenuKt.DropdownMenuGroup_BfByrIA(
                        dropdownMenuGroupShape,
                        null,
                        ColorSchemeKt.getValue(
                            ScrimTokens.`ContainerColor$4`,
                            composer
                        ),
                        0.0f,
                        null,
                        menuInteractionSource,
                        Expect_jvmKt.rememberComposableLambda(
                            1228507226,
                            WebViewScreenMenu(first, second, 2.toByte()),
                            composer
                        ),
                        composer,
                        113246208,
                        122
                    )
                }
                return Unit
            }

            2.toByte() -> {
                val composer = p2 as GapComposer
                val i = (p3 as Int) and 0x11
                if (!composer.shouldExecute(
                        p3 and 1,
                        i != 16
                    )
                ) {
                    composer.skipToGroupEnd()
                } else {
                    val dropdownMenuItemShape = MenuDefaults.itemShape(
                        0,
                        composer,
                        1
                    )
                    // The item colours come from the LocalColorScheme read through
                    // composer.consume, so the item follows theme changes.
                    val defaultDropdownMenuItemColors = MenuDefaults.`getDefaultMenuItemColors$material3`(
                        composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme
                    )
                    // The click handler is built only on the first composition at this slot and
                    // then stored, so later recompositions pass the same instance to
                    // DropdownMenuItem.
                    var onClick = composer.rememberedValue()
                    if (onClick == empty) {
                        onClick = `TooltipKt$$ExternalSyntheticLambda2`(first, second, 3.toByte())
                        composer.updateRememberedValue(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    MenuKt.DropdownMenuItem(
                        false,
                        onClick as () -> Unit,
                        `ComposableSingletons$DiscoverHomeScreenKt`.`_lambda$_782302036`,
                        dropdownMenuItemShape,
                        null,
                        null,
                        null,
                        false,
                        defaultDropdownMenuItemColors,
                        null,
                        null,
                        composer,
                        438,
                        0,
                        7664
                    )
                }
                return Unit
            }

            3.toByte() -> {
                val composer = p2 as GapComposer
                // This is the same skip check as the other branches, written with an explicit
                // Boolean.
                val shouldRun = if ((p3 as Int) and 0x11 != 16) true else false
                if (!composer.shouldExecute(
                        p3 and 1,
                        shouldRun
                    )
                ) {
                    composer.skipToGroupEnd()
                } else {
                    // first must hold a MediaPreviewUiState here, or the cast throws. While the
                    // add operation is InProgress the button is disabled, and the icon lambda
                    // receives the same flag.
                    val isAdding = (first.value as MediaPreviewUiState).addItemStatus is OperationStatus.InProgress
                    var onClick = composer.rememberedValue()
                    if (onClick == empty) {
                        // Only first is read for the status, and the remembered click handler acts
                        // on second through HomeScreenActions selector 25.
                        onClick = HomeScreenActions(second, 25.toByte())
                        composer.updateRememberedValue(onClick)
                    }
                    // The theme background at 80% alpha and onBackground, both read from the
                    // current colour scheme, are passed to headerBarColors_zf8z9n0 for the button
                    // colours.
                    @Suppress("UNCHECKED_CAST")
                    CardKt.IconButton(
                        onClick as () -> Unit,
                        null,
                        !isAdding,
                        BundleKt.headerBarColors_zf8z9n0(
                            0L,
                            0L,
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).background.copy(
                                alpha = 0.8f
                            ),
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onBackground,
                            composer,
                            3
                        ),
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            -436866740,
                            `SegmentedButtonKt$$ExternalSyntheticLambda1`(23.toByte(), isAdding),
                            composer
                        ),
                        composer,
                        1572870,
                        50
                    )
                }
                return Unit
            }

            else -> {
                // Any selector other than 0 to 3 ends here, including the 4 that branch 0 uses for
                // its content. It builds an item with two fixed content lambdas and a remembered
                // click handler with selector 7.
                val composer = p2 as GapComposer
                val i = (p3 as Int) and 0x11
                if (!composer.shouldExecute(
                        p3 and 1,
                        i != 16
                    )
                ) {
                    composer.skipToGroupEnd()
                } else {
                    val dropdownMenuItemShape = MenuDefaults.itemShape(
                        0,
                        composer,
                        1
                    )
                    // The click handler is made once per slot in the same way as branch 2, but
                    // with selector 7 instead of 3.
                    var onClick = composer.rememberedValue()
                    if (onClick == empty) {
                        onClick = `TooltipKt$$ExternalSyntheticLambda2`(first, second, 7.toByte())
                        composer.updateRememberedValue(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    MenuKt.DropdownMenuItem(
                        false,
                        onClick as () -> Unit,
                        `ComposableSingletons$WebViewScreenKt`.`_lambda$_677585549`,
                        dropdownMenuItemShape,
                        null,
                        `ComposableSingletons$WebViewScreenKt`.`_lambda$_582906698`,
                        null,
                        false,
                        null,
                        null,
                        null,
                        composer,
                        197046,
                        0,
                        8144
                    )
                }
                return Unit
            }
        }
    }
}
