/*
 * Forwards a tapped dashboard item to a one-argument callback after checking that the action is
 * not blocked and is visible. The classId decides which type the argument is cast to. Ids 0, 1, 7
 * and any unlisted id expect UnifiedMediaItem, 2 a QueueItem, 3 a MediaIssuePackage and 4 a
 * PlaybackStreamSession. Id 5 expects a DiscoverCategory, and 6 and 8 a DiscoverResult.
 */
package com.ixdavo.arrmatey.ui.screens.dashboard

import com.ixdavo.arrmatey.arr.api.model.QueueItem
import com.ixdavo.arrmatey.discover.model.DiscoverCategory
import com.ixdavo.arrmatey.mediaserver.model.UnifiedMediaItem
import com.ixdavo.arrmatey.monitoring.model.PlaybackStreamSession
import com.ixdavo.arrmatey.seerr.api.model.DiscoverResult
import com.ixdavo.arrmatey.seerr.api.model.MediaIssuePackage

class CombinedDashboardItemAction(
    private val blocked: Boolean,
    private val visible: Boolean,
    private val function: (Any?) -> Unit,
    private val classId: Byte
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (classId) {
            (0).toByte() -> {
                // Each branch casts before testing the flags, so a null or mismatched argument
                // throws even when the action is blocked or hidden.
                val item = p1 as UnifiedMediaItem
                // The callback runs only when blocked is false and visible is true; for example,
                // blocked = false with visible = false drops the tap silently.
                if (!blocked) {
                    if (visible) {
                        function.invoke(item)
                    }
                }
            }
            (1).toByte() -> {
                val item = p1 as UnifiedMediaItem
                if (!blocked) {
                    if (visible) {
                        function.invoke(item)
                    }
                }
            }
            (2).toByte() -> {
                val item = p1 as QueueItem
                if (!blocked) {
                    if (visible) {
                        function.invoke(item)
                    }
                }
            }
            (3).toByte() -> {
                val issue = p1 as MediaIssuePackage
                if (!blocked) {
                    if (visible) {
                        function.invoke(issue)
                    }
                }
            }
            (4).toByte() -> {
                val session = p1 as PlaybackStreamSession
                if (!blocked) {
                    if (visible) {
                        function.invoke(session)
                    }
                }
            }
            (5).toByte() -> {
                // One function field receives every type, so an instance must be built with the
                // classId matching the values its callback expects.
                val category = p1 as DiscoverCategory
                if (!blocked) {
                    if (visible) {
                        function.invoke(category)
                    }
                }
            }
            (6).toByte() -> {
                val result = p1 as DiscoverResult
                if (!blocked) {
                    if (visible) {
                        function.invoke(result)
                    }
                }
            }
            (7).toByte() -> {
                val item = p1 as UnifiedMediaItem
                if (!blocked) {
                    if (visible) {
                        function.invoke(item)
                    }
                }
            }
            (8).toByte() -> {
                val result = p1 as DiscoverResult
                if (!blocked) {
                    if (visible) {
                        function.invoke(result)
                    }
                }
            }
            else -> {
                // The fallback covers every id above 8 as well as negative byte values, and treats
                // all of them as UnifiedMediaItem.
                val item = p1 as UnifiedMediaItem
                if (!blocked) {
                    if (visible) {
                        function.invoke(item)
                    }
                }
            }
        }
    }
}
