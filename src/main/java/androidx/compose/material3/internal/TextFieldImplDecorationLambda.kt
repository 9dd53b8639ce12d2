/*
 * Stores the arguments of one Decoration_3J_VO9M call. Each time a composer invokes it, it makes
 * that call again with those arguments.
 */
package androidx.compose.material3.internal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.text.TextStyle

class TextFieldImplDecorationLambda(
    private val packedValue: Long,
    private val textStyle: TextStyle,
    private val innerContent: Function2<Composer, Int, Unit>,
    changed: Int,
) : Function2<Composer, Int, Unit> {
    private val changed: Short = changed.toShort()

    override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags are ignored. The stored mask gets bit 0 forced on before conversion,
        // so a stored 4 becomes 5.
        val updateChangedFlags = Updater.updateChangedFlags(changed.toInt() or 1)
        val full = packedValue
        val style = textStyle
        val content = innerContent
        Decoration_3J_VO9M(full, style, content, composer, updateChangedFlags)
    }
}
