/*
 * Routes the view model's background work to its activity queue service. One method forwards every
 * repository update from the instance manager to the service, and the others hand refresh and
 * polling calls straight through.
 */
package com.ixdavo.arrmatey.arr.viewmodel

internal class ActivityQueueTasks(private val model: ActivityQueueViewModel) {
    /**
     * Suspends until the collected flow completes, so callers run it in its own coroutine.
     */
    suspend fun collectInstanceRepositories() {
        model.instanceManager.instanceRepositories.collect {
            model.activityQueueService.updateInstances(it)
        }
    }

    suspend fun manualRefresh() = model.activityQueueService.manualRefresh()

    suspend fun pollHistory() = model.activityQueueService.pollHistory()

    suspend fun pollActivityTasks() = model.activityQueueService.pollActivityTasks()

    suspend fun pollBlocklist() = model.activityQueueService.pollBlocklist()

    suspend fun pollCutoff() = model.activityQueueService.pollCutoff()

    suspend fun pollMissing() = model.activityQueueService.pollMissing()
}
