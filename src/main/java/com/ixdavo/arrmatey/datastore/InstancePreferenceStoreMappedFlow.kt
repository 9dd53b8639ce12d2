/*
 * Wraps an upstream flow so that each collection passes its values through a
 * PreferenceMapCollector built from the downstream collector, the preference store and a remapped
 * class id. The wrapper keeps no state between collections, and each collect call recomputes the
 * id and collects the upstream afresh.
 */
package com.ixdavo.arrmatey.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InstancePreferenceStoreMappedFlow(
    private val flow: Flow<Any?>,
    private val store: InstancePreferenceStore,
    private val classId: Byte,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Selects which mapping the collector applies to each upstream value
        val id = when (classId) {
            0.toByte() -> 0.toByte()
            1.toByte() -> 1.toByte()
            2.toByte() -> 2.toByte()
            3.toByte() -> 3.toByte()
            4.toByte() -> 4.toByte()
            5.toByte() -> 5.toByte()
            6.toByte() -> 6.toByte()
            7.toByte() -> 7.toByte()
            8.toByte() -> 8.toByte()
            9.toByte() -> 9.toByte()
            10.toByte() -> 10.toByte()
            11.toByte() -> 12.toByte()
            12.toByte() -> 13.toByte()
            13.toByte() -> 14.toByte()
            14.toByte() -> 15.toByte()
            15.toByte() -> 16.toByte()
            16.toByte() -> 17.toByte()
            17.toByte() -> 18.toByte()
            18.toByte() -> 19.toByte()
            19.toByte() -> 20.toByte()
            20.toByte() -> 21.toByte()
            21.toByte() -> 11.toByte()
            22.toByte() -> 23.toByte()
            23.toByte() -> 22.toByte()
            24.toByte() -> 24.toByte()
            25.toByte() -> 25.toByte()
            26.toByte() -> 26.toByte()
            27.toByte() -> 27.toByte()
            28.toByte() -> 28.toByte()
            else -> 29.toByte()
        }
        // A new wrapper is built on every collect call, so separate collections each get their own
        // collector instance.
        val mappedCollector = PreferenceMapCollector(collector, store, id)
        @Suppress("UNCHECKED_CAST")
        flow.collect(mappedCollector as FlowCollector<Any?>)
    }
}
