/*
 * Holds every argument of the slot-based Slider overload, including its two composable slot
 * lambdas and two sets of changed flags, and calls that overload again with a supplied Composer.
 */
package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import kotlin.ranges.ClosedFloatRange

// Restart lambda for the slot-based Slider overload.
public class SliderKtExternalSyntheticLambda3(
    public val value: Float,
    public val onValueChange: Function1<Float, Unit>,
    public val modifier: Modifier,
    public val enabled: Boolean,
    public val colors: SliderColors,
    public val interactionSource: MutableInteractionSource,
    public val firstSlot: ComposableLambdaImpl,
    public val secondSlot: ComposableLambdaImpl,
    public val valueRange: ClosedFloatRange,
    public val changed: Int,
    public val changed1: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // changedArg is not read; only the captured flags reach Slider.
        val composer = composerArg as Composer
        // ORing in 1 sets the lowest bit of the first flag set whatever value was captured; the
        // second set is passed on as captured.
        val updateChangedFlags = Updater.updateChangedFlags(changed or 1)
        val updateChangedFlags1 = Updater.updateChangedFlags(changed1)
        SliderKt.Slider(value, onValueChange, modifier, enabled, colors, interactionSource, firstSlot, secondSlot,
            valueRange, composer, updateChangedFlags, updateChangedFlags1)
        return Unit
    }
}
