/*
 * Returns the cancel StringResource through CommonMainStrings3's lazy field, creating it on first
 * call.
 */
package com.ixdavo.arrmatey.shared;

import dev.icerock.moko.resources.StringResource;

public abstract class CommonMainStrings3_androidMainKt {
    public static final StringResource getCancel(MR.strings strings) {
        // Throws NullPointerException for a null strings before the field is read.
        strings.getClass();
        return (StringResource) CommonMainStrings3.cancel$delegate.getValue();
    }
}
