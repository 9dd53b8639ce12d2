/*
 * Marker interface for ratings, whose serialization is delegated to ArrRatingsSerializer.
 */
package com.ixdavo.arrmatey.arr.api.model;

import kotlinx.serialization.Serializable;

@Serializable(with = ArrRatingsSerializer.class)
public interface ArrRatings {
    public static final ArrRatings$Companion Companion = ArrRatings$Companion.$$INSTANCE;
}
