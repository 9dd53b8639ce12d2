/*
 * Holds the companion object for the DAO implementation; it has no members, and its public
 * constructor only delegates to the private one.
 */
package com.ixdavo.arrmatey.mediaserver.database;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MediaServerIntegrationDao_Impl$Companion {
    private MediaServerIntegrationDao_Impl$Companion() {
    }

    public /* synthetic */ MediaServerIntegrationDao_Impl$Companion(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
