/*
 * Keeps every argument of one Snackbar_eQBnUkQ call, so the composition can repeat that call later
 * when given only a Composer.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import kotlin.jvm.functions.Function2

// Restarts the Snackbar composable with its captured arguments.
public class `SnackbarKt$$ExternalSyntheticLambda9`(
    @JvmField val modifier: Modifier,
    @JvmField val function: Function2<*, *, *>,
    @JvmField val function1: Function2<*, *, *>,
    @JvmField val shape: Shape,
    @JvmField val l: Long,
    @JvmField val l1: Long,
    @JvmField val l2: Long,
    @JvmField val l3: Long,
    @JvmField val impl: ComposableLambdaImpl,
    @JvmField val i: Int,
) : Function2<Any?, Any?, Any?> {
    public override operator fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // ORing 1 into the captured i sets the lowest flag bit before updateChangedFlags, so i = 6
        // becomes 7; p2 is ignored, so only i feeds the flags.
        val updateChangedFlags = Updater.updateChangedFlags(i or 1)
        TabRowKt.Snackbar_eQBnUkQ(
            modifier,
            function,
            function1,
            shape,
            l,
            l1,
            l2,
            l3,
            impl,
            composer,
            updateChangedFlags
        )
        return Unit
    }
}
