/*
 * Draws one album as a slidable calendar card. Whether the album is highlighted picks the card's
 * colours, and the card body is a lambda given those colours along with the album.
 */
package com.ixdavo.arrmatey.ui.calendar

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.ixdavo.arrmatey.arr.api.model.ArrAlbum
import com.ixdavo.arrmatey.ui.theme.ArrGreen
import com.ixdavo.arrmatey.ui.theme.surfaceContainerLowDark
import com.ixdavo.arrmatey.ui.theme.surfaceDark
import io.ktor.http.SlidableCalendarItem

// The Kotlin form of AlbumCalendarItemKt.java, which Java can't build (it reads Compose colours
// through getters whose JVM names Java can't spell).

@Composable
fun AlbumCalendarItem(album: ArrAlbum, instances: List<*>, highlighted: Boolean, onAction: (AssociatedId?) -> Unit) {
    // Albums with no associated type fall back to ArrGreen, which also fills the card when it is
    // highlighted.
    val associatedColor = album.associatedType?.associatedColor ?: ArrGreen
    val containerColor = if (highlighted) associatedColor else MaterialTheme.colorScheme.surfaceContainerHigh
    // Highlighted cards take fixed dark-palette text colours rather than the current theme's,
    // whatever theme is active.
    val contentColor = if (highlighted) surfaceDark else MaterialTheme.colorScheme.onSurface
    val secondaryContentColor = if (highlighted) surfaceContainerLowDark else MaterialTheme.colorScheme.onSurfaceVariant
    SlidableCalendarItem(album.instanceIds, instances, onAction, null) {
        BookCalendarItemCardLambda(containerColor, contentColor, highlighted, associatedColor, album, secondaryContentColor, 1).invoke()
    }
}
