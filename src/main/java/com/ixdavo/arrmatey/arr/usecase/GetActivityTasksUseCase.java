/*
 * Stores the ActivityQueueService passed at construction in a public final field; it declares no
 * other behavior.
 */
package com.ixdavo.arrmatey.arr.usecase;

import com.ixdavo.arrmatey.arr.service.ActivityQueueService;

public final class GetActivityTasksUseCase {
    public final ActivityQueueService activityQueueService;

    public GetActivityTasksUseCase(ActivityQueueService activityQueueService) {
        this.activityQueueService = activityQueueService;
    }
}
