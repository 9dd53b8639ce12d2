/*
 * Narrows each emitted repository map to one repository and forwards it to the wrapped collector.
 * classId picks which repository class is searched for, and the entry keyed by the instance's id
 * is tried before a scan of all values.
 */
package com.ixdavo.arrmatey.instances.repository

import com.ixdavo.arrmatey.instances.model.Instance
import kotlinx.coroutines.flow.FlowCollector

/**
 * Prefers the repository of [instance] when its type is in [types],
 * otherwise falls back to the first matching repository in the map.
 */
class InstanceRepositoryCollector(
    private val collector: FlowCollector<Any?>,
    private val instance: Instance,
    private val types: List<*>,
    private val classId: Byte,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val result: Any? = when (classId.toInt()) {
            0 -> {
                val values = value as Map<*, *>

                val result = values[instance.id] as? ArrInstanceRepository
                // A keyed entry of the wrong class or type is passed over, so the scan may return
                // another instance's repository instead.
                if (result != null && result.instance.type in types) {
                    result
                } else {
                    values.values.filterIsInstance<ArrInstanceRepository>()
                        .find { it.instance.type in types }
                }
            }
            else -> {
                val values = value as Map<*, *>

                val result = values[instance.id] as? PlaybackMonitoringRepository
                if (result != null && result.instance.type in types) {
                    result
                } else {
                    values.values.filterIsInstance<PlaybackMonitoringRepository>()
                        .find { it.instance.type in types }
                }
            }
        }

        // Null is forwarded when nothing matches, so every upstream map yields exactly one
        // emission.
        collector.emit(result)
    }
}
