/*
 * Builds a table from InstanceType ordinals to case numbers: Tracearr maps to 1, Tautulli to 2,
 * and every other constant to 0.
 */
package com.ixdavo.arrmatey.ui.components.navigation;

import com.ixdavo.arrmatey.instances.model.InstanceType;

public abstract class MonitoringNavEntriesKt$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[InstanceType.values().length];
        try {
            // If this constant is missing when the class loads, the NoSuchFieldError is swallowed
            // and its slot stays 0.
            mapping[InstanceType.Tracearr.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InstanceType.Tautulli.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
