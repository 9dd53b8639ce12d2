package com.ixdavo.arrmatey.arr.viewmodel

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.repository.ArrInstanceRepository
import com.ixdavo.networking.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

// ═════════════════════════════════════════════════════════════════════════
// SEARCH ACTIONS
// ═════════════════════════════════════════════════════════════════════════

/**
 * Runs an automatic search for each of the filtered item IDs.
 *
 * Sets [_lastSearchResult] after all searches have run: success only when every search succeeded.
 *
 * @param filteredIds List of item IDs to search for.
 * @param instance The [Instance] whose type is used for the search.
 * @param repository The [ArrInstanceRepository] passed to the search use case.
 */
internal suspend fun UnifiedLibraryViewModel.searchFilteredIds(
    filteredIds: List<Long>,
    instance: Instance,
    repository: ArrInstanceRepository
) {
    // Searches run one after another in list order; any failed search makes the outcome a failure.
    var success = true
    filteredIds.forEach {
        if (performAutomaticSearchUseCase(
            entryId = it,
            instanceType = instance.type,
            instanceRepository = repository
        ) !is NetworkResult.Success) success = false
    }

    // Stored even for an empty list, which counts as success.
    _lastSearchResult.value = success
}

@OptIn(ExperimentalUuidApi::class)
internal suspend fun animateSearch(
    animationSpec: AnimationSpec<Float>,
    isOffline: Ref.BooleanRef,
    autoCancel: Ref.BooleanRef,
    timeoutJob: Ref.ObjectRef<Job?>,
    scope: CoroutineScope,
    result: Ref.ObjectRef<Any?>,
    onProgress: (Uuid, Float, Any?) -> Unit,
    integrationId: Uuid
) {
    animate(0f, 1f, animationSpec = animationSpec) { value, _ ->
        // Progress is only reported while the search is neither offline nor cancelled.
        if (isOffline.element || autoCancel.element) return@animate
        // Each frame cancels the previous progress job before launching the next, so an unfinished
        // callback for an older value gives way to the newest one.
        timeoutJob.element?.cancel()
        timeoutJob.element = scope.launch { onProgress(integrationId, value, result.element) }
    }
}
