package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

import com.ixdavo.arrmatey.utils.mokoString

import dev.icerock.moko.resources.StringResource

// Grid cell showing a string resource, either as a bold body label or as a large title
internal fun queueItemInfoSheetText(
    resource: StringResource,
    bodyStyle: Boolean
): @Composable LazyGridItemScope.() -> Unit = {
    if (bodyStyle) {
        // The function returns a lambda rather than composing directly, so it can serve as grid
        // item content. The resource is resolved each time that cell composes.
        Text(
            text = resource.mokoString(),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.bodyMedium
        )
    } else {
        Text(
            text = resource.mokoString(),
            style = MaterialTheme.typography.titleLarge
        )
    }
}
