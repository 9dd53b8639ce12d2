/*
 * Centres the localised no-activity text in a box. The box gets its size only from the caller's
 * modifier, so the text is centred within whatever area that modifier gives.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.no_activity
import com.ixdavo.arrmatey.utils.mokoString

/** An activity list with nothing in it. */
@Composable
fun EmptyActivityState(modifier: Modifier = Modifier) {
    Box(modifier, contentAlignment = Alignment.Center) {
        Text(mokoString(MR.strings.no_activity), style = MaterialTheme.typography.bodyLarge)
    }
}
