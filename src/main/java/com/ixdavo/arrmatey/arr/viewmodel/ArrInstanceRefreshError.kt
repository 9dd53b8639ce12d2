/*
 * Builds a failed-refresh error message lazily, reading the instance label from the repository
 * only when invoked.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.instances.repository.ArrInstanceRepository

internal class ArrInstanceRefreshError(
    private val repository: ArrInstanceRepository,
    private val kind: Byte
) : (() -> String) {
    override operator fun invoke(): String {
        val instanceLabel = repository.instance.label
        // Kind 0 names the status and 1 the library; any other value, negatives included, names
        // activity tasks.
        return when (kind) {
            0.toByte() -> "Error refreshing Arr instance status $instanceLabel"
            1.toByte() -> "Error refreshing library for $instanceLabel"
            else -> "Error refreshing activity tasks for $instanceLabel"
        }
    }
}
