/*
 * Argument-free route key, used through its single INSTANCE; equality is by class alone, and the
 * fixed hash keeps equal keys hashing alike.
 */
package com.ixdavo.arrmatey.navigation;

import androidx.navigation3.runtime.NavKey;

public final class DiscoverScreen$Home implements NavKey {
    public static final DiscoverScreen$Home INSTANCE = new DiscoverScreen$Home();

    public final boolean equals(Object obj) {
        return this == obj || obj instanceof DiscoverScreen$Home;
    }

    public final int hashCode() {
        return -1508683572;
    }

    public final String toString() {
        // Other Home keys print the same text; only the class tells them apart.
        return "Home";
    }
}
