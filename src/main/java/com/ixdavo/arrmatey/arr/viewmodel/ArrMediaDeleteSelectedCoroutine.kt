/*
 * Deletes a library item by id through the repository's libraryRepository and passes both flags on
 * unchanged; ordinal is ignored.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.instances.repository.ArrInstanceRepository

private suspend fun ArrMediaDeleteSelectedCoroutine(
    repository: ArrInstanceRepository,
    id: Long,
    deleteFiles: Boolean,
    addExclusion: Boolean,
    ordinal: Int
) {
    repository.libraryRepository.delete(id, deleteFiles, addExclusion)
}
