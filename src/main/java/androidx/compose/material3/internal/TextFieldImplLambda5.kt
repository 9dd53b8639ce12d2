/*
 * Holds every argument of one CommonDecorationBox call and repeats that call whenever a composer
 * invokes it. It keeps two changed masks because the call takes two flag words. Only the first
 * mask gets bit 0 forced on, then both pass through Updater.updateChangedFlags.
 */
package androidx.compose.material3.internal

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldLabelPosition.Attached
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl

/**
 * The nullable slot lambdas (leading, label, placeholder, prefix, suffix) are passed on unchanged,
 * so a missing slot stays null in the box.
 */
class TextFieldImplLambda5(
    private val type: TextFieldType,
    private val text: CharSequence,
    private val leading: Function2<Composer, Int, Unit>?,
    private val labelPosition: Attached,
    private val innerTextField: Function3<Any?, Composer, Int, Unit>,
    private val label: Function2<Composer, Int, Unit>?,
    private val placeholder: Function2<Composer, Int, Unit>?,
    private val prefix: Function2<Composer, Int, Unit>?,
    private val suffix: Function2<Composer, Int, Unit>?,
    private val enabled: Boolean,
    private val isError: Boolean,
    private val singleLine: Boolean,
    private val interactionSource: InteractionSource,
    private val contentPadding: PaddingValues,
    private val colors: TextFieldColors,
    private val container: ComposableLambdaImpl,
    private val changed: Int,
    private val changed1: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        val updateChangedFlags = Updater.updateChangedFlags(changed or 1)
        // The second mask gets no forced bit and is only converted.
        val updateChangedFlags1 = Updater.updateChangedFlags(changed1)
        // The flags given to invoke are never read; only the stored masks affect this call.
        CommonDecorationBox(
            type,
            text,
            leading,
            labelPosition,
            innerTextField,
            label,
            placeholder,
            prefix,
            suffix,
            enabled,
            isError,
            singleLine,
            interactionSource,
            contentPadding,
            colors,
            container,
            composer,
            updateChangedFlags,
            updateChangedFlags1,
        )
    }
}
