/*
 * Shows one line of text that sums up a movie's subtitles. The subtitle count and the missing
 * count each go into their own plural string, and both plurals are inserted into one summary
 * string.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.ixdavo.arrmatey.bazarr.api.model.BazarrMovie
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.bazarr_movie_missing_count
import com.ixdavo.arrmatey.shared.bazarr_movie_subtitle_summary
import com.ixdavo.arrmatey.shared.bazarr_movie_subtitles_count
import com.ixdavo.arrmatey.utils.mokoPlural
import com.ixdavo.arrmatey.utils.mokoString

/**
 * Holds only the movie, so each recomposition reads both counts again from the item.
 */
class BazarrMovieSubtitleSummary(private val item: BazarrMovie) {

    @Composable
    operator fun invoke() {
        val subtitleCount = item.subtitles.size
        val missingCount = item.missingSubtitles.size
        // For example, 2 subtitles and 0 missing give the plural forms for 2 and 0, in the order
        // the summary string takes them.
        Text(
            mokoString(
                MR.strings.bazarr_movie_subtitle_summary,
                mokoPlural(MR.plurals.bazarr_movie_subtitles_count, subtitleCount),
                mokoPlural(MR.plurals.bazarr_movie_missing_count, missingCount),
            ),
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
