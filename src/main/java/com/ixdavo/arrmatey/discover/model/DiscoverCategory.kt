/*
 * Lists the sections of the discover feed. Each one carries a fixed id string, a localized title
 * and an icon. Title and icon are chosen in exhaustive when blocks, and the ids never depend on
 * the enum's order.
 */
package com.ixdavo.arrmatey.discover.model

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.TrendingUp
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.Tv
import androidx.compose.ui.graphics.vector.ImageVector
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.popular_movies
import com.ixdavo.arrmatey.shared.popular_series
import com.ixdavo.arrmatey.shared.trending
import com.ixdavo.arrmatey.shared.upcoming_movies
import com.ixdavo.arrmatey.shared.upcoming_series
import dev.icerock.moko.resources.StringResource

/**
 * The sections of the discover feed. Callers switch on the ordinal, so the order is part of the
 * contract: trending, popular movies, upcoming movies, popular series, upcoming series.
 */
enum class DiscoverCategory(val id: String) {
    /**
     * Each id equals the lowercase constant name, so it also matches the string resource key used
     * for the title.
     */
    TRENDING("trending"),
    POPULAR_MOVIES("popular_movies"),
    UPCOMING_MOVIES("upcoming_movies"),
    POPULAR_SERIES("popular_series"),
    UPCOMING_SERIES("upcoming_series");

    /**
     * The when has no else branch, so adding a constant fails to compile until it is given a title
     * and an icon.
     */
    val title: StringResource
        get() = when (this) {
            TRENDING -> MR.strings.trending
            POPULAR_MOVIES -> MR.strings.popular_movies
            UPCOMING_MOVIES -> MR.strings.upcoming_movies
            POPULAR_SERIES -> MR.strings.popular_series
            UPCOMING_SERIES -> MR.strings.upcoming_series
        }

    val icon: ImageVector
        get() = when (this) {
            TRENDING -> Icons.AutoMirrored.Filled.TrendingUp
            POPULAR_MOVIES -> Icons.Default.Movie
            // Both upcoming sections share the calendar icon, so only their titles tell them
            // apart.
            UPCOMING_MOVIES, UPCOMING_SERIES -> Icons.Default.CalendarToday
            POPULAR_SERIES -> Icons.Default.Tv
        }
}
