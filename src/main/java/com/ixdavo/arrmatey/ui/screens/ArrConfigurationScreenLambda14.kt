/*
 * Draws the inside of one of the configuration screen's buttons. The variant and two flags on
 * AddInstanceUiState decide the label and whether a progress spinner appears. Variants 1, 2 and
 * every value other than 0 and 3 render identical sign in content. Variant 3 differs from them
 * only in its label.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ixdavo.arrmatey.instances.state.AddInstanceUiState
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.quick_connect_start
import com.ixdavo.arrmatey.shared.sign_in
import com.ixdavo.arrmatey.shared.test_local_connection
import com.ixdavo.arrmatey.utils.mokoString

// Variant 0 is the local connection test button, 3 the quick connect start button, the rest sign in buttons.
internal class ArrConfigurationScreenLambda14(
    private val state: AddInstanceUiState,
    private val variant: Int,
) {
    /**
     * Because this is declared as an extension on RowScope, it can only be invoked inside a
     * Row-scoped slot, such as a button's content lambda.
     */
    @Composable
    fun RowScope.Content() {
        when (variant) {
            0 -> {
                // While localTesting is true, the spinner is added in front of the label rather
                // than replacing it, so the button keeps its text. The 8 dp end padding separates
                // the 16 dp spinner from that text.
                if (state.localTesting) {
                    CircularProgressIndicator(
                        modifier = Modifier.padding(end = 8.dp).size(16.dp),
                        strokeWidth = 2.dp,
                    )
                }
                Text(text = mokoString(MR.strings.test_local_connection))
            }
            1 -> {
                // While isAuthenticating is true, the 20 dp spinner replaces the label and the
                // button shows only progress. When it is false, only the text appears.
                if (state.isAuthenticating) {
                    CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
                } else {
                    Text(text = mokoString(MR.strings.sign_in))
                }
            }
            2 -> {
                if (state.isAuthenticating) {
                    CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
                } else {
                    Text(text = mokoString(MR.strings.sign_in))
                }
            }
            3 -> {
                if (state.isAuthenticating) {
                    CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
                } else {
                    Text(text = mokoString(MR.strings.quick_connect_start))
                }
            }
            else -> {
                if (state.isAuthenticating) {
                    CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
                } else {
                    Text(text = mokoString(MR.strings.sign_in))
                }
            }
        }
    }
}
