/*
 * Draws the inside of a calendar card for a book, album or audiobook. Each layout has an optional
 * coloured accent strip on the left, then a 50dp cover, then a title and subtitle, then a status
 * icon at the trailing end. classId picks the branch and the type that item is cast to. Books and
 * albums pick their icon from download statistics first and fall back to the monitored flag.
 * Audiobooks show only the monitored state. Null titles fall back to the shared "unknown" string
 * resource.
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
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.BookmarkBorder
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.FileDownloadDone
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.ixdavo.arrmatey.arr.api.model.ArrAlbum
import com.ixdavo.arrmatey.arr.api.model.Audiobook
import com.ixdavo.arrmatey.arr.api.model.Book
import com.ixdavo.arrmatey.arr.api.model.CoverType
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.ui.components.AlbumCover
import com.ixdavo.arrmatey.ui.components.BasePosterItem
import com.ixdavo.arrmatey.utils.AspectRatio

import dev.icerock.moko.resources.compose.stringResource

import com.ixdavo.arrmatey.ui.helpers.rememberRemoteImageData
import com.ixdavo.arrmatey.shared.unknown

// classId: 0 = book, 1 = album, anything else = audiobook.
internal class BookCalendarItemContentLambda(
    private val accentHidden: Boolean,
    private val accentColor: Color,
    private val item: Any?,
    private val titleColor: Color,
    private val subtitleColor: Color,
    private val classId: Byte,
) {
    /**
     * Every branch uses the same frame: an outer row sized to its content's minimum intrinsic
     * height, an optional 6dp accent box, and an inner row that takes the remaining width and adds
     * 12dp of padding. Only the cover, the text and the icon logic differ.
     */
    @Composable
    operator fun invoke() {
        when (classId.toInt()) {
            0 -> {
                // The cast throws if item is null or not a Book. statistics is read once here and
                // may be null, and the icon choice below handles that null.
                val book = item as Book
                val statistics = book.statistics
                // IntrinsicSize.Min gives the row a definite height, so the accent box's
                // fillMaxHeight stretches to the text's height instead of collapsing.
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(IntrinsicSize.Min),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // When accentHidden is true, no strip is drawn and the inner row, through
                    // weight(1f), takes the full width.
                    if (!accentHidden) {
                        Box(
                            modifier =
                                Modifier
                                    .width(6.dp)
                                    .fillMaxHeight()
                                    .background(color = accentColor),
                        )
                    }
                    Row(
                        modifier =
                            Modifier
                                .weight(1f)
                                .padding(
                                    all = 12.dp,
                                ),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The book uses the first image whose coverType is Cover. If there is
                        // none, a null url goes to rememberRemoteImageData. Only the width is
                        // fixed, so BasePosterItem controls the height.
                        BasePosterItem(
                            media =
                                rememberRemoteImageData(
                                    url =
                                        book.images
                                            .find { it.coverType == CoverType.Cover }
                                            ?.remoteUrl,
                                ),
                            modifier = Modifier.width(50.dp),
                        )
                        // weight(1f) lets the text column absorb the free width, which pushes the
                        // icon to the trailing edge.
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.spacedBy(2.dp),
                        ) {
                            Text(
                                text = book.title ?: stringResource(MR.strings.unknown),
                                fontWeight = FontWeight.SemiBold,
                                style = MaterialTheme.typography.titleMedium,
                                color = titleColor,
                            )
                            // Null parts are dropped and an empty series is turned into null
                            // first. Author "A" with series "S" gives "A • S", with series ""
                            // gives "A", and with both missing gives an empty line.
                            Text(
                                text =
                                    listOfNotNull(
                                        book.authorTitle,
                                        book.seriesTitle?.takeIf { it.isNotEmpty() },
                                    ).joinToString(" • "),
                                style = MaterialTheme.typography.bodyMedium,
                                color = subtitleColor,
                            )
                        }
                        // The branches are checked in order, so download progress wins over the
                        // monitored flag. For example, 100.0 gives the done icon, 40.0 gives the
                        // download icon, and null or 0.0 falls through to the bookmark icons.
                        val icon =
                            when {
                                // Only exactly 100.0 counts as complete. A null percentage or null
                                // statistics yields false, so 99.9 goes to the next branch.
                                statistics?.percentOfBooks?.equals(100.0) ?: false -> {
                                    Icons.Default.FileDownloadDone
                                }

                                (statistics?.percentOfBooks ?: 0.0) > 0.0 -> {
                                    // Any positive percentage below 100 shows a download icon.
                                    Icons.Default.Download
                                }

                                // This branch is reached only when there is no progress: an
                                // unmonitored book gets the outlined bookmark and a monitored one
                                // gets the filled bookmark.
                                !book.monitored -> {
                                    Icons.Default.BookmarkBorder
                                }

                                book.monitored -> {
                                    Icons.Default.Bookmark
                                }

                                else -> {
                                    null
                                }
                            }
                        if (icon != null) {
                            // With contentDescription set to null, accessibility services treat
                            // the icon as decorative. It is tinted with the subtitle colour.
                            Icon(
                                imageVector = icon,
                                contentDescription = null,
                                modifier = Modifier.size(20.dp),
                                tint = subtitleColor,
                            )
                        }
                    }
                }
            }

            1 -> {
                // The cast throws unless item is an ArrAlbum. Its statistics drive the icon the
                // same way as for books, but by percentOfTracks.
                val album = item as ArrAlbum
                val statistics = album.statistics
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(IntrinsicSize.Min),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (!accentHidden) {
                        Box(
                            modifier =
                                Modifier
                                    .width(6.dp)
                                    .fillMaxHeight()
                                    .background(color = accentColor),
                        )
                    }
                    Row(
                        modifier =
                            Modifier
                                .weight(1f)
                                .padding(
                                    all = 12.dp,
                                ),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // AlbumCover gets a fixed 50dp square, unlike the width-only posters in
                        // the other two branches.
                        AlbumCover(
                            album = album,
                            modifier = Modifier.size(50.dp),
                        )

                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.spacedBy(2.dp),
                        ) {
                            Text(
                                text = album.title ?: stringResource(MR.strings.unknown),
                                fontWeight = FontWeight.SemiBold,
                                style = MaterialTheme.typography.titleMedium,
                                color = titleColor,
                            )
                            // A missing artist, or an artist without a title, shows the "unknown"
                            // string, so this line is never empty the way the book subtitle can
                            // be.
                            Text(
                                text = album.artist?.title ?: stringResource(MR.strings.unknown),
                                style = MaterialTheme.typography.bodyMedium,
                                color = subtitleColor,
                            )
                        }
                        // The same priority as for books applies: exactly 100.0 percent of tracks,
                        // then any positive percentage, then the monitored flag.
                        val icon =
                            when {
                                statistics?.percentOfTracks?.equals(100.0) ?: false -> {
                                    Icons.Default.FileDownloadDone
                                }

                                (statistics?.percentOfTracks ?: 0.0) > 0.0 -> {
                                    Icons.Default.Download
                                }

                                !album.monitored -> {
                                    Icons.Default.BookmarkBorder
                                }

                                album.monitored -> {
                                    Icons.Default.Bookmark
                                }

                                else -> {
                                    null
                                }
                            }
                        if (icon != null) {
                            Icon(
                                imageVector = icon,
                                contentDescription = null,
                                modifier = Modifier.size(20.dp),
                                tint = subtitleColor,
                            )
                        }
                    }
                }
            }

            else -> {
                // Every classId other than 0 or 1 ends here, so item must be an Audiobook. This
                // branch reads no statistics.
                val audiobook = item as Audiobook
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(IntrinsicSize.Min),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (!accentHidden) {
                        Box(
                            modifier =
                                Modifier
                                    .width(6.dp)
                                    .fillMaxHeight()
                                    .background(color = accentColor),
                        )
                    }
                    Row(
                        modifier =
                            Modifier
                                .weight(1f)
                                .padding(
                                    all = 12.dp,
                                ),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The poster url comes from audiobook.poster and is null when there is no
                        // poster. The explicit Cover ratio sets the poster's shape from its 50dp
                        // width.
                        BasePosterItem(
                            media =
                                rememberRemoteImageData(
                                    url = audiobook.poster?.remoteUrl,
                                ),
                            modifier = Modifier.width(50.dp),
                            ratio = AspectRatio.Cover,
                        )
                        Column(
                            modifier = Modifier.weight(1f),
                            horizontalAlignment = Alignment.Start,
                            verticalArrangement = Arrangement.spacedBy(2.dp),
                        ) {
                            Text(
                                text = audiobook.title ?: stringResource(MR.strings.unknown),
                                fontWeight = FontWeight.SemiBold,
                                style = MaterialTheme.typography.titleMedium,
                                color = titleColor,
                            )
                            // Authors are joined with ", " and always yield a string, so that part
                            // stays in the list even when there are no authors. For example, no
                            // authors with series "S" gives " • S", and authors "A" and "B" with
                            // no series give "A, B".
                            Text(
                                text =
                                    listOfNotNull(
                                        audiobook.authors.joinToString(", "),
                                        audiobook.series?.takeIf { it.isNotEmpty() },
                                    ).joinToString(" • "),
                                style = MaterialTheme.typography.bodyMedium,
                                color = subtitleColor,
                            )
                        }
                        // With no progress data, the icon depends only on monitored: an outlined
                        // bookmark when not monitored and a filled one when monitored.
                        val icon =
                            when {
                                !audiobook.monitored -> {
                                    Icons.Default.BookmarkBorder
                                }

                                audiobook.monitored -> {
                                    Icons.Default.Bookmark
                                }

                                else -> {
                                    null
                                }
                            }
                        if (icon != null) {
                            Icon(
                                imageVector = icon,
                                contentDescription = null,
                                modifier = Modifier.size(20.dp),
                                tint = subtitleColor,
                            )
                        }
                    }
                }
            }
        }
    }
}
