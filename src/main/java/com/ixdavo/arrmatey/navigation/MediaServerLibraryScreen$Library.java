/*
 * Argument-free route key, used through its single INSTANCE; equality is by class alone, and the
 * fixed hash keeps equal keys hashing alike.
 */
package com.ixdavo.arrmatey.navigation;

import androidx.navigation3.runtime.NavKey;

public final class MediaServerLibraryScreen$Library implements NavKey {
    public static final MediaServerLibraryScreen$Library INSTANCE = new MediaServerLibraryScreen$Library();

    public final boolean equals(Object obj) {
        return this == obj || obj instanceof MediaServerLibraryScreen$Library;
    }

    public final int hashCode() {
        return 767790585;
    }

    public final String toString() {
        // Other Library keys print this same text; only the class tells them apart.
        return "Library";
    }
}
