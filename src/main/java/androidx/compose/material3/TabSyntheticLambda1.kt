/*
 * Adapts a two-argument composable function to a three-argument composable call, with a kind byte
 * choosing the body. Kind 0 passes the function to TabBaselineLayout. Kind 1 passes
 * WrappedLeadingIcon a remembered wrapper of this class with kind 5. Every other kind calls the
 * function directly. Every branch returns Unit.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.Expect_jvmKt

/**
 * Shared composable lambda: [kind] selects which body runs, [function] is the wrapped content.
 */
class TabSyntheticLambda1(
    @JvmField val function: (Any?, Any?) -> Any?,
    kind: Byte,
) : (Any?, Any?, Any?) -> Any? {
    @JvmField val kind: Byte = kind

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val function = function
        when (kind.toInt()) {
            0 -> {
                val changedFlags = changed as Int
                val composer1 = composer as GapComposer
                // Bit 0 of changed, and whether changed and 0x11 differs from 16, are passed to
                // shouldExecute. For example, changed 16 masks to 16 and gives false, while 17
                // masks to 17 and gives true. When shouldExecute declines, skipToGroupEnd skips
                // the group.
                if (composer1.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    TabKt.TabBaselineLayout(function, composer1, 0)
                } else {
                    composer1.skipToGroupEnd()
                }
            }
            1 -> {
                val composer1 = composer as Composer
                MenuKt.WrappedLeadingIcon(
                    Expect_jvmKt.rememberComposableLambda(-337993913, TabSyntheticLambda1(function, 5), composer1),
                    composer1,
                    6,
                )
            }
            // all remaining kinds simply run the wrapped content
            else -> {
                val changedFlags = changed as Int
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    function.invoke(composer1, 0)
                } else {
                    composer1.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
