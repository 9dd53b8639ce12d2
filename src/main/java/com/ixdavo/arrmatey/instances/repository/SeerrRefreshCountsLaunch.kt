/*
 * Runs one refresh job chosen by kind and writes its outcome into the repository's state flows.
 * The two count jobs call the client's httpClient on Dispatchers.IO. The issues job calls
 * getIssues and passes the page to SeerrRefreshCounts kind 2 for conversion.
 */
package com.ixdavo.arrmatey.instances.repository

import com.ixdavo.arrmatey.seerr.api.model.IssueCount
import com.ixdavo.arrmatey.seerr.api.model.IssueState
import com.ixdavo.arrmatey.seerr.api.model.RequestCount
import com.ixdavo.networking.onError
import com.ixdavo.networking.onSuccess

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** kind 0 loads the request count, kind 1 the issue count, any other kind the open issues. */
class SeerrRefreshCountsLaunch(
    private val repository: SeerrInstanceRepository,
    private val kind: Byte,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (kind) {
            0.toByte() -> {
                val client = repository.client
                // trimStart strips leading slashes from the path only, so the join puts a single
                // slash after the base.
                val url = "${client.baseUrl}/${"request/count".trimStart('/')}"
                val result = withContext(Dispatchers.IO) {
                    client.httpClient.safeGet<RequestCount>(url)
                }
                // Only a success changes the count, which sums pending, approved and processing:
                // 2, 1 and 3 give 6. A failure keeps the old value.
                result.onSuccess { requestCount ->
                    repository._requestCount.value =
                        requestCount.pending + requestCount.approved + requestCount.processing
                }
            }

            1.toByte() -> {
                val client = repository.client
                val url = "${client.baseUrl}/${"issue/count".trimStart('/')}"
                val result = withContext(Dispatchers.IO) {
                    client.httpClient.safeGet<IssueCount>(url)
                }
                result.onSuccess { count ->
                    repository._openIssuesCount.value = count.open
                }
            }

            else -> {
                // This fetches page 1 of 50 issues in every state; unlike the count jobs, a
                // failure clears the list to empty.
                repository.client.getIssues(1, 50, IssueState.All)
                    .onSuccess { issuePage ->
                        SeerrRefreshCounts(repository, 2).invoke(issuePage)
                    }.onError { _, _, _ ->
                        repository._openIssues.value = emptyList()
                    }
            }
        }
    }

}
