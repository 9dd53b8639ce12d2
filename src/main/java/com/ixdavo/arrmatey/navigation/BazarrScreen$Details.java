/*
 * Route key carrying an id and a BazarrMediaType; two keys are equal only when both the id and the
 * type match.
 */
package com.ixdavo.arrmatey.navigation;

import androidx.navigation3.runtime.NavKey;

import com.ixdavo.arrmatey.bazarr.api.model.BazarrMediaType;

public final class BazarrScreen$Details implements NavKey {
    public final long id;
    public final BazarrMediaType type;

    public BazarrScreen$Details(long id, BazarrMediaType type) {
        this.id = id;
        this.type = type;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BazarrScreen$Details)) {
            return false;
        }
        BazarrScreen$Details details = (BazarrScreen$Details) obj;
        // The type is compared by reference with ==.
        return this.id == details.id && this.type == details.type;
    }

    public final int hashCode() {
        // The type must be non-null here. For example, id 5 gives Long.hashCode 5, times 31 is
        // 155, plus the type's hash.
        return this.type.hashCode() + (Long.hashCode(this.id) * 31);
    }

    public final String toString() {
        return "Details(id=" + this.id + ", type=" + this.type + ")";
    }
}
