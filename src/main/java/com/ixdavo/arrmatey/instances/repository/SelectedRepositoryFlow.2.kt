/*
 * Wraps a typed flow as a Flow<Any?> that, when collected, turns its byte class id into a wrapper
 * index and sends the upstream values through a LibraryCollector.
 */
package com.ixdavo.arrmatey.instances.repository

import com.ixdavo.arrmatey.arr.viewmodel.LibraryCollector
import com.ixdavo.arrmatey.instances.model.Instance
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SelectedRepositoryFlow<T>(
    private val flow: Flow<T>,
    private val instance: Instance,
    private val classId: Byte,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each flow variant (Seerr, Bazarr, Prowlarr, Tautulli, Tracearr) forwards to its own collector variant
        val wrapperIndex: Byte = when (classId.toInt()) {
            0 -> 3
            1 -> 1
            2 -> 2
            3 -> 4
            else -> 5
        }

        flow.collect(LibraryCollector(collector, instance, wrapperIndex))
    }
}
