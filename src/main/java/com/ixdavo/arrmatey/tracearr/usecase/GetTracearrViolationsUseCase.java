package com.ixdavo.arrmatey.tracearr.usecase;

import com.ixdavo.arrmatey.instances.repository.TracearrRepository;
import com.ixdavo.arrmatey.tracearr.api.model.TracearrViolationsResponse;
import com.ixdavo.networking.NetworkResult;

import kotlin.coroutines.Continuation;

/**
 * Holds no state, so every instance behaves the same.
 */
public final class GetTracearrViolationsUseCase {

    /**
     * One page of the rule violations. A suspend call for Kotlin callers: operator invoke(repository, page, pageSize).
     */
    public final Object invoke(TracearrRepository repository, int page, int pageSize, Continuation<? super NetworkResult<TracearrViolationsResponse>> continuation) {
        return repository.client.getViolations(page, pageSize, continuation);
    }
}
