/*
 * Exposes the version string resource as a getter on MR.strings, reading the shared lazy holder in
 * CommonMainStrings24.
 */
package com.ixdavo.arrmatey.shared;

import dev.icerock.moko.resources.StringResource;

public abstract class CommonMainStrings24_androidMainKt {
    public static final StringResource getVersion(MR.strings $this$version) {
        $this$version.getClass();
        return (StringResource) CommonMainStrings24.version$delegate.getValue();
    }
}
