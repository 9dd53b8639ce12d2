/*
 * Takes Unit as input and only sets the monitor status to success with a localized message, the
 * same status flow that item edits report to.
 */
package com.ixdavo.arrmatey.instances.repository

import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.monitoring_updated_successfully

internal class UpdateMonitoringHandler(
    private val repository: LibraryRepository,
) : suspend (Unit) -> Unit {
    override suspend fun invoke(value: Unit) {
        repository._monitorStatus.value = OperationStatus.Success(
            repository.mokoStrings.getString(MR.strings.monitoring_updated_successfully)
        )
    }
}
