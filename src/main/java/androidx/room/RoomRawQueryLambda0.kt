/*
 * A single function object serves many one-argument callbacks. The constructor stores an optional
 * target function f0 and a byte classId, and invoke switches on classId. Each branch casts p0 to
 * the type it expects, reshapes it where needed, and hands it to f0. Branches 1 and 14 return
 * whatever f0 returns, while every other branch returns Unit. Passing a value of the wrong type
 * for the instance's classId throws ClassCastException.
 */
package androidx.room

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
     * f0 is nullable, so branches 6, 12, 16, 17 and 20 call it with ?.invoke and quietly do
     * nothing when it is null. Every other branch that calls f0 uses !! and throws
     * NullPointerException if it is absent.
     */
    override fun invoke(p0: Any?): Any? {
        // classId is fixed at construction, so a given instance takes the same branch on every
        // call.
        return when (classId) {
            // 0 and 2-5 were the libraries' own bodies (a Room statement lambda, Compose's gesture
            // node lookup, drawer state, snapshot opening and draw-with-content); their jars hold
            // them, so they are dropped here.
            1.toByte() -> f0!!((p0 as Long))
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
            9.toByte() -> {
                // Turns a comma-separated string into its trimmed, non-blank entries. For example,
                // " a, ,b ," splits into [" a", " ", "b ", ""], trims to ["a", "", "b", ""] and is
                // filtered to ["a", "b"]. An empty input string yields an empty list rather than
                // null.
                val qualities = p0 as String
                val parts = qualities.split(",")
                val trimmedItems = ArrayList<String>(parts.size)
                for (item in parts) {
                    trimmedItems.add(item.trim().toString())
                }
                // The entries are already trimmed, so isNotBlank here only drops entries that are
                // empty after trimming.
                val destinationCollection = ArrayList<String>()
                for (item in trimmedItems) {
                    if (item.isNotBlank()) {
                        destinationCollection.add(item)
                    }
                }
                f0!!(destinationCollection)
                Unit
            }
            10.toByte() -> {
                // Passes null instead of throwing when the text is not a whole number in Long
                // range. For example, "42" becomes 42, while "4x", "" and " 42" become null,
                // because no trimming is done first.
                f0!!((p0 as String).toLongOrNull())
                Unit
            }
            11.toByte() -> {
                // Uses the same split, trim and drop-blank parsing as branch 9.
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
                // The cast checks only that p0 is a List, not the type of its elements.
                f0!!((p0 as List<*>))
                Unit
            }
            14.toByte() -> f0!!(p0)
            15.toByte() ->
                (p0 as DiscoverResult).run {
                    // A result that carries a media-server item is wrapped as a media-server
                    // search result, with its server type and that type's enum name. Otherwise the
                    // whole DiscoverResult is wrapped as a Seerr result. f0 receives exactly one
                    // of the two.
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
                // Uses the same split, trim and drop-blank parsing as branches 9 and 11.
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
                // Every classId without a branch of its own lands here, and it requires p0 to be a
                // String and f0 to be non-null.
                f0!!((p0 as String))
                Unit
            }
        }
    }
}
