/*
 * Argument-free route key, used through its single INSTANCE; equality is by class alone, and the
 * fixed hash keeps equal keys hashing alike.
 */
package com.ixdavo.arrmatey.navigation;

import androidx.navigation3.runtime.NavKey;

public final class ArrScreen$Library implements NavKey {
    public static final ArrScreen$Library INSTANCE = new ArrScreen$Library();

    public final boolean equals(Object obj) {
        return this == obj || obj instanceof ArrScreen$Library;
    }

    public final int hashCode() {
        return 646995470;
    }

    public final String toString() {
        // Other Library keys print the same text; only the class tells them apart.
        return "Library";
    }
}
