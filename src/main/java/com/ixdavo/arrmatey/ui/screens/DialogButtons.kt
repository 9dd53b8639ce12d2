package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.cancel
import com.ixdavo.arrmatey.shared.confirm
import com.ixdavo.arrmatey.utils.mokoString

/** The padding of a card's content. */
val SpacingStandard = 16.dp

/** The gap between the lines of a card. */
val SpacingXSmall = 4.dp

/** A dialog's confirm button; while [showProgress] it shows a spinner in place of its label. */
@Composable
fun ConfirmButton(showProgress: Boolean, onClick: () -> Unit) {
    TextButton(onClick = onClick, enabled = !showProgress) {
        if (showProgress) CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
        else Text(MR.strings.confirm.mokoString())
    }
}

/** A dialog's dismiss button; while [showProgress] it shows a spinner in place of its label. */
@Composable
fun DismissButton(enabled: Boolean, showProgress: Boolean, onClick: () -> Unit) {
    TextButton(onClick = onClick, enabled = enabled && !showProgress) {
        if (showProgress) CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
        else Text(MR.strings.cancel.mokoString())
    }
}
