/*
 * Route key wrapping one DiscoverCategory; keys are equal when they hold the same category
 * reference, and the hash is simply that category's hash.
 */
package com.ixdavo.arrmatey.navigation;

import androidx.navigation3.runtime.NavKey;

import com.ixdavo.arrmatey.discover.model.DiscoverCategory;

public final class DiscoverScreen$Category implements NavKey {
    public final DiscoverCategory category;

    public DiscoverScreen$Category(DiscoverCategory category) {
        this.category = category;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also rejects null before the cast.
        return (obj instanceof DiscoverScreen$Category) && this.category == ((DiscoverScreen$Category) obj).category;
    }

    public final int hashCode() {
        // The category must be non-null, since its own hashCode is called.
        return this.category.hashCode();
    }

    public final String toString() {
        return "Category(category=" + this.category + ")";
    }
}
