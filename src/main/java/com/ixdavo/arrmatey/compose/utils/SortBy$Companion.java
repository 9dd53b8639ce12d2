/*
 * Picks sort settings per InstanceType. defaultFor chooses the initial SortBy through the code
 * table in SortBy$Companion$WhenMappings. typeEntries returns the option list held in one of
 * SortBy's delegate fields. serializer() returns SortBy's cached serializer.
 */
package com.ixdavo.arrmatey.compose.utils;

import com.ixdavo.arrmatey.instances.model.InstanceType;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlinx.serialization.KSerializer;

public final class SortBy$Companion {
    public static SortBy defaultFor(InstanceType instanceType) {
        // Null maps to -1 instead of indexing the table, so a missing type falls through to Title
        // without an exception.
        int mapped = instanceType == null ? -1 : SortBy$Companion$WhenMappings.$EnumSwitchMapping$0[instanceType.ordinal()];
        // Bookshelf and Chaptarr
        if (mapped == 4 || mapped == 5) {
            return SortBy.TitleLastFirst;
        }
        // Prowlarr
        if (mapped == 6) {
            return SortBy.Name;
        }
        // Reached for Sonarr (1), Radarr (2), Lidarr (3), null (-1) and any unassigned slot (0).
        return SortBy.Title;
    }

    public static List typeEntries(InstanceType instanceType) {
        // Switches on the raw ordinal rather than the code table, so results follow InstanceType's
        // declaration order, and a null argument throws NullPointerException.
        switch (instanceType.ordinal()) {
            case 0:
                return (List) SortBy.sonarrOps$delegate.getValue();
            case 1:
                return (List) SortBy.radarrOps$delegate.getValue();
            case 2:
                return (List) SortBy.lidarrOps$delegate.getValue();
            case 3:
            // Ordinals 3 and 4 share one list. Any ordinal without a case, for example 5, gets an
            // empty list.
            case 4:
                return (List) SortBy.readarrOps$delegate.getValue();
            case 8:
                return (List) SortBy.prowlarrOps$delegate.getValue();
            default:
                return EmptyList.INSTANCE;
        }
    }

    public final KSerializer serializer() {
        // Reads the serializer from SortBy's delegate field, so all callers get the object that
        // field holds.
        return (KSerializer) SortBy.$cachedSerializer$delegate.getValue();
    }
}
