/*
 * Declares the storage operations for media server integrations, looked up by row id or by
 * MediaServerType, in the Java form of Kotlin suspend functions. Each one-shot call takes a
 * Continuation and returns an Object. observeAll and observeByType return Flows instead of
 * suspending.
 */
package com.ixdavo.arrmatey.mediaserver.database;

import com.ixdavo.arrmatey.mediaserver.model.MediaServerIntegration;
import com.ixdavo.arrmatey.mediaserver.model.MediaServerType;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface MediaServerIntegrationDao {

    /**
     * The returned Object is either the finished result or the coroutine suspension marker, in
     * which case the value is later delivered through continuation.
     */
    Object getById(long id, Continuation<? super MediaServerIntegration> continuation);

    /**
     * Gives back a single integration for a type, not a list.
     */
    Object getByType(MediaServerType type, Continuation<? super MediaServerIntegration> continuation);

    Flow<List<MediaServerIntegration>> observeAll();

    Object getAll(Continuation<? super List<MediaServerIntegration>> continuation);

    Flow<MediaServerIntegration> observeByType(MediaServerType type);

    Object insert(MediaServerIntegration integration, Continuation<? super Long> continuation);

    Object update(MediaServerIntegration integration, Continuation<? super Unit> continuation);

    Object delete(MediaServerIntegration integration, Continuation<? super Unit> continuation);

    Object deleteByType(MediaServerType type, Continuation<? super Unit> continuation);
}
