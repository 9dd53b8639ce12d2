/*
 * serializer() returns the single shared PageInfo serializer instance.
 */
package com.ixdavo.arrmatey.client.paging;

import kotlinx.serialization.KSerializer;

public final class PageInfo$Companion {
    public final KSerializer<PageInfo> serializer() {
        return PageInfo$$serializer.INSTANCE;
    }
}
