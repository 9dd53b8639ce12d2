package com.ixdavo.arrmatey.tracearr.usecase;

import com.ixdavo.arrmatey.instances.repository.TracearrRepository;
import com.ixdavo.arrmatey.tracearr.api.model.TracearrUsersResponse;
import com.ixdavo.networking.NetworkResult;

import kotlin.coroutines.Continuation;

/**
 * Holds no state, so every instance behaves the same.
 */
public final class GetTracearrUsersUseCase {

    /**
     * One page of the users; a null cursor asks for the first page. A suspend call for Kotlin callers: operator invoke(repository, cursor, pageSize).
     */
    public final Object invoke(TracearrRepository repository, String cursor, Integer pageSize, Continuation<? super NetworkResult<TracearrUsersResponse>> continuation) {
        return repository.client.getUsers(cursor, pageSize, continuation);
    }
}
