/*
 * Packs five lists into one InstanceData, with the first parameter becoming qualityProfiles and
 * the others matched by name.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.instances.model.InstanceData

internal fun arrMediaInstanceDataCollector(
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
