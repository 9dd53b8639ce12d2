/*
 * Reads two of the lazily built string resources, local_network and media_servers, from
 * CommonMainStrings11.
 */
package com.ixdavo.arrmatey.shared;

import dev.icerock.moko.resources.StringResource;

public abstract class CommonMainStrings11_androidMainKt {
    public static final StringResource getLocal_network(MR.strings strings) {
        // The parameter's only use is this call, which throws NullPointerException if it is null.
        strings.getClass();
        return (StringResource) CommonMainStrings11.local_network$delegate.getValue();
    }

    public static final StringResource getMedia_servers(MR.strings strings) {
        strings.getClass();
        return (StringResource) CommonMainStrings11.media_servers$delegate.getValue();
    }
}
