package com.ixdavo.arrmatey.tracearr.usecase;

import com.ixdavo.arrmatey.instances.repository.TracearrRepository;
import com.ixdavo.arrmatey.tracearr.api.model.TracearrTodayStats;
import com.ixdavo.networking.NetworkResult;

import kotlin.coroutines.Continuation;

/**
 * Holds no state, so every instance behaves the same.
 */
public final class GetTracearrStatsTodayUseCase {

    /**
     * Today's summary of the instance. A suspend call for Kotlin callers: operator invoke(repository).
     */
    public final Object invoke(TracearrRepository repository, Continuation<? super NetworkResult<TracearrTodayStats>> continuation) {
        return repository.client.getTodayStats(continuation);
    }
}
