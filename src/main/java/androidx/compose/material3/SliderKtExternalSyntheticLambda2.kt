/*
 * Packs the arguments of one of two composable calls, Slider or PieChartHost, into a shared set of
 * untyped fields so one callable can replay either call later. Each constructor fixes classId and
 * stores its arguments by position. invoke reads classId, casts the fields back to the types its
 * branch needs, and calls the composable with the Composer it is handed. The cast types must match
 * what the matching constructor stored, or invoke fails with a ClassCastException.
 */
package androidx.compose.material3

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import com.patrykandpatrick.vico.compose.pie.PieChart
import com.patrykandpatrick.vico.compose.pie.PieChartHostKt
import com.patrykandpatrick.vico.compose.pie.data.PieChartModelProducer
import kotlin.ranges.ClosedFloatRange

// Restart lambda shared by Slider (classId 0) and PieChartHost (classId 1).
public class SliderKtExternalSyntheticLambda2 : Function2<Any?, Any?, Any?> {
    /**
     * The slider constructor sets 0 and the pie constructor sets 1; invoke treats any value other
     * than 0 as the pie case.
     */
    public val classId: Byte
    public val value: Float
    /**
     * Holds the slider's value-change callback when classId is 0 and the PieChart when it is 1;
     * the other Any? fields are shared the same way.
     */
    public val onValueChangeOrChart: Any?
    public val modifier: Modifier
    public val flag: Boolean
    public val rangeOrProducer: Any?
    public val colorsOrSpec: Any?
    public val sourceOrContent: Any?

    public constructor(
        f: Float,
        function: Function1<Float, Unit>,
        modifier: Modifier,
        z: Boolean,
        range: ClosedFloatRange,
        colors: SliderColors,
        source: MutableInteractionSource,
        changed: Int
    ) {
        classId = 0
        value = f
        onValueChangeOrChart = function
        this.modifier = modifier
        flag = z
        rangeOrProducer = range
        colorsOrSpec = colors
        sourceOrContent = source
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        return when (classId.toInt()) {
            0 -> {
                val function = onValueChangeOrChart as Function1<Float, Unit>
                val range = rangeOrProducer as ClosedFloatRange
                val colors = colorsOrSpec as SliderColors
                val source = sourceOrContent as MutableInteractionSource
                val composer = composerArg as Composer
                // Computed from a fixed constant, so each replay of either branch passes the same
                // flags.
                val updateChangedFlags = Updater.updateChangedFlags(385)
                SliderKt.Slider(value, function, modifier, flag, range, colors, source, composer, updateChangedFlags)
                Unit
            }
            else -> {
                val chart = onValueChangeOrChart as PieChart
                val producer = rangeOrProducer as PieChartModelProducer
                val spec = colorsOrSpec as AnimationSpec<Float>
                val function = sourceOrContent as Function3<Any?, Any?, Any?, Unit>
                val composer = composerArg as Composer
                val updateChangedFlags = Updater.updateChangedFlags(385)
                // flag goes before value here, matching the z, f order of the second constructor.
                PieChartHostKt.PieChartHost_PfoAEA0(chart, producer, modifier, spec, flag, value, function, composer,
                    updateChangedFlags)
                Unit
            }
        }
    }

    public constructor(
        chart: PieChart,
        producer: PieChartModelProducer,
        modifier: Modifier,
        spec: AnimationSpec<*>,
        z: Boolean,
        f: Float,
        function: Function3<*, *, *, *>,
        changed: Int
    ) {
        classId = 1
        onValueChangeOrChart = chart
        rangeOrProducer = producer
        this.modifier = modifier
        colorsOrSpec = spec
        flag = z
        value = f
        sourceOrContent = function
    }
}
