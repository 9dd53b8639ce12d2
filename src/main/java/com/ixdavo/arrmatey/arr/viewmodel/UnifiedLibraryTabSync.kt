package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.instances.usecase.UpdateAllPreferencesUseCase

/**
 * Copies the global preferences onto the instance or media server behind the selected tab.
 */
internal suspend fun syncTabPreferences(
    updateAllPreferencesUseCase: UpdateAllPreferencesUseCase,
    target: UnifiedLibraryTabTarget,
) {
    // Arr tabs sync by instance id and media server tabs by integration id, each through its own
    // use case method.
    when (target) {
        is UnifiedLibraryTabTarget.Arr ->
            updateAllPreferencesUseCase.syncGlobalPreferencesToInstance(target.instance.id)

        is UnifiedLibraryTabTarget.MediaServer ->
            updateAllPreferencesUseCase.syncGlobalPreferencesToMediaServer(target.integration.id)
    }
}
