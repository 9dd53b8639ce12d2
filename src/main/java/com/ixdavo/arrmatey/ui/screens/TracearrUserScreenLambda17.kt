/*
 * Draws one part of a user stats screen from a single TracearrUserStats, and the classId given at
 * construction chooses the part. Part 1 lays out the statistics section: a bold heading, then a
 * flow row of window cards filled by ActivityTabLambda23. If there are top genres, it adds a genre
 * heading and a chip row. That chip row is filled by a fresh instance of this class with classId
 * 2, so the section and its chips share one stats object. The chip parts loop over topGenres, wrap
 * each entry in a round Surface and hand the label to TracearrUserScreenLambda30.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.statistics
import com.ixdavo.arrmatey.shared.top_genres
import com.ixdavo.arrmatey.shared.unknown
import com.ixdavo.arrmatey.tracearr.api.model.TracearrUserStats
import com.ixdavo.arrmatey.ui.tabs.ActivityTabLambda23
import com.ixdavo.arrmatey.utils.mokoString

/**
 * Composable content for the user stats screen; [classId] selects which part is drawn.
 */
class TracearrUserScreenLambda17(
    private val stats: TracearrUserStats,
    private val classId: Byte,
) {

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke(scope: Any) {
        // Only 0, 1 and 2 have their own branch; any other byte, such as 3 or -1, draws the
        // smaller chips with fallback labels.
        when (classId.toInt()) {
            // Lazy list item with the stats card
            0 -> UserStatsCard(stats, null)

            // Statistics section with the per-window cards and the top genres
            1 -> Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Text(
                    text = mokoString(MR.strings.statistics),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium,
                )
                // When windows is null, all three values below are null and are passed on as null.
                val windows = stats.windows
                val allTime = windows?.allTime
                val last30 = windows?.last30
                val last7 = windows?.last7
                // At most two cards share a row; later ones wrap to the next row with 12 dp
                // between rows.
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    maxItemsInEachRow = 2,
                ) {
                    // The instance is invoked at once with this FlowRow scope, so what it draws
                    // becomes children of the row.
                    ActivityTabLambda23(allTime, last30, last7, 8)(this)
                }
                // The genre heading sits inside this check, so an empty list shows neither heading
                // nor chips.
                if (stats.topGenres.isNotEmpty()) {
                    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                        Text(
                            text = mokoString(MR.strings.top_genres),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.labelMedium,
                        )
                        FlowRow(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            // Part 2 gives the larger chip padding and leaves nameless genres out
                            // instead of labelling them.
                            TracearrUserScreenLambda17(stats, 2)(this)
                        }
                    }
                }
            }

            // Genre chips, genres without a name are skipped
            2 -> for (stat in stats.topGenres) {
                // A null name skips only this pass of the loop: genres Drama, null and Comedy give
                // two chips.
                val genre = stat.genre ?: continue
                Surface(
                    shape = CircleShape,
                    color = MaterialTheme.colorScheme.surfaceContainerHighest,
                ) {
                    TracearrUserScreenLambda30(genre, stat, 0)()
                }
            }

            // Smaller genre chips, genres without a name get a fallback label
            else -> for (stat in stats.topGenres) {
                // Here a null name still gets a chip, so the same three genres give three chips.
                val genre = stat.genre ?: mokoString(MR.strings.unknown)
                Surface(
                    shape = CircleShape,
                    color = MaterialTheme.colorScheme.surfaceContainerHighest,
                ) {
                    TracearrUserScreenLambda30(genre, stat, 1)()
                }
            }
        }
    }
}
