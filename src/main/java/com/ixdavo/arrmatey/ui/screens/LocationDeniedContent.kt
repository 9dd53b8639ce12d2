/*
 * Renders the notice that LocalNetworkSectionContent shows when local network switching is on but
 * location permission is not granted. It shows a message and then a tonal button whose click runs
 * the handler built by ArrConfigurationScreenLambda0 from the update callback and the context.
 */
package com.ixdavo.arrmatey.ui.screens

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.location_denied_message
import com.ixdavo.arrmatey.shared.request_location_permission
import com.ixdavo.arrmatey.utils.mokoString

@Composable
fun AnimatedVisibilityScope.LocationDeniedContent(
    context: Context,
    onInstanceInfoUpdate: (Boolean) -> Unit,
) {
    Column(
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = mokoString(MR.strings.location_denied_message),
                )
                // The handler is kept across recompositions and rebuilt only when the context or
                // the update callback changes, so the button keeps the same click instance.
                val requestAction = remember(context, onInstanceInfoUpdate) { ArrConfigurationScreenLambda0(onInstanceInfoUpdate, context) }
                FilledTonalButton(
                    onClick = requestAction,
                ) {
                // The button label is resolved from the shared string resources each time this
                // content composes.
                val strings_request_permission = mokoString(MR.strings.request_location_permission)
                Text(
                    text = strings_request_permission,
                )
            }
            }
}
