/*
 * Exposes three of the lazy strings as static accessors taking an MR.strings receiver, each
 * forcing its delegate in CommonMainStrings13 on first call.
 */
package com.ixdavo.arrmatey.shared;

import dev.icerock.moko.resources.StringResource;

public abstract class CommonMainStrings13_androidMainKt {
    public static final StringResource getNo(MR.strings strings) {
        // Throws NullPointerException for a null receiver; the receiver is otherwise unused.
        strings.getClass();
        return (StringResource) CommonMainStrings13.no$delegate.getValue();
    }

    public static final StringResource getNo_history(MR.strings strings) {
        strings.getClass();
        return (StringResource) CommonMainStrings13.no_history$delegate.getValue();
    }

    public static final StringResource getNo_results_found(MR.strings strings) {
        strings.getClass();
        return (StringResource) CommonMainStrings13.no_results_found$delegate.getValue();
    }
}
