/*
 * Provides Kotlin extension-style getters, compiled as static methods taking the receiver as an
 * argument, that return six of the lazily built string resources held in CommonMainStrings18. Each
 * getter null-checks its receiver and then reads the cached value through Lazy.getValue, which
 * creates the StringResource on the first call only.
 */
package com.ixdavo.arrmatey.shared;

import dev.icerock.moko.resources.StringResource;

public abstract class CommonMainStrings18_androidMainKt {
    public static final StringResource getRequest(MR.strings strings) {
        // The receiver is used only to trigger a NullPointerException when it is null. Its value
        // never affects which resource is returned.
        strings.getClass();
        return (StringResource) CommonMainStrings18.request$delegate.getValue();
    }

    public static final StringResource getRequests(MR.strings strings) {
        strings.getClass();
        return (StringResource) CommonMainStrings18.requests$delegate.getValue();
    }

    public static final StringResource getRetry(MR.strings strings) {
        strings.getClass();
        return (StringResource) CommonMainStrings18.retry$delegate.getValue();
    }

    public static final StringResource getRoot_folder(MR.strings strings) {
        strings.getClass();
        return (StringResource) CommonMainStrings18.root_folder$delegate.getValue();
    }

    public static final StringResource getSave(MR.strings strings) {
        strings.getClass();
        return (StringResource) CommonMainStrings18.save$delegate.getValue();
    }

    public static final StringResource getSearch(MR.strings strings) {
        strings.getClass();
        return (StringResource) CommonMainStrings18.search$delegate.getValue();
    }
}
