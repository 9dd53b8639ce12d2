package com.ixdavo.arrmatey.ui.components

import com.ixdavo.arrmatey.arr.api.model.LidarrTrack

/**
 * Orders an album's tracks by their place on the release, then by the number of their track
 * number (so "10" follows "9"), then by the track number as written.
 */
object TrackNumericSorter : Comparator<LidarrTrack> {
    override fun compare(a: LidarrTrack, b: LidarrTrack): Int = compareValuesBy(
        a, b,
        { it.absoluteTrackNumber },
        { it.trackNumber?.takeWhile(Char::isDigit)?.toIntOrNull() },
        { it.trackNumber },
    )
}
