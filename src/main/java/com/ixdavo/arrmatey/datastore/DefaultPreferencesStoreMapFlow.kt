/*
 * Routes a cold source flow through one of two wrapping collector classes, choosing the class and
 * its byte selector from classId. Each call to collect starts a fresh collection of source and
 * hands it a new wrapper around the downstream collector. The instance keeps only its two
 * constructor values, so separate collections share no state.
 */
package com.ixdavo.arrmatey.datastore

import com.ixdavo.arrmatey.utils.MultiSelectStateMapCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Both fields are fixed at construction, and classId is only compared against byte literals, so
 * the branches below are the whole mapping from an id to the wrapper it builds.
 */
class DefaultPreferencesStoreMapFlow<T>(
    val source: Flow<T>,
    val classId: Byte
) : Flow<T> {

    // classId selects which of the merged flow operators this instance performs
    override suspend fun collect(collector: FlowCollector<T>) {
        // Widening the downstream collector to Any? lets wrappers whose output type is not T be
        // passed; the cast is unchecked because of erasure, so nothing is verified here.
        @Suppress("UNCHECKED_CAST", "NAME_SHADOWING") val collector = collector as FlowCollector<Any?>
        when (classId) {
            // 0 and 24 were kotlinx.coroutines' own drop and take operators; the library holds
            // them (callers use Flow.drop and Flow.take), so they are dropped here.
            1.toByte() -> {
                // Ids 1 through 9 pass classId plus two as the selector, so classId 5 builds a
                // wrapper with selector 7.
                source.collect(DefaultPreferencesStoreMapCollector(collector, 3.toByte()))
            }

            2.toByte() -> {
                source.collect(DefaultPreferencesStoreMapCollector(collector, 4.toByte()))
            }

            3.toByte() -> {
                source.collect(DefaultPreferencesStoreMapCollector(collector, 5.toByte()))
            }

            4.toByte() -> {
                source.collect(DefaultPreferencesStoreMapCollector(collector, 6.toByte()))
            }

            5.toByte() -> {
                source.collect(DefaultPreferencesStoreMapCollector(collector, 7.toByte()))
            }

            6.toByte() -> {
                source.collect(DefaultPreferencesStoreMapCollector(collector, 8.toByte()))
            }

            7.toByte() -> {
                source.collect(DefaultPreferencesStoreMapCollector(collector, 9.toByte()))
            }

            8.toByte() -> {
                source.collect(DefaultPreferencesStoreMapCollector(collector, 10.toByte()))
            }

            9.toByte() -> {
                source.collect(DefaultPreferencesStoreMapCollector(collector, 11.toByte()))
            }

            10.toByte() -> {
                // Id 10 breaks that run and passes selector 0.
                source.collect(DefaultPreferencesStoreMapCollector(collector, 0.toByte()))
            }

            11.toByte() -> {
                // Ids 11 to 13 map to 15 to 17 (offset four), and ids 14 to 18 below map to 20 to
                // 24 (offset six).
                source.collect(DefaultPreferencesStoreMapCollector(collector, 15.toByte()))
            }

            12.toByte() -> {
                source.collect(DefaultPreferencesStoreMapCollector(collector, 16.toByte()))
            }

            13.toByte() -> {
                source.collect(DefaultPreferencesStoreMapCollector(collector, 17.toByte()))
            }

            14.toByte() -> {
                source.collect(DefaultPreferencesStoreMapCollector(collector, 20.toByte()))
            }

            15.toByte() -> {
                source.collect(DefaultPreferencesStoreMapCollector(collector, 21.toByte()))
            }

            16.toByte() -> {
                source.collect(DefaultPreferencesStoreMapCollector(collector, 22.toByte()))
            }

            17.toByte() -> {
                source.collect(DefaultPreferencesStoreMapCollector(collector, 23.toByte()))
            }

            18.toByte() -> {
                source.collect(DefaultPreferencesStoreMapCollector(collector, 24.toByte()))
            }

            19.toByte() -> {
                // Ids 19 and 20 are single cases, with selectors 27 and 29.
                source.collect(DefaultPreferencesStoreMapCollector(collector, 27.toByte()))
            }

            20.toByte() -> {
                source.collect(DefaultPreferencesStoreMapCollector(collector, 29.toByte()))
            }

            21.toByte() -> {
                // Ids 21 to 23 switch to the multi-select wrapper class, with selectors 4, 9 and
                // 11.
                source.collect(MultiSelectStateMapCollector(collector, 4.toByte()))
            }

            22.toByte() -> {
                source.collect(MultiSelectStateMapCollector(collector, 9.toByte()))
            }

            23.toByte() -> {
                source.collect(MultiSelectStateMapCollector(collector, 11.toByte()))
            }

            else -> {
                // Any classId not matched above uses the multi-select wrapper with selector 16.
                source.collect(MultiSelectStateMapCollector(collector, 16.toByte()))
            }
        }
    }
}
