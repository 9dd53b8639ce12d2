package com.ixdavo.arrmatey.instances.repository;

import com.ixdavo.arrmatey.instances.model.Instance;
import com.ixdavo.networking.NetworkResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A repository bound to one configured instance. Kotlin callers read the instance as the
 * {@code instance} property; testConnection is a suspend call.
 */
public interface InstanceScopedRepository {
    Instance getInstance();

    void setInstance(Instance instance);

    Object testConnection(Continuation<? super NetworkResult<Unit>> continuation);

    void close();
}
