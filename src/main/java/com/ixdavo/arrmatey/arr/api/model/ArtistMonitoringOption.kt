package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

/**
 * The monitoring choice applied to each listed artist. Written in Kotlin for the serializable body
 * that holds it; ArtistMonitoringOption.java and its serializer and companion stay out of the
 * build as repeats of this file.
 */
@Serializable
data class ArtistMonitoringOption(val monitor: ArtistMonitorType)
