/*
 * Exposes two CommonMainStrings14 entries as MR.strings accessors, each returning the cached
 * StringResource from its field.
 */
package com.ixdavo.arrmatey.shared;

import dev.icerock.moko.resources.StringResource;

public abstract class CommonMainStrings14_androidMainKt {
    public static final StringResource getNo_type_instances_message(MR.strings strings) {
        // getClass() only raises a NullPointerException when strings is null. The receiver is not
        // used otherwise.
        strings.getClass();
        return (StringResource) CommonMainStrings14.no_type_instances_message$delegate.getValue();
    }

    public static final StringResource getNone(MR.strings strings) {
        strings.getClass();
        return (StringResource) CommonMainStrings14.none$delegate.getValue();
    }
}
