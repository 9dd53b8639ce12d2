/*
 * Search filter that keeps results coming from one instance type, with its id, label, icon and
 * color all derived from that type.
 */
package com.ixdavo.arrmatey.discover.model;

import com.ixdavo.arrmatey.instances.model.InstanceType;

import dev.icerock.moko.resources.ImageResource;

import kotlin.NoWhenBranchMatchedException;

public final class SearchFilter$Instance implements SearchFilter {
    public final InstanceType type;
    public final String id;
    public final String displayName;
    public final ImageResource icon;
    public final long color;

    /**
     * Every display field comes from type: for a type named Seerr, the id becomes instance_Seerr
     * and the label becomes Seerr.
     */
    public SearchFilter$Instance(InstanceType type) {
        this.type = type;
        this.id = "instance_" + type.name();
        this.displayName = type.name();
        this.icon = type.tabIcon;
        this.color = type.associatedColor;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final String getDisplayName() {
        return this.displayName;
    }

    @Override
    public final ImageResource getIcon() {
        return this.icon;
    }

    @Override
    public final long getColor_0d7_KjU() {
        return this.color;
    }

    /**
     * Equality and hashing use type alone, which is enough because every other field is derived
     * from it.
     */
    @Override
    public final int hashCode() {
        return this.type.hashCode();
    }

    @Override
    public final String toString() {
        return "Instance(type=" + this.type + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof SearchFilter$Instance
                && this.type == ((SearchFilter$Instance) other).type;
    }

    /**
     * Arr media results match when their instance type equals this one. Seerr media and person
     * results match only the Seerr filter, and media-server results never match. Any other
     * SearchResult subtype throws NoWhenBranchMatchedException.
     */
    @Override
    public final boolean matches(SearchResult result) {
        if (result instanceof SearchResult$ArrMediaResult) {
            return ((SearchResult$ArrMediaResult) result).getInstanceType() == this.type;
        } else if (result instanceof SearchResult$SeerrMediaResult) {
            return this.type == InstanceType.Seerr;
        } else if (result instanceof SearchResult$SeerrPersonResult) {
            return this.type == InstanceType.Seerr;
        } else if (result instanceof SearchResult$MediaServerResult) {
            return false;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
