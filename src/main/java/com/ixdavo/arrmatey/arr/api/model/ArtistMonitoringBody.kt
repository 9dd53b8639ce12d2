/*
 * Serializes an Arrtist list together with one ArtistMonitoringOption; neither field has a
 * default, so both are required.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ArtistMonitoringBody(
    val artist: List<Arrtist>,
    val monitoringOptions: ArtistMonitoringOption,
)
