/*
 * Turns a StateFlow of SelectedInstances into a Flow of nullable InstanceType by wrapping each
 * collector in a CheckSelectedCollector set up with the instance, types and variant.
 */
package com.ixdavo.arrmatey.instances.repository

import com.ixdavo.arrmatey.instances.model.Instance
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class SelectedArrRepositoryFlow(
    private val source: StateFlow<SelectedInstances>,
    private val instance: Instance,
    private val types: List<InstanceType>,
    // Selects which repository lookup the collector performs (0 = arr, 1 = playback monitoring)
    private val variant: Byte
) : Flow<InstanceType?> {
    override suspend fun collect(collector: FlowCollector<InstanceType?>) {
        // StateFlow.collect never completes normally, so collecting this flow runs until the
        // collecting coroutine is cancelled.
        source.collect(CheckSelectedCollector(collector, instance, types, variant))
    }
}
