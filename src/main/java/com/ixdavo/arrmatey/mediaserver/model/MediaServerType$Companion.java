/*
 * Returns the MediaServerType serializer held in that enum's lazy delegate.
 */
package com.ixdavo.arrmatey.mediaserver.model;

import kotlinx.serialization.KSerializer;

public final class MediaServerType$Companion {
    public final KSerializer serializer() {
        return (KSerializer) MediaServerType.$cachedSerializer$delegate.getValue();
    }
}
