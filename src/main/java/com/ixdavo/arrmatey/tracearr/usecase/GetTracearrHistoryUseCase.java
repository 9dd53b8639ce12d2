package com.ixdavo.arrmatey.tracearr.usecase;

import com.ixdavo.arrmatey.instances.repository.TracearrRepository;
import com.ixdavo.arrmatey.tracearr.api.model.TracearrHistoryResponse;
import com.ixdavo.networking.NetworkResult;

import kotlin.coroutines.Continuation;

/**
 * Holds no state, so every instance behaves the same.
 */
public final class GetTracearrHistoryUseCase {

    /**
     * One page of the play history; a null cursor asks for the first page. A suspend call for Kotlin callers: operator invoke(repository, cursor, pageSize).
     */
    public final Object invoke(TracearrRepository repository, String cursor, Integer pageSize, Continuation<? super NetworkResult<TracearrHistoryResponse>> continuation) {
        return repository.client.getHistory(cursor, pageSize, continuation);
    }
}
