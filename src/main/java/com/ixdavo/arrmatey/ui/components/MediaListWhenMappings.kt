/*
 * Holds two lookup tables, each sized to its enum's number of values, that map an ordinal to a
 * small branch number; any ordinal not set keeps 0.
 */
package com.ixdavo.arrmatey.ui.components

import com.ixdavo.arrmatey.arr.api.model.MediaStatus
import com.ixdavo.arrmatey.mediaserver.model.MediaType

// Maps enum ordinals to the branch numbers of the `when` expressions in MediaList
internal object MediaListWhenMappings {
    @JvmField
    val mediaTypeMapping: IntArray = IntArray(MediaType.values().size).also {
        try {
            it[3] = 1
        } catch (e: NoSuchFieldError) {
        }
        try {
            it[0] = 2
        } catch (e: NoSuchFieldError) {
        }
    }

    @JvmField
    val mediaStatusMapping: IntArray = IntArray(MediaStatus.values().size).also {
        // If Continuing cannot be resolved at run time, the NoSuchFieldError is swallowed and
        // every status maps to 0.
        try {
            it[MediaStatus.Continuing.ordinal] = 1
        } catch (e: NoSuchFieldError) {
        }
    }
}
