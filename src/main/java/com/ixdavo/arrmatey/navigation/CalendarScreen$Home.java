/*
 * Argument-free route key, used through its single INSTANCE; equality is by class alone, and the
 * fixed hash keeps equal keys hashing alike.
 */
package com.ixdavo.arrmatey.navigation;

import androidx.navigation3.runtime.NavKey;

public final class CalendarScreen$Home implements NavKey {
    public static final CalendarScreen$Home INSTANCE = new CalendarScreen$Home();

    public final boolean equals(Object obj) {
        return this == obj || obj instanceof CalendarScreen$Home;
    }

    public final int hashCode() {
        return 1289279063;
    }

    public final String toString() {
        // Other Home keys print the same text; only the class tells them apart.
        return "Home";
    }
}
