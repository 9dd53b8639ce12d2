package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.internal.KeyValueSerializer

/**
 * Decodes ArrRatings through the generic key-value serializer for that class.
 */
object ArrRatingsSerializer : KeyValueSerializer<ArrRatings>(ArrRatings::class)
