/*
 * Exposes the manager's observed selection limited to the playback monitoring types, Tracearr and
 * Tautulli.
 */
package com.ixdavo.arrmatey.instances.usecase

import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.repository.InstanceManager

class GetPlaybackMonitoringRepositoryUseCase(
    private val instanceManager: InstanceManager,
) {
    fun observeSelected() = instanceManager.getSelectedArrRepository(
        listOf(
            InstanceType.Tracearr,
            InstanceType.Tautulli
        )
    )
}
