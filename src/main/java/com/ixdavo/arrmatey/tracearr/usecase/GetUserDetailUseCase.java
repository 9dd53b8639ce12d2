package com.ixdavo.arrmatey.tracearr.usecase;

import com.ixdavo.arrmatey.instances.repository.TracearrRepository;
import com.ixdavo.arrmatey.tracearr.api.model.TracearrUserDetail;
import com.ixdavo.networking.NetworkResult;

import kotlin.coroutines.Continuation;

/**
 * Holds no state, so every instance behaves the same.
 */
public final class GetUserDetailUseCase {

    /**
     * One user of the instance. A suspend call for Kotlin callers: operator invoke(repository, userId).
     */
    public final Object invoke(TracearrRepository repository, String userId, Continuation<? super NetworkResult<TracearrUserDetail>> continuation) {
        return repository.client.getUserDetail(userId, continuation);
    }
}
