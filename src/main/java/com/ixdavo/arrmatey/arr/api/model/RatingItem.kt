package com.ixdavo.arrmatey.arr.api.model

import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.imdb
import com.ixdavo.arrmatey.shared.rt_fresh
import com.ixdavo.arrmatey.shared.rt_rotten
import com.ixdavo.arrmatey.shared.tmdb
import com.ixdavo.arrmatey.shared.trakt
import dev.icerock.moko.resources.ImageResource
import kotlin.math.roundToInt

/**
 * Not serializable, unlike the API models; icon and url may each be null.
 */
data class RatingItem(
    val score: String,
    val icon: ImageResource?,
    val url: String?,
)

/**
 * The ratings the item's service gives, as the details header shows them: a 0-10 value as a
 * percentage, Rotten Tomatoes and Metacritic as their own percentage. A source with no value is
 * left out; only the movie service names its sources, the others' single rating has no icon.
 */
fun ArrMedia.toRatingItems(): List<RatingItem> {
    fun tenScale(value: Double) = "${(value * 10.0).roundToInt()}%"
    fun percent(value: Double) = "${value.roundToInt()}%"
    return when (val ratings = ratings) {
        is MovieRatings -> listOfNotNull(
            ratings.imdb?.takeIf { it.value > 0 }?.let { RatingItem(tenScale(it.value), MR.images.imdb, null) },
            ratings.tmdb?.takeIf { it.value > 0 }?.let { RatingItem(tenScale(it.value), MR.images.tmdb, null) },
            ratings.rottenTomatoes?.takeIf { it.value > 0 }?.let {
                RatingItem(percent(it.value), if (it.value >= 60) MR.images.rt_fresh else MR.images.rt_rotten, null)
            },
            ratings.metacritic?.takeIf { it.value > 0 }?.let { RatingItem(percent(it.value), null, null) },
            ratings.trakt?.takeIf { it.value > 0 }?.let { RatingItem(tenScale(it.value), MR.images.trakt, null) },
        )
        is SeriesRatings -> listOfNotNull(ratings.value.takeIf { it > 0 }?.let { RatingItem(tenScale(it), null, null) })
        is LidarrRatings -> listOfNotNull(ratings.value.takeIf { it > 0 }?.let { RatingItem(tenScale(it.toDouble()), null, null) })
        is BookshelfRatings -> listOfNotNull(ratings.value.takeIf { it > 0 }?.let { RatingItem("%.1f".format(it), null, null) })
        else -> emptyList()
    }
}
