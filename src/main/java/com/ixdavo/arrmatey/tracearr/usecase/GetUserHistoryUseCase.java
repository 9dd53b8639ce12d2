package com.ixdavo.arrmatey.tracearr.usecase;

import com.ixdavo.arrmatey.instances.repository.TracearrRepository;
import com.ixdavo.arrmatey.tracearr.api.model.TracearrHistoryResponse;
import com.ixdavo.networking.NetworkResult;

import kotlin.coroutines.Continuation;

/**
 * Holds no state, so every instance behaves the same.
 */
public final class GetUserHistoryUseCase {

    /**
     * One page of one user's play history. A suspend call for Kotlin callers: operator invoke(repository, userId, cursor, pageSize).
     */
    public final Object invoke(TracearrRepository repository, String userId, String cursor, Integer pageSize, Continuation<? super NetworkResult<TracearrHistoryResponse>> continuation) {
        return repository.client.getUserHistory(userId, cursor, pageSize, continuation);
    }
}
