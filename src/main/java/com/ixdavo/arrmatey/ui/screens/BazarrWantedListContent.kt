/*
 * Runs one of two jobs, chosen by the constructor used. The list constructor stores the item list
 * and five callbacks. When invoked with a LazyListScope, it registers one item per list entry,
 * with keys, content types and content built from those values. The box constructor stores the
 * placeables, the matching measurables, the measure scope, the box size holders and the policy.
 * When invoked with a PlacementScope, it puts each child in place with the policy's alignment.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxMeasurePolicy
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.room.`RoomRawQuery$$ExternalSyntheticLambda0`

import kotlin.jvm.internal.Ref.IntRef

// classId 0 fills the wanted list, classId 1 places the children of a box layout
class BazarrWantedListContent : Function1<Any?, Unit> {
    private val classId: Byte
    /**
     * Holds the wanted items for classId 0 and the measurables for classId 1. Both branches index
     * into it.
     */
    private val list: List<*>
    private val first: Any?
    private val second: Any?
    private val third: Any?
    private val fourth: Any?
    private val fifth: Any?

    constructor(
        list: List<*>,
        first: Function1<*, *>,
        second: Function1<*, *>,
        third: Function1<*, *>,
        fourth: Function1<*, *>,
        fifth: Function1<*, *>
    ) {
        classId = 0
        this.list = list
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    override fun invoke(input: Any?) {
        when (classId.toInt()) {
            0 -> {
                val scope = input as LazyListScope
                // Only the first callback goes to the key builder. The other four go to the item
                // content.
                val keyLambda = `RoomRawQuery$$ExternalSyntheticLambda0`(first as Function1<*, *>, 14.toByte())
                val contentTypeLambda = BazarrContentTypeLambda(8.toByte())
                // The size is read once, so the list registers as many entries as the list holds
                // when invoke runs. An empty list adds none.
                val size = list.size
                val keys = WantedListItemKeys(keyLambda, list, 0.toByte())
                val contentTypes = WantedListItemContentTypes(contentTypeLambda, list)
                val content = WantedListItemContent(
                    list,
                    second as Function1<*, *>,
                    third as Function1<*, *>,
                    fourth as Function1<*, *>,
                    fifth as Function1<*, *>,
                    0.toByte()
                )
                // The item content is wrapped as a composable lambda with a fixed key, so the list
                // can call it for each index.
                val itemContent = ComposableLambdaImpl(802480018, true, content)
                (scope as LazyListIntervalContent).items(size, keys, contentTypes, itemContent)
            }
            else -> {
                // Placeables and measurables are paired by position: the i-th placeable is placed
                // with the i-th measurable from list, so list must be at least as long as the
                // array.
                val placeables = first as Array<Placeable>
                val scope: IntrinsicMeasureScope = second as MeasureScope
                // The box width and height are read from their IntRef holders at placement time.
                val boxWidth = third as IntRef
                val boxHeight = fourth as IntRef
                val policy = fifth as BoxMeasurePolicy
                val placementScope = input as PlacementScope
                val length = placeables.size
                var index = 0
                var measurableIndex = 0
                // index and measurableIndex start at 0 and advance together, so they always hold
                // the same value.
                while (index < length) {
                    val placeable = placeables[index]
                    BoxKt.placeInBox(
                        placementScope,
                        placeable,
                        list[measurableIndex] as Measurable,
                        scope.layoutDirection,
                        boxWidth.element,
                        boxHeight.element,
                        policy.alignment
                    )
                    index++
                    measurableIndex++
                }
            }
        }
    }

    /**
     * Stores the measure results for the box branch. The list must hold the measurables in the
     * same order as the placeables.
     */
    constructor(
        placeables: Array<Placeable>,
        list: List<*>,
        scope: MeasureScope,
        boxWidth: IntRef,
        boxHeight: IntRef,
        policy: BoxMeasurePolicy
    ) {
        classId = 1
        first = placeables
        this.list = list
        second = scope
        third = boxWidth
        fourth = boxHeight
        fifth = policy
    }
}
