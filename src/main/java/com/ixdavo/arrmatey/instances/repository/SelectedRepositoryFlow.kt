package com.ixdavo.arrmatey.instances.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * Maps the repository map to the first repository whose instance type is in [types].
 * [classId] 0 selects an [ArrInstanceRepository], any other value a [PlaybackMonitoringRepository].
 */
class SelectedRepositoryFlow(
    private val flow: StateFlow<Map<*, *>>,
    private val types: List<*>,
    private val classId: Byte,
) : Flow<Any?> {

    /**
     * Every map the upstream StateFlow emits becomes one repository or null. Collection never
     * completes on its own and runs until cancelled.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(InstancesRepositoryCollector(collector, types, classId))
    }
}
