package com.ixdavo.arrmatey.ui.components

import com.ixdavo.arrmatey.arr.api.model.BookSeriesLink
import com.ixdavo.arrmatey.arr.api.model.LidarrTrack

// classId 0 orders series links by position, any other value orders tracks by absolute track number.
internal class BooksAreaComparator(private val classId: Byte): Comparator<Any> {
    /**
     * Both arguments must match the type that classId selects, or the cast throws
     * ClassCastException.
     */
    override fun compare(a: Any, b: Any): Int {
        return when(classId) {
            // compareValues sorts a null position before any non-null one.
            0.toByte() -> compareValues((a as BookSeriesLink).position, (b as BookSeriesLink).position)
            else -> (a as LidarrTrack).absoluteTrackNumber.compareTo((b as LidarrTrack).absoluteTrackNumber)
        }
    }
}
