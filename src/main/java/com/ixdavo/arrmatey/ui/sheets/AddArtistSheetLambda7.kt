/*
 * Serves as many different single-argument callbacks, with the behavior picked by classId. Most
 * variants cast the argument to one expected type and store it in the captured state, so a wrong
 * type throws before the state changes. Variant 12 ignores its argument and stores true. Variants
 * 10 and 11 instead treat the argument as a lazy list scope and register one item per entry of
 * IssueState or RequestState, handing the same state to each item's content. Any classId not
 * listed, including values above 28, falls to the QualityProfile branch, and invoke always returns
 * Unit.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl

import com.ixdavo.arrmatey.arr.api.model.ArrAlbum
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.ArtistMonitorType
import com.ixdavo.arrmatey.arr.api.model.AuthorMonitorType
import com.ixdavo.arrmatey.arr.api.model.QualityProfile
import com.ixdavo.arrmatey.arr.api.model.QueueItem
import com.ixdavo.arrmatey.arr.api.model.RootFolder
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.seerr.api.model.IssueState
import com.ixdavo.arrmatey.seerr.api.model.MediaIssuePackage
import com.ixdavo.arrmatey.seerr.api.model.MediaRequestPackage
import com.ixdavo.arrmatey.seerr.api.model.RequestState
import com.ixdavo.arrmatey.tracearr.api.model.TracearrStreamSession
import com.ixdavo.arrmatey.ui.screens.dashboard.DashboardPendingIssuesItemContent
import com.ixdavo.arrmatey.ui.screens.requests.IssuesListItemsFunction
import com.ixdavo.arrmatey.ui.screens.requests.IssuesListLambda3

/**
 * Shared single-argument callback; most variants store the received value in the captured state,
 * variants 10 and 11 add the state filter items to a lazy list.
 */
@Suppress("UNCHECKED_CAST")
class AddArtistSheetLambda7(state: MutableState<*>, val classId: Byte) : (Any?) -> Any? {
    /**
     * The unchecked cast lets invoke assign any value. A mismatch with the state's real element
     * type is not detected here.
     */
    val state: MutableState<Any?> = state as MutableState<Any?>

    override fun invoke(p1: Any?): Any? {
        // Several ids share the same behavior: Boolean at 0, 18, 26 and 27, Long at 5 and 7,
        // String at 13, 15 and 25.
        when (classId.toInt()) {
            0 -> state.value = p1 as Boolean
            1 -> state.value = p1 as TracearrStreamSession
            2 -> state.value = p1 as Int
            3 -> state.value = p1 as QueueItem
            4 -> state.value = p1 as ArrMedia
            5 -> state.value = p1 as Long
            6 -> state.value = p1 as ArrAlbum
            7 -> state.value = p1 as Long
            8 -> state.value = p1 as MediaRequestPackage
            9 -> state.value = p1 as MediaIssuePackage
            10 -> {
                val scope = p1 as LazyListScope
                val entries = IssueState.entries
                val keyLambda = IssuesListLambda3(18)
                val contentTypeLambda = IssuesListLambda3(19)
                // The item count equals the number of enum entries; an enum with 4 entries yields
                // 4 list items.
                val size = entries.size
                val key = IssuesListItemsFunction(keyLambda, entries, 18)
                val contentType = IssuesListItemsFunction(contentTypeLambda, entries, 19)
                val itemContent = DashboardPendingIssuesItemContent(entries, state, 0)
                // Variants 10 and 11 both use key 802480018 with tracking enabled.
                val content = ComposableLambdaImpl(802480018, true, itemContent)
                (scope as LazyListIntervalContent).items(size, key, contentType, content)
            }
            11 -> {
                val scope = p1 as LazyListScope
                val entries = RequestState.entries
                val keyLambda = IssuesListLambda3(20)
                val contentTypeLambda = IssuesListLambda3(21)
                val size = entries.size
                // Variant 11 passes ids 22 and 23 to IssuesListItemsFunction while its lambdas use
                // 20 and 21; variant 10 uses 18 and 19 for both.
                val key = IssuesListItemsFunction(keyLambda, entries, 22)
                val contentType = IssuesListItemsFunction(contentTypeLambda, entries, 23)
                val itemContent = DashboardPendingIssuesItemContent(entries, state, 1)
                val content = ComposableLambdaImpl(802480018, true, itemContent)
                (scope as LazyListIntervalContent).items(size, key, contentType, content)
            }
            // Ignores p1 entirely, so any argument, even null, sets the state to true.
            12 -> state.value = true
            13 -> state.value = p1 as String
            14 -> state.value = p1 as InstanceType
            15 -> state.value = p1 as String
            16 -> state.value = p1 as MediaIssuePackage
            17 -> state.value = p1 as MediaRequestPackage
            18 -> state.value = p1 as Boolean
            19 -> state.value = p1 as ArtistMonitorType
            20 -> state.value = p1 as QualityProfile
            21 -> state.value = p1 as RootFolder
            22 -> state.value = p1 as ArtistMonitorType
            23 -> state.value = p1 as QualityProfile
            24 -> state.value = p1 as RootFolder
            25 -> state.value = p1 as String
            26 -> state.value = p1 as Boolean
            27 -> state.value = p1 as Boolean
            28 -> state.value = p1 as AuthorMonitorType
            else -> state.value = p1 as QualityProfile
        }
        // Reached after every branch, including the list-building ones.
        return Unit
    }
}
