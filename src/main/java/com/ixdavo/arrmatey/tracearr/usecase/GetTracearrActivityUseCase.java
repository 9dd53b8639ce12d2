package com.ixdavo.arrmatey.tracearr.usecase;

import com.ixdavo.arrmatey.instances.repository.TracearrRepository;
import com.ixdavo.arrmatey.tracearr.api.model.TracearrActivityResponse;
import com.ixdavo.arrmatey.tracearr.api.model.TracearrPeriod;
import com.ixdavo.networking.NetworkResult;

import kotlin.coroutines.Continuation;

/**
 * Holds no state, so every instance behaves the same.
 */
public final class GetTracearrActivityUseCase {

    /**
     * The activity of a period. A suspend call for Kotlin callers: operator invoke(repository, period).
     */
    public final Object invoke(TracearrRepository repository, TracearrPeriod period, Continuation<? super NetworkResult<TracearrActivityResponse>> continuation) {
        return repository.client.getActivity(period, continuation);
    }
}
