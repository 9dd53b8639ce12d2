/*
 * Shows a series' subtitle progress as one plural string, built from the number of episode files
 * and the total episode count.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.ixdavo.arrmatey.bazarr.api.model.BazarrSeries
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.bazarr_series_subtitle_count
import com.ixdavo.arrmatey.utils.mokoPlural

import dev.icerock.moko.resources.PluralsResource

/**
 * Holds only the series, so the counts are read again from the item on each recomposition.
 */
class BazarrSeriesSubtitleCount(private val item: BazarrSeries) {

    @Composable
    operator fun invoke() {
        val episodeFileCount = item.episodeFileCount
        // The total is files plus missing: 7 files and 3 missing give a total of 10.
        val episodeTotal = item.episodeMissingCount + episodeFileCount
        val pluralResource: PluralsResource = MR.plurals.bazarr_series_subtitle_count
        // The total picks the plural form, and both counts fill the format with files first, then
        // total. With 7 files and a total of 10, the arguments are 10, 7, 10.
        Text(
            mokoPlural(pluralResource, episodeTotal, episodeFileCount, episodeTotal),
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
