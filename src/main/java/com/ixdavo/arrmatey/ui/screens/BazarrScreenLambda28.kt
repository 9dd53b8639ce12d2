/*
 * Implements one function object whose behaviour is picked by classId, with every branch working
 * on the captured list. Some branches emit lazy list items into a LazyListScope. Others fill Vico
 * chart transactions with column, line or pie series. One pair returns an Int bucket of 1, 2 or 3
 * from the list size, and id 11 maps an index to a TabItem key. p1 is cast to the type the chosen
 * branch expects, so a caller must pass the matching receiver or a ClassCastException follows. The
 * pie branches 6 and 9 create a second instance of this class, with ids 7 and 10, to fill the
 * builder.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.seerr.api.model.Comment
import com.ixdavo.arrmatey.tracearr.api.model.TracearrActivityConcurrent
import com.ixdavo.arrmatey.ui.screens.requests.`ComposableSingletons$IssueDetailsSheetKt`
import com.ixdavo.arrmatey.ui.screens.requests.IssueDetailsSheetLambda11
import com.ixdavo.arrmatey.ui.screens.requests.IssuesListItems2
import com.ixdavo.arrmatey.ui.screens.requests.IssuesListLambda3
import com.ixdavo.arrmatey.ui.tabs.DownloadsTabItems2
import com.ixdavo.arrmatey.ui.tabs.DownloadsTabItems3
import com.patrykandpatrick.vico.compose.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.compose.cartesian.data.columnSeries
import com.patrykandpatrick.vico.compose.cartesian.data.lineSeries
import com.patrykandpatrick.vico.compose.pie.data.PieChartModel
import com.patrykandpatrick.vico.compose.pie.data.PieChartModelProducer
import com.skydoves.flexible.core.`ScrimKt$$ExternalSyntheticLambda2`

/** Shared lambda body; [classId] selects which of the list-capturing lambdas runs. */
class BazarrScreenLambda28(
    val list: List<*>,
    val classId: Byte,
) : (Any?) -> Any? {
    /**
     * The casts of list to number collections are unchecked, so an element of the wrong type fails
     * only when the series or map call reads it, not at the cast itself.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // classId is a Byte widened to Int, so any value outside 0 to 13, including a negative
        // one, falls to the last branch.
        when (classId.toInt()) {
            0 -> {
                // Emits list.size lazy items in one items call, passing the same list to the key,
                // content-type and content wrappers.
                val scope: LazyListScope = p1 as LazyListScope
                val key = BazarrScreenLambda25(6.toByte())
                val contentType = BazarrScreenLambda25(7.toByte())
                val count: Int = list.size
                val itemKey = BazarrScreenWantedListItems1(key, list, 5.toByte())
                val itemContentType = BazarrScreenWantedListItems1(contentType, list, 6.toByte())
                scope.items(count, itemKey, itemContentType, ComposableLambdaImpl(802480018, true, BazarrScreenProvidersContentItems3(list, 0.toByte())))
                return Unit
            }
            1 -> {
                // Buckets the size this way: 0 to 10 gives 1, 11 to 20 gives 2 and above 20 gives
                // 3. For example, 15 elements return 2 and an empty list returns 1.
                return if (list.size > 20) 3 else if (list.size <= 10) 1 else 2
            }
            2 -> {
                return if (list.size > 20) 3 else if (list.size <= 10) 1 else 2
            }
            3 -> {
                val transaction: CartesianChartModelProducer.Transaction = p1 as CartesianChartModelProducer.Transaction
                // The whole list becomes a single column series.
                transaction.columnSeries { series(list as Collection<Number>) }
                return Unit
            }
            4 -> {
                val transaction: CartesianChartModelProducer.Transaction = p1 as CartesianChartModelProducer.Transaction
                transaction.columnSeries { series(list as Collection<Number>) }
                return Unit
            }
            5 -> {
                val transaction: CartesianChartModelProducer.Transaction = p1 as CartesianChartModelProducer.Transaction
                // Each element adds one point to each of three parallel series, so all three hold
                // list.size points in the same order.
                val direct: List<Double> = list.map { (it as TracearrActivityConcurrent).direct }
                val directStream: List<Double> = list.map { (it as TracearrActivityConcurrent).directStream }
                val transcode: List<Double> = list.map { (it as TracearrActivityConcurrent).transcode }
                if (list.isNotEmpty()) {
                    transaction.lineSeries {
                        series(direct)
                        series(directStream)
                        series(transcode)
                    }
                } else {
                    // An empty list gives one series holding the single value 0.0, instead of no
                    // series at all.
                    transaction.lineSeries { series(0.0) }
                }
                return Unit
            }
            6 -> {
                val transaction: PieChartModelProducer.Transaction = p1 as PieChartModelProducer.Transaction
                // With an empty list the transaction's partial is left unset.
                if (list.isNotEmpty()) {
                    // A second instance with id 7 over the same list fills the fresh builder with
                    // one value per element before its entries are copied into the Partial.
                    val seriesBlock = BazarrScreenLambda28(list, 7.toByte())
                    val builder = PieChartModel.Builder()
                    builder.entries = emptyList()
                    seriesBlock.invoke(builder)
                    transaction.partial = PieChartModel.Partial(builder.entries)
                }
                return Unit
            }
            7 -> {
                val builder: PieChartModel.Builder = p1 as PieChartModel.Builder
                // Each element must be a Pair whose second value is a Pair with a Number as its
                // first value. For example, Pair(a, Pair(3, b)) gives 3.0f, and any other shape
                // throws a ClassCastException.
                val values: List<Float> = list.map { (((it as Pair<*, *>).second as Pair<*, *>).first as Number).toFloat() }
                builder.series(values)
                return Unit
            }
            8 -> {
                val transaction: CartesianChartModelProducer.Transaction = p1 as CartesianChartModelProducer.Transaction
                if (list.isNotEmpty()) {
                    transaction.lineSeries {
                        for (chunk in list) {
                            // Each element of list is itself a list of numbers and becomes its own
                            // line series, kept in list order.
                            series(chunk as List<Number>)
                        }
                    }
                } else {
                    transaction.lineSeries { series(0.0) }
                }
                return Unit
            }
            9 -> {
                val transaction: PieChartModelProducer.Transaction = p1 as PieChartModelProducer.Transaction
                if (list.isNotEmpty()) {
                    // Follows the same flow as id 6 but delegates the filling to id 10.
                    val seriesBlock = BazarrScreenLambda28(list, 10.toByte())
                    val builder = PieChartModel.Builder()
                    builder.entries = emptyList()
                    seriesBlock.invoke(builder)
                    transaction.partial = PieChartModel.Partial(builder.entries)
                }
                return Unit
            }
            10 -> {
                val builder: PieChartModel.Builder = p1 as PieChartModel.Builder
                val values: List<Float> = list.map { (((it as Pair<*, *>).second as Pair<*, *>).first as Number).toFloat() }
                builder.series(values)
                return Unit
            }
            // p1 is an index into list: an index outside 0 until list.size throws, and a
            // non-TabItem element fails the cast.
            11 -> return (list[p1 as Int] as TabItem).key
            12 -> {
                val scope: LazyListScope = p1 as LazyListScope
                // Comment with the lowest id
                val firstComment: Comment? = list.minByOrNull { (it as Comment).id } as Comment?
                if (firstComment != null) {
                    // minByOrNull returns null for an empty list, so nothing is emitted then;
                    // otherwise a fixed header item comes before the chosen comment.
                    scope.item(content = `ComposableSingletons$IssueDetailsSheetKt`.`_lambda$_1874911602`)
                    scope.item(content = ComposableLambdaImpl(650590775, true, IssueDetailsSheetLambda11(firstComment, 0.toByte())))
                }
                // A one-element list stops after the first block. A longer list adds a fixed
                // header plus items for the elements from index 1 onward.
                if (list.size > 1) {
                    scope.item(content = `ComposableSingletons$IssueDetailsSheetKt`.`_lambda$_249374707`)
                    val previewComments: List<*> = list.subList(1, list.size)
                    val key = IssuesListLambda3(28.toByte())
                    val count: Int = previewComments.size
                    val itemKey = IssuesListItems2(key, previewComments, 27.toByte())
                    val itemContentType = BazarrScreenWantedListItems2(previewComments, 26.toByte())
                    scope.items(count, itemKey, itemContentType, ComposableLambdaImpl(802480018, true, BazarrScreenProvidersContentItems3(previewComments, 3.toByte())))
                }
                return Unit
            }
            13 -> {
                // Follows the same item-emitting pattern as id 0, but takes its key and
                // content-type wrappers from other lambdas and uses content id 4.
                val scope: LazyListScope = p1 as LazyListScope
                val key = `ScrimKt$$ExternalSyntheticLambda2`(2.toByte())
                val count: Int = list.size
                val itemKey = DownloadsTabItems2(key, list, 12.toByte())
                val itemContentType = DownloadsTabItems3(list, 6.toByte())
                scope.items(count, itemKey, itemContentType, ComposableLambdaImpl(802480018, true, BazarrScreenProvidersContentItems3(list, 4.toByte())))
                return Unit
            }
            else -> {
                // Reached for id 14 and for every other unlisted id, including negative ones, with
                // content id 5.
                val scope: LazyListScope = p1 as LazyListScope
                val key = `ScrimKt$$ExternalSyntheticLambda2`(3.toByte())
                val count: Int = list.size
                val itemKey = DownloadsTabItems2(key, list, 13.toByte())
                val itemContentType = DownloadsTabItems3(list, 7.toByte())
                scope.items(count, itemKey, itemContentType, ComposableLambdaImpl(802480018, true, BazarrScreenProvidersContentItems3(list, 5.toByte())))
                return Unit
            }
        }
    }
}
