/*
 * Drops each queued task whose id equals index from activityTasks, keeping the rest in order.
 */
package com.ixdavo.arrmatey.instances.repository

import com.ixdavo.arrmatey.arr.api.model.QueueItem
import com.ixdavo.arrmatey.instances.repository.LibraryRepository

fun LibraryRepository.removeQueueItem(index: Int) {
  _activityTasks.value = _activityTasks.value.filter { item: QueueItem -> item.id != index }
}
