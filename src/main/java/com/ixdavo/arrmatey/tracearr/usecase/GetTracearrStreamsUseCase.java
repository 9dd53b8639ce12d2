package com.ixdavo.arrmatey.tracearr.usecase;

import com.ixdavo.arrmatey.instances.repository.TracearrRepository;
import com.ixdavo.arrmatey.tracearr.api.model.TracearrStreamsResponse;
import com.ixdavo.networking.NetworkResult;

import kotlin.coroutines.Continuation;

/**
 * Holds no state, so every instance behaves the same.
 */
public final class GetTracearrStreamsUseCase {

    /**
     * The live streams of the instance. A suspend call for Kotlin callers: operator invoke(repository).
     */
    public final Object invoke(TracearrRepository repository, Continuation<? super NetworkResult<TracearrStreamsResponse>> continuation) {
        return repository.client.getStreams(continuation);
    }
}
