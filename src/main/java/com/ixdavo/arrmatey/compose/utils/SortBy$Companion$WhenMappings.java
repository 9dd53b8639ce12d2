/*
 * Holds a table from each InstanceType ordinal to a fixed code from 1 to 6, filled once when the
 * class loads. SortBy$Companion.defaultFor branches on these codes, so its choices do not depend
 * on the order in which InstanceType declares its constants.
 */
package com.ixdavo.arrmatey.compose.utils;

import com.ixdavo.arrmatey.instances.model.InstanceType;

public /* synthetic */ abstract class SortBy$Companion$WhenMappings {
    public static final /* synthetic */ int[] $EnumSwitchMapping$0;

    static {
        // Sized to the current constant count, and slots start at 0, so any constant not assigned
        // below maps to 0.
        int[] mapping = new int[InstanceType.values().length];
        // Each store sits in its own try, so a constant missing at run time throws
        // NoSuchFieldError and leaves only that slot at 0, instead of aborting class
        // initialisation.
        try {
            mapping[InstanceType.Sonarr.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InstanceType.Radarr.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InstanceType.Lidarr.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InstanceType.Bookshelf.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InstanceType.Chaptarr.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InstanceType.Prowlarr.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
