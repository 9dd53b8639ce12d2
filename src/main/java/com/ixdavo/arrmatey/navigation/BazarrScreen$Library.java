/*
 * Argument-free route key, used through its single INSTANCE; equality is by class alone, and the
 * fixed hash keeps equal keys hashing alike.
 */
package com.ixdavo.arrmatey.navigation;

import androidx.navigation3.runtime.NavKey;

public final class BazarrScreen$Library implements NavKey {
    public static final BazarrScreen$Library INSTANCE = new BazarrScreen$Library();

    public final boolean equals(Object obj) {
        return this == obj || obj instanceof BazarrScreen$Library;
    }

    public final int hashCode() {
        return -175212949;
    }

    public final String toString() {
        // Other Library keys print the same text; only the class tells them apart.
        return "Library";
    }
}
