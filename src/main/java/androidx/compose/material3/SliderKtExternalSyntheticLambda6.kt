/*
 * Binds one SliderState to four small callbacks: reporting a new value, reporting a value clamped
 * to the range, recording the thumb's measured size, and finishing a drag gesture. Value updates
 * go to the state's onValueChange callback when one is set, and otherwise write state.value
 * directly.
 */
package androidx.compose.material3

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.ui.unit.IntSize
import coil3.util.UtilsKt
import kotlin.ranges.ClosedFloatRange

// Callbacks bound to a SliderState; classId selects which one runs.
public class SliderKtExternalSyntheticLambda6(public val state: SliderState, b: Byte) : Function1<Any?, Any?> {
    public val classId: Byte = b

    override fun invoke(o: Any?): Any? {
        val state = this.state
        return when (classId.toInt()) {
            // No clamping happens here: the raw float is forwarded unchanged.
            0 -> {
                val f = o as Float
                val floatValue = f
                val onValueChange = state.onValueChange
                if (onValueChange != null) {
                    onValueChange.invoke(f)
                } else {
                    state.value = floatValue
                }
                Unit
            }
            1 -> {
                val floatValue = o as Float
                val valueRange: ClosedFloatRange = state.valueRange
                val valueState: ParcelableSnapshotMutableFloatState = state.`valueState$delegate`
                // Clamps into valueRange; with a range of 0..10, an input of 12 becomes 10.
                val coerceIn = UtilsKt.coerceIn(floatValue, valueRange._start, valueRange._endInclusive)
                val z: Boolean
                // Returns false with no update when the clamped value equals the stored one, for
                // example 10 against a stored 10. It returns true after routing a changed value.
                if (coerceIn == valueState.floatValue) {
                    z = false
                } else {
                    if (coerceIn != valueState.floatValue) {
                        val onValueChange = state.onValueChange
                        if (onValueChange != null) {
                            onValueChange.invoke(coerceIn)
                        } else {
                            state.value = coerceIn
                        }
                    }
                    z = true
                }
                z
            }
            2 -> {
                val size = o as IntSize
                // Width is packed in the high 32 bits, height in the low 32 bits.
                val i = (size.packedValue shr 32).toInt()
                state.`thumbWidth$delegate`.intValue = i
                // A packed value of 0x0000006400000032 gives a width of 100 and a height of 50.
                val i1 = (size.packedValue and 0xffffffffL).toInt()
                state.`thumbHeight$delegate`.intValue = i1
                Unit
            }
            else -> {
                // A zero delta is dispatched before gestureEndAction runs, so the end action sees
                // the state after that dispatch.
                state.dispatchRawDelta(0.0f)
                state.gestureEndAction.invoke()
                Unit
            }
        }
    }
}
