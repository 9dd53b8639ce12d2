/*
 * Draws a Material button whose inner content is swapped by AnimatedContent keyed on isConfirming.
 * The button never changes that flag itself. The caller owns both the flag and the click, so any
 * two-step confirm comes from the caller setting isConfirming on one click and acting on the next.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.are_you_sure
import com.ixdavo.arrmatey.utils.mokoString

/**
 * A button whose label turns into a warning prompt while [isConfirming] is true, fading between
 * the two.
 */
@Composable
fun ConfirmableButton(
    isConfirming: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit,
) {
    Button(onClick = onClick, modifier = modifier, enabled = enabled, colors = colors) {
        // AnimatedContent animates only when isConfirming changes value. The lambda's confirming
        // is the state being drawn, which can differ from isConfirming while the old content fades
        // out.
        AnimatedContent(targetState = isConfirming, label = "ConfirmableButtonContent") { confirming ->
            Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                if (confirming) {
                    // The icon has no content description because the text beside it carries the
                    // meaning.
                    Icon(Icons.Default.Warning, contentDescription = null)
                    Spacer(Modifier.width(4.dp))
                    // In the confirming state the caller's content is not drawn at all; only the
                    // warning icon and this text appear.
                    Text(mokoString(MR.strings.are_you_sure))
                } else {
                    // The caller's content runs inside the centred Row, so it gets RowScope and is
                    // laid out horizontally.
                    content()
                }
            }
        }
    }
}
