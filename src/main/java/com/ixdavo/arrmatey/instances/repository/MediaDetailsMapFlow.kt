/*
 * Exposes a StateFlow of media lists as a Flow of single nullable ArrMedia. It does this by
 * collecting the state through an ItemHistoryMapCollector built from the downstream collector, the
 * id and a mode number.
 */
package com.ixdavo.arrmatey.instances.repository

import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

internal class MediaDetailsMapFlow(
    private val stateFlow: StateFlow<List<ArrMedia>>,
    private val id: Long,
    private val variant: Byte,
) : Flow<ArrMedia?> {
    override suspend fun collect(collector: FlowCollector<ArrMedia?>) {
        when (variant) {
            // Variant 0 passes 6 and any other variant passes 7. A StateFlow never completes, so
            // this collect runs until its coroutine is cancelled.
            0x00 -> stateFlow.collect(
                ItemHistoryMapCollector(
                    collector,
                    id,
                    6,
                ),
            )

            else -> stateFlow.collect(
                ItemHistoryMapCollector(
                    collector,
                    id,
                    7,
                ),
            )
        }
    }
}
