/*
 * Exposes four CommonMainStrings21 resources as getters that ignore their MR.strings argument and
 * read the field's Lazy. The first call builds the resource, and each later call returns that same
 * cached object.
 */
package com.ixdavo.arrmatey.shared;

import dev.icerock.moko.resources.StringResource;

public abstract class CommonMainStrings21_androidMainKt {
    /**
     * Touching CommonMainStrings21 here also runs its static block, which only registers the
     * initializers.
     */
    public static final StringResource getStatus(MR.strings strings) {
        return (StringResource) CommonMainStrings21.status$delegate.getValue();
    }

    public static final StringResource getSwipe_sensitivity_description(MR.strings strings) {
        return (StringResource) CommonMainStrings21.swipe_sensitivity_description$delegate.getValue();
    }

    public static final StringResource getSystem_info(MR.strings strings) {
        return (StringResource) CommonMainStrings21.system_info$delegate.getValue();
    }

    public static final StringResource getTags(MR.strings strings) {
        return (StringResource) CommonMainStrings21.tags$delegate.getValue();
    }
}
