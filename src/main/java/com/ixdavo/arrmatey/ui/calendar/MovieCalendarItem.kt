/*
 * Draws one movie entry for a calendar day: a card with the poster, the title, the release events
 * that fall on the given date, certification and studio, and a status icon. Colors come from the
 * movie's associated type, falling back to ArrOrange. In dark mode that color fills the whole
 * card; in light mode it becomes a thin bar at the left edge. The card is the content of
 * SlidableCalendarItem, which receives the movie's instance ids, the base URLs and the click
 * callback. The date parameter only decides which release labels appear.
 */
package com.ixdavo.arrmatey.ui.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTimeFilled
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.FileDownloadDone
import androidx.compose.material.icons.outlined.BookmarkBorder
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.api.model.ArrMovie
import com.ixdavo.arrmatey.arr.api.model.MediaStatus
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.digital_release
import com.ixdavo.arrmatey.shared.in_cinemas
import com.ixdavo.arrmatey.shared.physical_release
import com.ixdavo.arrmatey.shared.unknown
import com.ixdavo.arrmatey.ui.components.PosterItem
import com.ixdavo.arrmatey.ui.theme.ArrOrange
import com.ixdavo.arrmatey.ui.theme.surfaceContainerLowDark
import com.ixdavo.arrmatey.ui.theme.surfaceDark
import com.ixdavo.arrmatey.utils.mokoString
import io.ktor.http.SlidableCalendarItem
import io.ktor.http.breakable
import kotlinx.datetime.LocalDate

@Composable
fun MovieCalendarItem(
    date: LocalDate,
    movie: ArrMovie,
    baseUrls: List<String>,
    isDark: Boolean,
    authToken: Any? = null,
    onClick: (AssociatedId?) -> Unit
) {
    // When the movie has no associatedType, ArrOrange is used, so a movie always gets an accent
    // color.
    val barColor = movie.associatedType?.associatedColor ?: ArrOrange
    // In dark mode the card takes the accent color itself, so text and subtext switch to fixed
    // dark surface colors for contrast. In light mode the card uses the theme surface and theme
    // text colors instead.
    val background = if (isDark) barColor else MaterialTheme.colorScheme.surfaceContainerHigh
    val text = if (isDark) surfaceDark else MaterialTheme.colorScheme.onSurface
    val subTextColor = if (isDark) surfaceContainerLowDark else MaterialTheme.colorScheme.onSurfaceVariant

    // The Card below has no onClick of its own. onClick is handed only to SlidableCalendarItem
    // together with the instance ids and base URLs.
    SlidableCalendarItem(
        movie.instanceIds,
        baseUrls,
        onClick,
        null,
    ) {
        Card(
            modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
            shape = MaterialTheme.shapes.large,
            colors = CardDefaults.cardColors(
                containerColor = background,
                contentColor = text
            )
        ) {
            // IntrinsicSize.Min gives the row a bounded height equal to its content. This lets the
            // side bar's fillMaxHeight stretch exactly to the card's height rather than having
            // nothing to fill.
            Row(
                modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The bar is drawn only in light mode, because in dark mode the whole card already
                // carries barColor.
                if (!isDark) {
                    Box(
                        modifier = Modifier
                            .width(6.dp)
                            .fillMaxHeight()
                            .background(barColor, RectangleShape)
                    )
                }

                // weight(1f) gives this inner row all the width left after the optional 6dp bar.
                Row(
                    modifier = Modifier.weight(1f).padding(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // authToken goes in as the poster model and defaults to null when the caller
                    // omits it.
                    PosterItem(
                        media = movie,
                        modifier = Modifier.width(50.dp),
                        posterModel = authToken
                    )
                    // The weighted column takes the space between the 50dp poster and the trailing
                    // icon, so a long title wraps instead of pushing the icon out.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(2.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // A null title falls back to the localized unknown string.
                        Text(
                            text = movie.title?.breakable() ?: mokoString(MR.strings.unknown),
                            color = text,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.titleMedium
                        )
                        // Each label appears only when its date equals the calendar date. For
                        // example, a movie whose cinema and digital dates both equal the date
                        // shows two labels side by side. If none match, the row is empty but still
                        // keeps its vertical padding.
                        Row(
                            modifier = Modifier.padding(vertical = 2.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            movie.inCinemas?.let { cinemaDate ->
                                if (cinemaDate.isEqual(date)) {
                                    Text(
                                        text = mokoString(MR.strings.in_cinemas),
                                        color = subTextColor,
                                        style = MaterialTheme.typography.bodySmall
                                    )
                                }
                            }
                            movie.digitalRelease?.let { digitalDate ->
                                if (digitalDate.isEqual(date)) {
                                    Text(
                                        text = mokoString(MR.strings.digital_release),
                                        color = subTextColor,
                                        style = MaterialTheme.typography.bodySmall
                                    )
                                }
                            }
                            movie.physicalRelease?.let { physicalDate ->
                                if (physicalDate.isEqual(date)) {
                                    Text(
                                        text = mokoString(MR.strings.physical_release),
                                        color = subTextColor,
                                        style = MaterialTheme.typography.bodySmall
                                    )
                                }
                            }
                        }
                        // listOfNotNull drops missing fields. For example, certification "PG-13"
                        // with a null studio gives just "PG-13", with no separator. When both are
                        // null, the text is empty.
                        Text(
                            text = listOfNotNull(
                                movie.certification,
                                movie.studio
                            ).joinToString(" • "),
                            color = subTextColor,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    // Status icon shown at the end of the row
                    val associatedIcon = when {
                        // The first matching branch wins, so a downloaded movie shows the done
                        // icon even if unmonitored. For example, a monitored, not yet downloaded
                        // movie with status Announced and minimumAvailability Released gets the
                        // clock icon, ahead of the plain bookmark.
                        movie.isDownloaded -> Icons.Default.FileDownloadDone
                        !movie.monitored -> Icons.Outlined.BookmarkBorder
                        movie.status == MediaStatus.Released ||
                                movie.status == MediaStatus.Downloaded ||
                                (movie.status == MediaStatus.Announced && movie.minimumAvailability == MediaStatus.Released) -> Icons.Default.AccessTimeFilled
                        movie.monitored -> Icons.Default.Bookmark
                        else -> null
                    }
                    // The icon is only drawn when a branch produced one. Its null
                    // contentDescription means accessibility services treat it as decorative.
                    associatedIcon?.let {
                        Icon(
                            imageVector = it,
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = subTextColor,
                        )
                    }
                }
            }
        }
    }
}
