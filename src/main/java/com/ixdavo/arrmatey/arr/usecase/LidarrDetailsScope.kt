package com.ixdavo.arrmatey.arr.usecase

import com.ixdavo.arrmatey.instances.repository.ArrInstanceRepository
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

// Runs three detail loads in parallel; base 0 selects the artist loads, base 3 the author loads.
internal suspend fun loadLidarrDetailsScope(
    repository: ArrInstanceRepository,
    artistId: Long,
    base: Int,
) = coroutineScope {
    // coroutineScope returns only after all three launches finish; if one fails, its siblings are
    // cancelled and the error is rethrown.
    launch { loadLidarrDetailsLaunch(repository, artistId, base) }
    launch { loadLidarrDetailsLaunch(repository, artistId, base + 1) }
    launch { loadLidarrDetailsLaunch(repository, artistId, base + 2) }
}
