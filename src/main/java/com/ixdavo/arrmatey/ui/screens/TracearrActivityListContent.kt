/*
 * Fills a lazy list with the Tracearr activity statistics cards, acting as a function that
 * receives the LazyListScope. In landscape it adds three items, each a row pairing two cards. In
 * portrait it adds six items with one card each. Both layouts keep the same card order: plays over
 * time, concurrent streams, day of week, hour of day, platforms, stream quality. Every item reads
 * its data from the state, which must already be the Success variant.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ixdavo.arrmatey.tracearr.state.TracearrActivityState

/**
 * The state is only cast inside each item, so a non-Success state is accepted here and fails with
 * ClassCastException when an item composes.
 */
class TracearrActivityListContent(
    val state: TracearrActivityState,
    val isLandscape: Boolean,
) : (LazyListScope) -> Unit {
    /**
     * Adds items to the given scope, so it belongs in a lazy list's content block; calling it
     * twice on one scope appends a second full set of cards.
     */
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            if (isLandscape) {
                // Cards are shown two per row
                item {
                    // IntrinsicSize.Max sizes the row to its taller card, and fillMaxHeight
                    // stretches the other card to match. The two weight(1f) cards split the width
                    // left after the 16dp gap evenly, so a 400dp row gives each card 192dp.
                    Row(
                        modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Max),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Casting here defers the type check to this item's composition; any other
                        // state throws at this point.
                        val success = state as TracearrActivityState.Success
                        PlaysOverTimeCard(
                            playsByPeriod = success.response.plays,
                            modifier = Modifier.weight(1f).fillMaxHeight(),
                            servers = success.servers,
                        )
                        // Unlike the plays card beside it, this card gets no server list.
                        ConcurrentStreamsCard(
                            concurrent = success.response.concurrent,
                            modifier = Modifier.weight(1f).fillMaxHeight(),
                        )
                    }
                }
                // The second row pairs the day-of-week and hour-of-day breakdowns with the same
                // equal-width, equal-height layout.
                item {
                    Row(
                        modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Max),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        val success = state as TracearrActivityState.Success
                        ActivityByDayOfWeekCard(
                            dayData = success.response.byDayOfWeek,
                            modifier = Modifier.weight(1f).fillMaxHeight(),
                        )
                        ActivityByHourOfDayCard(
                            hourData = success.response.byHourOfDay,
                            modifier = Modifier.weight(1f).fillMaxHeight(),
                        )
                    }
                }
                // The third row pairs platforms with stream quality in the same layout.
                item {
                    Row(
                        modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Max),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        val success = state as TracearrActivityState.Success
                        PlatformsCard(
                            platforms = success.response.platforms,
                            modifier = Modifier.weight(1f).fillMaxHeight(),
                        )
                        StreamQualityCard(
                            qualityData = success.response.quality,
                            modifier = Modifier.weight(1f).fillMaxHeight(),
                        )
                    }
                }
            } else {
                // In portrait no modifier is passed, so each card uses its own default sizing
                // instead of shared row weights.
                item {
                    val success = state as TracearrActivityState.Success
                    PlaysOverTimeCard(
                        playsByPeriod = success.response.plays,
                        servers = success.servers,
                    )
                }
                item {
                    val success = state as TracearrActivityState.Success
                    ConcurrentStreamsCard(concurrent = success.response.concurrent)
                }
                item {
                    val success = state as TracearrActivityState.Success
                    ActivityByDayOfWeekCard(dayData = success.response.byDayOfWeek)
                }
                item {
                    val success = state as TracearrActivityState.Success
                    ActivityByHourOfDayCard(hourData = success.response.byHourOfDay)
                }
                item {
                    val success = state as TracearrActivityState.Success
                    PlatformsCard(platforms = success.response.platforms)
                }
                item {
                    val success = state as TracearrActivityState.Success
                    StreamQualityCard(qualityData = success.response.quality)
                }
            }
        }
    }
}
