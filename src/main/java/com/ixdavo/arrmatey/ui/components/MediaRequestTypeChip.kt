package com.ixdavo.arrmatey.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.seerr.api.model.RequestType

/** A small label of what a request-service result is: a movie, a series or a person. */
@Composable
fun MediaRequestTypeChip(text: String, type: RequestType, modifier: Modifier = Modifier) {
    val container = when (type) {
        RequestType.Tv -> MaterialTheme.colorScheme.tertiaryContainer
        RequestType.Person -> MaterialTheme.colorScheme.secondaryContainer
        else -> MaterialTheme.colorScheme.primaryContainer
    }
    Surface(modifier = modifier, shape = MaterialTheme.shapes.small, color = container) {
        Text(text = text, style = MaterialTheme.typography.labelSmall, modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp))
    }
}
