/*
 * Hands callers the shared BookshelfRatings serializer singleton instead of building one.
 */
package com.ixdavo.arrmatey.arr.api.model;

import kotlinx.serialization.KSerializer;

public final class BookshelfRatings$Companion {
    public final KSerializer serializer() {
        return BookshelfRatings$$serializer.INSTANCE;
    }
}
