package com.ixdavo.arrmatey.compose.utils

import com.ixdavo.arrmatey.arr.api.model.ArrRelease
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.age
import com.ixdavo.arrmatey.shared.file_size
import com.ixdavo.arrmatey.shared.quality
import com.ixdavo.arrmatey.shared.seeders
import com.ixdavo.arrmatey.shared.weight
import dev.icerock.moko.resources.StringResource

/**
 * How the releases of an interactive search are sorted: by the instance's ranking (its release
 * weight), age, quality, size or seeders; [resource] labels the option.
 */
enum class ReleaseSortBy {
    Weight,
    Age,
    Quality,
    Size,
    Seeders;

    val resource: StringResource
        get() = when (this) {
            Weight -> MR.strings.weight
            Age -> MR.strings.age
            Quality -> MR.strings.quality
            Size -> MR.strings.file_size
            Seeders -> MR.strings.seeders
        }

    /** The order of [releases] by this key, in [order]. */
    fun sort(releases: List<ArrRelease>, order: SortOrder): List<ArrRelease> {
        val sorted = when (this) {
            Weight -> releases.sortedBy { it.releaseWeight }
            Age -> releases.sortedBy { it.age }
            Quality -> releases.sortedBy { it.quality?.quality?.resolution ?: 0 }
            Size -> releases.sortedBy { it.size }
            Seeders -> releases.sortedBy { it.seeders }
        }
        return if (order == SortOrder.Desc) sorted.reversed() else sorted
    }
}
