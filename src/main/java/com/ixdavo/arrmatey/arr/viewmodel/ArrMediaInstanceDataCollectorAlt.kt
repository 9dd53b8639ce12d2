/*
 * Builds an InstanceData exactly as arrMediaInstanceDataCollector does, mapping the first
 * parameter to qualityProfiles and the remaining lists by name.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.instances.model.InstanceData

internal fun arrMediaInstanceDataCollectorAlt(
    it: List<*>,
    moviesState: List<*>,
    artistsState: List<*>,
    seriesState: List<*>,
    authors: List<*>
)
= InstanceData(
    qualityProfiles = it,
    movies = moviesState,
    artists = artistsState,
    series = seriesState,
    authors = authors,
)
