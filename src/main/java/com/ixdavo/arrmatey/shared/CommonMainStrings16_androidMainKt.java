/*
 * Exposes three entries of CommonMainStrings16 as accessors taking an MR.strings receiver. Each
 * reads the field's Lazy, so the StringResource is built on the first call and reused afterwards.
 */
package com.ixdavo.arrmatey.shared;

import dev.icerock.moko.resources.StringResource;

public abstract class CommonMainStrings16_androidMainKt {
    public static final StringResource getPath(MR.strings strings) {
        // getClass() here only forces a NullPointerException when strings is null. The cast below
        // relies on the factory behind the field returning a StringResource.
        strings.getClass();
        return (StringResource) CommonMainStrings16.path$delegate.getValue();
    }

    public static final StringResource getPaused(MR.strings strings) {
        strings.getClass();
        return (StringResource) CommonMainStrings16.paused$delegate.getValue();
    }

    public static final StringResource getPending(MR.strings strings) {
        strings.getClass();
        return (StringResource) CommonMainStrings16.pending$delegate.getValue();
    }
}
