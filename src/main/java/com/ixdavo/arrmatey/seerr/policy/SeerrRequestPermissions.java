/*
 * Holds four independent yes/no flags about a request as an immutable value, with field-by-field
 * equality, a matching hash code and a readable string form, so two instances built from the same
 * four booleans behave as the same value in sets and maps.
 */
package com.ixdavo.arrmatey.seerr.policy;

import androidx.collection.IntIntPair$$ExternalSyntheticOutline0;

public final class SeerrRequestPermissions {
    public final boolean canConfigureAdvanced;
    public final boolean canRequestForOtherUsers;
    public final boolean canRequestThis;
    public final boolean willAutoApprove;

    /**
     * Arguments come in the same order as the fields and are all booleans, so swapping two of them
     * at a call site still compiles; callers must pass them in this exact order.
     */
    public SeerrRequestPermissions(boolean canConfigureAdvanced, boolean canRequestForOtherUsers, boolean canRequestThis, boolean willAutoApprove) {
        this.canConfigureAdvanced = canConfigureAdvanced;
        this.canRequestForOtherUsers = canRequestForOtherUsers;
        this.canRequestThis = canRequestThis;
        this.willAutoApprove = willAutoApprove;
    }

    /**
     * Equal only when all four flags match; an object of any other type is unequal, and so is null
     * because instanceof is false for it.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeerrRequestPermissions)) {
            return false;
        }
        SeerrRequestPermissions seerrRequestPermissions = (SeerrRequestPermissions) obj;
        if (this.canConfigureAdvanced != seerrRequestPermissions.canConfigureAdvanced) {
            return false;
        }
        if (this.canRequestForOtherUsers != seerrRequestPermissions.canRequestForOtherUsers) {
            return false;
        }
        if (this.canRequestThis != seerrRequestPermissions.canRequestThis) {
            return false;
        }
        return this.willAutoApprove == seerrRequestPermissions.willAutoApprove;
    }

    public final int hashCode() {
        // Starts from canConfigureAdvanced's Boolean.hashCode times 31, passes that with 31 and
        // each middle flag through the helper in field order, then adds willAutoApprove's hash
        // last, so equal objects hash alike.
        return Boolean.hashCode(this.willAutoApprove) + IntIntPair$$ExternalSyntheticOutline0.m(IntIntPair$$ExternalSyntheticOutline0.m(Boolean.hashCode(this.canConfigureAdvanced) * 31, 31, this.canRequestForOtherUsers), 31, this.canRequestThis);
    }

    /**
     * Prints each flag as name=value in field order, for example
     * SeerrRequestPermissions(canConfigureAdvanced=false, canRequestForOtherUsers=false,
     * canRequestThis=true, willAutoApprove=true).
     */
    public final String toString() {
        return "SeerrRequestPermissions(canConfigureAdvanced=" + this.canConfigureAdvanced + ", canRequestForOtherUsers=" + this.canRequestForOtherUsers + ", canRequestThis=" + this.canRequestThis + ", willAutoApprove=" + this.willAutoApprove + ")";
    }
}
