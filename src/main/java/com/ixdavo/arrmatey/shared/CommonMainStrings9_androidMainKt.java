/*
 * Android-side static getters, each returning one of CommonMainStrings9's lazily built
 * StringResource values, taking the MR.strings receiver only as an extension-style argument.
 */
package com.ixdavo.arrmatey.shared;

import dev.icerock.moko.resources.StringResource;

public abstract class CommonMainStrings9_androidMainKt {
    public static final StringResource getHistory(MR.strings strings) {
        // getClass() throws NullPointerException on a null receiver before the lazy is read.
        strings.getClass();
        return (StringResource) CommonMainStrings9.history$delegate.getValue();
    }

    public static final StringResource getHost_endpoint(MR.strings strings) {
        strings.getClass();
        return (StringResource) CommonMainStrings9.host_endpoint$delegate.getValue();
    }

    public static final StringResource getIn_cinemas(MR.strings strings) {
        strings.getClass();
        return (StringResource) CommonMainStrings9.in_cinemas$delegate.getValue();
    }
}
