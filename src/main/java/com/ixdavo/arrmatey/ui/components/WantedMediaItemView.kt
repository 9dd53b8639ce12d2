package com.ixdavo.arrmatey.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixdavo.arrmatey.arr.api.model.WantedMediaItem

/** An item of a wanted list: its title (an episode's names its series and number) and its instance. */
@Composable
fun WantedMediaItemView(item: WantedMediaItem, modifier: Modifier = Modifier) {
    Column(modifier) {
        Text(item.title.orEmpty(), style = MaterialTheme.typography.bodyMedium)
        item.instanceName?.let {
            Text(it, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}
