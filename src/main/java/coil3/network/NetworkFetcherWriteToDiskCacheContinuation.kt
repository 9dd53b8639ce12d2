/*
 * Stores the working values of a suspended writeToDiskCache call, so the fetcher can continue from
 * the same step when it resumes.
 */
package coil3.network

import coil3.disk.RealDiskCache

import io.ktor.events.Events

import kotlin.coroutines.jvm.internal.ContinuationImpl

class NetworkFetcherWriteToDiskCacheContinuation(
  private val fetcher: NetworkFetcher,
  completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
  var result: Any? = null
  var label = 0

  var snapshot: RealDiskCache.RealSnapshot? = null
  var response: NetworkResponse? = null
  var fallbackResponse: NetworkResponse? = null
  var events: Events? = null

  override fun invokeSuspend(result: Any?): Any? {
    this.result = result
    // Setting the sign bit lets writeToDiskCache tell a resumption from a fresh call.
    label = label or Int.MIN_VALUE
    // The arguments are null because the saved fields carry the state on resume.
    return fetcher.writeToDiskCache(null, null, null, this)
  }
}
