package com.ixdavo.arrmatey.model

import androidx.compose.runtime.Composable
import com.ixdavo.arrmatey.arr.api.model.Season
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.season_label
import com.ixdavo.arrmatey.shared.specials
import com.ixdavo.arrmatey.utils.mokoString

/**
 * One season of a series on the details screen: the season as the library manager lists it
 * ([arrSeason]), as the request service does ([seerrSeason]), and its episodes.
 */
data class SeasonWrapper(
    val seasonNumber: Int,
    val arrSeason: Season? = null,
    val seerrSeason: com.ixdavo.arrmatey.seerr.api.model.Season? = null,
    val episodes: List<EpisodeWrapper> = emptyList(),
) {
    /** "Specials" for season 0, else the numbered season label. */
    val label: String
        @Composable get() = if (seasonNumber == 0) mokoString(MR.strings.specials) else mokoString(MR.strings.season_label, seasonNumber)
}
