/*
 * Exposes three of CommonMainStrings0's lazy strings as static getters that take an MR.strings
 * receiver.
 */
package com.ixdavo.arrmatey.shared;

import dev.icerock.moko.resources.StringResource;

public abstract class CommonMainStrings0_androidMainKt {
    public static final StringResource getActivity(MR.strings strings) {
        // getClass() throws NullPointerException on a null receiver; strings is otherwise unused.
        // The first call also initializes CommonMainStrings0.
        strings.getClass();
        return (StringResource) CommonMainStrings0.activity$delegate.getValue();
    }

    public static final StringResource getAdd_instance(MR.strings strings) {
        strings.getClass();
        return (StringResource) CommonMainStrings0.add_instance$delegate.getValue();
    }

    public static final StringResource getAll(MR.strings strings) {
        strings.getClass();
        return (StringResource) CommonMainStrings0.all$delegate.getValue();
    }
}
