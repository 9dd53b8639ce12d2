/*
 * Reduces each emitted repository map to the first repository whose instance type is in types,
 * with no per-instance preference, and forwards that result or null downstream.
 */
package com.ixdavo.arrmatey.instances.repository

import kotlinx.coroutines.flow.FlowCollector

class InstancesRepositoryCollector(
    private val collector: FlowCollector<Any?>,
    private val types: List<*>,
    private val classId: Byte,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // With classId 0 only ArrInstanceRepository values count, and firstOrNull follows the
        // map's iteration order.
        val result: Any? = when (classId.toInt()) {
            0 -> {
                val values = (value as Map<*, *>).values
                    .filterIsInstance<ArrInstanceRepository>()
                values.firstOrNull { types.contains(it.instance.type) }
            }
            else -> {
                val values = (value as Map<*, *>).values
                    .filterIsInstance<PlaybackMonitoringRepository>()
                values.firstOrNull { types.contains(it.instance.type) }
            }
        }

        collector.emit(result)
    }
}
