/*
 * Exposes the lazily built confirm value as a StringResource accessor on MR.strings.
 */
package com.ixdavo.arrmatey.shared;

import dev.icerock.moko.resources.StringResource;

public abstract class CommonMainStrings4_androidMainKt {
    public static final StringResource getConfirm(MR.strings strings) {
        // Throws NullPointerException for a null strings argument, which is otherwise unused.
        strings.getClass();
        return (StringResource) CommonMainStrings4.confirm$delegate.getValue();
    }
}
