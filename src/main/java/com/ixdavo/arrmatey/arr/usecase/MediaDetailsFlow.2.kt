package com.ixdavo.arrmatey.arr.usecase

import com.ixdavo.arrmatey.bazarr.usecase.BazarrEpisodesCollector

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class MediaDetailsFlow(
    private val flow: StateFlow<Any?>,
    private val movieId: Long,
    private val classId: Byte
) : Flow<Any?> {
    /**
     * Collecting a StateFlow never finishes on its own, so this suspends until the caller is
     * cancelled.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // classId 0 maps Radarr details, any other value maps Sonarr details
        if (classId == 0.toByte()) {
            // The collector gets tag 1 only for classId 0. Every other byte, including negative
            // ones, gets tag 2.
            flow.collect(
                BazarrEpisodesCollector(
                    collector,
                    movieId,
                    1.toByte()
                )
            )
        } else {
            flow.collect(
                BazarrEpisodesCollector(
                    collector,
                    movieId,
                    2.toByte()
                )
            )
        }
    }
}
