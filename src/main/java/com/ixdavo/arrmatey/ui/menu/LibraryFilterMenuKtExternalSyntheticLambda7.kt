/*
 * Renders a set of Material 3 FilterChips for a filter menu, choosing among several layouts by a
 * stored byte id each time it is invoked as a three-argument composable body. Each object holds a
 * list of items, an optional selected id and a one-argument callback. invoke casts its second
 * argument to a GapComposer and its third to the change flags, and ignores the first. Branch 0 and
 * the fallback draw one chip per CustomFilter, while branches 1 to 6 draw a leading chip for the
 * null selection followed by one chip per Instance. Each chip's click handler is cached in the
 * composer's remembered slots and is rebuilt only when its captured inputs change.
 */
package com.ixdavo.arrmatey.ui.menu

import androidx.compose.material3.ChipKt
import androidx.compose.material3.`NavigationDrawerKt$$ExternalSyntheticLambda10`
import androidx.compose.material3.Shapes
import androidx.compose.material3.ShapesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import com.ixdavo.arrmatey.arr.api.model.CustomFilter
import com.ixdavo.arrmatey.instances.model.Instance

/**
 * A Function3 whose four fields are set once by a constructor and only read afterwards, so one
 * object always draws the same kind of row with the same inputs.
 */
class LibraryFilterMenuKtExternalSyntheticLambda7 : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Chooses the branch in invoke: the values 0 to 6 each have their own branch, and any other
     * value falls through to the last one.
     */
    @JvmField val `$r8$classId`: Byte
    /**
     * The selected id. Null means no item chip is selected, and in branches 1 to 6 it also marks
     * the leading chip as selected.
     */
    @JvmField val `f$1`: Long?
    @JvmField val `f$2`: Function1<Any?, Any?>
    /**
     * The items to draw. Branch 0 and the fallback cast them to CustomFilter and branches 1 to 6
     * cast them to Instance, so the element type must match the id or iteration throws a
     * ClassCastException.
     */
    @JvmField val `f$0`: List<*>

    /**
     * Both constructors store the same values and differ only in argument order, so a caller may
     * use either one with the same result.
     */
    constructor(l: Long?, function1: Function1<Any?, Any?>, list: List<*>, b: Byte) {
        this.`$r8$classId` = b
        this.`f$1` = l
        this.`f$2` = function1
        this.`f$0` = list
    }

    constructor(list: List<*>, l: Long?, function1: Function1<Any?, Any?>, b: Byte) {
        this.`$r8$classId` = b
        this.`f$0` = list
        this.`f$1` = l
        this.`f$2` = function1
    }

    // Each class id renders a different FlowRow of filter chips; the selected id is highlighted.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        val unit = Unit
        // Null leading icon, used for the leading chip whenever a selected id is set.
        val noIcon: ComposableLambdaImpl? = null
        // Composer.Empty is what rememberedValue returns for a slot that has never been written,
        // so each handler is built on the first pass.
        val empty = Composer.Empty
        val function1 = this.`f$2`
        val l = this.`f$1`
        val iterable: Iterable<*> = this.`f$0`
        // Every branch returns Unit; the branches differ only in what they emit into the composer.
        return when (this.`$r8$classId`.toInt()) {
            0 -> {
                // flagsArg must be an Int and composerArg a GapComposer, or the casts throw before
                // anything is drawn.
                val flags = flagsArg as Int
                // Masks bits 0x01 and 0x10. Flags 0x10 give 16, so hasChanges is false, while
                // flags 0x11 give 17, so hasChanges is true.
                val hasChanges = (flags and 0x11) != 16
                // Keeps only the lowest bit: flags 0x11 give 1 and flags 0x10 give 0.
                val forced = flags and 1
                val composer = composerArg as GapComposer
                // The two values go to shouldExecute. When it declines, the chips are not emitted
                // again and skipToGroupEnd keeps the group's earlier output.
                if (composer.shouldExecute(forced, hasChanges)) {
                    // This branch has no leading chip, so an empty list emits nothing at all.
                    for (filter in iterable as Iterable<CustomFilter>) {
                        val id = filter.id
                        // Example: with l = 3 and filter ids 1, 3 and 5, only the second chip is
                        // selected; with l = null, none is.
                        val selected = l != null && l == id
                        // Uses `or` rather than `||` so all three checks run on every pass,
                        // keeping the values the composer records in the same order each time.
                        // selected is included because the handler built below captures it.
                        val invalid = composer.changed(function1) or composer.changed(selected) or
                            composer.changedInstance(filter)
                        // rememberedValue reads the next slot in call order, so each filter uses
                        // one slot. The list order and the order of these calls therefore decide
                        // which cached handler each chip gets back.
                        var onClick = composer.rememberedValue()
                        // Rebuilds the handler when any input changed or the slot is still empty;
                        // otherwise the handler cached on the last pass is reused unchanged.
                        if (invalid || onClick === empty) {
                            onClick = LibraryFilterMenuKtExternalSyntheticLambda16(function1, selected, filter, 0)
                            composer.updateRememberedValue(onClick)
                        }
                        // The label is a remembered composable built from the filter. A shared
                        // leading icon is passed only while the chip is selected, and the shape is
                        // the small one from the current LocalShapes.
                        ChipKt.FilterChip_Qi0uq5o(selected, onClick as Function0<*>,
                            Expect_jvmKt.rememberComposableLambda(-1036358846,
                                LibraryFilterMenuKtExternalSyntheticLambda17(filter, 0), composer),
                            null, false,
                            if (selected) `ComposableSingletons$LibraryFilterMenuKt`.`_lambda$_277588636` else null, null,
                            (composer.consume(ShapesKt.LocalShapes) as Shapes).small, null, null, null, 0.0f,
                            null, composer, 384, 16216)
                    }
                } else {
                    // When the body is not executed, the previously emitted chips remain as they
                    // were.
                    composer.skipToGroupEnd()
                }
                unit
            }
            // Branches 1 to 6 share one layout: a leading chip that is selected when l is null,
            // then one chip per Instance. They differ only in the tag numbers and shared
            // composables handed to the chips.
            1 -> {
                val flags = flagsArg as Int
                val hasChanges = (flags and 0x11) != 16
                val forced = flags and 1
                val composer = composerArg as GapComposer
                if (composer.shouldExecute(forced, hasChanges)) {
                    // With l = null the leading chip is selected, and because every item test
                    // needs l != null, no instance chip is selected at the same time.
                    val allSelected = l == null
                    // The leading handler captures only function1, so only a new callback instance
                    // causes it to be rebuilt.
                    val changed = composer.changed(function1)
                    var onAllClick = composer.rememberedValue()
                    if (changed || onAllClick === empty) {
                        onAllClick = `NavigationDrawerKt$$ExternalSyntheticLambda10`(function1, 10)
                        composer.updateRememberedValue(onAllClick)
                    }
                    // The leading chip shows its icon only while it is selected; otherwise it
                    // passes null.
                    val leadingIcon = if (allSelected) `ComposableSingletons$ActivityFilterMenuKt`.`_lambda$_1346217588` else noIcon
                    // The shape is read once for the leading chip, and each item chip below reads
                    // LocalShapes again.
                    val shape = (composer.consume(ShapesKt.LocalShapes) as Shapes).small
                    ChipKt.FilterChip_Qi0uq5o(allSelected, onAllClick as Function0<*>,
                        `ComposableSingletons$ActivityFilterMenuKt`.`_lambda$_1472466578`, null, false, leadingIcon, null,
                        shape, null, null, null, 0.0f, null, composer, 384, 16216)
                    // Item chips are emitted after the leading chip, so an empty list still shows
                    // the leading chip on its own.
                    for (instance in iterable as Iterable<Instance>) {
                        val id = instance.id
                        // Example: with l = 7 and instance ids 2 and 7, only the second instance
                        // chip is selected, and the leading chip is not.
                        val selected = l != null && l == id
                        // selected is left out because this handler captures only function1 and
                        // instance. Selection reaches the chip through its first argument and
                        // through the leading-icon lambda instead.
                        val invalid = composer.changed(function1) or composer.changedInstance(instance)
                        // One remembered slot per instance, read in list order after the leading
                        // chip's slot.
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === empty) {
                            onClick = ActivityFilterMenuKtExternalSyntheticLambda21(function1, instance, 4)
                            composer.updateRememberedValue(onClick)
                        }
                        // Each item chip always gets a leading-icon composable remembered from
                        // selected and instance, so the icon's content follows the selection
                        // rather than being swapped for null.
                        ChipKt.FilterChip_Qi0uq5o(selected, onClick as Function0<*>,
                            Expect_jvmKt.rememberComposableLambda(1814743164,
                                ActivityFilterMenuKtExternalSyntheticLambda22(instance, 9), composer),
                            null, false,
                            Expect_jvmKt.rememberComposableLambda(711737113,
                                ActivityFilterMenuKtExternalSyntheticLambda23(selected, instance, 4), composer),
                            null, (composer.consume(ShapesKt.LocalShapes) as Shapes).small, null,
                            null, null, 0.0f, null, composer, 196992, 16216)
                    }
                } else {
                    // As in branch 0, skipping keeps the leading chip and the item chips from the
                    // last pass.
                    composer.skipToGroupEnd()
                }
                unit
            }
            // Same layout as branch 1. The leading handler uses tag 11, and the item handler and
            // icon use tag 5 while the label uses tag 10.
            2 -> {
                val flags = flagsArg as Int
                val hasChanges = (flags and 0x11) != 16
                val forced = flags and 1
                val composer = composerArg as GapComposer
                if (composer.shouldExecute(forced, hasChanges)) {
                    val allSelected = l == null
                    val changed = composer.changed(function1)
                    var onAllClick = composer.rememberedValue()
                    if (changed || onAllClick === empty) {
                        onAllClick = `NavigationDrawerKt$$ExternalSyntheticLambda10`(function1, 11)
                        composer.updateRememberedValue(onAllClick)
                    }
                    val leadingIcon = if (allSelected) `ComposableSingletons$ActivityFilterMenuKt`.`_lambda$_382387019` else noIcon
                    val shape = (composer.consume(ShapesKt.LocalShapes) as Shapes).small
                    ChipKt.FilterChip_Qi0uq5o(allSelected, onAllClick as Function0<*>,
                        `ComposableSingletons$ActivityFilterMenuKt`.`_lambda$_1448582121`, null, false, leadingIcon, null,
                        shape, null, null, null, 0.0f, null, composer, 384, 16216)
                    // Each Instance here goes through the same cache-then-chip steps as in branch
                    // 1.
                    for (instance in iterable as Iterable<Instance>) {
                        val id = instance.id
                        val selected = l != null && l == id
                        val invalid = composer.changed(function1) or composer.changedInstance(instance)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === empty) {
                            onClick = ActivityFilterMenuKtExternalSyntheticLambda21(function1, instance, 5)
                            composer.updateRememberedValue(onClick)
                        }
                        ChipKt.FilterChip_Qi0uq5o(selected, onClick as Function0<*>,
                            Expect_jvmKt.rememberComposableLambda(759017381,
                                ActivityFilterMenuKtExternalSyntheticLambda22(instance, 10), composer),
                            null, false,
                            Expect_jvmKt.rememberComposableLambda(1627124482,
                                ActivityFilterMenuKtExternalSyntheticLambda23(selected, instance, 5), composer),
                            null, (composer.consume(ShapesKt.LocalShapes) as Shapes).small, null,
                            null, null, 0.0f, null, composer, 196992, 16216)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            // Same layout as branch 1. The leading handler uses tag 7, the item handler and icon
            // use tag 1, and the label uses tag 6.
            3 -> {
                val flags = flagsArg as Int
                val hasChanges = (flags and 0x11) != 16
                val forced = flags and 1
                val composer = composerArg as GapComposer
                if (composer.shouldExecute(forced, hasChanges)) {
                    val allSelected = l == null
                    val changed = composer.changed(function1)
                    var onAllClick = composer.rememberedValue()
                    if (changed || onAllClick === empty) {
                        onAllClick = `NavigationDrawerKt$$ExternalSyntheticLambda10`(function1, 7)
                        composer.updateRememberedValue(onAllClick)
                    }
                    val leadingIcon = if (allSelected) `ComposableSingletons$ActivityFilterMenuKt`.`_lambda$_731014636` else noIcon
                    val shape = (composer.consume(ShapesKt.LocalShapes) as Shapes).small
                    ChipKt.FilterChip_Qi0uq5o(allSelected, onAllClick as Function0<*>,
                        `ComposableSingletons$ActivityFilterMenuKt`.`_lambda$_1797209738`, null, false, leadingIcon, null,
                        shape, null, null, null, 0.0f, null, composer, 384, 16216)
                    // Each Instance here goes through the same cache-then-chip steps as in branch
                    // 1.
                    for (instance in iterable as Iterable<Instance>) {
                        val id = instance.id
                        val selected = l != null && l == id
                        val invalid = composer.changed(function1) or composer.changedInstance(instance)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === empty) {
                            onClick = ActivityFilterMenuKtExternalSyntheticLambda21(function1, instance, 1)
                            composer.updateRememberedValue(onClick)
                        }
                        ChipKt.FilterChip_Qi0uq5o(selected, onClick as Function0<*>,
                            Expect_jvmKt.rememberComposableLambda(410389764,
                                ActivityFilterMenuKtExternalSyntheticLambda22(instance, 6), composer),
                            null, false,
                            Expect_jvmKt.rememberComposableLambda(1278496865,
                                ActivityFilterMenuKtExternalSyntheticLambda23(selected, instance, 1), composer),
                            null, (composer.consume(ShapesKt.LocalShapes) as Shapes).small, null,
                            null, null, 0.0f, null, composer, 196992, 16216)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            // Same layout as branch 1. The leading handler uses tag 9, the item handler and icon
            // use tag 3, and the label uses tag 8.
            4 -> {
                val flags = flagsArg as Int
                val hasChanges = (flags and 0x11) != 16
                val forced = flags and 1
                val composer = composerArg as GapComposer
                if (composer.shouldExecute(forced, hasChanges)) {
                    val allSelected = l == null
                    val changed = composer.changed(function1)
                    var onAllClick = composer.rememberedValue()
                    if (changed || onAllClick === empty) {
                        onAllClick = `NavigationDrawerKt$$ExternalSyntheticLambda10`(function1, 9)
                        composer.updateRememberedValue(onAllClick)
                    }
                    val leadingIcon = if (allSelected) `ComposableSingletons$ActivityFilterMenuKt`.`_lambda$_1079642253` else noIcon
                    val shape = (composer.consume(ShapesKt.LocalShapes) as Shapes).small
                    ChipKt.FilterChip_Qi0uq5o(allSelected, onAllClick as Function0<*>,
                        `ComposableSingletons$ActivityFilterMenuKt`.`_lambda$_2145837355`, null, false, leadingIcon, null,
                        shape, null, null, null, 0.0f, null, composer, 384, 16216)
                    // Each Instance here goes through the same cache-then-chip steps as in branch
                    // 1.
                    for (instance in iterable as Iterable<Instance>) {
                        val id = instance.id
                        val selected = l != null && l == id
                        val invalid = composer.changed(function1) or composer.changedInstance(instance)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === empty) {
                            onClick = ActivityFilterMenuKtExternalSyntheticLambda21(function1, instance, 3)
                            composer.updateRememberedValue(onClick)
                        }
                        ChipKt.FilterChip_Qi0uq5o(selected, onClick as Function0<*>,
                            Expect_jvmKt.rememberComposableLambda(61762147,
                                ActivityFilterMenuKtExternalSyntheticLambda22(instance, 8), composer),
                            null, false,
                            Expect_jvmKt.rememberComposableLambda(929869248,
                                ActivityFilterMenuKtExternalSyntheticLambda23(selected, instance, 3), composer),
                            null, (composer.consume(ShapesKt.LocalShapes) as Shapes).small, null,
                            null, null, 0.0f, null, composer, 196992, 16216)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            // Same layout as branch 1. The leading handler uses tag 6, and the item handler, icon
            // and label all use tag 0.
            5 -> {
                val flags = flagsArg as Int
                val hasChanges = (flags and 0x11) != 16
                val forced = flags and 1
                val composer = composerArg as GapComposer
                if (composer.shouldExecute(forced, hasChanges)) {
                    val allSelected = l == null
                    val changed = composer.changed(function1)
                    var onAllClick = composer.rememberedValue()
                    if (changed || onAllClick === empty) {
                        onAllClick = `NavigationDrawerKt$$ExternalSyntheticLambda10`(function1, 6)
                        composer.updateRememberedValue(onAllClick)
                    }
                    val leadingIcon = if (allSelected) `ComposableSingletons$ActivityFilterMenuKt`.`_lambda$_1428269870` else noIcon
                    val shape = (composer.consume(ShapesKt.LocalShapes) as Shapes).small
                    // The label composable used here is `lambda$1800502324` from
                    // `ComposableSingletons$ActivityFilterMenuKt`.
                    ChipKt.FilterChip_Qi0uq5o(allSelected, onAllClick as Function0<*>,
                        `ComposableSingletons$ActivityFilterMenuKt`.`lambda$1800502324`, null, false, leadingIcon, null,
                        shape, null, null, null, 0.0f, null, composer, 384, 16216)
                    for (instance in iterable as Iterable<Instance>) {
                        val id = instance.id
                        val selected = l != null && l == id
                        val invalid = composer.changed(function1) or composer.changedInstance(instance)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === empty) {
                            onClick = ActivityFilterMenuKtExternalSyntheticLambda21(function1, instance, 0)
                            composer.updateRememberedValue(onClick)
                        }
                        ChipKt.FilterChip_Qi0uq5o(selected, onClick as Function0<*>,
                            Expect_jvmKt.rememberComposableLambda(-286865470,
                                ActivityFilterMenuKtExternalSyntheticLambda22(instance, 0), composer),
                            null, false,
                            Expect_jvmKt.rememberComposableLambda(581241631,
                                ActivityFilterMenuKtExternalSyntheticLambda23(selected, instance, 0), composer),
                            null, (composer.consume(ShapesKt.LocalShapes) as Shapes).small, null,
                            null, null, 0.0f, null, composer, 196992, 16216)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            // Same layout as branch 1. The leading handler uses tag 8, the item handler and icon
            // use tag 2, and the label uses tag 7.
            6 -> {
                val flags = flagsArg as Int
                val hasChanges = (flags and 0x11) != 16
                val forced = flags and 1
                val composer = composerArg as GapComposer
                if (composer.shouldExecute(forced, hasChanges)) {
                    val allSelected = l == null
                    val changed = composer.changed(function1)
                    var onAllClick = composer.rememberedValue()
                    if (changed || onAllClick === empty) {
                        onAllClick = `NavigationDrawerKt$$ExternalSyntheticLambda10`(function1, 8)
                        composer.updateRememberedValue(onAllClick)
                    }
                    val leadingIcon = if (allSelected) `ComposableSingletons$ActivityFilterMenuKt`.`_lambda$_1776897487` else noIcon
                    val shape = (composer.consume(ShapesKt.LocalShapes) as Shapes).small
                    // The label composable used here is `lambda$1451874707` from
                    // `ComposableSingletons$ActivityFilterMenuKt`.
                    ChipKt.FilterChip_Qi0uq5o(allSelected, onAllClick as Function0<*>,
                        `ComposableSingletons$ActivityFilterMenuKt`.`lambda$1451874707`, null, false, leadingIcon, null,
                        shape, null, null, null, 0.0f, null, composer, 384, 16216)
                    for (instance in iterable as Iterable<Instance>) {
                        val id = instance.id
                        val selected = l != null && l == id
                        val invalid = composer.changed(function1) or composer.changedInstance(instance)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === empty) {
                            onClick = ActivityFilterMenuKtExternalSyntheticLambda21(function1, instance, 2)
                            composer.updateRememberedValue(onClick)
                        }
                        ChipKt.FilterChip_Qi0uq5o(selected, onClick as Function0<*>,
                            Expect_jvmKt.rememberComposableLambda(-635493087,
                                ActivityFilterMenuKtExternalSyntheticLambda22(instance, 7), composer),
                            null, false,
                            Expect_jvmKt.rememberComposableLambda(232614014,
                                ActivityFilterMenuKtExternalSyntheticLambda23(selected, instance, 2), composer),
                            null, (composer.consume(ShapesKt.LocalShapes) as Shapes).small, null,
                            null, null, 0.0f, null, composer, 196992, 16216)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            else -> {
                // Fallback for any id outside 0 to 6. It draws the same per-filter chips as branch
                // 0, but builds its lambdas with tag 1 and takes its selected icon from
                // `ComposableSingletons$InteractiveSearchMenuKt`.
                val flags = flagsArg as Int
                val hasChanges = (flags and 0x11) != 16
                val forced = flags and 1
                val composer = composerArg as GapComposer
                if (composer.shouldExecute(forced, hasChanges)) {
                    // As in branch 0, there is no leading chip, so an empty list emits no chips.
                    for (filter in iterable as Iterable<CustomFilter>) {
                        val id = filter.id
                        // A null l leaves every filter unselected, and a non-null l selects only
                        // the filters whose id equals it.
                        val selected = l != null && id == l
                        // All three checks run, and selected stays among them because the handler
                        // below captures it along with the filter.
                        val invalid = composer.changed(function1) or composer.changed(selected) or
                            composer.changedInstance(filter)
                        var onClick = composer.rememberedValue()
                        // The handler is built on the first pass or after any input changes;
                        // otherwise the cached handler is reused.
                        if (invalid || onClick === empty) {
                            onClick = LibraryFilterMenuKtExternalSyntheticLambda16(function1, selected, filter, 1)
                            composer.updateRememberedValue(onClick)
                        }
                        // The leading icon is present only while selected, and the shape comes
                        // from the current LocalShapes.
                        ChipKt.FilterChip_Qi0uq5o(selected, onClick as Function0<*>,
                            Expect_jvmKt.rememberComposableLambda(1602377636,
                                LibraryFilterMenuKtExternalSyntheticLambda17(filter, 1), composer),
                            null, false,
                            if (selected) `ComposableSingletons$InteractiveSearchMenuKt`.`lambda$2051396034` else null, null,
                            (composer.consume(ShapesKt.LocalShapes) as Shapes).small, null, null, null, 0.0f,
                            null, composer, 384, 16216)
                    }
                } else {
                    // Skipping keeps the chips emitted on the last pass.
                    composer.skipToGroupEnd()
                }
                unit
            }
        }
    }
}
