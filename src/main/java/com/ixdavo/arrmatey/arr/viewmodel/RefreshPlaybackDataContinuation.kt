/*
 * Carries refreshPlaybackData across its suspensions. Both a TracearrRepository and a
 * PlaybackMonitoringRepository are kept, along with two iterators and a key set, and invokeSuspend
 * re-enters the method with this object.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.instances.repository.PlaybackMonitoringRepository
import com.ixdavo.arrmatey.instances.repository.TracearrRepository
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RefreshPlaybackDataContinuation(val model: CombinedDashboardViewModel, completion: ContinuationImpl) : ContinuationImpl(completion) {
    var tracearrRepository: TracearrRepository? = null

    var playbackRepository: PlaybackMonitoringRepository? = null

    var iterator: Iterator<*>? = null

    var result: Any? = null

    /**
     * Kept apart from iterator, so both positions survive a suspension.
     */
    var innerIterator: Iterator<*>? = null

    var keys: Set<*>? = null

    var label: Int = 0

    override fun invokeSuspend(`$result`: Any?): Any? {
        this.result = `$result`
        // The top bit flags a resumption, and the lower bits of label stay intact.
        this.label = this.label or Int.MIN_VALUE
        return model.refreshPlaybackData(null, this)
    }
}
