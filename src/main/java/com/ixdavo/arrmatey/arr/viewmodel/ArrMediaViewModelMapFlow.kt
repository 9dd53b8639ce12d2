/*
 * Turns one StateFlow<Any> into a Flow<Any> that sends every upstream value through a wrapping
 * collector before it reaches the caller. The constructor's classId fixes which collector type and
 * integer argument are used. Each collect call wraps the caller's collector and then collects the
 * source flow into that wrapper. A StateFlow's collect does not complete normally, so collection
 * runs until it is cancelled.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.arr.usecase.LibraryCollector
import com.ixdavo.arrmatey.datastore.PreferencesMapCollector
import com.ixdavo.arrmatey.utils.MultiSelectStateMapCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * Shared mapping flow: [classId] selects which mapping collector
 * wraps the downstream collector when the source state flow is collected.
 */
class ArrMediaViewModelMapFlow(
    private val flow: StateFlow<Any>,
    private val classId: Byte,
) : Flow<Any> {

    /**
     * A new wrapper is built on every call, so two concurrent collectors never share one wrapper
     * instance.
     */
    override suspend fun collect(
        collector: FlowCollector<Any>,
    ) {
        // Only classIds 0 to 24 have their own branch. Every other byte value falls to the else
        // branch, including negative ones, since Byte covers -128 to 127. For example, classId 30
        // or -1 both get MultiSelectStateMapCollector with 8.
        when (classId) {
            // ClassIds 0 to 11 all use LibraryCollector and differ only in its integer argument.
            0.toByte() -> flow.collect(LibraryCollector(collector, 11))
            1.toByte() -> flow.collect(LibraryCollector(collector, 4))
            2.toByte() -> flow.collect(LibraryCollector(collector, 14))
            3.toByte() -> flow.collect(LibraryCollector(collector, 16))
            4.toByte() -> flow.collect(LibraryCollector(collector, 18))
            5.toByte() -> flow.collect(LibraryCollector(collector, 20))
            6.toByte() -> flow.collect(LibraryCollector(collector, 22))
            7.toByte() -> flow.collect(LibraryCollector(collector, 24))
            8.toByte() -> flow.collect(LibraryCollector(collector, 25))
            9.toByte() -> flow.collect(LibraryCollector(collector, 26))
            10.toByte() -> flow.collect(LibraryCollector(collector, 27))
            11.toByte() -> flow.collect(LibraryCollector(collector, 28))
            // ClassIds 12 to 16 use MoreScreenMapCollector, which resolves from this package
            // without an import.
            12.toByte() -> flow.collect(MoreScreenMapCollector(collector, 0))
            13.toByte() -> flow.collect(MoreScreenMapCollector(collector, 3))
            14.toByte() -> flow.collect(MoreScreenMapCollector(collector, 4))
            15.toByte() -> flow.collect(MoreScreenMapCollector(collector, 5))
            16.toByte() -> flow.collect(MoreScreenMapCollector(collector, 6))
            // ClassIds 17 to 19 use PreferencesMapCollector.
            17.toByte() -> flow.collect(PreferencesMapCollector(collector, 18))
            18.toByte() -> flow.collect(PreferencesMapCollector(collector, 19))
            19.toByte() -> flow.collect(PreferencesMapCollector(collector, 25))
            // ClassIds 20 to 24, together with the else branch, use MultiSelectStateMapCollector.
            20.toByte() -> flow.collect(MultiSelectStateMapCollector(collector, 1))
            21.toByte() -> flow.collect(MultiSelectStateMapCollector(collector, 2))
            22.toByte() -> flow.collect(MultiSelectStateMapCollector(collector, 3))
            23.toByte() -> flow.collect(MultiSelectStateMapCollector(collector, 6))
            24.toByte() -> flow.collect(MultiSelectStateMapCollector(collector, 7))
            else -> flow.collect(MultiSelectStateMapCollector(collector, 8))
        }
    }
}
