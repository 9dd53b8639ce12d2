package androidx.room

import androidx.compose.foundation.GestureNode
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.lock
import androidx.compose.runtime.snapshots.openSnapshots
import androidx.compose.ui.node.LayoutNodeDrawScope
import androidx.compose.ui.node.TraversableNode
import androidx.sqlite.SQLiteStatement
import com.ixdavo.arrmatey.discover.model.SearchResult
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.mediaserver.model.UnifiedMediaItem
import com.ixdavo.arrmatey.seerr.api.model.DiscoverResult
import com.ixdavo.arrmatey.seerr.api.model.IssueType
import com.ixdavo.arrmatey.tracearr.api.model.TracearrHistoryItem
import java.util.ArrayList

// Shared lambda wrapping a captured function; classId selects which lambda body runs.
class RoomRawQueryLambda0(
    private val f0: ((Any?) -> Any?)?,
    private val classId: Byte) : (Any?) -> Any? {
    /**
     * Dispatches on classId and casts p0 to the type that branch expects, so an argument of the
     * wrong type throws ClassCastException. Branches calling f0!! throw NullPointerException when
     * f0 is null. Branches using f0?.invoke skip the call and still return Unit.
     */
    override fun invoke(p0: Any?): Any? {
        return when (classId) {
            0.toByte() -> RoomRawQuery.lambdaHemBS(f0!!, p0 as SQLiteStatement)
            1.toByte() -> f0!!((p0 as Long))
            // Only GestureNode instances are accepted. Any other TraversableNode fails through
            // error() with IllegalStateException.
            2.toByte() ->
                (p0 as TraversableNode).let {
                    if (it is GestureNode) {
                        f0!!((it as GestureNode).gestureConnection) as Boolean
                    } else {
                        error("Node is not a GestureNode instance")
                    }
                }
            3.toByte() -> DrawerState(p0 as DrawerValue, f0 as (DrawerValue) -> Boolean)
            // The new snapshot's id is added to openSnapshots while holding lock. Without the
            // lock, two snapshots created at the same time could both read the old set, and one id
            // would be lost when the other writes back.
            4.toByte() -> (f0!!((p0 as SnapshotIdSet)) as Snapshot).also { snapshot ->
                synchronized(lock) {
                    openSnapshots = openSnapshots.set(snapshot.snapshotId)
                }
            }
            // f0 runs before drawContent, so the node's own content is drawn over whatever f0
            // drew.
            5.toByte() ->
                (p0 as LayoutNodeDrawScope).let { scope ->
                    f0!!(scope)
                    scope.drawContent()
                }
            6.toByte() -> {
                f0?.invoke((p0 as TracearrHistoryItem))
                Unit
            }
            7.toByte() -> {
                f0!!((p0 as Long))
                Unit
            }
            8.toByte() -> {
                f0!!((p0 as Long))
                Unit
            }
            // Splits a comma-separated string, trims each piece and drops blank pieces. For
            // example, " 720p, ,1080p," gives ["720p", "1080p"]. An empty string gives an empty
            // list, never [""].
            9.toByte() -> {
                val qualities = p0 as String
                val parts = qualities.split(",")
                val trimmedItems = ArrayList<String>(parts.size)
                for (item in parts) {
                    trimmedItems.add(item.trim().toString())
                }
                val destinationCollection = ArrayList<String>()
                for (item in trimmedItems) {
                    if (item.isNotBlank()) {
                        destinationCollection.add(item)
                    }
                }
                f0!!(destinationCollection)
                Unit
            }
            // Text that is not a number, or is too large for a Long, reaches f0 as null instead of
            // throwing.
            10.toByte() -> {
                f0!!((p0 as String).toLongOrNull())
                Unit
            }
            11.toByte() -> {
                val qualities = p0 as String
                val parts = qualities.split(",")
                val trimmedItems = ArrayList<String>(parts.size)
                for (item in parts) {
                    trimmedItems.add(item.trim().toString())
                }
                val destinationCollection = ArrayList<String>()
                for (item in trimmedItems) {
                    if (item.isNotBlank()) {
                        destinationCollection.add(item)
                    }
                }
                f0!!(destinationCollection)
                Unit
            }
            12.toByte() -> {
                f0?.invoke((p0 as String))
                Unit
            }
            13.toByte() -> {
                f0!!((p0 as List<*>))
                Unit
            }
            14.toByte() -> f0!!(p0)
            // The media-server item wins when present and is wrapped with its serverType and that
            // enum's name. Otherwise the whole DiscoverResult is wrapped as a Seerr result.
            15.toByte() ->
                (p0 as DiscoverResult).run {
                    val mediaServerItem = this.mediaServerItem
                    if (mediaServerItem != null) {
                        f0!!(
                            SearchResult.MediaServerResult(
                                mediaServerItem,
                                mediaServerItem.serverType,
                                mediaServerItem.serverType.name
                            )
                        )
                    } else {
                        f0!!(SearchResult.SeerrMediaResult(this))
                    }
                    Unit
                }
            16.toByte() -> {
                f0?.invoke((p0 as UnifiedMediaItem))
                Unit
            }
            17.toByte() -> {
                f0?.invoke((p0 as String))
                Unit
            }
            18.toByte() -> {
                f0!!((p0 as Long))
                Unit
            }
            19.toByte() -> {
                f0!!((p0 as String))
                Unit
            }
            20.toByte() -> {
                f0?.invoke((p0 as Instance))
                Unit
            }
            21.toByte() -> {
                f0!!((p0 as Boolean))
                Unit
            }
            22.toByte() -> {
                f0!!((p0 as Boolean))
                Unit
            }
            23.toByte() -> {
                f0!!((p0 as Boolean))
                Unit
            }
            24.toByte() -> {
                f0!!((p0 as Boolean))
                Unit
            }
            25.toByte() -> {
                f0!!((p0 as Boolean))
                Unit
            }
            26.toByte() -> {
                val qualities = p0 as String
                val parts = qualities.split(",")
                val trimmedItems = ArrayList<String>(parts.size)
                for (item in parts) {
                    trimmedItems.add(item.trim().toString())
                }
                val destinationCollection = ArrayList<String>()
                for (item in trimmedItems) {
                    if (item.isNotBlank()) {
                        destinationCollection.add(item)
                    }
                }
                f0!!(destinationCollection)
                Unit
            }
            27.toByte() -> {
                f0!!((p0 as Int))
                Unit
            }
            28.toByte() -> {
                f0!!((p0 as IssueType))
                Unit
            }
            else -> {
                // Every classId not matched above lands here, so an unexpected id still casts p0
                // to String.
                f0!!((p0 as String))
                Unit
            }
        }
    }
}
