/*
 * Gives Android code the today resource through an MR.strings receiver it never reads.
 */
package com.ixdavo.arrmatey.shared;

import dev.icerock.moko.resources.StringResource;

public abstract class CommonMainStrings22_androidMainKt {
    public static final StringResource getToday(MR.strings strings) {
        return (StringResource) CommonMainStrings22.today$delegate.getValue();
    }
}
