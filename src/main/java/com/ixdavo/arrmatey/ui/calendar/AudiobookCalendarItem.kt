package com.ixdavo.arrmatey.ui.calendar

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.ixdavo.arrmatey.arr.api.model.Audiobook
import com.ixdavo.arrmatey.ui.theme.ArrLightPurple
import com.ixdavo.arrmatey.ui.theme.surfaceContainerLowDark
import com.ixdavo.arrmatey.ui.theme.surfaceDark
import io.ktor.http.SlidableCalendarItem

// The Kotlin form of AudiobookCalendarItemKt.java, which Java can't build (it reads Compose colours
// through getters whose JVM names Java can't spell).

/**
 * Draws one audiobook entry. Colours follow its instance type, with ArrLightPurple as the
 * fallback, and switch to fixed dark colours when highlighted.
 */
@Composable
fun AudiobookCalendarItem(audioBook: Audiobook, instances: List<*>, highlighted: Boolean, onAction: (AssociatedId?) -> Unit) {
    val associatedColor = audioBook.associatedType?.associatedColor ?: ArrLightPurple
    val containerColor = if (highlighted) associatedColor else MaterialTheme.colorScheme.surfaceContainerHigh
    val contentColor = if (highlighted) surfaceDark else MaterialTheme.colorScheme.onSurface
    val secondaryContentColor = if (highlighted) surfaceContainerLowDark else MaterialTheme.colorScheme.onSurfaceVariant
    SlidableCalendarItem(audioBook.instanceIds, instances, onAction, null) {
        BookCalendarItemCardLambda(containerColor, contentColor, highlighted, associatedColor, audioBook, secondaryContentColor, 2).invoke()
    }
}
