/*
 * Wraps one calendar entry (a book, album or audiobook) in a full-width Material card and hands
 * the inner layout to BookCalendarItemContentLambda. classId decides which model type item is cast
 * to, and the matching id is forwarded so the inner content casts to the same type. The card uses
 * the shape from MaterialTheme, 4dp of vertical padding and the given container and content
 * colours, while the accent settings and subtitle colour pass straight through. contentColor is
 * also reused as the title colour, so the title always matches the card's content colour.
 */
package com.ixdavo.arrmatey.ui.calendar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.ixdavo.arrmatey.arr.api.model.ArrAlbum
import com.ixdavo.arrmatey.arr.api.model.Audiobook
import com.ixdavo.arrmatey.arr.api.model.Book

// classId: 0 = book, 1 = album, anything else = audiobook.
internal class BookCalendarItemCardLambda(
    private val containerColor: Color,
    private val contentColor: Color,
    private val accentHidden: Boolean,
    private val accentColor: Color,
    private val item: Any?,
    private val subtitleColor: Color,
    private val classId: Byte,
) {
    @Composable
    operator fun invoke() {
        when (classId.toInt()) {
            0 -> {
                // The cast throws if item is null or is not a Book, so callers must pair classId 0
                // with a Book.
                val book = item as Book
                Card(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(
                                vertical = 4.dp,
                            ),
                    shape = MaterialTheme.shapes.large,
                    colors =
                        CardDefaults.cardColors(
                            containerColor = containerColor,
                            contentColor = contentColor,
                        ),
                ) {
                    // The hard-coded 0 keeps the inner content on the book branch, matching this
                    // cast. contentColor is passed as titleColor, while subtitleColor is used for
                    // the secondary line and the status icon.
                    BookCalendarItemContentLambda(
                        accentHidden = accentHidden,
                        accentColor = accentColor,
                        item = book,
                        titleColor = contentColor,
                        subtitleColor = subtitleColor,
                        classId = 0,
                    ).invoke()
                }
            }

            1 -> {
                // The cast throws unless item is an ArrAlbum, so classId 1 must come with an
                // album.
                val album = item as ArrAlbum
                Card(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(
                                vertical = 4.dp,
                            ),
                    shape = MaterialTheme.shapes.large,
                    colors =
                        CardDefaults.cardColors(
                            containerColor = containerColor,
                            contentColor = contentColor,
                        ),
                ) {
                    // Forwarding 1 makes the content lambda cast item to ArrAlbum again and draw
                    // the album layout.
                    BookCalendarItemContentLambda(
                        accentHidden = accentHidden,
                        accentColor = accentColor,
                        item = album,
                        titleColor = contentColor,
                        subtitleColor = subtitleColor,
                        classId = 1,
                    ).invoke()
                }
            }

            else -> {
                // This branch takes every classId other than 0 or 1 (for example 7), so item must
                // then be an Audiobook or the cast throws.
                val audiobook = item as Audiobook
                Card(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(
                                vertical = 4.dp,
                            ),
                    shape = MaterialTheme.shapes.large,
                    colors =
                        CardDefaults.cardColors(
                            containerColor = containerColor,
                            contentColor = contentColor,
                        ),
                ) {
                    // The content lambda receives 2 rather than the original classId. It also
                    // sends anything but 0 or 1 to its audiobook branch, so a classId of 7 here
                    // still selects the audiobook layout there.
                    BookCalendarItemContentLambda(
                        accentHidden = accentHidden,
                        accentColor = accentColor,
                        item = audiobook,
                        titleColor = contentColor,
                        subtitleColor = subtitleColor,
                        classId = 2,
                    ).invoke()
                }
            }
        }
    }
}
