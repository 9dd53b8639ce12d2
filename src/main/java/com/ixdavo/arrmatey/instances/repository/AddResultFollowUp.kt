package com.ixdavo.arrmatey.instances.repository

import kotlinx.coroutines.CoroutineScope

/**
 * The scope argument is never used; both branches run in the caller's coroutine.
 */
internal class AddResultFollowUp(
    private val repository: LibraryRepository,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Any? {
    // Kind 0 refreshes the library; any other kind fetches it straight from the client.
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return if (kind == 0.toByte()) {
            repository.refreshLibrary()
            Unit
        } else {
            repository.client.getLibrary()
        }
    }
}
