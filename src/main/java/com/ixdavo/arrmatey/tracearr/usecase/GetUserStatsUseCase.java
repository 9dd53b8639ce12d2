package com.ixdavo.arrmatey.tracearr.usecase;

import com.ixdavo.arrmatey.instances.repository.TracearrRepository;
import com.ixdavo.arrmatey.tracearr.api.model.TracearrUserStats;
import com.ixdavo.networking.NetworkResult;

import kotlin.coroutines.Continuation;

/**
 * Holds no state, so every instance behaves the same.
 */
public final class GetUserStatsUseCase {

    /**
     * One user's statistics. A suspend call for Kotlin callers: operator invoke(repository, userId).
     */
    public final Object invoke(TracearrRepository repository, String userId, Continuation<? super NetworkResult<TracearrUserStats>> continuation) {
        return repository.client.getUserStats(userId, continuation);
    }
}
