package io.ktor.http

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixdavo.arrmatey.ui.calendar.AssociatedId

// App code that the first commit's calendar cards (MovieCalendarItem, AlbumCalendarItem,
// AudiobookCalendarItem) import from this package.

/**
 * A calendar card: [content] that opens its item in the instance that holds it ([instanceIds], the
 * first of them; null when the item carries none). [instances] goes unused: an item carries one
 * instance id, as the calendar service keeps each instance's items apart.
 */
@Composable
fun SlidableCalendarItem(
    instanceIds: List<Long>,
    instances: List<*>,
    onClick: (AssociatedId?) -> Unit,
    modifier: Modifier?,
    content: @Composable () -> Unit,
) {
    Box(modifier = (modifier ?: Modifier).clickable { onClick(instanceIds.firstOrNull()?.let(::AssociatedId)) }) {
        content()
    }
}

/** The text with a zero-width space after each dot, underscore and slash, so a long dotted name can wrap there. */
fun String.breakable(): String = replace(Regex("([._/])"), "$1\u200B")
